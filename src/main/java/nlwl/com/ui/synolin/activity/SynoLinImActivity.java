/*
 * Hosts a single-page ViewPager whose only page is an IM list fragment for the user id passed in
 * the launching intent. initContent wires the back button, creates the fragment, hands it the user
 * id and only then puts it in the list the adapter reads. The adapter reports a fixed count of one
 * and takes titles and fragments from parallel arrays by position, so both must hold an entry at
 * index 0. The page-change listener is attached but reacts to no events.
 */
package nlwl.com.ui.synolin.activity;

import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.synolin.fragment.SynoLinImListFragment;
import nlwl.com.ui.recruit.base.BaseRecruitActivity2;

/**
 * @les 二手车IM页
 */
public class SynoLinImActivity extends BaseRecruitActivity2 {

    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    /**
     * One title per page, indexed by the same position as fragments; position 0 here pairs with
     * the IM list fragment.
     */
    public String[] titles = {"车辆管理"};
    public List<Fragment> fragments = new ArrayList<>(1);

    public int initialPage = 0;

    public SynoLinImListFragment imListFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_syno_lin_im;
    }

    /**
     * @les 创建铺垫
     */
    @Override
    public void initContent() {
        ibBack.setOnClickListener(v -> {
            finish();
        });

        // getStringExtra returns null when the launcher sent no "userId" extra, and that null is
        // passed on to the fragment unchanged.
        String userId = getIntent().getStringExtra("userId");

        imListFragment = SynoLinImListFragment.newInstance();
        // The user id is set on the fragment before it reaches the adapter, so it is in place
        // before the pager first attaches the fragment.
        imListFragment.setUserId(userId);

        fragments.add(imListFragment);

        vpContent.setAdapter(new SynoLinImPagerAdapter(getSupportFragmentManager(), titles, fragments));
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

        // With initialPage fixed at 0 and one page only, this selects the single IM page.
        vpContent.setCurrentItem(initialPage);
    }

    /**
     * @les 分页适配器
     */
    public static class SynoLinImPagerAdapter extends FragmentPagerAdapter {

        public String[] titles;
        public List<Fragment> fragments;

        public SynoLinImPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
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
            // The count is fixed at 1 rather than read from fragments.size(), so the list must
            // hold at least one fragment or getItem(0) throws IndexOutOfBoundsException.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks the title up by position in the shared array; position 0 returns the first
            // entry.
            return titles[position];
        }
    }

}
