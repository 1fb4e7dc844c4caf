/*
 * Runs the home screen with four bottom tabs (shop home, truck friend ring, chat list, manager),
 * each a fragment in one frame layout, and switches between them by showing one fragment and
 * hiding the other three. The tabs and fragments are built exactly once per instance: right away
 * in onCreate when launched from a push, otherwise 120 ms after the first onStart. Until that
 * build runs, fragments and fragmentManager are null, so tab switching and page restoring depend
 * on it having happened. Around the tabs it connects RongIM with the stored token, polls several
 * endpoints that may open dialogs or other screens, keeps badge counts from the app-level
 * counters, and reacts to EventBus events for pushes, new messages, counts and chat requests.
 */
package nlwl.com.ui.activity;

import ab.MoneyFormatter;
import ab.PayDialogHelper;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;

import app.core.LocationHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.callphonemoney.DialogMoneyAgreeActivity;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.shopmsgguide.GuideExplainActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.base.ResidenceTimeAddressActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.fragment.FragmentManagerTwoCrane;
import nlwl.com.ui.fragment.NewShopFragment;
import nlwl.com.ui.fragment.TruckFriendRingRepairFragment;
import nlwl.com.ui.im.fragment.ChatListFragment;
import nlwl.com.ui.model.AlertModel;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.EventChatModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.ShopAndDirverDialogModel;
import nlwl.com.ui.model.TabEntity;
import nlwl.com.ui.model.TruckFriendNumberModel;
import nlwl.com.ui.model.VipMainModel;
import nlwl.com.ui.model.bean.AlertListReponse;
import nlwl.com.ui.model.im.ImSwitchModel;
import nlwl.com.ui.model.im.TokenMessageModel;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.synolin.activity.SynoLinMineCarManagerActivity;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.AnimationUtils;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NiuGZHDialog;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UploadErrorUtils;
import nlwl.com.ui.utils.ViewFindUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import listener.ConfirmDialogListener;
import callback.DelayedCallback;
import listener.InviteAttestListener;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import za.CashOutListener;

/**
 * The activity serves as its own InviteAttestListener through invite and attest, and hands itself
 * to PayDialogHelper.show as the CashOutListener when an alert asks for payment.
 */
public class HomeCraneActivity extends ResidenceTimeAddressActivity implements InviteAttestListener, CashOutListener {

    /**
     * Bound by ButterKnife.bind in onCreate; its id, R.id.frame_layout, is the container that
     * every fragment transaction adds the four tab fragments into.
     */
    @BindView(R.id.frame_layout)
    public FrameLayout fl;


    /**
     * Reported by a fragment through onSelectedFragment and asked first in onKeyDown whether it
     * consumes Back; while null, Back goes straight to the video and background checks.
     */
    public BaseFragment currentFragment;

    /**
     * Replaced by a new PayDialogHelper each time handleAlertPayment receives an alert whose
     * source is 0.
     */
    public PayDialogHelper payHelper;
    // Index of the chat list tab, where the unread badge goes; set in onCreate.
    public int TAB_INDEX;

    /**
     * Order is fixed by initFragments and matches the tab indexes 0 to 3; every show/hide
     * transaction indexes into it, so it must be filled before any tab selection or page restore
     * runs.
     */
    public List<Fragment> fragments;
    /**
     * Assigned only during tab setup, together with fragments, and used for every show/hide switch
     * afterwards.
     */
    public FragmentManager fragmentManager;
    /**
     * Each of these fragment fields is recreated by initFragments and also placed into the
     * fragments list at its tab's index.
     */
    public NewShopFragment shopFragment;
    public TruckFriendRingRepairFragment truckFriendFragment;

    public FragmentManagerTwoCrane managerFragment;
    /**
     * Index of the visible tab; it is saved under "page" in onSaveInstanceState and passed to
     * recordResidenceTime in onStop.
     */
    public int currentTab = 0;
    /**
     * Tab shown before the latest switch; onTabSelect passes it to recordResidenceTime so time
     * spent on the tab being left is logged.
     */
    public int lastTab = 0;
    /**
     * Parallel arrays indexed by tab position; the setup loops run over tabTitles.length, so both
     * icon arrays need at least as many entries as there are titles.
     */
    public String[] tabTitles = {"首页", "卡友江湖", "消息中心", "个人中心"};
    public int[] tabIconsSelected = {R.mipmap.home_crane_0101, R.mipmap.home_crane_0105, R.mipmap.home_crane_0107, R.mipmap.home_crane_0109};
    public int[] tabIconsUnselected = {R.mipmap.home_crane_0102, R.mipmap.home_crane_0106, R.mipmap.home_crane_0108, R.mipmap.home_crane_010a};
    /**
     * Appended to by the setup loop and never cleared; a second setup on the same instance would
     * double the tabs, which firstStart prevents.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Image link handed to showShare for the shop share.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";

    /**
     * Dismissed, when non-null, before a share starts.
     */
    public Dialog shareDialog;
    /**
     * Set with savedPage when onCreate receives saved state; the tab setup reads the pair once and
     * clears the flag so later runs do not restore again.
     */
    public boolean hasSavedPage = false;
    public int savedPage = 0;
    /**
     * Read by showShare for the share text; showShare calls getWorkDescribe on it without a null
     * check, so it must be set before any share.
     */
    public CompanyMsgModel.DataBean companyData;
    /**
     * RongIM token read from preferences by connectIm; reportDayActive only saves a server token
     * when this is still empty.
     */
    public String token;
    /**
     * Stays true until the tabs are built; the push path in onCreate clears it so onStart does not
     * build them a second time.
     */
    public boolean firstStart = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the page index is kept from the saved state; passing null to super.onCreate means
        // the fragment manager restores no fragments, so the four tab fragments that setup adds
        // again under tags "0" to "3" are the only ones present.
        if (savedInstanceState != null) {
            hasSavedPage = true;
            savedPage = savedInstanceState.getInt("page", 0);
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_crane);
        ButterKnife.bind(this);
        // Looked up before initView, which attaches the tab listener to this view.
        tabLayout = findViewById(R.id.tab_layout);
        // The chat list is the third fragment (index 2), so unread message counts are shown on
        // that tab.
        TAB_INDEX = 2;
        // On KitKat the bars are tinted; on Lollipop and later the translucent flags are cleared
        // again and the status bar is made transparent with dark icons, and the layout flags let
        // the content draw under it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager helper = new SystemBarTintManager(this);
            helper.setStatusBarTintEnabled(true);
            helper.setNavigationBarTintEnabled(true);
            helper.setStatusBarTintResource(R.color.activities_video_00fb);
            helper.setNavigationBarTintResource(R.color.activities_video_00fb);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Registered here and unregistered in onDestroy; the pair must stay balanced or
        // unregisterReceiver throws.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
        // Registers the three @Subscribe methods, all delivered on the main thread; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        UploadErrorUtils.uploadError(mActivity);
        getIntent().getBooleanExtra("addmsg", false);
        // Must come before the push branch, which calls tabLayout.setCurrentTab, so the listener
        // is already attached.
        initView();
        // A push launch builds the tabs now instead of waiting for the delayed onStart build, then
        // shows the chat list tab; clearing firstStart first stops onStart from building them
        // again.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                firstStart = false;
                setupTabs();
                currentTab = 2;
                tabLayout.setCurrentTab(2);
                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
                // Opens a chat straight away: "car" goes through openPrivateChat, and only with a
                // non-empty chatTypeId; "shop" routes to a RongIM private conversation with a
                // bundle whose "type" is "0". chatEvent routes chat events the same way.
                if (getIntent().getStringExtra("chatType") != null) {
                    String chatTypeId = getIntent().getStringExtra("chatTypeId");
                    String chatType = getIntent().getStringExtra("chatType");
                    if (chatType.equals("car")) {
                        String carid = getIntent().getStringExtra("carid");
                        if (!TextUtils.isEmpty(chatTypeId)) {
                            openPrivateChat(chatTypeId, carid);
                        }
                    } else if (chatType.equals("shop")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, chatTypeId, bundle);
                    }
                }
            }
        }
        // Connects with whatever token is stored now; reportDayActive may fetch a token and
        // connect again if none was stored.
        connectIm();
        reportDayActive();
        // The official-account follow check runs only when isGuideShow is false and isGuideShowN
        // is true.
        if (!CommonUtils.isGuideShow(this)) {
            if (CommonUtils.isGuideShowN(this)) {
                checkFollowWechatOfficial();
            }
        }
        showNewbieGuide();
    }

    /**
     * Returns without connecting when no token is stored. onStart, checkImSwitch and
     * reportDayActive call it again to reconnect or to connect after a token arrives.
     */
    public final void connectIm() {
        token = SharedPreferencesUtils.getInstances(mActivity).getString("token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RongIM.connect(token, 8, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            /**
             * @param errorCode : 错误码
             */
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    /**
     * Attaches the tab listener. The listener uses fragments and fragmentManager, so a tab must
     * not be selected before the tab setup has filled them.
     */
    public final void initView() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // The first child of the tab layout holds one view per tab, so position picks the
                // tab view to animate; the animation plays even when the same tab is tapped again,
                // because the equality check comes after it.
                View view = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
                AnimationUtils.startAnimation(view);
                // Selecting the visible tab changes neither currentTab nor lastTab and starts no
                // transaction.
                if (position == currentTab) {
                    return;
                }
                lastTab = currentTab;
                currentTab = position;
                // Stops any video still playing in the fragment being hidden.
                GSYVideoManager.releaseAllVideos();
                String pageName = "首页";
                // Each case shows exactly one fragment and hides the other three. Case 0 restarts
                // startTime so the home tab's residence time counts from the return to it; cases 1
                // to 3 log the time for lastTab, which recordResidenceTime only does when it is 0.
                // For example, leaving tab 0 at 9000 ms after startTime 4000 logs 5000 ms. Tab 1
                // is the only one that does not refresh the truck friend counts.
                switch (position) {
                    case 0:
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction().show(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                        startTime = System.currentTimeMillis();
                        break;
                    case 1:
                        fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                        pageName = "卡友江湖";
                        recordResidenceTime(lastTab);
                        break;
                    case 2:
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
                        pageName = "消息中心";
                        recordResidenceTime(lastTab);
                        break;
                    case 3:
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(3)).commit();
                        pageName = "我的";
                        recordResidenceTime(lastTab);
                        break;
                }
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("category", pageName);
                    properties.put("platform_type", "android");
                    properties.put("user_type", ShenceTrackUtils.getUserType());
                    properties.put("province", ShenceTrackUtils.getProvince());
                    properties.put("city", ShenceTrackUtils.getCity());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the invitation web page and records the click under the home invitation buried point.
     */
    @Override
    public void invite() {
        mActivity.startActivity(new Intent(mActivity, ActionWebviewActivity.class));
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Home_Invitation", "Home_Invitation_Click", "click");
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.getActiveNetworkInfo();
        }
    };


    /**
     * Request code 10 is the one checkVipAgreement uses for DialogMoneyAgreeActivity; when that
     * screen returns result 10 with data, the unpaid-order check runs next.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 10) {
            if (data != null) {
                checkVipUnpaidOrders();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        // Stores the current time as milliseconds with the milliseconds set to zero: the first ten
        // digits are kept and "000" appended, so 1234567890123 becomes "1234567890000".
        // loadTruckFriendNumber sends the first ten digits as its "time" parameter.
        SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is offered first to the selected fragment, then to the full-screen video
            // player.
            if (currentFragment != null && currentFragment.onBackPressed()) {
                return true;
            }
            if (GSYVideoManager.backFromWindowFull(mActivity)) {
                return true;
            }
            // Back never finishes the home screen. If neither the current fragment nor
            // GSYVideoManager consumes it, the whole task goes to the background.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // A truck friend id left in preferences opens its detail page once; the id is then cleared
        // so the next onResume does not open it again.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("truckId"))) {
            Intent intent = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
            intent.putExtra("truckFriendId", SharedPreferencesUtils.getInstances(mActivity).getString("truckId"));
            startActivity(intent);
            SharedPreferencesUtils.getInstances(mActivity).putString("truckId", "");
        }
        // Runs on every resume, so a server-side change to the IM switch takes effect when the
        // user returns to this screen.
        checkImSwitch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        // Opens the target of a push from the stored nscId and nscType: type "4" clears nscId and
        // opens SynoLin details, "5" opens the order list and "7" opens car management, the last
        // two started from the top activity. Only type "4" clears nscId, so the other two are
        // handled again on the next "mobPush" event.
        if (eventModel.getStr().equals("mobPush")) {
            String nscId = SharedPreferencesUtils.getInstances(mActivity).getString("nscId");
            String nscType = SharedPreferencesUtils.getInstances(mActivity).getString("nscType");
            if(!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType) && nscType.equals("4")){
                SharedPreferencesUtils.getInstances(mActivity).putString("nscId","");
                SynoLinDetailsActivity.launch(getThis(), new SynoLinDetailsEvent(nscId));
            }
            if(!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType) && nscType.equals("5")){
                ActivityControl.getTopActivity().startActivity(new Intent(mActivity, MyOrderActivity.class));
            }
            if(!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType) && nscType.equals("7")){
                ActivityControl.getTopActivity().startActivity(new Intent(mActivity, SynoLinMineCarManagerActivity.class));
            }

        }
        if (eventModel != null && eventModel.getStr() != null) {
            // The chat tab badge is totalUnread plus RongIM's total unread count, for example 3 +
            // 5 = 8, while the chat list fragment is given totalUnread alone.
            if (eventModel.getStr().equals("NewMsg")) {
                RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        tabLayout.showMsg(TAB_INDEX, totalUnread + integer);
                        if (chatListFragment != null) {
                            chatListFragment.refreshCount(totalUnread);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel eventModel) {
        // "homenumber" always refreshes the badge; "trucknumber" refreshes only when its number is
        // 0, which is what loadTruckFriendNumber posts after a successful update, so a successful
        // fetch refreshes the badge twice.
        if (eventModel.getType().equals("homenumber")) {
            refreshTabBadges();
        }
        if (eventModel.getType().equals("trucknumber")) {
            if (eventModel.getNumber() == 0) {
                refreshTabBadges();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEvent(EventChatModel eventModel) {
        // Routes the chat request the same way as the push branch in onCreate: "car" through
        // openPrivateChat when the id is non-empty, "shop" to a RongIM private conversation.
        // chatType must be non-null, as equals is called on it directly.
        String chatTypeId = eventModel.getChatTypeId();
        String chatType = eventModel.getChatType();
        if (chatType.equals("car")) {
            String carid = eventModel.getCarid();
            if (!TextUtils.isEmpty(chatTypeId)) {
                openPrivateChat(chatTypeId, carid);
            }
        } else if (chatType.equals("shop")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, chatTypeId, bundle);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this key back to restore the tab after recreation.
        outState.putInt("page", currentTab);
    }

    @Override
    public void onSelectedFragment(BaseFragment baseFragment) {
        // Fragments call this when they become active, so onKeyDown can hand Back to them.
        currentFragment = baseFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start builds the tabs 120 ms later; every later start, and the first start of
        // a push launch, only refreshes the message counts.
        if (firstStart) {
            firstStart = false;
            DelayedUtils.delayed(120, new DelayedCallback() {
                @Override
                public void start() {
                    // 将底部 TabView 初始化
                    for (int i = 0; i < tabTitles.length; i++) {
                        tabEntities.add(new TabEntity(tabTitles[i], tabIconsUnselected[i], tabIconsSelected[i]));
                    }
                    tabLayout = ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);
                    tabLayout.setTabData(tabEntities);
                    fragmentManager = getSupportFragmentManager();
                    initFragments();
                    // All four fragments are added under tags "0" to "3" in one commit, with only
                    // the home fragment visible.
                    fragmentManager.beginTransaction().add(R.id.frame_layout, fragments.get(0), "0").show(fragments.get(0)).add(R.id.frame_layout, fragments.get(1), "1").hide(fragments.get(1)).add(R.id.frame_layout, fragments.get(2), "2").hide(fragments.get(2)).add(R.id.frame_layout, fragments.get(3), "3").hide(fragments.get(3)).commit();
                    // Each of these requests may open its own dialog or screen from its response.
                    checkVipAgreement();
                    loadShopDriverDialog();
                    loadTruckFriendNumber();
                    loadAlertList();
                    // Restores the saved tab on both the tab layout and the fragments, consuming
                    // the flag so the restore happens once.
                    if (hasSavedPage) {
                        hasSavedPage = false;
                        currentTab = savedPage;
                        tabLayout.setCurrentTab(currentTab);
                        switch (currentTab) {
                            case 0:
                                fragmentManager.beginTransaction().show(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                                break;
                            case 1:
                                fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                                break;
                            case 2:
                                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
                                break;
                            case 3:
                                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(3)).commit();
                                break;
                        }
                    }
                    fetchMessageCounts();
                }
            });
        } else {
            fetchMessageCounts();
        }
        // A missing shop (companyId 0) shows a prompt on every start until one is added: confirm
        // opens the shop form in add mode, while the other button clears all preferences, logs out
        // of RongIM, stops MapService if running and opens the login screen in a new cleared task.
        if (SharedPreferencesUtils.getInstances(mActivity).getInt("companyId") == 0) {
            DialogHintUtils.showAlert(mActivity, "提示", "请添加店铺信息", "确定", "退出登录", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    Intent intent = new Intent(mActivity, UpdateMessageCraneActivity.class);
                    intent.putExtra("type", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                    intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                    intent.putExtra("add", true);
                    startActivity(intent);
                }

                @Override
                public void No() {
                    SharedPreferencesUtils.getInstances(mActivity).clear();
                    RongIM.getInstance().logout();
                    if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
                        mActivity.stopService(new Intent(mActivity, MapService.class));
                    }
                    Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                    intent.putExtra("type", 4);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
        }
        // Any RongIM connection status value other than 0 triggers a reconnect with the stored
        // token.
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0) {
            connectIm();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Logs residence time only when the home tab is visible, using the startTime set when it
        // was last shown.
        recordResidenceTime(currentTab);
    }

    /**
     * Reports a finished share to the server with entranceFlag "1"; does nothing without a network
     * or a stored key, and the response is not used.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHARE_SHOP_SELF)
                .addParams("key", key)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("entranceFlag", "1")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel object, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    public final void showShare(String platform, String title, String imgUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        // Titles longer than 15 characters are cut to 14 and followed by six dots, so a
        // 20-character title becomes 14 characters plus "......".
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 14) + "......";
        }
        // With a null platform no single platform is set on the share.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // The share text is the shop's work description, or a default sentence when that is empty.
        if (TextUtils.isEmpty(companyData.getWorkDescribe())) {
            oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(companyData.getWorkDescribe());
        }
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // Only a completed share is reported to the server; errors and cancels just show a
                // toast.
                shareSuccess();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        oks.show(mActivity);
    }

    /**
     * Sends the location as "longitude,latitude", taken from App or, when either coordinate or the
     * key is missing, from the stored locationX/locationY; without a key nothing is sent. The
     * location parameter is left out unless both values are non-empty.
     */
    public final void loadAlertList() {
        final App myApp = (App) mActivity.getApplication();
        String locationX = myApp.getLongitude();
        String locationY = myApp.getLatitude();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(key)) {
            locationX = SharedPreferencesUtils.getInstances(mActivity).getString("locationX");
            locationY = SharedPreferencesUtils.getInstances(mActivity).getString("locationY");
            if (TextUtils.isEmpty(key)) {
                return;
            }
        }
        PostResFormBuilder builder = OkHttpResUtils.post();
        if (!TextUtils.isEmpty(locationX) && !TextUtils.isEmpty(locationY)) {
            builder.addParams("location", locationX + "," + locationY);
        }
        builder.url(IP.ALERT_LIST)
                .addParams("key", key == null ? "null" : key)
                .addParams("userType", type == null ? "null" : type)
                .build()
                .execute(new ResultResCallBack<AlertModel>() {
                    @Override
                    public void onResponse(AlertModel object, int id) {
                        // Every item in the list is handled, so one response can open several
                        // screens: type 4 opens a web dialog with its url, type 5 turns its data
                        // JSON into shop data for the guide screen, and type 6 is turned into
                        // payment data.
                        if (object.getCode() == 0 && object.getData() != null && object.getData().size() > 0) {
                            for (int i = 0; i < object.getData().size(); i++) {
                                if (object.getData().get(i).getType() == 4) {
                                    Intent intent = new Intent(mActivity, TuangouDialogActivity.class);
                                    intent.putExtra("url", object.getData().get(i).getUrl());
                                    startActivity(intent);
                                }
                                if (object.getData().get(i).getType() == 5) {
                                    if (!TextUtils.isEmpty(object.getData().get(i).getData())) {
                                        Intent intent = new Intent(mActivity, GuideExplainActivity.class);
                                        String json = object.getData().get(i).getData();
                                        Gson gson = new Gson();
                                        CompanyMsgModel.DataBean datas = gson.fromJson(json, CompanyMsgModel.DataBean.class);
                                        intent.putExtra("data", (Serializable) datas);
                                        startActivity(intent);
                                    }
                                }
                                if (object.getData().get(i).getType() == 6) {
                                    if (!TextUtils.isEmpty(object.getData().get(i).getData())) {
                                        String rawData = object.getData().get(i).getData();
                                        // The data holds a JSON object stored as an escaped
                                        // string; removing the backslashes and the quotes around
                                        // the inner braces turns {"a":"{\"b\":1}"} into
                                        // {"a":{"b":1}} so Gson reads a nested object.
                                        String unescaped = rawData.replaceAll("\\\\", "");
                                        String innerOpened = unescaped.replace("\"{", "{");
                                        String json = innerOpened.replace("}\"", "}");
                                        Gson gson = new Gson();
                                        AlertListReponse.DataDTO.DataTwo datas = gson.fromJson(json, AlertListReponse.DataDTO.DataTwo.class);
                                        if (datas != null) {
                                            datas.getSource();
                                        }
                                        // handleAlertPayment returns on null, so a payload that
                                        // Gson reads as null is ignored.
                                        handleAlertPayment(datas);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; any other error
                        // shows its own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 检查IM开关是否可用
     */
    public final void checkImSwitch() {
        // With no key stored the switch is left unchanged.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.IM_SWITCH_ALL)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ImSwitchModel>() {
                    @Override
                    public void onResponse(ImSwitchModel object, int id) {
                        // When the server turns IM off, RongIM is logged out and imSwitch saved as
                        // false; when it is on, a reconnect happens unless the app reports
                        // connection status 0 or 1, and imSwitch is saved as true.
                        if (object.getCode() == 0) {
                            if (!object.isData()) {
                                RongIMClient.getInstance().logout();
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("imSwitch", false);
                            } else {
                                if (((App) getApplication()).getConnectionStatus() == 0 || ((App) getApplication()).getConnectionStatus() == 1) {
                                } else {
                                    connectIm();
                                }
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("imSwitch", true);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    public HomeCraneActivity() {
        // 分享弹窗按钮的点击监听，创建后未被使用
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_qq:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        showShare(QQ.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=7&id=" + companyData.get_id());
                        break;
                    case R.id.tv_wechat:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        showShare(Wechat.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=7&id=" + companyData.get_id());
                        break;

                    case R.id.tv_wechat_cricle:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        showShare(WechatMoments.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=7&id=" + companyData.get_id());
                        break;
                    case R.id.btn_cancel:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        break;
                }
            }
        };
    }

    /**
     * Starts a location request through LocationHelper; nothing else happens here.
     */
    public final void showNewbieGuide() {
        LocationHelper helper = new LocationHelper(this);
        helper.startLocation();
    }


    /**
     * Runs after the VIP agreement screen returns; opens the order list in unpaid mode when the
     * VIP data lists any call charge.
     */
    public final void checkVipUnpaidOrders() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.VIP_MAIN)
                .addParams("appSource", "1")
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("userId", userId)
                .build().execute(new ResultResCallBack<VipMainModel>() {
            @Override
            public void onResponse(VipMainModel data, int id) {
                // A code of 0 is taken to mean getData() is non-null, because getShowCallCharge is
                // called on it directly.
                if (data.getCode() == 0) {
                    if (data.getData().getShowCallCharge() != null && data.getData().getShowCallCharge().size() > 0) {
                        Intent intent = new Intent(mActivity, MyOrderActivity.class);
                        intent.putExtra("unpaid", true);
                        mActivity.startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * When the server returns dialog data, opens the share-shop dialog, passing each of the two
     * texts only when it is non-empty.
     */
    public final void loadShopDriverDialog() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_AND_DRIVER_DIALOG)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<ShopAndDirverDialogModel>() {

                    @Override
                    public void onResponse(ShopAndDirverDialogModel object, int id) {
                        if (object.getCode() == 0 && object.getData() != null) {
                            Intent intent = new Intent(mActivity, DialogShareShopActivity.class);
                            if (!TextUtils.isEmpty(object.getData().getContent())) {
                                intent.putExtra("tv1", object.getData().getContent());
                            }
                            if (!TextUtils.isEmpty(object.getData().getContent2())) {
                                intent.putExtra("tv2", object.getData().getContent2());
                            }
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    public final void loadTruckFriendNumber() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.TRUCK_FRIEND_NUMBER)
                .addParams("key", key);
        // Asks only for counts since the time saved by the last successful fetch or by onDestroy;
        // the first ten digits are the seconds part of that saved value.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("trucktime"))) {
            builder.addParams("time", SharedPreferencesUtils.getInstances(mActivity).getString("trucktime").substring(0, 10));
        }
        builder.build().execute(new ResultResCallBack<TruckFriendNumberModel>() {
            @Override
            public void onResponse(TruckFriendNumberModel object, int id) {
                if (object.getCode() == 0 && object.getData() != null) {
                    // Each returned titleId value is added onto the matching app counter, so
                    // counts build up across calls: a role of 2 plus a titleId1 of 3 gives 5.
                    app.setRole(app.getRole() + object.getData().getTitleId1());
                    app.setStatus(app.getStatus() + object.getData().getTitleId2());
                    app.setPageSize(app.getPageSize() + object.getData().getTitleId3());
                    app.setPageNo(app.getPageNo() + object.getData().getTitleId4());
                    app.setCount(app.getCount() + object.getData().getTitleId5());

                    refreshTabBadges();
                    // Moves the saved time to now so the next request counts from this fetch.
                    SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");
                    EventBus.getDefault().post(new EventTruckModel("trucknumber", 0));
                } else {
                    if (object != null && object.getMsg() != null) {
                        // This exact server message ends the session through DataError.exitApp.
                        if (object.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
        });
    }


    /**
     * When the agreement must be shown it opens with request code 10, leading to onActivityResult
     * and then checkVipUnpaidOrders. Otherwise, unless globalStatus is 2, the order list opens in
     * unpaid mode whenever a call charge is listed.
     */
    public final void checkVipAgreement() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.VIP_MAIN)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("userId", userId)
                .build().execute(new ResultResCallBack<VipMainModel>() {
            @Override
            public void onResponse(VipMainModel data, int id) {
                if (data.getCode() == 0) {
                    if (data.getData().isShowAgreement()) {
                        Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                        mActivity.startActivityForResult(intent, 10);
                    } else {
                        if (data.getData().getGlobalStatus() == 2) {

                        } else {
                            if (data.getData().getShowCallCharge() != null && data.getData().getShowCallCharge().size() > 0) {
                                Intent intent = new Intent(mActivity, MyOrderActivity.class);
                                intent.putExtra("unpaid", true);
                                mActivity.startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Creates new instances on every call; the list order 0 to 3 must match tabTitles and the
     * indexes the show/hide transactions use.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        shopFragment = new NewShopFragment();
        truckFriendFragment = new TruckFriendRingRepairFragment();
        chatListFragment = new ChatListFragment();
        managerFragment = new FragmentManagerTwoCrane();
        fragments.add(shopFragment);
        fragments.add(truckFriendFragment);
        fragments.add(chatListFragment);
        fragments.add(managerFragment);
    }


    @Override
    public void attest() {

    }


    /**
     * 判断用户是否关注了公众号
     */
    public final void checkFollowWechatOfficial() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
        } else {
            OkHttpResUtils.post().url(IP.FOLLOWWECHATOFFICIAL).addParams("key", key).build().execute(new ResultResCallBack<NscVipModel>() {
                @Override
                public void onResponse(NscVipModel object, int id) {
                    if (!object.isData()) {
                        NiuGZHDialog niuGZHDialog = new NiuGZHDialog(HomeCraneActivity.this);
                        niuGZHDialog.setMessage("没有生意？漏接电话？",
                                "来关注公众号，不遗漏不错过！");
                        // 设置成功事件
                        niuGZHDialog.setYesOnclickListener("去关注", new NiuGZHDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                Intent intent = new Intent(mActivity, WebActivity.class);
                                intent.putExtra("url", "https://www.truckshop.example/bb869d1e89c94a6f89bc30bcfb979253.html?id=1234564854546452112454");
                                startActivity(intent);
                            }
                        });
                        niuGZHDialog.show();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 上传app活跃数到服务器
     */
    public final void reportDayActive() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.DAY_ACTIVE)
                .addParams("key", key)
                .addParams("source", "1")
                .addParams("imei", UmengTrackUtils.getImei(getThis()))
                .addParams("oaid", UmengTrackUtils.getOAID(getThis()))
                .build()
                .execute(new ResultResCallBack<TokenMessageModel>() {
                    @Override
                    public void onResponse(TokenMessageModel object, int id) {
                        if (TextUtils.isEmpty(token) && object.getCode() == 0 && object.getData() != null && !TextUtils.isEmpty(object.getData().getToken())) {
                            SharedPreferencesUtils.getInstances(mActivity).putString("token", object.getData().getToken());
                            connectIm();
                        } else if (object != null && object.getMsg() != null) {
                            if (object.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Builds the tabs in the same steps as the delayed block in onStart. On a saved page it
     * switches the fragments but not the tab layout's selection; the push path in onCreate then
     * shows the chat tab anyway.
     */
    public final void setupTabs() {
        // 将底部 TabView 初始化
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIconsUnselected[i], tabIconsSelected[i]));
        }
        tabLayout = ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);
        tabLayout.setTabData(tabEntities);
        fragmentManager = getSupportFragmentManager();
        initFragments();
        fragmentManager.beginTransaction().add(R.id.frame_layout, fragments.get(0), "0").show(fragments.get(0)).add(R.id.frame_layout, fragments.get(1), "1").hide(fragments.get(1)).add(R.id.frame_layout, fragments.get(2), "2").hide(fragments.get(2)).add(R.id.frame_layout, fragments.get(3), "3").hide(fragments.get(3)).commit();
        checkVipAgreement();
        loadShopDriverDialog();
        loadTruckFriendNumber();
        loadAlertList();
        if (hasSavedPage) {
            hasSavedPage = false;
            currentTab = savedPage;
            switch (currentTab) {
                case 0:
                    fragmentManager.beginTransaction().show(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                    break;
                case 1:
                    fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                    break;
                case 2:
                    fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
                    break;
                case 3:
                    fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(3)).commit();
                    break;
            }
        }
    }


    public final void refreshTabBadges() {
        // The truck friend tab badge is the sum of four app counters, role + pageNo + count +
        // pageSize, for example 2 + 0 + 1 + 4 = 7; the status counter is not included.
        tabLayout.showMsg(1, app.getRole() + app.getPageNo() + app.getCount() + app.getPageSize());
        // Shifts the badge 10 units left on the truck friend tab.
        tabLayout.setMsgMargin(1, -10.0F, 0.0F);
    }

    public void cancelTimers() {
        // The timer and its task are cancelled and nulled together, and only when the timer
        // exists.
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;
        }
    }

    public final void recordResidenceTime(int tab) {

        // Only the home tab is measured; the time logged runs from startTime, set when the home
        // tab was last selected.
        if (tab == 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company", "MyStorePage_View", "view", System.currentTimeMillis() - startTime);
        }
    }

    /**
     * 根据返回参数，做对应参数的支付
     */
    public final void handleAlertPayment(AlertListReponse.DataDTO.DataTwo dataTwo) {
        // Only alerts with source 0 show the payment dialog, with the amount formatted by
        // MoneyFormatter; other sources are ignored.
        if (dataTwo == null) {
            return;
        }

        int source = dataTwo.getSource();

        if (source == 0) {
            payHelper = new PayDialogHelper(this);
            payHelper.show(MoneyFormatter.format(dataTwo.getMoney()), this);
        }
    }


}
