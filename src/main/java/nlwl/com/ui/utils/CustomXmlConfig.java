/*
 * Sets up the one-key phone login page of PhoneNumberAuthHelper with a custom XML layout, and adds
 * WeChat login through ShareSDK. configAuthPage registers the layouts, click listeners and UI
 * config. The WeChat button calls weChatLogin, whose platform callbacks post messages to handler,
 * which then calls loginWechat with the openid. loginWechat posts an RSA form to the server; on
 * success connectServer stores the account in SharedPreferences and opens the home screen for the
 * account type. The checkbox state reaches authCheckModel through the helper's UI click listener,
 * and a lifecycle observer clears queued handler messages when the owner is destroyed.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.WechatBindActivity;
import nlwl.com.ui.model.AuthCheckModel;
import nlwl.com.ui.model.UserLoginModel;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.PostRsaFormBuilder;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import app.dialog3.AgreementDialog;

import okhttp3.Call;

import prefs.PreferenceStore;

/**
 * Extends BaseUIConfig, which supplies mAuthHelper, updateScreenSize and the mScreenWidthDp and
 * mScreenHeightDp values read in configAuthPage.
 */
public class CustomXmlConfig extends BaseUIConfig {

    /**
     * Owner whose lifecycle decides when queued WeChat messages are dropped; it is set once, in
     * the constructor.
     */
    public LifecycleOwner lifecycleOwner;
    public AgreementDialog userAgreementDialog;
    /**
     * Stays null until the auth page reports its first checkbox event (code 700003); the WeChat
     * button treats null the same as not agreed.
     */
    public AuthCheckModel authCheckModel;
    /**
     * Created lazily by weChatLogin; handler and the login callbacks call isShowing on it, so they
     * depend on weChatLogin having run first.
     */
    public DialogLoading dialogWechat;
    public Platform weChat;
    /**
     * Holds the most recent server reply from loginWechat.
     */
    public UserLoginModel userLoginModel;

    /**
     * Assigned in loginWechat before the request runs; connectServer reads it, so connectServer
     * must only run after loginWechat.
     */
    public App app;

    public Activity mActivity;

    /**
     * Bound to the Looper of the thread that builds this object, so ShareSDK results are handled
     * there. what 1 carries the openid in obj, 2 marks a failed authorization and 3 a cancelled
     * one.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message first makes sure the loading dialog is up. For what 1 it stays up
            // until the server reply dismisses it, while 2 and 3 dismiss it right after their
            // toast.
            if (!dialogWechat.isShowing())
                dialogWechat.show();
            switch (msg.what) {
                case 1:
                    loginWechat(msg.obj.toString());
                    break;
                case 2://失败
                    UmengTrackUtils.loginResult(mActivity, 0, "微信登录错误");
                    ToastUtils.showToastLong(mActivity, "登录错误");
                    if (dialogWechat.isShowing())
                        dialogWechat.dismiss();
                    break;
                case 3://取消
                    UmengTrackUtils.loginResult(mActivity, 0, "微信取消登录");
                    ToastUtils.showToastLong(mActivity, "取消登录");
                    if (dialogWechat.isShowing())
                        dialogWechat.dismiss();
                    break;
            }
        }
    };

    /**
     * The activity is the context for every toast, preference and intent, and it is the one
     * finished after a successful login.
     */
    public CustomXmlConfig(Activity activity, LifecycleOwner owner, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(activity, phoneNumberAuthHelper);
        this.mActivity = activity;
        this.lifecycleOwner = owner;
    }

    /**
     * Stores the logged-in account in SharedPreferences, resets the App counters and opens the
     * home activity for the account type. Types 1 to 7 each map to one home screen; for any other
     * type the data is saved, but no screen opens and the current activity stays.
     */
    private void connectServer(UserLoginModel userLoginModel) {
        SharedPreferencesUtils.getInstances(mActivity).putString("type", String.valueOf(userLoginModel.getData().getType()));
        SharedPreferencesUtils.getInstances(mActivity).putString("userId", userLoginModel.getData().get_id() + "");
        SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", userLoginModel.getData().getFriendRelationId() + "");
        // sCarVip is only ever set to true here, when permissions contain 1; a null or empty list
        // leaves any earlier stored value unchanged.
        if (userLoginModel.getData().getPermissions() != null && userLoginModel.getData().getPermissions().size() > 0) {
            if (userLoginModel.getData().getPermissions().contains(1)) {
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("sCarVip", true);
            }
        }
        // A workStatus of 0 turns shopSwitch on; any other value, for example 1, turns it off.
        if (userLoginModel.getData().getWorkStatus() == 0)
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
        else
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
        SharedPreferencesUtils.getInstances(mActivity).putString("key", userLoginModel.getData().getKey());
        SharedPreferencesUtils.getInstances(mActivity).putString("phone", userLoginModel.getData().getMobile());
        SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", userLoginModel.getData().getCompanyId());
        SharedPreferencesUtils.getInstances(mActivity).putInt("approve", userLoginModel.getData().getValidStatus());
        SharedPreferencesUtils.getInstances(mActivity).putInt("integral", userLoginModel.getData().getIntegral());
        SharedPreferencesUtils.getInstances(mActivity).putString("reg_city_id", userLoginModel.getData().getCityId());
        SharedPreferencesUtils.getInstances(mActivity).putString("reg_province_id", userLoginModel.getData().getProvinceId());
        // An empty nickname or headImg is stored as an empty string, but an empty ks is stored as
        // the literal text "null", so readers of ks must compare against that text.
        if (!TextUtils.isEmpty(userLoginModel.getData().getNickName()))
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", userLoginModel.getData().getNickName());
        else
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
        if (!TextUtils.isEmpty(userLoginModel.getData().getKs()))
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", userLoginModel.getData().getKs());
        else
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", "null");

        SharedPreferencesUtils.getInstances(mActivity).putInt("signIn", userLoginModel.getData().getSignin());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lv", userLoginModel.getData().getCurrentLevel());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvSuffer", userLoginModel.getData().getCurrentSuffer());
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvUp", userLoginModel.getData().getUpgradeSuffer());
        if (!TextUtils.isEmpty(userLoginModel.getData().getHeadImg()))
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", userLoginModel.getData().getHeadImg());
        else
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
        // level repeats currentLevel as a string, so 3 is stored as "3", next to the int already
        // stored under lv.
        SharedPreferencesUtils.getInstances(mActivity).putString("level", userLoginModel.getData().getCurrentLevel() + "");

        // Resets App's role, status and paging state to 0 before the home screen reads them.
        app.setRole(0);
        app.setStatus(0);
        app.setPageSize(0);
        app.setPageNo(0);
        app.setCount(0);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Login", "click");
        if (userLoginModel.getData().getType() == 1) {
            Intent intent = new Intent(mActivity, HomeDriverActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the task, so the home screen becomes its
            // root and back cannot return to the login screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (userLoginModel.getData().getType() == 2) {
            Intent intent = new Intent(mActivity, HomePairtsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (userLoginModel.getData().getType() == 3) {
            Intent intent = new Intent(mActivity, HomeRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (userLoginModel.getData().getType() == 4) {
            Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (userLoginModel.getData().getType() == 5) {
            Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (userLoginModel.getData().getType() == 6) {
            // Only type 6 records subUserType, and only when it is 2; any other value writes
            // nothing.
            if (userLoginModel.getData().getSubUserType() == 2)
                SharedPreferencesUtils.getInstances(mActivity).putInt("subUserType", 2);
            Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else if (userLoginModel.getData().getType() == 7) {
            Intent intent = new Intent(mActivity, HomeCraneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            mActivity.finish();
        }

    }

    /**
     * Sends the WeChat openid to the server and routes by the reply code. Code 2 opens
     * WechatBindActivity with the openid and closes the auth page. Code 0 with data completes
     * login through connectServer. Anything else shows the server message. It is reached only from
     * handler, for what 1.
     */
    private void loginWechat(String openid) {
        // province and city fall back to empty strings when they are missing from preferences, and
        // appVersions is always sent as 1.
        PostRsaFormBuilder postRsaFormBuilder = OkHttpRsaUtils.post()
                .url(IP.WECHAT_LOGIN)
                .addParams("appVersions", "1")
                .addParams("province", (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province")))
                .addParams("city", (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city")))
                .addParams("openid", openid);
        // touristId and location are added only when non-empty, so a missing cached uuid or city
        // just leaves those fields out of the form.
        String uuid = CacheUtils.get(mActivity).getAsString("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            postRsaFormBuilder.addParams("touristId", uuid);
        }
        // Sets app here so that connectServer, reached later from onResponse, finds it
        // initialised.
        app = (App) mActivity.getApplication();
        String location = app.getCity();
        if (!TextUtils.isEmpty(location)) {
            postRsaFormBuilder.addParams("location", app.getCity());
        }

        postRsaFormBuilder.build().execute(new ResultRsaCallBack<UserLoginModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (dialogWechat.isShowing())
                    dialogWechat.dismiss();
                // Timeouts and refused connections get fixed messages. Any other exception shows
                // its own message, concatenated to an empty string, so a null message appears as
                // the text null.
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
                // Keeps the reply in the field before branching on its code.
                userLoginModel = response;
                if (response.getCode() == 2) {
                    UmengTrackUtils.loginResult(mActivity, 0, response.getMsg());
                    Intent intent = new Intent(mActivity, WechatBindActivity.class);
                    intent.putExtra("openid", openid);
                    mActivity.startActivity(intent);
                    if (dialogWechat.isShowing())
                        dialogWechat.dismiss();
                    // Only this branch quits the auth page explicitly; on success, connectServer
                    // finishes the activity instead.
                    mAuthHelper.quitLoginPage();
                } else if (response.getCode() == 0 && response.getData() != null) {
                    //登录成功
                    UmengTrackUtils.loginResult(mActivity, 1, "");
                    // Success needs code 0 and non-null data; a reply with code 0 but null data
                    // falls through to the else branch.
                    connectServer(userLoginModel);
                    if (dialogWechat.isShowing())
                        dialogWechat.dismiss();
                } else {
                    // The tracking call is skipped for an empty message, but the toast is shown in
                    // every case.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        UmengTrackUtils.loginResult(mActivity, 0, response.getMsg());
                    }
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    if (dialogWechat.isShowing())
                        dialogWechat.dismiss();
                }
            }
        });
    }

    /**
     * Shows the loading dialog, creating it on first use, then starts a fresh WeChat authorization
     * whose three outcomes become handler messages 1, 2 and 3.
     */
    private void weChatLogin() {
        if (dialogWechat == null) {
            dialogWechat = new DialogLoading(mActivity, "登录中");
            dialogWechat.show();
        } else {
            dialogWechat.show();
        }

        // A stored authorization is removed so that showUser asks WeChat again instead of reusing
        // the old session.
        weChat = ShareSDK.getPlatform(Wechat.NAME);
        if (weChat.isAuthValid())
            weChat.removeAccount(true);

        weChat.SSOSetting(false);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The listener only forwards results; the dialog, the toasts and the network call
                // all happen in handler.
                Message message = handler.obtainMessage();
                message.what = 1;
                // The openid is read from the user info map returned by the platform and passed on
                // as msg.obj.
                message.obj = hashMap.get("openid");
                handler.sendMessage(message);
                String logMsg = "onComplete: " + hashMap;
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message message = handler.obtainMessage();
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message message = handler.obtainMessage();
                message.what = 3;
                handler.sendMessage(message);
            }
        });
        if (weChat.isAuthValid())
            weChat.removeAccount(true);

        // Starts the authorization and user info request; the outcome arrives later,
        // asynchronously, in the listener set above.
        weChat.showUser(null);

    }

    /**
     * Rebuilds the whole auth page. It first removes every registered layout and view config, so
     * calling it again replaces them instead of stacking them. It then adds the main and privacy
     * layouts, the UI click listener and the AuthUIConfig.
     */
    @Override
    public void configAuthPage() {
        //清空窗口
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();
        //授权页屏幕方向
        int config;
        // On API 26 only, the page follows the orientation of the activity behind it; every other
        // API level uses sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
            config = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        else
            config = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        int screenOrientation = config;
        //更新屏幕尺寸，适配动态横竖屏切换
        updateScreenSize(screenOrientation);


        //自定义协议弹窗
        int alertWidth = (int) (mScreenWidthDp * 0.8f);
        // Worked example: a screen 360 dp wide and 800 dp high gives alertWidth (int)(360 × 0.8) =
        // 288 and widgetMargin (520 − 50) / 10 = 47.
        int widgetMargin = ((int) (mScreenHeightDp * 0.65f) - 50) / 10;

        // drop pending messages once the owner is destroyed
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // ON_DESTROY has DESTROYED as its target state, so pending WeChat messages are removed
            // before they can reach a destroyed activity.
            if (event.getTargetState() == Lifecycle.State.DESTROYED) {
                handler.removeCallbacksAndMessages(null);
            }
        });

        // In the main layout, view_0df closes the page, view_423 starts WeChat login and
        // view_other opens login with another phone number.
        AuthRegisterXmlConfig.Builder authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.item_custom_xml_config, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.view_0df).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Quitting also drops queued messages so that a late WeChat result
                                // cannot reopen the dialog, and it posts auth_login_exit on
                                // EventBus for any subscriber.
                                mAuthHelper.quitLoginPage();
                                handler.removeCallbacksAndMessages(null);
                                EventBus.getDefault().post("auth_login_exit");
                            }
                        });
                        findViewById(R.id.view_423).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The agreement counts only after a 700003 event has set
                                // authCheckModel; before the box is ever toggled the model is
                                // null, so the toast is shown.
                                if (authCheckModel != null && authCheckModel.isIsChecked()) {
                                    if (CommonUtils.isFastDoubleClick2()) {//防抖动
                                        return;
                                    }
                                    UmengTrackUtils.loginClick(v.getContext(), "微信登录");
                                    weChatLogin();
                                } else {
                                    Toast.makeText(mActivity, "请同意服务条款", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        View viewOther = findViewById(R.id.view_other);
                        //判断是不是第一次使用
                        boolean isFirstUseApp = PreferenceStore.getInstance().getBoolean("FirstUse", true);
                        String logMsg = "onViewCreated:firstUse= " + isFirstUseApp;
                        // On first use the other-number option is INVISIBLE, which keeps its
                        // layout space; on later page builds it is visible.
                        if (isFirstUseApp) {
                            viewOther.setVisibility(View.INVISIBLE);
                        } else {
                            viewOther.setVisibility(View.VISIBLE);
                        }
                        viewOther.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UmengTrackUtils.loginClick(v.getContext(), "其他手机号登录");
                                Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                                mActivity.startActivity(intent);
                            }
                        });

                        // Written after the visibility check, so only the very first page build
                        // hides the other-number option.
                        PreferenceStore.getInstance().putBoolean("FirstUse", false);

                    }
                });
        // Layout for the privacy page; view_b63 closes only the privacy page and leaves the auth
        // page open.
        AuthRegisterXmlConfig.Builder privacyBuild = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.item_custom_xml_config_2, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.view_b63).setOnClickListener(v -> mAuthHelper.quitPrivacyPage());
                    }
                });
        mAuthHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig.build());
        mAuthHelper.addPrivacyRegisterXmlConfig(privacyBuild.build());
        // Receives UI events as a code plus a JSON string. Only 700002 and 700003 are acted on,
        // other codes are ignored, and a null code is skipped.
        mAuthHelper.setUIClickListener((s, context, s1) -> {
            String logMsg = "onClick: code=" + s + "json=" + s1;
            if (s != null) {
                switch (s) {
                    case "700002":
                        UmengTrackUtils.loginClick(context, "一键登录");
                        break;
                    case "700003":
                        // the checkbox state arrives as JSON
                        Gson gson = new Gson();
                        // Each such event replaces authCheckModel, so the WeChat button sees the
                        // latest toggle state.
                        authCheckModel = gson.fromJson(s1, AuthCheckModel.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // The privacy alert and its button share alertWidth, so both scale with screen width.
        // setPrivacyState(false) starts the agreement box unchecked, which matches the WeChat
        // button's rule that authCheckModel must report it as checked.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", "https://terms.example/agreement/UserAgreement.html")
                .setAppPrivacyTwo("《隐私协议》", "https://terms.example/agreement/PrivacyAgreement.html")
                .setAppPrivacyThree("《人力资源服务许可证》", "https://terms.example/licence/HumanResources.html")
                .setAppPrivacyColor(Color.parseColor("#858585"), Color.parseColor("#FF951A"))
                .setPrivacyEnd("并授权使用您的示例应用账号信息（如昵称、头像）以便您统一管理。")
                .setProtocolGravity(3)
                .setPrivacyConectTexts(new String[]{"、", "、", "和"})
                .setPrivacyOperatorIndex(2)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setDialogBottom(false)
                .setLogBtnToastHidden(true)
                .setDialogBottom(false)
                .setLightColor(true)
                .setWebViewStatusBarColor(Color.parseColor("#F08500"))
                .setWebNavColor(Color.parseColor("#F08500"))
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(18)
                .setNumberColor(Color.parseColor("#858585"))
                .setNumFieldOffsetY(200)
                .setLogBtnOffsetY(270)
                .setLogBtnHeight(65)
                .setLogBtnMarginLeftAndRight(20)
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.phone_login_bg))
                .setLogBtnText("本机号码一键登录")
                .setUncheckedImgPath("checkbox_false")
                .setCheckedImgPath("checkbox_true")
                .setAuthPageActIn("right_in", "right_out")
                .setAuthPageActOut("right_in", "right_out")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertAlignment(17)
                .setPrivacyAlertBackgroundColor(-1)
                .setPrivacyAlertWidth(alertWidth)
                .setPrivacyAlertHeight(240)
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleColor(ContextCompat.getColor(mActivity, R.color.car_member_0048))
                .setPrivacyAlertTitleContent("确认协议")
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentColor(ContextCompat.getColor(mActivity, R.color.app_color_FF951A))
                .setPrivacyAlertContentBaseColor(ContextCompat.getColor(mActivity, R.color.car_member_0048))
                .setPrivacyAlertContentHorizontalMargin(15)
                .setPrivacyAlertContentAlignment(3)
                .setPrivacyAlertContentVerticalMargin(5)
                .setPrivacyAlertBtnTextSize(15)
                .setPrivacyAlertBtnTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertBtnContent("同意并继续")
                .setPrivacyAlertBtnTextColor(ContextCompat.getColor(mActivity, R.color.app_color_FF951A))
                .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(mActivity, R.drawable.shape_white_r9_bg))
                .setPrivacyAlertBtnWidth(alertWidth)
                .setPrivacyAlertBtnHeigth(46)
                .setPrivacyAlertBtnGrivaty(new int[]{10})
                .create());
    }
}
