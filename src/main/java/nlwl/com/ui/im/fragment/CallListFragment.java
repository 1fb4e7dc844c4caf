/*
 * Builds the driver's call-record tab. onCreateView fills five record pages into a ViewPager tied
 * to a sliding tab strip, subscribes to EventBus strings and asks for the to-rate count. setSe and
 * the "ok" event both fetch that count again through loadCounts. Its response puts a badge on tab
 * 1, resets the App counter chosen by the page on screen, posts a "homenumber" event and passes
 * the count to the home activity. A page asked for before the views exist is kept in pendingPage
 * and applied once the pager has its adapter.
 */
package nlwl.com.ui.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayoutNew;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.WaitCountModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 联系记录 tab of the driver home: the driver's call records in five pages (all, to rate, rated,
 * not rated, not served), as DriverRecordActivity shows them, with the to-rate count on its tab.
 */
public class CallListFragment extends BaseFragment {
    /**
     * Index of the 待评价 page in both titles and fragments; setSe selects it and the count badge is
     * drawn on it.
     */
    public static final int PAGE_WAIT = 1;

    public SlidingTabLayoutNew stl;
    public ViewPager vp;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The adapter takes its page count from this array, so it must stay the same length as the
     * five fragments added in onCreateView.
     */
    public String[] titles = {"全部", "待评价", "已评价", "未评价", "未服务"};
    /**
     * Kept up to date by the page listener; loadCounts reads it to choose which App counter to
     * reset.
     */
    public int currentPage = 0;
    /** A page asked for before the views exist (setSe from a push), applied in onCreateView. */
    public int pendingPage = -1;

    /**
     * Stores the home activity for use before the views exist; onCreateView sets mActivity again
     * from getActivity().
     */
    public static CallListFragment newInstance(HomeDriverActivity activity) {
        CallListFragment fragment = new CallListFragment();
        fragment.mActivity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken from the attached activity so mActivity and app are set even when the fragment was
        // not built through newInstance.
        mActivity = getActivity();
        app = (App) mActivity.getApplication();
        View rootView = inflater.inflate(R.layout.fragment_call_list, container, false);
        stl = rootView.findViewById(R.id.stl);
        vp = rootView.findViewById(R.id.vp);
        // Cleared first so a recreated view starts with exactly five new pages instead of keeping
        // the old instances at indices 0 to 4.
        fragments.clear();
        fragments.add(AppraiseAllFragment.newInstance());
        fragments.add(AppraiseWaitFragment.newInstance());
        fragments.add(AppraiseYpjFragment.newInstance());
        fragments.add(AppraiseWpjFragment.newInstance());
        fragments.add(AppraiseWfwFragment.newInstance());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stops any video still playing in the page being left before the new index is
                // recorded.
                GSYVideoManager.releaseAllVideos();
                currentPage = position;
            }
        });
        // A limit of 5 keeps every other page alive beside the shown one, so switching tabs does
        // not rebuild any of the five pages.
        vp.setOffscreenPageLimit(5);
        // The child manager ties the pages to this fragment's lifecycle instead of the activity's.
        vp.setAdapter(new RecordPagerAdapter(getChildFragmentManager()));
        // setViewPager reads the adapter's titles, so the adapter has to be set first.
        stl.setViewPager(vp);
        // A pending page is applied only after the adapter is set, because a pager without an
        // adapter has no pages to move to; -1 means nothing is pending.
        if (pendingPage >= 0) {
            vp.setCurrentItem(pendingPage);
            pendingPage = -1;
        }
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // stl is assigned by now, so the guard in loadCounts lets the request through.
        loadCounts();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** Opens the to-rate page: the home calls it for a call push and for "立刻去评价". */
    public void setSe() {
        // Before onCreateView the pager does not exist, so the page is stored; the loadCounts call
        // below then returns early because stl is still null.
        if (vp == null) {
            pendingPage = PAGE_WAIT;
        } else {
            vp.setCurrentItem(PAGE_WAIT);
        }
        loadCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String event) {
        if ("ok".equals(event)) {
            loadCounts();
        }
    }

    /** Asks for the number of records still to rate and shows it on the to-rate tab. */
    public final void loadCounts() {
        // Without an activity there is no stored key to read, and without the tab strip there is
        // nowhere to show the count, so the request is skipped.
        if (mActivity == null || stl == null) {
            return;
        }
        // Sends the stored login key with status 1; the response's data is used as the number
        // shown.
        OkHttpResUtils.post().url(IP.DRIVER_LIST_DPJ)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("status", "1")
                .build().execute(new ResultResCallBack<WaitCountModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(WaitCountModel response, int id) {
                // Only a successful response with code 0 changes anything; errors and other codes
                // leave the badges as they were.
                if (response != null && response.getCode() == 0 && stl != null) {
                    // As DriverRecordActivity: the counter of the page shown is cleared.
                    if (currentPage == 0) {
                        app.setPageSize(0);
                    }
                    if (currentPage == PAGE_WAIT) {
                        app.setRole(0);
                    }
                    // For example, with the 已评价 page (index 2) showing, setPageNo(0) is the only
                    // counter reset that runs.
                    if (currentPage == 2) {
                        app.setPageNo(0);
                    }
                    // Posted on every successful count, whichever page is showing, with 0 as the
                    // event's value.
                    EventBus.getDefault().post(new EventTruckModel("homenumber", 0));
                    // The badge shows data as returned; for example, 3 records waiting puts 3 on
                    // the 待评价 tab.
                    stl.showMsg(PAGE_WAIT, response.getData());
                    // The home shows the same count on its 联系记录 tab.
                    if (getActivity() instanceof HomeDriverActivity) {
                        ((HomeDriverActivity) getActivity()).onCallCountChanged(response.getData());
                    }
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Serves the prebuilt fragments list by index and the titles array; FragmentPagerAdapter keeps
     * pages it has created in the child manager, so getItem is asked only for pages not held yet.
     */
    public class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // getItem indexes fragments by this count, so a titles array longer than the fragments
            // list would make getItem throw.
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
}
