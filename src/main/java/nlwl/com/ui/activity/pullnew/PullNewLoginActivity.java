/*
 * Runs a slide-up login screen with two sign-in paths, an SMS code sent to a typed phone number
 * and a WeChat authorization through ShareSDK, both gated by the agreement checkbox. The phone
 * field reformats itself into "3 4 4" groups, and each request strips the spaces out again before
 * use. Each network call goes through the RSA form builder and answers in a callback. Code 0 with
 * data goes to saveLoginInfo, and code 2 goes to registration or, for WeChat, to phone binding.
 * saveLoginInfo writes the session into shared preferences and opens the home screen for the
 * user's type with the task cleared. One loading dialog, the phone number and the last login model
 * are shared by all these paths.
 */
package nlwl.com.ui.activity.pullnew;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import listener.ConfirmDialogListener;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.PrivacyAgreementActivity;
import nlwl.com.ui.activity.RoleChoicesOneActivity;
import nlwl.com.ui.activity.WechatBindActivity;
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
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.PostRsaFormBuilder;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

/**
 * Handles its own clicks; the views are bound with ButterKnife in onCreate, so the bound fields
 * are null until that call has run.
 */
public class PullNewLoginActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.btn_close)
    public Button btnClose;
    @BindView(R.id.rl_01)
    public RelativeLayout rl01;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.btn_vcode)
    public Button btnVcode;
    @BindView(R.id.ed_code)
    public EditText edCode;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.iv_weixin)
    public ImageView ivWeixin;
    @BindView(R.id.tv_weixin)
    public TextView tvWeixin;
    @BindView(R.id.tv_receive)
    public TextView tvReceive;
    @BindView(R.id.tv_call)
    public TextView tvCall;
    @BindView(R.id.cb_arg)
    public CheckBox cbArg;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    /**
     * Holds the digits with the spaces removed. sendVerifyCode and loginWithCode each overwrite
     * it, and the registration branches in their callbacks read it later.
     */
    public String phoneNumber = "";  //电话号码
    public String verifyCode;

    /**
     * Created lazily by whichever path first needs it, with that path's text. Every later path
     * calls show() on the same instance instead of making one with its own text, so only the first
     * creator's text and settings apply.
     */
    public DialogLoading loadingDialog;
    public Platform wechatPlatform;
    /**
     * Created in onCreate but bound to btnVcode only after a code is sent successfully.
     */
    public CountDownButton countDownButton;
    /**
     * Last response from either login request; saveLoginInfo is called with it.
     */
    public UserLoginModel loginModel;   //登录信息

    @Override
    public void finish() {
        // Pairs with the slide_in_bottom transition in onCreate, so the screen slides back down
        // when it closes.
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_vcode:
                sendVerifyCode();
                break;
            case R.id.btn_login:
                //登录操作
                loginWithCode();
                break;
            case R.id.iv_weixin:
            case R.id.tv_weixin:

                // WeChat login needs the agreement box ticked, like the SMS path; startWechatLogin
                // checks it again after authorization.
                if (!cbArg.isChecked()) {
                    ToastUtils.showToastLong(mActivity, "请先阅读并同意用户协议和隐私协议");
                    return;
                }

                // The dialog stays up until the handler receives one of the three authorization
                // outcomes and dismisses it.
                if (null == loadingDialog) {
                    loadingDialog = new DialogLoading(mActivity, "登录中");
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);

                //判断是否授权
                if (wechatPlatform.isAuthValid()) {
                    // Clearing any saved authorization means each tap asks WeChat again, so an old
                    // openid is not reused silently.
                    wechatPlatform.removeAccount(true);   //移除授权
                }
                wechatPlatform.SSOSetting(false);

                // Each callback only posts a message (1 success, 2 error, 3 cancel) so that the
                // outcome is handled by the handler on the thread it was created on, the
                // activity's main thread.
                wechatPlatform.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        // The openid from the returned user map becomes msg.obj; the handler
                        // converts it to a String for startWechatLogin.
                        message.obj = hashMap.get("openid");
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        Message message = handler.obtainMessage(); //信息
                        message.what = 2;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                });

                // A second removal right before the request, after the listener is attached, so
                // the request starts without stored credentials.
                if (wechatPlatform.isAuthValid()) {
                    wechatPlatform.removeAccount(true);
                }
                // Starts the WeChat request; its result comes back only through the listener set
                // above.
                wechatPlatform.showUser(null);

                break;

            case R.id.tv_regist://注册
                // sourceType true is the same extra every registration jump from this screen
                // passes along.
                Intent i = new Intent(mActivity, RoleChoicesOneActivity.class);
                i.putExtra("sourceType", true);
                startActivity(i);
                break;

            case R.id.tv_user:
                //服务协议
                startActivity(new Intent(mActivity, PrivacyAgreementActivity.class)
                        .putExtra("url", "https://www.loginapp.example/agreement/UserAgreement.html")
                        .putExtra("title", "用户协议"));
                break;
            case R.id.tv_privacy:
                //隐私条款
                startActivity(new Intent(mActivity, PrivacyAgreementActivity.class)
                        .putExtra("url", "https://www.loginapp.example/agreement/PrivacyAgreement.html")
                        .putExtra("title", "隐私协议"));
                break;

            case R.id.tv_call:
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        // requestEach emits one Permission result for CALL_PHONE. The call starts
                        // only when it is granted; otherwise a toast asks the user to enable the
                        // permission.
                        new RxPermissions(mActivity)
                                .requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe((Consumer<Permission>) permission -> {
                                    if (permission.granted) {
                                        Intent intent1 = new Intent(Intent.ACTION_CALL,
                                                Uri.parse("tel:4000000000"));
                                        try {
                                            // Checks the permission again through ContextCompat
                                            // just before ACTION_CALL. If it is not held, the
                                            // method returns without dialing.
                                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                                                    != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            startActivity(intent1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                                    }
                                });
                    }

                    @Override
                    public void No() {
                    }
                });
                break;
            case R.id.tv_receive:
                //工作时间拨打电话
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        // Unlike tv_call, this branch asks for no permission here and hands the
                        // number to callPhone.
                        callPhone("4000000000");
                    }

                    @Override
                    public void No() {
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_login);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_in_bottom, 0);

        // Created once here. sendVerifyCode's success path calls init and start on it for each
        // sent code.
        countDownButton = new CountDownButton();


        //手机号输入框
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入框显示格式转换
                if (s == null || s.length() == 0) return;
                // Rebuilds the text with spaces only at indexes 3 and 8 and drops every other
                // space. Typing "1381" goes through "138" and then gets a space put before the
                // fourth digit, giving "138 1". A full number becomes "138 1234 5678".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // A space at index 3 or 8 is kept, because it already sits in a separator
                    // slot; spaces anywhere else are dropped.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the builder reaches length 4 or 9 with a digit in the last slot, a
                        // space is put before that digit, so the separator lands at index 3 or 8.
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText below fires this watcher again. The equality check stops that pass,
                // because reformatting "138 1" gives "138 1" back unchanged.
                if (!sb.toString().equals(s.toString())) {
                    // Moves the cursor past the added or removed separator. Typing the fourth
                    // digit gives start 3 and before 0, and sb has a space at index 3, so the
                    // index goes from 4 to 5, just after "138 1".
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
                    // The cursor position is clamped to the new length so setSelection never goes
                    // past the end of the text.
                    edPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Thirteen characters means eleven digits plus the two separators, so the number
                // is complete and the keyboard is hidden.
                if (edPhone.getText().length() >= 13) { //长度是11位加上两个空格
                    closeKeybord(edPhone, mActivity);
                }
            }
        });

        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once four characters are in the code field the keyboard is hidden; loginWithCode
                // also requires at least four.
                if (edCode.getText().length() >= 4) {
                    closeKeybord(edPhone, mActivity);
                }
            }
        });
        edCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The Go key on the code field starts the same login as the button. Returning
                // false leaves the editor's default handling in place.
                if (EditorInfo.IME_ACTION_GO == actionId) {
                    closeKeybord(edPhone, mActivity);
                    loginWithCode();
                }
                return false;
            }
        });

    }

    /**
     * 发送验证码
     */
    public final void sendVerifyCode() {
        // Separators added by the formatter are stripped, so the validator and server see only
        // digits.
        phoneNumber = (edPhone.getText().toString()).replace(" ", "");
        // Validation happens before the network check, so a bad number gives the "enter a correct
        // number" toast even when offline.
        if (!TextUtils.isEmpty(phoneNumber) && PhoneNumberUtils.isPhoneNumber(phoneNumber)) {

            if (!NetUtils.isConnected(this)) {
                ToastUtils.showToastLong(this, "网络不可用");
                return;
            }
            // setCancelable(false) is applied only when this method creates the dialog; a dialog
            // first made by a login path keeps that path's settings.
            if (null == loadingDialog) {
                loadingDialog = new DialogLoading(mActivity, "发送中");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }

            // Province and city come from shared preferences and are sent as empty strings when
            // missing, so the parameters are always present.
            OkHttpRsaUtils.post()
                    .url(IP.LOGIN_VCODE2)
                    .addParams("mobile", phoneNumber)
                    .addParams("platformType", "android")
                    .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity)  //省
                            .getString("province")) ? "" : SharedPreferencesUtils  //省
                            .getInstances(mActivity).getString("province"))
                    .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity)  //市
                            .getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity)  //市
                            .getString("city"))
                    .build().execute(new ResultRsaCallBack<MsgModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // Timeouts and refused connections get their own messages; any other error
                    // shows its raw message. The dialog is closed in every case.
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
                    // Code 0 means the SMS was sent: the countdown is attached to btnVcode and
                    // started only then, so a failed send leaves the button usable.
                    if (msgModel.getCode() == 0) {
                        ToastUtils.showToastShort(mActivity, "验证码发送成功");
                        countDownButton.init(mActivity, btnVcode);
                        countDownButton.start();
                    } else if (msgModel.getCode() == 2) {  //未注册成功
                        // Code 2 means the number has no account; the dialog offers to open
                        // registration.
                        DialogHintUtils.showAlert(mActivity,
                                "提示",
                                "您的手机号还未注册，请先注册",
                                "去注册",
                                "放弃",
                                new ConfirmDialogListener() {
                                    @Override
                                    public void Yes() {
                                        //去注册
                                        Intent intent = new Intent(mActivity, RoleChoicesOneActivity.class);
                                        // The number is passed to registration only when it is
                                        // exactly 11 characters; the phoneNumber read here is
                                        // whatever the field held at the time of the send.
                                        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                                            intent.putExtra("phone", phoneNumber);
                                        }
                                        intent.putExtra("sourceType", true);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void No() {

                                    }
                                });

                    } else {
                        // Any other code shows the server's message, or nothing when it is empty.
                        if (!TextUtils.isEmpty(msgModel.getMsg())) {
                            ToastUtils.showToastLong(mActivity, msgModel.getMsg());
                        }
                    }
                }
            });
        } else {
            ToastUtils.showToastLong(this, "请输入正确手机号码");
        }
    }


    /**
     * 登录操作
     */
    public final void loginWithCode() {

        //同意协议
        if (!cbArg.isChecked()) {
            // The agreement check comes before any field is read, so nothing is validated until
            // the box is ticked.
            ToastUtils.showToastLong(mActivity, "请先阅读并同意用户协议和隐私协议");
            return;
        }

        // The spaces are removed here as in sendVerifyCode; the code field is used as typed.
        phoneNumber = (edPhone.getText().toString()).replace(" ", "");
        verifyCode = edCode.getText().toString();

        if (!TextUtils.isEmpty(phoneNumber) && PhoneNumberUtils.isPhoneNumber(phoneNumber)) {
            // An empty code and a code under four characters get separate messages; longer codes
            // are not trimmed.
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showToastLong(mActivity, "验证码不能为空");
                return;
            } else if (verifyCode.length() < 4) {
                ToastUtils.showToastLong(mActivity, "验证码不足四位");
                return;
            } else {

                if (!NetUtils.isConnected(mActivity)) {
                    ToastUtils.showToastLong(mActivity, "网络不可用");
                    return;
                }

                // Shows the shared dialog; it is dismissed in both callbacks below.
                if (null == loadingDialog) {
                    loadingDialog = new DialogLoading(mActivity, "登录中");
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }

                // The request sends the cleaned number, the code, fixed app and source markers,
                // province and city (empty when unknown), and the IMEI and OAID from
                // UmengTrackUtils.
                PostRsaFormBuilder builder = OkHttpRsaUtils.post()
                        .url(IP.SMS_LOGIN2)
                        .addParams("mobile", phoneNumber)
                        .addParams("code", verifyCode)
                        .addParams("appVersions", "1")
                        .addParams("platformType", "android")
                        .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity)  //省
                                .getString("province")) ? "" : SharedPreferencesUtils  //省
                                .getInstances(mActivity).getString("province"))
                        .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity)  //市
                                .getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity)  //市
                                .getString("city"))
                        .addParams("sourceType", "1")
                        .addParams("source", "1")
                        .addParams("source", "1")
                        .addParams("imei", UmengTrackUtils.getImei(getThis()))
                        .addParams("oaid", UmengTrackUtils.getOAID(getThis()));
                //添加游客标识
                String uuid = CacheUtils.get(mActivity).getAsString("uuid");
                // The cached guest uuid is sent as touristId only when present, along with the
                // login request.
                if (!TextUtils.isEmpty(uuid))
                    builder.addParams("touristId", uuid);

                // A location is added only when the application object has a non-empty one.
                if (!TextUtils.isEmpty(app.getLocation()))
                    builder.addParams("location", app.getLocation());
                // The builder is built only after the optional parameters are added, so touristId
                // and location are part of the request.
                builder.build().execute(new ResultRsaCallBack<UserLoginModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(UserLoginModel msgModel, int id) {
                        // The response is stored before branching; the success branch passes this
                        // field on to saveLoginInfo.
                        loginModel = msgModel;
                        loadingDialog.dismiss();
                        // Code 2 sends an unregistered number to registration, with the number
                        // prefilled when it is 11 characters.
                        if (msgModel.getCode() == 2) {  //未注册成功,去注册页面
                            Intent intent = new Intent(mActivity, RoleChoicesOneActivity.class);
                            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                                intent.putExtra("phone", phoneNumber);
                            }
                            intent.putExtra("sourceType", true);
                            mActivity.startActivity(intent);

                        } else if (msgModel.getCode() == 0 && null != msgModel.getData()) {
                            //登录成功，保存信息
                            saveLoginInfo(loginModel);
                        } else {
                            // Code 0 without data falls through to here as well; the server's
                            // message is shown when it is not empty.
                            if (!TextUtils.isEmpty(msgModel.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                            }
                        }
                    }
                });

            }

        } else {
            ToastUtils.showToastLong(mActivity, "请输入正确手机号码");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 微信授权成功或者失败
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every outcome closes the "logging in" dialog first. The dialog exists by then,
            // because the WeChat click creates or shows it before the request starts.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Code 1 carries the openid in msg.obj; codes 2 and 3 only show an error or cancel
            // toast.
            switch (msg.what) {
                case 1:
                    //微信登录接口
                    startWechatLogin(msg.obj.toString());
                    break;
                case 2:
                    ToastUtils.showToastLong(mActivity, "登录错误");
                    break;
                case 3:
                    ToastUtils.showToastLong(mActivity, "取消登录");
                    break;
            }
        }
    };

    /**
     * 进行微信登录
     */
    public final void startWechatLogin(String openid) {

        // Checked again because the handler calls this directly; if the box was unticked
        // meanwhile, the openid is dropped.
        if (!cbArg.isChecked()) {
            ToastUtils.showToastLong(mActivity, "请先阅读并同意用户协议和隐私协议");
            return;
        }
        // The handler has just dismissed the dialog, so it is shown again for the server request.
        if (null == loadingDialog) {
            loadingDialog = new DialogLoading(mActivity, "登录中");
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Unlike the SMS login, this request sends no mobile, platformType, IMEI or OAID; the
        // openid identifies the user.
        PostRsaFormBuilder builder = OkHttpRsaUtils.post()
                .url(IP.WECHAT_LOGIN)
                .addParams("appVersions", "1")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity)  //省
                        .getString("province")) ? "" : SharedPreferencesUtils  //省
                        .getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity)  //市
                        .getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity)  //市
                        .getString("city"))
                .addParams("sourceType", "1")
                .addParams("openid", openid);
        //添加游客标识
        String uuid = CacheUtils.get(mActivity).getAsString("uuid");
        // Guest id and location are added under the same conditions as in loginWithCode.
        if (!TextUtils.isEmpty(uuid))
            builder.addParams("touristId", uuid);
        if (!TextUtils.isEmpty(app.getLocation()))
            builder.addParams("location", app.getLocation());
        builder.build().execute(new ResultRsaCallBack<UserLoginModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                loadingDialog.dismiss();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }

            @Override
            public void onResponse(UserLoginModel msgModel, int id) {
                loginModel = msgModel;
                loadingDialog.dismiss();
                // Code 2 means the WeChat account has no phone bound yet; the openid goes to the
                // binding screen so it can finish the login.
                if (msgModel.getCode() == 2) {  //去绑定手机号
                    Intent intent = new Intent(mActivity, WechatBindActivity.class);
                    intent.putExtra("openid", openid);
                    intent.putExtra("sourceType", true);
                    mActivity.startActivity(intent);
                } else if (msgModel.getCode() == 0 && null != msgModel.getData()) {
                    //登录成功，保存信息
                    saveLoginInfo(loginModel);
                } else {
                    // Other codes, and code 0 without data, only show the server's message when it
                    // is not empty.
                    if (!TextUtils.isEmpty(msgModel.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                    }
                }
            }
        });
    }

    //保存登录信息
    public final void saveLoginInfo(UserLoginModel loginI) {
        // Every value comes from loginI.getData(), so callers must pass a model whose data is
        // non-null, as both login callbacks check before calling.
        SharedPreferencesUtils.getInstances(mActivity).putString("type", String.valueOf(loginI.getData().getType()));
        SharedPreferencesUtils.getInstances(mActivity).putString("userId", "" + loginI.getData().get_id());
        SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", "" + loginI.getData().getFriendRelationId());

        // sCarVip is set to true only when the permission list contains 1; it is never written as
        // false here, so an earlier true value stays.
        if (loginI.getData().getPermissions() != null && loginI.getData().getPermissions().size() > 0) {
            if (loginI.getData().getPermissions().contains(1)) {
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("sCarVip", true);
            }
        }
        // A work status of 0 turns shopSwitch on; any other value turns it off.
        if (loginI.getData().getWorkStatus() == 0) {
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
        }
        // The server's key and mobile are stored as returned, with no empty check, unlike nickname
        // and headImg below.
        SharedPreferencesUtils.getInstances(mActivity).putString("key", loginI.getData().getKey());
        SharedPreferencesUtils.getInstances(mActivity).putString("phone", loginI.getData().getMobile());
        SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", loginI.getData().getCompanyId());
        SharedPreferencesUtils.getInstances(mActivity).putInt("approve", loginI.getData().getValidStatus());
        SharedPreferencesUtils.getInstances(mActivity).putInt("integral", loginI.getData().getIntegral());
        // An empty nickname is stored as "", so readers always find the key written.
        if (!TextUtils.isEmpty(loginI.getData().getNickName())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", loginI.getData().getNickName());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
        }
        // An empty ks is stored as the four-letter string "null", not as an empty string.
        if (!TextUtils.isEmpty(loginI.getData().getKs())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", loginI.getData().getKs());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", "null");
        }
        // Sign-in state and the level, current experience and upgrade experience values are stored
        // as returned.
        SharedPreferencesUtils.getInstances(mActivity).putInt("signIn", loginI.getData().getSignin());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lv", loginI.getData().getCurrentLevel());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvSuffer", loginI.getData().getCurrentSuffer());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvUp", loginI.getData().getUpgradeSuffer());
        if (!TextUtils.isEmpty(loginI.getData().getHeadImg())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", loginI.getData().getHeadImg());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
        }
        // The five badge counters start at 0 for the new session.
        app.setRole(0);
        app.setStatus(0);
        app.setPageSize(0);
        app.setPageNo(0);
        app.setCount(0);

        //埋点
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Login", "click");

        // Picks the home screen by user type 1 to 7. NEW_TASK with CLEAR_TASK removes the login
        // screens from the back stack. A type outside 1 to 7 saves the data but opens nothing and
        // leaves this screen open.
        if (loginI.getData().getType() == 1) {  //用户类型普通司机
            Intent intent = new Intent(mActivity, HomeDriverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (loginI.getData().getType() == 2) {//用户类型配件商
            Intent intent = new Intent(mActivity, HomePairtsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (loginI.getData().getType() == 3) {//用户类型维修厂
            Intent intent = new Intent(mActivity, HomeRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (loginI.getData().getType() == 4) {//用户类型轮胎店
            Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (loginI.getData().getType() == 5) {//用户类型审车
            Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (loginI.getData().getType() == 6) {//用户类型加油卡
            // Type 6 also stores subUserType 2 when the sub type is 2; other sub types write
            // nothing, so an earlier stored value stays.
            if (loginI.getData().getSubUserType() == 2) {
                SharedPreferencesUtils.getInstances(mActivity).putInt("subUserType", 2);
            }
            Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (loginI.getData().getType() == 7) {//用户类型吊车
            Intent intent = new Intent(mActivity, HomeCraneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

}
