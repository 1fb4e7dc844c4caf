/*
 * Hosts a three-tab pager of driver-help, driver-status and repair-status feeds, with an avatar, a
 * message entry and a publish button above it. onCreateView binds the views, then initData builds
 * the child fragments, links the ViewPager to the SlidingTabLayout and adds a page listener. On
 * each page change that listener stops videos, records the tab, refreshes the badge counts and
 * sends a tracking event. The badge numbers live on the shared App object: refreshTabTitles zeroes
 * the number for the visible tab and redraws all three. The publish button opens a bottom sheet of
 * posting choices. An EventModel announcing a new help post leads to a share request, and the
 * reply picks either a plain share sheet or an activity prompt.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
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

public class TruckFriendRingQiuShenFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ivTx)
    public ImageView ivTx;
    @BindView(R.id.tvMsg)
    public TextView tvMsg;
    @BindView(R.id.rlMsg)
    public LinearLayout rlMsg;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tvFabuTruckFriendRing)
    public TextView tvFabuTruckFriendRing;

    /**
     * Pages in tab order. TabPagerAdapter indexes this list by position, so it must hold one entry
     * per title and be filled in initData before setAdapter runs.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public SynoLinListForTruckFriendRingFragment synoLinFragment;
    public TruckFriendRecruitmentFragment recruitmentFragment;
    public TruckFriendQiuzhuFragment qiuzhuFragment;
    public TruckFriendDongtaiFragment dongtaiFragment;
    public TruckFriendRepairPairtsFragment repairPartsFragment;
    /**
     * Tab labels. Their count, three, is what getCount reports, so page positions run from 0 to 2.
     */
    public String[] titles = {"司机求助", "司机动态", "机修动态"};
    public TabPagerAdapter pagerAdapter;
    public App app;
    /**
     * Index of the selected page. onPageSelected updates it, and refreshTabTitles reads it to
     * choose which counter to clear.
     */
    public int currentTab = 0;
    public android.view.View rootView;

    // 清零当前标签的计数并刷新各标签角标
    public final void refreshTabTitles() {
        // Each tab has its own counter on App: tab 0 uses the getPageSize/setPageSize pair, tab 1
        // getRole/setRole and tab 2 getPageNo/setPageNo. Only the visible tab's counter is reset.
        if (currentTab == 0) {
            app.setPageSize(0);
        }
        if (currentTab == 1) {
            app.setRole(0);
        }
        if (currentTab == 2) {
            app.setPageNo(0);
        }

        // Posted on every refresh, even when the cleared counter was already zero.
        EventBus.getDefault().post(new EventTruckModel("homenumber", 0));
        // Badges are redrawn from App after the reset, so the current tab shows 0 and the other
        // tabs keep their pending counts. For example, with counters 3, 5 and 2 and tab 1
        // selected, the badges become 3, 0 and 2.
        stl.showMsg(0, app.getPageSize());
        stl.showMsg(1, app.getRole());
        stl.showMsg(2, app.getPageNo());
    }

    public RequestOptions requestOptions;
    public Dialog dialog;

    /**
     * Must run after ButterKnife binding and after app is assigned, because it uses vp and stl
     * and, through refreshTabTitles, app.
     */
    public final void initData() {
        // Fragments are added in the same order as titles: help, status, repair status.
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
                // Stored before refreshTabTitles so that the newly selected tab's counter is the
                // one cleared.
                currentTab = position;
                refreshTabTitles();
                // The publish button is hidden only on the repair-status tab, position 2.
                if (position == 2) {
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


        // A limit of 5 is more than the three pages, so every page stays attached while swiping
        // and none is rebuilt.
        vp.setOffscreenPageLimit(5);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
        // The tab strip takes its labels from the adapter's getPageTitle, so the adapter must be
        // set on vp before this call.
        stl.setViewPager(vp);
        stl.showMsg(0, 0);

        // Clears the counter for tab 0, the default currentTab, and draws all three badges.
        refreshTabTitles();
    }

    /**
     * Serves the pre-built fragments from fragments and the labels from titles. getItem never
     * creates a new instance.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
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

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // One listener serves the publish button, the avatar and the message entry, dispatched by
        // view id.
        switch (view.getId()) {
            case R.id.tvFabuTruckFriendRing:
                showPublishDialog();

                break;


            case R.id.ivTx:
                // 个人主页
                Intent intent = new Intent(mActivity, TruckFriendMyIndexActivity.class);
                // Profile extras come from SharedPreferences. "lv" is read as an int and turned
                // into a string for the level extra.
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
                intent.putExtra("level", SharedPreferencesUtils.getInstances(mActivity).getInt("lv") + "");
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(mActivity).getString("headImg"));
                intent.putExtra("formTitle", "个人主页");
                mActivity.startActivity(intent);
                break;
            case R.id.rlMsg:
                // 消息
                mActivity.startActivity(new Intent(mActivity, TruckFriendMsgActivity.class));
                break;
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_truck_friend_tabs, container, false);

        // Binding must come before the listener and initData calls below, which use the bound
        // views.
        ButterKnife.bind(this, rootView);

        tvFabuTruckFriendRing.setOnClickListener(this);

        // Assigned before initData, because refreshTabTitles reads and writes counters on app.
        app = (App) mActivity.getApplication();
        ivTx.setOnClickListener(this);
        rlMsg.setOnClickListener(this);

        // Circle-cropped avatar with bg_head shown while loading and on failure. onStart, which
        // runs after this method, uses it.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.bg_head).error(R.drawable.bg_head);

        initData();

        return rootView;
    }

    /**
     * Delivered on the main thread so the alert can be shown. Only str "flesh" together with code
     * "1" triggers the prompt, and getStr and getCode must be non-null for the equals calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        if (model.getStr().equals("flesh") && model.getCode().equals("1")) {
            DialogHintUtils.showAlert(mActivity, "求助已发布", "分享一下让更多人看到您的求助吧", "分享", "取消", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    // Sends scene type "501" and the post id from the event to the share endpoint.
                    // The Umeng value "1" records that sharing was accepted and "2" below records
                    // that it was declined.
                    requestShareDetail("501", model.getId());
                    UmengTrackUtils.BlogPostSharing(mActivity, "1");

                }

                @Override
                public void No() {
                    UmengTrackUtils.BlogPostSharing(mActivity, "2");

                }
            });

        }
    }

    /**
     * Without a stored login key the method returns before any request, so no dialog appears.
     */
    public final void requestShareDetail(String sceneType, String id) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        OkHttpResUtils
                .post()
                .url(IP.SHARE_DETAIL)
                .addParams("key", key)
                .addParams("appSource", "1")
                .addParams("sceneType", sceneType)
                .addParams("id", id)
                .build()
                .execute(new ResultResCallBack<ShareActivityReponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged, and the user sees nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(final ShareActivityReponse commonFindCarListReponse, int id) {
                        // Processing continues only for code 0 with non-null data. Any other reply
                        // is ignored without feedback.
                        if (commonFindCarListReponse.getCode() == 0) {
                            if (commonFindCarListReponse.getData() != null) {
                                if (commonFindCarListReponse.getData().getIsActivity() == 0) {// 普通分享
                                    showShareDialog(commonFindCarListReponse);
                                } else {
                                    // Activity shares need a goPage. If it is empty, a toast says
                                    // the activity page is not open yet.
                                    if (!TextUtils.isEmpty(commonFindCarListReponse.getData().getGoPage())) {
                                        DialogHintUtils.showAlertAction(mActivity, commonFindCarListReponse.getData().getAppExplainContent(), "我要参与", new ConfirmDialogListener() {
                                            @Override
                                            public void Yes() {
                                                // The web page path appends the login key and the
                                                // data's _id as query parameters: goPage P, key K
                                                // and _id D give "P?key=K&id=D".
                                                startActivity(new Intent(mActivity, ShareActionWebviewActivity.class)
                                                        .putExtra("sharedata", commonFindCarListReponse.getData())
                                                        .putExtra("path", commonFindCarListReponse.getData().getGoPage() + "?key=" + key + "&id=" + commonFindCarListReponse.getData().get_id()));
                                            }

                                            @Override
                                            public void No() {

                                            }
                                        });
                                    } else {
                                        ToastUtilsHelper.showLongCenter("活动页暂时未开放,请稍后再试！");
                                    }
                                }

                            }
                        }
                    }
                });
    }

    public final void showPublishDialog() {
        // A new Dialog replaces the field on each call. The click handlers below read the field,
        // so they act on whichever dialog was built last.
        dialog = null;
        dialog = new Dialog(mActivity, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.contract_dialog_tohelp_sendstatus_releaserecruit, null);
        // Cancel only closes the sheet, and only if it is still showing.
        root.findViewById(io.rong.imkit.R.id.btn_cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Each option starts its screen, logs a click point and then dismisses the sheet if it is
        // still showing.
        root.findViewById(R.id.tvHepe).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                shence("求助");
                Intent intent = new Intent(mActivity, PostHelpActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_HelpPost_Click", "click");

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        root.findViewById(R.id.tvTrucke).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Passes this fragment, via getThis, and a tracking tag to the launcher.
                SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "Social_TruckRegister_Click");
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_TruckPost_Click", "click");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        root.findViewById(R.id.tvRecruit).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                shence("机修动态");

                // This option opens the content editor with type "动态" and id "1".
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

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置弹出位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width spans the full display width in pixels. The x and y offsets are set explicitly and
        // are not inherited.
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // The base height is 195 dp converted to pixels by DensityUtil. When a navigation bar is
        // showing, its height is added so that the options are not covered.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            // 显示虚拟导航栏时加上导航栏高度
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        // Written back to the window before show, so the sheet opens at this size and position.
        window.setAttributes(lp);
        dialog.show();
    }

    public final void shence(String s) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view resets the current tab's counter and redraws the badges, the same
        // as a page change.
        if (!hidden) {
            refreshTabTitles();
        }
        // Each child is told the parent's visibility. The null checks skip any child this fragment
        // never created.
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
        // Reloads the avatar on every start, so a changed headImg preference appears after
        // returning. The URL is IP.IP_IMAGE followed by the stored path.
        Glide.with(mActivity).load(IP.IP_IMAGE + SharedPreferencesUtils.getInstances(mActivity).getString("headImg")).apply(requestOptions)
                .into(ivTx);
    }

    public final void showShareDialog(ShareActivityReponse data) {
        // The share sheet is driven by scene code "2101" and the returned share data. Completion
        // does nothing, while cancel and error each show a toast.
        NewShareUtilsDialog newShareUtilsDialog = new NewShareUtilsDialog("2101", data.getData(), mActivity, new NewShareUtilsDialog.OnShareDialogResultListener() {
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
        newShareUtilsDialog.show();
    }

}
