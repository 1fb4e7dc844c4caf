/*
 * Runs the driver home screen: a CommonTabLayout switches five fragments through show/hide
 * transactions. The fragments are added once, in a delayed block of the first onStart, in the same
 * order as the tab titles and icons. Unless isLogin() returns true, onCreate starts services,
 * connects RongIM and sends keyed POST requests whose replies open popups, store flags in
 * preferences or update tab badges. Taps go through switchPosition, which also reports the time
 * spent on each tab. Push intents, EventBus events and the feedback popup instead set currentTab
 * and commit transactions directly. The tab index survives recreation under the saved-state key
 * "page".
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
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.flyco.tablayout.CommonTabLayout;

import app.core.LocationHelper;
import app.core.RequestParams;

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
import nlwl.com.ui.activity.niuDev.activity.ShareActionWebviewActivity_New;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.base.ResidenceTimeAddressActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.fragment.FragmentHomeDriver;
import nlwl.com.ui.fragment.FragmentManagerTwoDriver;
import nlwl.com.ui.fragment.TruckFriendRingDriverFragment;
import nlwl.com.ui.im.fragment.CallListFragment;
import nlwl.com.ui.im.fragment.ChatListFragment;
import nlwl.com.ui.model.AlertModel;
import nlwl.com.ui.model.CallPopBean;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.EventChatModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.InviteModel;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.SaveShareResponse;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.TabEntity;
import nlwl.com.ui.model.TruckFriendNumberModel;
import nlwl.com.ui.model.im.ImSwitchModel;
import nlwl.com.ui.model.im.TokenMessageModel;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.synolin.activity.SynoLinMineCarManagerActivity;
import nlwl.com.ui.receiver.PushMsgIntentReceiver;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitDriverActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitRepairActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobDriverActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobRepairActivity;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.AnimationUtils;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.ComSharedPreferencesUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NiuGZHDialog;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.UploadErrorUtils;
import nlwl.com.ui.utils.ViewFindUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import app.dialog3.CheckDetailDialog;
import app.dialog3.ShareDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.DelayedCallback;
import listener.InviteAttestListener;
import listener.TabPositionListener;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.zhy.http.okhttp.OkHttpUtils;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import app.api.NetworkErrorCallback;

/**
 * 司机首页
 */
public class HomeDriverActivity extends ResidenceTimeAddressActivity implements InviteAttestListener, TabPositionListener {
    /**
     * Index 0–4 of the visible tab. switchPosition, onNewIntent, the feedback popup and the
     * restore path set it. onStop reports the time spent on it, and onSaveInstanceState stores it
     * under "page".
     */
    private int currentTab;
    /**
     * Set only through onSelectedFragment and null until that callback runs. On a back key,
     * onKeyDown offers it the event before anything else.
     */
    private BaseFragment currentFragment;
    //碎片
    private FragmentHomeDriver fragmentHomeDriver;
    private CallListFragment callListFragment;
    private TruckFriendRingDriverFragment truckFriendRingFragment;
    private FragmentManagerTwoDriver fragmentManagerTwo;
    private Handler mHandler = new Handler();
    /**
     * Holds the dialog most recently built by showShareDialog; each call replaces the reference
     * with a new dialog.
     */
    ShareDialog jobPopupDialog;


    /**
     * 切换记录
     */
    private int previousTab = 0;


    //碎片
    private List<Fragment> fragments;
    //fragment管理器
    private FragmentManager fragmentManager;
    /**
     * The token connectIm last read from preferences. uploadDayActive stores a server-issued token
     * only while this is still empty, so a device that already had a stored token keeps using it.
     */
    private String token;


    /**
     * Delivered on the main thread. For "mobPush" it consumes a pending push target that was left
     * in preferences as an nscId/nscType pair. The pair is cleared before navigating, so each push
     * opens its screen once. Types other than "4", "5" and "7" leave the pair in place. For
     * "NewMsg" the RongIM unread total is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel mode) {
        if (mode.getStr().equals("mobPush")) {
            String nscId = SharedPreferencesUtils.getInstances(mActivity).getString("nscId");
            String nscType = SharedPreferencesUtils.getInstances(mActivity).getString("nscType");

            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType)) {
                // Type "4" opens the detail screen for nscId through a SynoLinDetailsEvent. Types
                // "5" and "7" below use nscId only in the emptiness check, and they start their
                // screen from whatever activity ActivityControl reports on top.
                if (nscType.equals("4")) {
                    SharedPreferencesUtils.getInstances(mActivity).putString("nscId", "");
                    SharedPreferencesUtils.getInstances(mActivity).putString("nscType", "");

                    SynoLinDetailsEvent event = new SynoLinDetailsEvent(nscId);
                    SynoLinDetailsActivity.launch(getThis(), event);
                }
            }


            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType)) {
                if (nscType.equals("5")) {
                    SharedPreferencesUtils.getInstances(mActivity).putString("nscId", "");
                    SharedPreferencesUtils.getInstances(mActivity).putString("nscType", "");
                    Intent intent = new Intent(mActivity, MyOrderActivity.class);
                    ActivityControl.getTopActivity().startActivity(intent);
                }
            }

            if (!TextUtils.isEmpty(nscId) && !TextUtils.isEmpty(nscType)) {
                if (nscType.equals("7")) {
                    SharedPreferencesUtils.getInstances(mActivity).putString("nscId", "");
                    SharedPreferencesUtils.getInstances(mActivity).putString("nscType", "");
                    Intent intent = new Intent(mActivity, SynoLinMineCarManagerActivity.class);
                    ActivityControl.getTopActivity().startActivity(intent);
                }
            }


        }

        // The badge on tab tabIndex (3, the chat list, set in onCreate) becomes totalUnread plus
        // the RongIM count. For example, totalUnread 2 and count 5 show 7. The chat list itself is
        // refreshed with totalUnread alone, and an error leaves the badge unchanged.
        if (mode != null && mode.getStr() != null && mode.getStr().equals("NewMsg")) {
            //新消息刷新未读数
            RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer count) {
                    tabLayout.showMsg(tabIndex, (totalUnread + count));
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

    /**
     * "homenumber" always redraws the tab 2 badge, while "trucknumber" redraws it only when its
     * number is 0. loadTruckFriendNumber posts ("trucknumber", 0) after updating the counters, so
     * while this activity is registered that post causes a second redraw here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel eventModel) {
        if (eventModel.getType().equals("homenumber")) {
            refreshTruckFriendBadge();
        }
        if (eventModel.getType().equals("trucknumber")) {
            if (eventModel.getNumber() == 0) {
                refreshTruckFriendBadge();
            }
        }

    }

    /**
     * chatType is compared with equals, so the event must carry one. "car" opens a private chat,
     * passing carid, only when chatTypeId is non-empty. "shop" routes straight to a private
     * conversation with a bundle whose "type" is "0". Any other value does nothing, and
     * onNewIntent repeats this branching for push intents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatEvent(EventChatModel eventModel) {
        String chatId = eventModel.getChatTypeId();
        String chatType = eventModel.getChatType();
        if (chatType.equals("car")) {
            String carId = eventModel.getCarid();
            if (!TextUtils.isEmpty(chatId)) {
                openPrivateChat(chatId, carId);
            }
        } else if (chatType.equals("shop")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, chatId, bundle);
        }

    }


    // 标签
    private String[] mTitles = {
            "首页", "联系记录", "卡友江湖", "消息中心", "个人中心"
    };
    /**
     * The three arrays are parallel: index i gives the title, unselected icon and selected icon of
     * tab i. onStart builds one TabEntity per title by indexing all three, so they must keep the
     * same length and the fragment order of initFragments.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.home_crane_0101, R.mipmap.home_driver_0103,
            R.mipmap.home_crane_0105, R.mipmap.home_crane_0107,
            R.mipmap.home_crane_0109

    };
    private int[] mIconSelectIds = {
            R.mipmap.home_crane_0102, R.mipmap.home_driver_0104,
            R.mipmap.home_crane_0106, R.mipmap.home_crane_0108,
            R.mipmap.home_crane_010a

    };

    //tab实体类
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    //连接融云服务
    private void connectIm() {
        // Connects RongIM only when a token is stored in preferences, and copies it into the token
        // field that uploadDayActive checks. The callbacks are empty, so neither success nor
        // failure is acted on. Another attempt happens only when onStart, checkImSwitch or
        // uploadDayActive call this again.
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
     * Reselecting the current tab still plays the tap animation but returns before any switch.
     * Otherwise the old index goes into previousTab first, because switchPosition overwrites
     * currentTab and reports the residence time of previousTab.
     */
    private void initView() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                                             @Override
                                             public void onTabSelect(int position) {
                                                 // The first child of the tab layout is taken as the
                                                 // row of tab views, so its child at position is the
                                                 // tapped tab that gets animated.
                                                 View v = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
                                                 AnimationUtils.startAnimation(v);
                                                 if (position == currentTab) {
                                                     return;
                                                 }
                                                 previousTab = currentTab;
                                                 switchPosition(position);
                                             }

                                             @Override
                                             public void onTabReselect(int position) {
                                             }
                                         }
        );
    }

    /**
     * Needs fragments and fragmentManager, which exist only after onStart's delayed setup. Every
     * GSY video is released, then exactly one of the five fragments is shown and the rest hidden
     * in one transaction. Tabs 0, 3 and 4 also reload the truck-friend counters; tabs 1 and 2 do
     * not. previousTab's time is reported against the old startTime before startTime is reset, and
     * swapping those two steps would report almost zero.
     */
    private void switchPosition(int position) {
        GSYVideoManager.releaseAllVideos();
        currentTab = position;
        switch (position) {
            case 0:
                loadTruckFriendNumber();

                fragmentManager.beginTransaction().show(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).hide(fragments.get(4)).commit();

                trackResidenceTime(previousTab);
                startTime = System.currentTimeMillis();


                break;
            case 1:
                fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).hide(fragments.get(4)).commit();
                trackResidenceTime(previousTab);
                startTime = System.currentTimeMillis();


                break;

            case 2:
                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).hide(fragments.get(4)).commit();
                trackResidenceTime(previousTab);
                startTime = System.currentTimeMillis();

                break;

            case 3:
                loadTruckFriendNumber();
                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(3)).hide(fragments.get(4)).commit();

                trackResidenceTime(previousTab);
                startTime = System.currentTimeMillis();

                break;
            case 4:
                loadTruckFriendNumber();

                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).show(fragments.get(4)).commit();
                trackResidenceTime(previousTab);
                startTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
    }


    /**
     * Only request code 1 with result code 1 and non-null data loads the invite message, which
     * then opens the share popup; every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1 && data != null) {
            loadInviteMsg();
        }
    }


    /**
     * pageRestored and savedPage carry the tab index from onCreate to the first onStart, whose
     * delayed block applies it once and then clears pageRestored.
     */
    private boolean pageRestored = false;
    private int savedPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved bundle is read and then dropped before super.onCreate, so the fragment manager
        // starts empty. onStart then adds the five fragments afresh instead of adding them beside
        // restored copies; only the "page" index survives recreation.
        if (savedInstanceState != null) {
            pageRestored = true;
            savedPage = savedInstanceState.getInt("page", 0);
            savedInstanceState = null;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_driver);
        ButterKnife.bind(this);

        // Looked up here so that initView can attach the tab listener during onCreate; onStart
        // looks the tab layout up again before giving it tab data.
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);

        // From KitKat on, the status and navigation bars get a tinted background. From Lollipop
        // on, the translucent flags are cleared again and the window draws its own transparent
        // status bar, with the layout extending behind it and the light status-bar flag set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(HomeDriverActivity.this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.activities_video_00fb);
            statusBarHelper.setNavigationBarTintResource(R.color.activities_video_00fb);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(flag);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }

        }


        // 3 is the position of the chat list fragment, the tab that the "NewMsg" handler badges.
        tabIndex = 3;

        // Registration comes before the login check, so it is in place even when onCreate returns
        // early, which matches onDestroy unregistering without a condition.
        EventBus.getDefault().register(this);

        //判断登录状态
        if (isLogin()) {
            // When isLogin() returns true, nothing below runs: no receiver, services, IM
            // connection, popups or button listeners. networkReceiverRegistered also stays false,
            // so onDestroy skips the unregister.
            return;
        }

        // The flag is set right after registering so that onDestroy unregisters only a receiver
        // that was actually registered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
        networkReceiverRegistered = true;

        startMapService();

        UploadErrorUtils.uploadError(mActivity);

        initView();

        // This may run before uploadDayActive replies. When no token was stored yet, the
        // day-active reply supplies one and connects then.
        connectIm();

        uploadDayActive();

        startService(new Intent(this, PushMsgIntentReceiver.class));


        // Both popups are checked only when the common preference "isFastjzbShow" is non-zero; the
        // official-account check additionally needs CommonUtils.isGuideShowN to be true.
        if (ComSharedPreferencesUtils.getInstances(this).getInt("isFastjzbShow", 0) != 0) {
            if (CommonUtils.isGuideShowN(this)) {
                checkFollowOfficialAccount();
            }
            checkFeedbackPopup();
        }

        //刷新发布招聘
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Handler is created on the UI thread, so loadDriverHome is posted to the main
                // looper and its request starts two seconds after onCreate.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadDriverHome();
                    }
                }, 2000);
            }
        });
        initGuide();

        // Cancel deletes the server-side entry with jobType "1", whatever tabIndexRef holds, then
        // hides the popup and its backdrop vb.
        btn_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBookkeepingJob();
                ll_fb.setVisibility(View.GONE);
                vb.setVisibility(View.GONE);
                UmengTrackUtils.JobAlertClick(getThis(), "首页", "取消");
            }
        });
        // tabIndexRef picks the editor: 1 recruit driver, 2 recruit repair, 3 seek-job driver, 4
        // seek-job repair. Any other value only hides the popup and records the click.
        btn_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_fb.setVisibility(View.GONE);
                vb.setVisibility(View.GONE);
                UmengTrackUtils.JobAlertClick(getThis(), "首页", "去发布");
                if (tabIndexRef == 1) {
                    AddUpdateThreeRecruitDriverActivity.launch(getThis());
                } else if (tabIndexRef == 2) {
                    AddUpdateThreeRecruitRepairActivity.launch(getThis());

                } else if (tabIndexRef == 3) {
                    AddUpdateThreeSeekJobDriverActivity.start(getThis());

                } else if (tabIndexRef == 4) {
                    AddUpdateThreeSeekJobRepairActivity.launch(getThis());
                }

            }
        });

        // Runs last in onCreate and, like every request above it, only when the login check did
        // not return.
        checkAlertList();
    }

    /**
     * Bound by ButterKnife in onCreate. ll_fb and vb are the popup that loadDriverHome shows and
     * its backdrop, and tv_type receives the popup text from that response.
     */
    @BindView(R.id.ll_fb)
    RelativeLayout ll_fb;
    @BindView(R.id.btn_n)
    Button btn_n;
    @BindView(R.id.btn_y)
    Button btn_y;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.vb)
    View vb;
    /**
     * Looked up only when checkFeedbackPopup gets a positive answer, so it stays null until then.
     */
    private RelativeLayout ll_fb_container;


    /**
     * Only a null key stops the request; an empty key is still sent, with userType "1". On code 0
     * with data, isJobPopup decides whether the popup and backdrop are shown or hidden. The job
     * type is kept in tabIndexRef for btn_y, and errors are only printed.
     */
    private void loadDriverHome() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (key == null) {
            return;
        }
        RequestParams params = new RequestParams(IP.DRIVER_HOME);
        params.put("key", key);
        params.put("userType", "1");

        PostFormBuilder builder = OkHttpUtils.post().url(params.getUrl());
        builder.params(params.getParams());
        builder.build().execute(new ResultCallBack<DriverHomeModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(DriverHomeModel res, int id) {
                if (res.getCode() == 0 && res.getData() != null) {
                    if (res.getData().isJobPopup()) {
                        ll_fb.setVisibility(View.VISIBLE);
                        vb.setVisibility(View.VISIBLE);
                        // Setting a null click listener still makes the view clickable, so the
                        // visible backdrop swallows taps on the content under it without doing
                        // anything.
                        vb.setOnClickListener(null);
                        tabIndexRef = res.getData().getIsJobType();
                        tv_type.setText(res.getData().getJobPopupContent());
                    } else {
                        ll_fb.setVisibility(View.GONE);
                        vb.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Becomes true only after the receiver is registered in onCreate. onDestroy checks it because
     * unregisterReceiver throws for a receiver that is not registered.
     */
    private boolean networkReceiverRegistered = false;

    //网络变化的广播
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager conn = (ConnectivityManager) HomeDriverActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
            conn.getActiveNetworkInfo();


        }
    };

    private void onResumeHook() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkReceiverRegistered) {
            networkReceiverRegistered = false;
            // The flag is cleared before unregistering, so a repeated call skips the unregister.
            unregisterReceiver(networkReceiver);
        }
        EventBus.getDefault().unregister(this);

        // The stamp is the current millisecond time cut to its first 10 digits and padded with
        // "000", which rounds it down to a whole second: 1700000000123 becomes "1700000000000".
        // loadTruckFriendNumber later sends those first 10 digits as its "time" field.
        SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");
    }

    /**
     * Job type of the current popup. It starts at 1, so btn_y opens the recruit-driver editor
     * until loadDriverHome replaces it.
     */
    private int tabIndexRef = 1;

    /**
     * Back is offered first to the selected fragment, then to GSYVideoManager. If neither
     * consumes it, the task moves to the background instead of finishing this activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment != null && currentFragment.onBackPressed()) {
                return true;
            }
            if (GSYVideoManager.backFromWindowFull(mActivity)) {
                return true;
            }
            // With false, the task moves back only when this activity is the task root. The key is
            // reported as handled either way, and super.onKeyDown is not reached for back.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 收到新 Intent 调用。
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Only intents whose "type" extra is "push" change anything. The tab is switched by
        // setting currentTab and committing a transaction directly, so previousTab, residence
        // tracking and switchPosition's truck-friend reload are skipped. Each branch needs
        // fragments and callListFragment from onStart's delayed setup.
        super.onNewIntent(intent);
        LogUtil.e("niuniu", "targetId=" + intent.getStringExtra("targetId"));

        if (intent.getStringExtra("type") != null && intent.getStringExtra("type").equals("push")) {
            LogUtil.e("niuniu", "来数据了");

            // A "calltype" of "call" takes precedence over targetId and opens the call list on tab
            // 1 after setSe. Clearing firstStart here, and in the chat branch, makes the next
            // onStart skip the delayed tab setup and only fetch message counts.
            if (intent.getStringExtra("calltype") != null && intent.getStringExtra("calltype").equals("call")) {
                firstStart = false;
                currentTab = 1;
                callListFragment.setSe();
                tabLayout.setCurrentTab(1);
                fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).hide(fragments.get(4)).commit();
                return;
            }
            // With a targetId, the truck-friend tab 2 is shown and a DelayedNoCallTask holding
            // this activity and the id is run on the UI thread. firstStart is left unchanged in
            // this branch.
            if (intent.getStringExtra("targetId") != null) {
                String targetId = intent.getStringExtra("targetId");

                LogUtil.e("niuniu", targetId);

                currentTab = 2;
                tabLayout.setCurrentTab(2);
                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).hide(fragments.get(4)).commit();
                runOnUiThread(new DelayedNoCallTask(this, targetId));
                return;
            } else {
                // Without a targetId, the chat tab 3 is shown. When a "chatType" extra exists it
                // is handled like chatEvent, with ids from "chatTypeId" and "carid", and the
                // method returns.
                firstStart = false;
                currentTab = 3;
                tabLayout.setCurrentTab(3);
                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(3)).hide(fragments.get(4)).commit();
                if (intent.getStringExtra("chatType") != null) {
                    String chatId = intent.getStringExtra("chatTypeId");
                    String chatType = intent.getStringExtra("chatType");
                    if (chatType.equals("car")) {
                        String carId = intent.getStringExtra("carid");
                        if (!TextUtils.isEmpty(chatId)) {
                            openPrivateChat(chatId, carId);
                        }
                    } else if (chatType.equals("shop")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, chatId, bundle);
                    }
                    return;
                }
            }
        }

    }


    /**
     * Only the first onStart builds the tab UI, after a DelayedUtils delay of 120. It creates the
     * tab entities, looks up the layout again and adds the five fragments in one transaction,
     * tagged "0" to "4" with only tab 0 visible, then loads truck-friend counters. Later starts
     * only fetch message counts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            firstStart = false;
            DelayedUtils.delayed(120, new DelayedCallback() {
                @Override
                public void start() {
                    for (int i = 0; i < mTitles.length; i++) {
                        mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
                    }

                    tabLayout = (CommonTabLayout) ViewFindUtils.find(getWindow().getDecorView(), R.id.tab_layout);

                    tabLayout.setTabData(mTabEntities);

                    // 初始化fragmentManager
                    fragmentManager = getSupportFragmentManager();
                    initFragments();
                    fragmentManager.beginTransaction().add(R.id.frame_layout, fragments.get(0), "0").show(fragments.get(0)).add(R.id.frame_layout, fragments.get(1), "1").hide(fragments.get(1)).add(R.id.frame_layout, fragments.get(2), "2").hide(fragments.get(2)).add(R.id.frame_layout, fragments.get(3), "3").hide(fragments.get(3)).add(R.id.frame_layout, fragments.get(4), "4").hide(fragments.get(4)).commit();

                    loadTruckFriendNumber();

                    // 恢复上次保存的 tab 页面
                    if (pageRestored) {
                        // A saved page replaces tab 0: the saved index is selected and its
                        // fragment shown. An index outside 0–4 matches no case, so no fragment is
                        // switched.
                        pageRestored = false;
                        currentTab = savedPage;
                        tabLayout.setCurrentTab(currentTab);
                        switch (currentTab) {
                            case 0:
                                fragmentManager.beginTransaction().show(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).hide(fragments.get(4)).commit();
                                break;
                            case 1:
                                fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).hide(fragments.get(4)).commit();
                                break;
                            case 2:
                                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(2)).hide(fragments.get(3)).hide(fragments.get(4)).commit();
                                break;
                            case 3:
                                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).show(fragments.get(3)).hide(fragments.get(4)).commit();
                                break;
                            case 4:
                                fragmentManager.beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).show(fragments.get(4)).commit();
                                break;
                        }
                    }

                    // On the first start, counts are fetched inside the delayed block, after the
                    // fragments exist.
                    fetchMessageCounts();
                }
            });
        } else {
            fetchMessageCounts();
        }
        // Any RongIM connection status whose value is not 0 triggers connectIm on every start.
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0) {
            connectIm();
        }


    }


    /**
     * Reports the time spent on the current tab since startTime. startTime is not reset here; only
     * switchPosition resets it.
     */
    @Override
    public void onStop() {
        super.onStop();
        trackResidenceTime(currentTab);
    }

    /**
     * Only tabs 0, 1 and 3 are reported, each under its own event names; tabs 2 and 4 report
     * nothing. The duration is now minus startTime in milliseconds, so a startTime set 10000 ms
     * earlier reports 10000.
     */
    private void trackResidenceTime(int index) {
        if (index == 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Driver_Home", "HomePage_View", "view", System.currentTimeMillis() - startTime);
        }
        if (index == 1) {
            BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Blog", "SocialPage_View", "view", System.currentTimeMillis() - startTime);
        }
        if (index == 3) {
            BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Personal", "Personal_View", "view", System.currentTimeMillis() - startTime);
        }
    }


    /**
     * Pauses GSY video playback, which onResume resumes.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * A truck-friend id left in preferences under "truckId" opens its detail screen once, because
     * it is cleared right after the activity is started. Every resume also rechecks the IM switch
     * and the VIP flag, and loadNscVip shows the loading dialog each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        onResumeHook();
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("truckId"))) {
            Intent intentThis = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
            intentThis.putExtra("truckFriendId", SharedPreferencesUtils.getInstances(mActivity).getString("truckId"));
            startActivity(intentThis);
            SharedPreferencesUtils.getInstances(mActivity).putString("truckId", "");
        }

        checkImSwitch();
        loadNscVip();

    }

    /**
     * 检查im的开关状态
     */
    private void checkImSwitch() {
        // An empty key skips the request. On code 0, a true flag stores imSwitch true and calls
        // connectIm only when the App reports a connection status other than 0 or 1. A false flag
        // logs the RongIM client out and stores imSwitch false. Other codes and errors change
        // nothing.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            return;
        }

        OkHttpResUtils.post().url(IP.IM_SWITCH_ALL).addParams("key", key).build().execute(new ResultResCallBack<ImSwitchModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ImSwitchModel response, int id) {
                if (response.getCode() == 0) {
                    if (response.isData()) {
                        if (((App) getApplication()).getConnectionStatus() == 0 || ((App) getApplication()).getConnectionStatus() == 1) {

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


    @Override
    public void onRestart() {
        super.onRestart();
    }


    /**
     * Filled by a successful invite response. The share click listener reads its content, so the
     * share buttons work only after loadInviteMsg has set it.
     */
    private InviteModel.DataBean inviteData;


    /**
     * The loading dialog is reused when it exists. An empty key calls DataError.exitApp. Code 0
     * with data opens the share popup, "无权限访问!" also calls DataError.exitApp, and code 1 toasts
     * the server message. Errors toast a timeout text, a connection-failure text or the raw
     * exception message, then dismiss the dialog.
     */
    private void loadInviteMsg() {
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

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.GET_INVITE_MSG).addParams("key", key).addParams("shareType", "2").build().execute(new ResultResCallBack<InviteModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(InviteModel response, int id) {
                loadingDialog.dismiss();
                if (response.getCode() == 0 && response.getData() != null) {
                    inviteData = response.getData();
                    showSharePopup();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }
        });
    }


    /**
     * Rebuilt on each showSharePopup call; the share listener dismisses it only when it is set.
     */
    private Dialog shareDialog;
    /**
     * 分享图片
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";

    /**
     * Created lazily by whichever of loadInviteMsg and loadNscVip runs first and then shared, so a
     * dismiss from one request also hides the dialog shown for the other.
     */
    private DialogLoading loadingDialog;

    /**
     * The default image path is replaced by IP_IMAGE plus the image from inviteData. The dialog
     * sits at the bottom with the full screen width and 195 dp of height, and its y offset of -100
     * px is measured from the bottom edge under that gravity.
     */
    private void showSharePopup() {
        shareImageUrl = IP.IP_IMAGE + inviteData.getImages();
        shareDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_hint_2, null);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);

        layout.findViewById(R.id.ll_shar_wechat).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.ll_shar_time_line).setOnClickListener(shareClickListener);
        shareDialog.setContentView(layout);
        shareDialog.setCanceledOnTouchOutside(true);
        Window w = shareDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -100;
        lp.y = cMakeBottom;
        lp.width = getResources().getDisplayMetrics().widthPixels;

        // When VirtualKeyUtils reports a visible navigation bar, its height is added so the 195 dp
        // of content is not covered; for example, 195 dp at density 2 with a 96 px bar gives 486
        // px.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195.0f) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195.0f);
        }

        w.setAttributes(lp);
        shareDialog.show();

    }

    /**
     * Each share button dismisses the popup and shares inviteData's content, the current image and
     * a share URL carrying the stored phone number, to the platform named by that button. Cancel
     * only dismisses.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_shar_wechat:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    showShare(Wechat.NAME, inviteData.getContent(), shareImageUrl, "https://api.truckapp.example/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
                    break;
                case R.id.ll_shar_time_line:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    showShare(WechatMoments.NAME, inviteData.getContent(), shareImageUrl, "https://api.truckapp.example/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
                    break;
                case R.id.btn_cancel:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    break;
                case R.id.ll_shar_qq:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    showShare(QQ.NAME, inviteData.getContent(), shareImageUrl, "https://api.truckapp.example/app/api/friends/share?mobile=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Titles longer than 15 characters are cut to their first 14 and followed by "......", so a
     * 20-character title becomes 14 characters plus six dots, while a 15-character one is kept. A
     * null platform leaves the platform unset. Only a completed share calls shareActivityPromo;
     * error and cancel just toast.
     */
    private void showShare(String platform, String title, String imgUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            String subStr = title.substring(0, 14);
            title = subStr + "......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText("");
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                shareActivityPromo();
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        oks.show(mActivity);
    }


    /**
     * Fields map as shareId to "module", shareTag to "sceneId" and os to "shareNo". blogId is not
     * sent here. It is used only when shareType is 1, to refresh that blog with the _id returned
     * for the saved share. Non-zero codes are ignored.
     */
    public void saveShare(String blogId, String shareId, String shareTag, String os, int shareType) {
        OkHttpResUtils.post().url(IP.saveShare).addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("module", shareId).addParams("sceneId", shareTag).addParams("shareNo", os).build().execute(new ResultResCallBack<SaveShareResponse>() {
            @Override
            public void onResponse(SaveShareResponse response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    if (shareType == 1) {
                        refreshBlog(blogId, response.getData().get_id());
                    }
                }
            }
        });
    }


    /**
     * Sends the blog id and the share id from saveShare; the response is not examined.
     */
    private void refreshBlog(String blogId, String shareId) {
        OkHttpResUtils.post().url(IP.blogRefresh).addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("id", blogId).addParams("shareId", shareId).build().execute(new ResultResCallBack<SaveShareResponse>() {
            @Override
            public void onResponse(SaveShareResponse response, int id) {

            }
        });
    }


    /**
     * Stores the tab index under "page", the key onCreate reads back when the activity is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", currentTab);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


    /**
     * An empty key skips the request. "time" is the first 10 digits of the stored trucktime, and
     * it is omitted when no stamp exists. Each titleId in the reply is added to an App counter
     * rather than replacing it. Then the badge is redrawn, the stamp moves to now, and a
     * ("trucknumber", 0) event is posted.
     */
    private void loadTruckFriendNumber() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }


        PostResFormBuilder b = OkHttpResUtils.post().url(IP.TRUCK_FRIEND_NUMBER).addParams("key", key);
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("trucktime"))) {
            // A stored "1700000000000" is sent as "1700000000", the whole-second part of the
            // stamp.
            b.addParams("time", SharedPreferencesUtils.getInstances(mActivity).getString("trucktime").substring(0, 10));
        }


        b.build().execute(new ResultResCallBack<TruckFriendNumberModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(TruckFriendNumberModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {

                    // titleId1 adds to role, titleId2 to status, titleId3 to pageSize, titleId4 to
                    // pageNo and titleId5 to count; the tab 2 badge sums every one of these except
                    // status.
                    app.setRole(app.getRole() + response.getData().getTitleId1());
                    app.setStatus(app.getStatus() + response.getData().getTitleId2());
                    app.setPageSize(app.getPageSize() + response.getData().getTitleId3());

                    app.setPageNo(app.getPageNo() + response.getData().getTitleId4());
                    app.setCount(app.getCount() + response.getData().getTitleId5());

                    refreshTruckFriendBadge();


                    // Stamping only after a successful reply means a failed request keeps the
                    // previous time, and the next request sends it again.
                    SharedPreferencesUtils.getInstances(mActivity).putString("trucktime", ("" + System.currentTimeMillis()).substring(0, 10) + "000");

                    // This post reaches EventBus1 in this activity, which redraws the badge since
                    // the number is 0, as well as any other registered EventTruckModel subscriber.
                    EventBus.getDefault().post(new EventTruckModel("trucknumber", 0));

                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                }
            }
        });

    }

    // 卡友江湖 tab 的未读角标
    private void refreshTruckFriendBadge() {
        // The value is role + pageNo + count + pageSize from the App, so 2, 1, 0 and 3 show a
        // badge of 6. The -10 horizontal margin shifts the tab 2 badge.
        tabLayout.showMsg(2, app.getRole() + app.getPageNo() + app.getCount() + app.getPageSize());
        tabLayout.setMsgMargin(2, -10.0f, 0.0f);
    }


    /**
     * Logs only whether a key exists, masking its value; a null key stops the request. On code 0
     * with a non-zero isPopup, the feedback container is found and shown with the contact text and
     * count. Its action button jumps to the call list the same way a call push does, and the close
     * icon only hides the container.
     */
    private void checkFeedbackPopup() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        LogUtil.e("niu", "key =" + (key == null ? "null" : "***"));
        if (key == null) {
            return;
        }
        RequestParams params = new RequestParams(IP.FEEDBACKEPOPUP);
        params.put("key", key);

        PostFormBuilder builder = OkHttpUtils.post().url(params.getUrl());
        builder.params(params.getParams());
        builder.build().execute(new ResultResCallBack<CallPopBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(CallPopBean response, int id) {

                if (response.getCode() == 0 && response.getData() != null) {
                    if (response.getData().getIsPopup() != 0) {
                        ll_fb_container = (RelativeLayout) findViewById(R.id.ll_fb_container);
                        ll_fb_container.setVisibility(View.VISIBLE);

                        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
                        TextView tv_call_x = (TextView) findViewById(R.id.tv_call_x);
                        TextView tv_tips_x = (TextView) findViewById(R.id.tv_tips_x);
                        TextView tv_tips_content_x = (TextView) findViewById(R.id.tv_tips_content_x);

                        // For example, a contact count of 3 makes the headline read "您有3条联系记录待评价",
                        // and the body prefixes the server's contact string.
                        tv_tips_content_x.setText(response.getData().getContactStr() + "您联系了" + response.getData().getContactCount() + "商家，服务的怎么样？快来评价一下吧！\n\n您的评价可以帮助更多的卡友避免被坑哦");
                        tv_call_x.setText("立刻去评价");
                        tv_tips_x.setText("您有" + response.getData().getContactCount() + "条联系记录待评价");

                        tv_call_x.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Relies on fragments and callListFragment from onStart's delayed
                                // setup. The tab is set directly, so switchPosition and its
                                // residence tracking are bypassed.
                                currentTab = 1;
                                callListFragment.setSe();
                                tabLayout.setCurrentTab(1);
                                fragmentManager.beginTransaction().hide(fragments.get(0)).show(fragments.get(1)).hide(fragments.get(2)).hide(fragments.get(3)).hide(fragments.get(4)).commit();
                                UmengTrackUtils.HomePageGuideEvaluateFrameClick(HomeDriverActivity.this, "立刻去评价");
                                ll_fb_container.setVisibility(View.GONE);
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ll_fb_container.setVisibility(View.GONE);
                                UmengTrackUtils.HomePageGuideEvaluateFrameClick(HomeDriverActivity.this, "关闭");
                            }
                        });
                    }
                }


            }
        });
    }


    /**
     * Called only from btn_n. It always sends jobType "1", and both the result and any failure are
     * ignored.
     */
    private void deleteBookkeepingJob() {
        OkHttpResUtils.post().url(IP.BOOKKEEPING_JOB_DEL).addParams("key", SharedPreferencesUtils.getInstances(getThis()).getString("key")).addParams("jobType", "1").build().execute(new NetworkErrorCallback<ImgUploadModel>() {

            @Override
            public void onFailed(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(ImgUploadModel response, int id) {
                response.getCode();
            }
        });
    }


    /**
     * Uses the same network check, shared dialog and empty-key handling as loadInviteMsg. On code
     * 0 the boolean data is stored under "isVip". The no-access message calls DataError.exitApp,
     * and any other non-empty message is toasted. Runs on every onResume.
     */
    public void loadNscVip() {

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

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.NSC_VIP_TRUE).addParams("key", key).build().execute(new ResultResCallBack<NscVipModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(NscVipModel response, int id) {
                String message = "onResponse: " + response;
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("isVip", response.isData());
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }
        });
    }

    /**
     * The list order fixes the index of each tab: 0 FragmentHomeDriver, 1 CallListFragment, 2
     * TruckFriendRingDriverFragment, 3 ChatListFragment, 4 FragmentManagerTwoDriver. tabIndex 3,
     * the tab 1 call badge and the tab 2 truck-friend badge all depend on it. The call list is
     * created with this activity passed in.
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        fragmentHomeDriver = new FragmentHomeDriver();


        callListFragment = CallListFragment.newInstance(this);

        truckFriendRingFragment = new TruckFriendRingDriverFragment();

        chatListFragment = new ChatListFragment();
        fragmentManagerTwo = new FragmentManagerTwoDriver();

        fragments.add(fragmentHomeDriver);
        fragments.add(callListFragment);
        fragments.add(truckFriendRingFragment);
        fragments.add(chatListFragment);
        fragments.add(fragmentManagerTwo);
    }

    /**
     * True until the first onStart runs its delayed setup; onNewIntent's call and chat branches
     * also clear it.
     */
    private boolean firstStart = true;

    /**
     * Keeps the fragment that onKeyDown consults first on a back key.
     */
    @Override
    public void onSelectedFragment(BaseFragment baseFragment) {
        currentFragment = baseFragment;
    }

    /**
     * Puts the given count on tab 1, the call list, as its badge.
     */
    @Override
    public void onCallCountChanged(int count) {
        tabLayout.showMsg(1, count);
    }


    /**
     * An empty key calls DataError.exitApp. A false data flag shows a dialog whose confirm button
     * opens WebActivity on a fixed page; a true flag shows nothing.
     */
    private void checkFollowOfficialAccount() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.FOLLOWWECHATOFFICIAL).addParams("key", key).build().execute(new ResultResCallBack<NscVipModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(NscVipModel response, int id) {
                // Only the boolean data is read here; the response code is not checked.
                if (!response.isData()) {
                    NiuGZHDialog dialog = new NiuGZHDialog(HomeDriverActivity.this);
                    dialog.setMessage("快来关注公众号，不错过求助消息", "二手车消息、商家私信、卡友私信！");
                    dialog.setYesOnclickListener("去查看", new NiuGZHDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            Intent intent = new Intent(mActivity, WebActivity.class);
                            intent.putExtra("url", "https://www.truckapp.example/bb869d1e89c94a6f89bc30bcfb979253.html?id=1234564854546452112454");
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }


    /**
     * Starts location through a LocationHelper bound to this activity; the helper is kept only in
     * this local variable.
     */
    private void initGuide() {
        LocationHelper locationHelper = new LocationHelper(this);
        locationHelper.startLocation();
    }


    /**
     * Reports daily activity with source "1" plus the IMEI and OAID from UmengTrackUtils; an empty
     * key skips it. Errors are only printed.
     */
    private void uploadDayActive() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        OkHttpResUtils.post().url(IP.DAY_ACTIVE).addParams("key", key).addParams("source", "1").addParams("imei", UmengTrackUtils.getImei(getThis())).addParams("oaid", UmengTrackUtils.getOAID(getThis())).build().execute(new ResultResCallBack<TokenMessageModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(TokenMessageModel response, int id) {

                // token still holds what connectIm read earlier, so a token is saved and RongIM
                // connected only when none had been stored. The no-access message calls
                // DataError.exitApp instead.
                if (TextUtils.isEmpty(token) && response.getCode() == 0 && response.getData() != null && !TextUtils.isEmpty(response.getData().getToken())) {
                    SharedPreferencesUtils.getInstances(mActivity).putString("token", response.getData().getToken());
                    connectIm();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                }


            }
        });
    }


    /**
     * The service is looked up by this literal class name. It has to match MapService's fully
     * qualified name, otherwise the check never finds it running and a start is requested on each
     * onCreate.
     */
    private void startMapService() {
        if (!ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
            startService(new Intent(mActivity, MapService.class));
        }
    }

    /**
     * Runs after a share completes and sends the stored key, type, userId and phone with
     * entranceFlag "1". A non-zero code either calls DataError.exitApp on the no-access message or
     * toasts the server message. Success shows nothing.
     */
    private void shareActivityPromo() {
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
            return;
        }

        OkHttpResUtils.post().url(IP.SHARE_HUODONG).addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type")).addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId")).addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone")).addParams("entranceFlag", "1").build().execute(new ResultResCallBack<ShareModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ShareModel response, int id) {
                if (response.getCode() != 0) {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Offline, it only toasts, and an empty key skips the request. Each entry of type 1 with a URL
     * opens its own CheckDetailDialog, so several entries stack several dialogs. Errors toast by
     * exception type, as in loadInviteMsg, without a loading dialog.
     */
    private void checkAlertList() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        OkHttpResUtils.post().url(IP.ALERT_LIST).addParams("key", key).build().execute(new ResultResCallBack<AlertModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
            }

            @Override
            public void onResponse(AlertModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {

                    for (AlertModel.DataBean bean : response.getData()) {
                        if (bean.getType() == 1 && bean.getUrl() != null) {
                            new CheckDetailDialog(mActivity, new CheckDetailDialog.CheckDetailListener() {
                                @Override
                                public void onDetail() {
                                    Intent intent = new Intent(mActivity, ShareActionWebviewActivity_New.class);
                                    // The page gets the stored userId and nickname as "userId" and
                                    // "name" query parameters, a fixed title and an empty page
                                    // name; closing the dialog does nothing.
                                    intent.putExtra("url", bean.getUrl() + "?userId=" + SharedPreferencesUtils.getInstances(mActivity).getString("userId") + "&name=" + SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
                                    intent.putExtra("title", "合伙人");
                                    intent.putExtra("page_name", "");
                                    startActivity(intent);
                                }

                                @Override
                                public void onClose() {

                                }
                            }).show();
                        }
                    }

                }


            }
        });
    }

    /**
     * Builds a ShareDialog with the flags true and false and a ShareDialogListener holding this
     * activity, the URL and shareType. It stores the dialog in jobPopupDialog and shows it.
     */
    public void showShareDialog(String url, int shareType) {


        jobPopupDialog = new ShareDialog(mActivity, true, false, new ShareDialogListener(this, url, shareType));
        jobPopupDialog.show();
    }
}
