/*
 * Shows the user's vehicles in two swipeable tabs, a vehicle list and a drafts list, with tab
 * titles drawn from the adapter. initContent reads two optional intent extras first: "type" equal
 * to "push" marks the screen as opened from a push, and any non-null "pagePush" starts on the
 * drafts tab. It then builds both fragments, feeds them to a fixed two-page adapter, binds the tab
 * strip to the pager and selects the start page. onBackPressed uses the push flag set here to
 * decide whether to relaunch a home screen chosen by the user type held in shared preferences.
 */
package nlwl.com.ui.synolin.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.synolin.fragment.SynoLinMineCarListFragment;
import nlwl.com.ui.synolin.fragment.SynoLinMineDraftListFragment;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

/**
 * @les 二手车车辆管理页
 */
public class SynoLinMineCarManagerActivity extends BaseRecruitActivity {

    @BindView(R.id.stl_content)
    public SlidingTabLayout stlContent;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    /**
     * Titles and fragments are parallel by index: 0 is the vehicle list, 1 is the drafts list.
     */
    public String[] titles = {"车辆管理", "草稿箱"};
    public List<Fragment> fragments = new ArrayList<>(2);

    /**
     * Set to 1 in initContent when the "pagePush" extra is present, otherwise stays 0.
     */
    public int initialPage = 0;

    public SynoLinMineCarListFragment carListFragment;
    public SynoLinMineDraftListFragment draftListFragment;
    /**
     * Set only in initContent and cleared in onBackPressed; it decides whether back navigation
     * relaunches a home screen.
     */
    public boolean fromPush = false;

    /**
     * @les 启动方法
     */
    public static void launch(Fragment fragment) {

        // The intent carries no extras, so a screen opened this way has fromPush false and starts
        // on the vehicle-list tab.
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, SynoLinMineCarManagerActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_syno_lin_mine_car_manager;
    }

    /**
     * @les 创建铺垫
     */
    @Override
    public void initContent() {
        ibBack.setOnClickListener(v -> {
            finish();
        });
        // The null check has to come first, since calling equals on a missing extra would throw
        // NullPointerException.
        if (getIntent().getStringExtra("type")!=null){
            if (getIntent().getStringExtra("type").equals("push")){
                fromPush = true;
            }
        }
        // Only the extra's presence matters; any value, even an empty string, selects the drafts
        // tab.
        if (getIntent().getStringExtra("pagePush")!=null){
            initialPage = 1;
        }

        carListFragment = SynoLinMineCarListFragment.newInstance();
        draftListFragment = SynoLinMineDraftListFragment.newInstance();

        fragments.add(carListFragment);
        fragments.add(draftListFragment);

        vpContent.setAdapter(new SynoLinMineCarPagerAdapter(getSupportFragmentManager(), titles, fragments));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // Called after setAdapter so the tab strip can build its tabs from the adapter's page
        // titles.
        stlContent.setViewPager(vpContent);

        // Runs after the tab strip is bound, so selecting page 1 for a push also moves the tab
        // indicator.
        vpContent.setCurrentItem(initialPage);
    }

    /**
     * @les 分页适配器
     */
    public static class SynoLinMineCarPagerAdapter extends FragmentPagerAdapter {

        public String[] titles;
        public List<Fragment> fragments;

        public SynoLinMineCarPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the two fragments added in initContent; getItem relies on both
            // being present.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    // When opened from a push, going back restarts the home screen that matches the stored user type
    @Override
    public void onBackPressed() {
        if (fromPush){
            // Integer.valueOf throws NumberFormatException if the stored "type" string is not a
            // whole number, so a bad stored value crashes back navigation here.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Reset before any branch runs, so this push handling happens at most once per screen
            // instance.
            fromPush = false;
            if (type == 1) {
                Intent intent = new Intent(activity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, leaving the home
                // screen as its only activity, so back from there does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // finish plus return skips super.onBackPressed, so the default back handling never
                // runs after a relaunch.
                finish();
                return;
            } else if (type == 2) {
                Intent intent = new Intent(activity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 3) {
                Intent intent = new Intent(activity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 4) {
                Intent intent = new Intent(activity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (type == 5) {
                Intent intent = new Intent(activity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(type == 6) {
                Intent intent = new Intent(activity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else if(type == 7) {
                Intent intent = new Intent(activity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }else{
                finish();
            }
        }
        // Reached when the screen was not opened from a push, or when the push branch found no
        // matching type.
        super.onBackPressed();
    }
}
