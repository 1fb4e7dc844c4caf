/*
 * Shows the shop's orders as four swipeable tabs (all, awaiting payment, awaiting shipment,
 * awaiting receipt), each an AllOrderFragment filtered by a status string. onCreate runs initView
 * before initData, because initData needs the pager and tab views that initView looks up. The
 * starting tab comes from the launching intent. EventBus messages can switch tabs later, and
 * closing the screen broadcasts a refresh hint to other subscribers.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.flyco.tablayout.SlidingTabLayout;

import app.time.LoadType;

import io.rong.sight.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseFragment;
import nlwl.com.ui.shoppingmall.niudev.fragment.AllOrderFragment;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class MyShopOrderActivity extends BaseActivity {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Built in the same order as titles, so index i of this list is the fragment for tab
     * titles[i].
     */
    public List<NiuBaseFragment> fragments = new ArrayList<>();
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * Passed unchanged to every fragment. It keeps its default value unless set before initData
     * runs.
     */
    public boolean orderFlag;

    /**
     * Drives both the tab count and the tab labels, so it must never be longer than fragments.
     */
    public String[] titles = {"全部", "待付款", "待发货", "待收货"};
    /**
     * Holds the tab to open first, then tracks the selected tab as the user swipes.
     */
    public int currentPage = 0;

    @Override
    public void finish() {
        // The broadcast is posted after super.finish(). This activity is still registered then and
        // gets the string too, but its String handler only reacts to "fleshorder".
        super.finish();
        EventBus.getDefault().post("fleshOrderHint");
    }

    public final void initData() {
        // Status strings "", "1", "2" and "3" line up with the four titles. An empty status is the
        // unfiltered "all" tab.
        fragments.add(AllOrderFragment.newInstance("", orderFlag));
        fragments.add(AllOrderFragment.newInstance("1", orderFlag));
        fragments.add(AllOrderFragment.newInstance("2", orderFlag));
        fragments.add(AllOrderFragment.newInstance("3", orderFlag));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video playing in the page being left, so playback doesn't carry over
                // to another tab.
                GSYVideoManager.releaseAllVideos();
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 5 is above the four pages, so every order fragment stays loaded once created
        // and swiping back doesn't rebuild it.
        viewPager.setOffscreenPageLimit(5);
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible tab reaches the resumed state.
        this.pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), 1, fragments);
        viewPager.setAdapter(this.pagerAdapter);
        tabLayout.setViewPager(viewPager);

        // Applied after the adapter and tabs are attached, so the tab chosen by the intent is
        // actually selected; an out-of-range value is clamped by ViewPager.
        viewPager.setCurrentItem(currentPage);

    }

    public final void initView() {
        // Defaults to the first tab (0) when the extra is absent.
        if (getIntent() != null) currentPage = getIntent().getIntExtra(LoadType.EXTRA_CURRENT_PAGE, 0);

        tabLayout = findViewById(R.id.tl_tabs);
        viewPager = findViewById(R.id.vp_view);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niu_my_order_activity);

        // Order matters: initData calls methods on viewPager and tabLayout, which are only
        // assigned in initView.
        initView();
        initData();

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(Integer current) {
        if (viewPager != null && tabLayout != null) {
            viewPager.setCurrentItem(current);
            tabLayout.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String receive) {
        if (receive.equals("fleshorder")) {
            viewPager.setCurrentItem(0);
            tabLayout.notifyDataSetChanged();
        }
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(@NonNull FragmentManager fm) {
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
     * Serves fragments from the list it is given, but takes the page count and labels from the
     * outer titles array. That list must therefore hold at least titles.length entries.
     */
    public class FragmentListPagerAdapter extends FragmentPagerAdapter {

        public List<NiuBaseFragment> fragments;

        public FragmentListPagerAdapter(@NonNull FragmentManager fm, int behavior, List<NiuBaseFragment> fragments) {
            super(fm, behavior);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
