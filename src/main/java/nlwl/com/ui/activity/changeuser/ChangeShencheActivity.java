/*
 * Collects a shop's new name, contact, phones, images, inspection scope and location, and sends
 * them in two requests. First a verification code is requested for the entered phone; then the
 * entered code is posted together with every field. Images come back from ShopImgActivity (request
 * 1) and the location from ChoiceAddressActivity (request 4) through onActivityResult; the scope
 * comes from a CarTypePopup. sendVerifyCode copies the name, contact and phone into fields that
 * submitChange reuses, and one loading dialog is shown before each request and dismissed on both
 * the response and error paths.
 */
package nlwl.com.ui.activity.changeuser;

import android.Manifest;
import android.app.Activity;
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

import app.callback.ShencheConfirmListener;
import app.dialog3.CarTypePopup;

import io.rong.imkit.RongIM;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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

/**
 * Screen for changing a vehicle-inspection (审车, type 5) shop's profile, opened from
 * RoleChoicesActivity with "phone" and "sid". The change button validates the form and requests an
 * SMS code; the code dialog submits the change, and a successful change logs the user out.
 */
public class ChangeShencheActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_porter_name)
    public EditText edName;
    @BindView(R.id.ed_porter_contact)
    public EditText edPhone;
    @BindView(R.id.ed_porter_contact2)
    public EditText edPhone2;
    @BindView(R.id.ed_porter_contact3)
    public EditText edPhone3;
    @BindView(R.id.ed_porter_store_name)
    public EditText edShopName;
    @BindView(R.id.ed_porter_store)
    public EditText edImg;
    @BindView(R.id.iv_camare)
    public ImageView ivCamare;
    @BindView(R.id.ed_porter_sc_stevedoring)
    public EditText edType;
    @BindView(R.id.ed_porter_address)
    public EditText edAddress;
    @BindView(R.id.ed_porter_briefintroduction)
    public EditText edDescribe;
    @BindView(R.id.btn_change)
    public Button btnChange;

    public Intent intent = null;
    public String sid = "";
    /**
     * A comma-separated image list returned by ShopImgActivity; it is passed back when the picker
     * is reopened and sent unchanged as images.
     */
    public String shopImgs = "";
    public String shopName = "";
    public String contactName = "";
    public String phone = "";
    //审车范围
    public String checkScopeId = "";
    public String checkScopeName = "";
    public CarTypePopup scopeDialog;
    /**
     * Holds the code from the latest confirm tap; the value actually submitted is passed to
     * submitChange directly.
     */
    public String verifyCode = null;
    public Dialog verifyDialog = null;
    /**
     * Created lazily by showVerifyDialog; until then sendVerifyCode cannot start a countdown.
     */
    public CountDownButton countDownButton;
    /**
     * Created lazily and shared by both requests and by showError.
     */
    public DialogLoading loadingDialog;

    /** The activity the permission hint's confirm opens the app settings from. */
    public static Activity getPermissionActivity(ChangeShencheActivity activity) {
        return activity.mActivity;
    }

    /** Confirm of the location-permission hint: opens this app's system settings. */
    public static void setVerifyCode(ChangeShencheActivity activity, Activity host) {
        activity.getAppDetailSettingIntent(host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_shenche);
        // Binding must follow setContentView, since ButterKnife looks the ids up in the layout
        // that was just set.
        ButterKnife.bind(this);
        ibBack.setOnClickListener(this);
        edImg.setOnClickListener(this);
        ivCamare.setOnClickListener(this);
        edType.setOnClickListener(this);
        edAddress.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        // The phone extra is only a starting value for the phone field; sid is sent as the key of
        // the change request and passed to ShopImgActivity.
        phone = getIntent().getStringExtra("phone");
        sid = getIntent().getStringExtra("sid");
        edPhone.setText(phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ed_porter_store:
            case R.id.iv_camare:
                // Both the image field and the camera icon open the same picker with request code
                // 1.
                intent = new Intent(mActivity, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImgs)) {
                    intent.putExtra("shopImgs", shopImgs);
                }
                intent.putExtra("sid", sid);
                startActivityForResult(intent, 1);
                break;
            case R.id.ed_porter_sc_stevedoring:
                // A new popup is built on each tap with the current checkScopeId; both cancel and
                // confirm drop the reference afterwards.
                scopeDialog = new CarTypePopup(mActivity, checkScopeId);
                scopeDialog.setOnClickListener(new CarTypePopup.CarTypeListener() {
                    @Override
                    public void cancel() {
                        scopeDialog = null;
                    }

                    @Override
                    public void confirm(String texts, String carTypeId) {
                        // checkScopeId is replaced on every confirm, even when the returned text
                        // is empty and the field keeps its old text.
                        checkScopeName = texts;
                        checkScopeId = carTypeId;
                        if (!TextUtils.isEmpty(checkScopeName)) {
                            edType.setText(checkScopeName);
                        }
                        scopeDialog = null;
                    }
                });
                scopeDialog.show();
                break;
            case R.id.ed_porter_address:
                // The RxPermissions helper is created once and reused on later taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe((Consumer<Permission>) result -> {
                            if (result.granted) {
                                intent = new Intent(mActivity, ChoiceAddressActivity.class);
                                startActivityForResult(intent, 4);
                            } else if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // A refusal only shows this hint; the address picker is not
                                // opened.
                                DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                        "确定", "取消", new ShencheConfirmListener(ChangeShencheActivity.this));
                            }
                        });
                break;
            case R.id.btn_change:
                // Passing null means no countdown starts here; the countdown begins when the
                // verify dialog opens.
                sendVerifyCode(null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no data comes back, the earlier images and location are kept.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            shopImgs = data.getStringExtra("shopImgs");
            // The count is the number of comma-separated entries, so a.jpg,b.jpg gives 已上传2张图片.
            edImg.setText("已上传" + shopImgs.split(",").length + "张图片");
        }
        if (requestCode == 4) {
            // The address and coordinates go into the fields that sendVerifyCode checks later; the
            // text field changes only for a non-empty address.
            address = data.getStringExtra("address");
            locationX = data.getStringExtra("locationX");
            locationY = data.getStringExtra("locationY");
            if (!TextUtils.isEmpty(address)) {
                edAddress.setText(address);
            }
        }
    }

    //发送验证码
    public final void sendVerifyCode(Button sendButton) {
        // Connectivity is checked before the form, so while offline no field is read or validated.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        // The shop name, contact and phone are captured here and not at submit time, while the
        // description and extra phones are read only when submitChange runs.
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // contact, phone format, shop name, images, scope, then address.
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
        if (TextUtils.isEmpty(checkScopeId)) {
            ToastUtils.showToastLong(mActivity, "请选择审车范围");
            return;
        }
        // An address pick must have returned both coordinates and an address text.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        // Province and city are read from stored preferences and sent as empty strings when
        // absent.
        String province = SharedPreferencesUtils.getInstances(mActivity).getString("province");
        String city = SharedPreferencesUtils.getInstances(mActivity).getString("city");
        OkHttpRsaUtils.post()
                .url(IP.LOGIN_VCODE2)
                .addParams("mobile", phone)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(province) ? "" : province)
                .addParams("city", TextUtils.isEmpty(city) ? "" : city)
                .build()
                .execute(new ResultRsaCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showError(e);
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // The loading dialog is dismissed before any branch, so it also closes
                        // when the server rejects the request.
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "验证码已发送");
                            // A countdown starts here only for a resend from the dialog, where
                            // sendButton is the dialog's send button.
                            if (sendButton != null && countDownButton != null) {
                                countDownButton.init(mActivity, sendButton);
                                countDownButton.start();
                            }
                            // On a resend the dialog is already showing, so no second dialog is
                            // created.
                            if (verifyDialog == null || !verifyDialog.isShowing()) {
                                showVerifyDialog();
                            }
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the code dialog, shows the entered phone in it, and wires resend to sendVerifyCode
     * with the dialog's own button so the countdown restarts there.
     */
    public final void showVerifyDialog() {
        if (countDownButton == null) {
            countDownButton = new CountDownButton();
        }
        // A new view and dialog are built on every call, and verifyDialog always points to the
        // latest one.
        View contentView = View.inflate(mActivity, R.layout.dialog_verify_code, null);
        ImageView cancel = contentView.findViewById(R.id.iv_cacel);
        Button dialogConfirm = contentView.findViewById(R.id.btn_confirm);
        final Button sendCode = contentView.findViewById(R.id.btn_send_code);
        EditText loginPhone = contentView.findViewById(R.id.ed_phone);
        final EditText edCode = contentView.findViewById(R.id.ed_verify);
        verifyDialog = new Dialog(mActivity, R.style.MyDialog);
        verifyDialog.setContentView(contentView);
        // Back presses and outside taps do not close the dialog; only the close icon dismisses it.
        verifyDialog.setCancelable(false);
        verifyDialog.show();
        // The send button starts counting down at once, since a code was just sent.
        countDownButton.init(mActivity, sendCode);
        countDownButton.start();
        loginPhone.setText(phone);
        sendCode.setOnClickListener(v -> sendVerifyCode(sendCode));
        cancel.setOnClickListener(v -> verifyDialog.dismiss());
        dialogConfirm.setOnClickListener(v -> {
            verifyCode = edCode.getText().toString();
            // Only codes shorter than four characters are refused here: 123 is rejected, while
            // 1234 or 12345 go to the server.
            if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 4) {
                ToastUtils.showToastLong(mActivity, "请输入发送的四位数验证码!");
                return;
            }
            submitChange(verifyCode);
        });
    }

    /**
     * Posts the change with the captured form values and the entered code; the callback handles
     * the outcome and dismisses the loading dialog.
     */
    public final void submitChange(String code) {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        // The base fields carry the values captured by sendVerifyCode and the location from the
        // address pick.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_CHANGE)
                .addParams_2("code", code)
                .addParams_2("key", sid)
                .addParams_2("type", "5")
                .addParams_2("name", shopName)
                .addParams_2("checkScopeId", checkScopeId)
                .addParams_2("checkScopeName", checkScopeName)
                .addParams_2("contacts", contactName)
                .addParams_2("mobile", phone)
                .addParams_2("source", "1")
                .addParams_2("images", shopImgs)
                .addParams_2("locationX", locationX)
                .addParams_2("locationY", locationY)
                .addParams_2("address", address);
        String describe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describe)) {
            builder.addParams_2("desc", describe);
        }
        String phone2 = edPhone2.getText().toString();
        // An extra phone is sent only with at least seven characters: 1234567 is sent, 123456 is
        // dropped without a message.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            builder.addParams_2("mobile2", phone2);
        }
        String phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            builder.addParams_2("mobile3", phone3);
        }
        builder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError(e);
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                // A successful change ends the session instead of returning to the previous
                // screen.
                if (response.getCode() == 0) {
                    logout();
                } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }
        });
    }

    /** Ends the session after an accepted change and reopens the login screen. */
    public final void logout() {
        // The clean-up runs on an io thread and the navigation on the main thread; the login
        // screen opens only after every step completes, because onError does nothing.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // All stored preferences are cleared first, the login key read elsewhere among
                // them.
                SharedPreferencesUtils.getInstances(mActivity).clear();
                RongIM.getInstance().logout();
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
                // NEW_TASK together with CLEAR_TASK removes every existing activity of the task,
                // so the login screen becomes its only one.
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
    }

    /**
     * Shared by both requests: the stack trace is printed, timeouts and refused connections get
     * fixed messages, any other failure shows the exception message, and the loading dialog is
     * closed last.
     */
    public final void showError(Exception e) {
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
}
