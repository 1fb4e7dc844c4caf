/*
 * Hosts a four-tab home screen whose pages are fragments kept in one frame and switched by showing
 * one and hiding the rest, with the selected index held in currentTab and saved across recreation.
 * Tab badges come from two sources: counters on the shared app object, filled by a server poll
 * that remembers its last time in the "trucktime" preference, and the IM unread total. onStart
 * reconnects IM when needed and checks the stored company id. The network receiver also reconnects
 * IM. A delayed startup request picks a notice dialog. An activity result can start the
 * invite-and-share flow.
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
import com.youzan.androidsdk.YouzanSDK;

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
import nlwl.com.ui.fragment.CraneHomeFragment;
import nlwl.com.ui.fragment.CraneManagerFragment;
import nlwl.com.ui.fragment.TruckFriendRingRepairFragment;
import listener.ConfirmDialogListener;
import callback.DelayedCallback;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.IndexDialogModel;
import nlwl.com.ui.model.InviteModel;
import nlwl.com.ui.model.TabEntity;
import nlwl.com.ui.model.TruckFriendNumberModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.AnimationUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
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
 * onCreate must run before onStart because it creates the fragment list and fragmentManager that
 * the restore step in onStart uses; onDestroy undoes the receiver and EventBus registrations made
 * in onCreate.
 */
public class CraneHomeActivity extends AddressBaseActivity {

    @BindView(R.id.fl)
    FrameLayout frameLayout;
    @BindView(R.id.tl_tab)
    CommonTabLayout tlTab;

    /**
     * Index order matches the tab order, so fragments.get(i) is the page for tab i and carries the
     * tag String.valueOf(i).
     */
    private List<Fragment> fragments;
    private CraneHomeFragment homeFragment;
    private TruckFriendRingRepairFragment truckFriendRingFragment;
    private ConversationListFragment conversationFragment;
    private CraneManagerFragment managerFragment;

    /**
     * Set by onSelectedFragment and asked first by onKeyDown; it stays null until a fragment
     * reports itself.
     */
    private BaseFragment currentFragment;
    /**
     * Index of the visible page, 0 to 3; it is written to the bundle under "page" and compared in
     * the tab listener so a reselect does nothing.
     */
    private int currentTab = 0;

    /**
     * tabTitles, tabIcons and tabSelectedIcons are parallel arrays read by the same index when
     * building tabEntities, so all three must keep the same length and order.
     */
    private String[] tabTitles = new String[]{"首页", "卡友江湖", "消息", "我的"};
    private FragmentManager fragmentManager;
    private int[] tabIcons = new int[]{R.drawable.tab_home, R.drawable.tab_kayou, R.drawable.tab_xiaoxi, R.drawable.tab_wode};
    private int[] tabSelectedIcons = new int[]{R.drawable.tab_home_sele, R.drawable.tab_kayou_sele, R.drawable.tab_xiaoxi_sele, R.drawable.tab_wode_sele};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * restoring and savedPage carry a saved tab from onCreate to onStart, because the page can
     * only be shown after the fragments have been added again.
     */
    private boolean restoring = false;
    private int savedPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the page index is taken from the saved state.
        if (savedInstanceState != null) {
            restoring = true;
            savedPage = savedInstanceState.getInt("page", 0);
            // Passing null to super.onCreate stops the framework from restoring the old fragments,
            // so the fresh set added below is the only one in the frame and no duplicates stack
            // up.
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crane_home);
        ButterKnife.bind(this);

        //判断当前系统版本号
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Makes the status bar translucent and tints both the status and navigation bars with
            // the same colour resource; this runs only on KitKat and later.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.mask_tags_1);
            tintManager.setNavigationBarTintResource(R.color.mask_tags_1);
        }

        // Each entry pairs a title with its selected and normal icon; for example, i = 2 gives the
        // third title with tab_xiaoxi_sele and tab_xiaoxi.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabSelectedIcons[i], tabIcons[i]));
        }
        // Looks the tab layout up again from the decor view by the same id, replacing the view
        // ButterKnife bound.
        tlTab = ViewFindUtils.find(getWindow().getDecorView(), R.id.tl_tab);
        tlTab.setTabData(tabEntities);

        fragmentManager = getSupportFragmentManager();
        initFragments();
        // All four fragments are added at once and only tab 0 is shown, which matches the default
        // currentTab of 0; later switches only show and hide, so each fragment keeps its state.
        fragmentManager.beginTransaction()
                .add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
                .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                .add(R.id.fl, fragments.get(3), "3").hide(fragments.get(3))
                .commit();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for connectivity changes so networkReceiver can reconnect IM.
        registerReceiver(networkReceiver, intentFilter);

        loadTruckFriendNumber();
        // Must happen before any EventTruckModel or EventModel is posted, or the badge updates are
        // missed; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        UploadErrorUtils.uploadError(mContext);

        // The index dialog request is put off by 1000 ms and is not made in the same step as the
        // rest of onCreate.
        DelayedUtils.delayed(1000, new DelayedCallback() {
            @Override
            public void start() {
                loadIndexDialog();
            }
        });
        setupTabListener();
        setupPush();
    }

    /**
     * Resumes JPush if it was stopped, then sets the alias. The result callback ignores the
     * response code.
     */
    private void setupPush() {
        if (JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }
        // The alias is the stored phone number with "2" appended, for example "12345" becomes
        // "123452"; tags are passed as null.
        JPushInterface.setAliasAndTags(mContext.getApplicationContext(), SharedPreferencesUtils.getInstances(mContext).getString("phone") + "2", null, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A truck friend id left in preferences opens its details page once; the key is then set
        // to an empty string so later resumes skip it.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mContext).getString("truckId"))) {
            Intent intent = new Intent(mContext, TruckFriendRingDetailsActivity.class);
            intent.putExtra("truckFriendId", SharedPreferencesUtils.getInstances(mContext).getString("truckId"));
            startActivity(intent);
            SharedPreferencesUtils.getInstances(mContext).putString("truckId", "");
        }
    }

    /**
     * Each selection plays the tab animation. Only a change of tab stops video, refreshes counts
     * and switches pages.
     */
    private void setupTabListener() {
        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab layout's first child holds one view per tab, so the position indexes
                // straight into it.
                View view = ((ViewGroup) tlTab.getChildAt(0)).getChildAt(position);
                AnimationUtils.startAnimation(view);
                // The animation above still runs on a reselect. Only the page switch is skipped.
                if (position == currentTab) return;
                else currentTab = position;

                // All videos are released before switching, so none keeps playing on a hidden
                // page.
                GSYVideoManager.releaseAllVideos();
                switch (position) {
                    case 0:
                        // Tabs 0, 2 and 3 poll the server counts again when entered. Tab 1 does
                        // not.
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction()
                                .show(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                        break;
                    // Entering tab 1 switches the page without polling counts.
                    case 1:
                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .show(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                        break;
                    case 2:
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .show(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                        break;
                    case 3:
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .show(fragments.get(3))
                                .commit();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Redraws the tab 1 badge from the counters on app; it only reads them and does not change
     * them.
     */
    private void updateTabBadges() {
        // The badge is the sum of four counters; for example role 2, pageNo 0, count 3 and
        // pageSize 1 give a badge of 6. The status counter is not part of the sum.
        tlTab.showMsg(1, app.getRole() + app.getPageNo() + app.getCount() + app.getPageSize());
        // Pulls the badge 10 px toward the tab centre horizontally, with no vertical offset.
        tlTab.setMsgMargin(1, -10, 0);
    }

    /**
     * Runs on the main thread, so it can touch the tab layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel model) {
        // A "homenumber" event always redraws the tab 1 badge.
        if (model.getType().equals("homenumber")) {
            updateTabBadges();
        }
        // A "trucknumber" event redraws it only when its number is 0; handleTruckFriendNumber
        // posts exactly that, so every successful poll also reaches here.
        if (model.getType().equals("trucknumber") && model.getNumber() == 0) {
            updateTabBadges();
        }
    }

    /**
     * Posts the user key, plus the last poll time when one is stored, and adds the returned
     * numbers onto the app counters.
     */
    private void loadTruckFriendNumber() {
        PostFormBuilder builder = OkHttpUtils.post().url(IP.TRUCK_FRIEND_NUMBER).addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"));
        // The stored value is milliseconds ending in "000"; its first 10 characters give whole
        // seconds, so "1234567890000" is sent as "1234567890". Without a stored value no time is
        // sent.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mContext).getString("trucktime")))
            builder.addParams("time", SharedPreferencesUtils.getInstances(mContext).getString("trucktime").substring(0, 10));
        builder.build()
                .execute(new ResultCallBack<TruckFriendNumberModel>() {
                    @Override
                    public void onResponse(TruckFriendNumberModel response, int id) {
                        handleTruckFriendNumber(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    public void handleTruckFriendNumber(TruckFriendNumberModel mode, int id) {
                        // Code 0 means success; any other code goes to the message branch below.
                        if (mode.getCode() == 0) {
                            // Each counter adds its returned value onto its current total, so
                            // repeated polls add up. Nothing in this class sets a counter back to
                            // zero.
                            app.setRole(app.getRole() + mode.getData().getTitleId1());
                            app.setStatus(app.getStatus() + mode.getData().getTitleId2());
                            app.setPageSize(app.getPageSize() + mode.getData().getTitleId3());
                            app.setPageNo(app.getPageNo() + mode.getData().getTitleId4());
                            app.setCount(app.getCount() + mode.getData().getTitleId5());
                            updateTabBadges();

                            // Saves the time of this poll in whole seconds followed by "000". For
                            // a 13-digit millisecond value such as 1234567890123, the stored
                            // string is "1234567890000". The next request sends its first 10
                            // digits.
                            SharedPreferencesUtils.getInstances(mContext).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");
                            // The activity itself receives this event in EventBus1, and the number
                            // 0 makes it redraw the badge there too.
                            EventBus.getDefault().post(new EventTruckModel("trucknumber", 0));

                        } else {
                            // The fixed permission-denied message leads to DataError.exitApp. Any
                            // other non-empty message is shown as a long toast, and an empty one
                            // is ignored.
                            if (mode != null && mode.getMsg() != null && mode.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mContext);
                            } else {
                                if (!TextUtils.isEmpty(mode.getMsg())) {
                                    ToastUtils.showToastLong(mContext, mode.getMsg() + "");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the saved tab after a recreation, reconnects IM if needed, refreshes the unread badge,
     * binds the push alias and checks for a missing company.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs once per recreation: the flag is cleared first, so later onStart calls keep the tab
        // the user picked.
        if (restoring) {
            restoring = false;
            currentTab = savedPage;
            switch (currentTab) {
                case 0:
                    fragmentManager.beginTransaction()
                            .show(fragments.get(0))
                            .hide(fragments.get(1))
                            .hide(fragments.get(2))
                            .hide(fragments.get(3))
                            .commit();
                    break;
                case 1:
                    fragmentManager.beginTransaction()
                            .hide(fragments.get(0))
                            .show(fragments.get(1))
                            .hide(fragments.get(2))
                            .hide(fragments.get(3))
                            .commit();
                    break;
                case 2:
                    fragmentManager.beginTransaction()
                            .hide(fragments.get(0))
                            .hide(fragments.get(1))
                            .show(fragments.get(2))
                            .hide(fragments.get(3))
                            .commit();
                    break;
                case 3:
                    fragmentManager.beginTransaction()
                            .hide(fragments.get(0))
                            .hide(fragments.get(1))
                            .hide(fragments.get(2))
                            .show(fragments.get(3))
                            .commit();
                    break;
            }
        }
        // A reconnect is tried only when the IM status value is neither 0 nor 1, and only if a
        // token is stored.
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0 &&
                RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 1) {
            String token = SharedPreferencesUtils.getInstances(mContext).getString("token");
            if (!TextUtils.isEmpty(token))
                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        onConnectedUser(userId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onTokenIncorrect() {
                        // If the stored token is rejected, DataError.exitApp is called.
                        DataError.exitApp(mContext);
                    }

                    public void onConnectedUser(String userId) {
                    }
                });
        }
        // The unread total is fetched on every start and shown on tab 2. An error leaves the old
        // badge.
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleUnreadCount((Integer) o);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            public void handleUnreadCount(Integer count) {
                tlTab.showMsg(2, count);
            }
        });
        // The push alias is the user id, so pushes reach this user.
        VendorPushManager.bindAlias2(mActivity, SharedPreferencesUtils.getInstances(mContext).getString("userId"));
        // A stored companyId of 0 brings up the alert on every start until it changes.
        if (SharedPreferencesUtils.getInstances(mContext).getInt("companyId") == 0) {
            DialogHintUtils.showAlert(mContext, "提示", "请添加店铺信息", "确定", "切换账号", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    // Opens the page for adding company details, passing the stored type and
                    // userId.
                    Intent intent = new Intent(mContext, AddCraneMessageActivity.class);
                    intent.putExtra("type", SharedPreferencesUtils.getInstances(mContext).getString("type"));
                    intent.putExtra("userId", SharedPreferencesUtils.getInstances(mContext).getString("userId"));
                    startActivity(intent);
                }

                @Override
                public void No() {
                    // Logging out clears every stored preference, logs out the Youzan and IM
                    // sessions, stops MapService if it is running, and then opens the login page.
                    SharedPreferencesUtils.getInstances(mContext).clear();
                    YouzanSDK.userLogout(mContext);
                    RongIM.getInstance().logout();
                    if (ServiceUtils.isServiceWork(mContext, "nlwl.com.ui.service.MapService")) {
                        mContext.stopService(new Intent(mContext, MapService.class));
                    }
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("type", 4);
                    // NEW_TASK together with CLEAR_TASK removes this activity and the rest of the
                    // task, so back cannot return to the logged-out screens. Login gets type 4.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds the four pages in tab order. It is called once, from onCreate.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        homeFragment = new CraneHomeFragment();
        truckFriendRingFragment = new TruckFriendRingRepairFragment();
        conversationFragment = new ConversationListFragment();
        managerFragment = new CraneManagerFragment();


        fragments.add(homeFragment);
        fragments.add(truckFriendRingFragment);
        fragments.add(conversationFragment);
        fragments.add(managerFragment);
    }

    /**
     * A "rongIm" event refetches the IM unread total and redraws the tab 2 badge. Any other string
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        if (model.getStr().equals("rongIm")) {
            RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleUnreadCount((Integer) o);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }

                public void handleUnreadCount(Integer count) {
                    tlTab.showMsg(2, count);
                }
            });
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tab index is kept; onCreate reads it back under the same key "page".
        outState.putInt("page", currentTab);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key goes first to the fragment that registered itself, then to GSYVideoManager.backFromWindowFull. If
            // neither uses it, the task moves to the background and the activity is not finished.
            if (currentFragment != null)
                if (currentFragment.onBackPressed())
                    return true;
            if (GSYVideoManager.backFromWindowFull(mContext))
                return true;
            moveTaskToBack(false);  //返回键时直接退到后台
            return true;
        }
        // Keys other than back, and back key-up events, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The reconnect runs only when an active network is reported as available. It uses the same
     * status check and token check as onStart.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0 &&
                        RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 1) {
                    String token = SharedPreferencesUtils.getInstances(mContext).getString("token");
                    if (!TextUtils.isEmpty(token))
                        RongIM.connect(token, new RongIMClient.ConnectCallback() {
                            @Override
                            public void onSuccess(String userId) {
                                onConnectedUser(userId);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }

                            @Override
                            public void onTokenIncorrect() {
                                DataError.exitApp(mContext);
                            }

                            public void onConnectedUser(String userId) {
                            }
                        });
                }
            }
        }
    };

    /**
     * Also called by the framework for a recreation, so the receiver and EventBus are released
     * here before onCreate registers them again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        // Saves the destroy time in the same seconds-plus-"000" form as a successful poll, so the
        // next poll asks from this point on.
        SharedPreferencesUtils.getInstances(mContext).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");
    }

    /**
     * Fragments report themselves through this method; the fragment stored here is the first one
     * asked to handle the back key.
     */
    @Override
    public void onSelectedFragment(BaseFragment baseFragment) {
        currentFragment = baseFragment;
    }

    /**
     * Needs a connection, otherwise it only shows a toast. On code 0 the card data is passed to
     * the card dialog activity as "data".
     */
    private void loadVisitingCard() {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            return;
        }
        OkHttpUtils.post().url(IP.VISITING_CARD).addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .build()
                .execute(new ResultCallBack<VisitingCardModel>() {
                    @Override
                    public void onResponse(VisitingCardModel response, int id) {
                        handleVisitingCard(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    public void handleVisitingCard(VisitingCardModel model, int id) {
                        // The non-zero branch handles the message the same way as the count poll:
                        // permission-denied exits, other non-empty messages are shown as a toast.
                        if (model.getCode() == 0) {
                            Intent intent = new Intent(mContext, DialogVisitingCardActivity.class);
                            intent.putExtra("data", model.getData());
                            startActivity(intent);
                        } else {
                            if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mContext);
                            } else {
                                if (!TextUtils.isEmpty(model.getMsg())) {
                                    ToastUtils.showToastLong(mContext, model.getMsg() + "");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Startup dialogs, in order: a failed verification notice when it is unseen and the status is
     * 2; otherwise the wallet notice when it is unseen and the total is at least 10; otherwise the
     * visiting card. A request error or a non-zero code also falls through to the visiting card.
     * Every launch is gated on isShow.
     */
    private void loadIndexDialog() {
        OkHttpUtils.post().url(IP.GET_INDEX_DIALOG).addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mContext).getString("userId"))
                .build()
                .execute(new ResultCallBack<IndexDialogModel>() {
                    @Override
                    public void onResponse(IndexDialogModel response, int id) {
                        handleIndexDialog(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // If the request itself fails, the visiting card is still tried, as long
                        // as isShow is true.
                        if (isShow)
                            loadVisitingCard();
                    }

                    public void handleIndexDialog(IndexDialogModel model, int id) {
                        if (model.getCode() == 0) {
                            // The verification notice comes first: it needs the view flag unset
                            // and a status of exactly 2; otherwise the wallet and then the card
                            // branch are tried.
                            if (!model.getData().isViewFlag() && model.getData().getValidStatus() == 2) {
                                if (isShow)
                                    showAttestationFailure(model.getData().getReason());
                            } else if (!model.getData().isViewAccountMoneyFlag() && model.getData().getMoneyTotal() >= 10) {
                                if (isShow)
                                    showWithdrawWallet(model.getData().getMoneyTotal());
                            } else {
                                if (isShow)
                                    loadVisitingCard();
                            }
                        } else if (isShow) {
                            loadVisitingCard();
                        }
                    }
                });
    }

    /**
     * The reason is added as "error" only when it is non-empty; otherwise the extra is missing.
     */
    private void showAttestationFailure(String error) {
        Intent intent = new Intent(mContext, DialogAttestationFailureActivity.class);
        if (!TextUtils.isEmpty(error))
            intent.putExtra("error", error);
        startActivity(intent);
    }

    /**
     * Passes the wallet total as a double under "money".
     */
    private void showWithdrawWallet(double money) {
        Intent intent = new Intent(mContext, DialogWithdrawWalletActivity.class);
        intent.putExtra("money", money);
        startActivity(intent);
    }

    /**
     * Starts the invite flow only for request code 1 with result code 1 and non-null data. The
     * content of data is not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is only handled by the super call.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                loadInviteAndShare();
            }
        }
    }

    /**
     * Created on first use and reused on later invite loads.
     */
    private DialogLoading loadingDialog;

    /**
     * Requests the invite details with shareType "2" while the loading dialog is shown; if that
     * succeeds, the share sheet opens.
     */
    private void loadInviteAndShare() {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            return;
        }
        // The dialog is shown in both branches; only the first call constructs it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mContext);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.GET_INVITE_MSG).addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key")).addParams("shareType", "2")
                .build()
                .execute(new ResultCallBack<InviteModel>() {
                    @Override
                    public void onResponse(InviteModel response, int id) {
                        handleInvite(response, id);
                    }

                    // Timeouts and refused connections get their own toasts; any other error shows
                    // its message. The loading dialog is closed on every error path.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException)
                            ToastUtils.showToastLong(mContext, "网络连接超时");
                        else if (e instanceof ConnectException)
                            ToastUtils.showToastLong(mContext, "网络连接失败");
                        else
                            ToastUtils.showToastLong(mContext, e.getMessage() + "");
                        loadingDialog.dismiss();
                    }

                    // The loading dialog is closed before the result is checked, so it closes on
                    // every response.
                    public void handleInvite(InviteModel model, int id) {
                        loadingDialog.dismiss();
                        // The share sheet opens only for code 0 with data present. inviteData must
                        // be set before showShareDialog, which reads it.
                        if (model.getCode() == 0 && model.getData() != null) {
                            inviteData = model.getData();
                            showShareDialog();
                        } else {
                            if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mContext);
                            } else {
                                // Apart from permission-denied, only code 1 shows its message.
                                // Other codes give no feedback.
                                if (model.getCode() == 1)
                                    ToastUtils.showToastLong(mContext, model.getMsg() + "");
                            }
                        }
                    }
                });
    }

    /**
     * Holds the last invite response. The share buttons read its content, and showShareDialog
     * reads its image.
     */
    private InviteModel.DataBean inviteData;
    /**
     * The starting value is replaced by the invite image each time the share sheet opens.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Kept as a field so the share button handler can close it.
     */
    private Dialog shareDialog;

    /**
     * Builds a new bottom sheet on every call, with one click listener for cancel and the three
     * platforms.
     */
    private void showShareDialog() {
        // The image path from the response is added to the image host prefix.
        shareImageUrl = IP.IP_IMAGE + inviteData.getImages();
        shareDialog = new Dialog(mContext, R.style.my_dialog_share);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_share, null);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.ib_wx).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.ib_fr).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.ib_qq).setOnClickListener(shareClickListener);
        shareDialog.setContentView(layout);
        // A tap outside the sheet closes it.
        shareDialog.setCanceledOnTouchOutside(true);
        //获得dialog的window窗口

        Window window = shareDialog.getWindow();

        // Together with the full screen width set below, this places the sheet at the bottom edge,
        // spanning the screen.
        window.setGravity(Gravity.BOTTOM);

        //设置窗口弹出动画
        window.setWindowAnimations(R.style.dialogstyle_share);

        //获得window窗口属性

        WindowManager.LayoutParams lp = window.getAttributes();

        //设置窗口宽度为充满全屏

        lp.x = 0;//设置x坐标

        lp.y = -100;//设置y坐标

        // Width is taken from the screen's display metrics in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // When a navigation bar shows, its height is added so the 185 dp of content stays above
        // it; for example 555 px from dip2px plus a 126 px bar gives 681 px.
        if (VirtualKeyUtils.isNavigationBarShow(mContext)) {
            lp.height = DensityUtil.dip2px(mContext, 185) + VirtualKeyUtils.getNavigationBarHeight(mContext);
        } else {
            lp.height = DensityUtil.dip2px(mContext, 185);
        }
        lp.alpha = 9.0f; //设置透明度

        //将属性设置给窗口

        layout.measure(0, 0);
        window.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Configures a share through OnekeyShare: the text argument becomes the title, and the link is
     * used as the title link, the share link and the site link. The body text and comment are
     * empty.
     */
    private void shareContent(String Name, String text,
                              String imgUrl, String TitleUrl) {

        OnekeyShare oks = new OnekeyShare();
        // A platform is fixed only when Name is non-null.
        if (Name != null) {
            // 指定分享平台
            oks.setPlatform(Name);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(text);
        // titleUrl 标题跳转链接
        oks.setTitleUrl(TitleUrl);
        // 分享文本
        oks.setText("");
        // 网络图片路径
        oks.setImageUrl(imgUrl);
        // 分享链接
        oks.setUrl(TitleUrl);
        // 评论
        oks.setComment("");
        // 网站地址
        oks.setSiteUrl(TitleUrl);
        // Errors and cancels show a toast. Completion gives no feedback.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mContext, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mContext, "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * Each button closes the sheet first; the three platform buttons then share the invite content
     * and image with a link that carries the stored phone number as its mobile parameter.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids other than the four bound in showShareDialog do nothing.
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.ib_fr:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    // ib_fr shares to WeChat Moments, ib_wx to WeChat friends and ib_qq to QQ.
                    shareContent(WechatMoments.NAME, inviteData.getContent(), shareImageUrl, "http://share.example:8070/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mContext).getString("phone"));
                    break;
                case R.id.ib_wx:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareContent(Wechat.NAME, inviteData.getContent(), shareImageUrl, "http://share.example:8070/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mContext).getString("phone"));
                    break;
                case R.id.ib_qq:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    shareContent(QQ.NAME, inviteData.getContent(), shareImageUrl, "http://share.example:8070/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mContext).getString("phone"));
                    break;
            }
        }
    };
}
