/*
 * Hosts a two-tab pager of job-seeking lists, with the driver list at index 0 and the repair list
 * at index 1, plus a shared filter bar with a region picker and a filter popup. Each page has its
 * own region and filter state: unsuffixed fields belong to page 0, and fields ending in 2 belong
 * to page 1. pageIndex decides which set a tap, popup choice or picker result reads and writes.
 * Every accepted choice reloads the matching child through getSXData(city, filter) and records
 * tracking events. The host activity must implement ScrollListener, because initView casts it and
 * passes it to both children, and to any children restored by the adapter.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.SelectAddressGaodeActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqz.DriverSeekJobThreeFragment;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqz.RepairSeekJobThreeFragment;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.RecruitmentDriverData;
import nlwl.com.ui.model.RecruitmentRepairData;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import callback.ShaiXuanCallback;
import listener.ScrollListener;

public class JobohuntFragment extends Fragment implements View.OnClickListener {
    public ImageView ivAddress, ivShaixuan;
    public LinearLayout llShaixuan, llAddress, llSx;
    public RelativeLayout rlHeight;
    public TextView tvAddress, tvShaixuan;
    public ViewPager vp;
    public SlidingTabLayout stl;

    /**
     * The order here must match the order of fragments and the meaning of pageIndex; its length is
     * the adapter's page count, which is two.
     */
    public int[] titles = {R.string.safety_driver, R.string.repair};
    public View bootView;
    public VpAdapter adapter;
    public List<Fragment> fragments;
    /**
     * Starts as the instance built in initView, but instantiateItem replaces it with whatever
     * instance the child manager returns, so calls always reach the live page.
     */
    public DriverSeekJobThreeFragment driverRecruitThreeFragment;



    public RepairSeekJobThreeFragment repairRecruitThreeFragment;


    /**
     * The current selection for the driver popup, passed back in as the starting state; each
     * confirmed choice replaces it.
     */
    public RecruitmentDriverData driverFilterData = new RecruitmentDriverData();
    public RecruitmentRepairData repairFilterData = new RecruitmentRepairData();


    /**
     * 0 while the driver tab shows and 1 for the repair tab; it is set in initView and on every
     * page change.
     */
    public int pageIndex = 0;

    /**
     * The host activity, which initView takes before it hands mPort to both child lists.
     */
    public ScrollListener mPort;
    /**
     * Region state for page 0. The positions are sent back to the picker so it reopens at the last
     * choice, and city is the value passed to getSXData.
     */
    public int provincePosition = 0;
    public int cityPosition = 0;
    public String provinceStr = "";
    public String cityStr = "";
    public String province = "";
    public String city = "";
    /**
     * Region state for page 1, used in the same way as the unsuffixed fields.
     */
    public int provincePosition2 = 0;
    public int cityPosition2 = 0;
    public String provinceStr2 = "";
    public String cityStr2 = "";
    public String province2 = "";
    public String city2 = "";
    /**
     * The start tab read from the arguments; only 1 switches to the repair tab.
     */
    public int postion = 0;
    /**
     * The last filter values sent to tracking. Both pages share them, so a region pick reports
     * whatever page filtered last.
     */
    public String drivertype="",QuaType="",working_experience="";
    /**
     * Stays 0 until a repair filter with a repair type is chosen, then becomes 2 or 3; the driver
     * page always reports 1 instead.
     */
    public int job_type=0;
    /**
     * Holds the filter options for the popups; it may be null or have no certificate labels, and
     * then showShaixuanPop downloads it first.
     */
    public ShaiXuanModel shaiXuanModel;

    /**
     * Only postion goes into the arguments; the activity and port are the host the fragment is
     * attached to.
     */
    public static JobohuntFragment newInstance(NewRecruitActivity context, ScrollListener mPort, int postion) {
        JobohuntFragment fragment = new JobohuntFragment();
        Bundle args = new Bundle();
        // initView reads this key under the same spelling with default 0, so a fragment built
        // without arguments opens on the driver tab.
        args.putInt("postion", postion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // Loaded once per creation; a failed or empty load is handled lazily when the filter is
        // first opened.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView looks up every view through bootView, so it must be assigned before initView
        // runs.
        bootView = inflater.inflate(R.layout.fragment_job_ohunt, container, false);
        initView();
        return bootView;

    }

    private void initView() {
        postion = getArguments().getInt("postion", 0);
        // Throws ClassCastException if the host activity does not implement ScrollListener.
        mPort = (ScrollListener) getActivity();
        vp = bootView.findViewById(R.id.vp);
        stl = bootView.findViewById(R.id.stl);
        llShaixuan = bootView.findViewById(R.id.ll_shaixuan);
        llAddress = bootView.findViewById(R.id.ll_address);
        tvAddress = bootView.findViewById(R.id.tv_address);
        ivAddress = bootView.findViewById(R.id.iv_address);
        tvShaixuan = bootView.findViewById(R.id.tv_shaixuan);
        ivShaixuan = bootView.findViewById(R.id.iv_shaixuan);
        rlHeight = bootView.findViewById(R.id.rl_height);
        llSx = bootView.findViewById(R.id.ll_sx);

        llShaixuan.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        bootView.findViewById(R.id.iv_back).setOnClickListener(this);


        // The list order must match titles: driver at 0, repair at 1.
        fragments = new ArrayList<>();

        driverRecruitThreeFragment = new DriverSeekJobThreeFragment();
        repairRecruitThreeFragment = new RepairSeekJobThreeFragment();
        fragments.add(driverRecruitThreeFragment);
        fragments.add(repairRecruitThreeFragment);

        // Uses the child manager so the pages are owned by this fragment and restored with it.
        adapter = new VpAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        stl.setViewPager(vp);
        // The pager listener is added only below, so this jump does not fire onPageSelected, and
        // pageIndex has to be set by hand.
        if (postion == 1) {
            vp.setCurrentItem(1);
            pageIndex = 1;
        }
        // This covers the freshly built instances; instantiateItem repeats it for instances
        // restored by the manager.
        driverRecruitThreeFragment.setPort(mPort);
        repairRecruitThreeFragment.setPort(mPort);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs clears the city of the other page and resets the shared label.
                // For example, after picking a city on the driver tab, opening repair empties
                // city, so the next driver filter loads with an empty region. The stored positions
                // are kept, so the picker still opens at the old choice.
                pageIndex = position;
                if (position == 0) {
                    city2 ="";
                    tvAddress.setText("地区");
                } else {
                    city = "";
                    tvAddress.setText("地区");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shaixuan:
                showShaixuanPop();
                break;
            case R.id.ll_address:
                Intent intent = new Intent(getContext(), SelectAddressGaodeActivity.class);
                // Sends the current page's last positions so the picker preselects them; with no
                // earlier pick both are 0.
                if (pageIndex == 0) {
                    intent.putExtra("provincePosition", provincePosition);
                    intent.putExtra("cityPosition", cityPosition);
                } else if (pageIndex == 1) {
                    intent.putExtra("provincePosition", provincePosition2);
                    intent.putExtra("cityPosition", cityPosition2);
                }
                // The picker's answer comes back through selectAddressLauncher into
                // onResultCallBack.
                selectAddressLauncher.launch(intent);
                break;
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
        }
    }


    public class VpAdapter extends FragmentPagerAdapter {

        public VpAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the manager has no saved page for this position; it returns the
            // instances built in initView.
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After a restore the child manager hands back the pages it kept, not getItem's.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing the live instance back keeps the list and the typed fields in sync. The
            // casts rely on position 0 being the driver page and every other position being the
            // repair page.
            fragments.set(position, fragment);
            if (position == 0) {
                driverRecruitThreeFragment = (DriverSeekJobThreeFragment) fragment;
                driverRecruitThreeFragment.setPort(mPort);
            } else {
                repairRecruitThreeFragment = (RepairSeekJobThreeFragment) fragment;
                repairRecruitThreeFragment.setPort(mPort);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages, so positions are only 0 or 1.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }

    private void showShaixuanPop() {
        // Downloads the options when they are missing or have no certificate labels, and shows the
        // popup only on success. On error nothing is shown and the filter tab stays unhighlighted.
        if (shaiXuanModel==null||shaiXuanModel.getData()==null||shaiXuanModel.getData().getCertificateLabels()==null||shaiXuanModel.getData().getCertificateLabels().size()<=0) {
            ShaiXuanUtils.downShaiXuanModel(getActivity(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    shaiXuanModel = model;
                    showPop();

                }

                @Override
                public void error(String msg) {
                }
            });
            return;
        }
        showPop();
    }

    private void showPop() {
        // Highlights the filter tab while the popup is open; each onDismiss below restores the
        // normal color and icon.
        tvShaixuan.setTextColor(ContextCompat.getColor(getContext(), R.color.app_tint));
        ivShaixuan.setImageResource(R.mipmap.iv_shang);
        //获取筛选高度
        int dip2px = DensityUtil.dip2px(getContext(), 1.0F);
        // The popup offset is the measured height of rlHeight plus one dp converted to pixels;
        // getMeasuredHeight is 0 if that view has not been measured yet.
        int i = rlHeight.getMeasuredHeight() + dip2px;
        if (pageIndex == 0) {
            PopupWindowUtils.showDriverRecruitment(false, llSx, i, driverFilterData, shaiXuanModel, getActivity(), new PopupWindowUtils.OnPopRecruitmentDriverInter() {
                @Override
                public void onDismiss() {
                    tvShaixuan.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
                    ivShaixuan.setImageResource(R.mipmap.iv_xia);

                }

                @Override
                public void selectRecruitmentData(RecruitmentDriverData driverData) {
                    driverFilterData = driverData;
                    // Without a driver child the choice is still stored in driverFilterData, but
                    // no reload and no tracking happen.
                    if (driverRecruitThreeFragment != null) {
                        driverRecruitThreeFragment.getSXData(city, driverFilterData);
                        ArrayList<BuriedPoint.PayloadsBean> list = new ArrayList<>();
                        list.add(new BuriedPoint.PayloadsBean("Region", city));
                        list.add(new BuriedPoint.PayloadsBean("License", driverData.getDriverType()));
                        list.add(new BuriedPoint.PayloadsBean("Model", driverData.getQuaType()));
                        list.add(new BuriedPoint.PayloadsBean("Experience", driverData.getExperienceid()));
                         // Nulls become empty strings so the tracking call always receives text.
                         drivertype = driverData.getDriverType()!=null?driverData.getDriverType():"";
                         QuaType = driverData.getQuaType()!=null?driverData.getQuaType():"";
                         working_experience = driverData.getExperience()!=null?driverData.getExperience():"";
                        UmengTrackUtils.JobFilterClick(getContext(),2,provinceStr,cityStr,drivertype,QuaType,working_experience,1);
                        BuriedPointUtils.clickBuriedPointDetails(getContext(), "Inter_Job", "Recruit_Screen_Click", "click", list);
                    }
                }
            });
        } else if (pageIndex == 1) {
            PopupWindowUtils.showRepairRecruitment(llSx, i, repairFilterData, shaiXuanModel, getActivity(), new PopupWindowUtils.OnPopRecruitmentRepairInter() {
                @Override
                public void onDismiss() {
                    tvShaixuan.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
                    ivShaixuan.setImageResource(R.mipmap.iv_xia);

                }

                @Override
                public void selectRecruitmentData(RecruitmentRepairData repairData) {
                    repairFilterData = repairData;
                    // Same rule as the driver branch: the choice is kept, but nothing reloads or
                    // is logged without the child.
                    if (repairRecruitThreeFragment != null) {
                        repairRecruitThreeFragment.getSXData(city2, repairFilterData);
                        ArrayList<BuriedPoint.PayloadsBean> list = new ArrayList<>();
                        list.add(new BuriedPoint.PayloadsBean("Region", city2));
                        list.add(new BuriedPoint.PayloadsBean("License", repairData.getDriverType()));
                        list.add(new BuriedPoint.PayloadsBean("Experience", repairData.getExperienceid()));
                         drivertype = repairData.getDriverType()!=null?repairData.getDriverType():"";
                         // Cleared because the repair filter has no model field, so an earlier
                         // driver value is not reported here.
                         QuaType = "";
                         working_experience = repairData.getExperience()!=null?repairData.getExperience():"";
                        // job_type becomes 3 when the repair type equals that fixed label, and 2
                        // for any other non-null type. When the type is null it keeps its previous
                        // value, which is 0 at first.
                        if (repairData.getRepairType()!=null){
                            if (repairData.getRepairType().equals("补胎工")){
                                job_type=3;
                            }else {
                                job_type=2;
                            }
                        }
                        UmengTrackUtils.JobFilterClick(getContext(),4,provinceStr2,cityStr2,drivertype,QuaType,working_experience,job_type);
                        BuriedPointUtils.clickBuriedPointDetails(getContext(), "Inter_Job", "Recruit_Screen_Click", "click", list);
                    }

                }
            });
        }
    }


    //请求更改地址
    public ActivityResultLauncher<Intent> selectAddressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The launcher is registered in a field initializer, so registration happens at
        // construction, before the fragment is created, as registerForActivityResult requires.
        onResultCallBack(result);
    });

    private void onResultCallBack(ActivityResult result) {
        // The data may be null when the picker is cancelled, so it is read only after the
        // RESULT_OK check.
        Intent intent = result.getData();
        if (result.getResultCode() == RESULT_OK) {
            // pageIndex at result time picks the set to update; the picker was launched from that
            // same page, since it covers the pager while open.
            if (pageIndex == 0) {
                city = intent.getStringExtra("city");
                cityStr = intent.getStringExtra("cityStr");
                province = intent.getStringExtra("province");
                provinceStr = intent.getStringExtra("provinceStr");
                // Missing position extras fall back to 0, so the next picker opens at the first
                // entry.
                provincePosition = intent.getIntExtra("provincePosition", 0);
                cityPosition = intent.getIntExtra("cityPosition", 0);
                // Reloads the driver list with the new city and its current filter; if the child
                // is absent, only the stored state and label change.
                if (driverRecruitThreeFragment != null) {
                    driverRecruitThreeFragment.getSXData(city, driverFilterData);
                }
                UmengTrackUtils.JobFilterClick(getContext(),2,provinceStr,cityStr,drivertype,QuaType,working_experience,1);

                // The label shows the readable city string, while the city code goes to getSXData.
                tvAddress.setText(cityStr);
            } else if (pageIndex == 1) {
                city2 = intent.getStringExtra("city");
                cityStr2 = intent.getStringExtra("cityStr");
                province2 = intent.getStringExtra("province");
                provinceStr2 = intent.getStringExtra("provinceStr");
                provincePosition2 = intent.getIntExtra("provincePosition", 0);
                cityPosition2 = intent.getIntExtra("cityPosition", 0);
                if (repairRecruitThreeFragment != null) {
                    repairRecruitThreeFragment.getSXData(city2, repairFilterData);
                }
                UmengTrackUtils.JobFilterClick(getContext(),4,provinceStr2,cityStr2,drivertype,QuaType,working_experience,job_type);
                // Same as the driver branch, but with the repair page's state and its last
                // job_type.
                tvAddress.setText(cityStr2);
            }

        }
    }
}
