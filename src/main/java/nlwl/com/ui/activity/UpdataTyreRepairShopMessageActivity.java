/*
 * Loads, edits and saves a tyre repair shop's profile. On creation it gathers the session values
 * (intent extras, replaced by any non-empty SharedPreferences values), then posts to
 * COMPANY_MSG_GET and fills both the form and the hidden state fields from the reply. Click
 * handlers open child screens for address, shop images and tyre brand with request codes 4, 1 and
 * 2, and onActivityResult writes their results back into the same fields that a picker and the
 * loaded reply also set. checkAndSave validates that state and hands off to submitShopMessage,
 * which posts it to COMPANY_MSG_UPDATE. The shop-switch dialog can post a work status change, and
 * the back key prompts before leaving only in "one" mode.
 */
package nlwl.com.ui.activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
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
import listener.ConfirmDialogListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.base.CameraActivity;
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
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Screen for a tyre repair shop's profile. locationX, locationY, address, loadingDialog,
 * rxPermissions and context are inherited from CameraActivity and are shared by the loading,
 * result and saving paths below.
 */
public class UpdataTyreRepairShopMessageActivity extends CameraActivity implements View.OnClickListener{

    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.btn_preserve)
    Button btnPreserve;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ll_add_tv_repair_type)
    LinearLayout llAddTvRepairType;
    @BindView(R.id.ll_add_luntai_brand)
    LinearLayout llAddLuntaiBrand;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.ed_phone2)
    EditText edPhone2;
    @BindView(R.id.ed_phone3)
    EditText edPhone3;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.tv_luntai_brand)
    TextView tvLuntaiBrand;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Rebuilt on every open of the repair type selector, so each open creates a fresh picker.
     */
    private OptionsPickerView repairTypePicker;
    /**
     * Session values read in initData; key is sent as the "key" parameter on save and passed to
     * the image screen as "sid".
     */
    private String type = "";
    private String key = "";
    private String spare = "";
    /**
     * Tyre brand id and display name, set together from the loaded profile or from the brand
     * screen result; each is sent on save only when non-empty.
     */
    private String tyreBrandId = "";
    private String tyreBrandName = "";

    /**
     * Repair type code sent as "models": "1", "2" or "3", with repairTypeName holding the matching
     * label. These defaults apply until the profile loads or the picker is used.
     */
    private String models = "1";
    private String repairTypeName = "货车";
    private String describe;   //描述
    /**
     * Comma-separated list of image paths; the first entry is shown on ibCamera, and saving is
     * refused while it is empty.
     */
    private String shopImages = "";
    private String shopName = "";
    private String contactName = "";
    private String phone = "";
    private String phone2;
    private String phone3;
    /**
     * Server id of the shop, filled only by a successful load; until then the update request sends
     * an empty "id".
     */
    private String companyId = "";
    private String userId = "";
    private String token;
    private boolean enabled = true;

    /**
     * True when the intent extra "one" equals 1; it makes the hardware back key ask before
     * leaving.
     */
    private boolean isOneMode = false;
    /**
     * Reused holder for the intent of whichever child screen was last opened for a result.
     */
    Intent pendingIntent = null;

    /**
     * Backing rows for the repair type picker; its order must match the index mapping in
     * onOptionsSelect.
     */
    private ArrayList<ProvinceBean> repairTypeList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initData, because initData writes to the bound
        // EditTexts; loadShopMessage then overwrites fields with server data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_tyre_repair_shop_message);
        ButterKnife.bind(this);
        initData();
        loadShopMessage();
    }

    /**
     * Sets input limits (8 for the contact name, 25 for the shop name) and resolves the session
     * values. A value in SharedPreferences wins over the intent extra whenever it is non-empty.
     */
    private void initData() {
        EmojiUtils.setEmojiFilterLength(edName,8);
        EmojiUtils.setEmojiFilterLength(edShopName,25);
        // Any value other than 1, including an absent extra (default 0), leaves the screen out of
        // "one" mode.
        if(getIntent().getIntExtra("one",0) ==1){
            isOneMode = true;
        }else{
            isOneMode = false;
        }
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        key = getIntent().getStringExtra("sid");

        // Each preference is only taken when non-empty, so a missing preference keeps the intent
        // value, which may itself be null.
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("type"))){
            type = SharedPreferencesUtils.getInstances(context).getString("type");
        }
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("userId"))){
            userId = SharedPreferencesUtils.getInstances(context).getString("userId");
        }
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("token"))){
            token = SharedPreferencesUtils.getInstances(context).getString("token");
        }
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("key"))){
            key = SharedPreferencesUtils.getInstances(context).getString("key");
        }
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("phone"))){
            phone = SharedPreferencesUtils.getInstances(context).getString("phone");
        }

        // Pre-fills the contact phone from the session; a loaded profile mobile replaces it later.
        edPhone.setText(phone);
    }



    //提示对话框
    private void showExitDialog(){
        // Shown only from the back key in "one" mode. Yes does nothing, so the dialog simply
        // closes and the user stays on the form; No closes this screen.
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

    //点击监听事件
    @Override
    public void onClick(View view) {
        // Routes each clickable view. Address, images and brand open child screens whose results
        // arrive in onActivityResult keyed by the request code given here.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            //选择店铺地址
            case R.id.ll_add_address:
                // Created lazily on first use and reused on later taps.
                if(rxPermissions == null){
                    rxPermissions = new RxPermissions(context);
                }
                // requestEach emits one Permission result for the single requested permission;
                // granted opens the address chooser, otherwise a dialog offers to open the app's
                // system settings page.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Permission permission) -> {
                    if(permission.granted){
                        pendingIntent = new Intent(context,ChoiceAddressActivity.class);
                        // Request code 4 is read back in onActivityResult as address, locationX
                        // and locationY.
                        startActivityForResult(pendingIntent,4);
                    }else if(permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)){
                        DialogHintUtils.showAlert(context, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许）", "确定", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                getAppDetailSettingIntent(context);
                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
                });

                break;

            //按钮
            case R.id.tv_switch:
                // Yes posts workStatus "0" through updateWorkStatus; No leaves this screen's state
                // unchanged and opens ShopCloseActivity instead.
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
            case R.id.btn_preserve:
                checkAndSave();
                break;
            case R.id.ll_add_tv_repair_type:
                showRepairTypePicker();
                break;
            case R.id.ib_camera:
                // Request code 1; the current image list is passed in only when one exists, so the
                // image screen starts empty for a new shop.
                pendingIntent = new Intent(context,ShopImgActivity.class);
                if(!TextUtils.isEmpty(shopImages)){
                    pendingIntent.putExtra("shopImgs",shopImages);
                }
                pendingIntent.putExtra("sid",key);
                startActivityForResult(pendingIntent,1);
                break;
            case R.id.ll_add_luntai_brand:
                // Request code 2; the current brand id is passed so the brand screen can show it
                // as selected.
                Intent intent = new Intent(context,AddJingyingLunTaiBrandActivity.class);
                if(!TextUtils.isEmpty(tyreBrandId)){
                    intent.putExtra("tyrebrand",tyreBrandId);
                }
                startActivityForResult(intent,2);
                break;
            default:
                break;
        }
    }

    //选择修补类型
    private void showRepairTypePicker() {
        // Maps the chosen row index to a models code: index 0 gives "1", index 1 gives "2", and
        // any other index gives "3", with the label shown in tvRepairType.
        repairTypePicker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    models = "1";
                    repairTypeName = "货车";
                    tvRepairType.setText(repairTypeName);
                } else if (options1 == 1) {
                    models = "2";
                    repairTypeName = "小车";
                    tvRepairType.setText(repairTypeName);
                } else {
                    models = "3";
                    repairTypeName = "大小车都修";
                    tvRepairType.setText(repairTypeName);
                }
            }
        }).setTitleText("修补类型").setLineSpacingMultiplier(2.5f).setSubmitColor(Color.parseColor("#4db3ff")).setCancelColor(Color.parseColor("#4db3ff")).build();
        // Clears the rows first so that repeated opens do not append a second set of the three
        // entries.
        repairTypeList.removeAll(repairTypeList);
        repairTypeList.add(new ProvinceBean(1L, "货车", "", ""));
        repairTypeList.add(new ProvinceBean(2L, "小车", "", ""));
        repairTypeList.add(new ProvinceBean(3L, "大小车都修", "", ""));
        repairTypePicker.setPicker(repairTypeList);
        // The wheel always starts on the first row, whatever models currently holds.
        repairTypePicker.setSelectOptions(0, 0, 0);
        repairTypePicker.show();

    }


    //判断是否保存
    private void checkAndSave() {
        // Checks run in a fixed order and the first failure shows its toast and stops, so at most
        // one message appears per tap.
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        // Reads the edited text into the fields that submitShopMessage sends; phone is overwritten
        // here with whatever is in edPhone.
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        // The address and both coordinates come either from the loaded profile or from the address
        // chooser; all three must be non-empty.
        if(TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)){
            ToastUtils.showToastShort(context, "请选择店铺地址");
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(context, "请输入店铺名称");
            return;
        }
        if(TextUtils.isEmpty(contactName)){
            ToastUtils.showToastLong(context, "请输入联系人姓名");
            return;
        }
        // An empty phone is caught before PhoneNumberUtils is called, so the format check only
        // sees non-empty text.
        if(TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)){
            ToastUtils.showToastLong(context, "请输入正确联系电话");
            return;
        }
        // At least one image path is required; a loaded profile with images satisfies this without
        // opening the image screen.
        if (TextUtils.isEmpty(shopImages)) {
            ToastUtils.showToastLong(context, "请至少上传一张店铺图片");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        submitShopMessage();
    }

    //提交补胎铺信息
    private void submitShopMessage(){
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostFormBuilder postRequestBuilder = OkHttpUtils.post().url(IP.COMPANY_MSG_UPDATE).addParams("key", key).addParams("id",companyId)
                .addParams("type","4").addParams("name", shopName).addParams("models", models).addParams("contacts", contactName).addParams("mobile", phone)
                .addParams("source", "1").addParams("images", shopImages).
                        addParams("locationX", locationX).addParams("locationY",locationY).addParams("address", address);
                        // Optional parameters: description, brand id and brand name are added only
                        // when non-empty, so blank values are left out of the request instead of
                        // being sent as empty text.
                        describe = edDescribe.getText().toString();
                        if(!TextUtils.isEmpty(describe)) {
                            postRequestBuilder.addParams("desc", describe);
                        }
                        if(!TextUtils.isEmpty(tyreBrandId)){
                            postRequestBuilder.addParams("tyreBrandId",tyreBrandId);
                        }
                        if(!TextUtils.isEmpty(tyreBrandName)){
                            postRequestBuilder.addParams("tyreBrandName",tyreBrandName);
                        }
                        phone2 = edPhone2.getText().toString();
                        // Extra phones are sent only with at least 7 characters, e.g. "12345" is
                        // dropped while "1234567" is sent; no other format check is made here.
                        if(!TextUtils.isEmpty(phone2) &&  phone2.length() >= 7){
                            postRequestBuilder.addParams("mobile2",phone2);
                        }
                        phone3 = edPhone3.getText().toString();
                        if(!TextUtils.isEmpty(phone3) &&  phone3.length() >= 7){
                            postRequestBuilder.addParams("mobile3",phone3);
                        }
                        // On code 0 the screen shows a success toast and finishes. If the server
                        // message equals the fixed no-access text, DataError.exitApp handles the
                        // session; any other non-empty message is shown as a toast.
                        postRequestBuilder.build().execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        MsgModel msgModel = response;
                        loadingDialog.dismiss();
                        if(msgModel.getCode() == 0){
                            ToastUtils.showToastShort(context, "保存成功");
                            finish();
                        }else {
                            if(msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")){
                                DataError.exitApp(context);
                            }else{
                                if (!TextUtils.isEmpty(msgModel.getMsg())) {
                                    ToastUtils.showToastLong(context, "" + msgModel.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(context, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(context, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(context, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    //获取店铺信息
    private void loadShopMessage(){
        if(!NetUtils.isConnected(context)){
            ToastUtils.showToastLong(context,"网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.COMPANY_MSG_GET).addParams("key", SharedPreferencesUtils.getInstances(context).getString("key")).build().execute(new ResultCallBack<CompanyMsgModel>() {
            @Override
            public void onResponse(CompanyMsgModel response, int id) {
                CompanyMsgModel companyMsgModel = response;
                loadingDialog.dismiss();
                    if(companyMsgModel.getCode() == 0 && companyMsgModel.getData() != null){
                        // The switch row, the form scroll view and the switch text are made
                        // visible only after a successful load with data.
                        llSwitch.setVisibility(View.VISIBLE);
                        sv.setVisibility(View.VISIBLE);
                        tvSwitch.setVisibility(View.VISIBLE);
                        // Keeps the server id so a later save updates this shop.
                        companyId = companyMsgModel.getData().get_id() + "";
                        if(companyMsgModel.getData().getCompanyName() != null){
                            shopName = companyMsgModel.getData().getCompanyName();
                            edShopName.setText(shopName);
                        }
                        if(companyMsgModel.getData().getContacts() != null){
                            contactName = companyMsgModel.getData().getContacts();
                            edName.setText(contactName);
                        }
                        if(companyMsgModel.getData().getMobile() != null){
                            phone = companyMsgModel.getData().getMobile();
                            edPhone.setText(phone);
                        }
                        if(companyMsgModel.getData().getMobile2() != null){
                            edPhone2.setText(companyMsgModel.getData().getMobile2());
                        }
                        if(companyMsgModel.getData().getMobile3() != null){
                            edPhone3.setText(companyMsgModel.getData().getMobile3());
                        }
                        // The brand is taken only when both its id and its name are present, so
                        // the two fields always change together.
                        if(companyMsgModel.getData().getTyreBrandId() != null && companyMsgModel.getData().getTyreBrandName() != null){
                            tyreBrandId = companyMsgModel.getData().getTyreBrandId();
                            tyreBrandName = companyMsgModel.getData().getTyreBrandName();
                            tvLuntaiBrand.setText(tyreBrandName);
                        }

                        // Any models value other than 1 or 2 is treated as "3", the same fallback
                        // the picker uses.
                        if(companyMsgModel.getData().getModels() == 1){
                            models = "1";
                            repairTypeName = "货车";
                            tvRepairType.setText(repairTypeName);
                        }else if(companyMsgModel.getData().getModels() == 2){
                            models = "2";
                            repairTypeName = "小车";
                            tvRepairType.setText(repairTypeName);
                        }else{
                            models = "3";
                            repairTypeName = "大小车都修";
                            tvRepairType.setText(repairTypeName);
                        }
                        if(companyMsgModel.getData().getWorkDescribe() != null){
                            describe = companyMsgModel.getData().getWorkDescribe();
                            edDescribe.setText(describe);
                        }
                        if (companyMsgModel.getData().getImages() != null) {
                            shopImages = companyMsgModel.getData().getImages();
                            // Only the first image is previewed: for "a.jpg,b.jpg" Glide loads
                            // IP_IMAGE + "a.jpg".
                            Glide.with(context).load(IP.IP_IMAGE + shopImages.split(",")[0]).into(ibCamera);
                        }
                        // The location array holds X at index 0 and Y at index 1; both are stored
                        // as strings by concatenation.
                        if(companyMsgModel.getData().getLocation() != null){
                            locationX = companyMsgModel.getData().getLocation()[0] + "";
                        }
                        if(companyMsgModel.getData().getLocation() != null){
                            locationY = companyMsgModel.getData().getLocation()[1] + "";
                        }
                        if(companyMsgModel.getData().getAddress() != null){
                            address = companyMsgModel.getData().getAddress();
                            tvAddress.setText(address);
                        }
                    }else{
                        // Failure handling matches the save path: the no-access message goes to
                        // DataError.exitApp, any other non-empty message is shown as a toast.
                        if(companyMsgModel != null && companyMsgModel.getMsg() != null && companyMsgModel.getMsg().equals("无权限访问!")){
                            DataError.exitApp(context);
                        }else{
                            if (!TextUtils.isEmpty(companyMsgModel.getMsg())) {
                                ToastUtils.showToastLong(context, "" + companyMsgModel.getMsg());
                            }
                        }
                    }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode ==1){
            if(requestCode ==1){
                if(data != null){
                    // The returned list replaces the previous one, and its first entry becomes the
                    // preview.
                    shopImages = data.getStringExtra("shopImgs");
                    Glide.with(context).load(IP.IP_IMAGE + shopImages.split(",")[0]).into(ibCamera);
                }
            }
        }
        if(requestCode ==4){
            if(requestCode ==4){
                if(data != null){
                    // Address and both coordinates are replaced together from the chooser; the
                    // label is only updated when the new address is non-empty.
                    address = data.getStringExtra("address");
                    locationX = data.getStringExtra("locationX");
                    locationY = data.getStringExtra("locationY");
                    if(!TextUtils.isEmpty(address)){
                        tvAddress.setText(address);
                    }
                }
            }
        }
        if(requestCode ==2){
            if(requestCode ==2){
                if(data != null){
                    // An empty returned brand name resets the label to the placeholder, while
                    // tyreBrandId still takes whatever id came back.
                    tyreBrandId = data.getStringExtra("tyreBrand");
                    tyreBrandName = data.getStringExtra("tyreBrandStr");
                    if(!TextUtils.isEmpty(tyreBrandName)){
                        tvLuntaiBrand.setText(tyreBrandName);
                    }else{
                        tvLuntaiBrand.setText("请选择经营品牌");
                    }
                }
            }
        }

    }

    //修改状态
    private void updateWorkStatus(){
        if(!NetUtils.isConnected(context)){
            ToastUtils.showToastLong(context,"网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.UPDATA_COMPANY_STATUS).addParams("key", SharedPreferencesUtils.getInstances(context).getString("key")).addParams("workStatus","0").build().execute(new ResultCallBack<UpdataCompanyStatusModel>() {
            @Override
            public void onResponse(UpdataCompanyStatusModel response, int id) {
                UpdataCompanyStatusModel model = response;
                loadingDialog.dismiss();
                if(model.getCode() == 0){
                     SharedPreferencesUtils.getInstances(context).putBoolean("shopSwitch", true);

                }else{
                    // Same failure handling as the other requests: the no-access message goes to
                    // DataError.exitApp, any other non-empty message is shown as a toast.
                    if(model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")){
                        DataError.exitApp(context);
                    }else{
                        if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(context, "" + model.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                loadingDialog.dismiss();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }
            }
        });
    }



    private int counter = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        //判断触发键盘事件
        if(keyCode== KeyEvent.KEYCODE_BACK&& event.getAction()==KeyEvent.ACTION_DOWN){
            if(isOneMode == true){
                showExitDialog();
            }else{
                context.finish();
            }
            return true;
        }
        // Keys other than a back press are passed to the default handling.
        return super.onKeyDown(keyCode,event);
    }
}
