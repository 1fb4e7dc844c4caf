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

import androidx.annotation.NonNull;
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

import nlwl.com.ui.App;
import nlwl.com.ui.R;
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

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;

public class TruckFriendRingRepairFragment extends BaseFragment implements View.OnClickListener {


    public View rootView;

    public RequestOptions requestOptions;

    public App app;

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

    public TruckFriendRecruitmentFragment recruitmentFragment;
    public TruckFriendQiuzhuFragment qiuzhuFragment;
    public TruckFriendDongtaiFragment dongtaiFragment;

    public SynoLinListForTruckFriendRingFragment synoLinFragment;
    public TruckFriendRepairPairtsFragment repairPartsFragment;

    /**
     * Filled only by initData. Index 0 is qiuzhu, 1 is dongtai and 2 is repairParts.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    /**
     * Must match fragments in length and order. getCount reads titles.length, while getItem
     * indexes fragments, so an extra title would fail in getItem.
     */
    public String[] titles = {"司机求助", "司机动态", "机修动态"};
    public int currentPosition = 0;



    public Dialog dialog;

    /**
     * Guards initData so it runs once, on the first time the fragment is shown. initData appends
     * to the fragments list, so a second run would add duplicate pages.
     */
    public boolean needsInit = true;


    public final void initData() {

        qiuzhuFragment = TruckFriendQiuzhuFragment.newInstance();
        fragments.add(qiuzhuFragment);

        dongtaiFragment = new TruckFriendDongtaiFragment();
        fragments.add(dongtaiFragment);

        repairPartsFragment = new TruckFriendRepairPairtsFragment();

        fragments.add(repairPartsFragment);

        tvFabuTruckFriendRing.setVisibility(View.GONE);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                GSYVideoManager.releaseAllVideos();
                currentPosition = position;

                // Runs after currentPosition is updated, so the newly selected tab is the one
                // whose count is cleared.
                updateTabBadges();
                // The publish button shows only on the third tab (index 2). That is why initData
                // starts with it hidden.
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

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 5 is above the three pages, so every page stays attached while the user
        // swipes between tabs.
        vp.setOffscreenPageLimit(5);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
        stl.setViewPager(vp);
        // Starts tab 0 at 0 until updateTabBadges reads the real count.
        stl.showMsg(0, 0);

        updateTabBadges();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_msg:
                mActivity.startActivity(new Intent(mActivity, TruckFriendMsgActivity.class));
                break;
            case R.id.iv_tx:
                Intent intent = new Intent(mActivity, TruckFriendMyIndexActivity.class);
                intent.putExtra("nickname", SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
                // The int level is sent as a String by concatenating it with "".
                intent.putExtra("level", SharedPreferencesUtils.getInstances(mActivity).getInt("lv") + "");
                intent.putExtra("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
                intent.putExtra("headimg", SharedPreferencesUtils.getInstances(mActivity).getString("headImg"));
                intent.putExtra("formTitle", "个人主页");
                mActivity.startActivity(intent);
                break;
            case R.id.tv_fabu_truck_friend_ring:
                showPublishDialog();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Set before any handler runs. Clicks, the dialog and onStart all use mActivity.
        mActivity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_title_with_tab, container, false);
        ButterKnife.bind(this, rootView);
        tvFabuTruckFriendRing.setOnClickListener(this);
        ivTx.setOnClickListener(this);
        rlMsg.setOnClickListener(this);
        app = (App) mActivity.getApplication();
        requestOptions = RequestOptions.circleCropTransform().error(R.drawable.image_load).placeholder(R.drawable.image_load);

        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public final void showPublishDialog() {
        // A new dialog is built on every call. The button listeners read the field at click time,
        // so they act on the latest dialog.
        dialog = null;
        dialog = new Dialog(mActivity, R.style.MdWelDialog);
        LinearLayout publishView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.truck_friend_ring_publish_layout, null);
        publishView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        publishView.findViewById(R.id.tv_help_truck_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                // The type label and id are sent as a pair. The repair option below sends "机修动态"
                // with "4".
                intent.putExtra("tvTruckFriendType", "动态");
                intent.putExtra("tvTruckFriendId", "1");

                startActivity(intent);

                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_HelpPost_Click", "click");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        publishView.findViewById(R.id.tv_repair_truck_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddTruckFrientRingContentActivity.class);
                intent.putExtra("tvTruckFriendType", "机修动态");
                intent.putExtra("tvTruckFriendId", "4");

                startActivity(intent);

                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_RepairPost_Click", "click");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });


        dialog.setContentView(publishView);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -100;
        lp.y = cMakeBottom;   //设置Dialog距离底部的距离
        // Spans the full screen width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // The height is 195dp, plus the navigation bar when it is shown. For example, at density 3
        // that is about 585 px, plus the bar height.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }

        w.setAttributes(lp);

        dialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Setup waits until the fragment is first shown rather than running in onCreateView. The
        // bound views already exist by then.
        if (!hidden && needsInit) {
            needsInit = false;
            initData();
        }

        if (!hidden) {
            updateTabBadges();
        }

        // These children are null until assigned. initData creates only qiuzhu, dongtai and
        // repairParts, so each one is checked before being told the parent's visibility.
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

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the avatar on every start, so a changed headImg shows when the user returns.
        // This uses requestOptions, which onCreateView sets before onStart.
        Glide.with(mActivity)
                .load(IP.IP_IMAGE + SharedPreferencesUtils.getInstances(mActivity).getString("headImg"))
                .apply(requestOptions)
                .into(ivTx);

    }

    // Resets the count of the current tab, notifies listeners and refreshes the tab badges
    public final void updateTabBadges() {
        if (currentPosition == 0) {
            app.setPageSize(0);
        }
        if (currentPosition == 1) {
            app.setRole(0);
        }
        if (currentPosition == 2) {
            app.setPageNo(0);
        }

        EventBus.getDefault().post(new EventTruckModel("homenumber", 0));

        // Tab badges map to App counters: tab 0 to pageSize, tab 1 to role, tab 2 to pageNo. After
        // the reset above, the current tab shows 0.
        stl.showMsg(0, app.getPageSize());
        stl.showMsg(1, app.getRole());
        stl.showMsg(2, app.getPageNo());
    }

}
