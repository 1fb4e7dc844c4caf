/*
 * Shows and saves the shop profile of a crane company. onCreate binds the views and reads identity
 * values from the launching Intent, with any non-empty saved preference taking precedence. It then
 * posts to COMPANY_MSG_GET to fill the form and record companyId. Shop images and the address come
 * back from child screens through onActivityResult with request codes 1 and 4, into fields that
 * validateAndSave checks before submitUpdate posts the whole form. All three network calls share
 * one loading dialog that each handler dismisses, and a "无权限访问!" reply sends the user to
 * DataError.exitApp.
 */
package nlwl.com.ui.activity;

import android.Manifest;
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

public class UpdataCraneMessageActivity extends CameraActivity implements View.OnClickListener {
    //需要传参的字段
    private String type = "";
    /**
     * Sent as the "key" parameter by submitUpdate and passed to ShopImgActivity; it comes from the
     * Intent "sid" extra unless the "key" preference is non-empty.
     */
    private String sid = "";
    private String token = "";
    private String extraValue = "";
    //网络参数
    private String shopImages = "";
    private String companyName = "";
    private String contacts = "";
    private String phone = "";
    /**
     * Set only by loadCompanyMsg and posted as "id", so it stays "" if that load did not succeed.
     */
    private String companyId = "";//返回的公司id
    private String userId = "";
    /**
     * Text copy of the tonnage; a server value of 0 is treated as unset, so the field stays blank
     * and validation then asks for it.
     */
    private String tonnage = "";
    /**
     * Optional extra numbers, posted only when they have at least 7 characters.
     */
    private String mobile2;
    private String mobile3;

    private boolean enabled = true;
    //是否在返回时提醒完成填写
    private boolean singleMode = false;
    /**
     * Reused for both child screens; the request code, not this object, tells the results apart.
     */
    Intent intent = null;
    private int requestCode = 0;
    /**
     * These views are assigned by UpdataCraneMessageActivity_ViewBinding, which also routes clicks
     * on five of them to onClick.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_phone2)
    EditText edPhone2;
    @BindView(R.id.ed_phone3)
    EditText edPhone3;
    @BindView(R.id.ed_dunwei)
    EditText edDunwei;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.btn_preserve)
    Button btnPreserve;
    /**
     * Posted as "desc" only when non-empty.
     */
    private String describe;

    /**
     * Binding must come before initData, which writes to edPhone. loadCompanyMsg runs last, so a
     * mobile from the server replaces the prefilled phone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_crane_message);
        ButterKnife.bind(this);
        initData();
        loadCompanyMsg();
    }
    private void initData() {
        // Caps the contact name at 8 characters and the shop name at 25 through EmojiUtils.
        EmojiUtils.setEmojiFilterLength(edName,8);
        EmojiUtils.setEmojiFilterLength(edShopName,25);
        // Any value other than 1, including a missing extra (default 0), leaves singleMode false.
        if (getIntent().getIntExtra("one", 0) == 1) {
            singleMode = true;
        } else {
            singleMode = false;
        }
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        sid = getIntent().getStringExtra("sid");
        // Each preference wins over the Intent only when non-empty, e.g. Intent phone "A" with an
        // empty "phone" preference keeps "A".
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
        edPhone.setText(phone);
    }
    /**
     * 提醒确认退出
     */
    private void confirmExit() {
        // "继续填写" (Yes) does nothing, so the user stays on the form; only "不需要" (No) closes the
        // screen.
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
     * Handles the five ids the binding class registers; any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_preserve:
                validateAndSave();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_camera://拍照
                intent = new Intent(context, ShopImgActivity.class);
                // Existing images are passed on so the picker can show them; its result arrives in
                // onActivityResult with code 1.
                if (!TextUtils.isEmpty(shopImages)) {
                    intent.putExtra("shopImgs", shopImages);
                }
                intent.putExtra("sid", sid);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_add_address:
                // Created lazily and kept for later taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(context);
                }
                // If granted, it opens the address picker with code 4. If denied, a dialog offers
                // the app settings page, and "取消" just closes it.
                rxPermissions.requestEach(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}).subscribe(permission -> {
                    if (permission.granted) {
                        intent = new Intent(context, ChoiceAddressActivity.class);
                        startActivityForResult(intent, 4);
                    } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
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
            case R.id.tv_switch:
                // Yes reopens the shop through openShop; No opens ShopCloseActivity instead.
                DialogHintUtils.showSwitch(context, new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        openShop();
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
     * 校验填写信息并保存
     */
    private void validateAndSave() {
        // Checks run in a fixed order: network, address, company name, contact, phone, tonnage,
        // images. The first failure shows a toast and returns before any request.
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }

        // These fields are what submitUpdate posts, so they must be copied from the inputs here
        // first.
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        phone = edPhone.getText().toString();
        tonnage = edDunwei.getText().toString();
        // All three parts of the location must be present; they come from the picker or from the
        // loaded profile.
        if(TextUtils.isEmpty(locationX)|| TextUtils.isEmpty(locationY)||TextUtils.isEmpty(address)){
            ToastUtils.showToastShort(context, "请选择店铺地址");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToastLong(context, "请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(context, "请输入联系人姓名");
            return;
        }
        // Rejects both an empty phone and one PhoneNumberUtils does not accept.
        if (TextUtils.isEmpty(phone)||!PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(context, "请输入正确联系电话");
            return;
        }
        if (TextUtils.isEmpty(tonnage)) {
            ToastUtils.showToastLong(context, "请输入最大起吊吨位");
            return;
        }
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
        submitUpdate();
    }
    /**
     * 更新店铺信息
     */
    private void submitUpdate() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostFormBuilder post = OkHttpUtils.post().url(IP.COMPANY_MSG_UPDATE)
                .addParams("key", sid)
                .addParams("id", companyId)
                .addParams("type", "7")
                .addParams("name", companyName)
                .addParams("contacts", contacts)
                .addParams("mobile", phone)
                .addParams("tonne", tonnage)
                .addParams("source", "1")
                .addParams("images",shopImages)
                .addParams("locationX",locationX)
                .addParams("locationY",locationY)
                .addParams("address",address);
        describe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describe)) {
            post.addParams("desc", describe);
        }
        mobile2 = edPhone2.getText().toString();
        // Example: "123456" (6 characters) is left out, while "1234567" is sent.
        if (!TextUtils.isEmpty(mobile2)&&mobile2.length()>=7) {
            post.addParams("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3)&&mobile3.length()>=7) {
            post.addParams("mobile3", mobile3);
        }
        // The result is handled on the callback, after submitUpdate has already returned.
        post.build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; other errors show the
                // exception message. The dialog is dismissed in every case.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            // Code 0 shows "保存成功" and closes the screen. A "无权限访问!" message leaves the app through
            // DataError.exitApp; any other non-empty message is shown, and an empty one shows
            // nothing.
            public void handleResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(context, "保存成功");
                    finish();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(context);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(context, "" + response.getMsg());
                }
            }
        });
    }

    /**
     * 获取店铺信息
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
                        handleResponse(response, id);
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

                    public void handleResponse(CompanyMsgModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            llSwitch.setVisibility(View.VISIBLE);
                            sv.setVisibility(View.VISIBLE);
                            tvSwitch.setVisibility(View.VISIBLE);
                            // Stored as text because submitUpdate posts it as a string parameter.
                            companyId = response.getData().get_id()+"";
                            if (response.getData().getCompanyName() != null) {//公司名称
                                companyName = response.getData().getCompanyName();
                                edShopName.setText(companyName);
                            }
                            // Tonne 0 is skipped, so the field keeps whatever it held.
                            if (response.getData().getTonne() != 0) {//吨位
                                tonnage = response.getData().getTonne()+"";
                                edDunwei.setText(tonnage);
                            }
                            if (response.getData().getContacts() != null) {//联系人
                                contacts = response.getData().getContacts();
                                edName.setText(contacts);
                            }
                            if (response.getData().getMobile() != null) {//联系电话
                                phone = response.getData().getMobile();
                                edPhone.setText(phone);
                            }
                            if (response.getData().getMobile2() != null) {//联系电话
                                edPhone2.setText(response.getData().getMobile2());
                            }
                            if (response.getData().getMobile3() != null) {//联系电话
                                edPhone3.setText(response.getData().getMobile3());
                            }
                            if (response.getData().getWorkDescribe() != null) {//描述
                                describe = response.getData().getWorkDescribe();
                                edDescribe.setText(describe);
                            }
                            if (response.getData().getImages() != null) {//图片
                                shopImages = response.getData().getImages();
                                // Only the first image of the comma-separated list is previewed.
                                Glide.with(context).load(IP.IP_IMAGE + shopImages.split(",")[0]).into(ibCamera);
                            }
                            if (response.getData().getLocation() != null) {//位置
                                // Index 0 of the location array becomes locationX and index 1
                                // locationY. Filling them here lets validateAndSave pass without
                                // picking the address again.
                                locationX = response.getData().getLocation()[0]+"";
                            }
                            if (response.getData().getLocation() != null) {//位置
                                locationY = response.getData().getLocation()[1]+"";
                            }
                            if (response.getData().getAddress() != null) {//地址
                                address = response.getData().getAddress();
                                tvAddress.setText(address);
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(context, "" + response.getMsg());
                        }
                    }
                });
    }
    //营业店铺
    private void openShop() {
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
                        handleResponse(response, id);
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

                    public void handleResponse(UpdataCompanyStatusModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            SharedPreferencesUtils.getInstances(context).putBoolean("shopSwitch", true);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(context, "" + response.getMsg());
                        }
                    }
                });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key's down event: with singleMode it asks via confirmExit, otherwise
        // it finishes at once. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (singleMode) {
                confirmExit();
            } else {
                context.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//店铺照片
            if (requestCode == 1 && data != null) {
                // Replaces the whole image list with the picker's result and refreshes the preview
                // from its first entry.
                shopImages = data.getStringExtra("shopImgs");
                Glide.with(context).load(IP.IP_IMAGE + shopImages.split(",")[0]).into(ibCamera);
            }
        }
        if (requestCode == 4) {//地址
            if (requestCode == 4 && data != null) {
                // Address and both coordinates are overwritten together, but the label changes
                // only when the new address is non-empty.
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");

                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                }
            }
        }

    }
}
