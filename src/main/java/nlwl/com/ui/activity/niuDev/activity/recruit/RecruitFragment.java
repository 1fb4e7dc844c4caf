/*
 * Shows two recruitment lists, drivers and repair workers, as tabs in a ViewPager under a sliding
 * tab strip, and keeps a separate region choice and filter choice for each tab. Fields without a
 * suffix plus sx0 belong to tab 0, and fields ending in 2 plus sx2 belong to tab 1; pageIndex
 * decides which set every click and result uses. The region button opens an address picker through
 * an activity-result launcher, and the filter button shows a popup built from a filter model that
 * comes from a cache or the network. Each new choice goes to the matching child list through
 * getSXData and is also reported to tracking. onCreate loads the cached model, and onCreateView
 * then inflates the layout and calls initView to wire the views and pages.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit;

import android.app.Activity;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.SelectAddressGaodeActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqz.DriverRecruitThreeFragment;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqz.RepairRecruitThreeFragment;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.RecruitmentDriverData;
import nlwl.com.ui.model.RecruitmentRepairData;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import listener.ScrollListener;
import callback.ShaiXuanCallback;

public class RecruitFragment extends Fragment implements View.OnClickListener{
    /**
     * Root view inflated in onCreateView; initView finds every view through it, so it must be set
     * before initView runs.
     */
    public View bootView;
    public List<Fragment> fragments;
    public ViewPager vp;
    public SlidingTabLayout stl;
    public LinearLayout llShaixuan;
    public LinearLayout llAddress;
    public TextView tvAddress;
    public ImageView ivAddress;
    public TextView tvShaixuan;
    public ImageView ivShaixuan;
    public LinearLayout llSx;
    public RelativeLayout rlHeight;
    /**
     * The host activity, which initView takes before it hands mPort to both child lists.
     */
    public ScrollListener mPort;
    public ShaiXuanModel shaiXuanModel;
    public DriverRecruitThreeFragment driverRecruitThreeFragment;
    public RepairRecruitThreeFragment repairRecruitThreeFragment;
    /**
     * Tab titles in page order, so index 0 is the driver list and index 1 the repair list;
     * getCount returns this array's length.
     */
    public int[] titles = new int[]{R.string.driverpost,R.string.repair};
    /**
     * Current driver filter; showPop hands it to the popup as the preset, and the popup's
     * selection replaces it.
     */
    public RecruitmentDriverData sx0 = new RecruitmentDriverData();
    public RecruitmentRepairData sx2 = new RecruitmentRepairData();
    /**
     * Selected tab, 0 or 1; the address, result and filter code all branch on it.
     */
    public int pageIndex = 0;
    /**
     * Starting tab read from the arguments; initView opens the repair tab only when it is 1.
     */
    public int postion = 0;
    /**
     * Driver-tab region: the two positions are sent back to the picker so it opens at the last
     * choice, the codes go to getSXData, and the names are shown and tracked.
     */
    public int provincePosition = 0;
    public int cityPosition = 0;
    public String provinceStr = "";
    public String cityStr = "";
    public String province = "";
    public String city = "";
    /**
     * Repair-tab counterparts of the driver region fields above.
     */
    public int provincePosition2 = 0;
    public int cityPosition2 = 0;
    public String provinceStr2 = "";
    public String cityStr2 = "";
    public String province2 = "";
    public String city2 = "";
    /**
     * Registered in a field initializer so the registration happens while the fragment is being
     * constructed, before it starts, as the Activity Result API requires; every picker result goes
     * to onResultCallBack.
     */
    public ActivityResultLauncher<Intent> selectAddressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onResultCallBack(result));
    /**
     * Last filter values sent to JobFilterClick; both tabs share them, and address results reuse
     * whatever the last filter stored.
     */
    public String drivertype="";
    public String QuaType="";
    public String working_experience="";
    /**
     * Job code for tracking: a driver-tab address pick sets 1, and a repair filter sets 2 or 3. It
     * starts at 0.
     */
    public int job_type = 0;

    private void initView() {
        // Needs arguments to be set, as newInstance does; getArguments() returns null otherwise
        // and this call throws.
        postion = getArguments().getInt("postion", 0);
        // The host activity must implement ScrollListener, or this cast throws ClassCastException.
        mPort = (ScrollListener) getActivity();
        vp = bootView.findViewById(R.id.vp);
        stl = bootView.findViewById(R.id.stl);
        llShaixuan = bootView.findViewById(R.id.ll_shaixuan);
        llAddress = bootView.findViewById(R.id.ll_address);
        tvAddress = bootView.findViewById(R.id.tv_address);
        ivAddress = bootView.findViewById(R.id.iv_address);
        tvShaixuan = bootView.findViewById(R.id.tv_shaixuan);
        ivShaixuan = bootView.findViewById(R.id.iv_shaixuan);
        rlHeight = bootView.findViewById(R.id.title_layout);
        llSx = bootView.findViewById(R.id.ll_sx);
        llShaixuan.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        bootView.findViewById(R.id.iv_back).setOnClickListener(this);

        fragments = new ArrayList<>();
        driverRecruitThreeFragment = new DriverRecruitThreeFragment();
        repairRecruitThreeFragment = new RepairRecruitThreeFragment();
        fragments.add(driverRecruitThreeFragment);
        fragments.add(repairRecruitThreeFragment);
        // The adapter reads the fragments list only when pages are requested, so the list only
        // needs to be filled before setAdapter.
        adapter = new VpAdapter(getChildFragmentManager());
        driverRecruitThreeFragment.setPort(mPort);
        repairRecruitThreeFragment.setPort(mPort);
        vp.setAdapter(adapter);
        // Attached after setAdapter, because the tab strip builds its titles from the adapter.
        stl.setViewPager(vp);
        // Only a value of 1 switches the page; any other value stays on tab 0 with pageIndex 0.
        if (postion == 1) {
            vp.setCurrentItem(1);
            pageIndex = 1;
        }

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs clears the other tab's city code and province name and resets the
                // label, but leaves its positions, district name and province code. For example,
                // after a driver-tab pick, swiping to repair and back means the next driver filter
                // calls getSXData with an empty city.
                pageIndex = position;
                if (position == 0) {
                    city2 = "";
                    provinceStr2 = "";
                    tvAddress.setText("地区");
                }else {
                    city = "";
                    provinceStr = "";
                    tvAddress.setText("地区");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the container adds the returned view itself.
        bootView = inflater.inflate(R.layout.newrecruit_fragment, container, false);
        initView();
        return bootView;
    }

    public class VpAdapter extends FragmentPagerAdapter {
        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView; the child manager calls this only for pages
            // it does not already hold.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the child manager hands back the pages it kept, not getItem's.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Stores the live page back into the list and the typed fields. Otherwise getSXData
            // would go to the instances from initView, which the pager never shows after a
            // restore; setPort is repeated because a restored page has no port yet.
            fragments.set(position, fragment);
            // Position 0 is cast to the driver list and any other position to the repair list;
            // getCount limits positions to 0 and 1.
            if (position == 0) {
                driverRecruitThreeFragment = (DriverRecruitThreeFragment) fragment;
                driverRecruitThreeFragment.setPort(mPort);
            } else {
                repairRecruitThreeFragment = (RepairRecruitThreeFragment) fragment;
                repairRecruitThreeFragment.setPort(mPort);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getString needs the fragment to be attached, which holds while the pager asks for
            // titles.
            return getString(titles[position]);
        }
    }

    public RecruitFragment.VpAdapter adapter;

    /**
     * Passes only the starting tab through the Bundle. The activity and port are the host the
     * fragment is attached to.
     */
    public static RecruitFragment newInstance(NewRecruitActivity activity, ScrollListener port,int postion) {
        // Only the tab index goes into the Bundle, so it survives re-creation; the other
        // parameters are not stored.
        RecruitFragment recruitFragment = new RecruitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("postion", postion);
        recruitFragment.setArguments(bundle);
        return recruitFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // The cached filter model is read once; showShaixuanPop falls back to a download when it
        // is empty.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(getActivity());
    }

    /**
     * 结果回调
     */
    private void onResultCallBack(ActivityResult result){
        // Read before the result check, but used only when the result is RESULT_OK; a cancelled
        // picker changes nothing.
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {
            // pageIndex at the time the result arrives decides which tab's region is overwritten.
            if (pageIndex == 0) {//司机
                city = data.getStringExtra("city");//区县编码
                cityStr = data.getStringExtra("cityStr");//区县名称
                province = data.getStringExtra("province");//省编码
                provinceStr = data.getStringExtra("provinceStr");//省名称
                provincePosition = data.getIntExtra("provincePosition", 0);
                cityPosition = data.getIntExtra("cityPosition", 0);
                // The child list may still be null, in which case only the stored region and label
                // change.
                if (driverRecruitThreeFragment != null){
                    driverRecruitThreeFragment.getSXData(city, sx0);
                }
                tvAddress.setText(cityStr);
                // The second JobFilterClick argument is 1 for the driver tab and 3 for the repair
                // tab.
                job_type = 1;
                UmengTrackUtils.JobFilterClick(getContext(),1,provinceStr,cityStr,drivertype,QuaType,working_experience,job_type);
            }else if (pageIndex == 1) {//修理
                city2 = data.getStringExtra("city");//区县编码
                cityStr2 = data.getStringExtra("cityStr");//区县名称
                province2 = data.getStringExtra("province");//省编码
                provinceStr2 = data.getStringExtra("provinceStr");//省名称
                provincePosition2 = data.getIntExtra("provincePosition", 0);
                cityPosition2 = data.getIntExtra("cityPosition", 0);
                if (repairRecruitThreeFragment != null){
                    repairRecruitThreeFragment.getSXData(city2, sx2);
                }
                tvAddress.setText(cityStr2);
                // job_type is not changed here, so the value stored by the last repair filter, or
                // 0, is sent.
                UmengTrackUtils.JobFilterClick(getContext(),3,provinceStr2,cityStr2,drivertype,QuaType,working_experience,job_type);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                getActivity().onBackPressed();
            break;
            case R.id.ll_address:
                Intent intent = new Intent(getContext(), SelectAddressGaodeActivity.class);
                // Sends the current tab's stored positions so the picker opens at the previous
                // choice; both start at 0.
                if (pageIndex == 0) {
                    intent.putExtra("provincePosition", provincePosition);
                    intent.putExtra("cityPosition", cityPosition);
                } else if (pageIndex == 1) {
                    intent.putExtra("provincePosition", provincePosition2);
                    intent.putExtra("cityPosition", cityPosition2);
                }
                selectAddressLauncher.launch(intent);
            break;
            case R.id.ll_shaixuan:
                showShaixuanPop();
               break;
        }
    }

    /**
     * 显示筛选页面
     */
    private void showShaixuanPop(){
        // The model counts as missing when any level is null or the certificate label list is
        // empty. A failed download does nothing and no popup appears.
        if (shaiXuanModel == null || shaiXuanModel.getData() == null || shaiXuanModel.getData().getCertificateLabels() == null || shaiXuanModel.getData().getCertificateLabels().size() <= 0){
            //如果缓存没有数据从网络加载
            ShaiXuanUtils.downShaiXuanModel(getActivity(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    // Replacing the field means a later open can skip the download if the new
                    // model has labels.
                    shaiXuanModel = model;
                    showPop();
                }

                @Override
                public void error(String msg) {

                }
            });
        }else {
            showPop();
        }
    }

    /**
     * 显示筛选弹窗
     */
    private void showPop(){
        // Highlights the filter button while the popup is open; each onDismiss restores the normal
        // colour and arrow.
        tvShaixuan.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3E88CE));
        ivShaixuan.setImageResource(R.mipmap.wailaimian_shaixuan_up);
        // Popup offset: title bar height plus one dp in pixels. For example, a 144 px bar with 1
        // dp converting to 3 px gives 147.
        int height = rlHeight.getMeasuredHeight()+ DensityUtil.dip2px(getContext(),1);
        if (pageIndex == 0) {
            PopupWindowUtils.showDriverRecruitment(false, llSx, height, sx0, shaiXuanModel, getActivity(), new PopupWindowUtils.OnPopRecruitmentDriverInter() {
                @Override
                public void onDismiss() {
                    tvShaixuan.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                    ivShaixuan.setImageResource(R.mipmap.wailaimian_shaixuan_down);
                }

                @Override
                public void selectRecruitmentData(RecruitmentDriverData data) {
                    // The selection is kept even when the child is null, so the next popup opens
                    // with it.
                    sx0 = data;
                    if (driverRecruitThreeFragment != null){
                        driverRecruitThreeFragment.getSXData(city, sx0);
                        ArrayList<BuriedPoint.PayloadsBean> params=new ArrayList<BuriedPoint.PayloadsBean>();
                        params.add(new BuriedPoint.PayloadsBean("Region",city));
                        params.add(new BuriedPoint.PayloadsBean("License",data.getDriverType()));
                        params.add(new BuriedPoint.PayloadsBean("Model",data.getQuaType()));
                        params.add(new BuriedPoint.PayloadsBean("Experience",data.getExperienceid()));
                        // Null values become empty strings for tracking, and working_experience is
                        // cleared on this tab. The literal 1 is sent as the job code, and the
                        // job_type field is left unchanged.
                        drivertype = data.getDriverType() != null ? data.getDriverType() : "";
                        QuaType = data.getQuaType() != null ? data.getQuaType() : "";
                        working_experience = "";
                        UmengTrackUtils.JobFilterClick(getContext(),1,provinceStr,cityStr,drivertype,QuaType,working_experience,1);
                        BuriedPointUtils.clickBuriedPointDetails(getContext(), "Inter_Job", "Recruit_Screen_Click", "click",params);
                    }                }
                });
        } else if (pageIndex == 1) {
            PopupWindowUtils.showRepairRecruitment(llSx, height, sx2, shaiXuanModel, getActivity(), new PopupWindowUtils.OnPopRecruitmentRepairInter() {
                @Override
                public void onDismiss() {
                    tvShaixuan.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                    ivShaixuan.setImageResource(R.mipmap.wailaimian_shaixuan_down);
                }


                @Override
                public void selectRecruitmentData(RecruitmentRepairData data) {
                    // Kept even without a child list, so the next repair popup opens with this
                    // selection.
                    sx2 = data;
                    if (repairRecruitThreeFragment != null){
                        repairRecruitThreeFragment.getSXData(city2, sx2);
                        ArrayList<BuriedPoint.PayloadsBean> params=new ArrayList<BuriedPoint.PayloadsBean>();
                        params.add(new BuriedPoint.PayloadsBean("Region",city2));
                        params.add(new BuriedPoint.PayloadsBean("License",data.getDriverType()));
                        params.add(new BuriedPoint.PayloadsBean("Experience",data.getExperienceid()));
                        drivertype = data.getDriverType() != null ? data.getDriverType() : "";
                        // The repair filter has no vehicle type, so QuaType is cleared, and the
                        // experience value is taken from the selection.
                        QuaType = "";
                        working_experience = data.getExperience() != null ? data.getExperience() : "";
                        // When the repair type equals the fixed label, job_type is 3; any other
                        // value gives 2, and a null type leaves the previous job_type.
                        if (data.getRepairType() != null) {
                            if (data.getRepairType().equals("补胎工")){
                                job_type = 3;
                            }else{
                                job_type = 2;
                            }
                        }
                        UmengTrackUtils.JobFilterClick(getContext(),3,provinceStr2,cityStr2,drivertype,QuaType,working_experience,job_type);
                        BuriedPointUtils.clickBuriedPointDetails(getContext(), "Inter_Job", "Recruit_Screen_Click", "click",params);
                    }
                }
            });
        }
    }

    private void umpoint(String contentId,String content,String pageType,String province,String city,String condition,String tenant_id){

    }
}
