/*
 * Hosts four recruitment listings (driver hiring, driver job seeking, repair hiring, repair job
 * seeking) as tabs of one ViewPager and keeps a separate region and filter selection for each tab.
 * pageIndex starts from an intent extra and then follows the selected tab. The address picker, the
 * filter popup, the publish button and the picker result all read and write the state set of the
 * current pageIndex. After a change, that state goes to the matching fragment through getSXData.
 * Time spent on a tab is measured from pageEnterTime and reported when the tab changes and in
 * onStop. Event-bus events refresh a listing by type, and a back press after a push launch routes
 * to a home screen chosen by a stored type.
 */
package nlwl.com.ui.recruit.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.SelectAddressGaodeActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqz.DriverRecruitThreeFragment;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqz.DriverSeekJobThreeFragment;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqz.RepairRecruitThreeFragment;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqz.RepairSeekJobThreeFragment;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.RecruitmentDriverData;
import nlwl.com.ui.model.RecruitmentRepairData;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.JoinGroup;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.RecruitChangeEvent;

import callback.ShaiXuanCallback;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 人才招聘的四个界面整合到一个界面上来
 */
public class RecruitmentThreeActivity extends BaseRecruitActivity {
    /**
     * ButterKnife injects these views from the layout returned by getLayoutId.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.iv_address)
    public ImageView ivAddress;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.ll_shaixuan)
    public LinearLayout llShaixuan;
    @BindView(R.id.tv_shaixuan)
    public TextView tvShaixuan;
    @BindView(R.id.iv_shaixuan)
    public ImageView ivShaixuan;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.iv_fabu)
    public ImageView ivFabu;
    /**
     * Anchor view that the filter popups are shown against.
     */
    @BindView(R.id.ll_sx)
    public LinearLayout llSx;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    /**
     * Its measured height, plus 1dp, becomes the vertical offset of the filter popup in
     * showShaiXuanPopup.
     */
    @BindView(R.id.rl_height)
    public RelativeLayout rlHeight;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Picker results are delivered to onSelectAddressResult.
     */
    public ActivityResultLauncher<Intent> selectAddressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSelectAddressResult);
    /**
     * Read in parseIntent and read again on a publish click. An empty value sends the user to the
     * login screen instead of a publish screen.
     */
    public String loginKey2 = null; // 用户登录的凭证
    /**
     * Titles in tab order. The length of 4 is the pager's count, so it must stay aligned with the
     * fragments list and with the 0..3 branches on pageIndex.
     */
    public int[] tabTitleResIds = new int[]{R.string.hiring_driver, R.string.diver, R.string.hiring_job_worker, R.string.worker};
    public RecruitPagerAdapter pagerAdapter;
    /**
     * Current filter selection for each tab. A popup callback replaces it wholesale, it is passed
     * with the tab's city code to getSXData, and it is handed back to the popup so the popup
     * reopens with the last choice.
     */
    public RecruitmentDriverData driverRecruitData = new RecruitmentDriverData();// 人才招聘的筛选数据
    public RecruitmentDriverData driverSeekJobData = new RecruitmentDriverData();// 人才求职的筛选数据
    public RecruitmentRepairData repairRecruitData = new RecruitmentRepairData();// 维修人才招聘的筛选数据
    public RecruitmentRepairData repairSeekJobData = new RecruitmentRepairData();// 维修人才求职的筛选数据
    /**
     * List index equals tab position. instantiateItem overwrites entries with the instances the
     * FragmentManager actually attaches.
     */
    public List<Fragment> fragments;
    public DriverRecruitThreeFragment driverRecruitFragment; // 人才招聘的界面
    public DriverSeekJobThreeFragment driverSeekJobFragment; // 人才求职的界面
    public RepairRecruitThreeFragment repairRecruitFragment; // 维修人才招聘的界面
    public RepairSeekJobThreeFragment repairSeekJobFragment; // 维修人才求职的界面
    /**
     * Options shown in the filter popups. Loaded in initContent and downloaded on demand when it
     * has no certificate labels.
     */
    public ShaiXuanModel shaiXuanModel;
    /**
     * Set from the intent in parseIntent, then updated in onPageSelected. Every per-tab branch in
     * this class switches on it, and any value other than 0, 1 or 2 falls into the repair
     * job-seeking branch.
     */
    public int pageIndex = 0; // 从哪个viewpager进来的


    /**
     * Tab whose residence time is still running. It is reported when the tab changes and in
     * onStop.
     */
    public int lastPageIndex = 0; // 上一个标签
    /**
     * Start of the current residence interval in epoch milliseconds. It is reset in onStart and on
     * every tab selection.
     */
    public long pageEnterTime;// 进入标签的时间

    // 记住每个标签选择的位置

    public int driverRecruitProvincePosition = 0;
    public int driverRecruitCityPosition = 0;
    public String driverRecruitCityName = "";
    public String driverRecruitCityCode = "";

    public int driverSeekProvincePosition = 0;
    public int driverSeekCityPosition = 0;
    public String driverSeekCityName = "";
    public String driverSeekCityCode = "";

    public int repairRecruitProvincePosition = 0;
    public int repairRecruitCityPosition = 0;
    public String repairRecruitCityName = "";
    public String repairRecruitCityCode = "";

    public int repairSeekProvincePosition = 0;
    public int repairSeekCityPosition = 0;
    public String repairSeekCityName = "";
    public String repairSeekCityCode = "";

    /**
     * Set in initContent when the intent extra "type" equals "push".
     */
    public boolean openedFromPush =false;
    /**
     * Set in initContent when any "advertistype" extra is present.
     */
    public boolean openedFromAdvertisement =false;

    /**
     * For a push launch, the stored "type" value 1..7 picks a home activity. It is started as a
     * new task root, and this screen finishes and returns early. Any other type finishes and then
     * continues to the default back handling.
     */
    @Override
    public void onBackPressed() {
        if(openedFromAdvertisement){
            goHome();
        }
        if (openedFromPush){
            // "type" is stored as a string in preferences and parsed here. The flag is reset
            // before routing.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            openedFromPush =false;
            if (type==1){
                Intent intent= new Intent(activity,HomeDriverActivity.class);
                // CLEAR_TASK with NEW_TASK discards the current task, so the chosen home screen
                // becomes the only activity in it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type==2){
                Intent intent= new Intent(activity,HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type==3){
                Intent intent= new Intent(activity,HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type==4){
                Intent intent= new Intent(activity,HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type==5){
                Intent intent= new Intent(activity,HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type==6){
                Intent intent= new Intent(activity,HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }else if (type==7){
                Intent intent= new Intent(activity,HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }else{
                finish();
            }
        }
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread because refresh() works on fragment UI. The type codes do not
     * follow tab order: 2 is repair hiring and 3 is driver seeking. Unknown types and fragments
     * not yet created are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecruitChange(RecruitChangeEvent event) {
        switch (event.getType()) {
            case 1:// 司机的招聘
                if (driverRecruitFragment != null)
                    driverRecruitFragment.refresh();
                break;
            case 2:// 维修的招聘
                if (repairRecruitFragment != null)
                    repairRecruitFragment.refresh();
                break;
            case 3:// 司机的求职
                if (driverSeekJobFragment != null)
                    driverSeekJobFragment.refresh();
                break;
            case 4:// 维修的求职
                if (repairSeekJobFragment != null)
                    repairSeekJobFragment.refresh();
                break;
        }
    }

    /**
     * Restarting the timer here keeps background time out of the interval that onStop reports.
     */
    @Override
    public void onStart() {
        super.onStart();
        pageEnterTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop(); //记录在各个标签停留的时间
        // Reports the interval on the tab that was visible when the screen left the foreground.
        trackResidenceTime(lastPageIndex);
    }

    /**
     * 各个埋点
     */
    @OnClick(value = {R.id.ib_back, R.id.ll_address, R.id.ll_shaixuan, R.id.iv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back button closes the screen directly, skipping onBackPressed and its push routing.
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_address: {
                // Sends the current tab's remembered list positions so the picker preselects them.
                // For example, driver job seeking (pageIndex 1) sends driverSeekProvincePosition
                // and driverSeekCityPosition.
                Intent startIntent = new Intent(getThis(), SelectAddressGaodeActivity.class);


                if (pageIndex == 0) {
                    startIntent.putExtra("provincePosition", driverRecruitProvincePosition);
                    startIntent.putExtra("cityPosition", driverRecruitCityPosition);
                } else if (pageIndex == 1) {
                    startIntent.putExtra("provincePosition", driverSeekProvincePosition);
                    startIntent.putExtra("cityPosition", driverSeekCityPosition);
                } else if (pageIndex == 2) {
                    startIntent.putExtra("provincePosition", repairRecruitProvincePosition);
                    startIntent.putExtra("cityPosition", repairRecruitCityPosition);
                } else {
                    startIntent.putExtra("provincePosition", repairSeekProvincePosition);
                    startIntent.putExtra("cityPosition", repairSeekCityPosition);
                }
                // The result is applied in onSelectAddressResult to whichever tab pageIndex names
                // when the result arrives.
                selectAddressLauncher.launch(startIntent);

            }
            break;
            case R.id.ll_shaixuan: {
                onShaiXuanClicked();
                break;
            }
            case R.id.iv_fabu: { // 埋点
                // loginKey2 is reread here so a login that happens after this screen opened is
                // seen.
                loginKey2 = SharedPreferencesUtils.getInstances(getThis()).getString("key");
                // Not logged in: opens the login screen and returns before any publish screen or
                // analytics event.
                if (TextUtils.isEmpty(loginKey2)) {
                    startActivity(new Intent(getThis(), LoginVisitorActivity.class));
                    return;
                }
                // The publish screen matches the current tab, and pageIndex 3 or higher falls to
                // repair job seeking.
                if (pageIndex == 0) {
                    AddUpdateThreeRecruitDriverActivity.launch(getThis()); //司机的招聘
                } else if (pageIndex == 1) {
                    AddUpdateThreeSeekJobDriverActivity.start(getThis()); //司机的求职
                } else if (pageIndex == 2) {
                    AddUpdateThreeRecruitRepairActivity.launch(getThis()); // 维修的招聘
                } else {
                    AddUpdateThreeSeekJobRepairActivity.launch(getThis()); // 维修的求职
                }
                //Inter_Job/Recruit_Register_Click/click
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Job", "Recruit_Register_Click", "click");
                break;
            }
        }
    }

    @Override
    public void initContent() {
        // Sets the address label and publish icon for the tab requested by the intent before the
        // pager exists.
        updateAddressText(pageIndex);
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(getThis()); // 筛选的数据
        // Insertion order defines the tab positions and must match tabTitleResIds and the casts in
        // RecruitPagerAdapter.instantiateItem.
        fragments = new ArrayList<>();
        driverRecruitFragment = new DriverRecruitThreeFragment();
        fragments.add(driverRecruitFragment);
        driverSeekJobFragment = new DriverSeekJobThreeFragment();
        fragments.add(driverSeekJobFragment);
        repairRecruitFragment = new RepairRecruitThreeFragment();
        fragments.add(repairRecruitFragment);
        repairSeekJobFragment = new RepairSeekJobThreeFragment();
        fragments.add(repairSeekJobFragment);

        // The listener is added before setCurrentItem, so a start page other than 0 also goes
        // through onPageSelected and updates the label and timer.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video playing in the tab being left.
                GSYVideoManager.releaseAllVideos();
                pageIndex = position;
                updateAddressText(pageIndex);

                // 记录在每个标签停留的时间
                if (lastPageIndex != position)
                    trackResidenceTime(lastPageIndex);
                pageEnterTime = System.currentTimeMillis();
                lastPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With four pages, a limit of 4 keeps all of them alive. Fragment references and their
        // loaded lists therefore survive tab switches.
        vp.setOffscreenPageLimit(4);
        pagerAdapter = new RecruitPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // Binds the tab strip to the pager. The tab titles come from getPageTitle.
        stl.setViewPager(vp);
        vp.setCurrentItem(pageIndex);

        // Built with this page's analytics ids, and the instance is not kept.
        new JoinGroup(activity,"Inter_Job","Recruit_Group_Click");
        if(getIntent().getStringExtra("advertistype")!=null){
            openedFromAdvertisement=true;
        }

        // One-time cleanup keyed by "isClear", which defaults to 0. It removes the cached filter
        // and address models and then stores 1, so later launches skip it. shaiXuanModel was
        // already loaded above, so the copy in memory is kept for this visit.
        if (SharedPreferencesUtils.getInstances(this).getInt("isClear",0)==0){
            CacheUtils.get(App.getInstance()).remove("shaiXuanModel2");
            CacheUtils.get(App.getInstance()).remove("gaoDeAddressModel");
            SharedPreferencesUtils.getInstances(this).put("isClear",1);

        }

        // Only the exact value "push" marks a push launch, and other values leave the flag false.
        if(getIntent().getStringExtra("type")!=null){
            if (getIntent().getStringExtra("type").equals("push")){
                openedFromPush = true;
            }
        }
    }

    /**
     * Highlights the filter label, then opens the driver popup (tabs 0 and 1) or the repair popup
     * (tabs 2 and 3), seeded with that tab's current selection. onDismiss restores the normal
     * label colour and icon.
     */
    public final void showShaiXuanPopup() {
        tvShaixuan.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.main_color));
        ivShaixuan.setImageResource(R.mipmap.ic_shaixuan_p);
        // Example: a 150 px title bar on a density-3 screen gives 150 + 3 = 153 px.
        int yLocation = rlHeight.getMeasuredHeight() + DensityUtil.dip2px(getThis(), 1.0F);

        if (pageIndex == 0) {
            // false selects the recruitment variant of the driver popup, and the job-seeking tab
            // passes true.
            PopupWindowUtils.showDriverRecruitment(false, llSx, yLocation, driverRecruitData, shaiXuanModel, getThis(), new PopupWindowUtils.OnPopRecruitmentDriverInter() {
                @Override
                public void onDismiss() {
                    tvShaixuan.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_color));
                    ivShaixuan.setImageResource(R.mipmap.ic_shaixuan);
                }

                @Override
                public void selectRecruitmentData(RecruitmentDriverData data) {
                    // Stored so the next popup on this tab opens with this selection. The fragment
                    // then reloads with the tab's city code and the new filter.
                    driverRecruitData = data;// driverRecruitData 记录这个数据
                    Logger.logError(tag + "selectRecruitmentData#pageIndex#" + pageIndex + ",data:" + data);
                    if (driverRecruitFragment != null) {
                        driverRecruitFragment.getSXData(driverRecruitCityCode, driverRecruitData);

                        // Analytics payload of region, licence, model and experience, sent after
                        // the fragment reload.
                        List<BuriedPoint.PayloadsBean> payloadsList = new ArrayList<>();
                        payloadsList.add(new BuriedPoint.PayloadsBean("Region", driverRecruitCityCode));
                        payloadsList.add(new BuriedPoint.PayloadsBean("License", data.getDriverType()));
                        payloadsList.add(new BuriedPoint.PayloadsBean("Model", data.getQuaType()));
                        payloadsList.add(new BuriedPoint.PayloadsBean("Experience", data.getExperienceid()));
                        BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Job", "Recruit_Screen_Click", "click", payloadsList);

                    }
                }
            });
        } else if (pageIndex == 1) {
            PopupWindowUtils.showDriverRecruitment(true, llSx, yLocation, driverSeekJobData, shaiXuanModel, getThis(), new PopupWindowUtils.OnPopRecruitmentDriverInter() {
                @Override
                public void onDismiss() {
                    tvShaixuan.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_color));
                    ivShaixuan.setImageResource(R.mipmap.ic_shaixuan);
                }

                @Override
                public void selectRecruitmentData(RecruitmentDriverData data) {
                    driverSeekJobData = data;
                    Logger.logError(tag + "selectRecruitmentData#pageIndex#" + pageIndex + ",data:" + data);
                    if (driverSeekJobFragment != null) {
                        driverSeekJobFragment.getSXData(driverSeekCityCode, driverSeekJobData);


                        List<BuriedPoint.PayloadsBean> payloadsList = new ArrayList<>();
                        payloadsList.add(new BuriedPoint.PayloadsBean("Region", driverRecruitCityCode));
                        payloadsList.add(new BuriedPoint.PayloadsBean("License", data.getDriverType()));
                        payloadsList.add(new BuriedPoint.PayloadsBean("Model", data.getQuaType()));
                        payloadsList.add(new BuriedPoint.PayloadsBean("Experience", data.getExperienceid()));
                        BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Job", "Recruit_Screen_Click", "click", payloadsList);
                    }
                }
            });
        } else if (pageIndex == 2) {
            // Repair popups take no variant flag, and their payload has no "Model" entry.
            PopupWindowUtils.showRepairRecruitment(llSx, yLocation, repairRecruitData, shaiXuanModel, getThis(), new PopupWindowUtils.OnPopRecruitmentRepairInter() {
                @Override
                public void onDismiss() {
                    tvShaixuan.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_color));
                    ivShaixuan.setImageResource(R.mipmap.ic_shaixuan);
                }

                @Override
                public void selectRecruitmentData(RecruitmentRepairData data) {
                    repairRecruitData = data;
                    Logger.logError(tag + "selectRecruitmentData#pageIndex#" + pageIndex + ",data:" + data);
                    if (repairRecruitFragment != null) {
                        repairRecruitFragment.getSXData(repairRecruitCityCode, repairRecruitData);

                        List<BuriedPoint.PayloadsBean> payloadsList = new ArrayList<>();
                        payloadsList.add(new BuriedPoint.PayloadsBean("Region", driverRecruitCityCode));
                        payloadsList.add(new BuriedPoint.PayloadsBean("License", data.getDriverType()));
                        payloadsList.add(new BuriedPoint.PayloadsBean("Experience", data.getExperienceid()));
                        BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Job", "Recruit_Screen_Click", "click", payloadsList);
                    }
                }
            });
        } else {
            PopupWindowUtils.showRepairRecruitment(llSx, yLocation, repairSeekJobData, shaiXuanModel, getThis(), new PopupWindowUtils.OnPopRecruitmentRepairInter() {
                @Override
                public void onDismiss() {
                    tvShaixuan.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_color));
                    ivShaixuan.setImageResource(R.mipmap.ic_shaixuan);
                }

                @Override
                public void selectRecruitmentData(RecruitmentRepairData data) {
                    repairSeekJobData = data;
                    Logger.logError(tag + "selectRecruitmentData#pageIndex#" + pageIndex + ",data:" + data);
                    if (repairSeekJobFragment != null) {
                        repairSeekJobFragment.getSXData(repairSeekCityCode, repairSeekJobData);

                        List<BuriedPoint.PayloadsBean> payloadsList = new ArrayList<>();
                        payloadsList.add(new BuriedPoint.PayloadsBean("Region", driverRecruitCityCode));
                        payloadsList.add(new BuriedPoint.PayloadsBean("License", data.getDriverType()));
                        payloadsList.add(new BuriedPoint.PayloadsBean("Experience", data.getExperienceid()));
                        BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Job", "Recruit_Screen_Click", "click", payloadsList);
                    }
                }
            });
        }
    }

    /**
     * Downloads the filter options first when the model is missing or has no certificate labels,
     * then shows the popup. On a download error nothing is shown and the label keeps its normal
     * colours.
     */
    public final void onShaiXuanClicked() {
        if ((shaiXuanModel == null) || (shaiXuanModel.getData() == null) || (shaiXuanModel.getData().getCertificateLabels() == null) || (shaiXuanModel.getData().getCertificateLabels().size() <= 0)) {
            ShaiXuanUtils.downShaiXuanModel(getThis(), new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    // Keeps the downloaded model so later clicks skip the download.
                    RecruitmentThreeActivity.this.shaiXuanModel = shaiXuanModel;
                    showShaiXuanPopup();
                }

                @Override
                public void error(String errorText) {
                }
            });
        } else {
            showShaiXuanPopup();
        }
    }

    /**
     * Sets the publish icon (ic_add_white for hiring tabs, ic_add_white2 for job-seeking tabs) and
     * the tab's city name. A null or empty name shows "地区", and an index outside 0..3 changes
     * nothing.
     */
    public final void updateAddressText(int pageIndex) {
        switch (pageIndex) {
            case 0:// 司机的招聘
                ivFabu.setImageResource(R.mipmap.ic_add_white);
                if (!TextUtils.isEmpty(driverRecruitCityName))
                    tvAddress.setText(driverRecruitCityName);
                else tvAddress.setText("地区");
                break;
            case 1:// 司机的求职
                ivFabu.setImageResource(R.mipmap.ic_add_white2);
                if (!TextUtils.isEmpty(driverSeekCityName))
                    tvAddress.setText(driverSeekCityName);
                else tvAddress.setText("地区");
                break;
            case 2:// 维修的招聘
                ivFabu.setImageResource(R.mipmap.ic_add_white);
                if (!TextUtils.isEmpty(repairRecruitCityName))
                    tvAddress.setText(repairRecruitCityName);
                else tvAddress.setText("地区");
                break;
            case 3:// 维修的求职
                ivFabu.setImageResource(R.mipmap.ic_add_white2);
                if (!TextUtils.isEmpty(repairSeekCityName))
                    tvAddress.setText(repairSeekCityName);
                else tvAddress.setText("地区");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recruitment_three_activity;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Opens the screen on tab 0, driver hiring.
     */
    public static void startFromFragment(Fragment fragment) {
        startFromFragmentAtPage(fragment, 0);
    }

    /**
     * The extra key is read back in parseIntent. Valid values are 0..3, in tab order.
     */
    public static void startFromFragmentAtPage(Fragment fragment, int pageIndex) {
        Intent intent = new Intent(fragment.getActivity(), RecruitmentThreeActivity.class);
        intent.putExtra("_KEY_TO_QUERY_PAGE_INDEX_", pageIndex);
        fragment.startActivity(intent);
    }

    @Override
    public void parseIntent(Intent intent) {
        // Defaults to tab 0 when the extra is absent.
        pageIndex = intent.getIntExtra("_KEY_TO_QUERY_PAGE_INDEX_", 0);
        loginKey2 = SharedPreferencesUtils.getInstances(getThis()).getString("key");
    }

    /**
     * Only RESULT_OK is applied, so a cancelled picker leaves all region state unchanged. The
     * current tab receives the city code, name and list positions, reloads its fragment with its
     * own filter, and updates the label.
     */
    public final void onSelectAddressResult(ActivityResult result) {
        Intent resultIntent = result.getData();
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Logger.logError(tag + "selectAddressLauncher#resultCode:" + resultCode + ",data:" + resultIntent);
            if (pageIndex == 0) {
                driverRecruitCityCode = resultIntent.getStringExtra("city");
                driverRecruitCityName = resultIntent.getStringExtra("cityStr");
                String driverRecruitProvinceCode = resultIntent.getStringExtra("province");
                String driverRecruitProvinceName = resultIntent.getStringExtra("provinceStr");

                // 记住省市的位置
                driverRecruitProvincePosition = resultIntent.getIntExtra("provincePosition", 0);
                driverRecruitCityPosition = resultIntent.getIntExtra("cityPosition", 0);

                if (driverRecruitFragment != null) {
                    // Reloads the listing with the new city and the tab's existing filter, which
                    // is left unchanged.
                    driverRecruitFragment.getSXData(driverRecruitCityCode, driverRecruitData); // 在地区发生变化的时候, 司机的招聘也随之变化
                }
                tvAddress.setText(driverRecruitCityName);
            } else if (pageIndex == 1) {
                driverSeekCityCode = resultIntent.getStringExtra("city");
                driverSeekCityName = resultIntent.getStringExtra("cityStr");

                String driverSeekProvinceCode = resultIntent.getStringExtra("province");
                String driverSeekProvinceName = resultIntent.getStringExtra("provinceStr");
                driverSeekProvincePosition = resultIntent.getIntExtra("provincePosition", 0);
                driverSeekCityPosition = resultIntent.getIntExtra("cityPosition", 0);

                if (driverSeekJobFragment != null) {
                    driverSeekJobFragment.getSXData(driverSeekCityCode, driverSeekJobData);
                }
                tvAddress.setText(driverSeekCityName);
            } else if (pageIndex == 2) {
                repairRecruitCityCode = resultIntent.getStringExtra("city");
                repairRecruitCityName = resultIntent.getStringExtra("cityStr");

                String repairRecruitProvinceCode = resultIntent.getStringExtra("province");
                String repairRecruitProvinceName = resultIntent.getStringExtra("provinceStr");

                // 记住省市的位置
                repairRecruitProvincePosition = resultIntent.getIntExtra("provincePosition", 0);
                repairRecruitCityPosition = resultIntent.getIntExtra("cityPosition", 0);

                if (repairRecruitFragment != null) {
                    repairRecruitFragment.getSXData(repairRecruitCityCode, repairRecruitData);
                }
                tvAddress.setText(repairRecruitCityName);
            } else { // 维修的求职
                // Branch for pageIndex 3 and any other value.
                repairSeekCityCode = resultIntent.getStringExtra("city");
                repairSeekCityName = resultIntent.getStringExtra("cityStr");

                String repairSeekProvinceCode = resultIntent.getStringExtra("province");
                String repairSeekProvinceName = resultIntent.getStringExtra("provinceStr");

                repairSeekProvincePosition = resultIntent.getIntExtra("provincePosition", 0);
                repairSeekCityPosition = resultIntent.getIntExtra("cityPosition", 0);

                if (repairSeekJobFragment != null)
                    repairSeekJobFragment.getSXData(repairSeekCityCode, repairSeekJobData);
                tvAddress.setText(repairSeekCityName);
            }
        }

    }

    /**
     * 记录在各个标签停留的时间
     */
    public final void trackResidenceTime(int pageIndex) {
        if (pageIndex == 0) {
// 司机的招聘
            BuriedPointUtils.residenceTimeBuriedPoint(activity,"Inter_Job", "Recruit_HiringDiverPage_View", "view", System.currentTimeMillis() - pageEnterTime);
        }
        if (pageIndex == 1) {
//司机的求职
            BuriedPointUtils.residenceTimeBuriedPoint(activity,"Inter_Job", "Recruit_DiverPage_View", "view", System.currentTimeMillis() - pageEnterTime);
        }
        if (pageIndex == 2) {
// 维修的招聘
            BuriedPointUtils.residenceTimeBuriedPoint(activity,"Inter_Job", "Recruit_HiringWorkerPage_View", "view", System.currentTimeMillis() - pageEnterTime);
        }
        if (pageIndex == 3) {
// 维修的求职
            BuriedPointUtils.residenceTimeBuriedPoint(activity,"Inter_Job", "Recruit_WorkerPage_View", "view", System.currentTimeMillis() - pageEnterTime);
        }
    }

    /**
     * Serves the prebuilt fragments in list order and titles from tabTitleResIds.
     */
    public class RecruitPagerAdapter extends FragmentPagerAdapter {
        public RecruitPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the title array (4), so the fragments list needs at least as
            // many entries.
            return tabTitleResIds.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager has no fragment for this position, and it
            // returns the instance built in initContent.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation, super returns the fragment the FragmentManager restored rather
            // than the one built in initContent. Storing it in the list and in the typed field
            // makes refresh and getSXData reach the attached instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            if (position == 0) driverRecruitFragment = (DriverRecruitThreeFragment) fragment;
            else if (position == 1) driverSeekJobFragment = (DriverSeekJobThreeFragment) fragment;
            else if (position == 2) repairRecruitFragment = (RepairRecruitThreeFragment) fragment;
            else if (position == 3) repairSeekJobFragment = (RepairSeekJobThreeFragment) fragment;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Resolves the title resource for the position, and the index must be within 0..3.
            return getString(tabTitleResIds[position]);
        }
    }


}
