/*
 * Runs the driver home screen: a bottom tab bar switches between four fragments that are all added
 * once and then only shown or hidden. onCreate builds the tabs and fragments, registers a
 * connectivity receiver and the EventBus subscriber, starts the location service and the
 * unread-count request, and after a one second delay loads the home popup. The tab badges read
 * counters on `app`; loadTruckFriendNumber adds to those counters, and the EventBus handlers and
 * onStart redraw the badges. RongIM reconnection runs both in onStart and in the network receiver.
 * The invite flow chains InviteDialogActivity, onActivityResult, loadInviteMessage,
 * showShareDialog and shareToPlatform.
 */
package nlwl.com.ui.activity;

import app.push.VendorPushManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.fragment.ConversationListFragment;
import nlwl.com.ui.fragment.DriverHomeFragment;
import nlwl.com.ui.fragment.DriverManagerFragment;
import nlwl.com.ui.fragment.TruckFriendRingDriverFragment;
import callback.DelayedCallback;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.IndexDialogModel;
import nlwl.com.ui.model.InviteModel;
import nlwl.com.ui.model.TabEntity;
import nlwl.com.ui.model.TruckFriendNumberModel;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.AnimationUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UploadErrorUtils;
import nlwl.com.ui.utils.ViewFindUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
/**
 * 司机端首页
 */
public class DriverHomeActivity extends AddressBaseActivity {
    /**
     * Container that holds all four tab fragments; the transactions below always add to and show
     * or hide inside this id.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Used both as the request code for InviteDialogActivity and as the result code that activity
     * must return before the invite message is loaded.
     */
    private static final int INVITATION = 1;//邀请有礼
    /**
     * Set by onSelectedFragment and asked first in onKeyDown, so a fragment can consume the back
     * key; it stays null until a fragment reports itself.
     */
    private BaseFragment currentFragment;
    private Dialog shareDialog;
    /**
     * Filled only by a successful loadInviteMessage response, and read by showShareDialog and the
     * share buttons afterwards.
     */
    private InviteModel.DataBean inviteData;
    private DriverHomeFragment homeFragment;
    private TruckFriendRingDriverFragment truckFriendRingFragment;
    private ConversationListFragment conversationListFragment;
    private DriverManagerFragment driverManagerFragment;
    /**
     * Index i holds the fragment for tab i, in the same order as tabTitles and the two icon
     * arrays.
     */
    private List<Fragment> fragments;

    /**
     * Index of the visible tab; it is compared in the tab listener to skip reselects and is
     * written to the saved state as "page".
     */
    private int currentTab = 0;
    /**
     * The titles and both icon arrays are parallel and all have four entries, matching the four
     * fragments; adding a tab means extending each of them.
     */
    private String[] tabTitles = {"首页", "卡友江湖", "消息", "我的"};
    private int[] tabIconNormal = {R.drawable.tab_home, R.drawable.tab_kayou, R.drawable.tab_xiaoxi, R.drawable.tab_wode};
    private int[] tabIconSelected = {R.drawable.tab_home_sele, R.drawable.tab_kayou_sele, R.drawable.tab_xiaoxi_sele, R.drawable.tab_wode_sele};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private FragmentManager fragmentManager;

    @BindView(R.id.tl_tab)
    CommonTabLayout tlTab;

    /**
     * Set in onCreate when there is saved state and cleared in onStart after the saved tab has
     * been shown, so the restore runs once per recreation.
     */
    private boolean restoringTab = false;
    private int savedPage = 0;

    /**
     * Sets up the tabs, fragments, receivers and background loads in the order below; the receiver
     * and EventBus registration here are undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved page is read first because the bundle is then dropped before super.onCreate.
        if (savedInstanceState != null) {
            restoringTab = true;
            savedPage = savedInstanceState.getInt("page", 0);
            // With a null bundle the framework does not restore the old fragments, so the fresh
            // add of four fragments below cannot stack on top of restored copies.
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_home);
        ButterKnife.bind(this);
        // Makes the status bar translucent and tints both system bars with the same colour
        // resource on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.mask_tags_1);
            tintManager.setNavigationBarTintResource(R.color.mask_tags_1);
        }
        // Builds one tab entry per title; tab i uses tabIconSelected[i] and tabIconNormal[i].
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIconSelected[i], tabIconNormal[i]));
        }


        // The tab layout is looked up again from the decor view after ButterKnife binding, and the
        // tab data must be set before the select listener is attached further down.
        tlTab = (CommonTabLayout) ViewFindUtils.find(getWindow().getDecorView(), R.id.tl_tab);
        tlTab.setTabData(tabEntities);

        // Fragments must exist before the transaction below reads fragments.get(0) to get(3).
        fragmentManager = getSupportFragmentManager();
        initFragments();
        // All four fragments are added with tags "0" to "3" and only the first is shown; tab
        // switches later only toggle visibility, so each fragment keeps its state.
        fragmentManager.beginTransaction()
                .add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
                .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                .add(R.id.fl, fragments.get(3), "3").hide(fragments.get(3)).commit();
        //监听网络状态，来连接融云
        IntentFilter intentFilter = new IntentFilter();
        // The receiver runs on each connectivity change and retries the RongIM connection when a
        // network is available.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Must be matched by unregisterReceiver in onDestroy.
        registerReceiver(networkReceiver, intentFilter);
        startMapService();
        //获取卡友的数量
        loadTruckFriendNumber();
        //开启监听
        EventBus.getDefault().register(this);
        //检测上传错误的日志文件
        UploadErrorUtils.uploadError(mActivity);
        //延迟一秒钟加载
        DelayedUtils.delayed(1000, new DelayedCallback() {
            @Override
            public void start() {
                //获取首页弹框数据
                loadIndexDialog();
            }
        });
        // Attached after the tab data is set so that tab clicks find the fragments list already
        // filled.
        setupTabSelectListener();
        //推送
        setupPush();

    }

    /**
     * Resumes JPush if it was stopped, then sets the alias to the stored phone followed by "2"
     * with no tags; for a stored phone "123" the alias is "1232". The result callback ignores the
     * response code.
     */
    private void setupPush() {
        if (JPushInterface.isPushStopped(mActivity)) {
            //当前推送已关闭
            JPushInterface.resumePush(mActivity);
        }

        JPushInterface.setAliasAndTags(mActivity.getApplicationContext(), SharedPreferencesUtils.getInstances(mActivity).getString("phone") + "2", null, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {

            }
        });
    }

    /**
     * On each resume, a non-empty "truckId" preference opens that post's detail screen and is then
     * cleared.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("truckId"))) {
            Intent intent1 = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
            intent1.putExtra("truckFriendId", SharedPreferencesUtils.getInstances(mActivity).getString("truckId"));
            startActivity(intent1);
            // Clearing the key keeps the next resume from opening the same detail screen again.
            SharedPreferencesUtils.getInstances(mActivity).putString("truckId", "");
        }

    }

    /**
     * Handles tab clicks: animates the tapped view, and for a new tab stops videos, switches
     * visible fragments and, except for tab 1, reloads the counts.
     */
    private void setupTabSelectListener() {
        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Child 0 of the tab layout holds one view per tab, so position picks the tapped
                // tab's view for the animation.
                View v = ((ViewGroup) tlTab.getChildAt(0)).getChildAt(position);
                //按钮点击动画效果
                AnimationUtils.startAnimation(v);
                // The animation still runs for the current tab, but the return skips the fragment
                // transaction and the count reload.
                if (position == currentTab) {
                    return;
                }

                currentTab = position;
                // Releases all video players so that video in the tab being left does not keep
                // playing while hidden.
                GSYVideoManager.releaseAllVideos();
                switch (position) {
                    case 0: //首页
                        // Tabs 0, 2 and 3 refresh the counts on entry; tab 1 only switches
                        // fragments.
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction()
                                .show(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();

                        break;
                    case 1: //卡友江湖
                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .show(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3)).commit();
                        break;
                    case 2: //消息
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .show(fragments.get(2))
                                .hide(fragments.get(3)).commit();
                        break;
                    case 3: //我的
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .show(fragments.get(3)).commit();
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Draws the badge on tab 1 as the sum of four counters on `app`: role, pageNo, count and
     * pageSize.
     */
    private void refreshTabBadges() {


        // The status counter that loadTruckFriendNumber also updates is not part of this sum.
        tlTab.showMsg(1, app.getRole() + app.getPageNo() + app.getCount() + app.getPageSize());//卡友
        // Moves the tab 1 badge 10 px left of its default spot.
        tlTab.setMsgMargin(1, -10, 0);

    }

    /**
     * Runs on the main thread for EventTruckModel posts: "homenumber" always redraws the tab 1
     * badge, "trucknumber" redraws it only when the number is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel eventTruckModel) {
        //刷新首页卡友个数
        if (eventTruckModel.getType().equals("homenumber")) {
            refreshTabBadges();
        }

        //刷新卡友江湖个数
        if (eventTruckModel.getType().equals("trucknumber")) {
            // loadTruckFriendNumber posts "trucknumber" with 0 after a successful load, so that
            // post also reaches this branch while the activity is registered.
            if (eventTruckModel.getNumber() == 0) {
                refreshTabBadges();
            }

        }

    }

    //卡友动态数量   卡友江湖数量 接口
    private void loadTruckFriendNumber() {
        // Posts the stored "key" and, when a "trucktime" preference exists, its first 10
        // characters as "time", so the server counts from that point.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(IP.TRUCK_FRIEND_NUMBER)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"));
        // A stored "1234567890000" sends "time" as "1234567890".
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("trucktime"))) {
            builder.addParams("time", SharedPreferencesUtils.getInstances(mActivity).getString("trucktime").substring(0, 10));
        }
        // The response is handled through handleResponse; errors are only printed.
        builder.build().execute(new ResultCallBack<TruckFriendNumberModel>() {

            @Override
            public void onResponse(TruckFriendNumberModel response, int requestId) {
                handleResponse(response, requestId);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                e.printStackTrace();
            }

            // On code 0 the five returned numbers are added to the `app` counters, the badge is
            // redrawn, the time mark is moved to now and a "trucknumber" event is posted; other
            // codes either exit the app or show the message.
            public void handleResponse(TruckFriendNumberModel response, int requestId) {
                if (response.getCode() == 0) {
                    // Each value is added to the current counter instead of replacing it, so
                    // repeated loads accumulate.
                    app.setRole(app.getRole() + response.getData().getTitleId1());
                    app.setStatus(app.getStatus() + response.getData().getTitleId2());
                    app.setPageSize(app.getPageSize() + response.getData().getTitleId3());
                    app.setPageNo(app.getPageNo() + response.getData().getTitleId4());
                    app.setCount(app.getCount() + response.getData().getTitleId5());

                    refreshTabBadges();
                    // Keeps the first 10 digits of the current milliseconds and pads with "000":
                    // 1234567890123 becomes "1234567890000", and the next request sends
                    // "1234567890".
                    SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");
                    // Lets other subscribers refresh their own counts; this activity's EventBus1
                    // redraws the badge again for number 0.
                    EventBus.getDefault().post(new EventTruckModel("trucknumber", 0));

                } else {
                    // This exact server message sends the user out through DataError.exitApp; any
                    // other non-empty message is shown as a toast.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }


                }
            }
        });

    }


    /**
     * Restores the saved tab once, reconnects RongIM if needed, reloads the unread message badge
     * and binds the vendor push alias each time the activity starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs only after recreation; the fragments were added fresh in onCreate with fragment 0
        // visible, so the saved tab is shown here instead.
        if (restoringTab) {
            //从缓存中恢复tab的fragment
            restoringTab = false;
            currentTab = savedPage;
            // Same show and hide pattern as the tab listener, but without reloading counts or
            // releasing videos.
            switch (currentTab) {
                case 0: //首页
                    fragmentManager.beginTransaction()
                            .show(fragments.get(0))
                            .hide(fragments.get(1))
                            .hide(fragments.get(2))
                            .hide(fragments.get(3))
                            .commit();

                    break;
                case 1: //卡友江湖
                    fragmentManager.beginTransaction()
                            .hide(fragments.get(0))
                            .show(fragments.get(1))
                            .hide(fragments.get(2))
                            .hide(fragments.get(3)).commit();
                    break;
                case 2: //消息
                    fragmentManager.beginTransaction()
                            .hide(fragments.get(0))
                            .hide(fragments.get(1))
                            .show(fragments.get(2))
                            .hide(fragments.get(3)).commit();
                    break;
                case 3: //我的
                    fragmentManager.beginTransaction()
                            .hide(fragments.get(0))
                            .hide(fragments.get(1))
                            .hide(fragments.get(2))
                            .show(fragments.get(3)).commit();
                    break;
            }
        }

        //连接状态不为 0、1 时，用保存的 token 重新连接融云
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0 && RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 1) {
            // Reconnect runs only when the RongIM status value is neither 0 nor 1 and a "token" is
            // stored.
            String imToken = SharedPreferencesUtils.getInstances(mActivity).getString("token");

            //可以通过SharedPreferences获得
            if (!TextUtils.isEmpty(imToken)) {
                // An incorrect token ends the session through DataError.exitApp; other connect
                // errors are ignored.
                RongIM.connect(imToken, new RongIMClient.ConnectCallback() {
                    public void onConnected(String userid) {
                    }

                    @Override
                    public void onSuccess(String userId) {
                        onConnected(userId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {


                    }

                    //token 过期  返回登录页面
                    @Override
                    public void onTokenIncorrect() {

                        DataError.exitApp(mActivity);
                    }
                });
            }

        }
        //未读消息
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback() {

            @Override
            public void onSuccess(Object o) {
                // The result arrives as Object and is cast to Integer before it is shown.
                onUnreadCount((Integer) o);
            }

            public void onUnreadCount(Integer count) {

                // Tab 2 is the message tab, so the unread total becomes its badge.
                tlTab.showMsg(2, count);

            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

        });
        // The push alias is the user id, so pushes reach this user.
        VendorPushManager.bindAlias2(mActivity, SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
    }

    /**
     * Builds the fragments in tab order: home, friend ring, conversations, manager; the indices
     * used everywhere else depend on this order.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        homeFragment = new DriverHomeFragment();
        truckFriendRingFragment = new TruckFriendRingDriverFragment();
        conversationListFragment = new ConversationListFragment();
        driverManagerFragment = new DriverManagerFragment();
        fragments.add(homeFragment);
        fragments.add(truckFriendRingFragment);
        fragments.add(conversationListFragment);
        fragments.add(driverManagerFragment);
    }

    /**
     * Main-thread handler for EventModel; only the "rongIm" string reloads the unread count into
     * the tab 2 badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        // Calls equals on the event string, so every EventModel posted here is expected to carry a
        // string.
        if (eventModel.getStr().equals("rongIm")) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback() {

                @Override
                public void onSuccess(Object o) {
                    onUnreadCount((Integer) o);
                }

                public void onUnreadCount(Integer count) {

                    tlTab.showMsg(2, count);

                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }

            });
        }
    }

    /**
     * Stores the current tab index as "page", which onCreate reads back on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //保留fragment
        outState.putInt("page", currentTab);
    }

    /**
     * The back key is always consumed: the current fragment may handle it, then full screen video
     * is exited, otherwise the task goes to the background.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //监听返回按钮
            if (currentFragment != null && currentFragment.onBackPressed()) {
                // The fragment returned true, so nothing else runs for this press.
                return true;
            }
            // Returns true when a video was in full screen and has been taken out of it.
            if (GSYVideoManager.backFromWindowFull((Context) mActivity)) {
                return true;
            } else {
                // Moves the task to the background instead of finishing, so this activity and its
                // fragments stay alive.
                moveTaskToBack(false);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 开启地图位置服务
     */
    private void startMapService() {
        // Starts MapService only if it is not already running; the checked name must match
        // MapService's full class name or the check never finds it.
        if (!ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
            Intent intent = new Intent(mActivity, MapService.class);
            startService(intent);
        }
    }


    /**
     * Unregisters what onCreate registered and stamps "trucktime" with the current time, so the
     * next count request starts from this moment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws, so this pairs with the single
        // registerReceiver in onCreate.
        unregisterReceiver(networkReceiver);
        //解除绑定
        EventBus.getDefault().unregister(this);
        // Same format as in handleResponse: 10 digits of milliseconds followed by "000".
        SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");
    }

    /**
     * Callback that stores the fragment which onKeyDown asks first about the back key.
     */
    @Override
    public void onSelectedFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * 跳转到邀请界面
     */
    private void showInviteDialog() {
        // Opened for a result so that onActivityResult can start the share flow when the result
        // code is INVITATION.
        Intent intent = new Intent(mActivity, nlwl.com.ui.activity.invite.InviteDialogActivity.class);
        startActivityForResult(intent, INVITATION);

    }

    /**
     * 获取首页弹框数据
     */
    private void loadIndexDialog() {
        // Asks for the home popup data with the stored key and userId; which screen follows
        // depends on the response, and every case is skipped when isShow is false.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(IP.GET_INDEX_DIALOG)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));

        // Network errors and non-zero codes fall back to the invite screen.
        builder.build().execute(new ResultCallBack<IndexDialogModel>() {

            @Override
            public void onResponse(IndexDialogModel response, int requestId) {
                handleResponse(response, requestId);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {

                // A failed request still shows the invite screen when isShow is true.
                if (isShow) {
                    showInviteDialog();
                }


            }

            public void handleResponse(IndexDialogModel response, int requestId) {
                // Order decides which single screen opens: the failed check first, then the wallet
                // prompt, then the invite screen as default.
                if (response.getCode() == 0) {
                    //认证失败
                    if (!response.getData().isViewFlag() && response.getData().getValidStatus() == 2) {
                        // Chosen when viewFlag is false and validStatus is 2; with money 50 the
                        // failure screen still wins because this branch is tested first.
                        if (isShow) {
                            showAttestationFailure(response.getData().getReason());
                        }

                    }
                    //账户钱大于等于 10
                    else if (!response.getData().isViewAccountMoneyFlag() && response.getData().getMoneyTotal() >= 10) {
                        // Reached only when the first check fails; a money total of 10 qualifies,
                        // 9.99 falls through to the invite screen.
                        if (isShow) {
                            showWithdrawWallet(response.getData().getMoneyTotal());
                        }

                    } else {
                        if (isShow) {
                            showInviteDialog();
                        }

                    }

                } else {
                    // Any non-zero code also ends with the invite screen.
                    if (isShow) {
                        showInviteDialog();
                    }

                }
            }
        });
    }

    /**
     * 认证失败
     */
    private void showAttestationFailure(String error) {
        // The reason goes in as "error" only when it is non-empty, so the target screen must
        // handle a missing extra.
        Intent intent = new Intent(mActivity, DialogAttestationFailureActivity.class);
        if (!TextUtils.isEmpty(error)) {
            intent.putExtra("error", error);
        }
        startActivity(intent);
    }

    /**
     * 钱包金额提示
     *
     * @param money
     */
    private void showWithdrawWallet(double money) {
        // Passes the wallet total as a double extra named "money".
        Intent intent = new Intent(mActivity, DialogWithdrawWalletActivity.class);
        intent.putExtra("money", money);
        startActivity(intent);
    }

    /**
     * Created on first use in loadInviteMessage and reused afterwards; both callbacks dismiss it.
     */
    private DialogLoading loadingDialog;

    /**
     * 获取邀请信息
     */
    private void loadInviteMessage() {
        // Without a network the method returns before showing the loading dialog, so no dismiss is
        // needed.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Requests the invite content with the stored key and shareType "2".
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(IP.GET_INVITE_MSG)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("shareType", "2");
        builder.build().execute(new ResultCallBack<InviteModel>() {

            @Override
            public void onResponse(InviteModel response, int requestId) {
                handleResponse(response, requestId);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                e.printStackTrace();
                // Maps a timeout and a refused connection to their own toasts, and any other
                // exception to its message.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                // Dismissed on every error path so the loading dialog never stays up after a
                // failure.
                loadingDialog.dismiss();
            }

            public void handleResponse(InviteModel response, int requestId) {
                // Dismissed before the code check, so it closes for success and failure alike.
                loadingDialog.dismiss();
                // Only a code of 0 with data present stores inviteData and opens the share dialog;
                // showShareDialog and the buttons depend on it.
                if (response.getCode() == 0 && response.getData() != null) {
                    inviteData = response.getData();
                    //展示分享的弹出框
                    showShareDialog();
                } else {
                    // This message exits the app; otherwise only code 1 shows its message, and
                    // other codes end silently.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (response.getCode() == 1) {

                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");

                        }

                    }

                }
            }
        });
    }

    /**
     * Default share image; showShareDialog replaces it with the invite image path before any share
     * button can be pressed.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/app_logo.png";

    /**
     * Builds and shows a bottom sheet dialog with one cancel and three share buttons, all wired to
     * shareClickListener.
     */
    private void showShareDialog() {
        // The invite image path is appended to the image host, so inviteData must already be set.
        shareImageUrl = IP.IP_IMAGE + inviteData.getImages();
        // A new dialog is built on every call and the field points to the latest one, which the
        // click listener dismisses.
        shareDialog = new Dialog(mActivity, R.style.my_dialog_share);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_share, null);


        layout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.ib_wx).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.ib_fr).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.ib_qq).setOnClickListener(shareClickListener);

        shareDialog.setContentView(layout);
        shareDialog.setCanceledOnTouchOutside(true);
        // Anchors the window at the bottom and sets its enter and exit animation style.
        Window mWindow = shareDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);

        mWindow.setWindowAnimations(R.style.dialogstyle_share);
        // The window spans the screen width with x 0 and y -100 relative to the bottom anchor.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        // When the navigation bar is shown its height is added to the 185 dp height, so the
        // buttons are not covered by the bar.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 185) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 185);
        }
        lp.alpha = 9f;
        layout.measure(0, 0);
        mWindow.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Every button closes the dialog first; the three share buttons then share the invite text and
     * image with a link that ends in the stored phone.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids not listed here do nothing.
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.ib_wx:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    // inviteData.getContent() becomes the share title, and shareImageUrl is the
                    // image set in showShareDialog.
                    shareToPlatform(Wechat.NAME, inviteData.getContent(), shareImageUrl, "http://share.example:8070/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
                    break;
                case R.id.ib_fr:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(WechatMoments.NAME, inviteData.getContent(), shareImageUrl, "http://share.example:8070/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
                    break;
                case R.id.ib_qq:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareToPlatform(QQ.NAME, inviteData.getContent(), shareImageUrl, "http://share.example:8070/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
                    break;
            }
        }
    };

    /**
     * @param platform 指定的分享平台的名称
     * @param text     文本
     * @param imageUrl 图片的路径
     * @param url      跳转的链接
     */
    private void shareToPlatform(String platform, String text, String imageUrl, String url) {
        // Sets up a one-key share for a single platform; the invite text becomes the title, body
        // text and comment are left empty, and the same link is used as title, page and site link.
        OnekeyShare oks = new OnekeyShare();
        //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // The passed text is the title; the body text below is set to an empty string.
        oks.setTitle(text);
        oks.setTitleUrl(url);
        String content = "";
        oks.setText(content);

        // The image is loaded from the URL built in showShareDialog.
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment(content);
        oks.setSiteUrl(url);
        //分享回调
        oks.setCallback(new PlatformActionListener() {
            // Completion does nothing, while errors and cancels show a toast.
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(mActivity);
    }

    /**
     * Only a result where both request and result code equal INVITATION and data is present starts
     * loading the invite message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //邀请有礼
        if (requestCode == INVITATION && resultCode == INVITATION) {
            // A null data intent skips the share flow even with a matching result code.
            if (data != null) {
                loadInviteMessage();
            }

        }
    }

    //------------监听网络且登陆-----------------------
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        // On each connectivity broadcast with an available active network, reconnects RongIM using
        // the same status check and token rules as onStart.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the active network from the system service instead of the broadcast extras.
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // No active network, or one that is not available, skips the reconnect.
            if (activeNetwork != null && activeNetwork.isAvailable()) { //当前网络连接
                // Status values 0 and 1 mean no reconnect; every other value tries again with the
                // stored token.
                if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0 && RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 1) {
                    String imToken = SharedPreferencesUtils.getInstances(mActivity).getString("token");
                    //可以通过SharedPreferences获得
                    if (!TextUtils.isEmpty(imToken)) {
                        // An incorrect token exits the app through DataError.exitApp; other errors
                        // are ignored and the next network change tries again.
                        RongIM.connect(imToken, new RongIMClient.ConnectCallback() {
                            public void onConnected(String userid) {
                            }

                            @Override
                            public void onSuccess(String userId) {
                                onConnected(userId);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {


                            }
                            //token 过期
                            @Override
                            public void onTokenIncorrect() {

                                DataError.exitApp(mActivity);

                            }
                        });
                    }
                }

            }
        }
    };


}
