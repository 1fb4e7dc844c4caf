/*
 * Runs the splash screen. Once the "treaty" preference is set, it fires the start-page,
 * advertisement and version-check requests, then routes the user when enough work has completed.
 * The version-check chain (VersionCheckCallback, its update callbacks and loadShaiXuanData) adds
 * to completedRequests and calls tryProceed. tryProceed holds navigation while isNavigating is set
 * and keeps the screen up for at least three seconds from startTime. navigateByUserType then opens
 * a pending nsc target, an advertisement or a role home page. Without a stored role it starts
 * PhoneNumberAuthHelper login, whose token is exchanged in loginWithAccessToken and persisted by
 * saveLoginData.
 */
package nlwl.com.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Collections;

import listener.ConfirmDialogListener;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.ImageDownloadModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.model.StartPageModel;
import nlwl.com.ui.model.UserLoginModel;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.synolin.activity.SynoLinMineCarManagerActivity;
import nlwl.com.ui.service.ImageDownloadService;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.BaseUIConfig;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.FileUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UpdateManager;
import nlwl.com.ui.utils.VersionUtils;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.PostRsaFormBuilder;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class WelcomeActivity extends AppCompatActivity {
    @BindView(R.id.iv)
    public ImageView iv;

    /**
     * Created with the activity on the main thread. tryProceed posts the delayed navigation here,
     * and onDestroy drops everything still queued.
     */
    public Handler handler = new Handler();
    public Activity activity;
    /**
     * First entry returned by loadAdvertisement. It is set asynchronously, so it only changes
     * navigation if that reply arrives before navigateByUserType runs.
     */
    public AdvertisModel.DataBean advertisement;
    public App app;
    public PhoneNumberAuthHelper authHelper;
    public BaseUIConfig baseUIConfig;
    /**
     * Read from preferences in initData. Empty means no logged-in role and sends
     * navigateByUserType into the login flow.
     */
    public String userType;
    public ShaiXuanModel shaiXuanModel;
    public UserLoginModel userLoginModel;
    public UpdateManager updateManager;
    public TokenResultListener tokenListener;
    //记录跳转起始时间
    public long startTime = 0;

    //记录已完成的请求数量
    public int completedRequests = 0;

    /**
     * While true, loadShaiXuanData accepts a cached model instead of fetching it.
     */
    public boolean firstLaunch = true;

    //为true时暂停跳转，等待版本更新处理
    public boolean isNavigating = false;

    /**
     * Passed to BaseUIConfig.init when the login flow builds the authorization page.
     */
    public int uiStyle = 0;


    /*      EventBus Post         */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String event) {
        // Runs on the main thread. Only "auth_login_exit" is handled: it replaces the splash
        // screen with HomeVisitorActivity. Any other string is ignored.
        if (event == null)
            return;
        switch (event) {
            case "auth_login_exit":
                startActivity(new Intent(activity, HomeVisitorActivity.class));
                activity.finish();
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        EventBus.getDefault().register(this);//注册EventBus
        activity = this;
        // The same five startup steps run when "treaty" was already set or is accepted in either
        // dialog, so a change to the sequence must be made in all three places.
        if (SharedPreferencesUtils.getInstances(this).getBoolean("treaty")) {
            initData();
            App.getInstance().initRongCloud();
            App.getInstance().initLibraries();
            checkStartPageCache();
            setBadgeNumber(0);
        } else {
            // Declining the first dialog shows a second one. Declining that one finishes the
            // splash screen without any startup work.
            DialogHintUtils.showTreatyOne(activity, new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    SharedPreferencesUtils.getInstances(activity).putBoolean("treaty", true);
                    initData();
                    App.getInstance().initRongCloud();
                    App.getInstance().initLibraries();
                    checkStartPageCache();
                    setBadgeNumber(0);
                }

                @Override
                public void No() {
                    DialogHintUtils.showTreatyTwo(activity, new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            SharedPreferencesUtils.getInstances(activity).putBoolean("treaty", true);
                            initData();
                            App.getInstance().initRongCloud();
                            App.getInstance().initLibraries();
                            checkStartPageCache();
                            setBadgeNumber(0);
                        }

                        @Override
                        public void No() {
                            activity.finish();
                        }
                    });
                }
            });
        }
    }

    public void initData() {
        System.currentTimeMillis();

        // This return leaves only initData; onCreate still runs the library setup and badge reset
        // afterwards.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }//防止未退出应用时，多次进入欢迎界面
        ActivityControl.addActivity(this);

        String ss = SharedPreferencesUtils.getInstances(activity).getString("SID");
        // Any stored "SID" value wipes every preference, including "type", "key" and "userId" read
        // later, so such a user starts with no role.
        if (!TextUtils.isEmpty(ss)) {
            SharedPreferencesUtils.getInstances(activity).clear();
        }

        app = (App) getApplication();

        // Navigation is held until at least three seconds after this moment; see tryProceed.
        startTime = System.currentTimeMillis();//记录开始时间

        SharedPreferencesUtils.getInstances(activity).getInt("version");

        userType = SharedPreferencesUtils.getInstances(activity).getString("type");

        // Neither the start-page nor the advertisement request touches completedRequests, so
        // neither can hold up navigation; only the version-check chain does.
        loadStartPage();
        loadAdvertisement();//加载广告页数据

        checkVersion(activity);//检测版本更新
    }

    /**
     * Reads the start page cached by loadStartPage on an earlier launch. Nothing happens unless
     * the preference flag keyed by its id is true, which is the same flag that stops loadStartPage
     * from downloading again.
     */
    public final void checkStartPageCache() {
        //检查缓存的启动页图片是否存在
        StartPageModel.DataBean startPage = (StartPageModel.DataBean) CacheUtils.get(activity).getAsObject("startpage");
        if (startPage != null) {
            if (!SharedPreferencesUtils.getInstances(activity).getBoolean(startPage.get_id())) {
                return;
            }
            // The end time is treated as seconds and scaled to milliseconds. The long literal
            // keeps the product in long arithmetic, e.g. 1,800,000,000 becomes 1,800,000,000,000
            // rather than overflowing int.
            if (startPage.isShow() && (startPage.getEndTime() * 1000L) > System.currentTimeMillis()) {
                FileUtil.isFileExist(FileUtil.getFilePath(activity) + File.separator + startPage.getImage());
            }
        }
    }

    /**
     * Gate for leaving the splash screen, called after each counted request. It does nothing while
     * isNavigating holds for an update, or before one request has completed. Otherwise it
     * navigates once three seconds have passed since startTime.
     */
    public final void tryProceed() {
        if (isNavigating) return;

        if (completedRequests >= 1) {
            // 检查时间
            long elapsed = System.currentTimeMillis() - startTime; // 计算经过的时间

            // Example: a completion 1200 ms after startTime posts navigation 1800 ms later; one
            // arriving after 3500 ms navigates at once.
            if (elapsed > 3000) {
                navigateByUserType(); // 请求已经超过 3 秒
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigateByUserType();
                    }
                }, 3000 - elapsed); // 延迟到 3 秒
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityControl.removeActivity(this);
        EventBus.getDefault().unregister(this);
        // Cancels a pending delayed navigation so it cannot start activities after this screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    //设置华为桌面角标
    @SuppressLint("NewApi")
    public void setBadgeNumber(int number) {
        // Sends the count to a launcher badge content provider. Any exception, such as a missing
        // provider, is swallowed so startup continues.
        try {
            Bundle bunlde = new Bundle();
            bunlde.putString("package", "nlwl.com.ui");
            bunlde.putString("class", "nlwl.com.ui.activity.WelcomeActivity");
            bunlde.putInt("badgenumber", number);
            this.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {
        }

    }


    /**
     * 初始化闪验SDK带有AuthSDKInfo的版本
     *
     * @param authSDKInfo 闪验SDK密钥
     */
    public void initAuthSdk(String authSDKInfo) {
        // Token callbacks for PhoneNumberAuthHelper. Both close the loading dialog shown by
        // requestLoginToken.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                String sb = "onTokenSuccess: " +
                        s;
                dismissLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("sdkInit:firstUse= ")
                            .append(tokenRet.getCode());
                    int firstRealUse = -1;
                    // Only code "600000" leads to login. "600001" and any other code leave the
                    // authorization page open and the listener attached.
                    switch (tokenRet.getCode()) {
                        case "600000":
                            firstRealUse = 1;
                            break;
                        case "600001":
                            firstRealUse = 0;
                            break;
                        default:
                            break;
                    }
                    if (firstRealUse == 1) {                      //调用获取token接口成功，隐藏loading框，同时隐藏授权页
                        authHelper.quitLoginPage();
                        // Exchanges the SDK token for the app's own login and user data in
                        // loginWithAccessToken.
                        loginWithAccessToken(tokenRet.getToken());
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                dismissLoading();
                try {
                    // If parsing fails, no page is opened, but the listener is still detached
                    // below.
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    authHelper.quitLoginPage();
                    // Code "700000" opens HomeVisitorActivity. Any other failure opens
                    // LoginVisitorActivity marked with the "welcome" extra.
                    if ("700000".equals(tokenRet.getCode())) {
                        Intent intent = new Intent(activity, HomeVisitorActivity.class);
                        startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, LoginVisitorActivity.class);
                        intent.putExtra("welcome", true);
                        startActivity(intent);
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                authHelper.setAuthListener(null);
            }
        };
        //1、创建TokenResultListener
        //2、在主activity中调用getInstance方法
        //3、上面创建的TokenResultListener作为参数传入
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);

        /**
         * 4、设置sdk信息
         */
        authHelper.getReporter().setLoggerEnable(true);
        // Must run before initAuthPage, which fetches the helper again with the application
        // context and this same tokenListener.
        authHelper.setAuthSDKInfo(authSDKInfo);

    }

    /**
     * Shared by showLoading, dismissLoading, loginWithAccessToken and saveLoginData.
     * loginWithAccessToken replaces it with a new dialog.
     */
    public DialogLoading loadingDialog = null;

    public void showLoading(String text) {
        // Created only once, so a later call shows the dialog with the text given at its first
        // creation.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity, text);
        }
        loadingDialog.show();
    }


    /**
     * Fetches the current start-page record. Errors are ignored and nothing is counted, so this
     * request never holds navigation.
     */
    public final void loadStartPage() {
        OkHttpUtils.post()
                .url(IP.START_PAGE)
                .build()
                .execute(new ResultCallBack<StartPageModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(StartPageModel response, int id) {
                        if (response.getCode() == 0) {
                            // The image is downloaded only while the flag keyed by the record id
                            // is false. The record is cached under "startpage" for
                            // checkStartPageCache either way.
                            if (!SharedPreferencesUtils.getInstances(activity).getBoolean(response.getData().get_id())) {
                                // The service receives the image name, the record id and the full
                                // URL formed by prefixing IP.IP_IMAGE to the image name.
                                ImageDownloadModel imageDownloadModel = new ImageDownloadModel(response.getData().getImage(), response.getData().get_id(),
                                        IP.IP_IMAGE + response.getData().getImage());
                                Intent intent1 = new Intent(activity, ImageDownloadService.class);
                                intent1.putExtra("data", imageDownloadModel);
                                startService(intent1);
                            }
                            CacheUtils.get(activity).put("startpage", response.getData());
                        }
                    }
                });
    }


    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    //根据跳转标记和用户类型跳转页面，未登录时进入登录流程
    public final void navigateByUserType() {
        // 根据用户的 userType 跳转到不同的首页
        if (TextUtils.isEmpty(userType)) {
            // Without a stored role the user goes through login instead of a home page.
            startLoginFlow();
        } else {
            String nscId = SharedPreferencesUtils.getInstances(activity)
                    .getString("nscId");
            String nscType = SharedPreferencesUtils.getInstances(activity)
                    .getString("nscType");
            // A pending target in "nscId"/"nscType" takes priority over the advertisement and home
            // page. Types "4", "5" and "7" each clear both keys before launching, so the target is
            // used once. Any other type leaves the keys stored and falls through.
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType) && nscType.equals("4")) {
                SharedPreferencesUtils.getInstances(activity).putString("nscId", "");
                SharedPreferencesUtils.getInstances(activity).putString("nscType", "");
                SynoLinDetailsActivity.launch(
                        this,
                        new SynoLinDetailsEvent(nscId));
                activity.finish();
                return;
            }
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType) && nscType.equals("5")) {
                SharedPreferencesUtils.getInstances(activity).putString("nscId", "");
                SharedPreferencesUtils.getInstances(activity).putString("nscType", "");
                Intent intent = new Intent(activity, MyOrderActivity.class);
                intent.putExtra("type", userType);
                startActivity(intent);
                activity.finish();
                return;
            }
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType) && nscType.equals("7")) {
                SharedPreferencesUtils.getInstances(activity).putString("nscId", "");
                SharedPreferencesUtils.getInstances(activity).putString("nscType", "");
                Intent intent = new Intent(activity, SynoLinMineCarManagerActivity.class);
                intent.putExtra("type", userType);
                startActivity(intent);
                activity.finish();
                return;
            }

            // The advertisement page receives the image, link, action type and role; no home page
            // is opened from here in this case.
            if (advertisement != null) {
                Intent intent = new Intent(activity, AdvertisActivity.class);
                intent.putExtra("imgPath", advertisement.getImage());
                intent.putExtra("type", userType);
                intent.putExtra("url", advertisement.getUrl());
                intent.putExtra("actionType", advertisement.getActionType() + "");
                startActivity(intent);
                activity.finish();
            } else {
                String s = "usertype: " + userType;
                // Roles "1" to "7" map to their home pages. Any other value opens nothing and only
                // finishes the splash screen.
                if (userType.equals("1")) {
                    startActivity(new Intent(activity, HomeDriverActivity.class));
                }
                if (userType.equals("2")) {
                    startActivity(new Intent(activity, HomePairtsActivity.class));
                }
                if (userType.equals("3")) {
                    startActivity(new Intent(activity, HomeRepairActivity.class));
                }
                if (userType.equals("4")) {
                    startActivity(new Intent(activity, HomeTyreRepairActivity.class));
                }
                if (userType.equals("5")) {
                    startActivity(new Intent(activity, HomeShenCheActivity.class));
                }
                if (userType.equals("6")) {
                    startActivity(new Intent(activity, HomeRefuelActivity.class));
                }
                if (userType.equals("7")) {
                    startActivity(new Intent(activity, HomeCraneActivity.class));
                }
                activity.finish();
            }
        }
    }

    /**
     * Fetches the helper with the application context and the listener set by initAuthSdk,
     * configures the page, then requests a token with a timeout of 5000.
     */
    public final void initAuthPage() {
        //闪验初始化
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        baseUIConfig.configAuthPage();
        requestLoginToken(5000);
    }

    // 检查网络和启动闪验登录逻辑
    public final void startLoginFlow() {
        // Offline users go straight to LoginVisitorActivity and skip PhoneNumberAuthHelper.
        if (!NetUtils.isConnected(activity)) {
            Intent intent = new Intent(activity, LoginVisitorActivity.class);
            intent.putExtra("welcome", true);
            startActivity(intent);
            activity.finish();
        } else {
            // The order is required: initAuthSdk sets authHelper and tokenListener,
            // BaseUIConfig.init needs that helper, and initAuthPage then configures the page and
            // requests the token.
            initAuthSdk("AUTH_SDK_INFO_PLACEHOLDER");
            //初始化登录UI界面
            baseUIConfig = BaseUIConfig.init(uiStyle, this, this, authHelper);
            initAuthPage();
        }
    }

    public void requestLoginToken(int timeout) {
        // The loading dialog shown next is closed by either tokenListener callback.
        authHelper.getLoginToken(this, timeout);
        showLoading("加载中");
    }

    /**
     * Supplies the ShaiXuan model and counts exactly one completed request on every path: cached,
     * offline, network error or network reply. It returns the model held at return time, so on the
     * network path the caller gets the earlier value, possibly null, not the fetched one.
     */
    public ShaiXuanModel loadShaiXuanData(Activity activity) {
        try {
            // If this throws, the field keeps whatever model it already held.
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A cache is used only while firstLaunch is true; otherwise the data is fetched even when
        // a cache exists.
        if (shaiXuanModel != null && shaiXuanModel.getData() != null && firstLaunch) {
            completedRequests++;
            tryProceed();
            return shaiXuanModel;
        } else {
            // Offline returns null even if a cached model exists but was not accepted above.
            if (!NetUtils.isConnected(activity)) {
                ToastUtils.showToastLong(activity, "网络不可用");
                completedRequests++;
                tryProceed();
                return null;
            }
            OkHttpUtils.post()
                    .url(IP.SHAIXUAN)
                    .build()
                    .execute(new ResultCallBack<ShaiXuanModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            if (e instanceof SocketTimeoutException) {//判断超时异常
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {//判断连接异常
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                            completedRequests++;
                            tryProceed();
                        }

                        @Override
                        public void onResponse(ShaiXuanModel response, int id) {
                            // Only a reply with code 0 and data replaces the field and the
                            // "shaiXuanModel2" cache. The count below happens regardless, so a bad
                            // reply does not block navigation.
                            if (response != null && response.getCode() == 0 && response.getData() != null) {
                                try {
                                    shaiXuanModel = response;
                                    CacheUtils.get(activity).put("shaiXuanModel2", shaiXuanModel);
                                    // The truck brands are sorted by their natural ordering. A
                                    // failure here is caught after the model has already been
                                    // stored.
                                    Collections.sort(response.getData().getTruckBrand());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            completedRequests++;
                            tryProceed();
                        }
                    });
        }
        return shaiXuanModel;
    }

    /**
     * Loads an advertisement only for users with both "key" and "userId"; otherwise it returns at
     * once and advertisement stays null. Failures are ignored and nothing is counted.
     */
    public final void loadAdvertisement() {
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        String areaName = SharedPreferencesUtils.getInstances(activity).getString("province");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(IP.ADVERTIS_ALL);
        builder.addParams("key", key);
        builder.addParams("type", "1");
        builder.addParams("appVersions", "1");
        builder.addParams("userId", userId);
        // The stored province is sent as "areaName" only when present.
        if (!TextUtils.isEmpty(areaName)) {
            builder.addParams("areaName", areaName);
        }
        builder.build()
                .execute(new ResultCallBack<AdvertisModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AdvertisModel response, int id) {
                        // Only the first entry of a non-empty list is kept.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            advertisement = response.getData().get(0);
                        }
                    }
                });
    }

    /**
     * 登录逻辑。用闪验获取到的accessToken调用后台的登录接口，获取token和用户信息
     */
    public final void loginWithAccessToken(String accessToken) {

        // A new dialog replaces any earlier one so this text is shown; every reply path closes it.
        loadingDialog = new DialogLoading(activity, "登录中");
        loadingDialog.show();

        // Empty province or city values are sent as empty strings.
        PostRsaFormBuilder postRsaFormBuilder = OkHttpRsaUtils.post()
                .url(IP.MOBILE_AUTH)
                .addParams("platformType", "android")
                .addParams("appVersions", "1")
                .addParams("province",
                        TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity)
                        .getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                .addParams("accessToken", accessToken);
        // A cached "uuid", when present, is sent as "touristId".
        String uuid = CacheUtils.get(activity).getAsString("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            postRsaFormBuilder.addParams("touristId", uuid);
        }
        postRsaFormBuilder.build()
                .execute(new ResultRsaCallBack<UserLoginModel>() {

                    // A failed request falls back to HomeVisitorActivity.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoading();
                        Intent intent = new Intent(activity, HomeVisitorActivity.class);
                        startActivity(intent);
                        activity.finish();
                    }

                    @Override
                    public void onResponse(UserLoginModel response, int id) {
                        userLoginModel = response;
                        loadingDialog.dismiss();
                        // Code 2 opens RoleChoicesOneActivity in a fresh task, with the phone
                        // number when known. Code 0 with data stores the login. Anything else
                        // shows the server message if there is one and falls back to
                        // HomeVisitorActivity.
                        if (response.getCode() == 2) {
                            Intent intent = new Intent(activity, RoleChoicesOneActivity.class);
                            if (!TextUtils.isEmpty(response.getData().getMobile())) {
                                intent.putExtra("phone", response.getData().getMobile());
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("welcome", true);
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (response.getCode() == 0 && response.getData() != null) {
                            saveLoginData(userLoginModel);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(activity, response.getMsg() + "");
                            }
                            Intent intent = new Intent(activity, HomeVisitorActivity.class);
                            startActivity(intent);
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Persists the login reply into preferences, resets the application's counters, then opens the
     * role's home page in a new, cleared task. The stored "type" is what initData and
     * navigateByUserType read on later launches.
     */
    public final void saveLoginData(UserLoginModel response) {
        SharedPreferencesUtils.getInstances(activity).putString("type", String.valueOf(response.getData().getType()));
        SharedPreferencesUtils.getInstances(activity).putString("userId", "" + response.getData().get_id());
        SharedPreferencesUtils.getInstances(activity)
                .putString("friendRelationId", "" + response.getData().getFriendRelationId());
        // "sCarVip" is only ever set to true here, when permission 1 is present; an existing true
        // value is not cleared.
        if (response.getData().getPermissions() != null && response.getData().getPermissions().size() > 0 && response.getData().getPermissions().contains(1)) {
            SharedPreferencesUtils.getInstances(activity).putBoolean("sCarVip", true);
        }
        // Work status 0 turns "shopSwitch" on; any other value turns it off.
        if (response.getData().getWorkStatus() == 0) {
            SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", true);
        } else {
            SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", false);
        }
        SharedPreferencesUtils.getInstances(activity).putString("key", response.getData().getKey());
        SharedPreferencesUtils.getInstances(activity).putString("phone", response.getData().getMobile());
        SharedPreferencesUtils.getInstances(activity).putInt("companyId", response.getData().getCompanyId());
        SharedPreferencesUtils.getInstances(activity).putInt("approve", response.getData().getValidStatus());
        SharedPreferencesUtils.getInstances(activity).putInt("integral", response.getData().getIntegral());
        if (!TextUtils.isEmpty(response.getData().getNickName())) {
            SharedPreferencesUtils.getInstances(activity).putString("nickname", response.getData().getNickName());
        } else {
            SharedPreferencesUtils.getInstances(activity).putString("nickname", "");
        }
        if (!TextUtils.isEmpty(response.getData().getKs())) {
            SharedPreferencesUtils.getInstances(activity).putString("ks", response.getData().getKs());
        } else {
            // An empty ks is stored as the text "null", not as an empty string.
            SharedPreferencesUtils.getInstances(activity).putString("ks", "null");
        }
        SharedPreferencesUtils.getInstances(activity).putInt("signIn", response.getData().getSignin());
        SharedPreferencesUtils.getInstances(activity).putInt("lv", response.getData().getCurrentLevel());
        SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer", response.getData().getCurrentSuffer());
        SharedPreferencesUtils.getInstances(activity).putInt("lvUp", response.getData().getUpgradeSuffer());

        if (!TextUtils.isEmpty(response.getData().getHeadImg())) {
            SharedPreferencesUtils.getInstances(activity).putString("headImg", response.getData().getHeadImg());
        } else {
            SharedPreferencesUtils.getInstances(activity).putString("headImg", "");
        }
        if (!TextUtils.isEmpty(response.getData().getToken())) {
            SharedPreferencesUtils.getInstances(activity).putString("token", response.getData().getToken());
        } else {
            SharedPreferencesUtils.getInstances(activity).putString("token", "");
        }
        // Resets the application's role, status and paging values for the new session.
        app.setRole(0);
        app.setStatus(0);
        app.setPageSize(0);
        app.setPageNo(0);
        app.setCount(0);
        loadingDialog.dismiss();
        BuriedPointUtils.clickBuriedPoint(activity, "Inter_Driver_Home", "Login", "click");
        // Types 1 to 7 each open their home page with NEW_TASK and CLEAR_TASK, so back does not
        // return here. Any other type leaves the splash screen open with no navigation.
        if (response.getData().getType() == 1) {
            Intent intent = new Intent(activity, HomeDriverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        if (response.getData().getType() == 2) {
            Intent intent = new Intent(activity, HomePairtsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        if (response.getData().getType() == 3) {
            Intent intent = new Intent(activity, HomeRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        if (response.getData().getType() == 4) {
            Intent intent = new Intent(activity, HomeTyreRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        if (response.getData().getType() == 5) {
            Intent intent = new Intent(activity, HomeShenCheActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        if (response.getData().getType() == 6) {
            // Only subUserType 2 is stored; other values leave any earlier "subUserType" in place.
            if (response.getData().getSubUserType() == 2) {
                SharedPreferencesUtils.getInstances(activity).putInt("subUserType", 2);
            }
            Intent intent = new Intent(activity, HomeRefuelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        if (response.getData().getType() == 7) {
            Intent intent = new Intent(activity, HomeCraneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
    }

    /*****************************************
     * 请求版本更新
     *****************************************/
    public void checkVersion(Activity activity) {
        // When offline, both the version check and the ShaiXuan load are skipped, and this counts
        // the single completion tryProceed needs.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            completedRequests++;
            tryProceed();
        } else {
            String appVersionName = VersionUtils.getAppVersionName(activity);
            String appVersionName_DEBUG = appVersionName;
            // The "-debug" suffix is stripped so debug builds report the plain name, e.g.
            // "x-debug" is sent as "x".
            if (appVersionName.contains("-debug")) {
                appVersionName_DEBUG = appVersionName.replace("-debug", "");
            }
            PostFormBuilder builder = OkHttpUtils.post().url(IP.VERSION_APP_NEW);
            builder.addParams("version", appVersionName_DEBUG);
            builder.addParams("platformType", "1");
            // VersionCheckCallback decides whether to prompt for an update and continues the
            // startup chain.
            builder.build()
                    .execute(new VersionCheckCallback(this, activity));
        }
    }

}
