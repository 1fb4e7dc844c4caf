/*
 * Shows a location-based list of repair shops that the user can narrow by two filter groups,
 * repair type and repair scope. onCreate binds the views, then initData builds the filter groups
 * from a cached or downloaded filter model and wires the callbacks, and getData makes the first
 * request. Picking a filter updates repairTypeId or repairScopeId and calls reloadData.
 * Pull-to-refresh asks again for page 1, and load-more appends the page held in nextPage. All four
 * requests post the location, userType, the login fields when a key exists and any set filters,
 * and ResultAdapter draws rows from the shared resultList.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.adapter.RepairOneAdapter;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.RepairShaixuanModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.OnFilterSelectListener;
import callback.ShaiXuanCallback;

/**
 * 找修理
 */
@Deprecated
public class FindRepairTwoActivity extends AddressBaseActivity implements View.OnClickListener {

    /**
     * Shows the filter groups. Its layout manager is set in onCreate and its adapter in
     * wireCallbacks, so it stays empty until the filter model is available.
     */
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Once built, this holds exactly two groups: index 0 is the repair-type group and index 1 the
     * scope group. onSelect relies on that order. Entry 0 of each group is the placeholder with id
     * "0".
     */
    public List<RepairShaixuanModel> shaixuanList = new ArrayList<>();

    @BindView(R.id.lv)
    public ListView lv;
    /**
     * The adapter reads the outer resultList field on every call, so a response that replaces the
     * list object is picked up by the next notifyDataSetChanged.
     */
    public ResultAdapter resultAdapter = new ResultAdapter();
    /**
     * Rows in display order. When a response carries VIP companies, they come first and the normal
     * results follow.
     */
    public List<DriverHomeFindAllModel.DataBean.ResultBean> resultList = new ArrayList<>();

    /**
     * Total page count from the last response. Together with nextPage it decides whether load-more
     * may request another page.
     */
    public int pageCount = 1;
    /**
     * Set to the response's pageIndex plus one. For example, pageIndex 2 gives nextPage 3, and
     * with pageCount 2 the next load-more stops with no request.
     */
    public int nextPage = 1;

    @BindView(R.id.ll_height)
    public RecyclerView llHeight;

    /**
     * Taken from each first-page response. When true, only row 0 shows the top label.
     */
    public boolean hasFriendsRelationship;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_repair)
    public TextView tvRepair;
    /**
     * Login key read once in initData. An empty value makes row clicks and the tv_repair button
     * open LoginVisitorActivity, and it leaves the login parameters out of every request.
     */
    public String searchKey;

    /**
     * Filter model from ShaiXuanUtils, either the cached one or the one delivered by the download
     * callback.
     */
    public ShaiXuanModel shaiXuanModel;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;

    // 维修类型id
    public String repairTypeId = "";
    // 维修范围id
    public String repairScopeId = "";

    /**
     * Display names of the chosen entries. They are set and cleared together with the matching
     * ids.
     */
    public String repairTypeName;
    public String repairScopeName;

    /**
     * Built once in initData and shared by every row image load.
     */
    public RequestOptions imageOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_repair_two);

        ButterKnife.bind(this);

        // The layout manager must be in place before wireCallbacks sets the adapter, which can
        // happen synchronously inside initData.
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // initData runs first because it reads searchKey, which getData needs in order to decide
        // whether to send the login parameters.
        initData();
        getData();
    }

    /**
     * Builds the two filter groups from the cached filter model, or from the downloaded one when
     * none is cached, and then wires the filter, refresh and row-click callbacks.
     */
    public final void initData() {
        // May return null. The branch below then falls back to downloading the model.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        searchKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        // Crops images into rounded corners of radius 5 and uses the same placeholder drawable
        // while loading and on error.
        imageOptions = new RequestOptions()
                .transform(new CenterCropRoundCornerTransform(5))
                .placeholder(R.drawable.zhanweitu)
                .error(R.drawable.zhanweitu);

        // The cached model is used only when it and its truck-type list are non-null. Any other
        // case takes the download path.
        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckType() != null) {
            {
                RepairShaixuanModel repairShaixuanModel = new RepairShaixuanModel();
                repairShaixuanModel.setStr("车型");
                List<RepairShaixuanModel.RepairShaixuanTwoModel> list = new ArrayList<>();
                // The placeholder comes first with id "0", so child position 0 always means no
                // type filter and real types start at position 1.
                list.add(new RepairShaixuanModel.RepairShaixuanTwoModel(0, "不限", "0"));
                for (ShaiXuanModel.DataBean.RepairTypeBean repairTypeBean : shaiXuanModel.getData().getRepairType()) {
                    // Each id is turned into a string with + "" because the request parameters are
                    // strings.
                    list.add(new RepairShaixuanModel.RepairShaixuanTwoModel(0, repairTypeBean.getName(), repairTypeBean.get_id() + ""));
                }

                repairShaixuanModel.setSx(list);
                RepairShaixuanModel repairShaixuanModel1 = new RepairShaixuanModel();
                repairShaixuanModel1.setStr("范围");
                List<RepairShaixuanModel.RepairShaixuanTwoModel> list1 = new ArrayList<>();
                list1.add(new RepairShaixuanModel.RepairShaixuanTwoModel(0, "不限", "0"));
                for (ShaiXuanModel.DataBean.RepairScopeBean repairScopeBean : shaiXuanModel.getData().getRepairScope()) {
                    list1.add(new RepairShaixuanModel.RepairShaixuanTwoModel(0, repairScopeBean.getName(), repairScopeBean.get_id() + ""));
                }
                repairShaixuanModel1.setSx(list1);

                // The type group is added before the scope group because onSelect maps group 0 to
                // type and group 1 to scope.
                shaixuanList.add(repairShaixuanModel);
                shaixuanList.add(repairShaixuanModel1);
            }
            // The callbacks are wired only after the groups exist, so the adapter receives the
            // filled list.
            wireCallbacks();
        } else {
            // There is no cached filter model, so it is downloaded. On success the groups are
            // built and the callbacks wired the same way. On error nothing happens.
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel model) {
                    // The downloaded model replaces the field, and the groups are then built from
                    // it exactly as on the cached path.
                    shaiXuanModel = model;
                    {
                        RepairShaixuanModel repairShaixuanModel = new RepairShaixuanModel();
                        repairShaixuanModel.setStr("车型");
                        List<RepairShaixuanModel.RepairShaixuanTwoModel> list = new ArrayList<>();
                        list.add(new RepairShaixuanModel.RepairShaixuanTwoModel(0, "不限", "0"));
                        for (ShaiXuanModel.DataBean.RepairTypeBean repairTypeBean : shaiXuanModel.getData().getRepairType()) {
                            list.add(new RepairShaixuanModel.RepairShaixuanTwoModel(0, repairTypeBean.getName(), repairTypeBean.get_id() + ""));
                        }
                        repairShaixuanModel.setSx(list);
                        RepairShaixuanModel repairShaixuanModel1 = new RepairShaixuanModel();
                        repairShaixuanModel1.setStr("范围");
                        List<RepairShaixuanModel.RepairShaixuanTwoModel> list1 = new ArrayList<>();
                        list1.add(new RepairShaixuanModel.RepairShaixuanTwoModel(0, "不限", "0"));
                        for (ShaiXuanModel.DataBean.RepairScopeBean repairScopeBean : shaiXuanModel.getData().getRepairScope()) {
                            list1.add(new RepairShaixuanModel.RepairShaixuanTwoModel(0, repairScopeBean.getName(), repairScopeBean.get_id() + ""));
                        }
                        repairShaixuanModel1.setSx(list1);

                        shaixuanList.add(repairShaixuanModel);
                        shaixuanList.add(repairShaixuanModel1);
                    }
                    // As on the cached path, wiring waits for the groups to be built, here inside
                    // the success callback.
                    wireCallbacks();
                }

                @Override
                public void error(String msg) {

                }
            });
        }

    }

    /** Wires the filter, refresh and row-click callbacks once the filter groups are built. */
    private void wireCallbacks() {
        // Each selection from the adapter reports a group index and a child index into
        // shaixuanList.
        rv.setAdapter(new RepairOneAdapter(shaixuanList, mActivity, new OnFilterSelectListener() {
            @Override
            public void onSelect(int groupPosition, int childPosition) {
                // Child position -1 only scrolls the filter list to that group. No filter changes
                // and no request is made.
                if (childPosition == -1) {
                    rv.scrollToPosition(groupPosition);
                } else {
                    // Child 0 is the placeholder entry, so choosing it clears that group's filter.
                    // The empty id is then left out of the request by the isEmpty checks.
                    if (groupPosition == 0 && childPosition == 0) {
                        repairTypeId = "";
                        repairTypeName = "";
                        reloadData();
                        return;
                    }

                    if (groupPosition == 1 && childPosition == 0) {
                        repairScopeId = "";
                        repairScopeName = "";
                        reloadData();
                        return;
                    }

                    // The index is used directly because the placeholder occupies position 0. For
                    // example, child 2 of group 0 selects the second real repair type and stores
                    // its id and name.
                    if (groupPosition == 0) {
                        repairTypeId = shaixuanList.get(groupPosition).getSx().get(childPosition).get_id();
                        repairTypeName = shaixuanList.get(groupPosition).getSx().get(childPosition).getStr();
                    }

                    if (groupPosition == 1) {
                        repairScopeId = shaixuanList.get(groupPosition).getSx().get(childPosition).get_id();
                        repairScopeName = shaixuanList.get(groupPosition).getSx().get(childPosition).getStr();
                    }

                    // One reload covers both groups, so the request carries whichever type and
                    // scope ids are currently set.
                    reloadData();
                }
            }
        }));

        // Pull-down reloads page 1 and pull-up appends the next page. Both paths end by stopping
        // the refresh indicator.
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

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A visitor without a key is sent to the login screen instead of the details
                // screen.
                if (TextUtils.isEmpty(searchKey)) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, DetailsRepairActivity.class);
                    // The id and distance are passed as strings built from the row at the clicked
                    // position in resultList.
                    intent.putExtra("id", resultList.get(position).get_id() + "");
                    intent.putExtra("distance", resultList.get(position).getDistance() + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only ib_back and tv_repair are handled. Any other id does nothing.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_repair:
                // tv_repair uses the same key check as the row clicks: a visitor goes to login,
                // and a logged-in user goes to OneRepairActivity.
                if (TextUtils.isEmpty(searchKey)) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                } else {
                    startActivity(new Intent(mActivity, OneRepairActivity.class));
                }
                break;
        }
    }


    // 下拉刷新
    public final void onRefreshData() {
        // The location comes from the App instance. Both coordinates are needed before any request
        // can be built.
        App application = (App) mActivity.getApplication();
        String lng = application.getLongitude();
        String lat = application.getLatitude();
        // Each early return also stops the refresh indicator, which would otherwise keep spinning.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Refresh always asks for page 1, so a successful response resets the paging state below.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams_2("locationX", lng)
                .addParams_2("locationY", lat)
                .addParams_2("pageId", "1")
                .addParams_2("userType", "3");
        // The login fields are added only with a key. A missing friendRelationId is sent as "0"
        // through getFriendRelationId.
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                    .addParams_2("key", searchKey)
                    .addParams_2("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }
        // Filters left empty are omitted entirely rather than sent as blank values.
        if (!TextUtils.isEmpty(repairTypeId)) {
            builder.addParams_2("repairTypeId", repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)) {
            builder.addParams_2("repairScopeId", repairScopeId);
        }
        builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The toast depends on the failure type: timeout, connection failure, or the
                // exception's own message, with + "" turning a null message into text.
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

            @Override
            public void onResponse(DriverHomeFindAllModel driverHomeFindAllModel, int id) {
                // A response counts as success only with code 0, non-null data and a non-null
                // result list.
                if (driverHomeFindAllModel.getCode() == 0 && driverHomeFindAllModel.getData() != null &&
                        driverHomeFindAllModel.getData().getResult() != null) {
                    hasFriendsRelationship = driverHomeFindAllModel.getData().isHasFriendsRelationship();
                    // Clears the old rows before the list is replaced, so nothing stale remains if
                    // the list object is later shared.
                    resultList.removeAll(resultList);
                    // VIP companies lead the list. For example, VIP list [A] and result [B, C]
                    // give resultList [A, B, C]. Without VIP entries the result list is used as
                    // is.
                    if (driverHomeFindAllModel.getData().getVipUserCompanyList() != null &&
                            driverHomeFindAllModel.getData().getVipUserCompanyList().size() > 0) {
                        resultList = driverHomeFindAllModel.getData().getVipUserCompanyList();
                        resultList.addAll(driverHomeFindAllModel.getData().getResult());
                    } else {
                        resultList = driverHomeFindAllModel.getData().getResult();
                    }
                    // Paging restarts from this response, so a later load-more continues from the
                    // page after this one.
                    pageCount = driverHomeFindAllModel.getData().getPageCount();
                    nextPage = driverHomeFindAllModel.getData().getPageIndex() + 1;
                    resultAdapter.notifyDataSetChanged();
                } else if (driverHomeFindAllModel != null && driverHomeFindAllModel.getMsg() != null &&
                        driverHomeFindAllModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (driverHomeFindAllModel.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, driverHomeFindAllModel.getMsg() + "");
                }
                // Reached on every response branch, so the indicator stops whatever the outcome.
                dwRefreshLayout.setRefresh(false);
            }
        });

    }

    /**
     * Reloads the first page after a filter change and shows the loading layout instead of the
     * refresh indicator. No pageId is sent.
     */
    public final void reloadData() {
        App application = (App) mActivity.getApplication();
        String lng = application.getLongitude();
        String lat = application.getLatitude();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // The checks run before showLoading, so a failed check leaves the current list visible.
        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            return;
        }
        llLoading.showLoading();
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams_2("locationX", lng)
                .addParams_2("locationY", lat)
                .addParams_2("userType", "3");
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                    .addParams_2("key", searchKey)
                    .addParams_2("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }
        if (!TextUtils.isEmpty(repairTypeId)) {
            builder.addParams_2("repairTypeId", repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)) {
            builder.addParams_2("repairScopeId", repairScopeId);
        }
        builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                // The retry button calls reloadData again with whatever filters are set at that
                // moment.
                llLoading.showError("加载失败!", new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        reloadData();
                    }
                });
            }

            @Override
            public void onResponse(DriverHomeFindAllModel driverHomeFindAllModel, int id) {

                // The content view is restored on any response, before the response code is
                // checked.
                llLoading.showContent();

                if (driverHomeFindAllModel.getCode() == 0 && driverHomeFindAllModel.getData() != null &&
                        driverHomeFindAllModel.getData().getResult() != null) {
                    // Same list rebuild as the refresh path, with VIP companies first and paging
                    // reset from the response.
                    hasFriendsRelationship = driverHomeFindAllModel.getData().isHasFriendsRelationship();
                    resultList.removeAll(resultList);
                    if (driverHomeFindAllModel.getData().getVipUserCompanyList() != null &&
                            driverHomeFindAllModel.getData().getVipUserCompanyList().size() > 0) {
                        resultList = driverHomeFindAllModel.getData().getVipUserCompanyList();
                        resultList.addAll(driverHomeFindAllModel.getData().getResult());
                    } else {
                        resultList = driverHomeFindAllModel.getData().getResult();
                    }
                    pageCount = driverHomeFindAllModel.getData().getPageCount();
                    nextPage = driverHomeFindAllModel.getData().getPageIndex() + 1;
                    // Attaches the adapter if getData has not done so yet, then notifies it.
                    if (lv.getAdapter() == null) {
                        lv.setAdapter(resultAdapter);
                    }
                    resultAdapter.notifyDataSetChanged();
                } else if (driverHomeFindAllModel != null && driverHomeFindAllModel.getMsg() != null &&
                        driverHomeFindAllModel.getMsg().equals("无权限访问!")) {
                    // The return skips nothing further here, since no code follows in this
                    // callback.
                    DataError.exitApp(mActivity);
                    return;
                } else if (driverHomeFindAllModel.getCode() == 1) {
                    // Code 1 shows the server's message over the content restored above.
                    ToastUtils.showToastLong(mActivity, driverHomeFindAllModel.getMsg() + "");
                }
            }
        });
    }

    // 加载更多
    public final void loadMoreData() {
        // Appends the page numbered nextPage to the current rows.
        App application = (App) mActivity.getApplication();
        String lng = application.getLongitude();
        String lat = application.getLatitude();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // The page check runs before the location check, so the last-page message appears even
        // without a location.
        if (nextPage > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }

        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams_2("locationX", lng)
                .addParams_2("locationY", lat)
                .addParams_2("pageId", nextPage + "")
                .addParams_2("userType", "3");
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                    .addParams_2("key", searchKey)
                    .addParams_2("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }
        if (!TextUtils.isEmpty(repairTypeId)) {
            builder.addParams_2("repairTypeId", repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)) {
            builder.addParams_2("repairScopeId", repairScopeId);
        }
        builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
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

            @Override
            public void onResponse(DriverHomeFindAllModel driverHomeFindAllModel, int id) {
                // Only the result list is appended. The VIP list and hasFriendsRelationship are
                // not read on this path.
                if (driverHomeFindAllModel.getCode() == 0 && driverHomeFindAllModel.getData() != null &&
                        driverHomeFindAllModel.getData().getResult() != null) {
                    resultList.addAll(driverHomeFindAllModel.getData().getResult());
                    pageCount = driverHomeFindAllModel.getData().getPageCount();
                    // Advances paging so the following load-more asks for the page after this one.
                    nextPage = driverHomeFindAllModel.getData().getPageIndex() + 1;
                    resultAdapter.notifyDataSetChanged();
                } else if (driverHomeFindAllModel != null && driverHomeFindAllModel.getMsg() != null &&
                        driverHomeFindAllModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    ToastUtils.showToastLong(mActivity, driverHomeFindAllModel.getMsg() + "");
                }
                // Stops the load-more indicator on every response branch.
                dwRefreshLayout.setRefresh(false);
            }
        });

    }

    /**
     * Returns the stored relation id, replacing only null with "0". An empty string is returned
     * unchanged.
     */
    public final String getFriendRelationId(String friendRelationId) {
        if (friendRelationId == null) {
            friendRelationId = "0";
        }
        return friendRelationId;
    }

    // 请求数据
    public final void getData() {
        // The loading view appears before the checks, so each failed check must swap it for the
        // error view with a retry.
        llLoading.showLoading();
        App application = (App) mActivity.getApplication();
        String lng = application.getLongitude();
        String lat = application.getLatitude();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            // The retry calls getData again, which reads the location and network state afresh.
            llLoading.showError(
                    new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
            return;
        }
        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            llLoading.showError(
                    new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
            return;
        }
        // No pageId is sent on the first load. pageCount and nextPage come from whatever page the
        // response reports.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams_2("locationX", lng)
                .addParams_2("locationY", lat)
                .addParams_2("userType", "3");
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                    .addParams_2("key", searchKey)
                    .addParams_2("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }
        if (!TextUtils.isEmpty(repairTypeId)) {
            builder.addParams_2("repairTypeId", repairTypeId);
        }
        if (!TextUtils.isEmpty(repairScopeId)) {
            builder.addParams_2("repairScopeId", repairScopeId);
        }
        builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                llLoading.showError(
                        new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
            }

            @Override
            public void onResponse(DriverHomeFindAllModel driverHomeFindAllModel, int id) {
                if (driverHomeFindAllModel.getCode() == 0 && driverHomeFindAllModel.getData() != null &&
                        driverHomeFindAllModel.getData().getResult() != null) {
                    // The first load does not clear resultList. It replaces the list object with
                    // the response's list.
                    hasFriendsRelationship = driverHomeFindAllModel.getData().isHasFriendsRelationship();
                    if (driverHomeFindAllModel.getData().getVipUserCompanyList() != null &&
                            driverHomeFindAllModel.getData().getVipUserCompanyList().size() > 0) {
                        resultList = driverHomeFindAllModel.getData().getVipUserCompanyList();
                        resultList.addAll(driverHomeFindAllModel.getData().getResult());
                    } else {
                        resultList = driverHomeFindAllModel.getData().getResult();
                    }
                    pageCount = driverHomeFindAllModel.getData().getPageCount();
                    nextPage = driverHomeFindAllModel.getData().getPageIndex() + 1;
                    // The first successful load attaches the adapter. reloadData also attaches it
                    // when this has not happened yet.
                    llLoading.showContent();
                    // Setting the adapter here draws the rows. reloadData only sets it when this
                    // first load has not succeeded yet.
                    lv.setAdapter(resultAdapter);
                } else if (driverHomeFindAllModel != null && driverHomeFindAllModel.getMsg() != null &&
                        driverHomeFindAllModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                    return;
                } else if (driverHomeFindAllModel.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, driverHomeFindAllModel.getMsg() + "");
                    llLoading.showError(
                            new LoadingLayout.OnReloadListener() {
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
     * Draws one row per entry of the outer resultList, reading that field each time so that list
     * replacements are seen.
     */
    public class ResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count follows the current resultList, so a notify after a response changes the
            // number of rows.
            return resultList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, which matches the position-based lookups in the click
            // handlers.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_driver_home2, null);
                holder.imageView = convertView.findViewById(R.id.item_driver_home_iv);
                holder.vipIcon = convertView.findViewById(R.id.item_driver_home_vip_icon);
                holder.validIcon = convertView.findViewById(R.id.item_driver_home_valid_icon);
                holder.addressView = convertView.findViewById(R.id.item_driver_home_address);
                holder.distanceView = convertView.findViewById(R.id.item_driver_home_distance);
                holder.detailButtonOne = convertView.findViewById(R.id.item_driver_home_detail_one);
                holder.detailButtonTwo = convertView.findViewById(R.id.item_driver_home_detail2);
                holder.contactsView = convertView.findViewById(R.id.item_driver_home_contacts);
                holder.companyNameView = convertView.findViewById(R.id.item_driver_home_company_one);
                holder.scopeTags = convertView.findViewById(R.id.item_driver_home_tag_container_two);
                holder.detailButtonTwo = convertView.findViewById(R.id.item_driver_home_detail2);
                holder.typeTags = convertView.findViewById(R.id.item_driver_home_tag_container_one);
                holder.topLabelView = convertView.findViewById(R.id.item_driver_home_name_label);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DriverHomeFindAllModel.DataBean.ResultBean bean = resultList.get(position);
            // Visibility is set on both branches so that a recycled row 0 does not keep the label
            // at other positions.
            if (hasFriendsRelationship && position == 0) {
                holder.topLabelView.setVisibility(View.VISIBLE);
            } else {
                holder.topLabelView.setVisibility(View.GONE);
            }

            // VIP
            if (bean.isVipCustomer()) {
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vipIcon.setVisibility(View.INVISIBLE);
            }
            // V认证
            if (bean.getValidStatus() == 3) {
                holder.validIcon.setVisibility(View.VISIBLE);
            } else {
                holder.validIcon.setVisibility(View.GONE);
            }
            // Starts empty, so a bean without images ends up with the placeholder below.
            String[] images = {};

            holder.companyNameView.setText(bean.getCompanyName());
            holder.contactsView.setText(bean.getContacts());

            holder.addressView.setText(bean.getAddress());

            // The comma-separated names become tags. For example, "A,B" gives the tags A and B. An
            // empty value clears any tags left from a reused row.
            if (bean.getRepairTypeName() != null && !TextUtils.isEmpty(bean.getRepairTypeName())) {
                String[] strings = bean.getRepairTypeName().split(",");
                holder.typeTags.setTags(strings);
            } else {
                holder.typeTags.setTags(new String[0]);
            }

            if (bean.getRepairScopeName() != null && !TextUtils.isEmpty(bean.getRepairScopeName())) {
                String[] strings = bean.getRepairScopeName().split(",");
                holder.scopeTags.setTags(strings);
            } else {
                holder.scopeTags.setTags(new String[0]);
            }

            // Listeners are set again on every bind, so the captured position matches the row's
            // current entry.
            holder.detailButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(searchKey)) {
                        startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                    } else {
                        Intent intent = new Intent(mActivity, DetailsRepairActivity.class);
                        intent.putExtra("id", resultList.get(position).get_id() + "");
                        intent.putExtra("distance", resultList.get(position).getDistance() + "");
                        startActivity(intent);
                    }
                }
            });

            holder.detailButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(searchKey)) {
                        startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                    } else {
                        Intent intent = new Intent(mActivity, DetailsRepairActivity.class);
                        intent.putExtra("id", resultList.get(position).get_id() + "");
                        intent.putExtra("distance", resultList.get(position).getDistance() + "");
                        startActivity(intent);
                    }
                }
            });
            // Zero shows as "0.0公里".
            if (bean.getDistance() == 0) {
                holder.distanceView.setText("0.0公里");
            } else {
                // Cuts the distance to one decimal by truncating: 3.46 becomes 34.6, then 34, then
                // 3.4. Negative values truncate toward zero.
                double distance = (int) (bean.getDistance() * 10.0) / 10.0;
                holder.distanceView.setText(distance + "公里");
            }
            // Only the first image is shown, prefixed with IP.IP_IMAGE. A value made only of
            // commas splits into an empty array and falls back to the placeholder.
            if (!TextUtils.isEmpty(bean.getImages())) {
                images = bean.getImages().split(",");
            }
            if (images != null && images.length > 0) {
                Glide.with(mActivity).load(IP.IP_IMAGE + images[0])
                        .apply(imageOptions)
                        .into(holder.imageView);
            } else {
                Glide.with(mActivity).load(R.drawable.zhanweitu)
                        .apply(imageOptions)
                        .into(holder.imageView);
            }
            return convertView;
        }

        /**
         * Caches the row's views so that recycled rows skip repeated findViewById calls. Each
         * field is filled once, when the row is inflated.
         */
        public class ViewHolder {
            public ImageView imageView;
            // vip icon
            public ImageView vipIcon;
            public ImageView validIcon;
            // 公司名称
            public TextView companyNameView;
            public TextView detailButtonOne;
            public TextView detailButtonTwo;
            // 联系人
            public TextView contactsView;
            // 地址
            public TextView addressView;
            // 距离
            public TextView distanceView;
            // 范围tag container
            public TagContainerLayout scopeTags;
            // 车型TagContainerLayout
            public TagContainerLayout typeTags;
            // 顶部文字
            public TextView topLabelView;
        }
    }


}
