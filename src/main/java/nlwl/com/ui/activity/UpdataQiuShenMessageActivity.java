/*
 * Edits a shop's profile, then lets the shop owner save it. On creation it reads session values
 * from the launching Intent, lets any non-empty stored preference override them, then fetches the
 * current profile and fills the form. Picker screens for shop images, service scope and address
 * report back through onActivityResult with request codes 1, 2 and 4, and fill the fields that
 * submitForm validates before postCompanyMsgUpdate sends them as form parameters. The three
 * network calls share the loadingDialog: each shows it before posting and dismisses it in both its
 * response and error paths. The switch link can post a work-status change, and back may ask for
 * confirmation first.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.base.CameraActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.UpdataCompanyStatusModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 修改求神信息
 */
@SuppressWarnings("all")
public class UpdataQiuShenMessageActivity extends CameraActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * Opens the shop-image picker when tapped and, once images are known, shows the first one.
     */
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    // 其他电话
    @BindView(R.id.ed_phone2)
            EditText edPhone2;
    /**
     * Optional third number, sent as mobile3 only when it has at least 7 characters.
     */
    @BindView(R.id.ed_phone3)
            EditText edPhone3;

    /**
     * Shows carTypeName, which comes from the loaded profile or the scope picker.
     */
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;

    @BindView(R.id.ed_describe)
    EditText edDescribe;
    /**
     * Made visible together with llSwitch and tvSwitch once the profile has loaded.
     */
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.btn_preserve)
    Button btnPreserve;
    private String type = "";

    /**
     * Session key, sent as "key" with the profile update and passed to the image picker.
     * loadCompanyMsg and updateWorkStatus read the stored "key" directly instead.
     */
    private String sid = "";

    private String spareText = "";
    /**
     * An empty carTypeId means no scope has been chosen, and submitForm refuses to send.
     */
    private String carTypeId="";
    private String carTypeName="";
    /**
     * Comma-separated image paths. Only the first entry is ever displayed, and an empty value
     * blocks submission.
     */
    private String shopImages="";
    private String companyName="";
    private String contacts="";
    private String phone="";
    /**
     * Filled only by a successful profile load, and sent as "id" on update.
     */
    private String companyId="";
    private String userId = "";


    private boolean enabled = true;

    /**
     * True only when the launching Intent carries "one" equal to 1. It makes back ask before
     * leaving.
     */
    private boolean oneMode = false;
    @BindView(R.id.ll_switch)
            LinearLayout llSwitch;
    private String token;

    /**
     * ButterKnife.bind must run before initData, because initData writes into edPhone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_qiu_shen_message);
        ButterKnife.bind(this);
        initData();
        loadCompanyMsg();
    }

    private void initData() {
        // Applies EmojiUtils length filters: 8 for the contact name and 25 for the shop name.
        EmojiUtils.setEmojiFilterLength(edName, 8);
        EmojiUtils.setEmojiFilterLength(edShopName, 25);
        if (getIntent().getIntExtra("one", 0) == 1) {
            oneMode = true;
        } else {
            oneMode = false;
        }

        // Intent extras are read first, and each non-empty stored preference replaces its value.
        // For example, an Intent token "a" with a stored token "b" gives "b", while an empty
        // stored token keeps "a". The stored "key" feeds sid.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        sid = getIntent().getStringExtra("sid");
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("type"))) {
            type = SharedPreferencesUtils.getInstances(context).getString("type");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("userId"))) {
            userId = SharedPreferencesUtils.getInstances(context).getString("userId");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("token"))) {
            token = SharedPreferencesUtils.getInstances(context).getString("token");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("key"))) {
            sid = SharedPreferencesUtils.getInstances(context).getString("key");
        }

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("phone"))) {
            phone = SharedPreferencesUtils.getInstances(context).getString("phone");
        }
        // Pre-fills the phone. A loaded profile with a non-null mobile overwrites it later.
        edPhone.setText(phone);
    }

    /**
     * Yes does nothing, so the user stays on the form. No finishes the activity.
     */
    private void showExitConfirm() {
        DialogHintUtils.showAlert(context, "提示", "只有完成店铺信息填写才有生意电话打进来哟！", "继续填写", "不需要", new ConfirmDialogListener() {
            @Override
            public void Yes() {

            }

            @Override
            public void No() {
                context.finish();

            }
        });
    }


    /**
     * Dispatches by view id. The ViewBinding class registers this listener on exactly the six ids
     * handled here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_camera:
				// Uses request code 1. Existing images are passed along only when present, so the
				// picker starts empty for a new shop.
				pendingIntent = new Intent(context, ShopImgActivity.class);
				if(!TextUtils.isEmpty(shopImages)) {
					pendingIntent.putExtra("shopImgs", shopImages);
				}
				pendingIntent.putExtra("sid", sid);
				startActivityForResult(pendingIntent, 1);
                break;
            case R.id.ll_add_address:
                // Created lazily on the first address tap and reused after that.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(context);
                }
                // 定位权限已授予时选择地址，被拒绝时提示去设置中开启
                rxPermissions.requestEach(new String[]{"android.permission.ACCESS_FINE_LOCATION"}).subscribe(permission -> {
                    if (permission.granted) {
                        pendingIntent = new Intent(context, ChoiceAddressActivity.class);
                        startActivityForResult(pendingIntent, 4);
                    } else if (permission.name.equals("android.permission.ACCESS_FINE_LOCATION")) {
                        DialogHintUtils.showAlert(context, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许）", "确定", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                // Yes calls the inherited settings helper. No just closes the
                                // dialog.
                                getAppDetailSettingIntent(context);
                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
                });

                break;
            case R.id.btn_preserve:
                submitForm();
                break;
            case R.id.ll_add_car_type:
                // Uses request code 2. The current scope id goes out under "cartype", and the
                // result comes back under "carType" and "carTypeStr".
                Intent intent = new Intent(context, AddJingYingCarTypeActivity.class);
                if(!TextUtils.isEmpty(carTypeId)){
                    intent.putExtra("cartype",carTypeId);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_switch:
                // Yes posts workStatus "0". No opens ShopCloseActivity without any request.
                DialogHintUtils.showSwitch(context, new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        updateWorkStatus();

                    }

                    @Override
                    public void No() {
                        context.startActivity(new Intent(context, ShopCloseActivity.class));


                    }
                });
                break;
        }

    }

    /**
     * Checks run in a fixed order: network, address, shop name, contact, phone, scope, images. The
     * first one that fails shows a toast and stops. For example, an empty name together with no
     * images shows only the shop-name toast.
     */
    private void submitForm() {
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }

        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        phone = edPhone.getText().toString();
        // locationX, locationY and address are set either from the loaded profile or from the
        // address picker (code 4). All three must be non-empty.
        if (TextUtils.isEmpty(locationX)|| TextUtils.isEmpty(locationY)||TextUtils.isEmpty(address)){
            ToastUtils.showToastShort(context, "请选择店铺地址");
            return;
        }


        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToastLong(context, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(context, "请输入联系人姓名");
            return;
        }
        // The main phone must pass PhoneNumberUtils.isPhoneNumber. The extra numbers get only a
        // length check later.
        if (TextUtils.isEmpty(phone)||!PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(context, "请输入正确联系电话");
            return;
        }

        if (TextUtils.isEmpty(carTypeId)) {
            ToastUtils.showToastLong(context, "请选择服务范围");
            return;
        }
        if(TextUtils.isEmpty(shopImages)) {
            ToastUtils.showToastLong(context,"请至少上传一张店铺图片");
            return;
        }
        // The dialog is shown before posting, and the callbacks dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        postCompanyMsgUpdate();

    }

    /**
     * Sends every validated field plus the fixed values type "5" and source "1", then adds the
     * optional fields only when they qualify.
     */
    private void postCompanyMsgUpdate() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        PostFormBuilder request = OkHttpUtils.post().url(IP.COMPANY_MSG_UPDATE)
                .addParams("key", sid)
                .addParams("id",companyId)
                .addParams("type", "5")
                .addParams("name", companyName)
                .addParams("checkScopeId",carTypeId)
                    .addParams("checkScopeName",carTypeName)
                .addParams("contacts", contacts)
                .addParams("mobile",phone)
                .addParams("source", "1")
                .addParams("images", shopImages)
                .addParams("locationX",locationX)
                .addParams("locationY",locationY)
                .addParams("address",address);
        // desc is added only when the text is non-empty, so clearing the description sends no desc
        // parameter at all.
        describe = edDescribe.getText().toString();
        if(!TextUtils.isEmpty(describe)){

            request.addParams("desc",describe);
        }
        phone2 = edPhone2.getText().toString();
        // Extra numbers need at least 7 characters. For example, "12345" is dropped and "1234567"
        // is sent, with no format check.
        if(!TextUtils.isEmpty(phone2)&&phone2.length()>=7){

            request.addParams("mobile2",phone2);
        }
        phone3 = edPhone3.getText().toString();
        if(!TextUtils.isEmpty(phone3)&&phone3.length()>=7){

            request.addParams("mobile3",phone3);
        }
        // The request runs asynchronously, and the result arrives in one of the two callbacks
        // below.
        request
                .build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        handleUpdateResult(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeout and connection failures get fixed messages. Any other error
                        // shows its own message text.
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(context, "网络连接超时");

                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(context, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(context, ""+e.getMessage());
                    }
                    loadingDialog.dismiss();
                     }

                    // Code 0 shows a toast and closes the screen. The exact message compared here
                    // triggers DataError.exitApp. Any other non-empty message is shown as a toast,
                    // and the form stays open.
                    public void handleUpdateResult(MsgModel uploadFileModel, int id) {
                        loadingDialog.dismiss();

                        if (uploadFileModel.getCode() == 0) {
                            ToastUtils.showToastShort(context, "保存成功");
                            finish();
                        } else if (uploadFileModel != null && uploadFileModel.getMsg() != null && uploadFileModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if (!TextUtils.isEmpty(uploadFileModel.getMsg())) {
                            ToastUtils.showToastLong(context, "" + uploadFileModel.getMsg());
                        }
                    }

                });
    }

    /**
     * Runs once from onCreate. It posts the stored "key" rather than sid, and without a network it
     * returns before showing the dialog.
     */
    private void loadCompanyMsg() {
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.COMPANY_MSG_GET)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .build()
                .execute(new ResultCallBack<CompanyMsgModel>() {
                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        handleCompanyMsg(response, id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(context, "网络连接超时");

                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(context, "网络连接失败");

                        } else {
                            ToastUtils.showToastLong(context, ""+e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    // Only a code-0 response with data fills the form. Each value is copied only
                    // when non-null, so a missing mobile leaves the phone from initData in place.
                    public void handleCompanyMsg(CompanyMsgModel companyMsgModel, int id) {
                        loadingDialog.dismiss();
                        if (companyMsgModel.getCode() == 0 && companyMsgModel.getData() != null) {
                            llSwitch.setVisibility(View.VISIBLE);
                            sv.setVisibility(View.VISIBLE);
                            tvSwitch.setVisibility(View.VISIBLE);
                            // Appending "" converts the id to a String whatever type get_id
                            // returns.
                            companyId = companyMsgModel.getData().get_id()+"";
                            if(companyMsgModel.getData().getCompanyName()!=null) {
                                companyName = companyMsgModel.getData().getCompanyName();
                                edShopName.setText(companyName);
                            }
                            if (companyMsgModel.getData().getContacts()!=null) {
                                contacts = companyMsgModel.getData().getContacts();
                                edName.setText(contacts);
                            }
                            if(companyMsgModel.getData().getMobile()!=null) {
                                phone = companyMsgModel.getData().getMobile();
                                edPhone.setText(phone);

                            }
                            if(companyMsgModel.getData().getMobile2()!=null) {
                                edPhone2.setText(companyMsgModel.getData().getMobile2());
                            }
                            if(companyMsgModel.getData().getMobile3()!=null) {
                                edPhone3.setText(companyMsgModel.getData().getMobile3());
                            }

                            // The scope is taken only when both id and name are present, keeping
                            // carTypeId and carTypeName consistent.
                            if(companyMsgModel.getData().getCheckScopeId()!=null&&companyMsgModel.getData().getCheckScopeName()!=null){
                                carTypeId = companyMsgModel.getData().getCheckScopeId();
                                carTypeName = companyMsgModel.getData().getCheckScopeName();
                                tvCarType.setText(carTypeName);
                            }
                            if(companyMsgModel.getData().getWorkDescribe()!=null){
                                describe = companyMsgModel.getData().getWorkDescribe();
                                edDescribe.setText(describe);
                            }
                            if(companyMsgModel.getData().getImages()!=null){
                                shopImages = companyMsgModel.getData().getImages();
                                // Shows the first comma-separated entry. For example,
                                // "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
                                Glide.with(context).load(IP.IP_IMAGE+shopImages.split(",")[0]).into(ibCamera);
                            }
                            // Element 0 of the location array becomes locationX and element 1
                            // becomes locationY, both as strings.
                            if(companyMsgModel.getData().getLocation()!=null){
                                locationX = companyMsgModel.getData().getLocation()[0]+"";

                            }
                            if(companyMsgModel.getData().getLocation()!=null){
                                locationY = companyMsgModel.getData().getLocation()[1]+"";

                            }
                            if(companyMsgModel.getData().getAddress()!=null){
                                address = companyMsgModel.getData().getAddress();
                                tvAddress.setText(address);
                            }

                        } else if (companyMsgModel != null && companyMsgModel.getMsg() != null && companyMsgModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if (!TextUtils.isEmpty(companyMsgModel.getMsg())) {
                            ToastUtils.showToastLong(context, "" + companyMsgModel.getMsg());
                        }
                    }
                });

    }

    /**
     * Reused for both the image picker and the address picker launches.
     */
    Intent pendingIntent = null;
    /**
     * phone2, phone3 and describe are re-read from their EditTexts each time postCompanyMsgUpdate
     * runs.
     */
    private String phone2;
    private String phone3;
    private String describe;
    private int spareCount = 0;


    /**
     * resultCode is not checked. A picker result counts whenever it returns a non-null Intent,
     * matched by request code 1 (images), 4 (address) or 2 (scope).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

            if (requestCode == 1 && data != null) {
                shopImages = data.getStringExtra("shopImgs");
                Glide.with(context).load(IP.IP_IMAGE+shopImages.split(",")[0]).into(ibCamera);

            }
        }
        if (requestCode == 4) {

            if (requestCode == 4 && data != null) {
                // All three location values are replaced from the result, but the label changes
                // only when the new address is non-empty.
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                if(!TextUtils.isEmpty(address)){
                    tvAddress.setText(address);
                }
                }

        }
        if(requestCode ==2){

            if (requestCode == 2&&data!=null) {
                // carTypeId and carTypeName are replaced even if empty. The label is updated only
                // for a non-empty name.
                carTypeId = data.getStringExtra("carType");
                carTypeName = data.getStringExtra("carTypeStr");
                if(!TextUtils.isEmpty(carTypeName)){
                    tvCarType.setText(carTypeName);
                }
            }
        }
    }
    /**
     * Posts workStatus "0" with the stored key. A code-0 reply records shopSwitch as true in
     * preferences.
     */
    private void updateWorkStatus() {
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("workStatus", "0")
                .build()
                .execute(new ResultCallBack<UpdataCompanyStatusModel>() {
                    @Override
                    public void onResponse(UpdataCompanyStatusModel response, int id) {
                        handleStatusResult(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        if (e instanceof java.net.SocketTimeoutException) {
                            ToastUtils.showToastLong(context, "网络连接超时");

                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(context, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(context, ""+e.getMessage());
                        }

                    }

                    public void handleStatusResult( UpdataCompanyStatusModel resultModel, int id) {
                        loadingDialog.dismiss();

                        // The exact message compared below triggers DataError.exitApp, and any
                        // other non-empty message is shown as a toast.
                        if (resultModel.getCode() == 0) {
                            SharedPreferencesUtils.getInstances(context).putBoolean("shopSwitch",true);
                        } else if (resultModel != null && resultModel.getMsg() != null && resultModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if(!TextUtils.isEmpty(resultModel.getMsg())){
                            ToastUtils.showToastLong(context, ""+resultModel.getMsg());

                        }

                    }
                });
    }

    /**
     * Back is consumed here: in oneMode it asks for confirmation, otherwise it finishes at once.
     * All other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (oneMode) {
                showExitConfirm();
            } else {
                context.finish();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
