/*
 * Runs the home screen with four bottom tabs: home, the truck-friend community, messages and the
 * personal center. Each tab has a fragment that is added once to the FrameLayout and then shown or
 * hidden, never replaced. onCreate registers the network receiver and EventBus, connects IM and
 * sends the daily-active request. The tabs and fragments are built either right away for a push
 * launch (initTabs) or in a delayed block on the first onStart. Those builds then fire server
 * requests that may open dialog activities. Unread counts are summed on the shared App object, and
 * EventBus events from elsewhere call refreshTabCounts.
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

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.LocationHelper;
import app.log.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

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

import nlwl.com.ui.App;
import nlwl.com.ui.activity.callphonemoney.DialogMoneyAgreeActivity;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.shopmsgguide.GuideExplainActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.base.ResidenceTimeAddressActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.fragment.FragmentManagerTwoTyreRepair;
import nlwl.com.ui.fragment.NewShopFragment;
import nlwl.com.ui.fragment.TruckFriendRingTyreRepairFragment;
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
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UploadErrorUtils;
import nlwl.com.ui.utils.ViewFindUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.ConfirmDialogListener;
import callback.DelayedCallback;
import listener.InviteAttestListener;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import za.CashOutListener;

/**
 * Page state moves in a fixed order: onCreate reads the saved page into restoredPage, the first
 * tab build copies it into currentPage, onTabSelect and onResume change currentPage, and
 * onSaveInstanceState writes it back under "page".
 */
public class HomeTyreRepairActivity extends ResidenceTimeAddressActivity implements InviteAttestListener, CashOutListener {
    @BindView(R.id.fl)
    public FrameLayout fl;

    /**
     * Index 1 of fragments; the badge set by refreshTabCounts sits on this tab.
     */
    public TruckFriendRingTyreRepairFragment truckFriendFragment;//卡友圈

    /**
     * Filled by initFragments in tab order (0 shop, 1 truck friend, 2 chat list, 3 personal
     * center), so every fragments.get(i) here is the fragment for tab i. It stays null until the
     * first tab build has run.
     */
    public List<Fragment> fragments;//fragment的包裹数组
    public FragmentManager fragmentManager;//fragment管理来显示fragment
    public BaseFragment currentFragment;//当前显示的fragment

    public NewShopFragment shopFragment;//商城
    public FragmentManagerTwoTyreRepair fragmentManagerTwoFragment;//个人中心

    public Dialog shareDialog;
    public CompanyMsgModel.DataBean companyData;

    /**
     * Set from the tab position: onTabSelect writes 0, 2, 3 and 4 for positions 0 to 3, while the
     * restore switch in onStart writes 0 to 3.
     */
    public int selectedTab;
    /**
     * Index of the visible tab, 0 to 3. onStop passes it to recordResidenceTime, and
     * onSaveInstanceState saves it so a recreated activity can reopen the same tab.
     */
    public int currentPage = 0;//记录当前页面页index（startTime用）
    public int lastPage = 0;
    public String[] tabTitles = {"首页", "卡友江湖", "消息中心", "个人中心"};//底部导航控件
    public int[] tabIconsSelected = {R.mipmap.home_crane_0101, R.mipmap.home_crane_0105, R.mipmap.home_crane_0107, R.mipmap.home_crane_0109};
    public int[] tabIconsUnselected = {R.mipmap.home_crane_0102, R.mipmap.home_crane_0106, R.mipmap.home_crane_0108, R.mipmap.home_crane_010a};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * restored is true only between an onCreate that got a saved Bundle and the first tab build,
     * which clears it after switching to restoredPage.
     */
    public boolean restored = false;
    public int restoredPage = 0; // 被回收时记录的页面
    /**
     * -1 means no pending switch. updatePage sets it, and onResume consumes it by showing the
     * message tab.
     */
    public int pendingPage = -1; // 待跳转的tab标记

    /**
     * True until the first onStart runs the delayed tab setup. The push path in onCreate clears it
     * early because initTabs has already built the tabs there.
     */
    public boolean firstStart = true; // 标记是否首次启动（用于区分前后台切换）

    /**
     * Registered for CONNECTIVITY_ACTION in onCreate and unregistered in onDestroy; each broadcast
     * only looks up the active network.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            connectivityManager.getActiveNetworkInfo();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel mode) {
        if (mode.getStr().equals("mobPush")) {
            String nscId = SharedPreferencesUtils.getInstances(mActivity).getString("nscId");
            String nscType = SharedPreferencesUtils.getInstances(mActivity).getString("nscType");
            //判断跳转车源界面
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType) && nscType.equals("4")) {

                //清除
                SharedPreferencesUtils.getInstances(mActivity).putString("nscId", "");

                SynoLinDetailsActivity.launch(getThis(), new SynoLinDetailsEvent(nscId));
            }
            //判断跳转到订单界面
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType) && nscType.equals("5")) {
                ActivityControl.getTopActivity().startActivity(new Intent(mActivity, MyOrderActivity.class));
            }
            //判断跳转到车辆管理界面
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType) && nscType.equals("7")) {
                ActivityControl.getTopActivity().startActivity(new Intent(mActivity, SynoLinMineCarManagerActivity.class));
            }
        }
        if (mode != null && mode.getStr() != null && mode.getStr().equals("NewMsg")) {
            //拿到所有消息数量
            RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel emode) {
        if (emode.getType().equals("homenumber")) {
            refreshTabCounts();
        }
        if (emode.getType().equals("trucknumber") && emode.getNumber() == 0) {
            refreshTabCounts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEvent(EventChatModel emode) {
        String chatTypeId = emode.getChatTypeId();
        String chatType = emode.getChatType();
        if (chatType.equals("car")) {
            String carid = emode.getCarid();
            if (!TextUtils.isEmpty(chatTypeId)) {
                openPrivateChat(chatTypeId, carid);
            }

        } else if (chatType.equals("shop")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, chatTypeId, bundle);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus2(String message) {

    }

    /**
     * Image sent with every company share from showShare.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";

    public HomeTyreRepairActivity() {
        // Each case dismisses the share dialog, if there is one, before sharing. Three ids pick
        // WeChat Moments, QQ or WeChat, and the cancel button only dismisses.
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        break;
                    case R.id.view_2f5:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }

                        // Share link carries companyType=4 and the company id, so companyData must
                        // be loaded before these cases run.
                        showShare(WechatMoments.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=4&id=" + companyData.get_id());
                        break;
                    case R.id.extra_share:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        showShare(QQ.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=4&id=" + companyData.get_id());
                        break;
                    case R.id.view_300:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }

                        showShare(Wechat.NAME, companyData.getCompanyName(), shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=4&id=" + companyData.get_id());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code 10 pair with the agreement dialog that checkVipAgreement starts,
        // so unpaid call-charge orders are checked again after the user signs.
        if (requestCode == 10 && resultCode == 10 && data != null) {
            requestUnpaidOrders();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 恢复之前记录的页面
        if (savedInstanceState != null) {
            // Only the page index is kept from the saved state; the fragments themselves are
            // rebuilt.
            restored = true;
            restoredPage = savedInstanceState.getInt("page", 0);
            savedInstanceState = null; // 防止 super 恢复旧 Fragment
        }
        // super receives null, so the fragment manager starts empty and the later add transactions
        // with tags "0" to "3" cannot clash with restored copies.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tyre_repair);
        ButterKnife.bind(this);
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        // Message tab index, used by the "NewMsg" handler for its badge.
        tabIndex = 2;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.activities_video_00fb);
            tintManager.setNavigationBarTintResource(R.color.activities_video_00fb);

            // On Lollipop and later the translucent flags just added are cleared again. The window
            // instead draws its own bar backgrounds with a transparent status bar, dark status
            // icons and layout under the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // Clear translucent status and navigation bar flags
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // Add flags to draw status bar
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Set transparency
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);//注册网络连接BroadcastReceiver
        EventBus.getDefault().register(this);
        UploadErrorUtils.uploadError(mActivity);
        getIntent().getBooleanExtra("addmsg", false);
        initView();
        // Push launch: tabs must exist before the message tab can be shown, so initTabs runs here
        // synchronously. Clearing firstStart stops onStart from running the delayed setup a second
        // time, which would add four more tab entries and fragments.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("push")) {
            firstStart = false; // 推送点击启动，直接初始化，不需要区分前后台
            initTabs(); // 推送跳转也需要先初始化
            currentPage = 2;
            tabLayout.setCurrentTab(2);
            fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();

            // Same routing as chatEvent, driven by the launch intent's extras.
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
        // connectIm runs before requestDayActive so that mToken already holds any stored token.
        // requestDayActive then stores a new token and connects only when none was found.
        connectIm();
        requestDayActive();
        // The follow-account prompt appears only when isGuideShow is false and isGuideShowN is
        // true.
        if (!(CommonUtils.isGuideShow(this)) && CommonUtils.isGuideShowN(this)) {
            showFollowWechatDialog();
        }
        showGuideDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        // Stores the exit time rounded down to whole seconds but kept in milliseconds:
        // 1234567890123 becomes "1234567890" plus "000". requestTruckFriendNumber later sends the
        // first 10 digits as the "time" parameter.
        SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", (System.currentTimeMillis() + "").substring(0, 10) + "000");

        stopTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The visible fragment (set through onSelectedFragment) handles back first. Back is
            // always consumed here. Without an GSYVideoManager result, the task moves to the
            // background and the activity is not finished.
            if (currentFragment != null && currentFragment.onBackPressed()) {
                return true;
            }
            // backFromWindowFull handles back when its call returns true; otherwise the task goes
            // to the background.
            if (GSYVideoManager.backFromWindowFull(mActivity)) {

            } else {
                moveTaskToBack(false);
            }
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
        // A stored "truckId" opens that post's details once; it is cleared right after, so later
        // resumes do not open it again.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("truckId"))) {
            Intent intent = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
            intent.putExtra("truckFriendId", SharedPreferencesUtils.getInstances(mActivity).getString("truckId"));
            startActivity(intent);
            SharedPreferencesUtils.getInstances(mActivity).putString("truckId", "");
        }
        // 有待跳转标记时切换到消息Tab
        if (pendingPage != -1) {
            pendingPage = -1;
            // Before the first tab build fragmentManager is null, so the flag is still cleared but
            // no switch happens. Every pending value leads to tab 2.
            if (fragmentManager != null) {
                currentPage = 2;
                tabLayout.setCurrentTab(2);
                fragmentManager.beginTransaction()
                    .hide(fragments.get(0))
                    .hide(fragments.get(1))
                    .show(fragments.get(2))
                    .hide(fragments.get(3))
                    .commit();
            }
        }
        requestImSwitch();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate as restoredPage.
        outState.putInt("page", currentPage);
    }

    @Override
    public void onSelectedFragment(BaseFragment baseFragment) {
        // Fragments report themselves here, and onKeyDown gives back presses to this fragment
        // first.
        this.currentFragment = baseFragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            firstStart = false;
        // Tab setup on the first start runs after a delay of 120 through DelayedUtils. It does the
        // same work as initTabs and also sets selectedTab for the restored page.
        DelayedUtils.delayed(120, new DelayedCallback() {
            @Override
            public void start() {
                Logger.logError(TAG + "onStart");
                // Appends to tabEntities, which is never cleared, so this block and initTabs must
                // not both run; firstStart keeps them apart.
                for (int i = 0; i < tabTitles.length; i++) {
                    tabEntities.add(new TabEntity(tabTitles[i], tabIconsUnselected[i], tabIconsSelected[i]));
                }
                tabLayout = ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);
                tabLayout.setTabData(tabEntities);
                fragmentManager = getSupportFragmentManager();
                initFragments();
                // All four fragments are added in one transaction with tags "0" to "3", and only
                // the home fragment is left visible.
                fragmentManager.beginTransaction().add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
                    .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                    .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                    .add(R.id.fl, fragments.get(3), "3").hide(fragments.get(3)).commit();
                requestTruckFriendNumber();
                checkVipAgreement();
                requestShopDriverDialog();
                requestAlertList();
                // Switches to the page saved before recreation; a restoredPage outside 0 to 3
                // matches no case and leaves home showing.
                if (restored) {
                    restored = false;
                    currentPage = restoredPage;
                    switch (currentPage) {
                        case 0:
                            selectedTab = 0;
                            fragmentManager.beginTransaction().show(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                            break;
                        case 1:
                            selectedTab = 1;
                            fragmentManager.beginTransaction().hide(fragments.get(0))
                                .show(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                            break;
                        case 2:
                            selectedTab = 2;
                            fragmentManager.beginTransaction().hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .show(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                            break;
                        case 3:
                            selectedTab = 3;
                            fragmentManager.beginTransaction().hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .show(fragments.get(3))
                                .commit();
                            break;
                    }
                }
                // Message counts are fetched after the tabs exist on the first start, and right
                // away on later starts.
                fetchMessageCounts();
            }
        });
        } else {
            fetchMessageCounts();
        }
        // A stored companyId of 0 (no shop yet) shows a blocking prompt on every start until shop
        // details are added.
        if (SharedPreferencesUtils.getInstances(mActivity).getInt("companyId") == 0) {
            DialogHintUtils.showAlert(mActivity, "提示", "请添加店铺信息", "确定", "退出登录", new ConfirmDialogListener() {
                @Override
                public void No() {
                    // Logging out clears all preferences, logs out of IM, stops MapService if it
                    // is running and opens the login screen as a new task with the old task
                    // cleared.
                    SharedPreferencesUtils.getInstances(mActivity).clear();
                    RongIM.getInstance().logout();
                    if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
                        mActivity.stopService(new Intent(mActivity, MapService.class));
                    }
                    Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                    intent.putExtra("type", 4);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }

                @Override
                public void Yes() {
                    // Opens the shop-info editor in add mode with the stored user type and id.
                    Intent intent = new Intent(mActivity, UpdateMessageTyreRepairActivity.class);
                    intent.putExtra("type", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                    intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                    intent.putExtra("add", true);
                    startActivity(intent);
                }
            });
        }
        // 检查IM连接状态，如果未连接则重连
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0) {
            connectIm();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen reports the time spent on the current page; only page 0 is actually
        // sent.
        recordResidenceTime(currentPage);
        stopTimer();
    }


    public String mToken;
    /**
     * 请求卡友圈未读状态
     */
    public final void requestTruckFriendNumber() {
        // Fetches unread counts for the community sections; it needs the login key and quietly
        // does nothing without it.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        PostResFormBuilder build = OkHttpResUtils.post().url(IP.TRUCK_FRIEND_NUMBER)
                .addParams_2("key", key);
        // Sends the last visit as whole seconds: the first 10 characters of the 13-digit
        // millisecond string that this class stores.
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("trucktime"))){
            build.addParams_2("time",SharedPreferencesUtils.getInstances(mActivity).getString("trucktime").substring(0,10));
        }
        build.build()
                .execute(new ResultResCallBack<TruckFriendNumberModel>() {
                    @Override
                    public void onResponse(TruckFriendNumberModel response, int id) {
                        if (response.getCode() == 0&&response.getData()!=null) {

                            // Each titleIdN value is added to an App counter, so counts build up
                            // across calls. titleId2 goes into status, which refreshTabCounts does
                            // not include in the badge.
                            app.setRole(app.getRole()+response.getData().getTitleId1());
                            app.setStatus(app.getStatus()+response.getData().getTitleId2());
                            app.setPageSize(app.getPageSize()+response.getData().getTitleId3());
                            app.setPageNo(app.getPageNo() +response.getData().getTitleId4());
                            app.setCount(app.getCount() + response.getData().getTitleId5());
                            refreshTabCounts();
                            // Moves the stored visit time forward so the next request counts only
                            // newer items.
                            SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", (System.currentTimeMillis() + "").substring(0, 10) + "000");
                            EventBus.getDefault().post(new EventTruckModel("trucknumber",0));
                        }else {
                            // The server's no-access message forces an exit through DataError; any
                            // other message is shown as a long toast.
                            if(response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                            }else if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showToastLong(mActivity,""+response.getMsg());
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
     * Reports a finished share to the server with the user's id, type and phone and entranceFlag
     * "1"; it returns early when offline or without a key.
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
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams_2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams_2("entranceFlag", "1")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        response.getCode();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    public final void showShare(String platform, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        // Company names longer than 15 characters are cut to 14 and get six dots; a 20-character
        // name becomes 14 characters plus "......". A name of exactly 15 is kept.
        if (!TextUtils.isEmpty(text) && text.length() > 15) {
            text = text.substring(0, 14) + "......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(text);
        // titleUrl是标题的网络链接，QQ和QQ空间等使用
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        if (TextUtils.isEmpty(companyData.getWorkDescribe())) {
            oks.setText("我在路友通上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(companyData.getWorkDescribe());
        }
        // imageUrl是图片的网络链接，新浪微博、人人网、QQ空间和Linked-in
        oks.setImageUrl(imageUrl);

        //url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);

        // Only a completed share calls shareSuccess; an error or a cancel only shows a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                shareSuccess();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        // 启动分享GUI
        oks.show(mActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String type) {
        if (type != null && type.equals("home")) {
            pendingPage = 1;
        }
    }

    public final void initView() {

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tapped tab view is animated and the timer stopped even when the same tab is
                // tapped again; only after that does a repeat tap return.
                View view = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
                AnimationUtils.startAnimation(view);
                stopTimer();
                if (position == currentPage) {
                    return;
                }
                lastPage = currentPage;
                currentPage = position;
                // Any playing video is released before the visible fragment changes.
                GSYVideoManager.releaseAllVideos();
                switch (position) {
                    case 0:///首页
                        requestTruckFriendNumber();
                        fragmentManager.beginTransaction().show(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                        // Starting home-page timing here pairs with recordResidenceTime(0) when
                        // the user leaves tab 0.
                        startTime = System.currentTimeMillis();
                        selectedTab = 0;
                        break;
                    case 1:///卡友江湖
                        selectedTab = 2;
                        fragmentManager.beginTransaction().hide(fragments.get(0))
                                .show(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                        // lastPage is the tab being left; the report fires only when it was 0.
                        recordResidenceTime(lastPage);
                        break;
                    case 2:///消息
                        requestTruckFriendNumber();
                        selectedTab = 3;
                        fragmentManager.beginTransaction().hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .show(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                        recordResidenceTime(lastPage);
                        break;
                    case 3:///个人中心
                        requestTruckFriendNumber();
                        selectedTab = 4;
                        fragmentManager.beginTransaction().hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .show(fragments.get(3))
                                .commit();
                        recordResidenceTime(lastPage);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * List order defines tab order; index i must match tabTitles[i].
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        shopFragment = new NewShopFragment();
        truckFriendFragment = new TruckFriendRingTyreRepairFragment();
        new ShopMainFragment();
        chatListFragment = new ChatListFragment();
        fragmentManagerTwoFragment = new FragmentManagerTwoTyreRepair();

        fragments.add(shopFragment);
        fragments.add(truckFriendFragment);
        fragments.add(chatListFragment);
        fragments.add(fragmentManagerTwoFragment);
    }

    /**
     * Asks the server for pending popups. Location comes from the App object, with a fallback to
     * the stored "locationX"/"locationY"; the request is skipped without a key.
     */
    public final void requestAlertList() {
        App mapApplication = (App) mActivity.getApplication();
        String mLongitude = mapApplication.getLongitude();// 经度
        String mLatitude = mapApplication.getLatitude();// 纬度
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userType = SharedPreferencesUtils.getInstances(mActivity).getString("type");

        // Stored coordinates replace the App ones whenever any of longitude, latitude or key is
        // empty, even if only the key is missing.
        if (TextUtils.isEmpty(mLongitude) || TextUtils.isEmpty(mLatitude) || TextUtils.isEmpty(key)) {
            mLongitude = SharedPreferencesUtils.getInstances(mActivity).getString("locationX");
            mLatitude = SharedPreferencesUtils.getInstances(mActivity).getString("locationY");
            if (TextUtils.isEmpty(key)) {
                return;
            }
        }
        PostResFormBuilder builder = OkHttpResUtils.post();
        if(!TextUtils.isEmpty(mLongitude)&&!TextUtils.isEmpty(mLatitude)){
            // Location is sent as "longitude,latitude" and only when both parts are present.
            builder.addParams_2("location", mLongitude + "," + mLatitude);
        }
        builder.url(IP.ALERT_LIST)
                .addParams_2("key", key == null ? "null" : key)
                .addParams_2("userType", userType == null ? "null" : userType)
                .build()
                .execute(new ResultResCallBack<AlertModel>() {
                    @Override
                    public void onResponse(AlertModel response, int id) {
                        if (response.getCode() == 0 && response.getData( )!= null && response.getData( ).size() > 0) {
                            // Every alert in the list is handled in turn, so one response can
                            // start several dialog activities. Type 7 opens a sign dialog, 4 a
                            // group-buy dialog, 5 a guide page and 6 the money dialog.
                            for (int i = 0; i < response.getData( ).size(); i++) {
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
                                if (response.getData().get(i).getType() == 5 && !TextUtils.isEmpty(response.getData().get(i).getData())) {
                                    Intent intent = new Intent(mActivity, GuideExplainActivity.class);
                                    // The type 5 payload is JSON for a company record and is
                                    // passed whole to GuideExplainActivity.
                                    CompanyMsgModel.DataBean dataBean = new Gson().fromJson(response.getData().get(i).getData(), CompanyMsgModel.DataBean.class);
                                    intent.putExtra("data", dataBean);
                                    startActivity(intent);
                                }
                                if (response.getData().get(i).getType() == 6 && !TextUtils.isEmpty(response.getData().get(i).getData())) {
                                    // Turns JSON nested as a string back into a nested object. For
                                    // example {"x":"{\"y\":1}"} loses its backslashes to give
                                    // {"x":"{"y":1}"}, then the quotes around the braces go,
                                    // giving {"x":{"y":1}}.
                                    String data = response.getData().get(i).getData().replaceAll("\\\\", "").replace("\"{", "{").replace("}\"", "}");
                                    AlertListReponse.DataDTO.DataTwo bean = new Gson().fromJson(data, AlertListReponse.DataDTO.DataTwo.class);
                                    if (bean != null) {
                                        bean.getSource();
                                    }
                                    showMoneyDialog(bean);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; other errors show
                        // the exception message.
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
public final void connectIm(){
    // Connects IM only when a token is stored. mToken is also read by requestDayActive to decide
    // whether it should fetch and store a new token.
    mToken = SharedPreferencesUtils.getInstances(mActivity).getString("token");
    if (!TextUtils.isEmpty(mToken)) {
        RongIM.connect(mToken, 8, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {

            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }
}
    /**
     * Runs on every resume. Whether chat is enabled comes from the server, and the result is
     * stored as "imSwitch".
     */
    public final void requestImSwitch() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.IM_SWITCH_ALL)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<ImSwitchModel>() {
                    @Override
                    public void onResponse(ImSwitchModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                // Reconnects only when the App's connection status is neither 0
                                // nor 1, so this avoids a second connect call when those states
                                // are reported.
                                if(((App)(getApplication())).getConnectionStatus()!=0&&((App)(getApplication())).getConnectionStatus()!=1){
                                    connectIm();
                                }
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("imSwitch", true);
                            } else {
                                // With chat disabled, the client logs out even if it was
                                // connected.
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
     * Starts a location request through LocationHelper; no dialog is shown.
     */
    public final void showGuideDialog() {

        LocationHelper locationHelper = new LocationHelper(this);
        locationHelper.startLocation();

    }

    //有未支付的话费订单时跳转到订单页
    public final void requestUnpaidOrders() {
        // Opens the order list in unpaid mode when the member data has call-charge orders to show;
        // it needs both key and userId.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            return;
        }
        OkHttpResUtils.post().url(IP.VIP_MAIN)
                .addParams_2("appSource", "1")
                .addParams_2("key", key)
                .addParams_2("userId", userId)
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

    public final void requestShopDriverDialog() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_AND_DRIVER_DIALOG).addParams_2("key", key).build()
                .execute(new ResultResCallBack<ShopAndDirverDialogModel>() {
                    @Override
                    public void onResponse(ShopAndDirverDialogModel response, int id) {
                        // Opens the shop-share dialog when data is returned, adding "tv1"/"tv2"
                        // only for non-empty texts.
                        if (response.getCode() == 0 && response.getData() != null) {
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

    @Override
    public void invite() {
        mActivity.startActivity(new Intent(mActivity, ActionWebviewActivity.class));
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Home_Invitation", "Home_Invitation_Click", "click");
    }

    @Override
    public void attest() {

    }

    /**
     * Reads the member data after the first tab build. Without a signed agreement it opens the
     * agreement dialog for result 10, which leads to onActivityResult and requestUnpaidOrders.
     */
    public final void checkVipAgreement() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            return;
        }
        OkHttpResUtils.post().url(IP.VIP_MAIN)
                .addParams_2("appSource", "1")
                .addParams_2("key", key)
                .addParams_2("userId", userId)
                .build()
                .execute(new ResultResCallBack<VipMainModel>() {
                    @Override
                    public void onResponse(VipMainModel response, int id) {

                        if (response.getCode() == 0) {
                           //没有签署协议,签署协议
                            if (response.getData().isShowAgreement()) {
                                Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                                mActivity.startActivityForResult(intent, 10);
                            } else {
                                // globalStatus 2 skips the unpaid-order check; any other status
                                // opens the order list when call-charge orders exist.
                                if (response.getData().getGlobalStatus() == 2) {

                                } else {
                                    if (response.getData().getShowCallCharge() != null && response.getData().getShowCallCharge().size() > 0) {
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

    public final void showFollowWechatDialog() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Unlike the other requests, a missing key here forces an exit through DataError instead
        // of returning quietly.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.FOLLOWWECHATOFFICIAL).addParams_2("key", key).build()
                .execute(new ResultResCallBack<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        // The dialog is shown when the response data is false; a tap on the
                        // confirm button opens WebActivity at a fixed page.
                        if (!response.isData()) {
                            NiuGZHDialog dialog = new NiuGZHDialog(HomeTyreRepairActivity.this);
                            dialog.setMessage("没有生意？漏接电话？", "来关注公众号，不遗漏不错过！");
                            dialog.setYesOnclickListener("去关注", new NiuGZHDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    String url = "https://www.shop.example/bb869d1e89c94a6f89bc30bcfb979253.html?id=1234564854546452112454";
                                    intent.putExtra("url", url);
                                    startActivity(intent);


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


    //日活
    public final void requestDayActive() {
        // Sends key, source "1" and the device identifiers from UmengTrackUtils.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.DAY_ACTIVE).addParams_2("key", key).addParams_2("source", "1").addParams_2("imei", UmengTrackUtils.getImei(getThis())).addParams_2("oaid", UmengTrackUtils.getOAID(getThis())).build()
                .execute(new ResultResCallBack<TokenMessageModel>() {
                    @Override
                    public void onResponse(TokenMessageModel response, int id) {
                        // A token is stored and IM connected only when none was loaded earlier.
                        // Otherwise the server's no-access message forces an exit, and this check
                        // is also reached when a token already existed.
                        if (TextUtils.isEmpty(mToken) && response.getCode() == 0 && response.getData() != null && !TextUtils.isEmpty(response.getData().getToken())) {
                            SharedPreferencesUtils.getInstances(mActivity).putString("token", response.getData().getToken());
                            connectIm();
                        }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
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
     * Synchronous version of the first-start tab build, used by the push launch. It adds the tab
     * entries and fragments, fires the same four requests and restores the saved page, but does
     * not set selectedTab.
     */
    public final void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIconsUnselected[i], tabIconsSelected[i]));
        }
        tabLayout = (CommonTabLayout) ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);
        tabLayout.setTabData(tabEntities);
        fragmentManager = getSupportFragmentManager();
        initFragments();
        fragmentManager.beginTransaction().add(R.id.fl, fragments.get(0), "0").show(fragments.get(0))
                .add(R.id.fl, fragments.get(1), "1").hide(fragments.get(1))
                .add(R.id.fl, fragments.get(2), "2").hide(fragments.get(2))
                .add(R.id.fl, fragments.get(3), "3").hide(fragments.get(3)).commit();
        requestTruckFriendNumber();
        checkVipAgreement();
        requestShopDriverDialog();
        requestAlertList();
        if (restored) {
            restored = false;
            currentPage = restoredPage;
            switch (currentPage) {
                case 0:
                    fragmentManager.beginTransaction().show(fragments.get(0))
                            .hide(fragments.get(1))
                            .hide(fragments.get(2))
                            .hide(fragments.get(3))
                            .commit();
                    break;
                case 1:
                    fragmentManager.beginTransaction().hide(fragments.get(0))
                            .show(fragments.get(1))
                            .hide(fragments.get(2))
                            .hide(fragments.get(3))
                            .commit();
                    break;
                case 2:
                    fragmentManager.beginTransaction().hide(fragments.get(0))
                            .hide(fragments.get(1))
                            .show(fragments.get(2))
                            .hide(fragments.get(3))
                            .commit();
                    break;
                case 3:
                    fragmentManager.beginTransaction().hide(fragments.get(0))
                            .hide(fragments.get(1))
                            .hide(fragments.get(2))
                            .show(fragments.get(3))
                            .commit();
                    break;
            }
        }
    }

    public final void refreshTabCounts() {
        //设置第二个tab的角标数量及位置
        tabLayout.showMsg(1, app.getRole() + app.getPageNo() + app.getCount() + app.getPageSize());
        tabLayout.setMsgMargin(1, -10.0F, 0.0F);


    }

    public void stopTimer() {
        // Only timer is null-checked, so timerTask is expected to be set whenever timer is; both
        // are cleared so a later call does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;
        }

    }

    public final void recordResidenceTime(int lastPage) {
        // Only page 0 is reported, with elapsed time since startTime; a startTime of 1000 and a
        // current time of 61000 report 60000.
        if (lastPage == 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company",
                    "MyStorePage_View", "view",
                    System.currentTimeMillis() - startTime);
        }
    }

    public PayDialogHelper moneyDialog;

    /**
     * 弹出金卡会员领取
     */
    public final void showMoneyDialog(AlertListReponse.DataDTO.DataTwo dataBean) {
        // Shows the voucher dialog only when the parsed alert data exists and its source is 0; the
        // helper is kept in moneyDialog.
        if (dataBean != null) {
            int source = dataBean.getSource();

            if (source == 0) {
                //显示代金券
                moneyDialog = new PayDialogHelper(this);
                moneyDialog.show(MoneyFormatter.format(dataBean.getMoney()), this);
            }
        }
    }


}
