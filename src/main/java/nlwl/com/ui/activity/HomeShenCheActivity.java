/*
 * Hosts the main screen for a shop user: four bottom tabs, each backed by one fragment in a shared
 * container, plus IM login, startup server checks and shop sharing. onCreate sets up the status
 * bar and the EventBus and connectivity registrations, and wires the tab listener. The tabs and
 * fragments are built either at once (when opened from a push) or 120 ms into the first onStart. A
 * tab switch is a single transaction that shows one fragment and hides the other three, so the
 * fragments list index must match the tab position. Startup requests read the login key and other
 * values from SharedPreferences and may open dialog-style activities. A few preference entries
 * ("trucktime", "token", "truckId", "nscId") carry state between these methods and across
 * launches.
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
import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;

import app.core.LocationHelper;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.rong.imkit.R;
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

import nlwl.com.ui.App;
import nlwl.com.ui.activity.callphonemoney.DialogMoneyAgreeActivity;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.shopmsgguide.GuideExplainActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.base.ResidenceTimeAddressActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.fragment.FragmentManagerTwoShenche;
import nlwl.com.ui.fragment.NewShopFragment;
import nlwl.com.ui.fragment.TruckFriendRingQiuShenFragment;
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
 * Implements the two listener interfaces so fragments and dialogs can call back into it: invite()
 * opens the invitation web page, and handleDataTwo passes this activity to PayDialogHelper.show.
 */
public class HomeShenCheActivity extends ResidenceTimeAddressActivity implements InviteAttestListener, CashOutListener {


    /**
     * The IM token as last read by connectIm. reportDayActive relies on it being empty only when
     * no token was stored, which holds because onCreate calls connectIm before reportDayActive.
     */
    public String token;
    /**
     * Every share button branch dismisses this dialog, if it exists, before starting the share, so
     * the dialog is not left over the share UI.
     */
    public Dialog shareDialog;
    /**
     * The single container that receives all four fragments, added with the tags "0" to "3" in tab
     * order.
     */
    @BindView(R.id.fl)
    public FrameLayout fl;
    /**
     * Receives EventModel posts on the main thread. "mobPush" routes a stored notification to a
     * screen by its nscType, and "NewMsg" refreshes the unread badge on the message tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        // The push target comes from preferences rather than the event itself. Both nscId and
        // nscType must be non-empty before any of the three branches below can open a screen.
        if (event.getStr().equals("mobPush")) {
            String nscId = SharedPreferencesUtils.getInstances(mActivity).getString("nscId");
            String nscType = SharedPreferencesUtils.getInstances(mActivity).getString("nscType");
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType)) {
                if (nscType.equals("4")) {
                    // Only the type "4" branch clears nscId, so a later "mobPush" event does not
                    // reopen the same details page. Types "5" and "7" leave it set.
                    SharedPreferencesUtils.getInstances(mActivity).putString("nscId", "");
                    SynoLinDetailsActivity.launch(getThis(), new SynoLinDetailsEvent(nscId));
                }
            }
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType)) {
                if (nscType.equals("5")) {
                    // Started from the top activity rather than this one, so the orders page opens
                    // above whatever screen is currently in front.
                    ActivityControl.getTopActivity().startActivity(new Intent(mActivity, MyOrderActivity.class));
                }
            }
            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType)) {
                if (nscType.equals("7")) {
                    ActivityControl.getTopActivity().startActivity(new Intent(mActivity, SynoLinMineCarManagerActivity.class));
                }
            }
        }
        if (event != null) {
            if (event.getStr() != null) {
                if (event.getStr().equals("NewMsg")) {
                    // The unread total is fetched asynchronously. If the call fails, onError does
                    // nothing and the badge keeps its previous value.
                    RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            // tabIndex is set to 2 in onCreate, so the badge lands on the chat
                            // list tab. It shows the inherited totalUnread plus the IM count,
                            // while the chat list itself is given only totalUnread.
                            tabLayout.showMsg(tabIndex, totalUnread + integer);
                            if (chatListFragment != null) {
                                chatListFragment.refreshCount(totalUnread);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }
                    });
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus2(String eve) {

    }

    /**
     * The fragment that last reported itself through onSelectedFragment. onKeyDown offers the back
     * key to it before anything else.
     */
    public BaseFragment currentFragment;

    @Override
    public void onSelectedFragment(BaseFragment baseFragment) {
        this.currentFragment = baseFragment;
    }

    /**
     * Filled by initFragments in tab order (shop, ring, chat list, FragmentManagerTwoShenche).
     * Every show/hide transaction indexes it by tab position, and it stays null until one of the
     * two tab builders runs.
     */
    public List<Fragment> fragments;
    public FragmentManager fragmentManager;
    /**
     * currentTab is the visible tab and is saved as "page". previousTab is the tab being left,
     * which tab selection passes to trackResidence.
     */
    public int currentTab = 0;
    public int previousTab = 0;
    /**
     * tabTitles and the two icon arrays are parallel and each has four entries. Index i of each
     * array builds tab i, so an entry added or removed in one array must be matched in the other
     * two.
     */
    public String[] tabTitles = {"首页", "卡友江湖", "消息中心", "个人中心"};
    public int[] unselectedIcons = {R.mipmap.home_crane_0101, R.mipmap.home_crane_0105, R.mipmap.home_crane_0107, R.mipmap.home_crane_0109};
    public int[] selectedIcons = {R.mipmap.home_crane_0102, R.mipmap.home_crane_0106, R.mipmap.home_crane_0108, R.mipmap.home_crane_010a};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public NewShopFragment shopFragment;
    public TruckFriendRingQiuShenFragment ringFragment;
    public FragmentManagerTwoShenche twoShencheFragment;
    /**
     * Set by onCreate when a saved state exists. The tab builder consumes it once, selecting
     * savedPage and then clearing the flag.
     */
    public boolean restoring = false;
    public int savedPage = 0;
    /**
     * Makes the delayed tab build in onStart run only on the first start. The push path clears it
     * because initTabs has already built the tabs, so the two builders never both run on one
     * instance.
     */
    public boolean firstStart = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved page is kept, but the bundle itself is replaced with null before
        // super.onCreate. The framework therefore restores no old fragments, and the tab builders
        // add fresh ones and reselect savedPage instead.
        if (savedInstanceState != null) {
            restoring = true;
            savedPage = savedInstanceState.getInt("page", 0);
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_shen_che);
        ButterKnife.bind(this);
        tabLayout = findViewById(R.id.tab_layout);
        // Index of the tab whose badge shows unread IM messages. 2 is the chat list tab.
        tabIndex = 2;

        // On KitKat the status and navigation bars get a tint. On Lollipop and above the
        // translucent flags are cleared again, and the window draws its own transparent status bar
        // with content laid out beneath it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarHealper = new SystemBarTintManager(this);
            statusBarHealper.setStatusBarTintEnabled(true);
            statusBarHealper.setNavigationBarTintEnabled(true);
            statusBarHealper.setStatusBarTintResource(R.color.activities_video_00fb);
            statusBarHealper.setNavigationBarTintResource(R.color.activities_video_00fb);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // This receiver registration and the EventBus registration below are both undone in
        // onDestroy. Registering either one elsewhere as well would require matching that cleanup.
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        EventBus.getDefault().register(this);

        UploadErrorUtils.uploadError(mActivity);

        boolean addmsg = getIntent().getBooleanExtra("addmsg", false);

        initView();
        // Push launch: the tabs are built synchronously so the chat list can be shown at once and
        // the conversation opened on top of it. "car" chats go through openPrivateChat with the
        // car id, and "shop" chats go straight to the private conversation screen.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                firstStart = false;
                initTabs();
                currentTab = 2;
                tabLayout.setCurrentTab(2);
                // Selecting the tab in the layout does not by itself switch fragments here, so
                // this transaction shows the chat list and hides the other three explicitly.
                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).commit();
                if (getIntent().getStringExtra("chatType") != null) {
                    String chatTypeId = getIntent().getStringExtra("chatTypeId");
                    String type = getIntent().getStringExtra("chatType");
                    if (type.equals("car")) {
                        String carid = getIntent().getStringExtra("carid");
                        // A car chat is opened only when the target id is non-empty. The shop
                        // branch passes chatTypeId through unchecked.
                        if (!TextUtils.isEmpty(chatTypeId)) {
                            openPrivateChat(chatTypeId, carid);
                        }
                    } else if (type.equals("shop")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, chatTypeId, bundle);
                    }
                }
            }
        }


        // Order matters: connectIm fills the token field first, and reportDayActive then uses it
        // to decide whether a server-issued token is new.
        connectIm();

        reportDayActive();

        // The official-account prompt runs only when one guide check is false and the other is
        // true.
        if (!CommonUtils.isGuideShow(this)) {
            if (CommonUtils.isGuideShowN(this)) {
                checkFollowWechat();
            }
        }
        startLocation();


    }


    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            mConnectivityManager.getActiveNetworkInfo();
        }
    };

    /**
     * Reads the stored IM token into the shared field and connects only when it is non-empty. All
     * three callbacks are empty, so a failed connect is retried only by later calls from onStart,
     * checkImSwitch or reportDayActive.
     */
    public final void connectIm() {
        token = SharedPreferencesUtils.getInstances(mActivity).getString("token");
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, 8, new RongIMClient.ConnectCallback() {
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
     * Installs the tab listener. Each selection plays the tab animation, stops all video playback,
     * and swaps the visible fragment in one transaction.
     */
    public final void initView() {


        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // The tab layout's first child holds the tab views, so the child at the position
                // index is the tapped tab itself.
                View view = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
                AnimationUtils.startAnimation(view);
                // Reselecting the visible tab still animates but returns here, so no transaction
                // or tracking runs.
                if (position == currentTab) return;
                previousTab = currentTab;
                currentTab = position;
                // Releases every video before switching so playback does not continue inside a tab
                // that is about to be hidden.
                GSYVideoManager.releaseAllVideos();

                String category = "首页";
                switch (position) {
                    case 0:
                        loadTruckFriendNumber();
                        fragmentManager.beginTransaction()
                                .show(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                        // Entering the shop tab restarts the residence timer. Leaving it later
                        // reports the elapsed time through trackResidence(previousTab).
                        startTime = System.currentTimeMillis();
                        break;
                    case 1:

                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .show(fragments.get(1))
                                .hide(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                        // trackResidence reports only when previousTab is 0, so switching for
                        // example from tab 3 to tab 1 records nothing.
                        trackResidence(previousTab);
                        category = "轮胎圈";
                        break;
                    case 2:

                        // Tabs 0, 2 and 3 refresh the truck-friend counters on entry. Tab 1 does
                        // not.
                        loadTruckFriendNumber();

                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .show(fragments.get(2))
                                .hide(fragments.get(3))
                                .commit();
                        trackResidence(previousTab);
                        category = "消息中心";

                        break;

                    case 3:

                        loadTruckFriendNumber();

                        fragmentManager.beginTransaction()
                                .hide(fragments.get(0))
                                .hide(fragments.get(1))
                                .hide(fragments.get(2))
                                .show(fragments.get(3))
                                .commit();
                        trackResidence(previousTab);
                        category = "我的";
                        break;

                }


                JSONObject properties = null;
                try {
                    properties = new JSONObject();
                    properties.put("category", category);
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
     * showShare reads the company name, description and id from this object, so it must be
     * non-null before any share runs.
     */
    public CompanyMsgModel.DataBean companyData;

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(connectivityReceiver);
        EventBus.getDefault().unregister(this);
        // Stored as whole seconds followed by "000", so the string always has the millisecond
        // shape and its first ten characters are seconds. For example, 1234567890123 ms is stored
        // as "1234567890000", and loadTruckFriendNumber sends "1234567890".
        SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", "" + System.currentTimeMillis() / 1000 + "000");
    }


    /**
     * "homenumber" always refreshes the badge. "trucknumber" refreshes it only for a count of 0,
     * which is exactly what loadTruckFriendNumber posts after it updates the counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel evenet) {
        if (evenet.getType().equals("homenumber")) {
            updateTabBadges();
        }
        if (evenet.getType().equals("trucknumber")) {
            if (evenet.getNumber() == 0) {
                updateTabBadges();
            }
        }

    }

    /**
     * Opens a chat requested through EventBus, using the same car/shop routing as the push launch
     * in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEvent(EventChatModel event) {
        String chatTypeId = event.getChatTypeId();
        String chatType = event.getChatType();
        if (chatType.equals("car")) {
            String carid = event.getCarid();
            if (!TextUtils.isEmpty(chatTypeId)) {
                openPrivateChat(chatTypeId, carid);
            }
        } else if (chatType.equals("shop")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, chatTypeId, bundle);
        }
    }

    /**
     * Request code 10 matches the agreement dialog started by checkMoneyAgreement. Only when that
     * dialog also returns code 10 with data does the unpaid-order check run.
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back as "page" in onCreate, so a recreated activity reopens the same tab.
        outState.putInt("page", currentTab);
    }

    /**
     * The badge on tab 1 is the sum of four counters kept on app, which loadTruckFriendNumber
     * accumulates. For example, 2 + 0 + 3 + 1 shows 6.
     */
    public final void updateTabBadges() {
        tabLayout.showMsg(1, app.getRole() + app.getPageNo() + app.getCount() + app.getPageSize());
        tabLayout.setMsgMargin(1, -10, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the current fragment first, then to GSYVideoManager. If neither handles
        // it, the task moves to the background and this activity is never finished by back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseFragment fragment = currentFragment;
            if (fragment != null && fragment.onBackPressed()) {
                return true;
            }
            if (GSYVideoManager.backFromWindowFull(mActivity)) {
                return true;
            }
            // With false, moveTaskToBack moves the task only when this activity is the task root.
            // The key is consumed either way.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback is paused and resumed together with the activity, matching the release
        // done on every tab switch.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();


        // A ring post id left in preferences opens its details page once. The id is cleared right
        // after, so the next onResume does not open it again.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("truckId"))) {
            Intent intent = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
            intent.putExtra("truckFriendId", SharedPreferencesUtils.getInstances(mActivity).getString("truckId"));
            startActivity(intent);
            SharedPreferencesUtils.getInstances(mActivity).putString("truckId", "");
        }

        // Runs on every resume, so changes to the server-side IM switch take effect whenever the
        // screen returns to the front.
        checkImSwitch();

    }

    public HomeShenCheActivity() {
        // share click listener for the share dialog buttons
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (shareDialog != null)
                            shareDialog.dismiss();
                        break;
                    case R.id.view_2f5:
                        if (shareDialog != null)
                            shareDialog.dismiss();
                        showShare(WechatMoments.NAME, companyData.getCompanyName(), lanaerImageUrl, IP.ip_server_share + "usercompany/share?companyType=5&id=" + companyData.get_id());
                        break;
                    case R.id.extra_share:
                        if (shareDialog != null)
                            shareDialog.dismiss();
                        showShare(QQ.NAME, companyData.getCompanyName(), lanaerImageUrl, IP.ip_server_share + "usercompany/share?companyType=5&id=" + companyData.get_id());
                        break;
                    case R.id.view_300:
                        if (shareDialog != null)
                            shareDialog.dismiss();
                        showShare(Wechat.NAME, companyData.getCompanyName(), lanaerImageUrl, IP.ip_server_share + "usercompany/share?companyType=5&id=" + companyData.get_id());
                        break;
                }
            }
        };
    }
    /**
     * The image passed to showShare by every platform branch of the share click handler.
     */
    public String lanaerImageUrl = IP.IP_IMAGE + "/lanaer.png";

    /**
     * Shares the current company's page through ShareSDK. A platform is set only when one is
     * given, the description falls back to fixed text when empty, and a completed share is
     * reported through shareSuccess.
     */
    public final void showShare(String platform, String companyName, String image, String url) {
        final OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(companyName)) {
            // Names longer than 15 characters keep their first 14 plus six dots. A 20-character
            // name becomes 14 + 6 = 20 characters, and a name of exactly 15 is kept whole.
            if (companyName.length() > 15) {
                companyName = companyName.substring(0, 14) + "......";
            }
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权

        oks.disableSSOWhenAuthorize();
        oks.setTitle(companyName);
        oks.setTitleUrl(url);

        if (!TextUtils.isEmpty(companyData.getWorkDescribe())) {
            oks.setText(companyData.getWorkDescribe());
        } else {
            oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
        }

        oks.setImageUrl(image);
        oks.setUrl(url);
        oks.setComment("");

        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {


            @Override
            public void onCancel(Platform platform, int arg1) {
                ToastUtils.showToastLong(mActivity, "取消分享");

            }

            @Override
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> hashMap) {
                shareSuccess();


            }

            @Override
            public void onError(Platform platform, int arg1, Throwable arg2) {
                ToastUtils.showToastLong(mActivity, "分享失败");

            }
        });
        // 启动分享GUI
        oks.show(mActivity);
    }

    /**
     * Asks the server for startup alerts and acts on each item by its type: 4 opens a web dialog,
     * 5 a guide page, and 6 a payment dialog. Several items can open several activities in turn.
     */
    public final void loadAlerts() {
        String companylangitude = null;
        String companylatitude = null;
        App app = (App) mActivity.getApplication();
        companylangitude = app.getLongitude();
        companylatitude = app.getLatitude();
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userType = SharedPreferencesUtils.getInstances(mActivity).getString("type");

        // 定位信息缺失时退回到本地保存的坐标
        if (TextUtils.isEmpty(companylangitude) || TextUtils.isEmpty(companylatitude) || TextUtils.isEmpty(key)) {
            companylangitude = SharedPreferencesUtils.getInstances(mActivity).getString("locationX");
            companylatitude = SharedPreferencesUtils.getInstances(mActivity).getString("locationY");
            if (TextUtils.isEmpty(key)) {
                return;
            }
        }

        PostResFormBuilder builder = OkHttpResUtils.post();

        // The location parameter is sent only when both coordinates are present, joined as
        // "longitude,latitude", for example "113.2,23.1".
        if (!TextUtils.isEmpty(companylangitude) && !TextUtils.isEmpty(companylatitude)) {
            builder.addParams("location", companylangitude + "," + companylatitude);
        }

        // userType is sent as the literal text "null" when no type is stored.
        builder.url(IP.ALERT_LIST)
                .addParams("key", key == null ? "null" : key)
                .addParams("userType", userType == null ? "null" : userType)
                .build()
                .execute(new ResultResCallBack<AlertModel>() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed toasts. Any other error shows
                        // its own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(AlertModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    if (response.getData().get(i).getType() == 4) {
                                        Intent intent = new Intent(mActivity, TuangouDialogActivity.class);
                                        intent.putExtra("url", response.getData().get(i).getUrl());
                                        startActivity(intent);
                                    }
                                    if (response.getData().get(i).getType() == 5) {
                                        if (!TextUtils.isEmpty(response.getData().get(i).getData())) {
                                            Intent intent = new Intent(mActivity, GuideExplainActivity.class);
                                            // The item's data field is itself a JSON string and is
                                            // parsed into the company bean that the guide page
                                            // receives as its "data" extra.
                                            CompanyMsgModel.DataBean companyInfoBean = new Gson().fromJson(response.getData().get(i).getData(), CompanyMsgModel.DataBean.class);
                                            intent.putExtra("data", (Serializable) companyInfoBean);
                                            startActivity(intent);
                                        }
                                    }
                                    if (response.getData().get(i).getType() == 6) {
                                        if (!TextUtils.isEmpty(response.getData().get(i).getData())) {
                                            String rawData = response.getData().get(i).getData();
                                            // Flattens a JSON object that was embedded as a quoted
                                            // string. For example, {"a":"{\"b\":1}"} loses its
                                            // backslashes to become {"a":"{"b":1}"}, and then "{
                                            // and }" are unquoted, giving {"a":{"b":1}}.
                                            String json = rawData.replaceAll("\\\\", "").replace("\"{", "{").replace("}\"", "}");
                                            AlertListReponse.DataDTO.DataTwo alert = new Gson().fromJson(json, AlertListReponse.DataDTO.DataTwo.class);
                                            int source = alert.getSource();

                                            handleDataTwo(alert);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Applies the server's IM on/off switch. When on, it reconnects unless App reports connection
     * status 0 or 1. When off, it logs out of IM. Either way the result is stored as "imSwitch".
     */
    public final void checkImSwitch() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.IM_SWITCH_ALL)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ImSwitchModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ImSwitchModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                if (((App) HomeShenCheActivity.this.getApplication()).getConnectionStatus() == 0 ||
                                        ((App) HomeShenCheActivity.this.getApplication()).getConnectionStatus() == 1) {
                                } else {
                                    connectIm();
                                }
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("imSwitch", true);
                            } else {
                                RongIMClient.getInstance().logout();
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("imSwitch", false);
                            }
                        }
                    }
                });
    }

    /**
     * A new LocationHelper is created on each call and no reference to it is kept here.
     */
    public final void startLocation() {
        LocationHelper helper = new LocationHelper(this);
        helper.startLocation();
    }

    /**
     * Runs after the agreement dialog returns. When the VIP data lists any call charge, it opens
     * the orders page with "unpaid" set to true.
     */
    public final void checkUnpaidOrders() {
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
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(VipMainModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData().getShowCallCharge() != null) {
                                if (response.getData().getShowCallCharge().size() > 0) {
                                    Intent intent = new Intent(mActivity, MyOrderActivity.class);
                                    intent.putExtra("unpaid", true);
                                    mActivity.startActivity(intent);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Replaced by each type-6 alert whose source is 0, so only the latest payment dialog helper
     * stays referenced.
     */
    public PayDialogHelper payDialogHelper;

    /**
     * Any successful response with data opens the share-shop dialog. Each text extra is added only
     * when its content is non-empty, so the dialog receives only the lines the server filled.
     */
    public final void loadShopDialog() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_AND_DRIVER_DIALOG)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ShopAndDirverDialogModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ShopAndDirverDialogModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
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
                    }
                });
    }


    /**
     * Fetches the five truck-friend counts changed since the stored "trucktime" and adds them to
     * App's counters instead of replacing them. It then refreshes the badge, moves "trucktime" to
     * now and posts a "trucknumber" 0 event.
     */
    public final void loadTruckFriendNumber() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.TRUCK_FRIEND_NUMBER)
                .addParams("key", key);
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("trucktime"))) {
            // Every write of "trucktime" in this class is seconds plus "000", at least 13
            // characters, so the first ten characters are the seconds value the server receives.
            builder.addParams("time", SharedPreferencesUtils.getInstances(mActivity).getString("trucktime").substring(0, 10));
        }
        builder.build()
                .execute(new ResultResCallBack<TruckFriendNumberModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(TruckFriendNumberModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // Each response is added to the running totals, so repeated calls keep
                            // growing the badge until the counters are reset elsewhere.
                            app.setRole(app.getRole() + response.getData().getTitleId1());
                            app.setStatus(app.getStatus() + response.getData().getTitleId2());
                            app.setPageSize(app.getPageSize() + response.getData().getTitleId3());
                            app.setPageNo(app.getPageNo() + response.getData().getTitleId4());
                            app.setCount(app.getCount() + response.getData().getTitleId5());
                            updateTabBadges();
                            SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", "" + System.currentTimeMillis() / 1000 + "000");
                            EventBus.getDefault().post(new EventTruckModel("trucknumber", 0));
                        } else if (response != null) {
                            if (response.getMsg() != null) {
                                // Only this exact server message forces DataError.exitApp. Any
                                // other failure is ignored.
                                if (response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(mActivity);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Checks VIP status at startup. A required agreement opens its dialog for result 10, and
     * onActivityResult then continues with checkUnpaidOrders. Otherwise a global status of 2 stops
     * here, and any remaining case repeats the unpaid-charge check directly.
     */
    public final void checkMoneyAgreement() {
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
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(VipMainModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData().isShowAgreement()) {
                                Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                                mActivity.startActivityForResult(intent, 10);
                            } else {
                                if (response.getData().getGlobalStatus() == 2) {
                                    return;
                                }
                                if (response.getData().getShowCallCharge() != null) {
                                    if (response.getData().getShowCallCharge().size() > 0) {
                                        Intent intent = new Intent(mActivity, MyOrderActivity.class);
                                        intent.putExtra("unpaid", true);
                                        mActivity.startActivity(intent);
                                    }
                                }
                            }
                        }

                    }
                });

    }

    /**
     * Creates new fragment instances on every call, in the order that defines tab positions 0 to
     * 3. It also assigns chatListFragment, which the "NewMsg" handler refreshes.
     */
    public final void initFragments() {
        fragments = new ArrayList<Fragment>();

        shopFragment = new NewShopFragment();
        ringFragment = new TruckFriendRingQiuShenFragment();
        chatListFragment = new ChatListFragment();
        twoShencheFragment = new FragmentManagerTwoShenche();
        fragments.add(shopFragment);
        fragments.add(ringFragment);
        fragments.add(chatListFragment);
        fragments.add(twoShencheFragment);


    }

    /**
     * Unlike the other startup calls, a missing key here makes the app exit. When the server
     * reports the official account as not followed, a dialog offers to open its web page.
     */
    public final void checkFollowWechat() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.FOLLOWWECHATOFFICIAL)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<NscVipModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        if (!response.isData()) {

                            final NiuGZHDialog dialog = new NiuGZHDialog(HomeShenCheActivity.this);
                            dialog.setMessage("没有生意？漏接电话？", "来关注公众号，不遗漏不错过！");
                            dialog.setYesOnclickListener("去关注", new NiuGZHDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {

                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", "https://www.shopapp.example/bb869d1e89c94a6f89bc30bcfb979253.html?id=1234564854546452112454");
                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Reports daily activity with the key and device identifiers. When no token was stored and the
     * server returns one, the token is saved and IM is connected. The access-denied message makes
     * the app exit.
     */
    public final void reportDayActive() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.DAY_ACTIVE)
                .addParams("key", key)
                .addParams("source", "1")
                .addParams("imei", UmengTrackUtils.getImei(getThis()))
                .addParams("oaid", UmengTrackUtils.getOAID(getThis()))
                .build()
                .execute(new ResultResCallBack<TokenMessageModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(TokenMessageModel response, int id) {
                        // The token check uses the field set by connectIm in onCreate, so a user
                        // who already has a stored token is not reconnected here.
                        if (TextUtils.isEmpty(token) && response.getCode() == 0
                                && response.getData() != null && !TextUtils.isEmpty(response.getData().getToken())) {
                            SharedPreferencesUtils.getInstances(mActivity).putString("token", response.getData().getToken());
                            connectIm();
                        } else if (response != null && response.getMsg() != null
                                && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        }
                    }
                });
    }

    /**
     * Called through InviteAttestListener. It opens the invitation web page and records a click
     * event for it.
     */
    @Override
    public void invite() {
        mActivity.startActivity(new Intent(mActivity, ActionWebviewActivity.class));
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Home_Invitation", "Home_Invitation_Click", "click");
    }

    @Override
    public void attest() {

    }

    /**
     * On the first start the tabs and fragments are built 120 ms later and message counts are
     * fetched afterwards. Later starts fetch counts at once. Every start also checks the shop
     * record and the IM connection.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            firstStart = false;
            // 延迟初始化底部标签和各个页面
            DelayedUtils.delayed(120, new DelayedCallback() {
                @Override
                public void start() {
                    for (int i = 0; i < tabTitles.length; i++) {
                        tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
                    }
                    tabLayout = ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);
                    tabLayout.setTabData(tabEntities);
                    fragmentManager = getSupportFragmentManager();
                    initFragments();
                    // The first fragment is shown and the other three are added hidden in a single
                    // commit, so all four stay attached and later tab switches only toggle
                    // visibility.
                    fragmentManager.beginTransaction()
                            .add(R.id.fl, fragments.get(0), "0")
                            .show(fragments.get(0))
                            .add(R.id.fl, fragments.get(1), "1")
                            .hide(fragments.get(1))
                            .add(R.id.fl, fragments.get(2), "2")
                            .hide(fragments.get(2))
                            .add(R.id.fl, fragments.get(3), "3")
                            .hide(fragments.get(3))
                            .commit();
                    loadTruckFriendNumber();
                    checkMoneyAgreement();
                    loadAlerts();
                    loadShopDialog();
                    // A restored activity reselects the saved tab here, after the fresh fragments
                    // exist, because the saved fragments were discarded in onCreate.
                    if (restoring) {
                        restoring = false;
                        currentTab = savedPage;
                        tabLayout.setCurrentTab(currentTab);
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
                    // Called only after the delayed build, so counts are fetched once the chat
                    // list fragment exists.
                    fetchMessageCounts();
                }
            });
        } else {
            fetchMessageCounts();
        }

        // A stored companyId of 0 shows the prompt on every start until a shop is added.
        // Confirming opens the shop editor in add mode.
        if (SharedPreferencesUtils.getInstances(mActivity).getInt("companyId") == 0) {
            DialogHintUtils.showAlert(mActivity, "提示", "请添加店铺信息", "确定", "退出登录", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    Intent intent = new Intent(mActivity, UpdateMessageShenCheActivity.class);
                    intent.putExtra("type", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                    intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                    intent.putExtra("add", true);
                    startActivity(intent);
                }

                @Override
                public void No() {
                    // Logging out clears all preferences and the IM session and stops the map
                    // service if it is running. The login screen then starts with NEW_TASK |
                    // CLEAR_TASK, which removes this activity's task.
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

        // 未连接时重新连接IM
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0) {
            connectIm();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping while on the shop tab reports its residence time measured from the last
        // startTime.
        trackResidence(currentTab);

    }


    /**
     * Records a completed share on the server. It does nothing when offline or when no key is
     * stored, and the response is not acted on.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }

        String sId = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(sId))
            return;

        OkHttpResUtils.post().url(IP.SHARE_SHOP_SELF)
                .addParams("key", sId)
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

    /**
     * The synchronous twin of the delayed block in onStart, used on the push launch. It appends to
     * tabEntities, so it must run at most once per instance, and it does not fetch message counts
     * itself.
     */
    public final void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        tabLayout = ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);
        tabLayout.setTabData(tabEntities);
        fragmentManager = getSupportFragmentManager();
        initFragments();
        fragmentManager.beginTransaction()
                .add(R.id.fl, fragments.get(0), "0")
                .show(fragments.get(0))
                .add(R.id.fl, fragments.get(1), "1")
                .hide(fragments.get(1))
                .add(R.id.fl, fragments.get(2), "2")
                .hide(fragments.get(2))
                .add(R.id.fl, fragments.get(3), "3")
                .hide(fragments.get(3))
                .commit();

        loadTruckFriendNumber();

        checkMoneyAgreement();

        loadAlerts();

        loadShopDialog();

        // Same restore step as the delayed builder: selects savedPage and shows only its fragment.
        if (restoring) {
            restoring = false;
            currentTab = savedPage;
            tabLayout.setCurrentTab(currentTab);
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

    }

    /**
     * timerTask is cancelled only inside the timer check, so it must never be non-null while timer
     * is null.
     */
    public void releaseTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Only tab 0 is tracked. The reported duration is now minus startTime, so leaving the shop tab
     * 30 seconds after entering it reports 30000 ms.
     */
    public final void trackResidence(int currentNum) {
        switch (currentNum) {
            case 0:
                BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company", "MyStorePage_View", "view", System.currentTimeMillis() - startTime);
                break;
        }
    }

    /**
     * Accepts null. Only alerts with source 0 open the payment dialog, showing the amount after
     * MoneyFormatter and passing this activity as the second argument.
     */
    public final void handleDataTwo(AlertListReponse.DataDTO.DataTwo alert) {
        if(alert!=null){
            if(alert.getSource()==0){
                payDialogHelper = new PayDialogHelper(this);
                payDialogHelper.show(MoneyFormatter.format(alert.getMoney()), this);
            }
        }
    }
}
