/*
 * Lets a user edit a refuel shop's details and confirm the change with an SMS code, then forces a
 * fresh login. The Change button and the dialog's resend button both go through sendVerifyCode. It
 * checks the form, stores the shop name, contact and phone in fields, and asks the server for a
 * code. On success it opens the code dialog, whose commit button calls submitChange, which posts
 * those stored fields. The image list and the address come back through onActivityResult under
 * request codes 1 and 4. After a successful change, saved data is cleared and the app returns to
 * the login screen.
 */
package nlwl.com.ui.activity.changeuser;

import nlwl.com.ui.R;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rong.imkit.RongIM;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import app.callback.RefuelConfirmListener;

import nlwl.com.ui.activity.ChoiceAddressActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.ShopImgActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.CountDownButton;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
/**
 * Field state is shared across callbacks: sendVerifyCode fills shopName, contactName and phone,
 * and submitChange reads them later, so submitChange must not run before a successful
 * sendVerifyCode.
 */
public class ChangeRefuelActivity extends BaseActivity implements
        View.OnClickListener {

    @BindView(com.transport.chat.app.R.id.ib_back)
    public ImageButton ibBack;
    @BindView(com.transport.chat.app.R.id.ed_name)
    public EditText edName;
    @BindView(com.transport.chat.app.R.id.ed_phone)
    public EditText edPhone;
    @BindView(com.transport.chat.app.R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(com.transport.chat.app.R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(com.transport.chat.app.R.id.ed_shop_name)
    public EditText edShopName;
    @BindView(com.transport.chat.app.R.id.ed_img)
    public EditText edImg;
    @BindView(com.transport.chat.app.R.id.iv_camare)
    public ImageView ivCamare;
    @BindView(com.transport.chat.app.R.id.ed_address)
    public EditText edAddress;
    @BindView(com.transport.chat.app.R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.btn_change)
    public Button btnChange;


    /**
     * Taken from the launching intent's "sid" extra; it is sent as the "key" parameter and
     * forwarded to ShopImgActivity.
     */
    public String sid = "";
    /**
     * Comma-separated image list returned by ShopImgActivity; while it is empty, sendVerifyCode
     * refuses to continue.
     */
    public String shopImgs = "";
    public String shopName = "";
    public String contactName = "";
    /**
     * Starts as the "phone" extra and is replaced by the edPhone text on every sendVerifyCode
     * call, so both requests and the dialog use the latest typed number.
     */
    public String phone = "";
    /**
     * Read from their fields only at submit time and sent only if long enough.
     */
    public String phone2;
    public String phone3;
    public String describe;
    public Intent intent = null;
    public CountDownButton countDownButton;
    public String verifyCode = null;
    /**
     * One loading dialog is shared by both requests; it is created lazily and cannot be cancelled,
     * so only the request callbacks dismiss it.
     */
    public DialogLoading loadingDialog;
    /**
     * Kept so that sendVerifyCode can tell whether a code dialog is already on screen.
     */
    public Dialog verifyDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.transport.chat.app.R.layout.activity_change_refuel);
        // findViewById works before ButterKnife.bind because setContentView has already inflated
        // the layout.
        for (int id : new int[] {com.transport.chat.app.R.id.iv_camare, com.transport.chat.app.R.id.ed_img, com.transport.chat.app.R.id.ed_address, com.transport.chat.app.R.id.ib_back, R.id.btn_change}) {
            findViewById(id).setOnClickListener(this);
        }
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        // Prefills the phone field with the number the screen was opened with.
        phone = getIntent().getStringExtra("phone");
        sid = getIntent().getStringExtra("sid");
        edPhone.setText(phone);
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the image picker: the returned list replaces shopImgs, and the count is
        // shown in edImg.
        if (requestCode == 1 && requestCode == 1) {
            if (data != null) {
                shopImgs = data.getStringExtra("shopImgs");
                // For example, "a.jpg,b.jpg" splits into 2 parts, so edImg reads "已上传2张图片".
                String[] imgUrls = shopImgs.split(",");
                edImg.setText("已上传" + imgUrls.length + "张图片");
            }
        }

        // Result from the address picker: address and both coordinates are stored even when the
        // address is empty. Only the visible field is skipped in that case.
        if (requestCode == 4 && requestCode == 4) {
            if (data != null) {
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                if (!TextUtils.isEmpty(address)) {
                    edAddress.setText(address);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.transport.chat.app.R.id.iv_camare:
            case com.transport.chat.app.R.id.ed_img:
                // The current image list is passed in so the picker can start from the images
                // already chosen.
                intent = new Intent(mActivity, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImgs)) {
                    intent.putExtra("shopImgs", shopImgs);
                }
                intent.putExtra("sid", sid);
                startActivityForResult(intent, 1);
                break;
            case com.transport.chat.app.R.id.ed_address:
                // The permission helper is created on the first address tap and reused afterwards.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission per requested name. When granted, the picker
                // opens with request code 4; when refused, an alert explains why location is
                // needed.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        intent = new Intent(mActivity, ChoiceAddressActivity.class);
                        startActivityForResult(intent, 4);
                    } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "确定", "取消", new RefuelConfirmListener(ChangeRefuelActivity.this));
                    }
                });
                break;
            case com.transport.chat.app.R.id.ib_back:
                finish();
                break;
            case R.id.btn_change:
                // A null button means there is no resend countdown to restart; the countdown
                // starts when the dialog opens.
                sendVerifyCode(null);
                break;
        }
    }

    /**
     * Posts the edited shop data together with the entered code. It depends on the fields set by
     * the last sendVerifyCode and on shopImgs and the location values set by the pickers.
     */
    public final void submitChange(String verifyCode) {
        // 加载等待框
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Required parameters are always added; description and extra phones are appended below
        // only when present.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_CHANGE)
                .addParams_2("code", verifyCode)
                .addParams_2("key", sid)
                .addParams_2("type", "6")
                .addParams_2("name", shopName)
                .addParams_2("contacts", contactName)
                .addParams_2("mobile", phone)
                .addParams_2("images", shopImgs)
                .addParams_2("source", "1")
                .addParams_2("locationX", locationX)
                .addParams_2("locationY", locationY)
                .addParams_2("address", address);
        describe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describe)) {
            postResFormBuilder.addParams_2("desc", describe);
        }

        phone2 = edPhone2.getText().toString();
        // A secondary number shorter than 7 characters, such as "12345", is left out without any
        // message.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            postResFormBuilder.addParams_2("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            postResFormBuilder.addParams_2("mobile3", phone3);
        }

        postResFormBuilder.build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Chooses a toast by exception type, then closes the loading dialog so the
                        // form can be used again.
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
                        // Code 0 means the change was accepted, and the session is then torn down,
                        // because the user must log in again.
                        if (response.getCode() == 0) {
                            // 修改成功后执行登出操作, 再跳转登录页面
                            final Observable<Integer> create = Observable.create(new ObservableOnSubscribe<Integer>() {
                                @Override
                                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                    // 1. 清除保存信息
                                    SharedPreferencesUtils.getInstances(mActivity).clear();
                                    // 2. 退出融云登录
                                    RongIM.getInstance().logout();
                                    Set<String> set = new LinkedHashSet<>();

                                    // 3. 停止定位service
                                    if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
                                        mActivity.stopService(new Intent(mActivity, MapService.class));
                                    }
                                    // 4. 退出Activity
                                    ActivityControl.exitTwo();
                                    emitter.onComplete();
                                }
                            });
                            // Work runs on the io scheduler, and onComplete is delivered on the
                            // main thread, where starting an activity is allowed.
                            create.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                                @Override
                                public void onComplete() {
                                    Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                                    intent.putExtra("exit", true);
                                    intent.putExtra("type", 10);
                                    // NEW_TASK together with CLEAR_TASK removes the existing back
                                    // stack, so the user cannot navigate back into the logged-out
                                    // screens.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Integer integer) {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });

                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new code-entry dialog on each call and starts the resend countdown at once, since a
     * code has just been sent. The CountDownButton is created only once and reused.
     */
    public final void showVerifyDialog() {
        if (countDownButton == null) {
            countDownButton = new CountDownButton();
        }
        final View view = View.inflate(mActivity, com.transport.chat.app.R.layout.verify_commit_change, null);
        ImageView iv_close = (ImageView) view
                .findViewById(com.transport.chat.app.R.id.iv_close);
        Button btn_commit_change = (Button) view
                .findViewById(com.transport.chat.app.R.id.btn_commit_change);
        Button btn_get_verifycode = (Button) view
                .findViewById(com.transport.chat.app.R.id.btn_verify_code);
        EditText ed_phone = (EditText) view
                .findViewById(com.transport.chat.app.R.id.ed_phone);
        EditText ed_verify_code = (EditText) view
                .findViewById(com.transport.chat.app.R.id.ed_verify_code);

        // The dialog cannot be cancelled with back, so it closes only through iv_close.
        verifyDialog = new Dialog(mActivity, com.transport.chat.app.R.style.mystyle);
        verifyDialog.setContentView(view);
        verifyDialog.setCancelable(false);
        verifyDialog.show();
        // Binding the countdown to the resend button starts it in its waiting state, which blocks
        // immediate repeat requests.
        countDownButton.init(mActivity, btn_get_verifycode);
        countDownButton.start();
        ed_phone.setText(phone);

        btn_get_verifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending goes through the full validation again and restarts the countdown only
                // if the server accepts.
                sendVerifyCode(btn_get_verifycode);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing keeps the verifyDialog reference, but because isShowing is then
                // false, the next successful send opens a new dialog.
                verifyDialog.dismiss();
            }
        });

        btn_commit_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode = ed_verify_code.getText().toString();
                // Only a minimum length is checked: "123" is rejected, while "1234" and "12345"
                // are both submitted.
                if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 4) {
                    ToastUtils.showToastLong(mActivity, "请输入发送的四位数验证码!");
                    return;
                }
                submitChange(verifyCode);
            }
        });
    }

    /**
     * Checks the network and the form in a fixed order: contact, phone, shop name, images, then
     * address. The first failure shows a toast and stops. It then requests an SMS code for phone,
     * sending the saved province and city or "" when they are unset.
     */
    public final void sendVerifyCode(final Button btn_get_verifycode) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }

        // These reads also set the values that submitChange will post, so editing the form after
        // the code is sent changes what is submitted.
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
            return;
        }

        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }

        if (TextUtils.isEmpty(shopImgs)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }

        // Both coordinates and the address text are required, so the address picker must have
        // returned a full result.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }

        // 加载等待框
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        OkHttpRsaUtils.post()
                .url(IP.LOGIN_VCODE2)
                .addParams("mobile", phone)
                .addParams("platformType", "android")
                //  省
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                //  市
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))

                .build()
                .execute(new ResultRsaCallBack<MsgModel>() {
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
                        // On success the resend countdown restarts only when called from the
                        // dialog, where both the button and countDownButton exist.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "验证码已发送");
                            if (btn_get_verifycode != null && countDownButton != null) {
                                countDownButton.init(mActivity, btn_get_verifycode);
                                countDownButton.start();
                            }

                            // The dialog opens only if none is showing, so a resend from inside
                            // the dialog does not stack a second one.
                            if (verifyDialog == null || !verifyDialog.isShowing()) {
                                // 显示对话框让用户输入验证码
                                showVerifyDialog();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            }
                        }
                    }
                });
    }

}
