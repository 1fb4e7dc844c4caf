/*
 * Shows a paged, location-based list of parts shops that can be filtered by a brand picked in
 * SelectCarBrandActivity and a business scope picked from a popup. Four loaders post to
 * IP.DRIVER_HOME_FINDE_ALL, sending the stored type, key and friend relation id, the current
 * coordinates and any non-empty brandIds or scopeIds. loadInitialData uses the full-screen loading
 * layout, reloadData uses a modal dialog after a filter change, and refreshData and loadNextPage
 * use the pull layout. All four share resultList, pageCount, pageIndex and hasFriendsRelation with
 * PairtsAdapter. Filter changes go through refreshFilterTags, which rebuilds the removable tags
 * and then calls reloadData.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import callback.ShaiXuanCallback;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.GetCarNumberListModel;
import nlwl.com.ui.model.SelectModel;
import nlwl.com.ui.model.SelectRecordModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideRoundTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
/**
 * Acts as its own click listener; onClick dispatches by view id to finish, the car number request,
 * the brand picker or the scope popup.
 */
public class PairtsActivity extends BaseActivity implements View.OnClickListener{

    /**
     * A single adapter instance, set on lv after the first successful load; later loads only
     * notify it, and it reads resultList through the field, so swapping the list reference is
     * still picked up.
     */
    private PairtsAdapter adapter = new PairtsAdapter();
    /**
     * Rows shown in lv, read by position both in the item click handler and in the adapter; the
     * loaders either take over the response list, clear and refill it, or append to it.
     */
    private List<DriverHomeFindAllModel.DataBean.ResultBean> resultList = new ArrayList<>();
    /**
     * Total pages from the last successful response; loadNextPage stops once pageIndex goes past
     * it.
     */
    private int pageCount = 1;
    /**
     * Next page to request, set to the server's pageIndex + 1 after each successful load; e.g. a
     * reply with pageIndex 2 and pageCount 3 leaves 3, page 3 is fetched next, and then 4 > 3 ends
     * paging.
     */
    private int pageIndex = 1;
    /**
     * Built once in initData and reused for every row image, so placeholder, error image and
     * transform are the same on all rows.
     */
    private RequestOptions requestOptions;
    /**品牌筛选ids*/
    private String brandIds = "";
    /**
     * Display text of the chosen brand; when non-empty it becomes a tag in refreshFilterTags.
     */
    private String brandName = "";
    private int brandPosition = 0;
    /**经营范围筛选ids*/
    private String scopeIds = "";
    /**
     * Display text of the chosen scope; when non-empty it becomes a tag in refreshFilterTags.
     */
    private String scopeName = "";
    /**
     * Index in the scope popup list, where 0 is the leading "不限" entry meaning no scope filter; it
     * preselects that entry when the popup opens again.
     */
    private int scopePosition = 0;

    /**
     * Filter option data, read from ShaiXuanUtils at start and replaced by a fresh download when
     * showCarScopePopup cannot use it.
     */
    private ShaiXuanModel shaiXuanModel;
    /**
     * Popup width in pixels, converted from 86dp in initData.
     */
    private int popWidth;
    /**
     * Two slots created in initData: index 0 holds the brand name and index 1 the scope name;
     * refreshFilterTags reads both by index, so they must exist before any filter change.
     */
    private List<SelectModel> selectModels = new ArrayList<>();
    /**
     * Rebuilt on every refreshFilterTags call; pairs each visible tag index with the slot it came
     * from, so a tag click knows which filter to clear.
     */
    private List<SelectRecordModel> selectRecords = new ArrayList<>();
    /**
     * Names of the non-empty slots in slot order, handed to tagView.
     */
    private List<String> tagNames = new ArrayList<>();
    @BindView(R.id.ll_car_brand) LinearLayout llCarBrand;
    @BindView(R.id.tv_car_brand) TextView tvCarBrand;
    @BindView(R.id.ll_car_scope) LinearLayout llCarScope;
    @BindView(R.id.tv_car_scope) TextView tvCarScope;
    @BindView(R.id.ib_back) ImageButton ibBack;
    @BindView(R.id.tv_pairts) TextView tvPairts;
    @BindView(R.id.tag_view) TagContainerLayout tagView;
    @BindView(R.id.dwRefreshLayout) WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.lv) ListView lv;
    @BindView(R.id.ll_loading) LoadingLayout llLoading;
    /**
     * Taken from the last full or refreshed load; when true the first row shows the friend badge.
     */
    private boolean hasFriendsRelation;
    /**
     * Created on first use and reused by reloadData and loadCarNumbers.
     */
    private DialogLoading loadingDialog;
    /**
     * Brand picker selection, passed to SelectCarBrandActivity so it opens at the same place, and
     * updated from its result.
     */
    private int parentPosition;
    private int sonPosition;
    /**城市级联数据*/
    private ArrayList<ProvinceBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairts);
        ButterKnife.bind(this);

        // initData must run before the first load: it sets up the image options, the refresh and
        // item listeners and the selectModels slots used later.
        initData();
        loadInitialData();
    }

    private void initData() {
        // showCarScopePopup checks this for null and downloads the model instead.
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        requestOptions = new RequestOptions()
                .error(R.drawable.moren_img)
                .placeholder(R.drawable.moren_img)
                .transform(new GlideRoundTransform(3));
        // Pull-down reloads page 1 through refreshData and pull-up fetches pageIndex through
        // loadNextPage; both end by calling setRefresh(false) to stop the indicator.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped shop's id and distance as strings; position indexes resultList
                // directly, so the list and the adapter must stay in step.
                Intent intent = new Intent(mActivity, PairtsDeatailsActivity.class);
                intent.putExtra("id",""+resultList.get(position).get_id());
                intent.putExtra("distance",""+resultList.get(position).getDistance());
                startActivity(intent);
            }
        });
        popWidth = DensityUtil.dip2px(mActivity, 86);
        // Slot 0 is the brand and slot 1 the scope, both starting with empty names.
        for (int i = 0; i < 2; i++) {
            selectModels.add(new SelectModel(i,0,""));
        }
    }

    /**
     * Restores the scope label's resting colour after the popup closes.
     */
    private void resetCarScopeColor() {
        tvCarScope.setTextColor(Color.parseColor("#444444"));
    }

    /**
     * First load. Every stop (no network, no location, request error, failed response) hands the loading
     * layout a retry action that calls this method again.
     */
    private void loadInitialData() {
        // Content is shown first so that an earlier error view is cleared before the checks below.
        llLoading.showContent();
        App application = (App) mActivity.getApplication();
        // Coordinates arrive as strings from App; "0.0" in either one is treated as no location
        // fix and stops the request.
        String lng = application.getLocationX();
        String lat = application.getLocationY();
        if (!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadInitialData();
                }
            });
            return;
        }
        if (lng.equals("0.0") || lat.equals("0.0")){
            ToastUtils.showToastShort(mActivity,"定位失败,请稍后再试!(可能未开启定位)");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadInitialData();
                }
            });
            return;
        }
        // No pageId is sent here, so the server chooses the page and pageIndex is then taken from
        // its reply.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")))
                .addParams("locationX",lng)
                .addParams("locationY",lat)
                .addParams("userType","2");
        // An empty id string is left out of the request entirely, which means no filter of that
        // kind.
        if (!TextUtils.isEmpty(brandIds)) {
            builder.addParams("brandIds",brandIds);
        }
        if (!TextUtils.isEmpty(scopeIds)) {
            builder.addParams("scopeIds",scopeIds);
        }
        builder.build().execute(new ResultCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                handleResponse(response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and failed connections get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException){
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                }else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                }else {
                    ToastUtils.showToastLong(mActivity, ""+e.getMessage());
                }
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadInitialData();
                    }
                });
            }

            public void handleResponse(DriverHomeFindAllModel driverHomeFindAllModel, int id) {
                // Success needs code 0 plus non-null data and result; anything else is either the
                // no-permission case or an error shown with a retry.
                if (driverHomeFindAllModel.getCode() == 0 && driverHomeFindAllModel.getData() != null && driverHomeFindAllModel.getData().getResult() != null ) {
                    hasFriendsRelation = driverHomeFindAllModel.getData().isHasFriendsRelationship();
                    // Takes over the response list object itself; the adapter still sees it
                    // because it reads the field.
                    resultList = driverHomeFindAllModel.getData().getResult();
                    pageCount = driverHomeFindAllModel.getData().getPageCount();
                    pageIndex = driverHomeFindAllModel.getData().getPageIndex() + 1;

                    llLoading.showLoading();
                    // Attaching the adapter here is what makes the first rows appear.
                    lv.setAdapter(adapter);
                } else if (driverHomeFindAllModel!=null && driverHomeFindAllModel.getMsg() != null && driverHomeFindAllModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    ToastUtils.showToastLong(mActivity, ""+driverHomeFindAllModel.getMsg());
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            loadInitialData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Re-runs the first page with the current filters after a filter change, behind a modal
     * dialog; unlike loadInitialData it only toasts on failure and leaves the current rows in
     * place.
     */
    private void reloadData() {
        App application = (App) mActivity.getApplication();
        String lng = application.getLocationX();
        String lat = application.getLocationY();
        if (!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            return;
        }
        if (lng.equals("0.0") || lat.equals("0.0")){
            ToastUtils.showToastShort(mActivity,"定位失败,请稍后再试!(可能未开启定位)");
            return;
        }
        // The dialog is created on first use and then reused, whichever request opened it first.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }
        PostFormBuilder builder = OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")))
                .addParams("locationX",lng)
                .addParams("locationY",lat)
                .addParams("userType","2");
        if (!TextUtils.isEmpty(brandIds)) {
            builder.addParams("brandIds",brandIds);
        }
        if (!TextUtils.isEmpty(scopeIds)) {
            builder.addParams("scopeIds",scopeIds);
        }
        builder.build().execute(new ResultCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                handleResponse(response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException){
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                }else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                }else {
                    ToastUtils.showToastLong(mActivity, ""+e.getMessage());
                }
                // The dialog has to be dismissed on the error path as well, or it would stay over
                // the screen.
                loadingDialog.dismiss();
            }

            public void handleResponse(DriverHomeFindAllModel driverHomeFindAllModel, int id) {
                loadingDialog.dismiss();
                if (driverHomeFindAllModel.getCode() == 0 && driverHomeFindAllModel.getData() != null && driverHomeFindAllModel.getData().getResult() != null) {
                    hasFriendsRelation = driverHomeFindAllModel.getData().isHasFriendsRelationship();
                    // Clears and refills the same list object, so notifying the adapter is enough.
                    resultList.removeAll(resultList);
                    resultList.addAll(driverHomeFindAllModel.getData().getResult());
                    pageCount = driverHomeFindAllModel.getData().getPageCount();
                    pageIndex = driverHomeFindAllModel.getData().getPageIndex() + 1;

                    adapter.notifyDataSetChanged();
                }else if (driverHomeFindAllModel!=null && driverHomeFindAllModel.getMsg() != null && driverHomeFindAllModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (driverHomeFindAllModel.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, ""+driverHomeFindAllModel.getMsg());
                }
            }
        });
    }

    /**
     * Appends the next page on pull-up; it checks connectivity, then whether pages remain, then
     * the location, and every early exit stops the refresh indicator.
     */
    private void loadNextPage() {
        App application = (App) mActivity.getApplication();
        String lng = application.getLocationX();
        String lat = application.getLocationY();
        if (!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // pageIndex is one past the last loaded page, so going beyond pageCount means all pages
        // are in; e.g. pageCount 2 and pageIndex 3 shows "没有更多了" (no more).
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }
        if (lng.equals("0.0") || lat.equals("0.0")){
            ToastUtils.showToastShort(mActivity,"定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // pageId carries pageIndex, the next page to fetch; the filters match those of the earlier
        // pages.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")))
                .addParams("locationX",lng)
                .addParams("locationY",lat)
                .addParams("pageId",""+pageIndex)
                .addParams("userType","2");
        if (!TextUtils.isEmpty(brandIds)) {
            builder.addParams("brandIds",brandIds);
        }
        if (!TextUtils.isEmpty(scopeIds)) {
            builder.addParams("scopeIds",scopeIds);
        }
        builder.build().execute(new ResultCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                handleResponse(response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException){
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                }else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                }else {
                    ToastUtils.showToastLong(mActivity, ""+e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

            public void handleResponse(DriverHomeFindAllModel driverHomeFindAllModel, int id) {
                if (driverHomeFindAllModel.getCode() == 0 && driverHomeFindAllModel.getData() != null && driverHomeFindAllModel.getData().getResult() != null) {
                    // Appends to the rows already loaded; pageIndex then moves on from the
                    // server's own page number, not from a local increment.
                    resultList.addAll(driverHomeFindAllModel.getData().getResult());
                    pageCount = driverHomeFindAllModel.getData().getPageCount();
                    pageIndex = driverHomeFindAllModel.getData().getPageIndex() + 1;

                    adapter.notifyDataSetChanged();
                }else if (driverHomeFindAllModel!=null && driverHomeFindAllModel.getMsg() != null && driverHomeFindAllModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    ToastUtils.showToastLong(mActivity, ""+driverHomeFindAllModel.getMsg());
                }
                // Runs for every response outcome so the load-more indicator always stops.
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Pull-down refresh: always requests page 1 with the current filters and replaces the rows.
     */
    private void refreshData() {
        App application = (App) mActivity.getApplication();
        String lng = application.getLocationX();
        String lat = application.getLocationY();
        if (!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (lng.equals("0.0") || lat.equals("0.0")){
            ToastUtils.showToastShort(mActivity,"定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL)
                .addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("friendRelationId", nullToZero(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")))
                .addParams("locationX",lng)
                .addParams("locationY",lat)
                .addParams("pageId","1")
                .addParams("userType","2");
        if (!TextUtils.isEmpty(brandIds)) {
            builder.addParams("brandIds",brandIds);
        }
        if (!TextUtils.isEmpty(scopeIds)) {
            builder.addParams("scopeIds",scopeIds);
        }
        builder.build().execute(new ResultCallBack<DriverHomeFindAllModel>() {
            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                handleResponse(response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException){
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                }else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                }else {
                    ToastUtils.showToastLong(mActivity, ""+e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

            public void handleResponse(DriverHomeFindAllModel driverHomeFindAllModel, int id) {
                if (driverHomeFindAllModel.getCode() == 0 && driverHomeFindAllModel.getData() != null && driverHomeFindAllModel.getData().getResult() != null) {
                    hasFriendsRelation = driverHomeFindAllModel.getData().isHasFriendsRelationship();
                    resultList.removeAll(resultList);
                    // After clearing the old list, the field is pointed at the response list; the
                    // adapter picks it up through the field.
                    resultList = driverHomeFindAllModel.getData().getResult();
                    pageCount = driverHomeFindAllModel.getData().getPageCount();
                    pageIndex = driverHomeFindAllModel.getData().getPageIndex() + 1;

                    adapter.notifyDataSetChanged();
                }else if (driverHomeFindAllModel!=null && driverHomeFindAllModel.getMsg() != null && driverHomeFindAllModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (driverHomeFindAllModel.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, ""+driverHomeFindAllModel.getMsg());
                }
                // Runs for every response outcome so the pull indicator always stops.
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * The brand row starts SelectCarBrandActivity for a result with request code 21, which
     * onActivityResult matches.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_pairts:
                loadCarNumbers();
                break;
            case R.id.ll_car_brand:
                Intent intent = new Intent(mActivity,SelectCarBrandActivity.class);
                intent.putExtra("parentPosition", parentPosition);
                intent.putExtra("sonPosition", sonPosition);
                startActivityForResult(intent,21);
                break;
            case R.id.ll_car_scope:
                showCarScopePopup();
                break;
        }
    }

    /**
     * Posts the stored key to IP.ONE_CAR_NUMBER behind the shared dialog; failures are toasted and
     * the no-permission message exits the app.
     */
    private void loadCarNumbers() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.ONE_CAR_NUMBER)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build()
                .execute(new ResultCallBack<GetCarNumberListModel>() {
                    @Override
                    public void onResponse(GetCarNumberListModel response, int id) {
                        handleCarNumberResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    public void handleCarNumberResponse(GetCarNumberListModel model, int id) {
                        loadingDialog.dismiss();
                        // Failure means a non-zero code or missing data; its message is shown only
                        // when non-empty.
                        if (model.getCode() != 0 || model.getData() == null) {
                            if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtils.showToastLong(mActivity, model.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Builds the list as "不限" followed by each business scope class name, so popup position p maps
     * to business scope p - 1; e.g. position 2 selects scope index 1 and position 0 clears the
     * filter.
     */
    private void showCarScopePopup() {
        // With a cached model whose truck type list is non-null the popup opens at once; otherwise
        // the model is downloaded first and kept in the field for later opens.
        if (shaiXuanModel != null && shaiXuanModel.getData().getTruckType() != null) {
            List<String> carScope = new ArrayList<>();
            carScope.add("不限");
            for (ShaiXuanModel.DataBean.BusinessScopeBean carScopeModel : shaiXuanModel.getData().getBusinessScope()){
                carScope.add(carScopeModel.getClassName());
            }
            // The label takes the active colour while the popup is open; onDismiss puts the
            // resting colour back.
            tvCarScope.setTextColor(Color.parseColor("#0ca5f5"));
            // Anchored on the brand row, with scopePosition preselected.
            PopupWindowUtils.showPopOne(llCarBrand, popWidth,scopePosition,carScope,mActivity, new PopupWindowUtils.OnPopInter() {
                @Override
                public void selectNumber(int position) {
                    scopePosition = position;
                    if (position == 0) {
                        scopeIds = "";
                        scopeName = "";
                        refreshFilterTags();
                        return;
                    }
                    // Scope ids are sent as the string form of the chosen entry's _id, and its
                    // class name becomes the tag text.
                    scopeIds = "" + shaiXuanModel.getData().getBusinessScope().get(position - 1).get_id();
                    scopeName = shaiXuanModel.getData().getBusinessScope().get(position - 1).getClassName();
                    refreshFilterTags();
                }

                @Override
                public void onDismiss() {
                    resetCarScopeColor();
                }
            });
        }else {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    // Keeps the downloaded model so the next opening skips the download.
                    PairtsActivity.this.shaiXuanModel = shaiXuanModel;
                    List<String> carScope = new ArrayList<>();
                    carScope.add("不限");
                    for (ShaiXuanModel.DataBean.BusinessScopeBean carScopeModel : PairtsActivity.this.shaiXuanModel.getData().getBusinessScope()){
                        carScope.add(carScopeModel.getClassName());
                    }
                    tvCarScope.setTextColor(Color.parseColor("#0ca5f5"));
                    PopupWindowUtils.showPopOne(llCarBrand, popWidth,scopePosition,carScope,mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void selectNumber(int position) {
                            scopePosition = position;
                            if (position == 0) {
                                scopeIds = "";
                                scopeName = "";
                                refreshFilterTags();
                                return;
                            }
                            // Same offset as above: popup position p reads business scope p - 1
                            // because of the leading "不限" entry.
                            scopeIds = "" + PairtsActivity.this.shaiXuanModel.getData().getBusinessScope().get(position - 1).get_id();
                            scopeName = PairtsActivity.this.shaiXuanModel.getData().getBusinessScope().get(position - 1).getClassName();
                            refreshFilterTags();
                        }

                        @Override
                        public void onDismiss() {
                            resetCarScopeColor();
                        }
                    });
                }

                // When the download fails, no popup is shown.
                @Override
                public void error(String errorMsg) {
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a result whose request and result codes are both 21 and that carries data;
        // the picker returns the id as "sonId", the name as "sonStr" and its list positions.
        if (requestCode == 21 && resultCode == 21 && data != null) {
            brandIds = data.getStringExtra("sonId");
            brandName = data.getStringExtra("sonStr");
            parentPosition = data.getIntExtra("parentPosition", 0);
            sonPosition = data.getIntExtra("sonPosition", 0);
            // Rebuilds the tags and reloads the list with the new brand.
            refreshFilterTags();
        }
    }

    /**
     * 刷新筛选条件显示
     * */
    private void refreshFilterTags() {
        //清空已选条件记录
        selectRecords.removeAll(selectRecords);
        tagNames.removeAll(tagNames);
        //遍历存入已选条件
        if (!TextUtils.isEmpty(brandName)) {
            selectModels.get(0).setName(brandName);
        }else {
            selectModels.get(0).setName("");
        }
        if (!TextUtils.isEmpty(scopeName)) {
            selectModels.get(1).setName(scopeName);
        }else {
            selectModels.get(1).setName("");
        }
        // trueNumber counts only the non-empty slots, so it equals the tag index; e.g. with no
        // brand and scope "X", tagNames is ["X"] and the single record pairs slot 1 with tag 0.
        int trueNumber = 0;
        for (int i = 0; i < selectModels.size(); i++) {
            if (!TextUtils.isEmpty(selectModels.get(i).getName())) {
                tagNames.add(selectModels.get(i).getName());
                selectRecords.add(new SelectRecordModel(i,trueNumber));
                trueNumber++;
            }
        }
        //赋值给标签
        if (tagNames.size() > 0) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setTags(tagNames);
            // A listener is set on every rebuild; tap and cross-tap act the same, clearing the
            // matching filter's ids, name and position and then rebuilding, which also reloads the
            // list.
            tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    // Removes the tag at once; refreshFilterTags then rebuilds the whole row from
                    // the cleared fields anyway.
                    tagView.removeTag(position);
                    for (int i = 0; i < selectRecords.size(); i++) {
                        // Matches the clicked tag index against the records built above; the
                        // record's slot id decides whether the brand (0) or the scope (1) filter
                        // is cleared.
                        if (selectRecords.get(i).getPosition() == position){
                            if (selectRecords.get(i).getId() == 0) {
                                brandIds = "";
                                brandName = "";
                                brandPosition = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                scopeIds = "";
                                scopeName = "";
                                scopePosition = 0;
                            }
                        }
                    }
                    refreshFilterTags();
                }

                @Override
                public void onTagCrossClick(int position) {
                    tagView.removeTag(position);
                    for (int i = 0; i < selectRecords.size(); i++) {
                        if (selectRecords.get(i).getPosition() == position){
                            if (selectRecords.get(i).getId() == 0) {
                                brandIds = "";
                                brandName = "";
                                brandPosition = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                scopeIds = "";
                                scopeName = "";
                                scopePosition = 0;
                            }
                        }
                    }
                    refreshFilterTags();
                }

                @Override
                public void onTagLongClick(int position, String text) {
                }
            });
        }else {
            // With no active filter the tag row is hidden.
            tagView.setVisibility(View.GONE);
        }
        // Every call reloads the list, so each filter change or tag removal costs one request.
        reloadData();
    }

    /**
     * Reads resultList, hasFriendsRelation, requestOptions and mActivity from the activity; rows
     * are drawn straight from the field, with no copy of the list.
     */
    class PairtsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder kept in the view tag, so child views are inflated
            // and looked up only for new rows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_pairts, null);
                holder.image = ((ImageView) convertView.findViewById(R.id.iv_img));
                holder.attestation = ((ImageView) convertView.findViewById(R.id.iv_attestation));
                holder.address = (TextView) convertView.findViewById(R.id.tv_address);
                holder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
                holder.contact = (TextView) convertView.findViewById(R.id.tv_contact);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.brand = (TextView) convertView.findViewById(R.id.tv_brand);
                holder.friend = (TextView) convertView.findViewById(R.id.tv_friend);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            DriverHomeFindAllModel.DataBean.ResultBean resultBean = resultList.get(position);
            // The friend badge appears only on the first row and only when the last full load
            // reported a friends relationship; the else branch resets recycled rows.
            if (hasFriendsRelation && position == 0) {
                holder.friend.setVisibility(View.VISIBLE);
            }else {
                holder.friend.setVisibility(View.GONE);
            }
            // Only validStatus 3 shows the attestation icon; the else branch hides it again on
            // recycled rows.
            if (resultBean.getValidStatus() == 3) {
                holder.attestation.setVisibility(View.VISIBLE);
            }else {
                holder.attestation.setVisibility(View.GONE);
            }
            // Starts empty so that a missing image string falls through to the default picture.
            String[] arr = new String[]{};
            holder.shopName.setText(resultBean.getCompanyName());
            holder.contact.setText(resultBean.getContacts());
            holder.address.setText(resultBean.getAddress());
            holder.brand.setText(resultBean.getBrandName());
            // Zero prints as "0.0公里" (kilometres); other values are cut, not rounded, to one
            // decimal: 3.47 becomes (int)34.7 = 34, then 3.4.
            if (resultBean.getDistance() == 0.0) {
                holder.distance.setText("0.0公里");
            }else {
                double distance = resultBean.getDistance();
                distance = (int)(distance*10)/10.0;
                holder.distance.setText(distance + "公里");
            }
            if (!TextUtils.isEmpty(resultBean.getImages())) {
                // Images are a comma-separated list of paths and only the first is shown, prefixed
                // with IP.IP_IMAGE; a string of only commas splits to an empty array and gets the
                // default picture too.
                arr = resultBean.getImages().split(",");
            }
            if (arr != null && arr.length > 0) {
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + arr[0])
                        .apply(requestOptions)
                        .into(holder.image);
            }else {
                Glide.with(mActivity)
                        .load(R.drawable.moren_img)
                        .apply(requestOptions)
                        .into(holder.image);
            }
            return convertView;
        }

        /**
         * Holds the looked-up child views of one row so getView can rebind them without searching
         * again.
         */
        class ViewHolder{
            ImageView image,attestation;
            TextView shopName,contact,address,distance,brand,friend;
        }
    }

    /**
     * A missing friendRelationId is sent as "0"; any other value, including an empty string, is
     * passed through unchanged.
     */
    private String nullToZero(String str){
        if (str == null){
            str = "0";
            return str;
        }
        return str;
    }

}
