/*
 * Runs the sign-in screen: phone and SMS-code login, WeChat login, and routing to registration,
 * then stores the returned profile and opens the home screen that matches the user's type. For an
 * SMS code, btn_vcode validates the phone number and the agreement box, then opens a web
 * verification dialog whose result goes to sendVerifyCode; on success that starts the resend
 * countdown. btn_login or the keyboard GO action calls loginWithSms, which posts an RSA form
 * request. A reply with code 0 and data leads to fetchTouristUuid and then saveUserInfo, and code
 * 2 leads to registration. For WeChat, ShareSDK callbacks post messages to handler, which passes
 * the openid to wechatLogin. Several methods share the phone, loadingDialog and userLoginModel
 * fields, so the order in which they are written matters.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import nlwl.com.ui.R;

import io.reactivex.functions.Consumer;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.dialog3.AgreementDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import nlwl.com.ui.activity.niuDev.activity.ServiceIpActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.UserLoginModel;
import nlwl.com.ui.model.WebVerifyModel;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.AgreementManager;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.CountDownButton;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.DialogWebViewUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LoginActivityActiveUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UploadErrorUtils;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.PostRsaFormBuilder;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;


import listener.ConfirmDialogListener;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.jakewharton.rxbinding3.view.RxView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zhy.http.okhttp.OkHttpUtils;
/**
 * One onClick switch dispatches taps by view id, and the activity relies on members inherited from
 * BaseActivity such as mActivity, app, closeKeybord, callPhone and getThis.
 */
public class LoginVisitorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The edt_N TextViews and ll_N rows form the test-account panel, and numbering jumps from 7 to
     * 12. In onClick a tap on a row or on its TextView selects the same account.
     */
    @BindView(R.id.edt_1)
    public TextView edt_1;
    @BindView(R.id.edt_2)
    public TextView edt_2;
    @BindView(R.id.edt_3)
    public TextView edt_3;
    @BindView(R.id.edt_4)
    public TextView edt_4;
    @BindView(R.id.edt_5)
    public TextView edt_5;
    @BindView(R.id.edt_6)
    public TextView edt_6;
    @BindView(R.id.edt_7)
    public TextView edt_7;
    @BindView(R.id.edt_12)
    public TextView edt_12;
    @BindView(R.id.edt_13)
    public TextView edt_13;
    @BindView(R.id.edt_14)
    public TextView edt_14;
    /**
     * Container for the test-account rows; onCreate sets it to GONE, so the row cases in onClick
     * only fire if something makes it visible again.
     */
    @BindView(R.id.ll_test)
    public LinearLayout ll_test;
    @BindView(R.id.ll_1)
    public LinearLayout ll_1;
    @BindView(R.id.ll_2)
    public LinearLayout ll_2;
    @BindView(R.id.ll_3)
    public LinearLayout ll_3;
    @BindView(R.id.ll_4)
    public LinearLayout ll_4;
    @BindView(R.id.ll_5)
    public LinearLayout ll_5;
    @BindView(R.id.ll_6)
    public LinearLayout ll_6;
    @BindView(R.id.ll_7)
    public LinearLayout ll_7;
    @BindView(R.id.ll_12)
    public LinearLayout ll_12;
    @BindView(R.id.ll_13)
    public LinearLayout ll_13;
    @BindView(R.id.ll_14)
    public LinearLayout ll_14;
    @BindView(R.id.btn_vcode)
    public Button btnVcode;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_wechat)
    public ImageView iv_wechat;

    /**
     * Spaces are stripped before storing it. btn_vcode and loginWithSms write it, and
     * sendVerifyCode and the registration intents read it, so sendVerifyCode uses the number
     * captured at the last button tap, not the live text.
     */
    public String phone = "";//用户登录手机号
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.tv_call)
    public TextView tvCall;
    @BindView(R.id.tv_set)
    public TextView tv_set;

    @BindView(R.id.btn_login)
    public Button btnLogin;

    /**
     * Read from the "welcome" extra; when true, closing or pressing back also opens the visitor
     * home with a cleared task.
     */
    public boolean fromWelcome = false;
    /**
     * Raw text of edCode captured at each loginWithSms call; only its emptiness and length are
     * checked before it is sent.
     */
    public String verifyCode;
    @BindView(R.id.cb_arg)
    public CheckBox cbArg;
    @BindView(R.id.ed_code)
    public EditText edCode;
    /**
     * Created once in onCreate. It is bound to btnVcode and started only after a successful send,
     * and cancelled in onDestroy so the countdown stops with the screen.
     */
    public CountDownButton countDownButton;
    /**
     * Shared by loginWithSms, which always replaces it, and sendVerifyCode, which creates one only
     * if the field is null and otherwise reshows whatever dialog is already there.
     */
    public DialogLoading loadingDialog;
    /**
     * Created on the first WeChat attempt and reused afterward. It is dismissed by the platform
     * error or cancel callbacks, or by wechatLogin's callbacks after a successful authorization.
     */
    public DialogLoading wechatLoadingDialog;
    /**
     * Holds the session-expired dialog so onCreate builds a new one only when the field is null or
     * the previous one is no longer showing.
     */
    public Dialog exitDialog;

    /**
     * Set on each WeChat tap to the platform returned by ShareSDK for Wechat.NAME, with this
     * activity's listener attached.
     */
    public Platform wechatPlatform;//微信相关

    /**
     * Last parsed login reply from either SMS or WeChat login; saveUserInfo receives it after a
     * code-0 reply carrying data.
     */
    public UserLoginModel userLoginModel;

    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;

    /**
     * 调用这个Activity的方法，统一入口
     */
    public static void launchFromContext(Context context) {
        Intent intent = new Intent(context, LoginVisitorActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the fragment's host activity as the Intent context, so the fragment must be attached.
     * Neither launcher adds the "welcome" or "exit" extras, so fromWelcome stays false on these
     * paths.
     */
    public static void launchFromFragment(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), LoginVisitorActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Taps on the WeChat icon go through RxBinding with throttleFirst, which passes the first
        // tap and drops any others within the next two seconds. For example, taps at 0 s, 1 s and
        // 2.5 s reach onClick at 0 s and 2.5 s only.
        RxView.clicks(iv_wechat).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onClick(iv_wechat);
            }
        });

        // Flags the login screen as active; onDestroy clears the flag again.
        LoginActivityActiveUtils.setIsActive(true);

        ll_test.setVisibility(View.GONE);
        // On KitKat and later the status and navigation bars are tinted with colorPrimary; on
        // Lollipop and later the translucent flags are cleared again and the status bar is made
        // transparent, with content laid out behind it and dark status icons requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager systemBarTintManager = new SystemBarTintManager(this);
            systemBarTintManager.setStatusBarTintEnabled(true);
            systemBarTintManager.setNavigationBarTintEnabled(true);
            systemBarTintManager.setStatusBarTintResource(R.color.colorPrimary);
            systemBarTintManager.setNavigationBarTintResource(R.color.colorPrimary);
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // A missing extra defaults to false, so back and close behave as a plain finish.
        fromWelcome = getIntent().getBooleanExtra("welcome", false);

        countDownButton = new CountDownButton();

        // Reformats the phone box as 3-4-4 digits on every change and moves the cursor to match.
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or null text is left alone, which also lets the user clear the box without
                // reformatting.
                if (s == null || s.length()==0 ) return;

                //按 3-4-4 格式插入空格
                StringBuilder sb = new StringBuilder();
                // Spaces are dropped unless they sit at input index 3 or 8, where a correctly
                // placed separator already is. Whenever the builder reaches length 4 or 9 and its
                // last char is a digit, a space is inserted before that digit. For example,
                // "13812345678" becomes "138 1234 5678", 13 characters.
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (' ' == c) {
                                continue;
                            } else {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }

                // setText fires this watcher again, but the second pass rebuilds the same string,
                // so this equality check is what stops the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor starts one past the edit start. If the formatted text has a space
                    // at that position, typing steps over it and deleting steps back. Otherwise a
                    // single-char delete steps back one. For example, typing the fourth digit into
                    // "138" gives start 3 and a space at 3, so the cursor goes to 5, after the new
                    // digit.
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
                    // Clamped so the selection can never exceed the rewritten text length.
                    edPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Thirteen characters is eleven digits plus the two inserted spaces, so the
                // keyboard closes once a full number is typed.
                if (edPhone.getText().length() >= 13) {
                    closeKeybord(edPhone, mActivity);
                }
            }
        });

        // The keyboard closes once the code box holds four or more characters, matching the
        // minimum that loginWithSms accepts.
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edCode.getText().length() >= 4) {
                    //关闭键盘
                    closeKeybord(edPhone, mActivity);
                }
            }
        });

        // An "exit" extra means the screen was opened after a forced logout. Type 10 shows the
        // message for an account converted to a merchant, and any other type shows the
        // login-expired message. Both dialog listeners are empty, so these dialogs only inform.
        if (getIntent().getBooleanExtra("exit", false)) {
            if (getIntent().getIntExtra("type", 0) == 10) {
                DialogHintUtils.showAlertTwo(mActivity, "提示", "您已转换成商家，请重新登录", "确定", new ConfirmDialogListener() {
                    @Override
                    public void No() {
                    }

                    @Override
                    public void Yes() {
                    }
                });
            } else {
                // Prevents stacking a second expired-login dialog while one is still visible.
                if (exitDialog == null) {
                    exitDialog = DialogHintUtils.showAlertTwo(mActivity, "提示", "登录信息失效，请重新登录", "确定", new ConfirmDialogListener() {
                        @Override
                        public void No() {
                        }

                        @Override
                        public void Yes() {
                        }
                    });
                } else if (!exitDialog.isShowing()) {
                    exitDialog = DialogHintUtils.showAlertTwo(mActivity, "提示", "登录信息失效，请重新登录", "确定", new ConfirmDialogListener() {
                        @Override
                        public void No() {
                        }

                        @Override
                        public void Yes() {
                        }
                    });
                }
            }
        }

        // The GO key on the code box logs in directly; unlike the login button, this path does not
        // require cbArg to be checked. Returning false lets the default editor action handling
        // still run.
        edCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_GO == actionId) {
                    closeKeybord(edPhone, mActivity);
                    //登录
                    loginWithSms();
                    return false;
                }
                return false;
            }
        });

        UploadErrorUtils.uploadError(mActivity);
        // The service is looked up by its fully qualified class name string, so that string must
        // stay in step with MapService's real package and name.
        if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
            Intent intent = new Intent(mActivity, MapService.class);
            stopService(intent);
        }

        //点击隐私弹框文案
        tvAgreement.setText(AgreementManager.INSTANCE.getClickableSpan(this));
        //让你后面这串代码起作用
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with setIsActive(true) in onCreate; the countdown is cancelled so it stops
        // updating btnVcode after the screen is gone.
        LoginActivityActiveUtils.setIsActive(false);
        countDownButton.cancel();
    }


    @OnClick
    public void goToServerSelect() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back still reaches super, which finishes this screen. When it came from the welcome
        // screen, the visitor home is launched first as a fresh task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromWelcome) {
                //跳转游客模式页面
                navigateToVisitorHome();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set://跳转到服务器选择页面
                Intent intent = new Intent(LoginVisitorActivity.this, ServiceIpActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_close://跳转游客模式页面
                // Only the welcome-screen path opens the visitor home; every path finishes this
                // screen.
                if (fromWelcome) {
                    Intent intent1 = new Intent(mActivity, HomeVisitorActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }
                finish();
                break;
            case R.id.btn_login://发起登录（验证码登录）
                // When the agreement box is unchecked the tap does nothing, with no message.
                if (cbArg.isChecked()) {
                    UmengTrackUtils.loginClick(LoginVisitorActivity.this, "登录/注册");
                    loginWithSms();
                }
                break;
            case R.id.tv_call://打客服
                UmengTrackUtils.clickPageMobAgent(mActivity, "UserCustomerTelephoneFunction", "用户登录页面中点击客服电话");
                // After the user confirms, RxPermissions requests CALL_PHONE and emits one result
                // for the single permission. A grant starts ACTION_CALL, and a denial shows a
                // toast asking for the permission.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        new RxPermissions(mActivity)//创建权限请求并与当前的Activity绑定
                                .requestEach(Manifest.permission.CALL_PHONE)//获取电话权限
                                .subscribe((Consumer<Permission>) permissionResult -> {//授权结果回调
                                    if (permissionResult.granted) {
                                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                                        try {
                                            // Re-checks the permission right before startActivity,
                                            // because ACTION_CALL throws if it is missing. Any
                                            // exception from starting the call is only printed.
                                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            } else {
                                                startActivity(callIntent);
                                            }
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
            case R.id.tv_receive://拨打客服电话
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        callPhone("4001234567");
                    }

                    @Override
                    public void No() {
                    }
                });
                break;
            case R.id.tv_register://注册
                Intent registerIntent = new Intent(mActivity, RoleChoicesOneActivity.class);
                registerIntent.putExtra("registMethod", "手机号注册");
                startActivity(registerIntent);
                break;
            case R.id.btn_vcode://获取验证码
                // Spaces from the 3-4-4 formatting are removed before validation, and the result
                // is kept in phone for sendVerifyCode to read later.
                phone = edPhone.getText().toString().replace(" ", "");
                if (!TextUtils.isEmpty(phone) && PhoneNumberUtils.isPhoneNumber(phone)) {

                    if (NetUtils.isConnected(LoginVisitorActivity.this)) {
                        // Without prior consent, the agreement dialog is shown first; agreeing
                        // ticks the box and opens the same verification dialog, while refusing
                        // unticks it and sends nothing.
                        if (!cbArg.isChecked()) {//是否已同意免责条款
                            AgreementDialog agreementDialog = new AgreementDialog(mActivity);
                            agreementDialog.setOnAgreeListener(new AgreementDialog.AgreementListener() {
                                @Override
                                public void onAgree() {
                                    //同意
                                    cbArg.setChecked(true);
                                    DialogWebViewUtils.showAlert(mActivity, webVerifyModel -> {sendVerifyCode(webVerifyModel);});
                                }
                                @Override
                                public void onDisagree() {
                                    //拒绝
                                    cbArg.setChecked(false);
                                }
                            });
                            agreementDialog.show();
                        } else {
                            //点击验证码，弹框，过人机校验
                            DialogWebViewUtils.showAlert(mActivity, webVerifyModel -> sendVerifyCode(webVerifyModel));
                        }
                    } else {
                        ToastUtils.showToastLong(LoginVisitorActivity.this, "网络不可用");
                    }
                } else {
                    ToastUtils.showToastLong(LoginVisitorActivity.this, "请输入正确手机号码");
                }
                break;

            case R.id.iv_wechat://微信dl
                // WeChat login is refused with a toast until the agreement box is ticked.
                if (!cbArg.isChecked()){
                    ToastUtils.showToastLong(mActivity, "请先阅读并同意用户协议和隐私协议");
                    break;
                }

                //微信登录
                UmengTrackUtils.loginClick(LoginVisitorActivity.this, "微信登录");
                wechatPlatform = ShareSDK.getPlatform(Wechat.NAME); //微信
                // Any still-valid authorization is removed first so each tap forces a fresh WeChat
                // authorization instead of reusing an earlier one.
                if (wechatPlatform.isAuthValid()) {
                    wechatPlatform.removeAccount(true);
                }
                wechatPlatform.SSOSetting(false);  //设置false表示使用SSO授权方式
                // Results are forwarded to handler as messages: 1 carries the openid, 2 is an
                // error and 3 is a cancel. handleMessage therefore runs on the main thread where
                // handler was created. Error and cancel also dismiss the WeChat loading dialog
                // here; success leaves it up until wechatLogin finishes.
                wechatPlatform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.obj = hashMap.get("openid");
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        if (wechatLoadingDialog != null) {
                            wechatLoadingDialog.dismiss();
                        }
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        if (wechatLoadingDialog != null) {
                            wechatLoadingDialog.dismiss();
                        }
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                });

                if (wechatPlatform.isAuthValid()) {
                    wechatPlatform.removeAccount(true);
                }
                // Starts authorization and user-info retrieval; the outcome arrives only through
                // the listener set above.
                wechatPlatform.showUser(null);
                // The dialog is built once and reshown on later attempts.
                if (wechatLoadingDialog == null) {
                    wechatLoadingDialog = new DialogLoading(mActivity, "登录中");
                    wechatLoadingDialog.show();
                } else {
                    wechatLoadingDialog.show();
                }
                break;
            //测试账号：高亮所选项并填入手机号和验证码
            case R.id.edt_1:
            case R.id.ll_1:
                // Every row case resets all ten rows to white and highlights the chosen one, then
                // fills the phone box from that row's text. It also puts a fixed four-character
                // code in the code box and ticks the agreement box, so loginWithSms's checks pass.
                // Setting the phone text runs the 3-4-4 watcher, which formats the number.
                ll_1.setBackgroundColor(getResources().getColor(R.color.btn_select));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.white));
                ll_13.setBackgroundColor(getResources().getColor(R.color.white));
                ll_14.setBackgroundColor(getResources().getColor(R.color.white));
                edPhone.setText(edt_1.getText().toString());
                // Four characters meet the code-length check and also trigger the code watcher,
                // which closes the keyboard.
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;
            case R.id.edt_2:
            case R.id.ll_2:
                ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.white));
                ll_13.setBackgroundColor(getResources().getColor(R.color.white));
                ll_14.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.btn_select));
                edPhone.setText(edt_2.getText().toString());
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;
            case R.id.edt_3:
            case R.id.ll_3:
                ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.white));
                ll_13.setBackgroundColor(getResources().getColor(R.color.white));
                ll_14.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.btn_select));
                edPhone.setText(edt_3.getText().toString());
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;
            case R.id.edt_4:
            case R.id.ll_4:
                ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.white));
                ll_13.setBackgroundColor(getResources().getColor(R.color.white));
                ll_14.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.btn_select));
                edPhone.setText(edt_4.getText().toString());
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;
            case R.id.edt_5:
            case R.id.ll_5:
                ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.white));
                ll_13.setBackgroundColor(getResources().getColor(R.color.white));
                ll_14.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.btn_select));
                edPhone.setText(edt_5.getText().toString());
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;
            case R.id.edt_6:
            case R.id.ll_6:
                ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.white));
                ll_13.setBackgroundColor(getResources().getColor(R.color.white));
                ll_14.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.btn_select));
                edPhone.setText(edt_6.getText().toString());
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;
            case R.id.edt_7:
            case R.id.ll_7:
                ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.white));
                ll_13.setBackgroundColor(getResources().getColor(R.color.white));
                ll_14.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.btn_select));
                edPhone.setText(edt_7.getText().toString());
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;
            case R.id.edt_12:
            case R.id.ll_12:
                ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.btn_select));
                ll_13.setBackgroundColor(getResources().getColor(R.color.white));
                ll_14.setBackgroundColor(getResources().getColor(R.color.white));
                edPhone.setText(edt_12.getText().toString());
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;
            case R.id.edt_13:
            case R.id.ll_13:
                ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.white));
                ll_13.setBackgroundColor(getResources().getColor(R.color.btn_select));
                ll_14.setBackgroundColor(getResources().getColor(R.color.white));
                edPhone.setText(edt_13.getText().toString());
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;
            case R.id.edt_14:
            case R.id.ll_14:
                ll_1.setBackgroundColor(getResources().getColor(R.color.white));
                ll_2.setBackgroundColor(getResources().getColor(R.color.white));
                ll_3.setBackgroundColor(getResources().getColor(R.color.white));
                ll_4.setBackgroundColor(getResources().getColor(R.color.white));
                ll_5.setBackgroundColor(getResources().getColor(R.color.white));
                ll_6.setBackgroundColor(getResources().getColor(R.color.white));
                ll_7.setBackgroundColor(getResources().getColor(R.color.white));
                ll_12.setBackgroundColor(getResources().getColor(R.color.white));
                ll_13.setBackgroundColor(getResources().getColor(R.color.white));
                ll_14.setBackgroundColor(getResources().getColor(R.color.btn_select));
                edPhone.setText(edt_14.getText().toString());
                edCode.setText("1234");
                cbArg.setChecked(true);
                break;

        }
    }

    //验证码登录
    public final void loginWithSms() {
        // Checks run in a fixed order, and each failure shows one toast and returns before any
        // request. That order is phone format, then empty code, then code shorter than four
        // characters, then connectivity. Codes longer than four are accepted as-is.
        phone = edPhone.getText().toString().replace(" ", "");
        verifyCode = edCode.getText().toString();
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入正确手机号码");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToastLong(mActivity, "验证码不能为空");
            return;
        }
        if (verifyCode.length() < 4) {
            ToastUtils.showToastLong(mActivity, "验证码不足四位");
            return;
        }
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // A fresh dialog is built on every attempt and replaces the field, so sendVerifyCode later
        // reuses this instance if it is still set.
        loadingDialog = new DialogLoading(mActivity, "登录中");
        loadingDialog.show();
        // Stored province and city go through TextUtils.isEmpty, so a null or empty value is sent
        // as an empty string.
        PostRsaFormBuilder formBuilder = OkHttpRsaUtils.post()
                .url(IP.SMS_LOGIN2)
                .addParams("mobile", phone)
                .addParams("code", verifyCode)
                .addParams("platformType", "android")
                .addParams("appVersions", "1")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("source", "1")
                .addParams("imei", UmengTrackUtils.getImei(getThis()))
                .addParams("oaid", UmengTrackUtils.getOAID(getThis()));
        // The cached tourist id is sent only when non-empty. After a code 0 or code 2 reply,
        // fetchTouristUuid empties it, so later logins omit it.
        String uuid = CacheUtils.get(mActivity).getAsString("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            formBuilder.addParams("touristId", uuid);
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            formBuilder.addParams("location", app.getLocation());
        }
        formBuilder.build().execute(new ResultRsaCallBack<UserLoginModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get fixed messages. Any other exception's
                // message is shown and reported, and both tracking and toast record the failure
                // with result 0.
                e.printStackTrace();
                loadingDialog.dismiss();
                if (e instanceof SocketTimeoutException) {
                    UmengTrackUtils.loginResult(mActivity, 0, "网络连接超时");
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    UmengTrackUtils.loginResult(mActivity, 0, "网络连接失败");
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    UmengTrackUtils.loginResult(mActivity, 0, e.getMessage());
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }

            @Override
            public void onResponse(UserLoginModel response, int id) {
                // The outcome is chosen from the reply code. Code 2 means the number is
                // unregistered and leads to role selection. Code 0 with data is a successful
                // login. Code 0 without data, or any other code, shows the server message, or a
                // wrong-code message when none is given.
                userLoginModel = response;
                loadingDialog.dismiss();
                //code为2为未注册
                if (response != null && response.getCode() == 2) {
                    UmengTrackUtils.loginResult(mActivity, 0, response.getMsg());
                    //跳转选择角色页面
                    Intent intent = new Intent(mActivity, RoleChoicesOneActivity.class);
                    // The phone is passed to registration only when it is exactly eleven
                    // characters, together with markers telling the next screen it came from phone
                    // entry.
                    if (!TextUtils.isEmpty(phone) && phone.length()==11) {
                        intent.putExtra("phone", phone);
                        intent.putExtra("gotype", "phone");
                        intent.putExtra("registMethod", "手机号注册");
                    }
                    // The tourist id is reset before leaving, and isFastLogin is set to 1 once the
                    // registration screen has been launched.
                    fetchTouristUuid();//更新touristId
                    mActivity.startActivity(intent);
                    SharedPreferencesUtils.getInstances(LoginVisitorActivity.this).putInt("isFastLogin", 1);
                } else if (response != null && response.getCode() == 0) {
                    if (response.getData() != null) {
                        UmengTrackUtils.loginResult(mActivity, 1, "");
                        fetchTouristUuid();//更新touristId
                        // On success saveUserInfo persists the profile and, for known user types,
                        // navigates away and finishes this screen.
                        saveUserInfo(userLoginModel);
                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                            UmengTrackUtils.loginResult(mActivity, 0, response.getMsg());
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        } else {
                            UmengTrackUtils.loginResult(mActivity, 0, "验证码不正确");
                            ToastUtils.showToastLong(mActivity, "验证码不正确");
                        }
                    }
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    UmengTrackUtils.loginResult(mActivity, 0, response.getMsg());
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                } else {
                    UmengTrackUtils.loginResult(mActivity, 0, "验证码不正确");
                    ToastUtils.showToastLong(mActivity, "验证码不正确");
                }
            }
        });
    }

    /**
     * The handler is created during activity construction on the main thread, so it runs WeChat
     * results on the UI thread. Message values other than 1 to 3 are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 carries the openid taken from the authorization result map and hands
                    // it to the server login.
                    wechatLogin(msg.obj.toString());
                    break;
                case 2:
                    UmengTrackUtils.loginResult(mActivity, 0, "微信登录错误");
                    ToastUtils.showToastLong(mActivity, "登录错误");
                    break;
                case 3:
                    UmengTrackUtils.loginResult(mActivity, 0, "微信取消登录");
                    ToastUtils.showToastLong(mActivity, "取消登录");
                    break;
            }
        }
    };

    //微信登录接口
    public final void wechatLogin(String openid) {
        // Sends the WeChat openid with app version, stored province and city, and when present the
        // tourist id and location. This request does not include the mobile, platform type or
        // device identifiers that the SMS login sends.
        PostRsaFormBuilder build = OkHttpRsaUtils.post()
                .url(IP.WECHAT_LOGIN)
                .addParams("appVersions", "1")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("openid", openid);
        String uuid = CacheUtils.get(mActivity).getAsString("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            build.addParams("touristId", uuid);
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            build.addParams("location", app.getLocation());
        }
        build.build().execute(new ResultRsaCallBack<UserLoginModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                wechatLoadingDialog.dismiss();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                    UmengTrackUtils.loginResult(mActivity, 0, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    UmengTrackUtils.loginResult(mActivity, 0, "网络连接失败");
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    UmengTrackUtils.loginResult(mActivity, 0, e.getMessage());
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }

            @Override
            public void onResponse(UserLoginModel response, int id) {
                userLoginModel = response;
                wechatLoadingDialog.dismiss();
                // Code 2 means the WeChat account has no linked user yet, so the bind screen opens
                // with the openid. Code 0 with data logs in through saveUserInfo. Any other
                // outcome shows the server message only when one is present.
                if (response.getCode() == 2) {
                    UmengTrackUtils.loginResult(mActivity, 0, response.getMsg());
                    Intent intent = new Intent(mActivity, WechatBindActivity.class);
                    intent.putExtra("openid", openid);
                    fetchTouristUuid();//更新touristId
                    mActivity.startActivity(intent);
                } else if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        UmengTrackUtils.loginResult(mActivity, 1, "");
                        fetchTouristUuid();//更新touristId
                        saveUserInfo(userLoginModel);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            UmengTrackUtils.loginResult(mActivity, 0, response.getMsg());
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        UmengTrackUtils.loginResult(mActivity, 0, response.getMsg());
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Clearing the task makes the visitor home the new root, so back from it does not return here.
     */
    public final void navigateToVisitorHome() {

        //跳转游客模式页面
        Intent intent = new Intent(mActivity, HomeVisitorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Needs phone to have been set by btn_vcode, and uses randstr and ticket from the web
     * verification result. Unlike the login calls it uses the plain OkHttpUtils builder rather
     * than the RSA one.
     */
    public final void sendVerifyCode(WebVerifyModel webVerifyModel) {
        // A dialog created here cannot be cancelled by the user; an existing one, possibly built
        // by loginWithSms, is reshown as it is.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostFormBuilder requestBuilder3 = OkHttpUtils.post()
                .url(IP.LOGIN_VCODE3);
        requestBuilder3.addParams("mobile", phone);
        requestBuilder3.addParams("randstr", webVerifyModel.getRandstr());
        requestBuilder3.addParams("ticket", webVerifyModel.getTicket());
        requestBuilder3.addParams("userIp", NetUtils.getLocalIpAddress(mActivity));
        requestBuilder3.addParams("platformType", "android");
        requestBuilder3.addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"));
        requestBuilder3.addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"));
        requestBuilder3.build().execute(new ResultCallBack<MsgModel>() {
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
                // Dismissed after the toast on every error path, so the dialog never remains after
                // a failed send.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                // Code 0 binds the countdown to btnVcode and then starts it, and init must come
                // before start. Code 2 offers registration, and any other code shows the server
                // message if there is one.
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "验证码发送成功");
                    //验证码倒计时功能
                    countDownButton.init(mActivity, btnVcode);
                    countDownButton.start();
                } else if (response.getCode() == 2) {
                    DialogHintUtils.showAlert(mActivity, "提示", "您的手机号还未注册，请先注册", "去注册", "放弃", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            Intent goRegister = new Intent(mActivity, RoleChoicesOneActivity.class);
                            // As in loginWithSms, the phone is forwarded only at exactly eleven
                            // characters, but this path adds no "gotype" extra.
                            if (!TextUtils.isEmpty(phone) && phone.length()==11) {
                                goRegister.putExtra("phone", phone);
                                goRegister.putExtra("registMethod", "手机号注册");
                            }
                            startActivity(goRegister);
                        }

                        @Override
                        public void No() {
                        }
                    });
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, response.getMsg());
                }
            }
        });
    }

    //保存用户基本信息
    public final void saveUserInfo(UserLoginModel resultModel) {
        // Callers only reach this after checking getData() is non-null, and every line below
        // dereferences it.
        String s = resultModel.getData().toString();

        SharedPreferencesUtils.getInstances(mActivity).putString("type", String.valueOf(resultModel.getData().getType()));
        SharedPreferencesUtils.getInstances(mActivity).putString("userId", resultModel.getData().get_id() + "");

        SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", resultModel.getData().getFriendRelationId() + "");

        // sCarVip is written only as true when permission 1 is present; without it the stored
        // value is left as it was.
        if (resultModel.getData().getPermissions() != null) {
            if (resultModel.getData().getPermissions().size() > 0) {
                if (resultModel.getData().getPermissions().contains(1)) {
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("sCarVip", true);
                }
            }
        }

        // shopSwitch is true exactly when workStatus is 0 and false for any other value.
        if (resultModel.getData().getWorkStatus() == 0) {
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
        }

        SharedPreferencesUtils.getInstances(mActivity).putString("key", resultModel.getData().getKey());
        SharedPreferencesUtils.getInstances(mActivity).putString("phone", resultModel.getData().getMobile());
        SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", resultModel.getData().getCompanyId());
        SharedPreferencesUtils.getInstances(mActivity).putInt("approve", resultModel.getData().getValidStatus());
        SharedPreferencesUtils.getInstances(mActivity).putInt("integral", resultModel.getData().getIntegral());
        if (!TextUtils.isEmpty(resultModel.getData().getNickName())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", resultModel.getData().getNickName());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
        }
        // An empty ks is stored as the literal text "null", while empty nickname, headImg and
        // token are stored as empty strings, so readers must test each key accordingly.
        if (!TextUtils.isEmpty(resultModel.getData().getKs())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", resultModel.getData().getKs());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", "null");
        }
        SharedPreferencesUtils.getInstances(mActivity).putInt("signIn", resultModel.getData().getSignin());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lv", resultModel.getData().getCurrentLevel());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvSuffer", resultModel.getData().getCurrentSuffer());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvUp", resultModel.getData().getUpgradeSuffer());

        SharedPreferencesUtils.getInstances(mActivity).putString("reg_city_id", resultModel.getData().getCityId());
        SharedPreferencesUtils.getInstances(mActivity).putString("reg_province_id", resultModel.getData().getProvinceId());

        if (!TextUtils.isEmpty(resultModel.getData().getHeadImg())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", resultModel.getData().getHeadImg());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
        }

        if (!TextUtils.isEmpty(resultModel.getData().getToken())) {
            SharedPreferencesUtils.getInstances(mActivity).putString("token", resultModel.getData().getToken());
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
        }

        // Resets the application-wide role, status and paging counters to zero for the new
        // session.
        app.setRole(0);
        app.setStatus(0);
        app.setPageSize(0);
        app.setPageNo(0);
        app.setCount(0);

        // Type 1 or any unlisted value keeps the default driver label. Types 2 to 7 map to parts,
        // repair, tyre repair, vehicle inspection, comprehensive service and crane merchant
        // labels. For example, type 4 stores the tyre-repair label.
        String type = String.valueOf(resultModel.getData().getType());
        String typeMsg = "司机";
        if (type.equals("1")) {
        } else if (type.equals("2")) {
            typeMsg = "配件商家";
        } else if (type.equals("3")) {
            typeMsg = "修理商家";
        } else if (type.equals("4")) {
            typeMsg = "补胎商家";
        } else if (type.equals("5")) {
            typeMsg = "审车商家";
        } else if (type.equals("6")) {
            typeMsg = "综合服务商家";
        } else if (type.equals("7")) {
            typeMsg = "吊车商家";
        }
        SharedPreferencesUtils.getInstances(this).put("typeMsg", typeMsg);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Login", "click");

        //登录成功后根据不同的用户类型跳转到相关界面
        if (resultModel.getData().getType() == 1) {       //司机
            // Each of types 1 to 7 opens its own home screen as a fresh task and finishes this
            // one. Any other type matches no branch, so nothing is launched and the login screen
            // stays open.
            Intent intent1 = new Intent(mActivity, HomeDriverActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        } else if (resultModel.getData().getType() == 2) {    //配件
            Intent intent1 = new Intent(mActivity, HomePairtsActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        } else if (resultModel.getData().getType() == 3) {      //修理
            Intent intent1 = new Intent(mActivity, HomeRepairActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        } else if (resultModel.getData().getType() == 4) {     //补胎
            Intent intent1 = new Intent(mActivity, HomeTyreRepairActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        } else if (resultModel.getData().getType() == 5) {      //审车
            Intent intent1 = new Intent(mActivity, HomeShenCheActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        } else if (resultModel.getData().getType() == 6) {       //综合服务
            // subUserType is stored only when it equals 2; other values leave any earlier stored
            // value untouched.
            if (resultModel.getData().getSubUserType() == 2) {
                SharedPreferencesUtils.getInstances(mActivity).putInt("subUserType", 2);
            }
            Intent intent1 = new Intent(mActivity, HomeRefuelActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        } else if (resultModel.getData().getType() == 7) {      //吊车
            Intent intent1 = new Intent(mActivity, HomeCraneActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        }
    }

    public final void fetchTouristUuid() {
        // The cached id is emptied before the request is sent, and the request itself carries an
        // empty touristId. Both callbacks are empty, so the reply is discarded and the cache stays
        // empty.
        CacheUtils.get(mActivity).put("uuid", "");

        PostFormBuilder requestBuilder = OkHttpUtils.post()
                .url(IP.NSC_UUID);
        requestBuilder.addParams("touristId", "");
        requestBuilder.build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MsgModel response, int id) {

            }
        });
    }

}
