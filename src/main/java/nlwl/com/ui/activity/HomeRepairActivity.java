/*
 * Runs a four-tab home screen (shop, truck-friend circle, message center, personal center). Its
 * fragments are created once, added to the same container, and switched by hide/show transactions,
 * never replaced. Tab setup normally runs 120 ms after the first onStart. A launch whose "type"
 * extra is "push" instead builds the tabs synchronously in onCreate and opens the message tab at
 * once. Both paths fill the shared fields currentTab, fragmentManager and fragments, so anything
 * that touches fragments must run after one of them. EventBus subscribers, network callbacks and
 * SharedPreferences keys such as "key", "token" and "trucktime" tie IM connection, badge counts,
 * popup screens and store sharing to the activity lifecycle.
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

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.callphonemoney.DialogMoneyAgreeActivity;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.shopmsgguide.GuideExplainActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.base.ResidenceTimeAddressActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.fragment.FragmentManagerTwoRepair;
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
import nlwl.com.ui.shoppingmall.fragment.ShopMainFragment;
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

import za.CashOutListener;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;
public class HomeRepairActivity extends ResidenceTimeAddressActivity implements InviteAttestListener, CashOutListener {
    /**
     * Bound by ButterKnife.bind in onCreate; all four tab fragments are added into this container
     * under the tags "0" to "3".
     */
    @BindView(R.id.fl)
    public FrameLayout fl;

    /**
     * Index 0 to 3 of the visible tab. onTabSelect, the push launch and state restore write it;
     * onSaveInstanceState stores it under "page", and onStop passes it to trackResidenceTime.
     */
    public int currentTab = 0;
    /**
     * 上一个 Tab 的 index，用于停留时长统计
     */
    public int previousTab = 0;

    /**
     * Null until initTabs or the delayed onStart block runs, which is why onResume checks it
     * before switching tabs.
     */
    public FragmentManager fragmentManager;
    /**
     * Set only through onSelectedFragment; onKeyDown offers back presses to it first.
     */
    public BaseFragment currentFragment;
    /**
     * Filled by initFragments in the fixed order shop, truck-friend circle, chat list, personal,
     * so index i matches tab i. Every hide/show chain addresses fragments by that position.
     */
    public List<Fragment> fragments;

    public NewShopFragment shopFragment;
    public TruckFriendRingRepairFragment truckFriendFragment;
    public FragmentManagerTwoRepair personalFragment;

    public CompanyMsgModel.DataBean companyData;
    public PayDialogHelper payHelper;
    /**
     * tabTitles, tabIconsUnselected and tabIconsSelected are parallel arrays of four entries, and
     * entry i of each forms TabEntity i. Adding a tab means extending all three arrays, fragments,
     * and every four-way hide/show chain.
     */
    public String[] tabTitles = {"首页", "卡友江湖", "消息中心","个人中心"};
    public int[] tabIconsSelected = {R.mipmap.home_crane_0101, R.mipmap.home_crane_0105, R.mipmap.home_crane_0107, R.mipmap.home_crane_0109};
    public int[] tabIconsUnselected = {R.mipmap.home_crane_0102, R.mipmap.home_crane_0106, R.mipmap.home_crane_0108, R.mipmap.home_crane_010a};

    /** Tab 实体列表 */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /** 是否从保存的状态恢复 */
    public boolean restoredFromState = false;
    /** 恢复时保存的页面索引 */
    public int savedPage = 0;
    /**
     * Written with 0, 2, 3 or 4 when tabs 0 to 3 are tapped, and with the tab index itself when
     * the saved page is restored in onStart.
     */
    public int pendingTab;
    /** 待切回的页面（-1 表示无待处理切换） */
    public int pendingPage = -1;
    /** 是否首次启动（首次 onStart 时延迟初始化 Tab） */
    public boolean firstStart = true;
    /**
     * Registered for CONNECTIVITY_ACTION in onCreate and unregistered in onDestroy; each broadcast
     * queries the active network info.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.getActiveNetworkInfo();
        }

    };
    /**
     * Default thumbnail passed as the image of every store share started from onClick.
     */
    public String shareImage = IP.IP_IMAGE+"/lanaer.png";//分享默认小图标
    /**
     * Dismissed by each onClick branch before sharing, whenever it is set.
     */
    public Dialog shareDialog;
    /**
     * Cached by connectIm. loadDayActiveToken stores and connects with a server token only while
     * this is empty.
     */
    public String token;

    /**
     * A non-null savedInstanceState is reduced to the saved tab index and then replaced by null
     * before super.onCreate. The framework therefore gets no saved fragment state and does not
     * recreate the old fragments, and tab setup adds one fresh set of four.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState!=null){
            restoredFromState=true;
            savedPage = savedInstanceState.getInt("page", 0);
            savedInstanceState=null;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_repair);
        ButterKnife.bind(this);
        tabLayout=(CommonTabLayout) findViewById(R.id.tab_layout);
        // tabIndex is the inherited badge slot used by the "NewMsg" handler; 2 is the
        // message-center tab in tabTitles.
        tabIndex=2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //悬浮状态栏，布局可占用状态栏
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.activities_video_00fb);
            statusBarHelper.setNavigationBarTintResource(R.color.activities_video_00fb);
            // On Lollipop and later, the translucent flags just added are cleared again. A
            // transparent, window-drawn status bar with light-mode icons replaces them, so the
            // translucent flags stay set only on KitKat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                //去除半透明状态栏和导航栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                //布局延伸到状态栏下方，状态栏使用浅色模式
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                //由窗口绘制系统栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // Registration here pairs with the unregister calls in onDestroy; the @Subscribe methods
        // below receive events only while this activity is registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);//注册广播
        EventBus.getDefault().register(this);
        UploadErrorUtils.uploadError(mActivity);
        getIntent().getBooleanExtra("addmsg",false);
        initView();
        // Push launch. firstStart is cleared so onStart does not run its delayed tab setup a
        // second time, and the tabs are built now so the message tab (index 2) can be shown
        // immediately.
        if (getIntent().getStringExtra("type") != null&&getIntent().getStringExtra("type").equals("push")) {
            firstStart=false;
            initTabs();
            // Any page restored by initTabs is overridden here, because a push always lands on the
            // message tab.
            currentTab = 2;
            tabLayout.setCurrentTab(currentTab);
            fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
            // chatType "car" opens a private chat only when chatTypeId is non-empty. "shop" routes
            // to a Rong private conversation with "type" set to "0" even when chatTypeId is empty,
            // and other values do nothing. This is the same routing as chatEvent.
            if(getIntent().getStringExtra("chatType")!=null){
                String chatTypeId = getIntent().getStringExtra("chatTypeId");
                String chatType = getIntent().getStringExtra("chatType");
                if (chatType.equals("car")) {
                    String carid = getIntent().getStringExtra("carid");
                    if (!TextUtils.isEmpty(chatTypeId)) {
                        openPrivateChat(chatTypeId, carid);
                    }
                } else if (chatType.equals("shop")) {
                    Bundle b = new Bundle();
                    b.putString("type", "0");
                    RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, chatTypeId, b);
                }
            }
        }

        // connectIm runs before loadDayActiveToken, so the token field holds the stored token
        // before the day-active response arrives. With no stored token, that response can supply
        // one and trigger a second connectIm.
        connectIm();
        loadDayActiveToken();
        // The follow-WeChat request is made only when isGuideShow is false and isGuideShowN is
        // true.
        if (!CommonUtils.isGuideShow(this)) {
            if (CommonUtils.isGuideShowN(this)) {
                showFollowWechatDialog();
            }
        }
        showNewUserGuide();
    }

    /**
     * Stores the current time as "trucktime" in whole seconds followed by "000". The 13-digit
     * millisecond string keeps its first ten digits, so its last three become zero, and
     * loadTruckFriendNumbers later sends those ten digits as "time".
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 页面退出时的回收工作

        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        SharedPreferencesUtils.getInstances(mActivity).putString("trucktime",(System.currentTimeMillis()+"").substring(0,10)+"000");
    }

    /**
     * Handles "mobPush" and "NewMsg" string events. For "mobPush", the target is read from
     * SharedPreferences and needs both nscId and nscType non-empty. nscType "4" clears nscId and
     * opens its details page; "5" and "7" open the order list or car manager from the top activity
     * without clearing nscId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if(eventModel.getStr().equals("mobPush")){
            //处理推送事件，该模式的处理方式类似本地广播
            String nscId = SharedPreferencesUtils.getInstances(mActivity).getString("nscId");
            String nscType = SharedPreferencesUtils.getInstances(mActivity).getString("nscType");
            if(!TextUtils.isEmpty(nscId)&&!TextUtils.isEmpty(nscType)&&nscType.equals("4")){
                SharedPreferencesUtils.getInstances(mActivity).putString("nscId","");
                SynoLinDetailsActivity.launch(getThis(),new SynoLinDetailsEvent(nscId));
            }
            if(!TextUtils.isEmpty(nscId)&&!TextUtils.isEmpty(nscType)&&nscType.equals("5")){
                ActivityControl.getTopActivity().startActivity(new Intent(mActivity, MyOrderActivity.class));
            }
            if(!TextUtils.isEmpty(nscId)&&!TextUtils.isEmpty(nscType)&&nscType.equals("7")){
                ActivityControl.getTopActivity().startActivity(new Intent(mActivity, SynoLinMineCarManagerActivity.class));
            }

        }

        if (eventModel != null && eventModel.getStr() != null) {
            if (eventModel.getStr().equals("NewMsg")) {
                // Asks Rong for the total unread count asynchronously. The badge at tabIndex shows
                // the inherited totalUnread plus that count, while the chat list is refreshed with
                // totalUnread alone and is skipped while chatListFragment is still null.
                RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        //未读提示
                        tabLayout.showMsg(tabIndex, totalUnread + integer);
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

    /**
     * "homenumber" always redraws the tab 1 badge. "trucknumber" redraws it only for number 0,
     * which is exactly what loadTruckFriendNumbers posts after a successful load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel eventModel) {
        if (eventModel.getType().equals("homenumber")) {
            refreshTabBadges();

        }

        if (eventModel.getType().equals("trucknumber")) {
            if (eventModel.getNumber() == 0) {
                refreshTabBadges();
            }
        }

    }

    /**
     * Routes a chat request the same way as the push launch in onCreate. "car" needs a non-empty
     * chatTypeId; "shop" opens a Rong private conversation with "type" set to "0". chatType must
     * be non-null here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEvent(EventChatModel mChatModel) {
        {
            String chatTypeId = mChatModel.getChatTypeId();
            String chatType = mChatModel.getChatType();
            if (chatType.equals("car")) {
                String carid = mChatModel.getCarid();
                if (!TextUtils.isEmpty(chatTypeId)) {
                    openPrivateChat(chatTypeId, carid);
                }
            } else if (chatType.equals("shop")) {
                Bundle b = new Bundle();
                b.putString("type", "0");
                RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, chatTypeId, b);
            }
        }

    }

    /** 连接 IM */
    public final void connectIm() {
        // Reloads the stored token into the shared field on each call; an empty token means no
        // connect attempt. The connection callbacks keep no state, so reconnection relies on
        // onStart and checkImSwitch calling this again.
        token = SharedPreferencesUtils.getInstances(mActivity).getString("token");
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, 8,new RongIMClient.ConnectCallback() {

                /**
                 * 连接失败
                 */
                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {

                }

                /**
                 * 连接融云成功
                 * @param userId 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userId) {


                }

                /**
                 * 消息数据库打开
                 */
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });
        }
    }

    /** 设置底部 Tab 的选择监听 */
    public final void initView() {

        // The tapped tab animates even when it is already current. Only a real change updates
        // previousTab and currentTab, releases all GSY videos and swaps the visible fragment.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                View view = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(pos);
                AnimationUtils.startAnimation(view);
                // Reselecting the current tab stops here: no fragment transaction, no dwell-time
                // report and no tracking data.
                if (pos == currentTab) return;

                previousTab = currentTab;
                currentTab = pos;
                GSYVideoManager.releaseAllVideos();
                String categoryname = "我的店铺";
                // Leaving tab 0 reports its dwell time through trackResidenceTime(previousTab),
                // and choosing tab 0 restarts startTime. Example: tab 0 chosen at time T and tab 2
                // at T+5000 ms reports 5000 ms; moving from tab 1 to tab 3 reports nothing,
                // because only tab 0 is tracked.
                switch (pos) {
                    // Tabs 0, 2 and 3 reload the truck-friend counts on selection; tab 1 does not.
                    case 0:
                        loadTruckFriendNumbers();
                        fragmentManager.beginTransaction().show(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                        pendingTab = 0;
                        startTime = System.currentTimeMillis();
                        break;
                    case 1:
                        pendingTab = 2;
                        fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                        trackResidenceTime(previousTab);
                        categoryname = "技工圈";

                        break;
                    case 2:
                        loadTruckFriendNumbers();
                        pendingTab = 3;
                        fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
                        trackResidenceTime(previousTab);
                        categoryname = "消息中心";

                        break;
                    case 3:
                        loadTruckFriendNumbers();
                        pendingTab = 4;
                        fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(3)).commit();
                        trackResidenceTime(previousTab);
                        categoryname = "我的";

                        break;
                }

                // Builds a JSON object from the category chosen in the switch (the default "我的店铺"
                // stays for tab 0), the platform, user type, province and city. A JSONException is
                // only printed.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("category", categoryname);
                    jsonObject.put("platform_type", "android");
                    jsonObject.put("user_type", ShenceTrackUtils.getUserType());
                    jsonObject.put("province", ShenceTrackUtils.getProvince()); //省份
                    jsonObject.put("city", ShenceTrackUtils.getCity()); //城市
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabReselect(int pos) {

            }
        });

    }

    /**
     * InviteAttestListener entry point: opens the web activity and records the invitation click
     * buried point.
     */
    @Override
    public void invite() {
        mActivity.startActivity(new Intent(mActivity, ActionWebviewActivity.class));
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Home_Invitation", "Home_Invitation_Click", "click");
    }

    /**
     * The attest callback of InviteAttestListener takes no action here.
     */
    @Override
    public void attest() {
    }

    /**
     * Request code 10 is the one checkVipAgreement uses to open the agreement dialog. Result 10
     * with a non-null Intent rechecks unpaid charges; every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 10) {
            if (data != null) {
                checkUnpaidOrders();
            }
        }
    }

    /**
     * Sends the same VIP_MAIN request as checkVipAgreement but skips its agreement and
     * global-status checks. With code 0 and a non-empty showCallCharge list, it opens
     * MyOrderActivity with "unpaid" set to true. A missing key or userId sends nothing, and errors
     * are ignored.
     */
    public final void checkUnpaidOrders() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.VIP_MAIN)
                .addParams("appSource", "1")
                .addParams("key", key)
                .addParams("userId", userId)
                .build().execute(new ResultResCallBack<VipMainModel>() {
            @Override
            public void onResponse(VipMainModel response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData().getShowCallCharge() != null && response.getData().getShowCallCharge().size() > 0) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is offered first to the visible fragment, then to GSYVideoManager.backFromWindowFull. Otherwise the task
        // moves to the background, so back never finishes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // currentFragment is set only via onSelectedFragment, so until a fragment reports
            // itself the check falls through to the video player.
            BaseFragment fragment = currentFragment;
            if (fragment != null && fragment.onBackPressed()) {
                return true;
            }
            if (GSYVideoManager.backFromWindowFull(mActivity)) {
                return true;
            }
            // 返回键不退出，仅将任务移到后台
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A stored "truckId" opens its detail page; clearing the preference right after means the next
     * resume does not open it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("truckId"))) {
            Intent intent = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
            intent.putExtra("truckFriendId", SharedPreferencesUtils.getInstances(mActivity).getString("truckId"));
            startActivity(intent);
            SharedPreferencesUtils.getInstances(mActivity).putString("truckId", "");
        }

        // pendingPage is set by updatePage("home"), and the switch goes to tab 2, the message
        // center. If tab setup has not run yet, fragmentManager is null and the switch is skipped,
        // but pendingPage is still cleared, so that request is dropped.
        if (pendingPage != -1) {
            pendingPage = -1;
            if (fragmentManager != null) {
                currentTab = 2;
                tabLayout.setCurrentTab(currentTab);
                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
            }

        }

        // The IM switch is queried on every resume, so a server-side change takes effect the next
        // time this screen comes to the front.
        checkImSwitch();
    }

    /**
     * Pauses GSY playback, matching the GSYVideoManager.onResume call in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }


    /**
     * Only the tab index is saved; onCreate reads it back as savedPage and discards the rest of
     * the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 内存不足等原因杀死后恢复时使用
        outState.putInt("page", currentTab);
    }

    /**
     * Fragments call this to become the target of back presses in onKeyDown.
     */
    @Override
    public void onSelectedFragment(BaseFragment fragment) {
        currentFragment = fragment;
    }

    /**
     * On the first start, tab and fragment setup, the startup requests and the restore of the
     * saved tab are deferred 120 ms through DelayedUtils; later starts only refresh message
     * counts. The code after this block, including the store-info check and the IM reconnect, runs
     * before the delayed block does, so it must not touch fragments.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            firstStart = false;
            // 延迟 120ms 初始化 Tab 和 Fragment
            DelayedUtils.delayed(120, new DelayedCallback() {
                @Override
                public void start() {
                    // Mirrors initTabs, but also calls setCurrentTab on the restored page and ends
                    // with fetchMessageCounts.
                    for (int i = 0; i < tabTitles.length; i++) {
                        tabEntities.add(new TabEntity(tabTitles[i], tabIconsUnselected[i], tabIconsSelected[i]));
                    }
                    // tabLayout is fetched again from the decor view before its tab data is set.
                    tabLayout = ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);
                    tabLayout.setTabData(tabEntities);
                    fragmentManager = getSupportFragmentManager();
                    initFragments();
                    fragmentManager.beginTransaction()
                            .add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
                            .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                            .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                            .add(R.id.fl, fragments.get(3), "3").hide(fragments.get(3))
                            .commit();
                    loadTruckFriendNumbers();

                    checkVipAgreement();

                    showShopDriverDialog();

                    loadAlerts();

                    // 恢复保存的页面状态
                    if (restoredFromState) {
                        restoredFromState = false;
                        currentTab = savedPage;
                        tabLayout.setCurrentTab(currentTab);
                        switch (savedPage) {
                            case 1:
                                pendingTab = 1;
                                fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                                break;
                            case 2:
                                pendingTab = 2;
                                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
                                break;
                            case 3:
                                pendingTab = 3;
                                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(3)).commit();
                                break;
                            case 0:
                                pendingTab = 0;
                                fragmentManager.beginTransaction().show(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                                break;
                        }
                    }

                    fetchMessageCounts();


                }
            });
        } else {
            fetchMessageCounts();
        }
        // A companyId of 0 shows this dialog on every start. "退出登录" clears all preferences, logs
        // out of Rong, stops MapService if it is running, and opens the login screen with NEW_TASK
        // and CLEAR_TASK so no earlier activity stays on the back stack. "确定" opens the store-info
        // editor with "add" set to true.
        if (SharedPreferencesUtils.getInstances(mActivity).getInt("companyId") == 0) {
            DialogHintUtils.showAlert(mActivity, "提示", "请添加店铺信息", "确定", "退出登录", new ConfirmDialogListener() {
                @Override
                public void No() {
                    //退出登录
                    SharedPreferencesUtils.getInstances(mActivity).clear();
                    RongIM.getInstance().logout();
                    if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
                        Intent intent = new Intent(mActivity, MapService.class);
                        mActivity.stopService(intent);
                    }

                    Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                    intent.putExtra("type", 4);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

                @Override
                public void Yes() {
                    Intent i = new Intent(mActivity, UpdateMessageRepairActivity.class);
                    i.putExtra("type", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                    i.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                    i.putExtra("add", true);
                    startActivity(i);
                }
            });

        }
        // Any connection status value other than 0 triggers another connectIm.
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0) {
            connectIm();
        }

    }

    /**
     * Reports dwell time only if the app leaves while tab 0 is shown, because trackResidenceTime
     * ignores every other tab.
     */
    @Override
    public void onStop() {
        super.onStop();
        trackResidenceTime(currentTab);
    }

    /**
     * Reports a completed share to SHARE_SHOP_SELF. Nothing is sent without a network connection
     * or a stored key; the response is not acted on, and errors are only printed.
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
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                if (response.getCode() == 0) {

                    return;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
        });
    }



    /**
     * Three buttons share the store to WeChat Moments, WeChat or QQ, and btn_cancel only dismisses
     * the dialog. companyData must be set before any share button fires, since its name and id are
     * read here and its description in showShare. The link appends the company id to the share
     * server path.
     */
    View.OnClickListener onClick = new View.OnClickListener()

    {
        @Override
        public void onClick (View v){
            switch (v.getId()) {
                case R.id.view_2f5:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    showShare(WechatMoments.NAME, companyData.getCompanyName()
                            , shareImage,
                            IP.ip_server_share + "usercompany/share?companyType=3&id=" + companyData.get_id());
                    break;

                case R.id.view_300:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    showShare(Wechat.NAME, companyData.getCompanyName()
                            , shareImage,
                            IP.ip_server_share + "usercompany/share?companyType=3&id=" + companyData.get_id());
                    break;
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.extra_share:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    showShare(QQ.NAME, companyData.getCompanyName()
                            , shareImage,
                            IP.ip_server_share + "usercompany/share?companyType=3&id=" + companyData.get_id());
                    break;
                default:
                    break;
            }
        }
    }

    ;

    /**
     * 分享店铺
     */
    public final void showShare(String platform, String title, String image, String url) {
        // OnekeyShare calls back on completion, cancel or error. Only completion reaches
        // shareSuccess; the other two only show a toast.
        OnekeyShare oks = new OnekeyShare();
        // Titles longer than 15 characters keep their first 14 and gain six dots. A 16-character
        // name becomes 14 characters plus "......", while a 15-character name stays whole.
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 14) + "......";
        }
        // A null platform leaves the platform choice to the OnekeyShare UI.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // An empty store description falls back to a fixed invitation text.
        if (TextUtils.isEmpty(companyData.getWorkDescribe())) {
            oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(companyData.getWorkDescribe());
        }
        oks.setImageUrl(image);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform paramPlatform, int arg1,
                                   HashMap<String, Object> arg2) {
                HomeRepairActivity.this.shareSuccess();
            }

            @Override
            public void onCancel(Platform paramPlatform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }

            @Override
            public void onError(Platform paramPlatform, int arg1, Throwable arg2) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }
        });
        // 启动分享GUI
        oks.show(mActivity);
    }
    /**
     * Receives every String posted on EventBus, as EventBus2 does. Only "home" sets pendingPage,
     * which takes effect at the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String type) {
        if (type != null && type.equals("home")) {
            pendingPage = 1;
        }

    }

    public final void loadAlerts() {
        // Coordinates come from the App object. If either coordinate or the key is empty, both are
        // replaced by the stored "locationX" and "locationY", and a missing key ends the call.
        // Example: a key is set but App has no latitude, so the stored pair is used, and
        // "location" is left out if that pair is empty too.
        App app = (App) mActivity.getApplication();
        //经纬度
        String longitude = app.getLongitude();
        String latitude = app.getLatitude();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userType = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)||TextUtils.isEmpty(key)) {
            longitude = SharedPreferencesUtils.getInstances(mActivity).getString("locationX");
            latitude = SharedPreferencesUtils.getInstances(mActivity).getString("locationY");
            if (TextUtils.isEmpty(key)) {
                return;
            }
        }

        PostResFormBuilder post = OkHttpResUtils.post();
        // "location" is sent as "longitude,latitude" only when both parts are non-empty.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            post.addParams("location", longitude + "," + latitude);
        }
        // A null userType is sent as the text "null".
        post.url(IP.ALERT_LIST)
                .addParams("key", key == null ? "null" : key)
                .addParams("userType", userType == null ? "null" : userType)
                .build().execute(new ResultResCallBack<AlertModel>() {
            @Override
            public void onResponse(AlertModel response, int id) {
                // Items are handled in list order, and each matching type starts its own screen,
                // so a response with several items can open several activities. Types 7 and 4 pass
                // only their url; 5 and 6 first parse their "data" string.
                if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        if (response.getData().get(i).getType() == 7) {
                            Intent intent = new Intent(mActivity, ShopSignDialogActivity.class);
                            intent.putExtra("url", response.getData().get(i).getUrl());
                            startActivity(intent);
                        }
                        if (response.getData().get(i).getType() == 4) {
                            Intent intent = new Intent(mActivity, TuangouDialogActivity.class);
                            intent.putExtra("url", response.getData().get(i).getUrl());
                            startActivity(intent);
                        }
                        if (response.getData().get(i).getType() == 5&&!TextUtils.isEmpty(response.getData().get(i).getData())) {
                            Intent intent = new Intent(mActivity, GuideExplainActivity.class);
                            String json = response.getData().get(i).getData();
                            // Unwraps a nested object that arrived as a JSON string. Example:
                            // {"a":"{\"b\":1}"} loses its backslashes to become {"a":"{"b":1}"},
                            // and replacing "{ with { and }" with } gives {"a":{"b":1}}, which
                            // Gson parses into CompanyMsgModel.DataBean.
                            if(json.contains("\\")){
                                json=json.replaceAll("\\\\","");
                            }
                            if(json.contains("\"{")){
                                json=json.replace("\"{","{");

                            }
                            if(json.contains("}\"")){
                                json=json.replace("}\"","}");

                            }
                            CompanyMsgModel.DataBean data = new Gson().fromJson(json,
                                    CompanyMsgModel.DataBean.class);
                            intent.putExtra("data", data);
                            startActivity(intent);
                        }
                        if (response.getData().get(i).getType() == 6&&!TextUtils.isEmpty(response.getData().get(i).getData())) {
                            // The same unwrapping as for type 5, applied in one chain without the
                            // contains checks.
                            String json = response.getData().get(i).getData().replaceAll("\\\\", "")
                                    .replace("\"{", "{").replace("}\"", "}");
                            AlertListReponse.DataDTO.DataTwo data = new Gson().fromJson(json, AlertListReponse.DataDTO.DataTwo.class);
                            if (data != null) {
                                data.getSource();
                            }
                            // showPayDialog ignores null data and any source other than 0.
                            showPayDialog(data);

                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and connection failures get fixed toasts; any other error shows its
                // message text.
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
     * Only code 0 changes anything. True data keeps IM on: connectIm runs only when App's
     * connection status is neither 0 nor 1, and "imSwitch" is stored true. False data logs out of
     * Rong and stores false. Other codes and errors change nothing.
     */
    public final void checkImSwitch() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key))
            return;
        OkHttpResUtils.post().url(IP.IM_SWITCH_ALL)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<ImSwitchModel>() {
            @Override
            public void onResponse(ImSwitchModel response, int id) {
                if (response.getCode() == 0) {
                    if (response.isData()) {
                        if (((App) getApplication()).getConnectionStatus() != 0 &&
                                ((App) getApplication()).getConnectionStatus() != 1) {
                            connectIm();
                        }
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("imSwitch", true);
                    } else {
                        RongIMClient.getInstance().logout();
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("imSwitch", false);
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
     * Starts a location request through a LocationHelper bound to this activity; onCreate calls
     * this once.
     */
    public final void showNewUserGuide() {
        new LocationHelper(this).startLocation();
    }

    /**
     * Opens DialogShareShopActivity whenever the code is 0 and data is non-null. The "tv1" and
     * "tv2" extras are added only for non-empty content, so the dialog can get none, one or both.
     */
    public final void showShopDriverDialog() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_AND_DRIVER_DIALOG)
                .addParams("key", key).build()
                .execute(new ResultResCallBack<ShopAndDirverDialogModel>() {

                    @Override
                    public void onResponse(ShopAndDirverDialogModel share, int id) {
                        if (share.getCode() == 0) {
                            if (share != null && share.getData() != null) {
                                Intent intent=new Intent(mActivity,DialogShareShopActivity.class);
                                if(!TextUtils.isEmpty(share.getData().getContent())) {
                                    intent.putExtra("tv1", share.getData().getContent());
                                }
                                if(!TextUtils.isEmpty(share.getData().getContent2())) {
                                    intent.putExtra("tv2", share.getData().getContent2());
                                }
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }
    /** 定时器取消 */
    public void cancelTimers() {
        // timerTask is cancelled only inside the timer check, so both fields are expected to be
        // set together; both are nulled after cancelling.
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;
        }
    }
    /**
     * 加载卡友圈标签数量
     */
    public final void loadTruckFriendNumbers() {
        // "time" is the first ten characters of "trucktime", the seconds part written by onDestroy
        // or by a previous successful load. It is left out when "trucktime" was never stored.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.TRUCK_FRIEND_NUMBER)
                .addParams("key", key);
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("trucktime"))){
            builder.addParams("time", SharedPreferencesUtils.getInstances(mActivity).getString("trucktime").substring(0,10));
        }
                builder.build().execute(new ResultResCallBack<TruckFriendNumberModel>() {

                    @Override
                    public void onResponse(TruckFriendNumberModel number, int id) {
                        if (number.getCode() == 0 && number.getData() != null) {

                            // Each successful call adds the five returned counts to the App
                            // counters rather than replacing them.
                            app.setRole(app.getRole() +number.getData().getTitleId1());
                            app.setStatus(app.getStatus() +number.getData().getTitleId2());
                            app.setPageSize(app.getPageSize() +number.getData().getTitleId3());
                            app.setPageNo(app.getPageNo() +number.getData().getTitleId4());
                            app.setCount(app.getCount() +number.getData().getTitleId5());
                            // Redraws the badge, moves "trucktime" to now, and posts "trucknumber"
                            // with 0, which EventBus1 handles by redrawing once more.
                            refreshTabBadges();
                            SharedPreferencesUtils.getInstances(mActivity).putString("trucktime",(System.currentTimeMillis()+"").substring(0,10)+"000");
                            EventBus.getDefault().post(new EventTruckModel("trucknumber",0));
                        } else if (number != null && number.getMsg() != null && number.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }
    /**
     * Called during tab setup. The agreement comes first: it opens DialogMoneyAgreeActivity for
     * request 10, whose result 10 leads to checkUnpaidOrders. Otherwise, unless globalStatus is 2,
     * a non-empty showCallCharge list opens the order list with "unpaid" set to true.
     */
    public final void checkVipAgreement() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.VIP_MAIN)
                .addParams("appSource", "1")
                .addParams("key", key)
                .addParams("userId", userId)
                .build().execute(new ResultResCallBack<VipMainModel>() {

            @Override
            public void onResponse(VipMainModel response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData().isShowAgreement()) {
                        Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                        mActivity.startActivityForResult(intent, 10);
                    } else if (!(response.getData().getGlobalStatus() == 2)) {

                        if (response.getData().getShowCallCharge() != null && response.getData().getShowCallCharge().size() > 0) {
                            Intent intent = new Intent(mActivity, MyOrderActivity.class);
                            intent.putExtra("unpaid", true);
                            mActivity.startActivity(intent);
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
     * The list order fixes the tab-to-fragment mapping used by every hide/show chain.
     * chatListFragment is the inherited field that the "NewMsg" handler refreshes.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        shopFragment = new NewShopFragment();
        new ShopMainFragment();
        truckFriendFragment = new TruckFriendRingRepairFragment();
        chatListFragment = new ChatListFragment();
        personalFragment = new FragmentManagerTwoRepair();

        fragments.add(shopFragment);
        fragments.add(truckFriendFragment);
        fragments.add(chatListFragment);
        fragments.add(personalFragment);

    }


    public final void showFollowWechatDialog() {
        // Unlike the other requests, an empty key here ends the session through DataError.exitApp
        // instead of simply returning.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.FOLLOWWECHATOFFICIAL)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        // False data shows the follow dialog, and "去关注" opens WebActivity on a
                        // fixed page.
                        if (!response.isData()) {
                            NiuGZHDialog dialog = new NiuGZHDialog(HomeRepairActivity.this);
                            dialog.setMessage("没有生意？漏接电话？", "来关注公众号，不遗漏不错过！");
                            dialog.setYesOnclickListener("去关注", new NiuGZHDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    Intent i = new Intent(mActivity, WebActivity.class);
                                    i.putExtra("url", "https://www.shop-guide.example/bb869d1e89c94a6f89bc30bcfb979253.html?id=1234564854546452112454");
                                    startActivity(i);
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }
    /** 上报日活并获取 IM Token */
    public final void loadDayActiveToken() {
        // Reports daily activity with the key, source "1", IMEI and OAID; the response can also
        // carry an IM token.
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
                .build().execute(new ResultResCallBack<TokenMessageModel>() {

            @Override
            public void onResponse(TokenMessageModel number, int id) {
                // A server token is stored and used only when connectIm found none cached. With a
                // cached token, even a successful response falls through to the permission-message
                // check.
                if (TextUtils.isEmpty(token) && number.getCode() == 0 && number.getData() != null
                        && !TextUtils.isEmpty(number.getData().getToken())) {
                    SharedPreferencesUtils.getInstances(mActivity).putString("token", number.getData().getToken());
                    connectIm();
                } else if (number != null && number.getMsg() != null && number.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
        });
    }

    /** 初始化底部 Tab 和 Fragment */
    public final void initTabs() {
        // Synchronous version of the delayed setup in onStart, used only by the push launch.
        // Unlike that block, it calls neither setCurrentTab on the restored page nor
        // fetchMessageCounts, and tabEntities is appended to rather than cleared.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIconsUnselected[i], tabIconsSelected[i]));
        }
        tabLayout = ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);
        tabLayout.setTabData(tabEntities);

        fragmentManager = getSupportFragmentManager();
        initFragments();
        fragmentManager.beginTransaction()
                .add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
                .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                .add(R.id.fl, fragments.get(3), "3").hide(fragments.get(3))
                .commit();

        loadTruckFriendNumbers();
        checkVipAgreement();
        showShopDriverDialog();
        loadAlerts();

        if (restoredFromState) {
            restoredFromState = false;
            currentTab = savedPage;
            switch (savedPage) {
                case 1:
                    fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                    break;
                case 2:
                    fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
                    break;
                case 3:
                    fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(3)).commit();
                    break;
                case 0:
                    fragmentManager.beginTransaction().show(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).commit();
                    break;
            }
        }

    }

    /** 刷新卡友圈 Tab 角标 */
    public final void refreshTabBadges() {
        // The tab 1 badge is role + pageNo + count + pageSize; status is accumulated by
        // loadTruckFriendNumbers but not included. The -10 margin shifts the badge horizontally.
        tabLayout.showMsg(1, app.getRole() +app.getPageNo() +app.getCount() +app.getPageSize());
        tabLayout.setMsgMargin(1, -10.0F, 0.0F);
    }

    /** 停留时间跟踪 */
    public final void trackResidenceTime(int tab) {
        // Only tab 0 is reported, with a dwell time of now minus startTime in milliseconds.
        if (tab == 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(mActivity,
                    "Inter_Company", "MyStorePage_View", "view",
                    System.currentTimeMillis() - startTime);
        }
    }

    /**
     * Empty subscriber for String events; updatePage receives the same posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus2(String message) {
    }

    public final void showPayDialog(AlertListReponse.DataDTO.DataTwo data){
        // Returns for null data or a non-zero source. Otherwise a new PayDialogHelper is stored in
        // payHelper and shows the amount formatted by MoneyFormatter, with this activity as its
        // CashOutListener.
        if(data==null||data.getSource()!=0){
            return;
        }
        payHelper = new PayDialogHelper(this);
        payHelper.show(MoneyFormatter.format(data.getMoney()), this);
    }

}
