/*
 * Hosts the truck-friend circle screen: a sliding tab strip over a three-page pager (help,
 * dynamics, repair), plus avatar, message and publish buttons. The pages are built lazily. The
 * first time the fragment is shown, onHiddenChanged runs initData once, guarded by needsInit.
 * Every later show refreshes the tab badge counts and passes the hidden state down to the child
 * fragments. Badge counts live in three counters on the shared App object. A main-thread
 * EventModel of "flesh"/"1" offers to share a new help post. That request goes to the share-detail
 * endpoint, which opens either a share dialog or an activity page.
 */
package nlwl.com.ui.fragment;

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

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.TruckFriendMsgActivity;
import nlwl.com.ui.activity.niuDev.activity.ShareActionWebviewActivity;
import nlwl.com.ui.activity.niuDev.activity.kyjh.PostHelpActivity;
import nlwl.com.ui.activity.truckfriendring.AddTruckFrientRingContentActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.synolin.activity.SynoLinAddStepTwoActivity;
import nlwl.com.ui.synolin.fragment.SynoLinListForTruckFriendRingFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendQiuzhuFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendRecruitmentFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import listener.ConfirmDialogListener;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类功能:车友圈(加油站)
 */
public class TruckFriendRingRefuelFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tv_fabu_truck_friend_ring)
    public TextView tvFabuTruckFriendRing;
    @BindView(R.id.iv_tx)
    public ImageView ivTx;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.rl_msg)
    public LinearLayout rlMsg;
    public View rootView;
    /**
     * Filled by initData in tab order (help, dynamics, repair). The adapter indexes it by pager
     * position, so its order and size must match titles.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The title count is the adapter's page count, so fragments must hold at least this many
     * entries before the adapter is used.
     */
    public String[] titles = {"  求助  ","  动态  ","机修动态"};
    /**
     * The child fragments are kept so that onHiddenChanged can forward the parent's hidden state.
     * Each is null-checked there because it may not have been created yet.
     */
    public TruckFriendQiuzhuFragment qiuzhuFragment;
    public TruckFriendRecruitmentFragment recruitmentFragment;

    public TruckFriendDongtaiFragment dongtaiFragment;
    public SynoLinListForTruckFriendRingFragment synoLinFragment;
    public TruckFriendRepairPairtsFragment repairPartsFragment;
    public RequestOptions glideOptions;
    public Dialog dialog;
    /**
     * Index of the selected tab, updated in onPageSelected. It decides which App counter
     * refreshTabCounts clears.
     */
    public int currentPage = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_truck_friend_ring_refuel, container, false);
        // Binding must come before the listener calls below, because the view fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        tvFabuTruckFriendRing.setOnClickListener(this);
        ivTx.setOnClickListener(this);
        rlMsg.setOnClickListener(this);

        // refreshTabCounts reads and writes its badge counters on this App instance.
        app = (App) mActivity.getApplication();
        // The avatar is cropped to a circle, and moren2 is shown both while loading and when
        // loading fails.
        glideOptions = RequestOptions.circleCropTransform()
                .error(R.drawable.moren2)
                .placeholder(R.drawable.moren2);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // needsInit is cleared before initData so that later shows never add a second set of pages
        // to fragments.
        if (!hidden && needsInit) {
            needsInit = false;
            initData();
        }
        // Each time the fragment becomes visible, the badges are refreshed so unread counts stay
        // current.
        if (!hidden) {
            refreshTabCounts();
        }
        if (qiuzhuFragment != null) {
            qiuzhuFragment.setParentHidden(hidden);
        }
        if (synoLinFragment != null) {
            synoLinFragment.setParentHidden(hidden);
        }
        if (recruitmentFragment != null) {
            recruitmentFragment.setParentHidden(hidden);
        }
        if (dongtaiFragment != null) {
            dongtaiFragment.setParentHidden(hidden);
        }
        if (repairPartsFragment != null) {
            repairPartsFragment.setParentHidden(hidden);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The avatar is reloaded on every start so a changed headImg shows up. The URL is the
        // IP_IMAGE prefix followed by the stored path.
        Glide.with(mActivity)
                .load(IP.IP_IMAGE + SharedPreferencesUtils.getInstances(mActivity).getString("headImg"))
                .apply(glideOptions)
                .into(ivTx);
    }

    /**
     * 为Tab设置数字角标
     */
    public final void refreshTabCounts() {
        // Clears only the counter of the tab being viewed: page 0 uses pageSize, page 1 uses role,
        // page 2 uses pageNo. For example, with currentPage 1 and role 5, role becomes 0 and tab 1
        // shows 0, while tabs 0 and 2 keep their counts.
        if (currentPage == 0) {
            app.setPageSize(0);
        }
        if (currentPage == 1) {
            app.setRole(0);
        }
        if (currentPage == 2) {
            app.setPageNo(0);
        }
        // Broadcasts a "homenumber" EventTruckModel carrying 0 before the tab badges are redrawn.
        EventBus.getDefault().post(new EventTruckModel("homenumber", 0));
        // stl must already be attached to vp by initData, because showMsg addresses tabs by index.
        stl.showMsg(0, app.getPageSize());
        stl.showMsg(1, app.getRole());
        stl.showMsg(2, app.getPageNo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        // Only a "flesh" event with code "1" triggers the prompt. Choosing share loads scene "501"
        // for the event's id. Both choices are tracked, "1" for share and "2" for cancel.
        if (event.getStr().equals("flesh") && event.getCode().equals("1")) {
            DialogHintUtils.showAlert(mActivity, "求助已发布", "分享一下让更多人看到您的求助吧", "分享", "取消", new ConfirmDialogListener() {
                @Override
                public void No() {
                    UmengTrackUtils.BlogPostSharing(mActivity, "2");
                }

                @Override
                public void Yes() {
                    loadShareActivity("501", event.getId());
                    UmengTrackUtils.BlogPostSharing(mActivity, "1");
                }
            });
        }
    }

    /**
     * Creates the pages in the same order as titles, then wires the pager, adapter and tab strip,
     * and finally paints the badges.
     */
    public final void initData() {
        qiuzhuFragment = TruckFriendQiuzhuFragment.newInstance();
        fragments.add(qiuzhuFragment);
        dongtaiFragment = new TruckFriendDongtaiFragment();
        fragments.add(dongtaiFragment);
        repairPartsFragment = new TruckFriendRepairPairtsFragment();
        fragments.add(repairPartsFragment);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Stops any video still playing on the page being left.
                GSYVideoManager.releaseAllVideos();
                currentPage = position;
                refreshTabCounts();
                // The publish button is hidden while page index 2 is selected and shown on the
                // other pages.
                if (position == 2 || position == 4) {
                    tvFabuTruckFriendRing.setVisibility(View.GONE);
                } else {
                    tvFabuTruckFriendRing.setVisibility(View.VISIBLE);
                }
                // Each tab selection sends a click tracking point with its own event name.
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
        // The limit exceeds the page count, so all three pages stay alive once they are created.
        vp.setOffscreenPageLimit(5);
        pagerAdapter = new RefuelPagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
        // The tab strip takes its tabs and titles from the pager's adapter, so it must be attached
        // after setAdapter.
        stl.setViewPager(vp);
        // Tab 0 starts with an empty badge; refreshTabCounts then sets the real values.
        stl.showMsg(0, 0);

        //判断有么有未读消息,有刷新,防止数据更新不及时
        refreshTabCounts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tx://我的hone
                // Opens the user's own profile page, filled from stored preferences. The integer
                // "lv" is passed as a string.
                Intent intent = new Intent(mActivity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
                intent.putExtra("level", SharedPreferencesUtils.getInstances(mActivity).getInt("lv") + "");
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(mActivity).getString("headImg"));
                intent.putExtra("formTitle", "个人主页");
                mActivity.startActivity(intent);
                break;
            case R.id.tv_fabu_truck_friend_ring://发布
                showPublishDialog();
                break;
            case R.id.rl_msg:
                mActivity.startActivity(new Intent(mActivity, TruckFriendMsgActivity.class));
                break;
        }
    }


    /**
     * Needs the stored login key. If the key is empty or missing, the method returns without
     * sending a request.
     */
    public final void loadShareActivity(String sceneType, String id) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHARE_DETAIL)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("sceneType", sceneType)
                .addParams("id", id)
                .build()
                .execute(new ResultResCallBack<ShareActivityReponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged and the user sees nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ShareActivityReponse response, int id) {
                        // Nothing happens unless the response code is 0 and data is present. An
                        // isActivity of 0 opens the share dialog. Any other value turns the prompt
                        // into an activity invitation.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (response.getData().getIsActivity() == 0) {
                                showShareDialog(response);
                            } else {
                                //是活动，不显示分享，点击跳转详情
                                if (!TextUtils.isEmpty(response.getData().getGoPage())) {
                                    DialogHintUtils.showAlertAction(mActivity, response.getData().getAppExplainContent(), "我要参与", new ConfirmDialogListener() {
                                        @Override
                                        public void Yes() {
                                            // The page path is goPage plus "?key=<key>&id=<_id>".
                                            // For example, with goPage P, key K and id 7 it
                                            // becomes "P?key=K&id=7".
                                            startActivity(new Intent(mActivity, ShareActionWebviewActivity.class).putExtra("sharedata", response.getData()).
                                                    putExtra("path", response.getData().getGoPage() + "?key=" + key + "&id=" + response.getData().get_id()));

                                        }

                                        @Override
                                        public void No() {

                                        }
                                    });
                                } else {
                                    // Shown when the response marks an activity but gives no page
                                    // to open.
                                    ToastUtilsHelper.showLongCenter("活动页暂时未开放,请稍后再试！");

                                }
                            }
                        }
                    }
                });
    }


    public final void showPublishDialog() {
        // A new dialog replaces the field on each call. The listeners read the field, so they act
        // on whichever dialog is current.
        dialog = null;
        dialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_driver_lakes, null);
        //取消
        linearLayout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        //求助
        linearLayout.findViewById(R.id.view_2fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shence("求助");
                Intent phostIntent = new Intent(mActivity, PostHelpActivity.class);
                // Type 1 is what this screen passes to PostHelpActivity for a help post.
                phostIntent.putExtra("type", 1);
                startActivity(phostIntent);
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_HelpPost_Click", "click");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        //车源
        linearLayout.findViewById(R.id.view_2f4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action starts its screen first, then sends tracking, then dismisses the
                // dialog if it is still showing.
                SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "Social_TruckRegister_Click");
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_TruckPost_Click", "click");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        //机修动态
        linearLayout.findViewById(R.id.view_2f3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shence("机修动态");
                Intent qiuzhuIntent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                // The repair action reuses the post-content screen, with type "动态" and id "1".
                qiuzhuIntent.putExtra("tvTruckFriendType", "动态");
                qiuzhuIntent.putExtra("tvTruckFriendId", "1");
                startActivity(qiuzhuIntent);

                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_StatusPost_Click", "click");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(true);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the full screen width, sits 100px above the default bottom position,
        // and is 195dp tall. The navigation bar height is added when the bar is showing so the
        // buttons stay visible. For example, if 195dp gives 390px and the bar is 96px, the height
        // is 486px.
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press.
        return false;
    }

    public final void showShareDialog(ShareActivityReponse response) {
        // "2101" and the response data are passed to the share dialog. Completing a share does
        // nothing, while cancelling or failing shows a toast.
        NewShareUtilsDialog dialogUtils = new NewShareUtilsDialog("2101", response.getData(), mActivity, new NewShareUtilsDialog.OnShareDialogResultListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                ToastUtilsHelper.showLongCenter("取消分享");
            }

            @Override
            public void onError() {
                ToastUtilsHelper.showLongCenter("分享失败");
            }
        });
        dialogUtils.show();
    }

    public final void shence(String name) {
    }

    /**
     * Stays true until the first show builds the pages.
     */
    public boolean needsInit = true;
    public RefuelPagerAdapter pagerAdapter;
    public App app;

    /**
     * Serves pages from fragments and titles. A position outside fragments would throw, so the two
     * must stay the same length.
     */
    public class RefuelPagerAdapter extends FragmentPagerAdapter {
        public RefuelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
