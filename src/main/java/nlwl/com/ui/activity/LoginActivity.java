/*
 * Signs a user in with a phone number and an SMS code. onCreate binds the views, registers for
 * EventBus and SMS broadcasts, stops push and ends the chat session, and adds watchers that space
 * the phone number and hide the keyboard. The code button posts the number to the code endpoint.
 * On success it starts a countdown on that button; for an unregistered number it offers
 * registration instead. The login button or the keyboard Go action checks both fields and posts
 * them to the login endpoint. On success the user data goes into shared preferences, the app
 * counters are reset and the home screen for the user's type opens. One loading dialog field is
 * shared by both requests.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.youzan.androidsdk.YouzanSDK;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imkit.RongIM;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.base.AddressBaseActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.UserLoginModel;
import nlwl.com.ui.receiver.SmsReciver;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.CountDownButton;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UploadErrorUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends AddressBaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_vcode)
    Button btnVcode;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private SmsReciver smsReceiver;
    /**
     * Created by whichever request runs first, with that request's label, and reused after that.
     * Its text and cancelability therefore come from the first request only.
     */
    private DialogLoading loadingDialog;
    /**
     * Digits-only number from the last login or code request. onLoginSuccess stores it, and the
     * register dialog passes it on.
     */
    private String phone = "";
    private String lastPhone = "";
    /**
     * Set from every login response before its result code is checked.
     */
    private UserLoginModel loginModel;
    private String code;


    /**
     * Created once here, but bound to btnVcode only after a code has been sent.
     */
    private CountDownButton countDownButton;
    /**
     * Time in ms of the last back press that showed the exit hint. Starting at zero means the
     * first press always shows the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, so the fields refer to views in activity_login; the
        // watchers below need edPhone and edCode.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the EventBus method below receives the code
        // events.
        EventBus.getDefault().register(this);
        JPushInterface.stopPush(context);
        //融云登出
        RongIM.getInstance().logout();
        // Translucent status bars are available from API 19, so the tint is only set up on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            //状态栏和导航栏使用同一颜色
            tintManager.setStatusBarTintResource(R.color.mask_tags_1);
            tintManager.setNavigationBarTintResource(R.color.mask_tags_1);
        }

        countDownButton = new CountDownButton();
        smsReceiver = new SmsReciver();
        // Listens for the system SMS-received broadcast for as long as the activity lives.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);
        //手机号码格式
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, as after clearing the field, is left alone.
                if (s == null || s.length() == 0) return;
                // Rebuilds the text as 3-4-4 groups. Characters at positions 3 and 8 are kept as
                // they are, and spaces elsewhere are dropped. When the result reaches length 4 or
                // 9 with a non-space last char, a space goes in before that char. Example:
                // 13812345678 becomes "138 1234 5678".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Rewrites only when the format changed. setText fires this watcher again, and on
                // that pass the text already matches, which stops the loop.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes one past the edit start. If a space now sits at start, it
                    // moves past the space on insert and back before it on delete; a one-char
                    // delete elsewhere moves back one. Example: typing a 4th digit after "138"
                    // gives start 3 and a space at 3, so index becomes 5, the end of "138 1".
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
                    // Clamped so the selection never goes past the end of the rewritten text.
                    edPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 is an 11-digit number plus its two spaces, so the keyboard closes once the
                // number is complete.
                if (edPhone.getText().length() >= 13) {
                    hideKeyboard(edPhone, context);
                }
            }
        });


        //验证码
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four is the shortest code attemptLogin accepts. edPhone's window token is used
                // because both fields share one window.
                if (edCode.getText().length() >= 4) {
                    hideKeyboard(edPhone, context);
                }
            }
        });


        // An "exit" extra means the session is no longer valid. A one-button notice asks the user
        // to sign in again, and neither callback does anything.
        boolean exit = getIntent().getBooleanExtra("exit", false);
        if (exit) {
            DialogHintUtils.showAlertTwo(context, "提示", "登录信息失效，请重新登录", "确定", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                }

                @Override
                public void No() {

                }
            });
        }
        //验证码editText的键盘监听
        edCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action starts a login. Returning false leaves the event unconsumed,
                // so the system may still apply its default handling.
                if ((EditorInfo.IME_ACTION_GO == actionId)) {
                    hideKeyboard(edPhone, context);
                    attemptLogin();
                }
                return false;
            }
        });

        UploadErrorUtils.uploadError(context);//上传异常信息
        //判断服务是否存在或者启动
        if (ServiceUtils.isServiceWork(context, "nlwl.com.ui.service.MapService")) {
            // 停止地图服务
            stopService(new Intent(context, MapService.class));
        }

    }

    @Override
    public void onClick(View v) {
        // Handles the four ids wired by the view binding. tv_call has no field and is reached only
        // through this listener.
        switch (v.getId()) {
            case R.id.tv_call:   //拨打电话
                callPhone("4000000000");
                break;
            case R.id.tv_receive:
                // tv_receive only dials after the user confirms, in a dialog that shows the
                // working hours.
                DialogHintUtils.showAlert(context, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        callPhone("4000000000");
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            case R.id.btn_vcode: // 发送验证码
                requestVerifyCode();
                break;
            case R.id.btn_login: // 登录
                attemptLogin();
                break;
        }
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {

        // Spaces added by the phone watcher are stripped, so validation and the request see digits
        // only.
        phone = edPhone.getText().toString().replace(" ", "");
        code = edCode.getText().toString();

        // Check for a valid phone number.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(context, "请输入正确手机号码");

            return;
        }
        // Checks run in order and stop at the first failure with a toast: phone format, empty
        // code, code under four characters, then the network.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastLong(context, "验证码不能为空");
            return;
        }
        if (code.length() < 4) {
            ToastUtils.showToastLong(context, "验证码不足四位");
            return;
        }
        if (!NetUtils.isConnected(context)) {

            ToastUtils.showToastLong(context, "网络不可用");

            return;
        }
        // The first request to run creates the dialog; later requests reuse it with its original
        // label.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context, "登录中");
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Sends mobile, code and source=1 to the SMS login endpoint.
        OkHttpUtils.post().url(IP.SMS_LOGIN)
                .addParams("mobile", phone)
                .addParams("code", code)
                .addParams("source", "1")
                .build()
                .execute(new ResultCallBack<UserLoginModel>() {
                    @Override
                    public void onResponse(UserLoginModel response, int id) {
                        onLoginResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any failure closes the dialog and shows a toast chosen by exception
                        // type: timeout, connection failure, or otherwise the raw message.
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

                    // Success needs code 0 and non-null data. On success the dialog stays open for
                    // onLoginSuccess to close. On any other result the dialog closes and the
                    // server message is shown if there is one.
                    public void onLoginResponse(UserLoginModel model, int id) {
                        loginModel = model;
                        if (model.getCode() == 0 && model.getData() != null) {// 登录成功
                            onLoginSuccess(loginModel);
                        } else {
                            loadingDialog.dismiss();
                            if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtils.showToastLong(context, "" + model.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // Same stripping and phone check as attemptLogin, but the code field is not looked at.
        phone = edPhone.getText().toString().replace(" ", "");
        // Check for a valid phone number.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {

            ToastUtils.showToastLong(this, "请输入正确手机号码");

            return;
        }

        if (!NetUtils.isConnected(this)) {

            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }

        // A dialog first created here is made non-cancellable. One first created by attemptLogin
        // keeps its default cancelability and its "登录中" label.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        //发送验证码接口
        OkHttpUtils.post().url(IP.LOGIN_VCODE)
                .addParams("mobile", phone)
                .build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        onVcodeResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The countdown is not started on failure, so the button stays usable for
                        // a retry.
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

                    public void onVcodeResponse(MsgModel msgModel, int id) {
                        loadingDialog.dismiss();
                        // Code 0 means the SMS was sent and starts the countdown on the code
                        // button. Code 2 means the number is not registered and offers the role
                        // choice screen. Any other code shows the server message if there is one.
                        if (msgModel.getCode() == 0) {
                            ToastUtils.showToastShort(context, "验证码发送成功");
                            countDownButton.init(context, btnVcode);
                            countDownButton.start();
                        } else if (msgModel.getCode() == 2) {
                            DialogHintUtils.showAlert(context, "提示", "您的手机号还未注册，请先注册", "去注册", "放弃", new ConfirmDialogListener() {
                                @Override
                                public void Yes() {
                                    Intent intent = new Intent(context, RoleChoicesOneActivity.class);
                                    // The number goes on as the "phone" extra only when it has
                                    // exactly 11 characters.
                                    if (!TextUtils.isEmpty(phone)) {
                                        if (phone.length() == 11) {
                                            intent.putExtra("phone", phone);
                                        }
                                    }
                                    startActivity(intent);
                                }

                                @Override
                                public void No() {

                                }
                            });
                        } else if (!TextUtils.isEmpty(msgModel.getMsg())) {
                            ToastUtils.showToastLong(context, msgModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate, so neither the receiver nor EventBus keeps the
        // finished activity.
        unregisterReceiver(smsReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can write to edCode directly. Events whose string is not
     * "code" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel.getStr().equals("code")) {
            edCode.setText(eventModel.getCode());
        }
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(UserLoginModel loginModel) {
        //退出登录状态下的有赞sdk
        YouzanSDK.userLogout(context);

        // Stores the session from the response in shared preferences one key at a time. type,
        // userId and friendRelationId are saved as strings.
        SharedPreferencesUtils.getInstances(context).putString("type", String.valueOf(loginModel.getData().getType()));
        SharedPreferencesUtils.getInstances(context).putString("userId", loginModel.getData().get_id() + "");
        SharedPreferencesUtils.getInstances(context).putString("friendRelationId", loginModel.getData().getFriendRelationId() + "");

        // A null or empty token is stored as an empty string.
        if (!TextUtils.isEmpty(loginModel.getData().getToken())) {
            SharedPreferencesUtils.getInstances(context).putString("token", loginModel.getData().getToken());
        } else {
            SharedPreferencesUtils.getInstances(context).putString("token", "");
        }

        // shopSwitch is true only when workStatus is 0; every other value stores false.
        if (loginModel.getData().getWorkStatus() == 0) {
            SharedPreferencesUtils.getInstances(context).putBoolean("shopSwitch", true);
        } else {
            SharedPreferencesUtils.getInstances(context).putBoolean("shopSwitch", false);
        }

        SharedPreferencesUtils.getInstances(context).putString("key", loginModel.getData().getKey());
        SharedPreferencesUtils.getInstances(context).putString("phone", phone);
        SharedPreferencesUtils.getInstances(context).putInt("companyId", loginModel.getData().getCompanyId());
        SharedPreferencesUtils.getInstances(context).putInt("approve", loginModel.getData().getValidStatus());
        SharedPreferencesUtils.getInstances(context).putInt("integral", loginModel.getData().getIntegral());
        if (!TextUtils.isEmpty(loginModel.getData().getNickName())) {
            SharedPreferencesUtils.getInstances(context).putString("nickname", loginModel.getData().getNickName());
        } else {
            SharedPreferencesUtils.getInstances(context).putString("nickname", "");
        }
        SharedPreferencesUtils.getInstances(context).putInt("signIn", loginModel.getData().getSignin());
        SharedPreferencesUtils.getInstances(context).putInt("lv", loginModel.getData().getCurrentLevel());
        SharedPreferencesUtils.getInstances(context).putInt("lvSuffer", loginModel.getData().getCurrentSuffer());
        SharedPreferencesUtils.getInstances(context).putInt("lvUp", loginModel.getData().getUpgradeSuffer());
        if (!TextUtils.isEmpty(loginModel.getData().getHeadImg())) {
            SharedPreferencesUtils.getInstances(context).putString("headImg", loginModel.getData().getHeadImg());
        } else {
            SharedPreferencesUtils.getInstances(context).putString("headImg", "");
        }
        // Missing cookie and Youzan values are stored as a single space. Missing token, nickname
        // and headImg are stored as an empty string.
        if (!TextUtils.isEmpty(loginModel.getData().getCookie_key())) {
            SharedPreferencesUtils.getInstances(context).putString("cookieKey", loginModel.getData().getCookie_key());
        } else {
            SharedPreferencesUtils.getInstances(context).putString("cookieKey", " ");
        }

        if (!TextUtils.isEmpty(loginModel.getData().getCookie_value())) {
            SharedPreferencesUtils.getInstances(context).putString("cookieValue", loginModel.getData().getCookie_value());
        } else {
            SharedPreferencesUtils.getInstances(context).putString("cookieValue", " ");
        }

        if (!TextUtils.isEmpty(loginModel.getData().getYouZanToken())) {
            SharedPreferencesUtils.getInstances(context).putString("youZanToken", loginModel.getData().getYouZanToken());
        } else {
            SharedPreferencesUtils.getInstances(context).putString("youZanToken", " ");
        }


        // Sets all five app-level values to zero before the home screen opens.
        app.setRole(0);//红点清零
        app.setStatus(0);
        app.setPageSize(0);
        app.setPageNo(0);
        app.setCount(0);

        // Types 1 to 7 each open a different home activity, then close the dialog and finish this
        // screen. For any other type none of the branches runs.
        if (loginModel.getData().getType() == 1) {
            Intent intent = new Intent(context, DriverHomeActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (loginModel.getData().getType() == 2) {
            Intent intent = new Intent(context, HomePairtsActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (loginModel.getData().getType() == 3) {
            Intent intent = new Intent(context, HomeRepairActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (loginModel.getData().getType() == 4) {
            Intent intent = new Intent(context, HomeTyreRepairActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (loginModel.getData().getType() == 5) {
            Intent intent = new Intent(context, HomeShenCheActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (loginModel.getData().getType() == 6) {
            Intent intent = new Intent(context, HomeRefuelActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        } else if (loginModel.getData().getType() == 7) {
            Intent intent = new Intent(context, CraneHomeActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 2000 ms to exit. Example: a press at 10000 ms shows the
        // hint and records the time; a press at 11500 ms is 1500 ms later and calls
        // ActivityControl.exit. Returning true consumes the key, so back never simply closes this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showToastShort(context, "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ActivityControl.exit();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the soft keyboard for the window that holds editText, using that view's window token.
     */
    public void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
