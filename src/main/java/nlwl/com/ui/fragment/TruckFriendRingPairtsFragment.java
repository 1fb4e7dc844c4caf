/*
 * Hosts a three-tab pager of truck-friend feeds with a tab strip, a publish button, an avatar and
 * a message entry. onCreateView inflates and binds the views, then sets up the App reference and
 * the image options. The pages themselves are built by initData only the first time
 * onHiddenChanged reports the fragment shown. A page change stores selectedIndex, and
 * updateTabCounts then zeroes that tab's App counter and redraws all three badges from App. The
 * publish button, visible only on the third tab, opens a bottom dialog whose buttons start
 * AddTruckFrientRingContentActivity with a type and an id.
 */
package nlwl.com.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import nlwl.com.ui.activity.truckfriendring.AddTruckFrientRingContentActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.synolin.fragment.SynoLinListForTruckFriendRingFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendQiuzhuFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendRecruitmentFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import org.greenrobot.eventbus.EventBus;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class TruckFriendRingPairtsFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Order must match the order in which initData adds pages to fragments: the adapter counts by
     * this array but fetches pages from that list by the same index.
     */
    public String[] mTitles = {"司机求助", "司机动态", "机修动态"};


    /**
     * Filled only by initData, which needInit limits to one run per instance.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public TruckFriendRecruitmentFragment recruitmentFragment;
    public TruckFriendDongtaiFragment dongtaiFragment;
    public TruckFriendQiuzhuFragment qiuzhuFragment;
    public TruckFriendRepairPairtsFragment repairFragment;
    public View rootView;
    public TruckFriendPagerAdapter adapter;
    /**
     * Replaced on every showMyDialog call; the dialog's button listeners read this field, so they
     * act on the most recently built dialog.
     */
    public Dialog dialog;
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


    /**
     * Needs the views bound in onCreateView and app already set: it touches tvFabuTruckFriendRing,
     * vp and stl, and ends with updateTabCounts, which reads app.
     */
    public final void initData() {
        qiuzhuFragment = TruckFriendQiuzhuFragment.newInstance();
        fragments.add(qiuzhuFragment);
        dongtaiFragment = new TruckFriendDongtaiFragment();
        fragments.add(dongtaiFragment);
        repairFragment = new TruckFriendRepairPairtsFragment();
        fragments.add(repairFragment);

        // Starts hidden because the pager opens on page 0, and the listener below reveals it only
        // on page 2.
        tvFabuTruckFriendRing.setVisibility(View.GONE);//(默认不显示)

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video still playing on the page being left.
                GSYVideoManager.releaseAllVideos();
                // Must be set before updateTabCounts, which zeroes the counter of the tab held
                // here; for example, moving to page 1 resets app's role to 0, so badge 1 then
                // shows 0.
                selectedIndex = position;
                updateTabCounts();
                if (position == 2) {
                    tvFabuTruckFriendRing.setVisibility(View.VISIBLE);
                } else {
                    tvFabuTruckFriendRing.setVisibility(View.GONE);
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
        });
        // With only three pages, a limit of 5 keeps every page alive once created, so swiping
        // never destroys and rebuilds a feed.
        vp.setOffscreenPageLimit(5);
        adapter = new TruckFriendPagerAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        // The tab strip takes its titles from the pager's adapter, so the adapter has to be set
        // first, as it is just above.
        stl.setViewPager(vp);
        stl.showMsg(0, 0);//第0位消息数置为0
        updateTabCounts();
    }

    @Override
    public void onClick(View v) {
        // Only the three views given this listener in onCreateView reach here; any other id
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.tv_fabu_truck_friend_ring:
                //发布司机圈信息
                showMyDialog();
                break;
            case R.id.iv_tx:
                // Opens the personal page with profile values read from shared preferences; the
                // int level becomes a string by appending an empty string.
                Intent intent = new Intent(mActivity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(mActivity).
                        getString("nickname"));
                intent.putExtra("level", SharedPreferencesUtils.getInstances(mActivity).getInt("lv") + "");
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(mActivity).getString("headImg"));
                intent.putExtra("formTitle", "个人主页");
                mActivity.startActivity(intent);
                break;
            //司机消息按钮
            case R.id.rl_msg:
                mActivity.startActivity(new Intent(mActivity, TruckFriendMsgActivity.class));

                break;
        }
    }

    /**
     * getCount uses mTitles.length while getItem indexes fragments, so if fragments holds fewer
     * entries, getItem throws IndexOutOfBoundsException.
     */
    public class TruckFriendPagerAdapter extends FragmentPagerAdapter {

        public TruckFriendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // Inflated without attaching, because the fragment framework adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_truck_friend_ring_driver, container, false);
        // Binding fills stl, vp and the other view fields; the listener setup below relies on them
        // being non-null.
        ButterKnife.bind(this, rootView);
        tvFabuTruckFriendRing.setOnClickListener(this);
        ivTx.setOnClickListener(this);
        rlMsg.setOnClickListener(this);
        app = (App) mActivity.getApplication();
        // Used by onStart's avatar load: the image is cropped to a circle, and default_banner
        // shows while loading and on failure.
        requestOptions = RequestOptions.circleCropTransform()
                .error(R.drawable.default_banner)
                .placeholder(R.drawable.default_banner);
        return rootView;
    }

    /**
     * Stays true until the first show, so initData builds the pages only once.
     */
    public boolean needInit = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pages are built on the first show rather than in onCreateView, so nothing is created
        // while the fragment stays hidden.
        if (!hidden && needInit) {
            needInit = false;
            initData();
        }
        // Every show refreshes the badges; on the first show this runs right after initData has
        // already refreshed them.
        if (!hidden) {
            updateTabCounts();
        }
        // 传递隐藏状态给子fragment
        if (qiuzhuFragment != null) {
            // A child is told only if its field is set; fields still null are skipped.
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
        if (repairFragment != null) {
            repairFragment.setParentHidden(hidden);
        }
    }

    @Override
    public void onStart() {
        // The avatar is reloaded on every start, so a changed headImg preference shows up when the
        // fragment returns. Its URL is IP.IP_IMAGE followed by the stored path, drawn with the
        // requestOptions built in onCreateView.
        super.onStart();

        //用户头像
        Glide.with(mActivity)
                .load(IP.IP_IMAGE + SharedPreferencesUtils.getInstances(mActivity).getString("headImg"))
                .apply(requestOptions)
                .into(ivTx);
    }

    /**
     * 发布司机圈内容
     */
    public final void showMyDialog() {
        // A fresh dialog is built on each call rather than reused.
        dialog = null;
        dialog = new Dialog(mActivity, R.style.BottomDialog);
        LinearLayout dialogContent = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_truck_friend_add, null);
        dialogContent.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialogContent.findViewById(R.id.btn_gouti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shence("机修动态");
                // The two post buttons differ only in the type text and id extras they hand to
                // AddTruckFrientRingContentActivity. Each closes the dialog after starting the
                // screen.
                Intent intent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                intent.putExtra("tvTruckFriendType", "机修动态");
                intent.putExtra("tvTruckFriendId", "4");
                startActivity(intent);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialogContent.findViewById(R.id.btn_update_dt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                intent.putExtra("tvTruckFriendType", "动态");
                intent.putExtra("tvTruckFriendId", "1");
                startActivity(intent);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });


        dialog.setContentView(dialogContent);
        // Tapping outside closes the dialog, in addition to the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is anchored to the bottom by the gravity above and stretched to the full
        // screen width. y is an offset from that bottom edge.
        lp.x = 0;
        lp.y = -100;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;

        // Height is 195 dp converted to pixels, plus the navigation bar height when a bar is
        // showing; for example, with a 48-pixel bar the window is 48 pixels taller than without
        // one.
        boolean isNavigationBar = VirtualKeyUtils.isNavigationBarShow(mActivity);
        if (isNavigationBar) {

            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        }
        else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }

        // The changed attributes take effect only once written back here, before show.
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public final void shence(String page) {
    }

    /**
     * Starts at 0 to match the page the pager opens on.
     */
    public int selectedIndex = 0;
    public App app;
    public RequestOptions requestOptions;
    public SynoLinListForTruckFriendRingFragment synoLinFragment;

    /**
     * Zeroes the App counter that belongs to the selected tab: page size for 0, role for 1, page
     * number for 2. It then redraws each counter as that tab's badge; for example, with
     * selectedIndex 2 and App holding 3, 5 and 7, the badges become 3, 5 and 0.
     */
    public final void updateTabCounts() {
        if (selectedIndex == 0) {
            app.setPageSize(0);
        }

        if (selectedIndex == 1) {
            app.setRole(0);
        }
        if (selectedIndex == 2) {
            app.setPageNo(0);
        }
        // This event is posted on every call, whichever tab is selected.
        EventBus.getDefault().post(new EventTruckModel("homenumber", 0));
        stl.showMsg(0, app.getPageSize());
        stl.showMsg(1, app.getRole());
        stl.showMsg(2, app.getPageNo());
    }


}
