/*
 * Runs the app's home screen, which hosts four tab fragments in one FrameLayout and switches
 * between them only by showing and hiding, so each fragment keeps its state. The tabs are built in
 * one of two ways. A push launch builds them at once in onCreate and opens the message tab.
 * Otherwise onStart builds them after a short delay through initTabs, which also starts the count
 * and membership requests. Shared state runs through preferences: "trucktime" is written on
 * destroy and after each count fetch and sent back as a time baseline, and the token field links
 * connectIm with loadDayActiveToken. EventBus events drive badge refreshes, chat routing and push
 * navigation.
 */
package nlwl.com.ui.activity;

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

import app.core.LocationHelper;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.callphonemoney.DialogMoneyAgreeActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.base.ResidenceTimeAddressActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.fragment.FragmentManagerTwoRefuel;
import nlwl.com.ui.fragment.NewShopFragment;
import nlwl.com.ui.fragment.TruckFriendRingRefuelFragment;
import nlwl.com.ui.im.fragment.ChatListFragment;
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

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Uses tabLayout, tabIndex, startTime, app, chatListFragment, totalUnread and mActivity without
 * declaring them, so they come from the superclass. Implements InviteAttestListener, whose
 * onSelectedFragment records which fragment gets the first chance at the back key.
 */
public class HomeRefuelActivity extends ResidenceTimeAddressActivity implements InviteAttestListener {
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    /**
     * Index 0 to 3 of the visible fragment. onTabSelect compares it to ignore reselection,
     * onSaveInstanceState stores it as "page", and onStop passes it to trackResidenceTime.
     */
    public int currentTab = 0;
    /**
     * Read only to decide whether time spent on tab 0 should be recorded when leaving it.
     */
    public int previousTab = 0; // tab before the transition
    /**
     * The titles and the two icon arrays are parallel by index and must keep the same length,
     * because initTabs reads element i from each. Their order must also match the fragment order
     * in initFragments.
     */
    public String[] tabTitles = {"首页", "卡友江湖", "消息中心", "个人中心"};
    public int[] tabIconSelected = {R.mipmap.shop_click, R.mipmap.qlc_light, R.mipmap.message_click, R.mipmap.my_light};
    public int[] tabIconUnselected = {R.mipmap.shop_normal, R.mipmap.qlc, R.mipmap.message, R.mipmap.mine};
    /**
     * Filled by initTabs, which appends and never clears, so each activity instance relies on
     * initTabs running once.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public FragmentManager fragmentManager;
    /**
     * Holds the fragments in a fixed order: 0 shop, 1 truck friend ring, 2 chat list, 3 refuel.
     * onTabSelect, onCreate and initTabs address them by these indices, so reordering breaks every
     * show/hide switch.
     */
    public List<Fragment> fragments;
    public NewShopFragment shopFragment;
    public TruckFriendRingRefuelFragment truckFriendFragment;
    public FragmentManagerTwoRefuel refuelFragment;
    public CompanyMsgModel.DataBean companyData;
    public String token;
    public BaseFragment currentFragment;
    /**
     * Set in onCreate when a saved bundle exists. initTabs reads it once and then resets it.
     */
    public boolean restoredFromState = false;
    /**
     * The tab index read from the saved bundle's "page" key, defaulting to 0, and reselected by
     * initTabs.
     */
    public int savedPage = 0;
    /**
     * Makes onStart build the tabs only on its first run. The push path in onCreate clears it
     * early because it builds the tabs itself.
     */
    public boolean firstStart = true;
    /**
     * Registered in onCreate and unregistered in onDestroy for connectivity-change broadcasts. It
     * queries the active network but keeps no result.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = ( ConnectivityManager )getSystemService(Context.CONNECTIVITY_SERVICE );
            connectivityManager.getActiveNetworkInfo();
        }
    };

    /**
     * Dismissed by the share click handlers before a platform share starts.
     */
    public Dialog shareDialog;
    /**
     * Image attached to shares, built from IP.IP_IMAGE.
     */
    public String imageUrl = IP.IP_IMAGE + "/lanaer.png";

    /**
     * Runs on the main thread. "mobPush" consumes the push target stored in preferences, and
     * "NewMsg" refreshes the unread badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {

        // nscType is a single value, so at most one of the branches for "4", "5" and "7" runs.
        // Only the "4" branch clears nscId; for "5" and "7" the stored id stays in place.
        if (event.getStr().equals("mobPush")) {
            String nscId = SharedPreferencesUtils.getInstances(mActivity).getString("nscId");
            String nscType = SharedPreferencesUtils.getInstances(mActivity).getString("nscType");
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType)) {
                if (nscType.equals("4")) {
                    SharedPreferencesUtils.getInstances(mActivity).putString("nscId", "");
                    SynoLinDetailsActivity.launch(getThis(), new SynoLinDetailsEvent(nscId));
                }
            }
            if(!TextUtils.isEmpty(nscId)&&!TextUtils.isEmpty(nscType)&&nscType.equals("5")){
                // Started from whatever ActivityControl reports as the top activity, not from this
                // one, so the screen opens above anything already covering the home screen.
                ActivityControl.getTopActivity().startActivity(new Intent(mActivity, MyOrderActivity.class));
            }
            if(!TextUtils.isEmpty(nscId)&&!TextUtils.isEmpty(nscType)&&nscType.equals("7")){
                ActivityControl.getTopActivity().startActivity(new Intent(mActivity, SynoLinMineCarManagerActivity.class));
            }
        }
        if (event != null) {
            // Asks Rong for the total unread count. The badge at tabIndex, set to 2 in onCreate,
            // shows totalUnread plus that count: for example, totalUnread 3 and 5 unread gives 8.
            // The chat list receives totalUnread alone.
            if (event.getStr() != null && event.getStr().equals("NewMsg")) {
                RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        //更新总消息数量
                        tabLayout.showMsg(tabIndex, totalUnread + integer);
                        //更新消息页总数量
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
     * "homenumber" always refreshes the truck friend badge. "trucknumber" refreshes it only when
     * the number is 0, which is exactly what loadTruckFriendNumber posts after it updates the
     * counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel event) {
        if (event.getType().equals("homenumber")) {
            updateTabBadge();
        }
        if (event.getType().equals("trucknumber") && event.getNumber() == 0) {
            updateTabBadge();
        }
    }

    /**
     * Routes the same way as the chat extras of a push launch in onCreate. chatType must be
     * non-null because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEvent(EventChatModel chatModel) {
        String id = chatModel.getChatTypeId();
        String type = chatModel.getChatType();
        if (type.equals("car")) {
            String carId = chatModel.getCarid();
            // A car chat opens only with a non-empty id. openPrivateChat receives both the chat id
            // and the car id.
            if (!TextUtils.isEmpty(id)) {
                openPrivateChat(id, carId);
            }
        } else if (type.equals("shop")) {
            // A shop chat goes straight to a private conversation through RouteUtils, with bundle
            // extra "type" set to "0".
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, id, bundle);
        }
    }

    /**
     * Copies the saved token into the token field, which loadDayActiveToken's callback checks, and
     * does nothing when the token is empty. The connect callbacks are empty, so failures are not
     * handled here; onStart and checkImSwitch call this again when the client is not connected.
     */
    public final void connectIm() {
        token = SharedPreferencesUtils.getInstances(mActivity).getString("token");
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, 8, new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }

                @Override
                public void onSuccess(String userId) {

                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {

                }
            });
        }
    }

    /**
     * Installs the tab listener. The listener uses fragmentManager and fragments, which initTabs
     * sets up.
     */
    public final void initView() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Animates the tapped tab view, taken as the position-th child of the tab layout's
                // first child. This runs even when the current tab is tapped again.
                View v = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
                AnimationUtils.startAnimation(v);
                // Tapping the visible tab stops here, so no transaction, tracking or count refresh
                // happens.
                if (position == currentTab) return;

                previousTab = currentTab; // remember current tab before change
                currentTab = position;

                // Releases every video so a clip in a fragment about to be hidden stops playing.
                GSYVideoManager.releaseAllVideos();

                // Every real tab switch refreshes the truck friend counts and, through them, the
                // tab 1 badge.
                loadTruckFriendNumber();

                // Starts as the first tab's title, which case 0 keeps; cases 1 to 3 overwrite it.
                String tabName = "首页";
                switch (position) {
                    case 0:
                        // Each case shows one fragment and hides the other three in a single
                        // commit, so exactly one fragment is visible afterward.
                        fragmentManager.beginTransaction().show(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3)).commit();
                        // Entering tab 0 restarts startTime, the baseline that trackResidenceTime
                        // subtracts from the current time.
                        startTime = System.currentTimeMillis();
                        break;
                    case 1:
                        fragmentManager.beginTransaction().hide(fragments.get(0))
                                .show(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3)).commit();
                        // Records time only if the tab being left is 0. For example, with
                        // startTime 10000 and a switch at 16000, it records 6000.
                        trackResidenceTime(previousTab);
                        tabName = "卡友江湖";
                        break;
                    case 2:
                        fragmentManager.beginTransaction().hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .show(fragments.get(2))
                                .hide(fragments.get(3)).commit();
                        trackResidenceTime(previousTab);
                        tabName = "消息中心";
                        break;
                    case 3:
                        fragmentManager.beginTransaction().hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .show(fragments.get(3)).commit();
                        trackResidenceTime(previousTab);
                        tabName = "我的";
                        break;
                }

                try {
                    JSONObject properties = new JSONObject();
                    properties.put("category", tabName);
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
     * Request 10 is the code checkVipAgreement uses to open the agreement dialog. When that dialog
     * returns result 10 with data, only the unpaid-charge check runs, so the agreement is not
     * shown again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == 10) {
                if (data != null) {
                    checkUnpaidCharge();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The page is kept and the bundle nulled before super.onCreate, so the framework restores
        // no old fragments. initTabs then adds four fresh fragments and reselects savedPage;
        // without this, restored fragments tagged "0" to "3" would sit alongside the new ones.
        if (savedInstanceState != null) {
            restoredFromState = true;
            savedPage = savedInstanceState.getInt("page", 0);
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_manager_refuel);
        ButterKnife.bind(this);

        tabLayout = findViewById(R.id.tab_layout);
        // The message tab's index, where the "NewMsg" handler puts the unread count.
        tabIndex = 2;

        // On KitKat the status bar is made translucent with a primary-colour tint. From Lollipop
        // on, the translucent flags are cleared again and the layout is drawn under a transparent
        // status bar with the light-status-bar flag set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // The receiver and EventBus registrations here are paired with the unregistrations in
        // onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);

        EventBus.getDefault().register(this);
        UploadErrorUtils.uploadError(mActivity);
        getIntent().getBooleanExtra("addmsg", false);
        initView();

        // A push launch builds the tabs at once and opens tab 2. It clears firstStart so that
        // onStart does not build the tabs a second time.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                firstStart = false;
                initTabs();
                // currentTab is set to 2 so that a later tap on the message tab counts as a
                // reselection.
                currentTab = 2;
                tabLayout.setCurrentTab(2);
                fragmentManager.beginTransaction().hide(fragments.get(0))
                        .hide(fragments.get(1))
                        .show(fragments.get(2))
                        .hide(fragments.get(3)).commit();
                // Chat extras are routed exactly as chatEvent does: car chats need a non-empty id,
                // and shop chats open a private conversation.
                if (getIntent().getStringExtra("chatType") != null) {
                    String id = getIntent().getStringExtra("chatTypeId");
                    String type = getIntent().getStringExtra("chatType");
                    if (type.equals("car")) {
                        String carId = getIntent().getStringExtra("carid");
                        if (!TextUtils.isEmpty(id)) {
                            openPrivateChat(id, carId);
                        }
                    } else if (type.equals("shop")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, id, bundle);
                    }
                }

            }
        }
        // connectIm must run before loadDayActiveToken, because it fills the token field that the
        // day-active callback tests.
        connectIm();
        loadDayActiveToken();

         // The follow dialog request is made only when CommonUtils.isGuideShowN returns true.
         if (CommonUtils.isGuideShowN(this)){
             showFollowWechatDialog();
         }

        // Starts location updates through LocationHelper.
        showGuide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and EventBus registrations from onCreate.
        unregisterReceiver(connectivityReceiver);
        EventBus.getDefault().unregister(this);
        // Stores the current time as the first 10 digits of the millisecond string followed by
        // "000": for example, 1234567890123 becomes "1234567890000". loadTruckFriendNumber later
        // sends the first 10 digits back as "time".
        SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is offered to the selected fragment first, then to GSYVideoManager.backFromWindowFull. If neither consumes it,
        // the task moves to the background, so back never finishes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment != null) {
                if (currentFragment.onBackPressed()) {
                    return true;
                }
            }
            if (GSYVideoManager.backFromWindowFull(mActivity)) {
                return true;
            }
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps GSY video playback in step with the activity's pause and resume.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // A truck friend id left in preferences opens its detail screen once. Clearing the id
        // afterward stops later resumes from reopening it.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("truckId"))) {
            Intent intent = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
            intent.putExtra("truckFriendId", SharedPreferencesUtils.getInstances(mActivity).getString("truckId"));
            startActivity(intent);
            SharedPreferencesUtils.getInstances(mActivity).putString("truckId", "");
        }
        // The IM switch is re-checked on every resume, so switching it on the server takes effect
        // without a restart.
        checkImSwitch();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back by onCreate as savedPage, so a recreated activity returns to the same tab.
        outState.putInt("page", currentTab);
    }

    /**
     * Reports a completed share to the server with entranceFlag "1". It returns silently when
     * offline or when no key is stored.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHARE_SHOP_SELF)
                .addParams("key", key)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("entranceFlag", "1")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        response.getCode();
                    }
                });
    }

    public HomeRefuelActivity() {
        //分享弹出dialog的点击事件
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //微信
                    case R.id.tv_wechat:
                        if (null != shareDialog) {
                            shareDialog.dismiss();
                        }
                        showShare(Wechat.NAME, companyData.getCompanyName(), imageUrl, IP.ip_server_share + "usercompany/share?companyType=6&id=" + companyData.get_id());
                        break;
                    //微信朋友圈
                    case R.id.tv_wechatmoments:
                        if (null != shareDialog) {
                            shareDialog.dismiss();
                        }
                        showShare(WechatMoments.NAME, companyData.getCompanyName(), imageUrl, IP.ip_server_share + "usercompany/share?companyType=6&id=" + companyData.get_id());
                        break;
                    //qq
                    case R.id.tv_qq:
                        if (null != shareDialog) {
                            shareDialog.dismiss();
                        }
                        showShare(QQ.NAME, companyData.getCompanyName(), imageUrl, IP.ip_server_share + "usercompany/share?companyType=6&id=" + companyData.get_id());
                        break;
                    //取消
                    case R.id.btn_cancel:
                        if (null != shareDialog) {
                            shareDialog.dismiss();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records time on tab 0 when the activity stops while that tab is visible.
        trackResidenceTime(currentTab);
    }

    /**
     * Reads companyData for the share text, so companyData must be set before calling. The
     * platform is set only when non-null.
     */
    public final void showShare(String platform, String title, String imageUrl, String url) {
        final OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(title)) {
            // Titles longer than 15 characters keep their first 14 characters and gain "......". A
            // 20-character title becomes 14 characters plus six dots; a 15-character title is left
            // unchanged.
            if (title.length() > 15) {
                title = title.substring(0, 14) + "......";
            }
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // Uses the company's work description as the share text, or a fixed promotional line when
        // that description is empty.
        if (TextUtils.isEmpty(companyData.getWorkDescribe())) {
            oks.setText("我在途运通上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(companyData.getWorkDescribe());
        }
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        // A completed share reports back through shareSuccess. Errors and cancels only show a long
        // toast.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                shareSuccess();
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });

        oks.show(mActivity);
    }

    /**
     * Asks the server whether IM is enabled for this key. Without a key nothing is sent, and the
     * stored "imSwitch" flag stays as it was.
     */
    public final void checkImSwitch() {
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
                    public void onResponse(ImSwitchModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                // Reconnects only when the status kept by App is neither 0 nor 1.
                                // The flag is stored either way.
                                if (((App) getApplication()).getConnectionStatus() != 0 && ((App) getApplication()).getConnectionStatus() != 1) {
                                    connectIm();
                                }
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("imSwitch", true);
                            } else {
                                // With IM switched off, the client logs out and the flag is stored
                                // as false.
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
    public final void showGuide() {
        LocationHelper locationHelper = new LocationHelper(this);
        locationHelper.startLocation();
    }

    /**
     * Opens the order screen in unpaid mode when the membership data lists call charges. It needs
     * both key and userId, and errors are ignored.
     */
    public final void checkUnpaidCharge() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            return;
        }

        OkHttpResUtils.post().url(IP.VIP_MAIN)
                .addParams("appSource", "1")
                .addParams("key", key)
                .addParams("userId", userId)
                .build()
                .execute(new ResultResCallBack<VipMainModel>() {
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

    /**
     * When the server returns dialog data, opens DialogShareShopActivity. "tv1" and "tv2" are put
     * only when their content is non-empty, so that activity must cope with either extra being
     * absent.
     */
    public final void loadShopAndDriverDialog() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) return;

        OkHttpResUtils.post()
                .url(IP.SHOP_AND_DRIVER_DIALOG)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ShopAndDirverDialogModel>() {
                    @Override
                    public void onResponse(ShopAndDirverDialogModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData() == null) return;

                            Intent intent = new Intent(mActivity, DialogShareShopActivity.class);
                            if (!TextUtils.isEmpty(response.getData().getContent())) {
                                intent.putExtra("tv1", response.getData().getContent());
                            }
                            if (!TextUtils.isEmpty(response.getData().getContent2())) {
                                intent.putExtra("tv2", response.getData().getContent2());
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
    /**
     * Fetches counts of new truck friend activity since the stored baseline and adds them to the
     * counters kept on app.
     */
    public final void loadTruckFriendNumber() {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post().url(IP.TRUCK_FRIEND_NUMBER).addParams("key", key);
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("trucktime"))) {
            // Sends the stored "trucktime" cut to its first 10 digits. Without a stored value the
            // request carries no time.
            postResFormBuilder.addParams("time", SharedPreferencesUtils.getInstances(mActivity).getString("trucktime").substring(0, 10));
        }
        postResFormBuilder.build().execute(new ResultResCallBack<TruckFriendNumberModel>() {
            @Override
            public void onResponse(TruckFriendNumberModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    // Each of the five returned values is added to its counter, not assigned. With
                    // role 2 and titleId1 3, role becomes 5. updateTabBadge sums role, pageNo,
                    // count and pageSize; status is accumulated but not shown.
                    app.setRole(app.getRole() + response.getData().getTitleId1());
                    app.setStatus(app.getStatus() + response.getData().getTitleId2());
                    app.setPageSize(app.getPageSize() + response.getData().getTitleId3());
                    app.setPageNo(app.getPageNo() + response.getData().getTitleId4());
                    app.setCount(app.getCount() + response.getData().getTitleId5());
                    updateTabBadge();

                    // After a successful fetch the baseline moves to now, in the same format
                    // onDestroy writes. The posted "trucknumber" 0 event makes EventBus1 refresh
                    // the badge again.
                    SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");
                    EventBus.getDefault().post(new EventTruckModel("trucknumber", 0));
                } else if (response != null) {
                    if (response.getMsg() != null) {
                        // This exact server message makes DataError.exitApp run; any other message
                        // is ignored.
                        if (response.getMsg().equals("无权限访问!")) {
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
     * Checks run in a fixed order. An agreement to show starts the dialog for result 10 and stops.
     * A globalStatus of 2 stops. Otherwise a non-empty call-charge list opens the order screen in
     * unpaid mode.
     */
    public final void checkVipAgreement() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            return;
        }

        OkHttpResUtils.post().url(IP.VIP_MAIN)
                .addParams("appSource", "1")
                .addParams("key", key)
                .addParams("userId", userId)
                .build()
                .execute(new ResultResCallBack<VipMainModel>() {
                    @Override
                    public void onResponse(VipMainModel response, int id) {

                        if (response.getCode() == 0) {
                            if (response.getData().isShowAgreement()) {
                                Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                                mActivity.startActivityForResult(intent, 10);
                                return;
                            }

                            if (response.getData().getGlobalStatus() == 2) {
                                return;
                            }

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


    /**
     * The add order sets the tab indices used everywhere else. chatListFragment is the inherited
     * field that the "NewMsg" handler refreshes.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        shopFragment = new NewShopFragment();
        truckFriendFragment = new TruckFriendRingRefuelFragment();
        chatListFragment = new ChatListFragment();
        refuelFragment = new FragmentManagerTwoRefuel();
        fragments.add(shopFragment);
        fragments.add(truckFriendFragment);
        fragments.add(chatListFragment);
        fragments.add(refuelFragment);
    }

    /**
     * Unlike the other requests, an empty key here calls DataError.exitApp instead of returning
     * quietly.
     */
    public final void showFollowWechatDialog() {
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
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        // The follow dialog appears only when the response data is false. Its
                        // button opens WebActivity on a fixed page.
                        if (!response.isData()) {
                            NiuGZHDialog niuGZHDialog = new NiuGZHDialog(HomeRefuelActivity.this);
                            niuGZHDialog.setMessage("没有生意？漏接电话？", "来关注公众号，不遗漏不错过！");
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
                });
    }

    /**
     * Reports daily activity with the device imei and OAID, source "1". The server may return an
     * IM token.
     */
    public final void loadDayActiveToken() {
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
                    public void onResponse(TokenMessageModel response, int id) {
                        // Stores the returned token and connects only when no token existed when
                        // connectIm last ran. Otherwise the denial message makes DataError.exitApp
                        // run.
                        if (TextUtils.isEmpty(token) && response.getCode() == 0
                                && response.getData() != null && !TextUtils.isEmpty(response.getData().getToken())) {
                            SharedPreferencesUtils.getInstances(mActivity).putString("token", response.getData().getToken());
                            connectIm();
                        } else if (response != null) {
                            if (response.getMsg() != null) {
                                if (response.getMsg().equals("无权限访问!")) {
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

    @Override
    public void onStart() {
        super.onStart();
        // The first start builds the tabs after DelayedUtils' 120 delay, then fetches message
        // counts. Later starts only fetch counts, because the fragments already exist.
        if (firstStart) {
            firstStart = false;
            DelayedUtils.delayed(120, new DelayedCallback() {
                @Override
                public void start() {
                    initTabs();
                    fetchMessageCounts();
                }
            });
        } else {
            fetchMessageCounts();
        }

        // A companyId of 0 means no shop is stored, so an alert blocks normal use until one is
        // added or the user logs out.
        if (SharedPreferencesUtils.getInstances(mActivity).getInt("companyId") == 0) {
            DialogHintUtils.showAlert(mActivity, "提示", "请添加店铺信息", "确定", "退出登录", new ConfirmDialogListener() {
                @Override
                public void No() {
                    // Logging out clears all preferences, logs out of IM, stops MapService if it
                    // is running, and opens LoginVisitorActivity with type 4. The new and
                    // clear-task flags remove this task.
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
                    // Users with subUserType 2 go to the comprehensive editor; everyone else goes
                    // to the refuel editor. Both editors open in add mode.
                    if (SharedPreferencesUtils.getInstances(mActivity).getInt("subUserType") == 2) {
                        Intent intent = new Intent(mActivity, UpdateMessageComprehensiveActivity.class);
                        intent.putExtra("type", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                        intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                        intent.putExtra("add", true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, UpdateMessageRefuelTwoActivity.class);
                        intent.putExtra("type", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                        intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                        intent.putExtra("add", true);
                        startActivity(intent);
                    }
                }
            });
        }


        // Reconnects IM whenever the Rong client reports a status other than CONNECTED.
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue()) {
            connectIm();
        }

    }

    /**
     * Called with the fragment that should get the back key first in onKeyDown.
     */
    @Override
    public void onSelectedFragment(BaseFragment fragment) {
        currentFragment = fragment;
    }

    /**
     * The only callers are onCreate's push path and onStart's first run. The push path clears
     * firstStart, so the two never both run for one instance.
     */
    public final void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIconUnselected[i], tabIconSelected[i]));
        }
        //init tab layout
        tabLayout = ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);
        tabLayout.setTabData(tabEntities);
        //init fragments
        fragmentManager = getSupportFragmentManager();
        initFragments();

        // All four fragments are added once, with tags "0" to "3", and only the first is left
        // visible. Later switches only show and hide them, so each fragment keeps its state across
        // tabs.
        fragmentManager.beginTransaction()
                .add(R.id.frameLayout, fragments.get(0), "0")
                .show(fragments.get(0))
                .add(R.id.frameLayout, fragments.get(1), "1")
                .hide(fragments.get(1))
                .add(R.id.frameLayout, fragments.get(2), "2")
                .hide(fragments.get(2))
                .add(R.id.frameLayout, fragments.get(3), "3")
                .hide(fragments.get(3))
                .commit();

        // Starts the truck friend count, membership and shop dialog requests once the fragments
        // exist.
        loadTruckFriendNumber();

        checkVipAgreement();

        loadShopAndDriverDialog();


        // Reselects the tab saved before recreation. A savedPage outside 0 to 3 leaves tab 0
        // showing.
        if (restoredFromState) {
            restoredFromState = false;
            currentTab = savedPage;
            tabLayout.setCurrentTab(currentTab);
            switch (currentTab) {
                case 0:
                    fragmentManager.beginTransaction().show(fragments.get(0))
                            .hide(fragments.get(1))
                            .hide(fragments.get(2))
                            .hide(fragments.get(3)).commit();
                    break;
                case 1:
                    fragmentManager.beginTransaction().hide(fragments.get(0))
                            .show(fragments.get(1))
                            .hide(fragments.get(2))
                            .hide(fragments.get(3)).commit();
                    break;
                case 2:
                    fragmentManager.beginTransaction().hide(fragments.get(0))
                            .hide(fragments.get(1))
                            .show(fragments.get(2))
                            .hide(fragments.get(3)).commit();
                    break;
                case 3:
                    fragmentManager.beginTransaction().hide(fragments.get(0))
                            .hide(fragments.get(1))
                            .hide(fragments.get(2))
                            .show(fragments.get(3)).commit();
                    break;
            }
        }
    }

    public final void updateTabBadge() {
        // The truck friend tab, index 1, shows the sum of four app counters: for example, role 1,
        // pageNo 2, count 0 and pageSize 3 show 6. The badge is shifted by -10 horizontally.
        tabLayout.showMsg(1, app.getRole() + app.getPageNo() + app.getCount() + app.getPageSize());
        tabLayout.setMsgMargin(1, -10, 0);
    }

    /**
     * Records only when the given tab is 0, sending the time elapsed since startTime under the
     * store-page view point. Other tabs are not tracked.
     */
    public final void trackResidenceTime(int previousTab) {

        switch (previousTab) {
            case 0: // 首页
                BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company", "MyStorePage_View", "view", System.currentTimeMillis() - startTime);
                break;
        }
    }

}
