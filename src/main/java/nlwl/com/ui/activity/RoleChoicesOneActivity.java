/*
 * Registration and login screen reached with a phone number, optional openid, registration method,
 * access token and flags passed as intent extras, all read once in onCreate. A click either
 * registers the phone at once through requestRegisterSms, which stores the new account and opens
 * HomeDriverActivity, or forwards the extras to RoleChoicesTwoActivity. Events with string
 * "gotype" arrive on the main thread and, depending on goType, trigger SMS-code login, wechat
 * binding or access-token login; each of these calls saveUserInfo when the response has code 0 and
 * non-null data. saveUserInfo writes the account to preferences and opens the home screen chosen
 * by account type. The event bus registration made in onCreate is released in onDestroy, and a
 * "registok" event closes the screen.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.utils.DeviceIdUtil;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.UserLoginModel;
import nlwl.com.ui.model.UserSMSVerifyModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CacheUtils;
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

import org.greenrobot.eventbus.ThreadMode;

import login.LoginStateUtils;

/**
 * onClick dispatches on view id across the three ButterKnife-bound views; the String fields below
 * are filled from intent extras in onCreate and then read by every request method.
 */
public class RoleChoicesOneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate assigns these views after setContentView, so they stay null
     * until then.
     */
    @BindView(R.id.iv_choices_regist_sj)
    public ImageView ivSj;
    @BindView(R.id.tv_choices_regist_qt)
    public ImageView ivQt;
    @BindView(R.id.ib_choice_back)
    public ImageButton ibBack;
    /**
     * Created lazily by whichever of requestRegisterSms or bindWechat runs first, then reused by
     * both; loginWithAccessToken and loginBySms never show it.
     */
    public DialogLoading loadingDialog;
    public String phone; //手机号
    public String openId; //用户微信openid
    public String registMethod; //用户注册方式
    /**
     * Picks the request the "gotype" event triggers: "phone" for SMS login, "wechat" for binding,
     * empty for access-token login; onCreate replaces this initial value with the "gotype" extra.
     */
    public String goType = "";
    /**
     * Holds the last verification code delivered by a "gotype" event before it is handed to
     * loginBySms or bindWechat.
     */
    public String code = "";
    /**
     * When true, the register and bind requests add sourceType=1, and the flag is forwarded to
     * RoleChoicesTwoActivity.
     */
    public boolean sourceType;
    /**
     * When true, leaving this screen by the back button or the back key first starts
     * HomeVisitorActivity on a cleared task.
     */
    public boolean isWelcome;
    /**
     * Read from the "accessTokenRegist" extra and used only when a "gotype" event arrives while
     * goType is empty.
     */
    public String accessToken;

    /**
     * Runs on the main thread, so the request builders and toasts below are started from the UI
     * thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        if (model.getStr().equals("gotype")) {
            // Example: with goType "phone", an event carrying code 1234 stores it in code and
            // calls loginBySms with 1234.
            if (goType.equals("phone")) {
                code = model.getCode();
                loginBySms(code);
            } else if (goType.equals("wechat")) {
                code = model.getCode();
                bindWechat(code);
            } else if (goType.equals("")) {
                // This branch ignores the event's code and authenticates with the token taken from
                // the intent.
                loginWithAccessToken(accessToken);
            }
        }
        // Checked independently of "gotype", so another screen can close this one by posting
        // "registok".
        if (model.getStr().equals("registok")) {
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_choice_back:
                // NEW_TASK with CLEAR_TASK makes the visitor home the only activity; finish below
                // runs whether or not isWelcome is set.
                if (isWelcome) {
                    Intent intent = new Intent(mActivity, HomeVisitorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.iv_choices_regist_sj:
                // The phone from the intent is registered directly, with no length check like the
                // one on the other button.
                UmengTrackUtils.registerSelectType(mActivity, "");
                requestRegisterSms();
                break;
            case R.id.tv_choices_regist_qt:
                UmengTrackUtils.registerSelectType(mActivity, "");
                // The intent is built before the guards, so it is simply dropped when they return
                // early.
                Intent intent = new Intent(mActivity, RoleChoicesTwoActivity.class);
                //限制手机号码输入位数
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (phone.length() != 11) {
                    return;
                }
                intent.putExtra("phone", phone);
                intent.putExtra("gotype", goType);
                intent.putExtra("registMethod", registMethod);
                // The openid key is set only when a value exists, so RoleChoicesTwoActivity gets
                // no openid extra otherwise.
                if (!TextUtils.isEmpty(openId) && openId.length() > 0) {
                    intent.putExtra("openid", openId);
                }
                // The welcome extra is written only when true; sourceType is always written.
                if (isWelcome) {
                    intent.putExtra("welcome", isWelcome);
                }
                intent.putExtra("sourceType", sourceType);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_role_choices);
        ButterKnife.bind(this);
        // getStringExtra returns null for any extra the caller did not supply, and these fields
        // keep that null.
        phone = getIntent().getStringExtra("phone");
        openId = getIntent().getStringExtra("openid");
        registMethod = getIntent().getStringExtra("registMethod");
        goType = getIntent().getStringExtra("gotype");
        sourceType = getIntent().getBooleanExtra("sourceType", false);
        isWelcome = getIntent().getBooleanExtra("welcome", false);
        accessToken = getIntent().getStringExtra("accessTokenRegist");
        // Registering last means events can only reach the handler after every field it reads has
        // been set from the intent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops holding and calling this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns super's result, so the default back handling still runs after the optional launch of
     * HomeVisitorActivity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isWelcome) {
                    Intent intent = new Intent(mActivity, HomeVisitorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks connectivity, shows the loading dialog, builds the form with fixed and optional
     * fields, then posts it asynchronously; the callback saves the new account and opens
     * HomeDriverActivity.
     */
    public final void requestRegisterSms() {
        App application = (App) mActivity.getApplication();
        boolean netConnected = NetUtils.isConnected(this);
        // Returning before the dialog is created means an offline attempt never leaves a spinner
        // on screen.
        if (!netConnected) {
            ToastUtils.showToastLong(this, "");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            // This dialog cannot be dismissed by the user, so only the callbacks below close it.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Falls back to DeviceIdUtil when no IMEI is available; if both are empty the request
        // carries the literal text "null".
        String imei = UmengTrackUtils.getImei(this);
        if (TextUtils.isEmpty(imei)) {
            imei = DeviceIdUtil.getDeviceId(this);
        }
        // A missing province or city preference is sent as an empty string instead of null.
        PostRsaFormBuilder builder = OkHttpRsaUtils.post().url(IP.SMS_REGISTER2)
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("mobile", phone)
                .addParams("platformType", "android")
                .addParams("source", "1")
                .addParams("releaseChannel", "8")
                .addParams("imei", TextUtils.isEmpty(imei) ? "null" : imei)
                .addParams("type", "1");
        // The touristId, openid, address and coordinates are appended only when non-empty, so
        // absent values are left out of the form.
        String touristId = CacheUtils.get(mActivity).getAsString("uuid");
        if (sourceType) {
            builder.addParams("sourceType", "1");
        }
        if (!TextUtils.isEmpty(touristId))
            builder.addParams("touristId", touristId);
        if (!TextUtils.isEmpty(openId)) {
            builder.addParams("openid", openId);
        }
        if (!TextUtils.isEmpty(application.getAddress())) {
            builder.addParams("address", application.getAddress());
        }
        if (!TextUtils.isEmpty(application.getLongitude())) {
            // Longitude is sent as locationX and latitude as locationY.
            builder.addParams("locationX", application.getLongitude());
        }
        if (!TextUtils.isEmpty(application.getLatitude())) {
            builder.addParams("locationY", application.getLatitude());
        }
        builder.build().execute(new ResultRsaCallBack<UserSMSVerifyModel>() {
            @Override
            public void onResponse(UserSMSVerifyModel userSMSVerifyModel, int id) {
                // Dismissed before any branch so the dialog closes on both success and failure
                // codes.
                loadingDialog.dismiss();
                // Code 0 means the account was created; the stored type "1" matches index 0 of the
                // homes table in saveUserInfo, which is also HomeDriverActivity.
                if (userSMSVerifyModel.getCode() == 0) {
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Register", "click");
                    ToastUtils.showToastShort(mActivity, "");
                    // Saves the account under the same preference keys saveUserInfo uses, so later
                    // screens read one layout whichever path logged in.
                    SharedPreferencesUtils.getInstances(mActivity).putString("type", "1");
                    SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", userSMSVerifyModel.getData().getFriendRelationId() + "");
                    SharedPreferencesUtils.getInstances(mActivity).putString("userId", userSMSVerifyModel.getData().getUserId() + "");
                    SharedPreferencesUtils.getInstances(mActivity).putString("key", userSMSVerifyModel.getData().getKey());
                    SharedPreferencesUtils.getInstances(mActivity).putString("phone", phone);
                    SharedPreferencesUtils.getInstances(mActivity).putInt("integral", 0);
                    // Empty headImg, token and nickname are stored as empty strings, while an
                    // empty ks below is stored as the text "null", the same convention
                    // saveUserInfo follows.
                    if (!TextUtils.isEmpty(userSMSVerifyModel.getData().getHeadImg())) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("headImg", userSMSVerifyModel.getData().getHeadImg());
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
                    }
                    if (!TextUtils.isEmpty(userSMSVerifyModel.getData().getToken())) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("token", userSMSVerifyModel.getData().getToken());
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
                    }
                    if (!TextUtils.isEmpty(userSMSVerifyModel.getData().getNickName())) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("nickname", userSMSVerifyModel.getData().getNickName());
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
                    }
                    String ks = userSMSVerifyModel.getData().getKs();
                    if (!TextUtils.isEmpty(ks)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("ks", userSMSVerifyModel.getData().getKs());
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("ks", "null");
                    }
                    // Reports the successful registration along with registMethod taken from the
                    // intent.
                    LoginStateUtils.onRegisterSuccess(RoleChoicesOneActivity.this, "", registMethod);
                    SharedPreferencesUtils.getInstances(mActivity).put("typeMsg", "");
                    // Clearing the task makes the driver home the root, so back cannot return to
                    // the registration screens.
                    Intent intent = new Intent(mActivity, HomeDriverActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("", true);
                    startActivity(intent);
                } else {
                    // Any non-zero code shows the server's message.
                    ToastUtils.showToastLong(mActivity, "" + userSMSVerifyModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }
        });
    }

    //绑定微信登录
    public final void bindWechat(String code) {
        if (!TextUtils.isEmpty(phone) && PhoneNumberUtils.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToastLong(mActivity, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            if (loadingDialog == null) {
                // This constructor is used only when requestRegisterSms has not already created
                // the dialog; otherwise that existing instance is shown.
                loadingDialog = new DialogLoading(mActivity, "");
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            PostRsaFormBuilder builder = OkHttpRsaUtils.post().url(IP.WECHAT_BIND)
                    .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                    .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                    .addParams("openid", openId)
                    .addParams("platformType", "android")
                    .addParams("mobile", phone)
                    .addParams("code", code);
            //游客id
            String touristId = CacheUtils.get(mActivity).getAsString("uuid");
            if (sourceType) {
                builder.addParams("sourceType", "1");
            }
            if (!TextUtils.isEmpty(touristId))
                builder.addParams("touristId", touristId);
            // The city held by app is sent as location only when non-empty.
            if (!TextUtils.isEmpty(app.getCity()))
                builder.addParams("location", app.getCity());

            builder.build().execute(new ResultRsaCallBack<UserLoginModel>() {
                @Override
                public void onResponse(UserLoginModel userLoginModel, int id) {
                    // Dismissed before the result codes are examined, so every outcome closes the
                    // dialog.
                    loadingDialog.dismiss();
                    // Code 2 shows the server message when present and sets isFastLogin to 1;
                    // codes 3, 4 and 5 each show their own fixed message; code 0 with data logs
                    // in; anything else, including code 0 without data, shows only the server
                    // message.
                    if (userLoginModel.getCode() == 2) {
                        if (!TextUtils.isEmpty(userLoginModel.getMsg())) {
                            UmengTrackUtils.loginBind(mActivity, 0, userLoginModel.getMsg());
                            ToastUtils.showToastLong(mActivity, "" + userLoginModel.getMsg());
                        }
                        SharedPreferencesUtils.getInstances(mActivity).putInt("isFastLogin", 1);
                    } else if (userLoginModel.getCode() == 3) {
                        UmengTrackUtils.loginBind(mActivity, 0, "\u8be5\u624b\u673a\u53f7\u5df2\u7ecf\u7ed1\u5b9a\u8fc7\u5fae\u4fe1\u767b\u5f55!");
                        ToastUtils.showToastLong(mActivity, "\u8be5\u624b\u673a\u53f7\u5df2\u7ecf\u7ed1\u5b9a\u8fc7\u5fae\u4fe1\u767b\u5f55!");
                    } else if (userLoginModel.getCode() == 4) {
                        UmengTrackUtils.loginBind(mActivity, 0, "\u8be5\u624b\u673a\u53f7\u5df2\u7ecf\u7ed1\u5b9a\u8fc7\u5fae\u4fe1\u767b\u5f55!");
                        ToastUtils.showToastLong(mActivity, "\u8be5\u624b\u673a\u53f7\u5df2\u7ed1\u5b9a\u8fc7\u5176\u4ed6\u7684\u5fae\u4fe1\u767b\u5f55!");
                    } else if (userLoginModel.getCode() == 5) {
                        UmengTrackUtils.loginBind(mActivity, 0, "");
                        ToastUtils.showToastLong(mActivity, "");
                    } else if (userLoginModel.getCode() == 0 && userLoginModel.getData() != null) {
                        // The second argument of loginBind is 1 only on this success path and 0 on
                        // every failure path.
                        UmengTrackUtils.loginBind(mActivity, 1, "");
                        saveUserInfo(userLoginModel);
                    } else {
                        if (!TextUtils.isEmpty(userLoginModel.getMsg())) {
                            UmengTrackUtils.loginBind(mActivity, 0, userLoginModel.getMsg());
                            ToastUtils.showToastLong(mActivity, "" + userLoginModel.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // Unlike requestRegisterSms, this error path closes the dialog before showing
                    // the toast.
                    loadingDialog.dismiss();
                    if (e instanceof SocketTimeoutException) {
                        UmengTrackUtils.loginBind(mActivity, 0, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                        ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                    } else if (e instanceof ConnectException) {
                        UmengTrackUtils.loginBind(mActivity, 0, "");
                        ToastUtils.showToastLong(mActivity, "");
                    } else {
                        UmengTrackUtils.loginBind(mActivity, 0, e.getMessage());
                        ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                    }
                }
            });
        } else {
            // An empty or rejected phone stops here with a toast and no request.
            ToastUtils.showToastLong(mActivity, "");
        }
    }

    //通过accessToken登录
    public final void loginWithAccessToken(String accessToken) {
        PostRsaFormBuilder builder = OkHttpRsaUtils.post().url(IP.MOBILE_AUTH)
                .addParams("platformType", "android")
                .addParams("appVersions", "1")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("accessToken", accessToken);
        String touristId = CacheUtils.get(mActivity).getAsString("uuid");
        if (!TextUtils.isEmpty(touristId))
            builder.addParams("touristId", touristId);
        builder.build().execute(new ResultRsaCallBack<UserLoginModel>() {
            @Override
            public void onResponse(UserLoginModel userLoginModel, int id) {
                // Code 2 here only shows and tracks the server message; it does not set
                // isFastLogin as bindWechat and loginBySms do.
                if (userLoginModel.getCode() == 2) {
                    if (!TextUtils.isEmpty(userLoginModel.getMsg())) {
                        UmengTrackUtils.loginResult(mActivity, 0, userLoginModel.getMsg());
                        ToastUtils.showToastLong(mActivity, "" + userLoginModel.getMsg());
                    }
                } else if (userLoginModel.getCode() == 0 && userLoginModel.getData() != null) {
                    UmengTrackUtils.loginResult(mActivity, 1, "");
                    saveUserInfo(userLoginModel);
                } else {
                    if (!TextUtils.isEmpty(userLoginModel.getMsg())) {
                        UmengTrackUtils.loginResult(mActivity, 0, userLoginModel.getMsg());
                        ToastUtils.showToastLong(mActivity, "" + userLoginModel.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Each failure is recorded through loginResult with 0, using the same exception
                // classification as the other requests.
                if (e instanceof SocketTimeoutException) {
                    UmengTrackUtils.loginResult(mActivity, 0, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                    ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                } else if (e instanceof ConnectException) {
                    UmengTrackUtils.loginResult(mActivity, 0, "");
                    ToastUtils.showToastLong(mActivity, "");
                } else {
                    UmengTrackUtils.loginResult(mActivity, 0, e.getMessage());
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }
        });
    }

    /**
     * Posts phone and code with imei and oaid from UmengTrackUtils, and handles a null response
     * model as a failed login.
     */
    public final void loginBySms(String code) {
        PostRsaFormBuilder builder = OkHttpRsaUtils.post().url(IP.SMS_LOGIN2)
                .addParams("mobile", phone)
                .addParams("code", code)
                .addParams("platformType", "android")
                .addParams("appVersions", "1")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("source", "1")
                .addParams("source", "1")
                .addParams("imei", UmengTrackUtils.getImei(getThis()))
                .addParams("oaid", UmengTrackUtils.getOAID(getThis()));

        String touristId = CacheUtils.get(mActivity).getAsString("uuid");
        if (!TextUtils.isEmpty(touristId))
            builder.addParams("touristId", touristId);
        if (!TextUtils.isEmpty(app.getCity()))
            builder.addParams("location", app.getCity());

        builder.build().execute(new ResultRsaCallBack<UserLoginModel>() {
            @Override
            public void onResponse(UserLoginModel userLoginModel, int id) {
                // Code 2 only sets isFastLogin to 1 and shows nothing.
                if (userLoginModel != null && userLoginModel.getCode() == 2) {
                    SharedPreferencesUtils.getInstances(RoleChoicesOneActivity.this).putInt("isFastLogin", 1);
                } else if (userLoginModel == null || userLoginModel.getCode() != 0 || userLoginModel.getData() == null) {
                    if (userLoginModel != null && !TextUtils.isEmpty(userLoginModel.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + userLoginModel.getMsg());
                    } else {
                        ToastUtils.showToastLong(mActivity, "\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e");
                    }
                } else {
                    // Reached only with code 0 and non-null data, which is the condition
                    // saveUserInfo needs.
                    saveUserInfo(userLoginModel);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }
        });
    }

    //保存登录的用户信息，并打开该用户类型的首页
    public final void saveUserInfo(UserLoginModel model) {
        UserLoginModel.DataBean data = model.getData();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(mActivity);
        prefs.putString("type", String.valueOf(data.getType()));
        prefs.putString("userId", data.get_id() + "");
        prefs.putString("friendRelationId", data.getFriendRelationId() + "");
        // Only a permissions list containing 1 writes sCarVip; otherwise the key is left as it
        // was, not set to false.
        if (data.getPermissions() != null && data.getPermissions().contains(1)) {
            prefs.putBoolean("sCarVip", true);
        }
        // shopSwitch is true exactly when workStatus is 0.
        prefs.putBoolean("shopSwitch", data.getWorkStatus() == 0);
        prefs.putString("key", data.getKey());
        prefs.putString("phone", data.getMobile());
        prefs.putInt("companyId", data.getCompanyId());
        prefs.putInt("approve", data.getValidStatus());
        prefs.putInt("integral", data.getIntegral());
        prefs.putString("nickname", TextUtils.isEmpty(data.getNickName()) ? "" : data.getNickName());
        // An empty ks is stored as the text "null", matching requestRegisterSms.
        prefs.putString("ks", TextUtils.isEmpty(data.getKs()) ? "null" : data.getKs());
        prefs.putInt("signIn", data.getSignin());
        prefs.putInt("lv", data.getCurrentLevel());
        prefs.putInt("lvSuffer", data.getCurrentSuffer());
        prefs.putInt("lvUp", data.getUpgradeSuffer());
        prefs.putString("headImg", TextUtils.isEmpty(data.getHeadImg()) ? "" : data.getHeadImg());
        prefs.putString("token", TextUtils.isEmpty(data.getToken()) ? "" : data.getToken());
        // subUserType is written only for type 6 with sub-type 2; for other accounts any earlier
        // value stays.
        if (data.getType() == 6 && data.getSubUserType() == 2) {
            prefs.putInt("subUserType", 2);
        }
        // Sets role, status, page size, page number and count on app back to 0 before the home
        // screen opens.
        app.setRole(0);
        app.setStatus(0);
        app.setPageSize(0);
        app.setPageNo(0);
        app.setCount(0);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Login", "click");
        // Indexed by type minus one: type 1 opens HomeDriverActivity and type 7 opens
        // HomeCraneActivity.
        Class<?>[] homes = {HomeDriverActivity.class, HomePairtsActivity.class, HomeRepairActivity.class, HomeTyreRepairActivity.class,
                HomeShenCheActivity.class, HomeRefuelActivity.class, HomeCraneActivity.class};
        // Outside 1 to 7, for example type 0 or 8, nothing is started and this screen stays open,
        // although preferences were already written.
        if (data.getType() >= 1 && data.getType() <= 7) {
            // The cleared task plus finish leaves the chosen home as the only activity.
            startActivity(new Intent(mActivity, homes[data.getType() - 1]).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

}
