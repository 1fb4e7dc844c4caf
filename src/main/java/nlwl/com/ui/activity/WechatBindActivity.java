/*
 * Binds a WeChat openid from the launching intent to a phone account, either by a typed phone
 * number and SMS code or by a one-key token from the phone-number auth SDK. The SDK is set up
 * shortly after creation; its success callback posts the token to the one-key bind endpoint, and
 * its failure callback leaves for a visitor screen. Both bind paths send the same location,
 * openid, sourceType and tourist fields and route the server's response code the same way. On
 * success, saveUserInfo stores the profile in shared preferences and opens the home screen for the
 * account type.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.UserLoginModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.CountDownButton;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.OneKeyLoginManager;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.StatusBarUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.PostRsaFormBuilder;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;

/**
 * Shared state between the UI thread and network callbacks lives in public fields: phone and
 * verifyCode are read back inside the callbacks, loginModel keeps the last bind response, and one
 * loading dialog serves every request.
 */
public class WechatBindActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.ed_phone)
    public EditText edPhone;

    @BindView(R.id.tv_phone)
    public ImageView tvPhone;

    @BindView(R.id.bt_vcode)
    public Button btnVcode;

    @BindView(R.id.ed_code)
    public EditText edCode;

    @BindView(R.id.tv_code)
    public ImageView tvCode;

    @BindView(R.id.btn_bind)
    public Button btnBind;

    // 记录电话号
    public String phone = "";

    // 记录验证码
    public String verifyCode = "";

    //登录接口返回json对象类
    public UserLoginModel loginModel;

    //一键登录
    public PhoneNumberAuthHelper authHelper;

    //验证码发送倒计时
    public CountDownButton countDownButton;
    /**
     * The WeChat openid from the intent extra "openid"; it is sent on every bind request and
     * passed on to registration when the server says the number is unregistered.
     */
    public String openId;
    /**
     * Read from the boolean extra "sourceType" (false if absent); when true, each bind request
     * carries sourceType=1.
     */
    public boolean sourceType;
    /**
     * Created lazily by whichever request runs first and then reused, so its label stays the text
     * given at that first creation.
     */
    public DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_bind);
        // Click handling is wired through findViewById before ButterKnife.bind runs, so these
        // three views route to onClick independently of the injected fields.
        for (int id : new int[] {R.id.btn_bind, R.id.bt_vcode, R.id.ib_back}) {
            findViewById(id).setOnClickListener(this);
        }
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        countDownButton = new CountDownButton();
        // Both extras are read once here; later bind requests reuse these values even if the
        // activity gets a new intent.
        openId = getIntent().getStringExtra("openid");
        sourceType = getIntent().getBooleanExtra("sourceType",false);
        // 设置手机号格式 xxx xxxx xxxx
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Reformats the phone field into the 3-4-4 grouping "xxx xxxx xxxx" on each edit and
            // repairs the cursor position; an empty field is left alone.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence == null || charSequence.length() == 0) return;

                // The loop rebuilds the text, dropping any space that is not at index 3 or 8.
                // Whenever the rebuilt text reaches length 4 or 9 with a digit at its end, a space
                // is inserted before that digit. Example: typing "1381" gives "138 1".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(charSequence.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText re-enters this watcher, but the second pass rebuilds an identical
                // string, so this equality check stops the recursion.
                if (!sb.toString().equals(charSequence.toString())) {
                    // Cursor fix, traced with two edits. First, typing the 4th digit into "138":
                    // start=3, before=0, the rebuilt text is "138 1", index 3 is a space, so index
                    // goes from 4 to 5, which is the end. Second, deleting the space in "138 1":
                    // start=3, before=1, the text is rebuilt back to "138 1", so index goes from 4
                    // to 3 and the cursor lands before the space.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    edPhone.setText(sb.toString());
                    // Clamped so the selection never passes the end of the rebuilt text.
                    edPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Thirteen characters is a full 11-digit number plus its two spaces, so the
                // keyboard is hidden once the number is complete.
                if (edPhone.getText().length() >= 13) {
                    closeKeybord(edPhone, mActivity);
                }
            }
        });
        // 输入满4位验证码后收起键盘
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyboard is hidden once at least four code characters are entered.
                if (edCode.getText().length() >= 4) {
                    closeKeybord(edPhone, mActivity);
                }
            }
        });

        // Posts the one-key SDK setup with path 1 to the main thread's queue instead of running it
        // inside onCreate.
        new Handler().postAtTime(() -> initOneKeyLogin(1), 200L);



    }

    @Override
    public void onClick(View view) {
        // Three buttons are handled: the bind button submits the phone and SMS code, the code
        // button requests an SMS, and back tears down the auth page.
        switch (view.getId()) {
            case R.id.btn_bind:
                //验证码绑定
                submitPhoneBind();
                break;
            case R.id.bt_vcode:
                //发送短信
                sendVerifyCode();
                break;
            case R.id.ib_back:
                // On back, the auth page is closed and the helper dropped, then the SDK is
                // initialised again with path 0, which reassigns authHelper, before the activity
                // finishes.
                authHelper.quitLoginPage();//关闭授权页面
                authHelper = null;
                initOneKeyLogin(0);
                finish();
                break;
        }
    }


    public final void sendVerifyCode() {
        // Spaces added by the formatter are stripped, so the validator and the server see plain
        // digits, for example "138 1234 5678" becomes "13812345678".
        phone = edPhone.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(WechatBindActivity.this, "请输入正确手机号码");
            return;
        }
        if (!NetUtils.isConnected(WechatBindActivity.this)) {
            ToastUtils.showToastLong(WechatBindActivity.this, "网络不可用");
            return;
        } else {
            // The shared dialog is made non-cancelable only when this method creates it first; if
            // it already exists, it is simply shown again.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity, "发送中");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            // The SMS request sends the mobile and platform, plus the province and city read from
            // preferences, with an empty string when either is blank.
            OkHttpRsaUtils.post()
                    .url(IP.LOGIN_VCODE2)
                    .addParams("mobile", phone)
                    .addParams("platformType", "android")
                    .addParams("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                    .addParams("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                    .build()
                    .execute(new ResultRsaCallBack<MsgModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure, the toast depends on the exception: a timeout, a
                            // connection failure, or the raw exception message.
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
                        public void onResponse(MsgModel msgModel, int id) {
                            loadingDialog.dismiss();
                            // Code 0 starts the resend countdown on the code button. Code 2 offers
                            // registration. Any other code shows the server message, or nothing if
                            // that message is empty.
                            if (msgModel.getCode() == 0) {
                                ToastUtils.showToastShort(mActivity, "验证码发送成功");
                                countDownButton.init(mActivity,btnVcode);
                                countDownButton.start();
                            } else if (msgModel.getCode() == 2) {
                                DialogHintUtils.showAlert(mActivity, "提示", "您的手机号还未注册，请先注册", "去注册", "放弃", new ConfirmDialogListener() {
                                    @Override
                                    public void Yes() {

                                        Intent intent = new Intent(mActivity, RoleChoicesOneActivity.class);
                                        // The phone and registration method are forwarded only
                                        // when the stripped number has exactly 11 characters;
                                        // otherwise registration opens with no extras.
                                        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                                            intent.putExtra("phone", phone);
                                            intent.putExtra("registMethod", "微信注册");
                                        }
                                        WechatBindActivity.this.startActivity(intent);

                                    }

                                    @Override
                                    public void No() {

                                    }
                                });
                            } else {
                                if (!TextUtils.isEmpty(msgModel.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, msgModel.getMsg());
                                }
                            }
                        }
                    });
        }

    }

    public final void submitPhoneBind() {
        // The fields are re-read and stored in the shared phone and verifyCode fields at submit
        // time, so the callbacks below see the values that were actually sent.
        phone = edPhone.getText().toString().replace(" ", "");
        verifyCode = edCode.getText().toString();
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入正确手机号码");
            return;
        }
        // Only emptiness is checked for the code; its length and content are left to the server.
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToastLong(mActivity, "验证码不能为空");
            return;
        }
        // This request's dialog is created without setCancelable(false), but if the SMS request
        // already created the shared dialog, that one, with its cancel setting and label, is
        // reused.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "登录中");
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostRsaFormBuilder builder = OkHttpRsaUtils.post()
                .url(IP.WECHAT_BIND)
                .addParams("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("openid", openId)
                .addParams("platformType", "android")
                .addParams("mobile", phone)
                .addParams("code", verifyCode);
        // The cached "uuid" becomes touristId only when non-empty, and location is sent only when
        // the app holds a non-empty value; sourceType is added only when the launching intent set
        // it.
        String cacheUuid = CacheUtils.get(mActivity).getAsString("uuid");

        if (sourceType)
            builder.addParams("sourceType", "1");

        if (!TextUtils.isEmpty(cacheUuid)) {
            builder.addParams("touristId", cacheUuid);
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            builder.addParams("location", app.getLocation());
        }

        builder.build()
                .execute(new ResultRsaCallBack<UserLoginModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are reported to analytics with a 0 flag and a reason, then
                        // shown as a toast; the dialog is dismissed first.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        if (e instanceof SocketTimeoutException) {
                            UmengTrackUtils.loginBind(mActivity, 0, "网络连接超时");
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            UmengTrackUtils.loginBind(mActivity, 0, "网络连接失败");
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            UmengTrackUtils.loginBind(mActivity, 0, e.getMessage());
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(UserLoginModel userLoginModel, int id) {
                        // The response is kept in loginModel before branching, and saveUserInfo
                        // reads it from there on success.
                        loginModel = userLoginModel;
                        loadingDialog.dismiss();
                        // Outcomes by code: 2 opens registration with the phone, openid and method
                        // (when the number has 11 digits) and finishes this screen. Codes 3, 4 and
                        // 5 show fixed messages. Code 0 with non-null data logs success (flag 1)
                        // and saves the session. Anything else, including code 0 without data,
                        // shows the server message if there is one.
                        if (userLoginModel.getCode() == 2) {//未注册
                            UmengTrackUtils.loginBind(mActivity, 0, userLoginModel.getMsg());
                            Intent intent = new Intent(mActivity, RoleChoicesOneActivity.class);
                            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                                intent.putExtra("phone", phone);
                                intent.putExtra("openid", openId);
                                intent.putExtra("registMethod", "微信注册");
                            }
                            mActivity.startActivity(intent);
                            mActivity.finish();
                        } else if (userLoginModel.getCode() == 3) { //已绑定过微信号
                            UmengTrackUtils.loginBind(mActivity, 0, "该手机号已经绑定过微信登录!");
                            ToastUtils.showToastLong(mActivity, "该手机号已经绑定过微信登录!");
                        }else if (userLoginModel.getCode() == 4) { //与其他微信账号绑定
                            UmengTrackUtils.loginBind(mActivity, 0, "该手机号已绑定过其他的微信登录!");
                            ToastUtils.showToastLong(mActivity, "该手机号已绑定过其他的微信登录!");
                        }else if (userLoginModel.getCode() == 5) { //绑定失败
                            UmengTrackUtils.loginBind(mActivity, 0, "微信登录绑定手机号失败，请重新绑定!");
                            ToastUtils.showToastLong(mActivity, "微信登录绑定手机号失败，请重新绑定!");
                        }else if (userLoginModel.getCode() == 0 && userLoginModel.getData() != null) {
                            UmengTrackUtils.loginBind(mActivity, 1, "");
                            // The dialog is already dismissed above, and saveUserInfo dismisses it
                            // again after starting the home screen.
                            saveUserInfo(loginModel);
                        } else {
                            // When the message is empty, nothing is shown or logged, and the user
                            // stays on this screen.
                            if (!TextUtils.isEmpty(userLoginModel.getMsg())) {
                                UmengTrackUtils.loginBind(mActivity, 0, userLoginModel.getMsg());
                                ToastUtils.showToastLong(mActivity, "" + userLoginModel.getMsg());
                            }
                        }
                    }
                });
    }
    /**
     * Binds using the one-key SDK token instead of a phone and code. It sends accessToken and
     * loginMethod=weChat in place of mobile and code, with the same optional fields and the same
     * response handling as submitPhoneBind.
     */
    public final void bindWithOneKeyToken(String jValue) {
        // showLoading ensures the shared dialog exists before any callback below calls dismiss on
        // it.
        showLoading("加载中......");
        PostRsaFormBuilder builder =OkHttpRsaUtils.post()
                .url(IP.WECHAT_PHONE_BIND)
                .addParams("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("openid", openId)
                .addParams("platformType", "android")
                .addParams("loginMethod", "weChat")
                .addParams("accessToken", jValue);
        String cacheUuid = CacheUtils.get(mActivity).getAsString("uuid");

        if (sourceType)
            builder.addParams("sourceType", "1");

        if (!TextUtils.isEmpty(cacheUuid)) {
            builder.addParams("touristId", cacheUuid);
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            builder.addParams("location", app.getLocation());
        }

        builder.build()
                .execute(new ResultRsaCallBack<UserLoginModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        if (e instanceof SocketTimeoutException) {
                            UmengTrackUtils.loginBind(mActivity, 0, "网络连接超时");
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            UmengTrackUtils.loginBind(mActivity, 0, "网络连接失败");
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            UmengTrackUtils.loginBind(mActivity, 0, e.getMessage());
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(UserLoginModel userLoginModel, int id) {
                        loginModel = userLoginModel;
                        loadingDialog.dismiss();
                        if (userLoginModel.getCode() == 2) {//未注册
                            UmengTrackUtils.loginBind(mActivity, 0, userLoginModel.getMsg());
                            Intent intent = new Intent(mActivity, RoleChoicesOneActivity.class);
                            // The shared phone field is only set by the manual paths, so after a
                            // pure one-key attempt it is still "" and registration opens without
                            // phone or openid extras.
                            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                                intent.putExtra("phone", phone);
                                intent.putExtra("openid", openId);
                                intent.putExtra("registMethod", "微信注册");
                            }
                            mActivity.startActivity(intent);
                            mActivity.finish();
                        } else if (userLoginModel.getCode() == 3) { //已绑定过微信号
                            UmengTrackUtils.loginBind(mActivity, 0, "该手机号已经绑定过微信登录!");
                            ToastUtils.showToastLong(mActivity, "该手机号已经绑定过微信登录!");
                        }else if (userLoginModel.getCode() == 4) { //与其他微信账号绑定
                            UmengTrackUtils.loginBind(mActivity, 0, "该手机号已绑定过其他的微信登录!");
                            ToastUtils.showToastLong(mActivity, "该手机号已绑定过其他的微信登录!");
                        }else if (userLoginModel.getCode() == 5) { //绑定失败
                            UmengTrackUtils.loginBind(mActivity, 0, "微信登录绑定手机号失败，请重新绑定!");
                            ToastUtils.showToastLong(mActivity, "微信登录绑定手机号失败，请重新绑定!");
                        }else if (userLoginModel.getCode() == 0 && userLoginModel.getData() != null) {
                            UmengTrackUtils.loginBind(mActivity, 1, "");
                            saveUserInfo(loginModel);
                        } else {
                            if (!TextUtils.isEmpty(userLoginModel.getMsg())) {
                                UmengTrackUtils.loginBind(mActivity, 0, userLoginModel.getMsg());
                                ToastUtils.showToastLong(mActivity, "" + userLoginModel.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Creates the auth helper through the OneKeyLoginManager singleton, passing path through
     * unchanged: 1 at startup, 0 when leaving via back. The listener below drives the one-key bind
     * flow.
     */
    public final void initOneKeyLogin(int path) {

        authHelper = OneKeyLoginManager.Companion.getINSTANCE().sdkInit(this,path,"YOUR_AUTH_SDK_SECRET", new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {

                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    String code = ret.getCode();
                    int i=-1;
                    // The SDK result code is mapped to a small case number: "600001" becomes 0,
                    // "600000" becomes 1, and anything else stays -1, which the second switch
                    // ignores.
                    switch (code){
                        case "600001":
                            i=0;
                            break;
                        case "600000":
                            i=1;
                            break;
                    }
                    switch (i){
                        case 0:
                            // Case 0 only builds a local string and takes no further action.
                            String info = "唤起授权页成功：" + s;
                            break;
                        case 1:
                            // Case 1 sends the returned token to the bind endpoint, then detaches
                            // the listener so later SDK results are not handled again. If parsing
                            // throws, the exception is only printed and the listener stays
                            // attached.
                            bindWithOneKeyToken(ret.getToken());
                            authHelper.setAuthListener(null);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // Every failure closes the auth page before choosing where to go; a JSON parse
                    // error skips the navigation but still reaches the listener reset below.
                    authHelper.quitLoginPage();

                    // Result "700000" leads to the visitor home screen. Any other failure code
                    // opens the visitor login with welcome=true. Both finish this activity.
                    if ("700000".equals(ret.getCode())) {

                        Intent intent = new Intent(mActivity, HomeVisitorActivity.class);
                        startActivity(intent);
                        mActivity.finish(); // 关闭当前页面
                    } else {
                        Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                        intent.putExtra("welcome", true);
                        startActivity(intent);
                        mActivity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the listener is detached even when the failure JSON
                // could not be parsed.
                authHelper.setAuthListener(null);
            }
        });

    }
    /**
     * Copies the logged-in user's profile into shared preferences, resets the app's role, status
     * and paging counters, logs a login event, and then opens one of seven home screens chosen by
     * the account type. Requires model.getData() to be non-null, which the callers check.
     */
    public final void saveUserInfo(UserLoginModel model) {
        SharedPreferencesUtils.getInstances(mActivity).putString("type", String.valueOf(model.getData().getType()));
        SharedPreferencesUtils.getInstances(mActivity).putString("userId", model.getData().get_id() + "");
        SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", model.getData().getFriendRelationId() + "");
        // sCarVip is only ever written as true here, when the permissions contain 1; if they do
        // not, any value already stored is left unchanged.
        if (model.getData().getPermissions() != null && model.getData().getPermissions().size() > 0 && model.getData().getPermissions().contains(1)) {
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("sCarVip", true);
        }
        // shopSwitch is true only when workStatus is 0; every other status stores false.
        if (model.getData().getWorkStatus() == 0) {
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
        }
        SharedPreferencesUtils.getInstances(mActivity).putString("key", model.getData().getKey());
        SharedPreferencesUtils.getInstances(mActivity).putString("phone", model.getData().getMobile());
        SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", model.getData().getCompanyId());
        SharedPreferencesUtils.getInstances(mActivity).putInt("approve", model.getData().getValidStatus());
        SharedPreferencesUtils.getInstances(mActivity).putInt("integral", model.getData().getIntegral());
        if (!TextUtils.isEmpty(model.getData().getNickName())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", model.getData().getNickName());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
        }
        // An empty ks is saved as the literal text "null", unlike nickname, headImg and token,
        // which fall back to an empty string.
        if (!TextUtils.isEmpty(model.getData().getKs())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", model.getData().getKs());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", "null");
        }
        SharedPreferencesUtils.getInstances(mActivity).putInt("signIn", model.getData().getSignin());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lv", model.getData().getCurrentLevel());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvSuffer", model.getData().getCurrentSuffer());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvUp", model.getData().getUpgradeSuffer());
        if (!TextUtils.isEmpty(model.getData().getHeadImg())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", model.getData().getHeadImg());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
        }
        if (!TextUtils.isEmpty(model.getData().getToken())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("token", model.getData().getToken());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
        }

        // These app-level counters are zeroed on every successful bind, before navigation.
        app.setRole(0);
        app.setStatus(0);
        app.setPageSize(0);
        app.setPageNo(0);
        app.setCount(0);

        //登录埋点
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Login", "click");

        // Types 1 to 7 each start their own home activity, dismiss the dialog and finish. For any
        // other type, no screen opens, the dialog stays up and this activity stays open.
        if (model.getData().getType() == 1) {
            Intent intent = new Intent(mActivity, HomeDriverActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (model.getData().getType() == 2) {
            Intent intent = new Intent(mActivity, HomePairtsActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (model.getData().getType() == 3) {
            Intent intent = new Intent(mActivity, HomeRepairActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (model.getData().getType() == 4) {
            Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (model.getData().getType() == 5) {
            Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (model.getData().getType() == 6) {
            Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (model.getData().getType() == 7) {
            Intent intent = new Intent(mActivity, HomeCraneActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        }
    }
    /**
     * Creates the shared dialog only if it is missing, so describe takes effect only on first
     * creation; afterwards, the existing dialog is shown with its original label.
     */
    public void showLoading(String describe) {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, describe);
        }
        loadingDialog.show();
    }
}
