/*
 * Shows a paged list of job-seeker posts fetched from IP.FORJOB_DATA and lets the user narrow it
 * by region, truck type, years of driving and licence class. Every filter change flows through
 * refreshTags, which rebuilds the removable tag row from the filter name fields and then calls
 * getData to reload page 1. getData, onRefreshData and loadMoreData send the same optional filter
 * parameters, and share jobList, currentPage and totalPages with JobListAdapter and the item click
 * handler. The four slots in selectModels must exist before refreshTags runs; onCreate adds them.
 * An EventBus string message can clear all filters while the screen is started.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ForJobModel;
import nlwl.com.ui.model.SelectModel;
import nlwl.com.ui.model.SelectRecordModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.recruit.activity.AddUpdateJobwantedActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import org.greenrobot.eventbus.ThreadMode;

import callback.ShaiXuanCallback;

/**
 * 招聘大厅
 */
@Deprecated
public class ForJobActivity  extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.lv)
    public ListView lv;
    /**
     * Created once and reads the jobList field on every call, so the list can be replaced or
     * appended to and then shown with notifyDataSetChanged.
     */
    public JobListAdapter adapter = new JobListAdapter();
    /**
     * Page count from the last response; loadMoreData stops once currentPage goes past it.
     */
    public int totalPages = 1;
    /**
     * Next page to request: each successful response sets it to the returned page index plus one.
     */
    public int currentPage = 1;
    /**
     * Rows shown by the adapter and read by the item click handler; getData refills it in place,
     * onRefreshData replaces it with the response list, loadMoreData appends to it.
     */
    public List<ForJobModel.DataBean.ResultBean> jobList = new ArrayList<>();

    @BindView(R.id.tv_fabu)
    public TextView tvFabu;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.tag_view)
    public TagContainerLayout tagView;
    /**
     * Four filter slots filled in onCreate, in a fixed order: 0 region, 1 truck type, 2 driving
     * years, 3 licence class; refreshTags writes each slot's display name here.
     */
    public List<SelectModel> selectModels=new ArrayList<>();
    /**
     * Maps each visible tag position to its filter slot, rebuilt by refreshTags, so a tag removal
     * can tell which filter to clear.
     */
    public List<SelectRecordModel> selectRecords=new ArrayList<>();


    /**
     * Login key read in initData; when empty the user is treated as a visitor and sent to
     * LoginVisitorActivity before seeing details or posting.
     */
    public String keyword;
    /**
     * Empty city and filter values are left out of the request; TextUtils.isEmpty also treats the
     * null province fields as absent.
     */
    public String  cityCode="";
    public String cityName="";
    public String provinceCode;
    public String provinceName;
    public String driveTypeId = "";//车型大类id
    public String driveTypeName = "";//车型大类name
    public String driveOld = "";//驾龄
    public String driveOldName = "";//驾龄name
    public String driveCardTypeId = "";//驾证id
    public String driveCardTypeName = "";//驾证type


    //用于根据type记录选中产品种类的index，保证重复点击打开弹窗 滚到对应位置
    public int provincePosition = 0;
    public int cityPosition = 0;
    /**
     * Selected row in the truck type popup, counting the leading "不限" row, so 0 means no filter
     * and row n is truck type n-1.
     */
    public int truckTypeIndex = 0;
    public int driveAgeIndex = 0;
    public int driveCardLevelIndex = 0;

    /**
     * Cached filter options loaded in initData; each popup downloads them again when this or its
     * truck type list is null.
     */
    public ShaiXuanModel filterModel;

    @BindView(R.id.ll_diyu)
    public LinearLayout llDiyu;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    @BindView(R.id.ll_car_type)
    public LinearLayout llCarType;
    @BindView(R.id.ll_jialing)
    public LinearLayout llJialing;
    @BindView(R.id.ll_jiazhao)
    public LinearLayout llJiazhao;
    @BindView(R.id.tv_diyu)
    public TextView tvDiyu;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.tv_jialing)
    public TextView tvJialing;
    @BindView(R.id.tv_jiazhao)
    public TextView tvJiazhao;





    /**
     * Binds views before initData wires listeners, then loads the first page with no filters; the
     * four slots are added after getData, which only reads the filter strings and not
     * selectModels.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_for_job);
        ButterKnife.bind(this);
        initData();
        getData();

        //在筛选数据中选择性插入
        for (int i = 0; i <4 ; i++) {
            // Each slot starts with an empty name so refreshTags shows no tag for it until a
            // filter is chosen.
            selectModels.add(new SelectModel(i,0,""));
        }

    }

    /**
     * Registering here and unregistering in onStop means filter reset messages are only handled
     * while the screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // Clears the filters when the recruit page asks for it
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String message) {
        // Any other string posted on the bus is ignored; on a match, all filter values and names
        // are cleared, the header labels get their default text and refreshTags reloads page 1
        // without filters.
        if (message.equals("RecruitForJob")) {
            cityCode = "";
            driveTypeId = "";
            driveOld = "";
            driveCardTypeId = "";
            cityName = "";
            provinceCode = "";
            provinceName = "";
            driveTypeName = "";
            driveOldName = "";
            driveCardTypeName = "";
            tvDiyu.setText("地区");
            tvJiazhao.setText("驾照");
            tvJialing.setText("驾龄");
            tvCarType.setText("车型");
            refreshTags();
        }
    }

    /**
     * Must run after ButterKnife.bind, since it sets listeners on bound views; it also takes the
     * login key once, so a login made later is not seen by this screen.
     */
    public final void initData() {
        keyword = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        filterModel = ShaiXuanUtils.getShaiXuanModel(mActivity);


        // Pull-down reloads page 1 through onRefreshData; pull-up fetches the next page through
        // loadMoreData.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });

        //点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //若为游客模式 跳转登录页面
                if(TextUtils.isEmpty(keyword)){
                    // Visitors never reach the details screen.
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                }else{
                    Intent intent =new Intent(mActivity, ForJobDetailsActivity.class);
                    // The post id goes as a string extra; position indexes jobList directly
                    // because the adapter's getItem returns null.
                    intent.putExtra("id",jobList.get(position).get_id()+"");
                    startActivity(intent);
                }
            }
        });

        // Every listed view is routed to onClick, which switches on the view id.
        ibBack.setOnClickListener(this);
        tvFabu.setOnClickListener(this);
        llDiyu.setOnClickListener(this);
        llCarType.setOnClickListener(this);
        llJialing.setOnClickListener(this);
        llJiazhao.setOnClickListener(this);
    }

    /**
     * Handles the region picker opened from onClick with request code 22.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 21 with data counts as a choice; anything else, such as backing out,
        // leaves the region filter unchanged.
        if (requestCode == 22 && resultCode == 21 && data != null) {
            cityCode = data.getStringExtra("city");
            cityName = data.getStringExtra("cityStr");
            provinceCode = data.getStringExtra("province");
            provinceName = data.getStringExtra("provinceStr");
            // The picker's list positions are kept so reopening it scrolls to the same province
            // and city.
            provincePosition = data.getIntExtra("provincePosition", 0);
            cityPosition = data.getIntExtra("cityPosition", 0);
            // Rebuilds the tags and reloads page 1 with the new region.
            refreshTags();
        }
    }

    /**
     * Region opens a separate screen for a result, while the other three filters open popups
     * anchored on this screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_fabu:
                if(TextUtils.isEmpty(keyword)){
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                }else{
                    intent = new Intent(mActivity, AddUpdateJobwantedActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.ll_car_type:
                showTruckTypePopup();
                break;
            case R.id.ll_diyu:
                // Passes the last positions so the picker can start at the current choice.
                intent = new Intent(mActivity, SelectAddressTwoActivity.class);
                intent.putExtra("provincePosition", provincePosition);
                intent.putExtra("cityPosition", cityPosition);
                startActivityForResult(intent, 22);
                break;

            case R.id.ll_jialing://驾龄
                showDriveAgePopup();
                break;
            case R.id.ll_jiazhao://驾照
                showDriveCardLevelPopup();
                break;
        }
    }


    /**
     * Loads page 1 for the current filters and shows the loading, content, empty or error state;
     * it is called on start, on retry and at the end of every refreshTags.
     */
    public final void getData() {
        llLoading.showLoading();
        // With no network the error view gets a reload action that calls getData again; no request
        // is sent.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
            return;
        }

        // The page is always "1" here; only loadMoreData asks for later pages.
        PostResFormBuilder builder = OkHttpResUtils
                .post()
                .url(IP.FORJOB_DATA)
                .addParams_2("pageId", "1");
        // Each filter is sent only when set, so with everything cleared the request carries just
        // the page and, for logged-in users, the key.
        if (!TextUtils.isEmpty(keyword)) {
            builder.addParams_2("key", keyword);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            builder.addParams_2("city", cityCode);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            builder.addParams_2("province", provinceCode);
        }
        if (!TextUtils.isEmpty(driveTypeId)) {
            builder.addParams_2("driveTypeId", driveTypeId);
        }
        if (!TextUtils.isEmpty(driveOld)) {
            builder.addParams_2("driveOld", driveOld);
        }
        if (!TextUtils.isEmpty(driveCardTypeId)) {
            builder.addParams_2("driveCardTypeId", driveCardTypeId);
        }
        // The callback type gives the response parsed as ForJobModel.
        builder.build().execute(new ResultResCallBack<ForJobModel>() {
            @Override
            public void onResponse(ForJobModel response, int id) {

                // Success needs code 0 plus a non-null data object and result list; anything else
                // goes to the error branch.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Empties and refills the same list object the adapter and click handler use.
                    jobList.removeAll(jobList);
                    jobList.addAll(response.getData().getResult());
                    totalPages = response.getData().getPageCount();
                    // Example: pageIndex 1 with pageCount 3 gives currentPage 2 and totalPages 3,
                    // so the next load more asks for page 2.
                    currentPage = response.getData().getPageIndex() + 1;
                    // Setting the adapter again forces the list to redraw from the refilled data.
                    lv.setAdapter(adapter);

                    if (jobList.size() > 0) {
                        llLoading.showContent();
                    } else {
                        llLoading.showEmpty("暂无数据!");
                    }
                } else {
                    //"无权限访问!"
                    if (response == null || response.getMsg() == null || !response.getMsg().equals("无权限访问!")) {
                        // Any failure other than the exact "无权限访问!" message is toasted and left on
                        // the error view with a retry.
                        ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        lv.setAdapter(adapter);
                        if (llLoading != null) {
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    } else {
                        // The "无权限访问!" message hands control to DataError.exitApp instead of
                        // showing an error.
                        DataError.exitApp(mActivity);
                    }
                }
            }

            // Timeouts and refused connections get their own toasts; other exceptions show their
            // message, with "null" when it has none.
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                if (llLoading != null) {
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Pull-to-refresh version of the page 1 load: it updates the list without the loading view and
     * always ends the refresh indicator.
     */
    public final void onRefreshData() {
        //先判断网络是否可用
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // Builds the same request as getData, so the refreshed rows match the active filters.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.FORJOB_DATA)
                .addParams_2("pageId", "1");
        if (!TextUtils.isEmpty(keyword)) {
            builder.addParams_2("key", keyword);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            builder.addParams_2("city", cityCode);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            builder.addParams_2("province", provinceCode);
        }
        if (!TextUtils.isEmpty(driveTypeId)) {
            builder.addParams_2("driveTypeId", driveTypeId);
        }
        if (!TextUtils.isEmpty(driveOld)) {
            builder.addParams_2("driveOld", driveOld);
        }
        if (!TextUtils.isEmpty(driveCardTypeId)) {
            builder.addParams_2("driveCardTypeId", driveCardTypeId);
        }
        builder.build().execute(new ResultResCallBack<ForJobModel>() {
            @Override
            public void onResponse(ForJobModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    jobList.removeAll(jobList);
                    // Replaces jobList with the response's list; the adapter and click handler
                    // read the field, so they follow the new list after notifyDataSetChanged.
                    jobList = response.getData().getResult();
                    totalPages = response.getData().getPageCount();
                    currentPage = response.getData().getPageIndex() + 1;
                    // No empty view is shown here; an empty result just leaves the list blank.
                    adapter.notifyDataSetChanged();
                } else {
                    //"无权限访问!"
                    if (response == null || response.getMsg() == null || !response.getMsg().equals("无权限访问!")) {
                        // Outside the permission case, only code 1 produces a toast; other codes
                        // end the refresh silently.
                        if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    } else {
                        DataError.exitApp(mActivity);
                    }
                }
                // Runs after both success and failure so the pull indicator never stays spinning.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Appends the next page for the current filters; it relies on currentPage and totalPages from
     * the last successful load.
     */
    public final void loadMoreData() {
        //先判断网络是否可用
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // Example: after page 3 of 3 loads, currentPage is 4, which is greater than 3, so
        // "没有更多了..." is shown and no request is sent.
        if (currentPage > totalPages) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }
        // Sends currentPage as the page number, joined to a string.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.FORJOB_DATA)
                .addParams_2("pageId", currentPage + "");
        if (!TextUtils.isEmpty(keyword)) {
            builder.addParams_2("key", keyword);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            builder.addParams_2("city", cityCode);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            builder.addParams_2("province", provinceCode);
        }
        if (!TextUtils.isEmpty(driveTypeId)) {
            builder.addParams_2("driveTypeId", driveTypeId);
        }
        if (!TextUtils.isEmpty(driveOld)) {
            builder.addParams_2("driveOld", driveOld);
        }
        if (!TextUtils.isEmpty(driveCardTypeId)) {
            builder.addParams_2("driveCardTypeId", driveCardTypeId);
        }
        builder.build().execute(new ResultResCallBack<ForJobModel>() {
            @Override
            public void onResponse(ForJobModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Appends to the current list, so rows of earlier pages stay in place.
                    jobList.addAll(response.getData().getResult());
                    totalPages = response.getData().getPageCount();
                    // Advancing the page only on success means a failed load more retries the same
                    // page next time.
                    currentPage = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else {
                    //"无权限访问!"
                    if (response == null || response.getMsg() == null || !response.getMsg().equals("无权限访问!")) {
                        if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    } else {
                        DataError.exitApp(mActivity);
                    }
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }


    //初始化标签组
    public final void refreshTags() {
        // Starts from empty lists so tags and their slot records are rebuilt from the current
        // filter names each call.
        selectRecords.removeAll(selectRecords);
        tagNames.removeAll(tagNames);
        // Slot 0 shows the city name when set, else the province name, else nothing.
        if(!TextUtils.isEmpty(cityName)){
            selectModels.get(0).setName(cityName);
        }else{
            if(!TextUtils.isEmpty(provinceName)){
                selectModels.get(0).setName(provinceName);
            }else{
                selectModels.get(0).setName("");
            }
        }
        if(!TextUtils.isEmpty(driveTypeName)){
            selectModels.get(1).setName(driveTypeName);
        }else{
            selectModels.get(1).setName("");
        }
        if(!TextUtils.isEmpty(driveOldName)){
            selectModels.get(2).setName(driveOldName);
        }else{
            selectModels.get(2).setName("");
        }
        if(!TextUtils.isEmpty(driveCardTypeName)){
            selectModels.get(3).setName(driveCardTypeName);
        }else{
            selectModels.get(3).setName("");
        }
        // j counts only non-empty slots, so it equals the position the tag will have in the tag
        // row.
        int j=0;
        for (int i = 0; i <selectModels.size() ; i++) {
            if(!TextUtils.isEmpty(selectModels.get(i).getName())){
                tagNames.add(selectModels.get(i).getName());
                // Example: with only truck type and driving years set, tags are [truck type,
                // years] and the records are (slot 1, position 0) and (slot 2, position 1).
                selectRecords.add(new SelectRecordModel(i,j));
                j++;
            }
        }

        // With no filters set the tag row is hidden.
        if(tagNames.size()>0){
            tagView.setVisibility(View.VISIBLE);
            // The listener is set again on each rebuild, so it always reads the selectRecords
            // built here.
            tagView.setTags(tagNames);

            //用于处理被点标签选中后需要做的操纵 可用于实现删除标签效果
            tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
                // The cross icon clears the filter behind the tapped tag, found through its
                // record, then rebuilds the tags and reloads.
                @Override
                public void onTagCrossClick(int position) {
                    // The tag is removed from the view at once; refreshTags then rebuilds the
                    // whole row from the cleared fields.
                    tagView.removeTag(position);

                    // Positions are unique within selectRecords, so at most one record matches and
                    // one slot is cleared.
                    for (int i = 0; i <selectRecords.size() ; i++) {
                        if(selectRecords.get(i).getPosition()==position){
                            // Removing the region tag clears both city and province, so slot 0
                            // becomes empty.
                            if(selectRecords.get(i).getId()==0){
                                cityCode="";
                                cityName="";
                                provinceCode="";
                                provinceName="";
                                selectedIndex=0;
                            }
                            if(selectRecords.get(i).getId()==1){
                                driveTypeId="";
                                driveTypeName="";
                                truckTypeIndex=0;
                            }
                            if(selectRecords.get(i).getId()==2){
                                driveOld="";
                                driveOldName="";
                                driveAgeIndex=0;
                            }
                            if(selectRecords.get(i).getId()==3){
                                driveCardTypeId="";
                                driveCardTypeName="";
                                driveCardLevelIndex=0;
                            }
                        }
                    }

                    // Rebuilds tags and calls getData, so the list reloads without the removed
                    // filter.
                    refreshTags();
                }
                @Override
                public void onTagClick(int position, String text) {}

                // Long press clears the same filters as the cross icon, except that for the region
                // slot only the city fields are reset.
                @Override
                public void onTagLongClick(int position, String text) {
                    tagView.removeTag(position);
                    for (int i = 0; i <selectRecords.size() ; i++) {
                        if(selectRecords.get(i).getPosition()==position){
                            // Province code and name stay set here, so after refreshTags slot 0
                            // shows the province name when one is set, and the province still goes
                            // into the request.
                            if(selectRecords.get(i).getId()==0){
                                cityCode="";
                                cityName="";
                                selectedIndex=0;
                            }
                            if(selectRecords.get(i).getId()==1){
                                driveTypeId="";
                                driveTypeName="";
                                truckTypeIndex=0;
                            }
                            if(selectRecords.get(i).getId()==2){
                                driveOld="";
                                driveOldName="";
                                driveAgeIndex=0;
                            }
                            if(selectRecords.get(i).getId()==3){
                                driveCardTypeId="";
                                driveCardTypeName="";
                                driveCardLevelIndex=0;
                            }
                        }
                    }
                    refreshTags();
                }

                @Override
                public void onSelectedTagDrag(int position, String text) {

                }
            });
        }else{
            // Only hides the row; the getData below still runs so the unfiltered list is loaded.
            tagView.setVisibility(View.GONE);
        }
        // Every tag rebuild ends by reloading page 1 through getData.
        getData();
    }




    //筛选 ---------------------------------------------------------------------------------值选中颜色更改事件开始----------------------------------------------------------------------------------------------------

    public final void showTruckTypePopup() {
        // Uses the cached options when present; otherwise downloads them and shows the popup from
        // the success callback. Both branches build the same popup.
        if (filterModel == null || filterModel.getData().getTruckType() == null){
            // On download failure error does nothing, so no popup appears and the label color is
            // not changed.
            ShaiXuanUtils.downShaiXuanModel(mActivity, new  ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    filterModel = shaiXuanModel;
                    // Row 0 is "不限" and row n is truck type n-1, so popup indices are one ahead of
                    // the list indices.
                    List<String> type = new ArrayList<>();
                    type.add("不限");
                    for (ShaiXuanModel.DataBean.TruckTypeBean item : filterModel.getData().getTruckType()) {
                        type.add(item.getName());
                    }
                    // The label is recolored while its popup is open; onDismiss restores it
                    // through resetTextColors.
                    tvCarType.setTextColor(Color.parseColor("#0ca5f5"));

                    // The popup hangs from the filter bar with a height of the llHeight container
                    // minus 86dp, and opens scrolled to truckTypeIndex.
                    PopupWindowUtils.showPopSetHeight(llDiyu,llHeight.getMeasuredHeight()- DensityUtil.dip2px(mActivity,86),truckTypeIndex, type, mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void selectNumber(int selectedIndex) {
                            // The chosen row is stored so the next opening starts at it.
                            truckTypeIndex = selectedIndex;
                            if (selectedIndex == 0) {
                                driveTypeId = "";
                                driveTypeName="";
                                refreshTags();
                            } else {
                                // Example: row 2 maps to getTruckType().get(1); its id becomes the
                                // request value and its name the tag text.
                                driveTypeId = filterModel.getData().getTruckType().get(selectedIndex - 1).get_id() + "";
                                driveTypeName = filterModel.getData().getTruckType().get(selectedIndex - 1).getName()+"";
                                refreshTags();
                            }
                        }

                        @Override
                        public void onDismiss() {
                            // Resets all three popup labels, not just this one.
                            resetTextColors();
                        }
                    });

                }

                @Override
                public void error(String errorCode) {

                }
            });
        }else {
            // Same list and popup as the download branch, built from the cached filterModel.
            List<String> type = new ArrayList<>();
            type.add("不限");
            for (ShaiXuanModel.DataBean.TruckTypeBean item : filterModel.getData().getTruckType()) {
                type.add(item.getName());
            }
            tvCarType.setTextColor(Color.parseColor("#0ca5f5"));

            PopupWindowUtils.showPopSetHeight(llDiyu,llHeight.getMeasuredHeight()- DensityUtil.dip2px(mActivity,86),truckTypeIndex, type, mActivity, new PopupWindowUtils.OnPopInter() {
                @Override
                public void selectNumber(int selectedIndex) {
                    truckTypeIndex = selectedIndex;
                    if (selectedIndex == 0) {
                        driveTypeId = "";
                        driveTypeName="";
                        refreshTags();
                    } else {
                        driveTypeId = filterModel.getData().getTruckType().get(selectedIndex - 1).get_id() + "";
                        driveTypeName = filterModel.getData().getTruckType().get(selectedIndex - 1).getName()+"";
                        refreshTags();
                    }
                }

                @Override
                public void onDismiss() {
                    resetTextColors();
                }
            });

        }




    }

    /**
     * Driving years options, shown after "不限"; row n maps to the value n as a string.
     */
    public String[] driveAgeOptions = {"1年", "2年", "3年", "4年", "5年以上"};
    /**
     * The options come from driveAgeOptions, not from filterModel; the missing-model check still
     * triggers a download, and the popup only opens after it succeeds.
     */
    public final void showDriveAgePopup() {
        if (filterModel == null || filterModel.getData().getTruckType() == null){
            ShaiXuanUtils.downShaiXuanModel(mActivity, new  ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    // Storing the downloaded model lets later popups skip the download.
                    filterModel = shaiXuanModel;

                    List<String> type = new ArrayList<>();
                    type.add("不限");
                    for (String item : driveAgeOptions) {
                        type.add(item);
                    }

                    tvJialing.setTextColor(Color.parseColor("#0ca5f5"));

                    PopupWindowUtils.showPopSetHeight(llDiyu,llHeight.getMeasuredHeight()- DensityUtil.dip2px(mActivity,86),driveAgeIndex, type, mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void selectNumber(int selectedIndex) {
                            // Stores the row; the assignments in each case below write the same
                            // value.
                            driveAgeIndex = selectedIndex;
                            switch (selectedIndex) {
                                case 0:
                                    driveOld = "";
                                    driveOldName="";
                                    refreshTags();
                                    // Returns after its own refreshTags call so the shared call
                                    // after the switch does not reload a second time.
                                    return;
                                case 1:
                                    driveOld = "1";
                                    driveOldName="1年";
                                    // Example: row 3 sets driveOld to "3", which goes into the
                                    // request, and "3年" as the tag text.
                                    driveAgeIndex=1;
                                    break;
                                case 2:
                                    driveOld = "2";
                                    driveOldName="2年";
                                    driveAgeIndex=2;
                                    break;
                                case 3:
                                    driveOld = "3";
                                    driveOldName="3年";
                                    driveAgeIndex=3;
                                    break;
                                case 4:
                                    driveOld = "4";
                                    driveOldName="4年";
                                    driveAgeIndex=4;
                                    break;
                                case 5:
                                    driveOld = "5";
                                    driveOldName="5年以上";
                                    driveAgeIndex=5;
                                    break;
                            }
                            // One rebuild and reload for rows 1 to 5.
                            refreshTags();
                        }
                        @Override
                        public void onDismiss() {
                            resetTextColors();
                        }
                    });

                }

                @Override
                public void error(String errorCode) {

                }
            });
        }else {

            // Same options and mapping as the download branch, using the cached model.
            List<String> type = new ArrayList<>();
            type.add("不限");
            for (String item : driveAgeOptions) {
                type.add(item);
            }

            tvJialing.setTextColor(Color.parseColor("#0ca5f5"));

            PopupWindowUtils.showPopSetHeight(llDiyu,llHeight.getMeasuredHeight()- DensityUtil.dip2px(mActivity,86),driveAgeIndex, type, mActivity, new PopupWindowUtils.OnPopInter() {
                @Override
                public void selectNumber(int selectedIndex) {
                    // Same row-to-value mapping as the download branch: row 0 clears, rows 1 to 5
                    // send "1" to "5".
                    driveAgeIndex = selectedIndex;
                    switch (selectedIndex) {
                        case 0:
                            driveOld = "";
                            driveOldName="";
                            refreshTags();
                            return;
                        case 1:
                            driveOld = "1";
                            driveOldName="1年";
                            driveAgeIndex=1;
                            break;
                        case 2:
                            driveOld = "2";
                            driveOldName="2年";
                            driveAgeIndex=2;
                            break;
                        case 3:
                            driveOld = "3";
                            driveOldName="3年";
                            driveAgeIndex=3;
                            break;
                        case 4:
                            driveOld = "4";
                            driveOldName="4年";
                            driveAgeIndex=4;
                            break;
                        case 5:
                            driveOld = "5";
                            driveOldName="5年以上";
                            driveAgeIndex=5;
                            break;
                    }
                    refreshTags();
                }

                @Override
                public void onDismiss() {
                    resetTextColors();
                }
            });

        }
    }

    /**
     * Licence class popup; its rows come from filterModel's drive card levels, after the same
     * truck-type-based check for a missing model.
     */
    public final void showDriveCardLevelPopup() {
        // When the model or its truck type list is null, it is downloaded and the popup is built
        // in the success callback.
        if (filterModel == null || filterModel.getData().getTruckType() == null){
            ShaiXuanUtils.downShaiXuanModel(mActivity, new  ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    filterModel = shaiXuanModel;
                    List<String> type = new ArrayList<>();
                    type.add("不限");
                    // Row 0 is "不限" and row n is licence level n-1.
                    for (ShaiXuanModel.DataBean.DriveCardLevelBean item : filterModel.getData().getDriveCardLevel()) {
                        type.add(item.getName());
                    }
                    tvJiazhao.setTextColor(Color.parseColor("#0ca5f5"));

                    PopupWindowUtils.showPopSetHeight(llDiyu,llHeight.getMeasuredHeight()- DensityUtil.dip2px(mActivity,86),driveCardLevelIndex, type, mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void selectNumber(int selectedIndex) {
                            driveCardLevelIndex = selectedIndex;
                            if (selectedIndex == 0) {
                                driveCardTypeId = "";
                                driveCardTypeName="";
                                refreshTags();
                            } else {
                                // Example: row 1 picks getDriveCardLevel().get(0); its id is sent
                                // as driveCardTypeId and its name becomes the tag.
                                driveCardTypeId = filterModel.getData().getDriveCardLevel().get(selectedIndex - 1).get_id() + "";
                                driveCardTypeName = filterModel.getData().getDriveCardLevel().get(selectedIndex - 1).getName();
                                refreshTags();
                            }

                        }
                        @Override
                        public void onDismiss() {
                            resetTextColors();
                        }
                    });

                }

                @Override
                public void error(String errorCode) {

                }
            });
        }else {

            // Cached-model branch, same row layout and mapping as above.
            List<String> type = new ArrayList<>();
            type.add("不限");
            for (ShaiXuanModel.DataBean.DriveCardLevelBean item : filterModel.getData().getDriveCardLevel()) {
                type.add(item.getName());
            }
            tvJiazhao.setTextColor(Color.parseColor("#0ca5f5"));

            PopupWindowUtils.showPopSetHeight(llDiyu,llHeight.getMeasuredHeight()- DensityUtil.dip2px(mActivity,86),driveCardLevelIndex, type, mActivity, new PopupWindowUtils.OnPopInter() {
                @Override
                public void selectNumber(int selectedIndex) {
                    driveCardLevelIndex = selectedIndex;
                    if (selectedIndex == 0) {
                        driveCardTypeId = "";
                        driveCardTypeName="";
                        refreshTags();
                    } else {
                        driveCardTypeId = filterModel.getData().getDriveCardLevel().get(selectedIndex - 1).get_id() + "";
                        driveCardTypeName = filterModel.getData().getDriveCardLevel().get(selectedIndex - 1).getName();
                        refreshTags();
                    }
                }

                @Override
                public void onDismiss() {
                    resetTextColors();
                }
            });
        }

    }

    /**
     * Called from every popup's onDismiss; resets all three popup labels to the default text color
     * at once.
     */
    public final void resetTextColors() {
        tvCarType.setTextColor(Color.parseColor("#444444"));
        tvJialing.setTextColor(Color.parseColor("#444444"));
        tvJiazhao.setTextColor(Color.parseColor("#444444"));
    }

    //值选中颜色更改事件结束





    public class JobListAdapter extends BaseAdapter {
        /**
         * Row count follows the jobList field, including after onRefreshData swaps in a new list.
         */
        @Override
        public int getCount() {
            return jobList.size();
        }

        /**
         * Returns null, so callers use jobList directly, as the item click handler does.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // Inflates and caches the row's views in a ViewHolder on first use; recycled rows
            // reuse it through the view tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_lv_job, null);
                viewHolder.truckTypeView = convertView.findViewById(R.id.tv_truck_type);
                viewHolder.driveAgeView = convertView.findViewById(R.id.tv_driveAge);
                viewHolder.salaryView = convertView.findViewById(R.id.tv_salary);
                viewHolder.timeView = convertView.findViewById(R.id.tv_time);
                viewHolder.titleView = convertView.findViewById(R.id.tv_title);
                viewHolder.cityView = convertView.findViewById(R.id.tv_city);
                viewHolder.cardTypeView = convertView.findViewById(R.id.tv_driveCardType);
                convertView.setTag(viewHolder);
            } else {
                // Recycled rows carry their holder from setTag, so no lookups are repeated.
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every field is set on each bind, with empty text for missing values, so a recycled
            // row never shows another post's data.
            ForJobModel.DataBean.ResultBean item = jobList.get(position);

            if (!TextUtils.isEmpty(item.getSalary())){
                if(item.getSalary().equals("15000以上")){
                    viewHolder.salaryView.setText(item.getSalary());
                }else{
                    viewHolder.salaryView.setText(""+item.getSalary());
                }
            }else{
                viewHolder.salaryView.setText("");
            }
            viewHolder.truckTypeView.setText(item.getDrivedTruckType());
            // Driving years are shown with "年" appended; a null value would show as "null年".
            viewHolder.driveAgeView.setText(item.getDriveAge() + "年");

            // Post time is shown relative to now through TimeUtils.getTimeDistance, or blank when
            // missing.
            if (!TextUtils.isEmpty(item.getJobTime())) {
                viewHolder.timeView.setText(TimeUtils.getTimeDistance(item.getJobTime()));
            } else {
                viewHolder.timeView.setText("");
            }

            if (!TextUtils.isEmpty(item.getDriveCardType())) {
                viewHolder.cardTypeView.setText(item.getDriveCardType());
            }else {
                viewHolder.cardTypeView.setText("");
            }
            if (!TextUtils.isEmpty(item.getCityName())) {
                viewHolder.cityView.setText(item.getCityName());
            }else {
                viewHolder.cityView.setText("");
            }
            // Title is the post's drive type name followed by "司机【找活】".
            viewHolder.titleView.setText(item.getDriveTypeName()+"司机【找活】");
            return convertView;
        }

        /**
         * Holds one row's text views so getView can bind without findViewById on recycled rows.
         */
        public class ViewHolder {
            public TextView truckTypeView;
            public TextView driveAgeView;
            public TextView salaryView;
            public TextView timeView;
            public TextView titleView;
            public TextView cityView;
            public TextView cardTypeView;
        }
    }




    /**
     * Set to 0 when the region tag is removed; the popup callbacks take a parameter of the same
     * name, which hides this field inside them.
     */
    public int selectedIndex;
    /**
     * Tag texts in slot order, rebuilt by refreshTags and passed to the tag view.
     */
    public List<String> tagNames=new ArrayList<>();
}
