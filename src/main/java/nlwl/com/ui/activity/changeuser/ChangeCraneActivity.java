/*
 * Lets the user edit a crane shop's details, request a verification code, submit the change, and
 * then be logged out. Shop images come back from ShopImgActivity under request 1, and the address
 * and coordinates come back from ChoiceAddressActivity under request 4. Pressing btn_change
 * validates the form, stores its values in fields and asks the server to send a code to the
 * entered phone. Once the code is sent, a dialog collects it and submitChange posts everything
 * together. If the server accepts, session data, the IM login and MapService are torn down on an
 * io thread, and LoginVisitorActivity starts with the task cleared.
 */
package nlwl.com.ui.activity.changeuser;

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

import app.callback.CraneConfirmListener;

import io.rong.imkit.RongIM;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import nlwl.com.ui.R;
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
public class ChangeCraneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_shopName)
    public EditText edShopName;
    @BindView(R.id.ed_img)
    public EditText edImg;
    @BindView(R.id.iv_camare)
    public ImageView ivCamare;
    @BindView(R.id.ed_dunwei)
    public EditText edDunwei;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.btn_change)
    public Button btnChange;

    /**
     * Reused for every screen this activity launches; onClick and the permission callback
     * overwrite it before each start.
     */
    public Intent intent = null;
    /**
     * Read from the launching intent. It is sent as the key parameter and also passed to
     * ShopImgActivity.
     */
    public String sid = "";
    /**
     * Comma-separated list returned by ShopImgActivity. It stays empty until images are picked,
     * and sendVerifyCode refuses to proceed while it is empty.
     */
    public String shopImgs = "";
    //店铺名称
    public String shopName = "";
    //联系人
    public String contactName = "";
    //手机号码
    public String phone = "";
    //最大吨位
    public String maxLoad = "";
    //验证码
    public String verifyCode = null;
    /**
     * showVerifyDialog creates a new dialog on each call. sendVerifyCode checks whether the
     * current one is showing so that a resend does not stack a second dialog.
     */
    public Dialog verifyDialog = null;
    //倒计时
    public CountDownButton countDownButton;
    /**
     * Read from the input again at submit time, unlike the values captured in sendVerifyCode.
     */
    public String phone2;
    public String phone3;
    public String describe;

    /**
     * Shared by both network calls. It is created lazily and cannot be cancelled, so the screen
     * stays blocked until a callback dismisses it.
     */
    public DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_crane);
        // Must come after setContentView so the binding can find the views in the inflated layout.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Fills the phone field from the launching intent. Without extras, phone and sid stay null
     * until sendVerifyCode overwrites phone.
     */
    public final void initData() {
        phone = getIntent().getStringExtra("phone");
        sid = getIntent().getStringExtra("sid");
        edPhone.setText(phone);
    }

    /**
     * Handles taps from the five views the binding registers. btn_change starts the flow with
     * sendVerifyCode(null), so the first request has no send button to attach a countdown to.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ed_img:
            case R.id.iv_camare:
                intent = new Intent(mActivity, ShopImgActivity.class);
                // Passes the current image list so ShopImgActivity receives what was already
                // picked.
                if (!TextUtils.isEmpty(shopImgs)) {
                    intent.putExtra("shopImgs", shopImgs);
                }
                intent.putExtra("sid", sid);
                startActivityForResult(intent, 1);
                break;
            case R.id.ed_address:
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one result per requested permission, here exactly one. A grant
                // opens the address picker under request 4; a denial shows a hint dialog whose
                // buttons are handled by CraneConfirmListener.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe((Consumer<Permission>) result -> {
                            if (result.granted) {
                                intent = new Intent(mActivity, ChoiceAddressActivity.class);
                                startActivityForResult(intent, 4);
                            } else {
                                if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                            "确定", "取消", new CraneConfirmListener(ChangeCraneActivity.this));
                                }
                            }
                        });
                break;
            case R.id.btn_change:
                sendVerifyCode(null);
                break;
        }
    }

    /**
     * Results are matched only by request code. A null data intent leaves the previous values
     * untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && requestCode == 1) {
            if (data != null) {
                shopImgs = data.getStringExtra("shopImgs");
                // The count shown is the number of comma-separated entries; for example,
                // "a.jpg,b.jpg,c.jpg" gives 3.
                String[] split = shopImgs.split(",");
                edImg.setText("已上传" + split.length + "张图片");
            }
        }
        if (requestCode == 4 && requestCode == 4) {
            if (data != null) {
                // address, locationX and locationY are all required by sendVerifyCode. The picker
                // result is therefore the only way to satisfy the address check.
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
     * Posts the change together with the code the user typed. Shop name, contact, phone and
     * tonnage come from the fields captured during the last sendVerifyCode, so edits made to those
     * inputs after requesting the code are not sent. Description and the extra phones are read
     * from the inputs at this point.
     */
    public final void submitChange(String verifyCode) {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Type and source are fixed for this form, while the remaining parameters carry the
        // captured user values.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_CHANGE)
                .addParams_2("code", verifyCode)
                .addParams_2("key", sid)
                .addParams_2("type", "7")
                .addParams_2("name", shopName)
                .addParams_2("contacts", contactName)
                .addParams_2("mobile", phone)
                .addParams_2("tonne", maxLoad)
                .addParams_2("source", "1")
                .addParams_2("images", shopImgs)
                .addParams_2("locationX", locationX)
                .addParams_2("locationY", locationY)
                .addParams_2("address", address);
        describe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describe)) {
            builder.addParams_2("desc", describe);
        }
        phone2 = edPhone2.getText().toString();
        // Extra numbers are sent only if they have at least seven characters. Shorter input is
        // dropped without a message; for example, "123456" is omitted.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            builder.addParams_2("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            builder.addParams_2("mobile3", phone3);
        }
        builder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and connection failures get specific toasts, and any other exception
                // shows its message before the loading dialog closes.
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
                // Code 0 means the change was accepted, and the user is then logged out.
                if (response.getCode() == 0) {
                    //------------------注销------------------
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                            SharedPreferencesUtils.getInstances(mActivity).clear();
                            RongIM.getInstance().logout();
                            new LinkedHashSet<>();
                            // MapService is stopped only if the check by its class name finds it
                            // running.
                            if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
                                mActivity.stopService(new Intent(mActivity, MapService.class));
                            }
                            ActivityControl.exitTwo();
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                            intent.putExtra("exit", true);
                            intent.putExtra("type", 10);
                            // NEW_TASK combined with CLEAR_TASK removes the existing activities in
                            // the task, so back cannot return here. The exit and type extras are
                            // there for LoginVisitorActivity to read.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onNext(Integer value) {}

                        @Override
                        public void onError(Throwable throwable) {}

                        @Override
                        public void onSubscribe(Disposable disposable) {}
                    });
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }
        });
    }

    /**
     * Builds and shows a dialog that cannot be cancelled, for entering the code. The countdown
     * starts on the dialog's send button right away because a code was just sent. The dialog
     * displays the phone captured in sendVerifyCode.
     */
    public final void showVerifyDialog() {
        if (countDownButton == null) {
            countDownButton = new CountDownButton();
        }
        View contentView = View.inflate(mActivity, R.layout.dialog_verify_code, null);
        ImageView cancel = contentView.findViewById(R.id.iv_cacel);
        Button dialogConfirm = contentView.findViewById(R.id.btn_confirm);
        final Button sendCode = contentView.findViewById(R.id.btn_send_code);
        EditText loginPhone = contentView.findViewById(R.id.ed_phone);
        final EditText edCode = contentView.findViewById(R.id.ed_verify);

        verifyDialog = new Dialog(mActivity, R.style.MyDialog);
        verifyDialog.setContentView(contentView);
        verifyDialog.setCancelable(false);
        verifyDialog.show();

        countDownButton.init(mActivity, sendCode);
        countDownButton.start();

        loginPhone.setText(phone);

        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend runs the full form validation again. On success it restarts the
                // countdown on this button and leaves the visible dialog in place.
                sendVerifyCode(sendCode);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves verifyDialog set. The next successful send sees that it is not
                // showing and builds a new dialog.
                verifyDialog.dismiss();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode = edCode.getText().toString();
                // Only the length is checked, with a minimum of four characters: "123" is refused,
                // while "12345" goes to the server.
                if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 4) {
                    ToastUtils.showToastLong(mActivity, "请输入发送的四位数验证码!");
                    return;
                }
                submitChange(verifyCode);
            }
        });
    }

    /**
     * Validates the form, captures its values, then asks the server to send a code to phone.
     * sendButton is the dialog's resend button, or null on the first request from btn_change.
     */
    public final void sendVerifyCode(Button sendButton) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        // These four values are the ones submitChange sends later, so this is the point where they
        // are fixed.
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        maxLoad = edDunwei.getText().toString();
        // The checks run in order: contact, phone, shop name, images, tonnage, address. The first
        // failure shows its toast and returns, so each tap shows at most one message.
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
        if (TextUtils.isEmpty(maxLoad)) {
            ToastUtils.showToastLong(mActivity, "请输入最大起吊吨位");
            return;
        } else {
            int tnn;
            // Tonnage must parse as an int, so "12.5" or "abc" is rejected. A parsed value above
            // 1000 is refused: "1000" passes and "1001" does not.
            try {
                tnn = Integer.parseInt(maxLoad);
            } catch (NumberFormatException e) {
                ToastUtils.showToastLong(mActivity, "请输入正确最大起吊吨位");
                return;
            }
            if (tnn > 1000) {
                ToastUtils.showToastLong(mActivity, "输入的吨位不能超过1000");
                return;
            }
        }
        // All three values must be non-empty, and they come only from the address picker result.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpRsaUtils
                .post()
                .url(IP.LOGIN_VCODE2)
                .addParams("mobile", phone)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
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
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "验证码已发送");
                            // The countdown restarts here only on resends, where a button is
                            // passed in. On the first request, the dialog created below starts its
                            // own countdown.
                            if (sendButton != null && countDownButton != null) {
                                countDownButton.init(mActivity, sendButton);
                                countDownButton.start();
                            }
                            // A new dialog is shown unless one is already visible, so a resend
                            // from inside the dialog keeps it.
                            if (verifyDialog == null || !verifyDialog.isShowing()) {
                                showVerifyDialog();
                            }
                        } else {
                            // On a nonzero code, the server message, if any, is shown and no
                            // dialog opens.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            }
                        }
                    }
                });

    }
}
