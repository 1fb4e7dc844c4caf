/*
 * Hosts a two-tab pager that switches between a recruitment list fragment and a job-seeking list
 * fragment, under a shared header with city selection and a filter popup. The activity keeps
 * separate city and filter state for each tab, and each header action reads currentPage to decide
 * which set to use or update. Selecting a tab rewrites the header labels from that tab's saved
 * state. City results come back through onActivityResult with request code 21 and filter choices
 * through a popup callback, and both are pushed to the matching fragment through applyFilter. A
 * Handler animates the bottom bar's margin when setHide or setDisplay is called.
 */
package nlwl.com.ui.recruit.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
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
import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.SelectAddressGaodeActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.RecruitmentData;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.fragment.ForJobActivityTwoFragment;
import nlwl.com.ui.recruit.fragment.RecruitActivityTwoFragment;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import callback.ShaiXuanCallback;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 招聘求职页面
 * 使用FlyCo_TabLayout进行实现
 */
@Deprecated
public class RecruitmentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    /**
     * Filled in initData in page order (index 0 recruit, index 1 job-seeking); instantiateItem
     * later replaces entries with the instances the FragmentManager actually attaches.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Its length sets the adapter's page count, so it must stay in step with the two entries in
     * fragments.
     */
    public String[] tabTitles = {"找工作", "找人才"};
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.iv_address)
    public ImageView ivAddress;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.tv_shaixuan)
    public TextView tvShaixuan;
    @BindView(R.id.iv_shaixuan)
    public ImageView ivShaixuan;
    @BindView(R.id.ll_shaixuan)
    public LinearLayout llShaixuan;
    @BindView(R.id.ll_sx)
    public LinearLayout llSx;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.ll_add)
    public LinearLayout llAdd;
    @BindView(R.id.ll_my)
    public LinearLayout llMy;
    @BindView(R.id.cv_01)
    public CardView cv01;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.tv_my)
    public TextView tvMy;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    //筛选弹出框数据
    public ShaiXuanModel shaiXuanModel;
    //招聘筛选数据
    public RecruitmentData recruitData = new RecruitmentData();
    //求职筛选数据
    public RecruitmentData jobwantedData = new RecruitmentData();
    //当前选中的页面，0是第一个页面，招聘，1是第二个页面，求职
    public int currentPage = 0;

    /**
     * Province and city list positions, city code and city display name chosen for page 0; the
     * positions are sent back to the address picker so it reopens on the last choice.
     */
    public int provincePos = 0;
    public int cityPos = 0;
    public String cityName = "";
    public String city = "";

    /**
     * Same state as above, kept separately for page 1 so switching tabs does not mix the two
     * selections.
     */
    public int jobProvincePos = 0;
    public int jobCityPos = 0;
    public String jobCityName = "";
    public String jobCity = "";

    public RecruitmentPagerAdapter pagerAdapter;

    /**
     * Typed references used to push filters; callers null-check them to cover the window before
     * the pager has created the fragments.
     */
    public RecruitActivityTwoFragment recruitFragment;
    public ForJobActivityTwoFragment forJobFragment;

    @Override
    public void onClick(View v) {
        // Every tab-dependent branch reads currentPage at click time, so it acts on whichever tab
        // is visible then.
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.ll_address:
                Intent intent = new Intent(mActivity, SelectAddressGaodeActivity.class);
                if (currentPage == 0) {
                    intent.putExtra("provincePosition", provincePos);
                    intent.putExtra("cityPosition", cityPos);
                } else {
                    intent.putExtra("provincePosition", jobProvincePos);
                    intent.putExtra("cityPosition", jobCityPos);
                }
                // Request code 21 is the one onActivityResult matches to read back the picked
                // city.
                startActivityForResult(intent, 21);
                break;
            case R.id.ll_shaixuan:
                loadFilterThenShow();
                break;
            case R.id.ll_add:
                // An empty or null login key sends the user to the visitor login screen instead of
                // the add page.
                if (TextUtils.isEmpty(loginKey)) {
                    Intent intent1 = new Intent(mActivity, LoginVisitorActivity.class);
                    startActivity(intent1);
                    return;
                }
                if (currentPage == 0) {
                    mActivity.startActivity(new Intent(mActivity, AddUpdateJobwantedActivity.class));
                } else {
                    mActivity.startActivity(new Intent(mActivity, AddUpdateRecruitActivity.class));
                }
                break;
            case R.id.ll_my:
                if (TextUtils.isEmpty(loginKey)) {
                    Intent intent1 = new Intent(mActivity, LoginVisitorActivity.class);
                    startActivity(intent1);
                    return;
                }
                Intent intent1 = new Intent(mActivity, MyRecruitmentThreeActivity.class);
                // The page extra is the inverse of currentPage: tab 0 opens page 1 and tab 1 opens
                // page 0.
                if (currentPage == 0) {
                    intent1.putExtra("page", 1);
                } else {
                    intent1.putExtra("page", 0);
                }
                mActivity.startActivity(intent1);
                break;
        }
    }

    //底部栏逐步隐藏或显示的动画
    public Handler handler = new Handler() {
        // what 0 moves the bar down (hide) and what 1 moves it up (show); arg1 is the step in
        // pixels and grows by one each 2 ms round, so the motion speeds up. For example, with
        // hideOffset at 288 px, steps 1+2+...+24 = 300 pass the limit after 24 rounds and the
        // margin is clamped to -288.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // If setDisplay flips hidden mid-run, this check stops the hide loop at its next
                // message, so only the newest direction keeps moving.
                if (hidden) {//如果是隐藏状态
                    bottomParams.bottomMargin = bottomParams.bottomMargin - msg.arg1;
                    // Clamping to -hideOffset ends the chain, because no further message is sent
                    // from this branch.
                    if (bottomParams.bottomMargin <= -hideOffset) {//如果超出了隐藏距离
                        bottomParams.bottomMargin = -hideOffset;
                        rlBottom.requestLayout();
                    } else {
                        rlBottom.requestLayout();
                        //继续增加
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = msg.arg1 + 1;
                        handler.sendMessageDelayed(message, 2);
                    }
                }
            }
            if (msg.what == 1) {
                if (!hidden) {//如果是显示状态
                    bottomParams.bottomMargin = bottomParams.bottomMargin + msg.arg1;
                    // Margin 0 is the fully shown position, so the show loop clamps and stops
                    // there.
                    if (bottomParams.bottomMargin >= 0) {
                        bottomParams.bottomMargin = 0;
                        rlBottom.requestLayout();
                    } else {
                        rlBottom.requestLayout();
                        //继续增加
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = msg.arg1 + 1;
                        handler.sendMessageDelayed(message, 2);
                    }
                }
            }
        }
    };

    /**
     * Fetched from rlBottom in onStart, or lazily in setHide and setDisplay; the Handler edits it
     * in place and requestLayout applies each change.
     */
    public ViewGroup.MarginLayoutParams bottomParams;
    /**
     * 当前状态，默认是隐藏状态
     */
    public boolean hidden = true;
    /**
     * Pixel distance the bar travels when hidden, set from 96dp in initData, so its value depends
     * on screen density.
     */
    public int hideOffset;
    public String loginKey = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment);
        ButterKnife.bind(this);

        // Read once here; onClick treats an empty or null key as logged out.
        loginKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        initData();
    }

    public final void initData() {
        hideOffset = DensityUtil.dip2px(mActivity, 96);

        // The starting tab comes from the pageIndex extra and defaults to 0; the labels are set
        // before the pager exists so the header is already right on first draw.
        currentPage = getIntent().getIntExtra("pageIndex", 0);
        updateTitles(currentPage);

        // Cached filter model, possibly null; loadFilterThenShow downloads it when it is absent.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);

        recruitFragment = new RecruitActivityTwoFragment();
        fragments.add(recruitFragment);
        forJobFragment = new ForJobActivityTwoFragment();
        fragments.add(forJobFragment);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video still playing before the header switches to the new page's
                // state.
                GSYVideoManager.releaseAllVideos();
                currentPage = position;
                updateTitles(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive, so both typed references
        // stay usable after the first layout.
        vp.setOffscreenPageLimit(2);//预加载
        pagerAdapter = new RecruitmentPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // Must follow setAdapter, since the tab layout takes its titles and count from the pager's
        // adapter.
        stl.setViewPager(vp);
        //选中指定的页面
        vp.setCurrentItem(currentPage);

        app = (App) mActivity.getApplication();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start resets the bar to fully shown (margin 0), whatever the hidden flag says.
        bottomParams = (ViewGroup.MarginLayoutParams) rlBottom.getLayoutParams();
        bottomParams.bottomMargin = 0;
        rlBottom.requestLayout();
    }

    /**
     * Starts the show animation at step size 1; hidden must be false before the first message is
     * handled, or handleMessage ignores it.
     */
    public void setDisplay() {
        this.hidden = false;
        if (bottomParams == null) {
            bottomParams = (ViewGroup.MarginLayoutParams) rlBottom.getLayoutParams();
        }
        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    /**
     * Mirror of setDisplay for hiding: hidden is set to true first so the what 0 branch runs.
     */
    public void setHide() {
        this.hidden = true;
        if (bottomParams == null) {
            bottomParams = (ViewGroup.MarginLayoutParams) rlBottom.getLayoutParams();
        }
        Message message = new Message();
        message.what = 0;
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    public class RecruitmentPagerAdapter extends FragmentPagerAdapter {

        public RecruitmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance; FragmentPagerAdapter calls this only when the
            // FragmentManager has no fragment for this position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass may return a fragment restored by the FragmentManager instead of the
            // one from getItem, so the list and the typed fields are overwritten with whichever
            // instance is actually shown; otherwise applyFilter could reach a fragment that is not
            // on screen.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, f);
            if (position == 0) {
                recruitFragment = (RecruitActivityTwoFragment) f;
            } else {
                forJobFragment = (ForJobActivityTwoFragment) f;
            }
            return f;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous city untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 21:
                    if (data == null) {
                        return;
                    }
                    // The result goes to whichever tab is current when it returns: the city code
                    // filters that fragment, the display name goes into the header, and the
                    // positions are kept for the next picker launch.
                    if (currentPage == 0) {
                        city = data.getStringExtra("city");
                        cityName = data.getStringExtra("cityStr");
                        data.getStringExtra("province");
                        data.getStringExtra("provinceStr");
                        provincePos = data.getIntExtra("provincePosition", 0);
                        cityPos = data.getIntExtra("cityPosition", 0);

                        if (recruitFragment != null) {
                            recruitFragment.applyFilter(city, recruitData);
                        }
                        tvAddress.setText(cityName);
                    } else {
                        jobCity = data.getStringExtra("city");
                        jobCityName = data.getStringExtra("cityStr");
                        data.getStringExtra("province");
                        data.getStringExtra("provinceStr");
                        jobProvincePos = data.getIntExtra("provincePosition", 0);
                        jobCityPos = data.getIntExtra("cityPosition", 0);

                        if (forJobFragment != null) {
                            forJobFragment.applyFilter(jobCity, jobwantedData);
                        }
                        tvAddress.setText(jobCityName);
                    }
                    break;
            }
        }
    }

    /**
     * Opens the filter popup over the current tab's filter data and highlights the filter button
     * while it is open; the popup height is llHeight's measured height minus 97dp, so it is only
     * meaningful after layout.
     */
    public final void showFilterPopup() {
        RecruitmentData data = null;
        if (currentPage == 0) {
            data = recruitData;
        } else {
            data = jobwantedData;
        }
        llShaixuan.setBackgroundResource(R.drawable.activity_rec_select_true);
        tvShaixuan.setTextColor(Color.parseColor("#F08500"));
        ivShaixuan.setBackgroundResource(R.drawable.icon_arro_sele);
        PopupWindowUtils.showRecruitmentSetHeight(llSx, llHeight.getMeasuredHeight() - DensityUtil.dip2px(mActivity, 97), data, shaiXuanModel, mActivity, new PopupWindowUtils.OnPopRecruitmentInter() {

            @Override
            public void onDismiss() {
                llShaixuan.setBackgroundResource(R.drawable.activity_rec_select_false);
                tvShaixuan.setTextColor(Color.parseColor("#858585"));
                ivShaixuan.setBackgroundResource(R.drawable.icon_arro);
            }

            @Override
            public void selectRecruitmentData(RecruitmentData data) {
                // Stores the selection as the current tab's filter, reapplies it together with
                // that tab's city, and shows its type on the button, falling back to the default
                // label when the selection is null or has no type.
                if (currentPage == 0) {
                    recruitData = data;
                    if (recruitFragment != null) {
                        recruitFragment.applyFilter(city, recruitData);
                    }
                    if (recruitData != null && !TextUtils.isEmpty(recruitData.getType())) {
                        tvShaixuan.setText(recruitData.getType());
                    } else {
                        tvShaixuan.setText("筛选");
                    }
                } else {
                    jobwantedData = data;
                    if (forJobFragment != null) {
                        forJobFragment.applyFilter(jobCity, jobwantedData);
                    }
                    if (jobwantedData != null && !TextUtils.isEmpty(jobwantedData.getType())) {
                        tvShaixuan.setText(jobwantedData.getType());
                    } else {
                        tvShaixuan.setText("筛选");
                    }
                }
            }
        });
    }

    /**
     * Shows the popup at once when the model is cached; otherwise it downloads the model first and
     * shows the popup on success. On error nothing is shown and shaiXuanModel stays null, so the
     * next tap tries again.
     */
    public final void loadFilterThenShow() {
        if (shaiXuanModel == null) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {

                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    showFilterPopup();
                }

                @Override
                public void error(String msg) {
                }
            });
        } else {
            showFilterPopup();
        }
    }

    /**
     * Rewrites the header for the given tab: first the action and title labels, then the address
     * and filter labels from that tab's own saved state, with default texts when nothing has been
     * chosen.
     */
    public final void updateTitles(int position) {
        if (position == 0) {
            tvAdd.setText("填写简历");
            tvMy.setText("我的简历");
            tvTitle.setText("找人");
            if (!TextUtils.isEmpty(cityName)) {
                tvAddress.setText(cityName);
            } else {
                tvAddress.setText("地区");
            }
            if (recruitData != null && !TextUtils.isEmpty(recruitData.getType())) {
                tvShaixuan.setText(recruitData.getType());
            } else {
                tvShaixuan.setText("筛选");
            }
        } else {
            tvAdd.setText("发布岗位");
            tvMy.setText("岗位管理");
            tvTitle.setText("找活");
            if (!TextUtils.isEmpty(jobCityName)) {
                tvAddress.setText(jobCityName);
            } else {
                tvAddress.setText("地区");
            }
            if (jobwantedData != null && !TextUtils.isEmpty(jobwantedData.getType())) {
                tvShaixuan.setText(jobwantedData.getType());
            } else {
                tvShaixuan.setText("筛选");
            }
        }
    }
}
