/*
 * Guest home screen: a bottom tab bar over a content frame that holds a home fragment and a ring
 * fragment, plus a one-tap phone-number login for the other tabs. onCreate styles the system bars,
 * starts the map service and registers a random guest id once, while onStart, after a short delay,
 * fills the tabs and adds the fragments. Picking any tab but the first keeps the home tab shown
 * and calls startLogin. startLogin sets up the auth helper and requests a token, loginWithToken
 * trades that token for a user, and saveUserInfo stores the user in shared preferences and opens
 * the home activity for that user's type.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import nlwl.com.ui.R;
import nlwl.com.ui.fragment.FragmentHomeVisitor;
import nlwl.com.ui.fragment.TruckFriendRingVisitorFragment;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TabEntity;
import nlwl.com.ui.model.UserLoginModel;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.AnimationUtils;
import nlwl.com.ui.utils.BaseUIConfig;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UploadErrorUtils;
import nlwl.com.ui.utils.ViewFindUtils;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.PostRsaFormBuilder;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import listener.InviteAttestListener;
import callback.DelayedCallback;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Back presses, video pause and resume, and both login flows all run through this activity; the
 * tab listener relies on fragmentManager and fragments, which are only set once the delayed work
 * in onStart has run.
 */
public class HomeVisitorActivity extends BaseActivity   implements InviteAttestListener
{
  @BindView(R.id.tl_tab)
    CommonTabLayout tlTab;
    private FragmentManager fragmentManager;
    private FragmentHomeVisitor homeFragment;
    private TruckFriendRingVisitorFragment ringFragment;
    /**
     * Index i of tabTitles, tabIconsUnselected and tabIconsSelected together describe tab i, so
     * all three arrays must keep the same length and order.
     */
    String[] tabTitles = {"首页", "卡友江湖", "消息中心", "个人中心"};

    int[] tabIconsSelected = {R.drawable.svg_home_select, R.drawable.svg_fyckqz_select, R.drawable.svg_fyxxzx_select, R.drawable.svg_grzx_select};
    int[] tabIconsUnselected = {R.drawable.svg_home_unselect, R.drawable.svg_fyckqz_unselect, R.drawable.svg_fyxxzx_unselect, R.drawable.svg_grzx_unselect};
    /**
     * Holds only two entries: index 0 is the home fragment and index 1 the ring fragment, matching
     * the "0" and "1" tags used when they are added.
     */
    private List<Fragment> fragments;
    /**
     * Only tab 0 ever assigns this, so it stays 0 and tabs 1 to 3 always snap the bar back to the
     * home tab.
     */
    private int currentTab = 0;
    /**
     * Guards onStart so tab entities and fragments are built once; without it each restart would
     * append four more tab entries and add the fragments again.
     */
    private boolean firstStart = true;
    @BindView(R.id.fl_content)
    FrameLayout fl;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private DialogLoading loadingDialog = null;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The expression yields null whether or not a saved state exists, so the superclass never
        // gets saved state and the fragments are created fresh in onStart.
        super.onCreate(savedInstanceState != null ? null : savedInstanceState);
        setContentView(R.layout.ui_activity_home_visitor);
        ButterKnife.bind(this);

            // On API 23 and up this asks for dark status bar icons to suit the white bar
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                //状态栏使用深色图标
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        // On KitKat the bars get a white tint through SystemBarTintManager, and on Lollipop and
        // later the translucent flags are cleared again in favour of a transparent status bar
        // drawn by the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#444444"));
        statusBarHelper.setStatusBarTintResource(R.color.white);
        statusBarHelper.setNavigationBarTintResource(R.color.white);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                //设置状态栏透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // This replaces the visibility set above, so LIGHT_STATUS_BAR is listed again to
                // keep dark icons; LAYOUT_FULLSCREEN lets content draw under the now transparent
                // status bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        startMapService();
        initView();
        UploadErrorUtils.uploadError(mActivity);
        SharedPreferencesUtils.getInstances(mActivity).getInt("isguideOpen",0);
        SharedPreferencesUtils.getInstances(mActivity).getInt("set",0);

    }

    private void initView() {
        // Tab picks animate the tapped tab view and release all videos first, so a playing video
        // stops whenever the tab bar is used.
        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                View view = ((ViewGroup) tlTab.getChildAt(0)).getChildAt(position);
                AnimationUtils.startAnimation(view);
                GSYVideoManager.releaseAllVideos();
                switch (position) {
                    case 0://home
                        currentTab = 0;
                        fragmentManager.beginTransaction()
                                .show(fragments.get(0))
                                .hide(fragments.get(1))
                                .commit();
                        break;
                    case 1://ring
                        UmengTrackUtils.loginFunction(mActivity,"卡友江湖");
                        // Resetting the bar to currentTab before starting login means the tapped
                        // tab never looks selected; the user stays on the home fragment until
                        // login opens another screen.
                        tlTab.setCurrentTab(currentTab);
                        startLogin();
                        break;
                    case 2://message
                        UmengTrackUtils.loginFunction(mActivity,"消息中心");
                        tlTab.setCurrentTab(currentTab);
                        startLogin();
                        break;
                    case 3://personal
                        UmengTrackUtils.loginFunction(mActivity,"个人中心");
                        tlTab.setCurrentTab(currentTab);
                        startLogin();
                        break;
                }
            }
        });
        // The guest id is a random UUID with "&A" appended, for example "3f2a…-…&A", cached under
        // "uuid" and registered only when no id is cached yet; loginWithToken later sends the same
        // id.
        String touristId = CacheUtils.get(mActivity).getAsString("uuid");
        if (TextUtils.isEmpty(touristId)) {
            touristId = String.valueOf(UUID.randomUUID()).concat("&A");
            CacheUtils.get(mActivity).put("uuid", touristId);
            registerTourist(touristId);
        }
    }


    /**
     * 首次onStart()时延迟初始化底部标签和碎片
     */
    @Override
    public void onStart() {
        super.onStart();
        // The delayed callback finds the tab layout again, gives it the four entries and commits
        // one transaction that adds both fragments, showing index 0 and hiding index 1.
        if (firstStart) {
            firstStart = false;
            DelayedUtils.delayed(120, new DelayedCallback() {
                @Override
                public void start() {

                    for (int i = 0; i < tabTitles.length; i++) {

                        tabEntities.add(new TabEntity(tabTitles[i], tabIconsUnselected[i], tabIconsSelected[i]));


                    }

                    tlTab = ViewFindUtils.find(getWindow().getDecorView(), R.id.tl_tab);
                    tlTab.setTabData(tabEntities);
                    fragmentManager = getSupportFragmentManager();
                    initFragments();
                    fragmentManager.beginTransaction()
                            .add(R.id.fl_content, fragments.get(0), "0")
                            .show(fragments.get(0))
                            .add(R.id.fl_content, fragments.get(1), "1")
                            .hide(fragments.get(1))
                            .commit();
                }
            });
        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

    /**
     * 重写该方法可实现在当前页面处理点击返回键事件,
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed. The current fragment gets the first chance, then
        // GSYVideoManager. Otherwise the task moves to the background instead of finishing this
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backHandleFragment is read here but set elsewhere; when it is null or declines the
            // press, a full-screen video is left next, and only then is the task sent to the
            // background.
            if (backHandleFragment == null || !backHandleFragment.onBackPressed()) {
                if (GSYVideoManager.backFromWindowFull(mActivity)) {
                    return true;
                }
                moveTaskToBack(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Forwarding pause and resume to GSYVideoManager keeps video playback in step with this
     * activity being visible.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
    /**
     * Posts the guest id to IP.NSC_UUID; both callbacks are empty, so the id stays cached whether
     * or not the server accepted it.
     */
    private void registerTourist(String touristId) {
        PostFormBuilder requestBuilder = OkHttpUtils.post().url(IP.NSC_UUID);
        requestBuilder.addParams("touristId", touristId);
        requestBuilder.build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MsgModel response, int id) {

            }
        });
    }
    /**
     * Creates new fragment instances every call, so it must run only once, under the firstStart
     * guard, or the list would point at fragments that were never added.
     */
    private void initFragments() {

        fragments = new ArrayList<>();
        homeFragment = new FragmentHomeVisitor();
        ringFragment = new TruckFriendRingVisitorFragment();
        fragments.add(homeFragment);
        fragments.add(ringFragment);

    }

    private PhoneNumberAuthHelper phoneAuthHelper; //授权信息的获取
    /**
     * Never assigned in this class, so BaseUIConfig.init receives the int default of 0.
     */
    private int authType; //授权页 按钮 样式类型选择
    private BaseUIConfig authUiConfig; //配置授权页
    private TokenResultListener tokenListener; //取号结果回调
    /**
     * Builds the token listener and gets the helper with it; this must run before
     * BaseUIConfig.init in startLogin, which takes the helper as an argument.
     */
    public void initPhoneAuth(String info) {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                // Any failure quits the auth page, and every code but "700000" opens the account
                // login screen; the listener is cleared outside the try block, so it is cleared
                // even when the JSON fails to parse.
                dismissLoading();
                try {
                    phoneAuthHelper.quitLoginPage();
                    //返回码不是700000时改用账号登录页
                    if (!"700000".equals(TokenRet.fromJson(s).getCode())) {
                        Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                phoneAuthHelper.setAuthListener(null);
            }

            @Override
            public void onTokenSuccess(String s) {
                // Only code "600000" quits the page, logs in with the token and clears the
                // listener; any other code leaves the auth page and listener in place for a later
                // callback.
                dismissLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    "600001".equals(tokenRet.getCode());
                    //返回码600000时用取到的token登录
                    if ("600000".equals(tokenRet.getCode())) {
                        phoneAuthHelper.quitLoginPage();
                        loginWithToken(tokenRet.getToken());
                        phoneAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 初始化取号以及拉起授权页相关的中间实例
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        phoneAuthHelper.getReporter().setLoggerEnable(true); //打开log日志
        phoneAuthHelper.setAuthSDKInfo(info);//设置密钥信息
    }
    /**
     * Gets the helper again with the application context and the listener made in initPhoneAuth,
     * so tokenListener must already be set before this runs.
     */
    private void initAuthPage() {
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        //配置授权页界面
        authUiConfig.configAuthPage();
        //唤起授权页面
        requestLoginToken(5000);
    }
    /**
     * time is passed as the timeout to getLoginToken; startLogin goes through initAuthPage, which
     * passes 5000.
     */
    public void requestLoginToken(int time) {
        phoneAuthHelper.getLoginToken(this, time);
        showLoading("加载中");
    }
    /**
     * The dialog is built only once, so loadingTxt takes effect on the first call; after
     * loginWithToken has replaced it with a "登录中" dialog, later calls show that text instead.
     */
    public void showLoading(String loadingTxt) {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, loadingTxt);
        }
        loadingDialog.show();
    }
    /**
     * Checking isShowing lets this be called from every token callback without knowing whether a
     * dialog was ever shown.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Without a network connection one-tap login cannot get a token, so the user goes straight to
     * the account login screen; otherwise the helper, UI config and auth page are set up in that
     * order.
     */
    public void startLogin() {
        if (!NetUtils.isConnected(mActivity)) {

            Intent login = new Intent(mActivity,LoginVisitorActivity.class);
            startActivity(login);


        }else {
            initPhoneAuth("YOUR_AUTH_SDK_INFO"); //设置SDK密钥
            authUiConfig = BaseUIConfig.init(authType, this, this, phoneAuthHelper); //设置UI界面
            initAuthPage();
        }
    }

    /**
     * Looks the service up by its fully qualified class name, so this string must change if
     * MapService is moved or renamed, or the check will never find it running.
     */
    private void startMapService() {
        if (!ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
            Intent intent = new Intent(mActivity, MapService.class);
            startService(intent);
        }
    }
    /**
     * Set from each login response before routing, and passed to saveUserInfo when the code is 0.
     */
    private UserLoginModel userLoginModel;

    /**
     * Any open dialog is dismissed and replaced with a new "登录中" dialog, so loadingDialog points
     * at this one when the response callbacks dismiss it.
     */
    private void loginWithToken(final String accessToken) {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog =new DialogLoading(mActivity,"登录中");
        loadingDialog.show();
        String touristId = CacheUtils.get(mActivity).getAsString("uuid");
        // Province and city come from shared preferences and fall back to an empty string when
        // missing; the body is sent through the RSA builder, not the plain one used by
        // registerTourist.
        PostRsaFormBuilder builder = OkHttpRsaUtils.post()//
                .url(IP.MOBILE_AUTH)//
                .addParams("platformType","android")
                .addParams("appVersions","1")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("accessToken",accessToken);
        // The guest id is sent only when one is cached, so a login that starts before initView has
        // stored one simply omits it.
        if (!TextUtils.isEmpty(touristId)) {
            builder.addParams("touristId", touristId);
        }
        builder.build()//
                .execute(new ResultRsaCallBack<UserLoginModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        phoneAuthHelper.hideLoginLoading();
                        // Timeouts and connection failures get fixed messages; any other error
                        // shows its own message, prefixed with "" so a null message shows as the
                        // text "null".
                        if (e instanceof SocketTimeoutException) {
                            //请求超时
                            ToastUtils.showToastLong(mActivity,"网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //网络异常，检查网络
                            ToastUtils.showToastLong(mActivity,"网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity,"" + e.getMessage());
                        }
                    }

                    @Override

                    public void onResponse(UserLoginModel response, int id) {
                        userLoginModel = response;
                        loadingDialog.dismiss();
                        phoneAuthHelper.hideLoginLoading();
                        // Code 2 sends the user to role selection with the access token and, when
                        // present, the phone number, so registration can reuse this login; code 0
                        // needs non-null data before anything is saved.
                        if (response.getCode() == 2) {//未注册跳转注册页面
                            phoneAuthHelper.quitLoginPage();
                            Intent go = new Intent(mActivity, RoleChoicesOneActivity.class);
                            go.putExtra("accessTokenRegist", accessToken);
                            go.putExtra("gotype", "yjdl");
                            if (!TextUtils.isEmpty(response.getData().getMobile()))
                                go.putExtra("phone", response.getData().getMobile());
                            mActivity.startActivity(go);
                        } else if (response.getCode() == 0 && response.getData() != null) {// 一键登录成功
                            saveUserInfo(userLoginModel);

                        } else {
                            // Other codes only show the server message, and only when it is
                            // non-empty, so the user stays on this screen.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity,"" + response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Writes the user's profile into shared preferences, resets the app's shared counters, records
     * a tracking event and then opens the home activity for the user's type.
     */
    private void saveUserInfo(UserLoginModel response) {
        SharedPreferencesUtils.getInstances(mActivity).putString("type", String.valueOf(response.getData().getType()));
        //保存用户id
        SharedPreferencesUtils.getInstances(mActivity).putString("userId", response.getData().get_id() + "");
        SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", response.getData().getFriendRelationId() + "");
        // sCarVip is only ever written as true here, when the permissions list contains 1; a user
        // without that permission leaves any earlier value unchanged.
        if (response.getData().getPermissions() != null&&response.getData().getPermissions().size()>0&&response.getData().getPermissions().contains(1)){
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("sCarVip",  true);
        }
        SharedPreferencesUtils.getInstances(this).getString(response.getData().get_id());

        // shopSwitch is true only for workStatus 0; for example workStatus 1 stores false.
        if (response.getData().getWorkStatus() == 0) {
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
        } else {
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
        }
        //key
        SharedPreferencesUtils.getInstances(mActivity).putString("key", response.getData().getKey());
        //手机号
        SharedPreferencesUtils.getInstances(mActivity).putString("phone", response.getData().getMobile());
        //公司
        SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", response.getData().getCompanyId());
        // 认证
        SharedPreferencesUtils.getInstances(mActivity).putInt("approve", response.getData().getValidStatus());
        //积分
        SharedPreferencesUtils.getInstances(mActivity).putInt("integral", response.getData().getIntegral());
        //nickname
        if (!TextUtils.isEmpty(response.getData().getNickName()))
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", response.getData().getNickName());
        else
            SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");

        // An empty ks is stored as the text "null", while nickname and headImg fall back to an
        // empty string, so readers of "ks" must test for that literal.
        if (!TextUtils.isEmpty(response.getData().getKs()))
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", response.getData().getKs());
        else
            SharedPreferencesUtils.getInstances(mActivity).putString("ks", "null");
        // 签到
        SharedPreferencesUtils.getInstances(mActivity).putInt("signIn", response.getData().getSignin());
        //等级
        SharedPreferencesUtils.getInstances(mActivity).putInt("lv", response.getData().getCurrentLevel());
        //等级当前经验值
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvSuffer", response.getData().getCurrentSuffer());
        //等级升级经验值
        SharedPreferencesUtils.getInstances(mActivity).putInt("lvUp", response.getData().getUpgradeSuffer());

        if(!TextUtils.isEmpty(response.getData().getHeadImg()))
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg",response.getData().getHeadImg());
        else
            SharedPreferencesUtils.getInstances(mActivity).putString("headImg","");
        // Resets role, status, paging and count on the app object so the next home screen does not
        // start from this guest session's values.
        app.setRole(0);
        app.setStatus(0);
        app.setPageSize(0);
        app.setPageNo(0);
        app.setCount(0);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Login", "click");

        // Types 1 to 7 each map to one home activity, started with NEW_TASK and CLEAR_TASK so the
        // back stack is cleared, after which this activity finishes; any other type leaves the
        // user on this screen.
        if (response.getData().getType() == 1) {

            Intent intent = new Intent(mActivity, HomeDriverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }  else if (response.getData().getType() == 2) {
            Intent intent = new Intent(mActivity, HomePairtsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (response.getData().getType() == 3) {

            Intent intent = new Intent(mActivity, HomeRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (response.getData().getType() == 4) {

            Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (response.getData().getType() == 5) {

            Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (response.getData().getType() == 6) {

            // Only sub-user type 2 is stored; other sub-user types leave any existing
            // "subUserType" value as it was.
            if (response.getData().getSubUserType() == 2) {
                SharedPreferencesUtils.getInstances(mActivity).putInt("subUserType", 2);
            }
            Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        } else if (response.getData().getType() == 7) {

            Intent intent = new Intent(mActivity, HomeCraneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        }

    }

}
