/*
 * Hosts a three-page social feed (help requests, posts, repair posts) in a ViewPager with a
 * sliding tab strip, plus a publish popup, an avatar link and a new-message banner. The pager is
 * built lazily: the first time onHiddenChanged reports the fragment visible, initData fills the
 * fragments list, attaches TabPagerAdapter and refreshes the tab badges. EventBus events drive the
 * message banner and, after a 'flesh' event with code '1', either a throttled
 * notification-permission reminder or an offer to share the post. Sharing goes through
 * ShareDialogListener to a WeChat mini-program share, then saveShare records it on the server and,
 * only when its flag is 1, calls refreshBlog with the returned share id.
 */
package nlwl.com.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.dialog3.ConfirmCancelDialog;
import app.dialog3.ShareDialog;
import app.dialog3.TitleDialog;

import json.PermissionCallback;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.TruckFriendMsgActivity;
import nlwl.com.ui.activity.niuDev.activity.kyjh.PostHelpActivity;
import nlwl.com.ui.activity.truckfriendring.AddTruckFrientRingContentActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.SaveShareResponse;
import nlwl.com.ui.model.bean.NoticeManager;
import nlwl.com.ui.synolin.activity.SynoLinAddStepTwoActivity;
import nlwl.com.ui.synolin.fragment.SynoLinListForTruckFriendRingFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendQiuzhuFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendRecruitmentFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NotifyManagerUtils;
import nlwl.com.ui.utils.ShareUtilsNew;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe  卡友圈
 */

public class TruckFriendRingDriverFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.ivTx)
    public ImageView ivTx;
    @BindView(R.id.tvMsg)
    public TextView tvMsg;
    @BindView(R.id.tvFabuTruckFriendRing)
    public TextView tvFabuTruckFriendRing;
    @BindView(R.id.rlMsg)
    public LinearLayout rlMsg;

    /**
     * Filled only by initData; TabPagerAdapter.getItem indexes it directly, so it must hold one
     * entry per title before the adapter is attached.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab captions; their count is the page count the adapter reports, so it must match the size
     * of fragments (three each).
     */
    public String[] titles = {"  求助  ", "  动态  ", "机修动态"};
    public TabPagerAdapter adapter;
    /**
     * Holds the most recent publish popup; its click handlers read this field rather than a local,
     * so they act on whichever popup showPublishDialog created last.
     */
    public Dialog dialog;
    public View rootView;
    public App app;
    public RequestOptions options;

    //求助
    public TruckFriendQiuzhuFragment qiuzhuFragment;
    //车源
    public SynoLinListForTruckFriendRingFragment normemexFragment;
    //招聘
    public TruckFriendRecruitmentFragment recruitmentFragment;
    //动态
    public TruckFriendDongtaiFragment dongtaiFragment;
    //机修动态
    public TruckFriendRepairPairtsFragment repairFragment;
    /**
     * Index of the selected page, updated in onPageSelected; refreshTabCounts uses it to zero the
     * counter of the tab being viewed.
     */
    public int currentPage = 0;
    /**
     * Guards initData so the pager is built once, on the first time the fragment becomes visible.
     */
    public boolean firstLoad = true;

    /**
     * Handles the 'flesh' event with code '1'. When system notifications are off it may show the
     * reminder dialog, throttled by the stored noticeManager record; when they are on it offers to
     * share the post whose id came with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel.getStr().equals("flesh")) {
            if (eventModel.getCode().equals("1")) {
                boolean isOpenOne = NotifyManagerUtils.isNotifyEnabled(getContext());
                // JSON record of a day and how many times the reminder was dismissed on it,
                // written by the cancel handler in showNotifyDialog.
                String noticeManager = SharedPreferencesUtils.getInstances(mActivity).getString("noticeManager");
                if (!isOpenOne) {
                    if (TextUtils.isEmpty(noticeManager)) {
                        showNotifyDialog();
                    } else {
                        NoticeManager manager = PermissionCallback.fromJson(noticeManager, NoticeManager.class);
                        String date = manager.getDate();
                        String toDay = TimeUtils.getToDay();
                        // Same day: show again only while fewer than three dismissals are stored.
                        // Example: a stored count of 2 shows the dialog; a third cancel stores 3,
                        // and later events that day show nothing. A record from any other day
                        // always shows it.
                        if (date.equals(toDay)) {
                            int number = manager.getNumber();
                            if (number < 3) {
                                showNotifyDialog();
                            }
                        } else {
                            showNotifyDialog();
                        }
                    }
                } else {
                    // Notifications enabled: offer sharing instead. Confirm opens the share dialog
                    // with code 0, so saveShare records the share but does not refresh the post;
                    // the two buttons report tracking value '1' for share and '2' for cancel.
                    TitleDialog dialog = new TitleDialog(mActivity, "求助已发布", "分享出去让更多人帮助到您！", R.mipmap.truck_friend_ring_driver_01cf, "取消", "分享", Gravity.CENTER, false, new TitleDialog.TitleListener() {
                        @Override
                        public void onConfirm() {
                            showShareDialogFor(TruckFriendRingDriverFragment.this, eventModel.getId(), 0);
                            //埋点
                            UmengTrackUtils.BlogPostSharing(mActivity, "1");
                        }

                        @Override
                        public void onCancel() {
                            //埋点
                            UmengTrackUtils.BlogPostSharing(mActivity, "2");
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    /**
     * Updates the new-message banner from 'truckmsg' events: a positive count shows it with the
     * count in its text, zero or less hides it. Other types, such as the 'homenumber' event
     * refreshTabCounts posts, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventTruckModel eventModel) {
        if (eventModel.getType().equals("truckmsg")) {
            int number = eventModel.getNumber();
            if (number > 0) {
                rlMsg.setVisibility(View.VISIBLE);
                tvMsg.setText("您有" + number + "条新消息");
            } else {
                rlMsg.setVisibility(View.GONE);
                tvMsg.setText("您有" + eventModel.getNumber() + "条新消息");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so this must stay in a once-per-instance callback.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_truck_friend_ring_driver, container, false);
        // Binding must come before the listener calls below, since the annotated fields are null
        // until ButterKnife fills them from rootView.
        ButterKnife.bind(this, rootView);

        tvFabuTruckFriendRing.setOnClickListener(this);
        ivTx.setOnClickListener(this);
        rlMsg.setOnClickListener(this);
        app = (App) mActivity.getApplication();

        // Shared Glide options for the avatar: circular crop, with the default user image shown
        // while loading and on failure.
        options = RequestOptions.circleCropTransform().error(R.drawable.default_user_image).placeholder(R.drawable.default_user_image);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start so a changed avatar appears on return; the stored relative path
        // is prefixed with the image host.
        String headImg = SharedPreferencesUtils.getInstances(mActivity).getString("headImg");
        String headhttpImg = IP.IP_IMAGE + headImg;
        Glide.with(mActivity).load(headhttpImg).apply(options).into(ivTx);
    }

    public final void initData() {
        qiuzhuFragment = TruckFriendQiuzhuFragment.newInstance();
        fragments.add(qiuzhuFragment);
        dongtaiFragment = new TruckFriendDongtaiFragment();
        fragments.add(dongtaiFragment);
        repairFragment = new TruckFriendRepairPairtsFragment();
        fragments.add(repairFragment);

        // Each page change stops all playing videos, stores the page for refreshTabCounts, zeroes
        // that tab's counter, sets the publish button's visibility and sends a tracking click for
        // the page.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                GSYVideoManager.releaseAllVideos();
                currentPage = position;
                refreshTabCounts();
                // Position 2 is the last tab, the repair feed, where the publish button is hidden;
                // every other page shows it again.
                if (position == 4 || position == 2) {
                    tvFabuTruckFriendRing.setVisibility(View.GONE);
                } else {
                    tvFabuTruckFriendRing.setVisibility(View.VISIBLE);
                }
                if (position == 1) {
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_TruckList_Click", "click");
                }
                if (position == 2) {
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_RecruitList_Click", "click");
                }
                if (position == 3) {
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Status_Click", "click");
                }
                if (position == 4) {
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_RepairStatus_Click", "click");
                }
                if (position == 0) {
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Help_Click", "click");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 exceeds the three pages, so every page fragment stays attached once created
        // and keeps its state across tab switches.
        vp.setOffscreenPageLimit(5);
        // The child fragment manager scopes the page fragments to this fragment. The adapter is
        // set before the tab strip is linked, because SlidingTabLayout.setViewPager reads the
        // adapter's titles and rejects a pager without one.
        adapter = new TabPagerAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        stl.setViewPager(vp);
        app = (App) mActivity.getApplication();
        // Initial badge refresh; currentPage is still 0 here, so the help tab's counter is the one
        // zeroed.
        refreshTabCounts();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the publish popup, the user's own home page filled from stored
        // profile values, or the message list.
        switch (v.getId()) {
            case R.id.tv_fabu_truck_friend_ring:
                showPublishDialog();
                break;
            case R.id.iv_tx:
                Intent intent = new Intent(mActivity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
                // The level is stored as an int but passed as a string extra.
                intent.putExtra("level", "" + SharedPreferencesUtils.getInstances(mActivity).getInt("lv"));
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                String headImg = SharedPreferencesUtils.getInstances(mActivity).getString("headImg");
                intent.putExtra("headimg", headImg);
                intent.putExtra("formTitle", "个人主页");
                mActivity.startActivity(intent);
                break;
            case R.id.rl_msg:
                Intent msg = new Intent(mActivity, TruckFriendMsgActivity.class);
                mActivity.startActivity(msg);
                break;
        }
    }

    /**
     * Shown and hidden by its host rather than recreated, so pager setup and badge refresh run
     * here instead of in onResume. The hidden state is forwarded to each child page that exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // firstLoad is cleared before initData so the pager is built only once.
        if (!hidden && firstLoad) {
            firstLoad = false;
            initData();
        }
        if (!hidden) {
            refreshTabCounts();
        }
        // Null checks cover pages not created yet, before initData runs, and the fields that
        // initData does not assign.
        if (qiuzhuFragment != null) {
            qiuzhuFragment.setParentHidden(hidden);
        }
        if (normemexFragment != null) {
            normemexFragment.setParentHidden(hidden);
        }
        if (recruitmentFragment != null) {
            recruitmentFragment.setParentHidden(hidden);
        }
        if (dongtaiFragment != null) {
            dongtaiFragment.setParentHidden(hidden);
        }
        if (repairFragment != null) {
            repairFragment.setParentHidden(hidden);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Serves pages from the prebuilt fragments list instead of creating them in getItem, with
     * captions from titles; both are indexed by the same position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];

        }
    }

    /**
     * Builds a new bottom popup on each call with three choices: help post, vehicle listing and
     * repair post. Each choice records tracking, starts its screen and then dismisses the popup if
     * it is still showing.
     */
    public final void showPublishDialog() {
        dialog = null;
        dialog = new Dialog(mActivity, R.style.InputDialog);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_for_truck_friend_ring_driver_pulish_pop, null);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        inflate.findViewById(R.id.rlQiuzhu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点  卡友圈发布求助
                trackShare(TruckFriendRingDriverFragment.this, "求助");
                // Help posts open PostHelpActivity with type 1.
                Intent intent = new Intent(mActivity, PostHelpActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_HelpPost_Click", "click");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        inflate.findViewById(R.id.rlFaBuChe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vehicle listing is started through the activity's own launcher, given this
                // fragment and a tracking key.
                SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "Social_TruckRegister_Click");
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_TruckPost_Click", "click");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        inflate.findViewById(R.id.rlFaBuJIXIU).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackShare(TruckFriendRingDriverFragment.this, "机修动态");
                // Repair posts reuse the generic content editor with type label '动态' and type id
                // '1'.
                Intent intent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                intent.putExtra("tvTruckFriendType", "动态");
                intent.putExtra("tvTruckFriendId", "1");
                startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_StatusPost_Click", "click");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogwindowanim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full-width panel anchored at the bottom and offset by y = -100.
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        Activity activity = mActivity;
        boolean navigationBarShow = VirtualKeyUtils.isNavigationBarShow(activity);
        // Height is 195dp, plus the navigation bar's height when that bar is showing. Example: at
        // 3x density 195dp is 585px; with a 144px bar the window is 729px.
        if (navigationBarShow) {
            lp.height = DensityUtil.dip2px(activity, 195) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            lp.height = DensityUtil.dip2px(activity, 195);
        }
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Zeroes the App-level counter tied to the visible tab (page 0 uses pageSize, 1 role, 2
     * pageNo), posts a 'homenumber' event with 0, then shows all three counters as badges.
     * Example: on page 1 with pageSize 4 and role 2, role becomes 0 and the badges read 4, 0 and
     * the stored pageNo. Needs app and the bound tab strip, so it only works after onCreateView.
     */
    public final void refreshTabCounts() {
        if (currentPage == 0) {
            app.setPageSize(0);
        }
        if (currentPage == 1) {
            app.setRole(0);
        }
        if (currentPage == 2) {
            app.setPageNo(0);
        }
        EventBus.getDefault().post(new EventTruckModel("homenumber", 0));

        stl.showMsg(0, app.getPageSize());
        stl.showMsg(1, app.getRole());
        stl.showMsg(2, app.getPageNo());
    }

    public final void showNotifyDialog() {
        // Read once when the dialog is built; the cancel handler updates this snapshot rather than
        // re-reading storage.
        final String noticeManager = SharedPreferencesUtils.getInstances(mActivity).getString("noticeManager");
        // Confirm opens the app's notification settings. Cancel stores a dismissal: a fresh record
        // with count 1 when none exists, the day differs or the count has reached 3, otherwise the
        // same-day count plus one.
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(mActivity, new ConfirmCancelDialog.ConfirmCancelListener() {
            @Override
            public void onShare() {
                NotifyManagerUtils.openNotificationSettingsForApp(getContext());
            }

            @Override
            public void onCancel() {
                if (TextUtils.isEmpty(noticeManager)) {
                    String toJSString = PermissionCallback.toJson(new NoticeManager(TimeUtils.getToDay(), 1));
                    SharedPreferencesUtils.getInstances(mActivity).putString("noticeManager", toJSString);
                } else {
                    NoticeManager manager = PermissionCallback.fromJson(noticeManager, NoticeManager.class);
                    String toDay = TimeUtils.getToDay();
                    // Example: {today, 1} becomes {today, 2}; a record from an earlier day is
                    // replaced by {today, 1}.
                    if (toDay.equals(manager.getDate()) && manager.getNumber() < 3) {
                        int addOne = manager.getNumber() + 1;
                        manager.setNumber(addOne);
                        SharedPreferencesUtils.getInstances(mActivity).putString("noticeManager", PermissionCallback.toJson(manager));
                    } else {
                        String toJSString = PermissionCallback.toJson(new NoticeManager(TimeUtils.getToDay(), 1));
                        SharedPreferencesUtils.getInstances(mActivity).putString("noticeManager", toJSString);
                    }
                }
            }
        });
        dialog.show();
    }

    public final void shence(String shareCount) {
    }

    /**
     * Static forwarders that take the fragment explicitly; the static ShareDialogListener reaches
     * the instance methods through them.
     */
    public static void trackShare(TruckFriendRingDriverFragment fragment, String shareCount) {
        fragment.shence(shareCount);
    }

    public static void showShareDialogFor(TruckFriendRingDriverFragment fragment, String id, int code) {
        fragment.showShareDialog(id, code);
    }

    public static void saveShareFor(TruckFriendRingDriverFragment fragment, String blogId, String moduleId, String sceneId, String shareType, int redirectFlag) {
        fragment.saveShare(blogId, moduleId, sceneId, shareType, redirectFlag);
    }

    public static void refreshBlogFor(TruckFriendRingDriverFragment fragment, String id, String shareId) {
        fragment.refreshBlog(id, shareId);
    }


    /**
     * Static nested listener that carries the fragment, post id and flag explicitly; only the
     * WeChat chat share does anything, and the moments option has an empty body.
     */
    private static class ShareDialogListener implements ShareDialog.ShareListener {

        private final TruckFriendRingDriverFragment fragment;

        private final String blogId;

        // 为 1 时分享记录保存成功后刷新帖子
        private final int flag;

        ShareDialogListener(TruckFriendRingDriverFragment fragment, String blogId, int flag) {
            this.fragment = fragment;
            this.blogId = blogId;
            this.flag = flag;
        }

        @Override
        public void onWechatShare(Dialog dialog) {
            // The mini-program path carries the post id and a scene string built from the stored
            // phone, the fixed scene code 2101 and today's date with its dashes removed, ending in
            // '@1'.
            String phone = SharedPreferencesUtils.getInstances(fragment.mActivity).getString("phone");
            String minPath = "pages/share/share?id=" + blogId + "&scene=" + phone + "@2101@@@01@" + TimeUtils.getToDay().replace("-", "") + "@1";
            // Each outcome dismisses the share dialog; cancel and error only show a toast, while
            // success records the share with module 21, scene 2101, share number 1 and the flag
            // given at construction, then reports the channel.
            ShareUtilsNew.showDetailsShareNew(fragment.mActivity, false, Wechat.NAME, "",
                    "", "", minPath, 3, "pages/blogPack/blogDetails/index?id=" + blogId, new ShareUtilsNew.ShowResult() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                            ToastUtilsHelper.showLongCenter("取消分享");
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                            saveShareFor(fragment, blogId, "21", "2101", "1", flag);

                            UmengTrackUtils.ShareChannelClick(fragment.mActivity, "2101", "1", System.currentTimeMillis() + "", SharedPreferencesUtils.getInstances(fragment.mActivity).getString("phone")
                                    , "好友/群");
                        }

                        @Override
                        public void onError() {
                            dialog.dismiss();
                            ToastUtilsHelper.showLongCenter("分享失败");
                        }
                    }, "");
        }

        @Override
        public void onWechatFriendsShare(Dialog dialog) {
        }


    }

    /**
     * code becomes the listener's flag; only 1 leads to a post refresh after the share is saved.
     */
    public final void showShareDialog(String id, int code) {
        ShareDialog shareDialog = new ShareDialog(mActivity, true, false, new TruckFriendRingDriverFragment.ShareDialogListener(this, id, code));
        shareDialog.show();
    }

    /**
     * Posts the share record with the session key. Parameters map by position, not by name: name
     * goes out as module, module as sceneId, shareType as shareNo. Example from the WeChat path:
     * saveShare(id, '21', '2101', '1', flag) sends module 21 and sceneId 2101.
     */
    public final void saveShare(String id, String name, String module, String shareType, int code) {
        OkHttpResUtils.post().url(IP.saveShare)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("module", name)
                .addParams("sceneId", module)
                .addParams("shareNo", shareType)
                .build().execute(new ResultResCallBack<SaveShareResponse>() {
            @Override
            public void onResponse(SaveShareResponse response, int requestId) {
                // A refresh follows only when the server reports code 0, returns data and code is
                // 1; the saved record's _id becomes the shareId. Any other result does nothing.
                if (response.getCode() == 0) {
                    if (response.getData() != null && code == 1) {
                        refreshBlogFor(TruckFriendRingDriverFragment.this, id, response.getData().get_id());
                    }
                }
            }
        });
    }

    /**
     * Sends the post id and the saved share id with the session key; the response is not read.
     */
    public final void refreshBlog(String id, String shareId) {
        OkHttpResUtils.post().url(IP.blogRefresh)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("id", id)
                .addParams("shareId", shareId)
                .build().execute(new ResultResCallBack<SaveShareResponse>() {
            @Override
            public void onResponse(SaveShareResponse response, int requestId) {

            }
        });
    }
}
