/*
 * Screen for editing the signed-in user's shop record: it loads the record from the server, fills
 * the form, lets the user change it, and posts it back. onCreate binds the views, then initData
 * gathers identity values, then loadCompanyMsg fills the form and the shared state (companyId,
 * shopImgs, location and address). The picture and address screens return through onActivityResult
 * and overwrite that same state. submitPreserve checks the form before updateCompanyMsg sends it.
 * The tv_switch dialog either posts a closed work status or opens ShopCloseActivity.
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import listener.ConfirmDialogListener;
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
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

public class UpdataRefuelMessageActivity extends CameraActivity implements View.OnClickListener {

    private String type = "";
    /**
     * Sent as the "key" parameter of the update request and passed to the picture screen; initData
     * replaces the intent value with the stored "key" preference when that preference is
     * non-empty.
     */
    private String sid = "";
    private String token = "";
    private String extra = "";
    /**
     * Comma-separated image list; only its first entry is shown in ibCamera, and submitPreserve
     * refuses to send while it is empty.
     */
    private String shopImgs = "";
    private String shopName = "";
    private String contacts = "";
    private String phone = "";
    /**
     * Set from the loaded record's _id and sent as "id" on update; it stays empty if the load
     * fails or returns no data.
     */
    private String companyId = "";
    private String userId = "";
    private boolean active = true;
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
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    private String describe;

    private String phone2;
    private String phone3;

    /**
     * True only when the intent extra "one" equals 1; in that mode the back key asks before
     * leaving instead of finishing at once.
     */
    private boolean oneMode = false;//是否第一次填写信息
    /**
     * Shared by the picture and address screens; each use replaces it before starting the
     * activity.
     */
    Intent chosenIntent = null;
    private int count = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_refuel_message);
        // Binding must come before initData, because initData writes into edName, edShopName and
        // edPhone.
        ButterKnife.bind(this);
        initData();

        // Runs after initData, so a mobile number returned by the server replaces the phone that
        // initData put into edPhone.
        loadCompanyMsg();
    }

    private void initData() {
        // 姓名长度为8
        EmojiUtils.setEmojiFilterLength(edName, 8);
        // 店铺长度为25
        EmojiUtils.setEmojiFilterLength(edShopName, 25);
        // Any other value, including a missing extra (default 0), leaves oneMode false.
        if(getIntent().getIntExtra("one",0)==1){
            oneMode= true;
        }else {
            oneMode= false;
        }
        // Intent extras are read first; each is then replaced by a non-empty SharedPreferences
        // value, so stored values win. Note that sid comes from the preference named "key".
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
        edPhone.setText(phone);
    }

        private void showExitDialog() {
        // Only "No" closes the screen; the "Yes" callback is empty, so the user stays on the form.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_camera:
                // The current image list is passed only when non-empty; the result comes back
                // under request code 0x01.
                chosenIntent = new Intent(context, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImgs))
                    chosenIntent.putExtra("shopImgs", shopImgs);
                chosenIntent.putExtra("sid", sid);
                startActivityForResult(chosenIntent, 0x01);
                break;
            case R.id.btn_preserve:
                submitPreserve();
                break;
            case R.id.ll_add_address:
                // Created lazily and kept in the inherited field, so later taps reuse the same
                // instance.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(context);
                }
                // requestEach emits one Permission per requested name, and here only fine location
                // is requested.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)//请求权限
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    chosenIntent = new Intent(context, ChoiceAddressActivity.class);
                                    startActivityForResult(chosenIntent, 0x04);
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
                            }
                        });
                break;
            case R.id.tv_switch:
                // "Yes" posts workStatus 0 through updateWorkStatus; "No" opens ShopCloseActivity
                // instead.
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
            default:
                break;
        }
    }

    /**
     * 判断是否有所有必填信息再发起请求
     */
    private void submitPreserve() {
        // Checks run in order and the first failure shows its toast and returns, so the user sees
        // one message at a time, starting with the address.
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        // Form text is copied into fields here, because updateCompanyMsg reads these fields and
        // not the views.
        shopName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        phone = edPhone.getText().toString();
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY)
                || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(context, "请选择店铺地址");
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(context, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(context, "请输入联系人姓名");
            return;
        }
        // Only the main phone is validated here; the second and third numbers are filtered by
        // length in updateCompanyMsg.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(context, "请输入正确联系电话");
            return;
        }
        if (TextUtils.isEmpty(shopImgs)) {
            ToastUtils.showToastLong(context, "请至少上传一张店铺图片");
            return;
        }
        // updateCompanyMsg shows the same dialog again, so the dialog is also up if that method is
        // reached another way.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        updateCompanyMsg();
    }

    /**
     * 更新店铺信息,并上传
     */
    private void updateCompanyMsg() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // "type" 6 and "source" 1 are fixed on every update. locationX, locationY and address are
        // inherited fields, filled either by loadCompanyMsg or by the address screen.
        PostFormBuilder postRequestBuilder = OkHttpUtils.post().url(IP.COMPANY_MSG_UPDATE)
                .addParams("key", sid)
                .addParams("id", companyId)
                .addParams("type", "6")
                .addParams("name", shopName)
                .addParams("contacts", contacts)
                .addParams("mobile", phone)
                .addParams("images", shopImgs)
                .addParams("source", "1")
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        describe = edDescribe.getText().toString();
        // The description is added only when non-empty, so a cleared description sends no "desc"
        // parameter at all.
        if (!TextUtils.isEmpty(describe)) {
            postRequestBuilder.addParams("desc", describe);
        }
        phone2 = edPhone2.getText().toString();
        // Extra numbers are sent only with at least 7 characters: "123456" is dropped without a
        // message, while "1234567" is sent as mobile2.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            postRequestBuilder.addParams("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            postRequestBuilder.addParams("mobile3", phone3);
        }
        // onResponse casts the parsed response object to MsgModel before handling it.
        postRequestBuilder.build().execute(new ResultCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages, and any other error shows
                // its own message; in every case the loading dialog is then dismissed.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((MsgModel) response, id);
            }

            public void handleResponse(MsgModel model, int id) {
                loadingDialog.dismiss();
                // Code 0 saves and closes the screen. The exact message "无权限访问!" triggers
                // DataError.exitApp, any other non-empty message is shown, and an empty message
                // just closes the dialog.
                if (model.getCode() == 0) {
                    ToastUtils.showToastShort(context, "保存成功");
                    finish();
                } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(context);
                } else if (!TextUtils.isEmpty(model.getMsg())) {
                    ToastUtils.showToastLong(context, "" + model.getMsg());
                }
            }
        });

    }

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
        // Reads the stored "key" preference directly rather than sid; the two match whenever that
        // preference is non-empty, since initData copies it into sid.
        OkHttpUtils.post().url(IP.COMPANY_MSG_GET).addParams("key", SharedPreferencesUtils.getInstances(context).getString("key")).build().execute(new ResultCallBack() {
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

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((CompanyMsgModel) response, id);
            }

            public void handleResponse(CompanyMsgModel model, int id) {
                loadingDialog.dismiss();
                // On success the switch row, scroll view and switch label are made visible. Each
                // value is copied only when non-null, so fields keep what initData set if the
                // server omits them.
                if (model.getCode() == 0 && model.getData() != null) {
                    llSwitch.setVisibility(View.VISIBLE);
                    sv.setVisibility(View.VISIBLE);
                    tvSwitch.setVisibility(View.VISIBLE);
                    // Concatenating with "" turns the id into a String whatever its type.
                    companyId = model.getData().get_id() + "";
                    if (model.getData().getCompanyName() != null) {
                        shopName = model.getData().getCompanyName();
                        edShopName.setText(shopName);
                    }
                    if (model.getData().getContacts() != null) {
                        contacts = model.getData().getContacts();
                        edName.setText(contacts);
                    }
                    if (model.getData().getMobile() != null) {
                        phone = model.getData().getMobile();
                        edPhone.setText(phone);
                    }
                    if (model.getData().getMobile2() != null) {
                        edPhone2.setText(model.getData().getMobile2());
                    }
                    if (model.getData().getMobile3() != null) {
                        edPhone3.setText(model.getData().getMobile3());
                    }
                    if (model.getData().getWorkDescribe() != null) {
                        describe = model.getData().getWorkDescribe();
                        edDescribe.setText(describe);
                    }
                    if (model.getData().getImages() != null) {
                        shopImgs = model.getData().getImages();
                        // Only the first image of the list is loaded, with IP.IP_IMAGE as prefix:
                        // "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
                        Glide.with(context).load(IP.IP_IMAGE + shopImgs.split(",")[0]).into(ibCamera);
                    }
                    if (model.getData().getLocation() != null) {
                        // Location element 0 becomes locationX and element 1 becomes locationY,
                        // both kept as strings for the update request.
                        locationX = model.getData().getLocation()[0] + "";
                    }
                    if (model.getData().getLocation() != null) {
                        locationY = model.getData().getLocation()[1] + "";
                    }
                    if (model.getData().getAddress() != null) {
                        address = model.getData().getAddress();
                        tvAddress.setText(address);
                    }

                } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(context);
                } else {
                    // Any other failure shows "错误:" followed by the server message.
                    ToastUtils.showToastLong(context, "错误:" + model.getMsg());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture screen result; resultCode is not checked, and a null data intent leaves shopImgs
        // and the preview unchanged.
        if (requestCode == 0x01) {
            //店铺图片选择页面,返回到此页面
            if (requestCode == 0x01) {
                if (data != null) {
                    shopImgs = data.getStringExtra("shopImgs");
                    Glide.with(context).load(IP.IP_IMAGE + shopImgs.split(",")[0]).into(ibCamera);
                }
            }
        }
        if (requestCode == 0x04) {
            if (requestCode == 0x04) {
                if (data != null) {
                    // All three values are overwritten from the extras, but the label is updated
                    // only when the returned address is non-empty.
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
    /**
     * 更改店铺开关状态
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
        // workStatus is always sent as "0"; success records "shopSwitch" as true in
        // SharedPreferences.
        OkHttpUtils.post().url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("workStatus", "0")
                .build()
                .execute(new ResultCallBack() {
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

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((UpdataCompanyStatusModel) response, id);
                    }

                    public void handleResponse(UpdataCompanyStatusModel model, int id) {
                        loadingDialog.dismiss();
                        if (model.getCode() == 0) {
                            //开关状态更改,存储于SharePreferences
                            SharedPreferencesUtils.getInstances(context).putBoolean("shopSwitch", true);
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(context, "" + model.getMsg());
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed (returns true) in both modes; other keys and the key-up event
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(oneMode){
                showExitDialog();
            }else {
                context.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
