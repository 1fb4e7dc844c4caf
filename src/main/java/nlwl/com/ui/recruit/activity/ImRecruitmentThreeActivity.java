/*
 * Shows two fragment pages in a ViewPager with a sliding tab strip above it, and both fragments
 * get the same user id from the launching intent. handleIntent stores which page to open.
 * initContent builds both fragments into the shared list, attaches the adapter and tab strip, and
 * then jumps to that page. The inner adapter reads from that same list and from the titles array
 * by index. The back button finishes the activity, and the activity opts into EventBus through
 * isUseEventBus to receive load-state events on the main thread.
 */
package nlwl.com.ui.recruit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.recruit.base.BaseRecruitActivity2;
import nlwl.com.ui.recruit.fragment.RecruitImActivityThreeFragment;
import nlwl.com.ui.recruit.fragment.SeekJobImActivityThreeFragment;

import org.greenrobot.eventbus.ThreadMode;

import event.LoadStateEvent;

public class ImRecruitmentThreeActivity extends BaseRecruitActivity2 {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    /**
     * Tab titles in page order. Index 0 labels the recruit fragment and index 1 the seek-job
     * fragment, which matches the order initContent adds them to fragments.
     */
    public String[] titles = {"招人信息", "找活信息"};
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The page to show first. It is read from the "page" extra and is 0 when the extra is absent.
     */
    public int pageIndex = 0;
    public RecruitImActivityThreeFragment recruitFragment;
    public SeekJobImActivityThreeFragment seekJobFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_recruitment_three;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void handleIntent(Intent data) {
        // pageIndex is only applied by setCurrentItem at the end of initContent, so this must run
        // before initContent for the extra to have any effect.
        pageIndex = data.getIntExtra("page", 0);
    }

    @Override
    public void initContent() {
        String userId = getIntent().getStringExtra("userId");
        // A limit of 2 is at least the page count, so both fragments keep their views while the
        // other tab is shown.
        vpContent.setOffscreenPageLimit(2);
        recruitFragment = new RecruitImActivityThreeFragment();
        // getStringExtra returns null when the "userId" extra is missing, and that null is passed
        // unchanged to both fragments.
        recruitFragment.setUserId(userId);
        fragments.add(recruitFragment);

        seekJobFragment = new SeekJobImActivityThreeFragment();
        seekJobFragment.setUserId(userId);
        fragments.add(seekJobFragment);
        // The adapter reads fragments at request time, so both fragments are added before it is
        // attached.
        ImRecruitmentPagerAdapter pagerAdapter = new ImRecruitmentPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip takes its tabs and titles from the pager's adapter, which is why it is
        // attached only after setAdapter.
        stl.setViewPager(vpContent);
        // Runs last so the jump happens with the adapter and tabs in place. For example, page=1
        // opens the seek-job tab.
        vpContent.setCurrentItem(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionDataChange(LoadStateEvent event) {
    }

    public class ImRecruitmentPagerAdapter extends FragmentPagerAdapter {

        public ImRecruitmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position indexes the list filled in initContent: 0 is recruitFragment and 1 is
            // seekJobFragment.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match titles and fragments. getItem and getPageTitle index those
            // directly, so adding a page means changing all three.
            return 2;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ibBack, stl and vpContent, and wires the @OnClick handler, through the matching
        // view binding. initContent depends on those fields being set.
        ButterKnife.bind(this);
    }

    /**
     * Reached through the binding's click listener on ib_back, not through a listener set in this
     * class.
     */
    @OnClick({R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
