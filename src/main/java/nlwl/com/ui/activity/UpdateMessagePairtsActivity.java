/*
 * Lets a parts-dealer merchant either register a new shop profile or edit an existing one, chosen
 * by whether the launching intent carries a JSON "data" extra. onCreate binds the views, reads the
 * intent through loadIntentData, and registers for EventBus events that deliver uploaded images
 * and shop labels. Picker screens and a scope dialog write brand, scope, image and address values
 * into shared string fields, which save/update validate and addCompany/updateCompany send as form
 * posts. companyData doubles as the mode flag: null means registration (back asks to continue or
 * delete the draft), non-null means editing (back just finishes).
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Parcelable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import listener.ConfirmDialogListener;

import app.dialog3.CarScopeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.ui.callbacks.PairtsConfirmListener;

import com.jeremyliao.liveeventbus.LiveEventBus;

import login.LoginStateUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopImgNewActivity;
import nlwl.com.ui.activity.shop_vip.AddShopLabelActivity;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RegistClear;
import nlwl.com.ui.model.ResponseSuess;
import nlwl.com.ui.model.bean.UserConstant;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 配件商修改信息或添加信息
 */
public class UpdateMessagePairtsActivity extends CameraActivity implements View.OnClickListener {

    @BindView(R.id.i_b_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_camare)
    public ImageView ivCamare;
    @BindView(R.id.btn_preserve)
    public TextView btnPreserve;

    @BindView(R.id.ed_shop_name)
    public EditText edShopName;
    @BindView(R.id.ed_name)
    public EditText edName;
    /**
     * The primary phone is display-only; initData makes it unfocusable and its text comes from the
     * intent, preferences or the existing company record.
     */
    @BindView(R.id.ed_phone)
    public EditText edPhone;

    @BindView(R.id.ed_dpbq)
    public EditText ed_dpbq;

    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_brand)
    public EditText edBrand;
    @BindView(R.id.ed_scope)
    public EditText edScope;

    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    /**
     * Shows only a count of uploaded pictures; the comma-separated image list itself lives in
     * images.
     */
    @BindView(R.id.ed_img)
    public EditText edImg;

    @BindView(R.id.ed_address)
    public EditText edAddress;
    /**
     * Non-null only when an existing shop was passed in; it selects update over save, plain finish
     * over the incomplete-info alert, and triggers the tracking call in onDestroy.
     */
    public CompanyMsgModel.DataBean companyData;
    public String workDescribe;
    public boolean isNewRegist=false;//是新注册并更新信息

    /**
     * Session key sent as "key" with every request; in edit mode it comes from preferences, in
     * registration mode preferences override the intent extra when non-empty.
     */
    public String sessionKey="";
    public String ks="";
    /**
     * Brand and scope ids are the values posted to the server, while the names are what the text
     * fields display; both pairs are set together by pickers and loadIntentData.
     */
    public String brandIds="";
    public String brandName="";
    /**
     * images holds a comma-separated list; its count is shown in edImg, e.g. "a,b,c" splits into 3
     * and shows 3 uploaded pictures.
     */
    public String scopeIds="",scopeName="",images="";
    public String companyName="";
    public String contacts="";
    public String mobile="";
    /**
     * Token from the registration intent; stored to preferences after a successful add, or stored
     * as an empty string when absent.
     */
    public String token = "";
    public String companyId = "";
    public String userId="";

    /**
     * Held only while the scope dialog is open; both dialog callbacks reset it to null.
     */
    public CarScopeDialog scopeDialog;

    /**
     * Only made visible in edit mode by loadIntentData; registration leaves the layout's default
     * visibility.
     */
    @BindView(R.id.ll_dpbq)
    public LinearLayout ll_dpbq;

    /**
     * Receives events on the main thread once onCreate has registered this activity; the "img"
     * code carries a new image list and "lab" carries label text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model){
        // getCode() is called on the model directly, so an event whose code is null would throw
        // here.
        if(model!=null&&model.getCode().equals("img")){
            images=model.getStr();
            // Counts pictures by splitting on commas, e.g. "x.jpg,y.jpg" shows 2.
            String[] strings = images.split(",");
            edImg.setText("已上传"+strings.length+"张图片");
            // In edit mode the new image list is pushed to the server right away; during
            // registration it is only kept and sent later with addCompany.
            if (!isNewRegist){
                updateMsgImage();
            }
        }else if(model!=null&&model.getCode().equals("lab")){
            ed_dpbq.setText(model.getStr());
        }

    }

    /**
     * 更新店铺图片
     */
    public final void updateMsgImage() {
        // Posts only the session key and the full image list, replacing the stored images rather
        // than appending.
        OkHttpResUtils.post()
                .url(IP.COMPANY_DRIVER_UPDATE_IMG)
                .addParam("key", sessionKey)
                .addParam("images", images)
                .build()
                .execute(new ResultResCallBack<ResponseSuess>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeout and connection failures get fixed messages; any other exception
                        // shows its own message text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResponseSuess response, int id) {
                        // Code 0 with a true data flag asks other screens to refresh shop data;
                        // code 0 with a false flag does nothing visible.
                        if (response.getCode()==0){
                            if (response.isData()) {
                                EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            }
                        }else {
                            // A permission-denied message from the server logs the user out
                            // through DataError.exitApp; other non-empty messages are shown as a
                            // toast.
                            if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                            }else {
                                if (!TextUtils.isEmpty(response.getMsg()))
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }
                    }
                });
    }


    public String registType;
    public String mobile2;        //店铺电话
    public String mobile3;        //店铺电话
    public String headImg;
    public String nickname;
    public String friendRelationId;

    /**
     * Reused for every picker launch; each case replaces it before starting the activity for a
     * result.
     */
    public Intent pendingIntent = null;

    /**
     * Registration method from the intent, forwarded to LoginStateUtils.onRegisterSuccess after a
     * successful add.
     */
    public String registMethod;//注册方式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_message_pairt);
        ButterKnife.bind(this);
        // Read before initData and loadIntentData so it is available when the add request later
        // succeeds.
        registMethod=getIntent().getStringExtra("registMethod");
        // initData runs before loadIntentData, so the secondary phone fields it reads are still
        // empty at that point; onClick rereads them before saving.
        initData();
        loadIntentData();
        // Registered after the views are bound and populated, so incoming "img" and "lab" events
        // can write into them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only in edit mode; the reported feedback value is 0 unless updateCompany succeeded and
        // set it to 1.
        if (companyData!=null) {
            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Revise_Click", "click",
                    "Feedback",""+feedbackType);
        }
    }

    public final void initData(){
        edPhone.setCursorVisible(false);//设置输入框中的光标不可见
        edPhone.setFocusable(false);//无焦点
        edPhone.setFocusableInTouchMode(false);//触摸时也得不到焦点
        // Applies EmojiUtils' filter to the contact name with the limit 8.
        EmojiUtils.setEmojiFilterLength(edName, 8);
        // Captures the secondary phones as they stand now; save and update use the values
        // refreshed in onClick.
        mobile2 = edPhone2.getText().toString();
        mobile3 = edPhone3.getText().toString();
    }


    /**
     * Set to 1 after a successful update and reported by onDestroy.
     */
    public int feedbackType = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returns from the shop image screen; the result code is not checked, only that
        // data exists, and the extra is split without a null check.
        if(requestCode==1&&requestCode==1&&data!=null){
            String imageUrl=data.getStringExtra("shopImgs");
            // Replaces the whole image list with what the image screen returns, then shows its
            // count.
            images=imageUrl;
            String[] strings = imageUrl.split(",");
            edImg.setText("已上传"+strings.length+"张图片");
        }

        // Request 2 is the brand picker; ids are overwritten even when the returned name is empty,
        // in which case the text field keeps its old text.
        if (requestCode==2 && requestCode==2) {
            if(data != null ){
                brandIds = data.getStringExtra("carBrand");
                brandName = data.getStringExtra("carBrandStr");
                if (!TextUtils.isEmpty(brandName)){
                    edBrand.setText(brandName);
                }
            }

        }

        // Request 3 returns scope ids and names, with the same rule that empty names leave the
        // text field unchanged.
        if (requestCode==3 && requestCode==3) {
            if(data != null ){
                scopeIds = data.getStringExtra("carScope");
                scopeName = data.getStringExtra("carScopeStr");
                if (!TextUtils.isEmpty(scopeName)){
                    edScope.setText(scopeName);
                }
            }

        }

        // Request 4 is the address chooser; it supplies address plus both coordinates, all three
        // of which save and update require.
        if (requestCode==4 && requestCode==4) {
            if(data != null ){
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                if (!TextUtils.isEmpty(address)) {
                    edAddress.setText(address);
                }
            }

        }

    }

    /**
     * ButterKnife wires these view ids to this method, and it also serves as the
     * View.OnClickListener.
     */
    @OnClick({R.id.i_b_back, R.id.btn_preserve, R.id.ed_dpbq, R.id.iv_camare, R.id.ed_img, R.id.ed_brand, R.id.ed_scope, R.id.ed_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back in registration mode asks the user whether to keep filling in or drop the
            // draft; in edit mode it just closes.
            case R.id.ib_back:
                if (companyData == null) {
                    showIncompleteInfoAlert();
                } else {
                    mActivity.finish();
                }
                break;
            // Secondary phones are reread here because save and update validate the fields rather
            // than the live views.
            case R.id.btn_preserve:
                mobile2 = edPhone2.getText().toString();
                mobile3 = edPhone3.getText().toString();
                // No company record means a new registration, so the shop is added; otherwise the
                // existing one is updated.
                if (companyData == null){
                    save();
                }else {
                    update();
                }
                break;

            // Opens the label editor with "rukou" set to 1; labels come back through the "lab"
            // EventBus event, not through onActivityResult.
            case R.id.ed_dpbq:
                mActivity.startActivity(new Intent(mActivity, AddShopLabelActivity.class).putExtra("rukou",1));
                break;

            // The camera icon and the image field open the same image screen with request code 1.
            case R.id.iv_camare:
            case R.id.ed_img:
                pendingIntent = new Intent(mActivity, ShopImgNewActivity.class);
                // Existing images and the registration flag are passed only when images is
                // non-empty, so a first upload starts with none.
                if (!TextUtils.isEmpty(images)){
                    pendingIntent.putExtra("shopImgs",images).putExtra("isregist",isNewRegist);
                }
                // The session key is always passed so the image screen can make its own requests.
                pendingIntent.putExtra("sid",sessionKey);
                startActivityForResult(pendingIntent,1);
                break;
            // Opens the brand picker with request 2, preselecting current brand ids when any
            // exist.
            case R.id.ed_brand:
                pendingIntent = new Intent(mActivity, AddJingYingCarBrandTwoActivity.class);
                if (!TextUtils.isEmpty(brandIds)){
                    pendingIntent.putExtra("carbrand",brandIds);
                }
                startActivityForResult(pendingIntent,2);
                break;
            // Scope is picked in a dialog instead of a separate screen, so its result arrives
            // through the dialog listener.
            case R.id.ed_scope:
                showBusinessScopeDialog();
                break;
            // Fine location permission is requested lazily; the RxPermissions instance is created
            // once and reused.
            case R.id.ed_address:
                if( rxPermissions == null ){
                    rxPermissions = new RxPermissions(mActivity);
                }

                // requestEach emits one result per permission, and only ACCESS_FINE_LOCATION is
                // asked for here.
                rxPermissions.requestEach( Manifest.permission.ACCESS_FINE_LOCATION ).subscribe((Consumer)(new Consumer<Permission>() {
                    public void accept(Permission permission) {
                        // Granted opens the address chooser with request 4; a denial for this
                        // permission shows an alert whose buttons are handled by
                        // PairtsConfirmListener.
                        if( permission.granted ){
                            pendingIntent = new Intent(mActivity, ChoiceAddressActivity.class);
                            startActivityForResult(pendingIntent,4);
                        }else if( permission.name.equals( Manifest.permission.ACCESS_FINE_LOCATION )){
                            DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "确定", "取消",new PairtsConfirmListener(UpdateMessagePairtsActivity.this));
                        }
                    }
                }));
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so only one
     * problem is reported per tap.
     */
    public final void save() {
        // Offline checks stop before any field is read or the loading dialog appears.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Fields are copied from the views here because addCompany posts these copies, not the
        // views.
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();
        // Contact and main phone are required; the main phone must also pass
        // PhoneNumberUtils.isPhoneNumber.
        if(TextUtils.isEmpty(contacts)){
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mobile) || !PhoneNumberUtils.isPhoneNumber(mobile)) {
            ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
            return;
        }
        // Secondary phones are optional; an empty value skips the check, while a non-empty one
        // must pass isTelPhoneNumber.
        if(!TextUtils.isEmpty(mobile2)){
            if (!PhoneNumberUtils.isTelPhoneNumber(mobile2)) {
                ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                return;
            }
        }
        if(!TextUtils.isEmpty(mobile3)){
            if (!PhoneNumberUtils.isTelPhoneNumber(mobile3)) {
                ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                return;
            }
        }

        // Then shop name, at least one image, brand and scope must all be present.
        if(TextUtils.isEmpty(companyName)){
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }

        if(TextUtils.isEmpty(images)){
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }

        if(TextUtils.isEmpty(brandIds)){
            ToastUtils.showToastLong(mActivity, "请选择品牌");
            return;
        }

        if(TextUtils.isEmpty(scopeIds)){
            ToastUtils.showToastLong(mActivity, "请选择经营范围");
            return;
        }

        // An address needs all three of its values, which only the address chooser or an existing
        // record supplies.
        if(TextUtils.isEmpty(locationX)||TextUtils.isEmpty(locationY)||TextUtils.isEmpty(address)){
            ToastUtils.showToastShort(mActivity,"请选择店铺地址");
            return;
        }

        // The dialog is created once, made non-cancelable at creation in this path, and reused;
        // addCompany's callbacks dismiss it.
        if(loadingDialog==null){
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }

        // Runs only after every check has passed and the loading dialog is showing.
        addCompany();

    }

    /**
     * Builds a fresh dialog on each call, passing the current scope ids.
     */
    public final void showBusinessScopeDialog() {
        scopeDialog=new CarScopeDialog(UpdateMessagePairtsActivity.this,scopeIds);
        // Either outcome drops the dialog reference so the next tap creates a new one.
        scopeDialog.setOnClickListener(new CarScopeDialog.CarScopeListener() {
            @Override
            public void cancel() {
                scopeDialog=null;
            }

            @Override
            public void confirm(String carScopeStr,String ids) {
                // Ids and name are stored even when the name is empty, but the text field only
                // changes for a non-empty name.
                scopeName =carScopeStr;
                scopeIds=ids;
                if (!TextUtils.isEmpty(scopeName)){
                    edScope.setText(scopeName);
                }
                scopeDialog=null;
            }
        });
        scopeDialog.show();
    }

    /**
     * Same checks in the same order as save, ending in updateCompany instead of addCompany.
     */
    public final void update() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // These copies are what updateCompany posts and later writes back into companyData.
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();
        if(TextUtils.isEmpty(contacts)){
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mobile) || !PhoneNumberUtils.isPhoneNumber(mobile)) {
            ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
            return;
        }
        if(!TextUtils.isEmpty(mobile2)){
            if (!PhoneNumberUtils.isTelPhoneNumber(mobile2)) {
                ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                return;
            }
        }
        if(!TextUtils.isEmpty(mobile3)){
            if (!PhoneNumberUtils.isTelPhoneNumber(mobile3)) {
                ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                return;
            }
        }

        if(TextUtils.isEmpty(companyName)){
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }

        if(TextUtils.isEmpty(images)){
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }

        if(TextUtils.isEmpty(brandIds)){
            ToastUtils.showToastLong(mActivity, "请选择品牌");
            return;
        }

        if(TextUtils.isEmpty(scopeIds)){
            ToastUtils.showToastLong(mActivity, "请选择经营范围");
            return;
        }

        if(TextUtils.isEmpty(locationX)||TextUtils.isEmpty(locationY)||TextUtils.isEmpty(address)){
            ToastUtils.showToastShort(mActivity,"请选择店铺地址");
            return;
        }

        // Created without changing cancelability here; updateCompany's callbacks dismiss it.
        if(loadingDialog==null){
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }

        updateCompany();

    }

    /**
     * 读取传入的店铺信息，没有时按新注册处理
     */
    public final void loadIntentData() {
        // Presence of a non-empty "data" extra decides edit mode over registration mode for the
        // whole screen.
        String companyDataStr = getIntent().getStringExtra("data");
        if(!TextUtils.isEmpty(companyDataStr)){
            // Gson maps the JSON into a DataBean; its non-null fields then seed both the views and
            // the shared fields.
            companyData = new Gson().fromJson(companyDataStr, CompanyMsgModel.DataBean.class);
            // Edit mode always takes the session key from preferences.
            sessionKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            isNewRegist=false;
            ll_dpbq.setVisibility(View.VISIBLE);
            tv_title.setText("修改商家信息");
            btnPreserve.setText("保存修改");
            // Appending an empty string turns the id into text, so a null id becomes the string
            // "null".
            companyId = companyData.get_id()+"";

            if(companyData.getCompanyName()!=null){
                companyName = companyData.getCompanyName();
                edShopName.setText(companyName);
            }
            if(companyData.getContacts()!=null){
                contacts = companyData.getContacts();
                edName.setText(contacts);
            }
            if(companyData.getMobile()!=null){
                mobile = companyData.getMobile();
                // A stored phone longer than 11 characters is decrypted with DESTwoUtils before
                // display; a value of 11 or fewer characters is shown as is.
                if (mobile.length() > 11) {
                    mobile = DESTwoUtils.decrypt(mobile);
                }
                edPhone.setText(mobile);
            }

            if(companyData.getMobile2()!=null){
                // The secondary phones follow the same 11-character rule as the main phone.
                if (companyData.getMobile2().length() > 11) {
                    edPhone2.setText(DESTwoUtils.decrypt(companyData.getMobile2()));
                }else{
                    edPhone2.setText(companyData.getMobile2());
                }
            }
            if(companyData.getMobile3()!=null){
                if (companyData.getMobile3().length() > 11) {
                    edPhone3.setText(DESTwoUtils.decrypt(companyData.getMobile3()));
                }else{
                    edPhone3.setText(companyData.getMobile3());
                }
            }
            // Brand and scope are loaded only when both ids and name are present, keeping each
            // pair in step.
            if(companyData.getBrandIds()!=null&&companyData.getBrandName()!=null){
                brandIds = companyData.getBrandIds();
                brandName = companyData.getBrandName();
                edBrand.setText(brandName);
            }
            if(companyData.getScopeIds()!=null&&companyData.getScopeName()!=null){
                scopeIds = companyData.getScopeIds();
                scopeName = companyData.getScopeName();
                edScope.setText(scopeName);
            }
            if(companyData.getWorkDescribe()!=null){
                workDescribe = companyData.getWorkDescribe();
                edDescribe.setText(workDescribe);
            }

            // Also seeds images so an unchanged list is resent on update.
            if(companyData.getImages()!=null){
                images = companyData.getImages();
                String[] strings = companyData.getImages().split(",");
                edImg.setText("已上传"+strings.length+"张图片");
            }

            // location[0] becomes locationX and location[1] becomes locationY, the same order
            // updateCompany uses when it parses them back.
            if(companyData.getLocation()!=null){
                locationX = companyData.getLocation()[0]+"";
            }
            if(companyData.getLocation()!=null){
                locationY = companyData.getLocation()[1]+"";
            }
            if(companyData.getAddress()!=null){
                address = companyData.getAddress();
                edAddress.setText(address);
            }
            // Joins label names with commas, e.g. names A and B give "A,B"; while the joined text
            // is still empty the next name starts it without a comma.
            if (companyData.getLabels()!=null&&!companyData.getLabels().isEmpty()){
                String labdlStr="";
                for (int i = 0; i < companyData.getLabels().size(); i++) {
                    if (labdlStr.equals("")){
                        labdlStr =companyData.getLabels().get(i).getName();
                    }else {
                        labdlStr = labdlStr+","+companyData.getLabels().get(i).getName();
                    }
                }
                ed_dpbq.setText(labdlStr);
            }
        }else{
            // Registration mode takes identity values from the intent first.
            isNewRegist=true;
            btnPreserve.setText("保存");
            // Each value below is replaced by its preference entry when that entry is non-empty,
            // so stored values win over intent extras.
            registType = getIntent().getStringExtra("type");
            userId = getIntent().getStringExtra("userId");
            mobile = getIntent().getStringExtra("phone");
            token = getIntent().getStringExtra("token");
            sessionKey = getIntent().getStringExtra("sid");
            ks = getIntent().getStringExtra("ks");
            nickname = getIntent().getStringExtra("nickname");
            headImg = getIntent().getStringExtra("headImg");
            friendRelationId = getIntent().getStringExtra("friendRelationId");

            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("type"))) {
                registType = SharedPreferencesUtils.getInstances(mActivity).getString("type");
            }

            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {
                userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
            }

            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                sessionKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("ks"))) {
                ks = SharedPreferencesUtils.getInstances(mActivity).getString("ks");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("phone"))) {
                mobile = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId"))) {
                friendRelationId = SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId");
            }

            // The read-only phone field shows whichever mobile value won above.
            edPhone.setText(mobile);
        }

    }

    /**
     * Posts a new shop with the validated fields; optional description and secondary phones are
     * added only when present.
     */
    public final void addCompany() {
        PostResFormBuilder post = OkHttpResUtils.post();
        // Every request sends "type" as 2, together with names and ids for brand and scope.
        post.url(IP.COMPANY_MSG_ADD)
                .addParam("key", sessionKey)
                .addParam("type", "2")
                .addParam("name", companyName)
                .addParam("brandIds", brandIds)
                .addParam("brandName", brandName)
                .addParam("scopeIds", scopeIds)
                .addParam("scopeName", scopeName)
                .addParam("contacts", contacts)
                .addParam("mobile", mobile)
                .addParam("images", images)
                .addParam("locationX", locationX)
                .addParam("locationY", locationY)
                .addParam("address", address);

        // The description is read from the view here rather than in save, and omitted from the
        // form when empty.
        workDescribe = edDescribe.getText().toString();
        if(!TextUtils.isEmpty(workDescribe)){
            post.addParam("desc", workDescribe);
        }

        mobile2 = edPhone2.getText().toString();
        if(!TextUtils.isEmpty(mobile2)){
            // Secondary phones shorter than 7 characters are left out, e.g. "1234567" is sent but
            // "123456" is not.
            if(mobile2.length()>=7){
                post.addParam("mobile2", mobile2);
            }
        }

        mobile3 = edPhone3.getText().toString();
        if(!TextUtils.isEmpty(mobile3)){
            if(mobile3.length()>=7){
                post.addParam("mobile3", mobile3);
            }
        }

        // Both callbacks dismiss the loading dialog shown by save.
        post.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                // The tracking snapshot is built from the views before the result is checked so
                // success and failure both report the same fields.
                loadingDialog.dismiss();
                UserConstant userConstant = new UserConstant(edName.getText().toString(),edPhone2.getText().toString(),edPhone3.getText().toString(),
                        edShopName.getText().toString(),images,edAddress.getText().toString(),edDescribe.getText().toString());
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity,"信息添加成功");
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Register", "click");
                    // On success the session is persisted so later screens see a logged-in parts
                    // merchant.
                    SharedPreferencesUtils.getInstances(mActivity).putInt("integral", 0);
                    SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", friendRelationId);
                    SharedPreferencesUtils.getInstances(mActivity).putString("type", registType);
                    SharedPreferencesUtils.getInstances(mActivity).putString("key", sessionKey);
                    SharedPreferencesUtils.getInstances(mActivity).putString("phone", mobile);
                    // companyId is stored as 1 rather than a real id.
                    SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", 1);
                    SharedPreferencesUtils.getInstances(mActivity).putString("userId", userId);
                    // Absent values are stored as empty strings, so old entries are overwritten.
                    if (!TextUtils.isEmpty(token)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("token", token);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
                    }
                    LoginStateUtils.onRegisterSuccess(UpdateMessagePairtsActivity.this, "配件商", registMethod);
                    UmengTrackUtils.merchantRegisterResult(mActivity, userConstant, "", "", "", "", "",
                            edBrand.getText().toString(),
                            edScope.getText().toString(),
                            "", "", 1,"");
                    SharedPreferencesUtils.getInstances(mActivity).put("typeMsg","配件商家");
                    if (!TextUtils.isEmpty(headImg)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("headImg", headImg);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
                    }
                    if (!TextUtils.isEmpty(nickname)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("nickname", nickname);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
                    }
                    if (!TextUtils.isEmpty(ks)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("ks", ks);
                    } else {
                        // Unlike the other fallbacks, an empty ks is stored as the text "null".
                        SharedPreferencesUtils.getInstances(mActivity).putString("ks", "null");
                    }

                    // Broadcasts "registok" before the home screen is launched.
                    EventBus.getDefault().post(new EventModel("", "registok"));

                    // NEW_TASK with CLEAR_TASK drops the whole back stack, so back from home
                    // cannot return to registration screens.
                    Intent intent = new Intent(mActivity, HomePairtsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("addmsg",true);
                    startActivity(intent);
                } else {
                    // A permission-denied reply is tracked with a fixed reason and ends the
                    // session; other failures are tracked and shown only when the server gave a
                    // message.
                    if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                        UmengTrackUtils.merchantRegisterResult(mActivity, userConstant, "", "", "", "", "",
                                edBrand.getText().toString(),
                                edScope.getText().toString(),
                                "", "", 0,"无权限访问");
                        DataError.exitApp(mActivity);
                    }else {
                        if (!TextUtils.isEmpty(response.getMsg())){
                            UmengTrackUtils.merchantRegisterResult(mActivity, userConstant, "", "", "", "", "",
                                    edBrand.getText().toString(),
                                    edScope.getText().toString(),
                                    "", "", 0,response.getMsg());
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both modes so the system never finishes the activity on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (companyData == null) {
                showIncompleteInfoAlert();
            } else {
                mActivity.finish();
            }
            return true;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提示对话框
     */
    public final void showIncompleteInfoAlert() {
        // Records that the incomplete-info prompt was shown before the dialog opens.
        UmengTrackUtils.merchantRegisterSelectTypeAlert(mActivity, "");
        DialogHintUtils.showAlert(mActivity, "提示", "只有完成店铺信息填写才有生意电话打进来哟！",
                "继续填写", "不需要", new ConfirmDialogListener() {
                    @Override
                    public void No() {
                        UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "不需要");
                        deleteCompany();
                    }

                    @Override
                    public void Yes() {
                        UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "继续填写");

                    }
                });
    }

    /**
     * 删除注册信息
     */
    public final void deleteCompany() {
        // The loading dialog is reused if it already exists and dismissed by both request
        // callbacks.
        if(loadingDialog==null){
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }

        // Uses the RSA request helper with only the session key, unlike the other posts here.
        OkHttpRsaUtils
                .post()
                .url(IP.DELETECOMPANYINFO)
                .addParams("key", sessionKey)
                .build()
                .execute(new ResultRsaCallBack<RegistClear>() {
                    @Override
                    public void onResponse(RegistClear response, int id) {
                        loadingDialog.dismiss();
                        // Code 0 with data posts a "gotype" event carrying the server's message
                        // code and closes; code 0 without data leaves the screen open.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                EventBus.getDefault().post(new EventModel("gotype", response.getData().getMsgCode()));
                                mActivity.finish();
                            }
                        } else {
                            // Failure paths close the screen too, after logging out on a
                            // permission-denied reply or showing any server message.
                            if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                                mActivity.finish();
                            }else {
                                if (!TextUtils.isEmpty(response.getMsg()))
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                mActivity.finish();
                            }
                        }
                        // Posted after every response regardless of outcome so listeners of
                        // "isFinish" can close as well.
                        LiveEventBus.get("isFinish",Boolean.class).post(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // On network errors the screen stays open, so the user can try the back
                        // button again.
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * Posts edits for the existing shop identified by companyId; the form matches addCompany plus
     * "id" and "version".
     */
    public final void updateCompany() {
        PostResFormBuilder post = OkHttpResUtils.post();
        post.url(IP.COMPANY_MSG_UPDATE)
                .addParam("key", sessionKey)
                .addParam("id", companyId)
                .addParam("type", "2")
                .addParam("name", companyName)
                .addParam("brandIds", brandIds)
                .addParam("brandName", brandName)
                .addParam("scopeIds", scopeIds)
                .addParam("scopeName", scopeName)
                .addParam("contacts", contacts)
                .addParam("mobile", mobile)
                .addParam("images", images)
                .addParam("locationX", locationX)
                .addParam("locationY", locationY)
                .addParam("version", "1")
                .addParam("address", address);

        // Description and secondary phones follow the same empty and 7-character rules as in
        // addCompany.
        workDescribe = edDescribe.getText().toString();
        if(!TextUtils.isEmpty(workDescribe)){
            post.addParam("desc", workDescribe);
        }

        mobile2 = edPhone2.getText().toString();
        if(!TextUtils.isEmpty(mobile2)){
            if(mobile2.length()>=7){
                post.addParam("mobile2", mobile2);
            }
        }
        mobile3 = edPhone3.getText().toString();
        if(!TextUtils.isEmpty(mobile3)){
            if(mobile3.length()>=7){
                post.addParam("mobile3", mobile3);
            }
        }

        // Both callbacks dismiss the loading dialog shown by update.
        post.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {

                loadingDialog.dismiss();
                UserConstant userConstant = new UserConstant(edName.getText().toString(),edPhone2.getText().toString(),edPhone3.getText().toString(),
                        edShopName.getText().toString(),images,edAddress.getText().toString(),edDescribe.getText().toString());
                // Success mirrors the saved values into companyData so the caller receives the
                // edited record without reloading it.
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity,"保存成功");
                    //company msg修改,传进来的JSON数据的反序列化
                    companyData.setCompanyName(companyName);
                    companyData.setBrandName(brandName);
                    companyData.setBrandIds(brandIds);
                    companyData.setScopeIds(scopeIds);
                    companyData.setScopeName(scopeName);
                    companyData.setContacts(contacts);
                    companyData.setMobile(mobile);
                    companyData.setImages(images);
                    // Rebuilds the coordinate pair from the strings; this relies on update having
                    // required both to be non-empty.
                    companyData.setLocation(new double[]{Double.parseDouble(locationX),Double.parseDouble(locationY)});
                    companyData.setAddress(address);
                    // An empty description or a secondary phone shorter than 7 characters is
                    // stored as null, matching what the form omitted.
                    workDescribe = edDescribe.getText().toString();
                    if(!TextUtils.isEmpty(workDescribe)){
                        companyData.setWorkDescribe(workDescribe);
                    }else{
                        companyData.setWorkDescribe(null);
                    }

                    mobile2 = edPhone2.getText().toString();
                    if(!TextUtils.isEmpty(mobile2) && mobile2.length()>=7){
                        companyData.setMobile2(mobile2);
                    }else{
                        companyData.setMobile2(null);
                    }

                    mobile3 = edPhone3.getText().toString();
                    if(!TextUtils.isEmpty(mobile3) && mobile3.length()>=7){
                        companyData.setMobile3(mobile3);
                    }else{
                        companyData.setMobile3(null);
                    }
                    // Other screens are told to refresh shop data before this one closes.
                    EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                    // companyData is passed as a Parcelable extra under "data", the same key this
                    // screen reads on launch.
                    Intent intent = new Intent()
                            .putExtra("data", (Parcelable) companyData );
                    // Makes onDestroy report a completed edit.
                    feedbackType = 1;
                    // Result code 1 with the updated record goes back to whichever screen started
                    // this one for a result.
                    setResult(1, intent);
                    UmengTrackUtils.merchantModifyResult(mActivity, userConstant,"","", "", "", "",
                            edBrand.getText().toString(),
                            edScope.getText().toString(),
                            "", "", 1,"");
                    finish();
                } else {
                    // Failures are tracked as modify results; a permission-denied reply logs out,
                    // any other server message is shown.
                    if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                        UmengTrackUtils.merchantModifyResult(mActivity, userConstant,"","", "", "", "",
                                edBrand.getText().toString(),
                                edScope.getText().toString(),
                                "", "", 0,"无权限访问");
                        DataError.exitApp(mActivity);
                    }else {
                        if (!TextUtils.isEmpty(response.getMsg())){
                            UmengTrackUtils.merchantModifyResult(mActivity, userConstant,"","", "", "", "",
                                    edBrand.getText().toString(),
                                    edScope.getText().toString(),
                                    "", "", 0,response.getMsg());
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }

                }
            }
        });
    }


}
