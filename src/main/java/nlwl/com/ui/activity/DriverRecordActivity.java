/*
 * Shows a driver's records as five swipeable fragment pages under a sliding tab strip, and puts a
 * server-supplied pending count as a badge on the second tab. onCreate binds views, builds the
 * pages, then requests the count, and the EventBus subscription lets a posted "ok" string trigger
 * another request. The count flows from loadCounts to refreshTabs, which also resets one value on
 * the App object according to currentPage, the index the page listener keeps up to date.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayoutNew;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.im.fragment.AppraiseAllFragment;
import nlwl.com.ui.im.fragment.AppraiseWaitFragment;
import nlwl.com.ui.im.fragment.AppraiseWfwFragment;
import nlwl.com.ui.im.fragment.AppraiseWpjFragment;
import nlwl.com.ui.im.fragment.AppraiseYpjFragment;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.WaitCountModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class DriverRecordActivity extends AddressBaseActivity implements View.OnClickListener {

    @BindView(R.id.stl)
    public SlidingTabLayoutNew stl;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.vp)
    public ViewPager vp;
    public RecordPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The adapter takes its page count from this array and its pages from fragments by index, so
     * the two must stay the same length and in the same order.
     */
    public String[] titles = {"全部", "待评价", "已评价", "未评价", "未服务"};
    public AppraiseAllFragment allFragment;
    public AppraiseWaitFragment waitFragment;
    public AppraiseYpjFragment ypjFragment;
    public AppraiseWpjFragment wpjFragment;
    public AppraiseWfwFragment wfwFragment;

    /**
     * Written by the page listener in initData and read by refreshTabs to choose which App value
     * to reset.
     */
    public int currentPage = 0;
    //改变tab上面的值
    public final void refreshTabs(int nPosition){
        if(currentPage==0){
            app.setPageSize(0);
        }
        if(currentPage==1){
            app.setRole(0);
        }
        if(currentPage==2){
            app.setPageNo(0);
        }
        EventBus.getDefault().post(new EventTruckModel("homenumber", 0));
        stl.showMsg(1, nPosition);
    }
    public App app;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String event) {
        if (event.equals("ok")) {

        }
    }
    /**
     * Both subscribers take String events on the main thread, so every posted String reaches each
     * of them; only this one acts, reloading the count on "ok".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(String event) {
        if (event!=null&&event.equals("ok")) {
            loadCounts();
        }
    }

    /**
     * Sends the stored "key" with status "1". Only a non-null response with code 0 updates the
     * badge, and a failed request is just printed, leaving the old badge.
     */
    public final void loadCounts() {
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
                if (response != null) {
                    if (response.getCode() == 0) {
                        refreshTabs(response.getData());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_record);
        ButterKnife.bind(this);

        // Registration stays active until the matching unregister in onDestroy, so events can
        // arrive at any point in between.
        EventBus.getDefault().register(this);
        initData();
        // Runs after initData so that app is set before the response reaches refreshTabs.
        loadCounts();
        // The stored "type" must be a numeric string, because Integer.valueOf throws on null or
        // non-digits. Any value other than 1 replaces the layout's title.
        if(Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"))!=1){
            tv_title.setText("呼出记录");
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    public final void initData() {
        allFragment = AppraiseAllFragment.newInstance();
        waitFragment = AppraiseWaitFragment.newInstance();
        ypjFragment = AppraiseYpjFragment.newInstance();
        wpjFragment = AppraiseWpjFragment.newInstance();
        wfwFragment = AppraiseWfwFragment.newInstance();
        fragments.add(allFragment);
        fragments.add(waitFragment);
        fragments.add(ypjFragment);
        fragments.add(wpjFragment);
        fragments.add(wfwFragment);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video playing in the page that is being left.
                GSYVideoManager.releaseAllVideos();
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 keeps every one of the five fragments alive while the user swipes.
        vp.setOffscreenPageLimit(5);
        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        stl.setViewPager(vp);
        // Assigned last, so refreshTabs must not run before initData returns.
        app = (App) mActivity.getApplication();
    }

    public class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button reaches this method through the listener set up in the view binding.
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
