/*
 * Shows the truck-friend ring to a visitor as five read-only pages in a ViewPager under a
 * SlidingTabLayout. The pages are built the first time onHiddenChanged reports the fragment
 * visible. A page change only releases playing videos, and no badges are kept. The publish button
 * and the avatar both send the visitor to LoginVisitorActivity.
 */
package nlwl.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.synolin.fragment.SynoLinListForTruckFriendRingFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendQiuzhuFragment;
import nlwl.com.ui.recruit.fragment.TruckFriendRecruitmentFragment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class TruckFriendRingVisitorFragment extends BaseFragment implements View.OnClickListener{

    public View rootView;


    /**
     * The five pages, filled once by initData in the same order as titles.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab captions; their count sets the adapter's page count and must equal the number of pages
     * added.
     */
    public String[] titles = {"求助","二手车","找人找活","动态","机修动态"};

    public VisitorPagerAdapter adapter;

    @BindView(R.id.stl)
    public SlidingTabLayout stl;

    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tv_fabu_truck_friend_ring)
    public TextView tvFabuTruckFriendRing;

    @BindView(R.id.iv_tx)
    public ImageView ivTx;

    /**
     * Builds the five pages and attaches the pager, adapter and tab strip. It needs the views
     * bound in onCreateView and must run only once, because each call appends five more pages.
     */
    public final void initData() {
        fragments.add(TruckFriendQiuzhuFragment.newInstance());
        fragments.add(new SynoLinListForTruckFriendRingFragment());
        fragments.add(new TruckFriendRecruitmentFragment());
        fragments.add(new TruckFriendDongtaiFragment());
        fragments.add(new TruckFriendRepairPairtsFragment());

        vp.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Stops any video still playing on the page being left.
                GSYVideoManager.releaseAllVideos();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        } );
        // With five pages, a limit of 5 keeps every page created while the user swipes.
        vp.setOffscreenPageLimit(5);
        adapter = new VisitorPagerAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        stl.setViewPager(vp);
        app = (App)mActivity.getApplication();

    }

    /**
     * True until the fragment is first shown, so initData runs once.
     */
    public boolean firstLoad = true;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden&&firstLoad) {
            // the tabs are built lazily the first time the fragment is shown
            firstLoad = !firstLoad;
            initData();
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        rootView = inflater.inflate( R.layout.fragment_truck_friend_ring_visitor,container,false);
        ButterKnife.bind(this,rootView);
        tvFabuTruckFriendRing.setOnClickListener(this);
        ivTx.setOnClickListener(this);
        app = (App)mActivity.getApplication();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The publish button and the avatar share one case: both send a visitor to the login screen
     * instead of starting a logged-in action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fabu_truck_friend_ring:
            case R.id.iv_tx:
                startActivity( new Intent(mActivity,LoginVisitorActivity.class));
                break;
        }
    }


    /**
     * Pages come from fragments and captions from titles, so both must stay the same length.
     */
    public class VisitorPagerAdapter extends FragmentPagerAdapter {

        public VisitorPagerAdapter(FragmentManager fm) {
            super( fm );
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
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
