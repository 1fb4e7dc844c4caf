/*
 * Shows a paged list of nearby merchants fetched by POST from one endpoint, using the device
 * location or a searched address, and opens a merchant's detail screen when a row is tapped.
 * onResume asks the base class for a location unless skipResume is set. A location success, or a
 * non-zero "locatime" preference, runs initData and then getData, which loads page 1 into
 * resultList and attaches ListAdapter2. Pull-down refresh reloads page 1 through onRefreshData,
 * and pull-up appends pages through loadNextPage, using pageIndex and maxPage. skipResume stops
 * the reload when the user comes back from a child screen, and tracking events are sent on row
 * clicks, onStop and onDestroy.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.searchshop.SearchAddressActivity;
import nlwl.com.ui.activity.searchshop.SelectCityActivity;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.custom.CustomeTagGroupView;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;
import callback.LocationCallback;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
/**
 * 深车界面
 */

public class FindShenCheActivity extends AddressBaseActivity implements View.OnClickListener, LocationCallback {

    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_kw)
    public TextView tvKw;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.listView)
    public ListView lv;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    /**
     * Banner shown or hidden by onPermissionPrompt.
     */
    @BindView(R.id.ll_qx)
    public LinearLayout llqx;

    /**
     * Footer text that loadNextPage shows when a page request gets back anything other than a
     * successful page or the no-access message; successful refresh and page loads hide it again.
     */
    @BindView(R.id.tv_end)
    public TextView tv_end;

    @BindView(R.id.ll_search)
    public RelativeLayout llSearch;
    @BindView(R.id.cl_join)
    public LinearLayout clJoin;
    /**
     * The adapter reads the resultList field on every getCount and getView call, so after the
     * field is reassigned the new list appears once notifyDataSetChanged or setAdapter runs.
     */
    public ListAdapter2 adapter = new ListAdapter2();
    /**
     * Page-1 loads replace this reference with the server's list, and loadNextPage appends to it.
     * The click handler and the adapter both index it by row position, so row n is always
     * resultList.get(n).
     */
    public List<DriverHomeFindAllModel.DataBean.ResultBean> resultList = new ArrayList<>();
    /**
     * Total page count from the last successful response; loadNextPage stops once pageIndex is
     * greater than this.
     */
    public int maxPage = 1;//总页数
    /**
     * Next page to request, set to the server's pageIndex + 1. Example: a response with pageIndex
     * 1 and pageCount 3 leaves 2 here. After page 3 loads it becomes 4, which is greater than 3,
     * so loadNextPage only stops the spinner.
     */
    public int pageIndex = 1;//页码


    /**
     * Filled only from a result with code 201 from the address search. When the coordinates are
     * non-empty, every request adds them under the same locationX and locationY keys as the device
     * position.
     */
    public String searchAddress, searchLongitude, searchLatitude;//搜索地址名称

    /**
     * One launcher serves both the city picker and the address search. Result code 101 only
     * updates the stored city and its text without reloading. Code 201 stores the searched
     * coordinates and name and reloads page 1 through getData. Any other code changes nothing.
     */
    public ActivityResultLauncher<Intent> selectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == 101) {
            city = result.getData().getStringExtra("selectCity");
            tvAddress.setText(this.city);
        }
        if (result.getResultCode() == 201) {
            searchLongitude = result.getData().getStringExtra("locationX");
            searchLatitude = result.getData().getStringExtra("locationY");
            searchAddress = result.getData().getStringExtra("searchAddress");
            tvKw.setText(searchAddress);
            getData();
        }
    });
    /**
     * Built in initData and applied to every row image in getView. In the shown flows initData
     * runs before getData attaches the adapter.
     */
    public RequestOptions glideOptions;
    /**
     * Set in onStart; onStop subtracts it from the current time to report how long the page was
     * visible.
     */
    public long startTime;
    public String city;
    /**
     * Login key read from preferences in initData. When it is empty, a row tap opens the visitor
     * login screen instead of the detail screen, and requests are sent without the oneselfType,
     * key and friendRelationId parameters.
     */
    public String searchKey;
    /**
     * Reused across clicks and cleared with setLength(0) before each use, so tags from the
     * previous click never carry over.
     */
    public StringBuilder conversionTags;
    /**
     * Copied from each successful page-1 response; while true, getView shows the top icon on row 0
     * only.
     */
    public boolean hasFriendsRelationship = false;

    public LinearLayout contentLayout, errorLayout;
    public Button settingButton;

    /**
     * Counts confirmed location retries in onLocationFailed. The check (greater than 3) runs
     * before the dialog is shown, so the fifth failure with status "1" calls finish().
     */
    public int retryCount = 0;//重试计数
    /**
     * True when the launching intent carries an "advertistype" extra; onBackPressed then calls
     * goHome before the normal back handling.
     */
    public boolean fromAdvertisement = false;
    /**
     * Set to true just before a child screen (detail, city picker, search) is opened, so the next
     * onResume skips the location request and reload and only resets the flag. Opening system
     * settings sets it back to false.
     */
    public boolean skipResume = false;

    public FindShenCheActivity() {
        new HashSet<>();
    }

    /**
     * Only sets up views and the status bar here; location and data loading start in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_shenche);
        ButterKnife.bind(this);
        // 白色状态栏，深色状态栏图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the status bar icons dark so they stay visible
            // on the white bar; the flag needs API 23, hence the version check.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Only whether the extra is present matters, not its value.
        if (getIntent().getStringExtra("advertistype") != null) {
            fromAdvertisement = true;
        }

        // These three views are looked up by hand rather than bound. onLocationFailed and
        // onLocationSuccess switch between contentLayout and errorLayout, and settingButton sits
        // in the error layout.
        contentLayout = findViewById(R.id.contentLayout);
        errorLayout = findViewById(R.id.errorLayout);
        settingButton = findViewById(R.id.button);

        TextView textView4 = findViewById(R.id.textView4);
        // Html.fromHtml turns the two font tags into orange spans inside the permission hint text.
        textView4.setText(Html.fromHtml("本功能需要获取地理位置，从而为您推送周围商家提供服务。请在<font color='#F08500'>【权限管理】</font>中的<font color='#F08500'>【位置（定位）】</font>中，为我们开启定位权限吧~~"));
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening system settings clears skipResume, so returning from them requests
                // location again.
                getAppDetailSettingIntent(mActivity);
                skipResume = false;
            }
        });

        UmengTrackUtils.MerchantFunction(this, "5");

    }

    /**
     * goHome runs first and super.onBackPressed still runs afterwards, so both happen when the
     * screen was opened from an advertisement.
     */
    @Override
    public void onBackPressed() {
        if (fromAdvertisement) {
            goHome();
        }
        super.onBackPressed();
    }

    /**
     * Called on every onResume that sees a non-zero "locatime" and on every location success, so
     * the listeners below are set again each time and replace the earlier ones. The city is
     * resolved only when skipResume is false: the app's token2 value first, replaced by the "city"
     * preference when that key is non-null, with the placeholder text shown when the result is
     * empty.
     */
    public final void initData() {

        if (!skipResume) {
            city = app.getToken2();
            if (SharedPreferencesUtils.getInstances(mActivity).getString("city") != null) {
                city = SharedPreferencesUtils.getInstances(mActivity).getString("city");
            }
            if (!TextUtils.isEmpty(city)) {
                tvAddress.setText(city);
            } else {
                tvAddress.setText("未获取");
            }
            skipResume = false;
        }


        // Read again on every call, so a login or logout made elsewhere is seen on the next
        // resume.
        searchKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_error_pic)
                .error(R.drawable.bg_error_pic);
        // Rounded corners of radius 20, with the same error drawable used as both placeholder and
        // error image.
        glideOptions = options.transform(new CenterCropRoundCornerTransform(20));

        DrawableCrossFadeFactory.Builder transitionBuilder = new DrawableCrossFadeFactory.Builder(300);
        transitionBuilder.setCrossFadeEnabled(true);
        transitionBuilder.build();


        // Pull-down reloads page 1; pull-up asks for the page in pageIndex. Both callbacks stop
        // the refresh spinner on every exit path.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }

        });

        // Rows are read straight from resultList, because the adapter's getItem returns null.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (TextUtils.isEmpty(searchKey)) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, DetailsShenCheActivity.class);
                    // The id and distance are passed as strings; merchant_rank is the 1-based row
                    // position, so the first row sends 1.
                    intent.putExtra("id", resultList.get(position).get_id() + "");
                    intent.putExtra("distance", resultList.get(position).getDistance() + "");
                    intent.putExtra("merchant_rank", position + 1);
                    startActivity(intent);


                    ArrayList<BuriedPoint.PayloadsBean> payloadsList = new ArrayList<>();
                    payloadsList.add(new BuriedPoint.PayloadsBean("BID", resultList.get(position).get_id()));
                    payloadsList.add(new BuriedPoint.PayloadsBean("TireBrand", resultList.get(position).getTyreBrandName()));

                    // Builds the Conversion payload from the row's flags: VIP and preferred gives
                    // "2,3,", VIP only gives "2,", preferred only gives "3,", and neither gives
                    // "0".
                    if (conversionTags == null) {
                        conversionTags = new StringBuilder();
                    }

                    conversionTags.setLength(0);
                    if (resultList.get(position).isVipCustomer()) {
                        conversionTags.append("2,");
                    }
                    if (resultList.get(position).isPreferred()) {
                        conversionTags.append("3,");
                    }
                    if (TextUtils.isEmpty(conversionTags.toString())) {
                        conversionTags.append("0");
                    }

                    payloadsList.add(new BuriedPoint.PayloadsBean("Conversion", conversionTags.toString()));


                    //处理点击时间存储等数据
                    recordClickTime(resultList.get(position), position);


                    BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Company_Detail", "ExamineStore_Click", "click", payloadsList);

                    // Set after startActivity so that coming back from the detail screen keeps the
                    // current list instead of requesting location and reloading it.
                    skipResume = true;
                }
            }
        });
    }

    /**
     * The back-click event is sent on every destroy, not only when the back button is used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "Examine_Back_Click", "click");
    }

    /**
     * Reloads page 1 for pull-down refresh, using the coordinates held by the App object rather
     * than the ones stored in preferences that getData reads. Unlike getData it never touches the
     * LoadingLayout. It reports results only through toasts and the refresh spinner, and it
     * updates the list with notifyDataSetChanged rather than setAdapter.
     */
    public final void onRefreshData() {

        App application = (App) mActivity.getApplication();

        String longitude = application.getLongitude();
        String latitude = application.getLatitude();

        // Without a network the spinner is stopped and no request is made, so the list keeps its
        // current rows.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity,"网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {

            PostResFormBuilder builder = OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams("locationX", longitude)
                    .addParams("locationY", latitude)
                    .addParams("pageId", "1")
                    .addParams("userType","5");
            if (!TextUtils.isEmpty(searchLongitude)) {
                builder.addParams("locationX", searchLongitude);
            }
            if (!TextUtils.isEmpty(searchLatitude)) {
                builder.addParams("locationY", searchLatitude);
            }

            // 已登录时添加type、key和friendRelationId参数
            if (!TextUtils.isEmpty(searchKey)) {
                builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                builder.addParams("key", searchKey);
                // friendRelationId 不存在则置为 "0"
                builder.addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
            }

            builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // Timeouts and failed connections get fixed messages; any other exception
                    // shows its own message, and "null" is shown when the message is null.
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(mActivity,"网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(mActivity,"网络连接失败");
                    } else {
                        ToastUtils.showToastLong(mActivity,e.getMessage() + "");
                    }
                    dwRefreshLayout.setRefresh(false);
                }

                @Override
                public void onResponse(DriverHomeFindAllModel data, int id) {
                    // A response counts as a success only with code 0 and both data and result
                    // non-null; the other branches below then test the message and code 1.
                    if (data.getCode() == 0 && data.getData() != null && data.getData().getResult() != null) {
                        hasFriendsRelationship = data.getData().isHasFriendsRelationship();
                        resultList.removeAll(resultList);
                        // 判断 是 会员商家列表还是普通的商家列表
                        if (data.getData().getVipUserCompanyList() != null && data.getData().getVipUserCompanyList().size() > 0) {
                            resultList = data.getData().getVipUserCompanyList();
                            resultList.addAll(data.getData().getResult());
                        } else {
                            resultList = data.getData().getResult();
                        }
                        maxPage = data.getData().getPageCount();
                        // pageIndex becomes the page after the one returned, ready for the next
                        // loadNextPage.
                        pageIndex = data.getData().getPageIndex() + 1;
                        adapter.notifyDataSetChanged();
                        tv_end.setVisibility(View.GONE);
                    } else if (data != null && data.getMsg() != null && data.getMsg().equals("无权限访问!")) {

                        DataError.exitApp(mActivity);

                    } else if (data.getCode() == 1) {

                        ToastUtils.showToastLong(mActivity,data.getMsg() + "");

                    }
                    // Runs after every response branch, so the spinner always stops.
                    dwRefreshLayout.setRefresh(false);
                }
            });

        } else {

            ToastUtils.showToastShort(mActivity,"定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);

        }
    }

    /**
     * Loads page 1 for the first display and for retries, driving the LoadingLayout through its
     * loading, error, empty and content states. Coordinates come from the "Longitude" and
     * "Latitude" preferences. When the "Longitude" key is missing it requests a location instead,
     * and onLocationSuccess then calls this method again. Every error state offers a retry that
     * calls this method again.
     */
    public final void getData() {
        llLoading.showLoading();
        if (SharedPreferencesUtils.getInstances(mActivity).getString("Longitude") != null) {
            String longitude = SharedPreferencesUtils.getInstances(mActivity).getString("Longitude");
            String latitude = SharedPreferencesUtils.getInstances(mActivity).getString("Latitude");
            if (!NetUtils.isConnected(mActivity)) {
                ToastUtils.showToastLong(mActivity,"网络不可用");
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
                return;
            }
            // The "Longitude" key can exist with an empty value, so both values are checked again
            // before a request is built.
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {

                PostResFormBuilder builder = OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL2)
                        .addParams("locationX", longitude)
                        .addParams("locationY", latitude)
                        .addParams("pageId", "1")
                        .addParams("userType","5");
                if (!TextUtils.isEmpty(searchLongitude)) {
                    builder.addParams("locationX", searchLongitude);
                }
                if (!TextUtils.isEmpty(searchLatitude)) {
                    builder.addParams("locationY", searchLatitude);
                }

                // 已登录时添加type、key和friendRelationId参数
                if (!TextUtils.isEmpty(searchKey)) {
                    builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                    builder.addParams("key", searchKey);
                    // friendRelationId 不存在则置为 "0"
                    builder.addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
                }

                builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity,"网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity,"网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // Any network failure leaves a retry that runs getData again for page 1.
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(DriverHomeFindAllModel data, int id) {
                        // Content is shown before the code is checked, so a response that matches
                        // none of the branches below leaves the previous list visible.
                        llLoading.showContent();
                        if (data.getCode() == 0 && data.getData() != null && data.getData().getResult() != null) {
                            hasFriendsRelationship = data.getData().isHasFriendsRelationship();
                            // 判断 是 会员商家列表还是普通的商家列表
                            if (data.getData().getVipUserCompanyList() != null && data.getData().getVipUserCompanyList().size() > 0) {
                                resultList = data.getData().getVipUserCompanyList();
                                resultList.addAll(data.getData().getResult());
                                maxPage = data.getData().getPageCount();
                                pageIndex = data.getData().getPageIndex() + 1;
                                // setAdapter is used here rather than notifyDataSetChanged, so the
                                // ListView binds the adapter on the first load.
                                lv.setAdapter(adapter);
                            } else {
                                if (!data.getData().getResult().isEmpty()) {
                                    resultList = data.getData().getResult();
                                    lv.setAdapter(adapter);
                                    maxPage = data.getData().getPageCount();
                                    pageIndex = data.getData().getPageIndex() + 1;
                                } else {
                                    // On an empty result, maxPage and pageIndex keep their earlier
                                    // values.
                                    llLoading.showEmpty("暂无相关数据");
                                }
                            }
                        } else if (data != null && data.getMsg() != null && data.getMsg().equals("无权限访问!")) {

                            DataError.exitApp(mActivity);

                        } else if (data.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity,""+data.getMsg());
                            // llLoading is checked for null only in this branch.
                            if (llLoading != null) {
                                llLoading.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        getData();
                                    }
                                });
                            }
                        }
                    }
                });
            } else {
                ToastUtils.showToastShort(mActivity,"定位失败,请稍后再试!(可能未开启定位)");
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
        } else {
            requestLocation();
        }

    }

    /**
     * Appends the page in pageIndex for pull-up loading, using the App coordinates and the same
     * parameters as page 1 except pageId. Only the regular result list is appended; VIP merchants
     * are added on page-1 loads alone.
     */
    public final void loadNextPage() {

        App application = (App) mActivity.getApplication();

        String longitude = application.getLongitude();
        String latitude = application.getLatitude();

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity,"网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // 已加载到最后一页
        if (pageIndex > maxPage) {
            dwRefreshLayout.setRefresh(false);
            return;
        }

        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {

            PostResFormBuilder builder = OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams("locationX", longitude)
                    .addParams("locationY", latitude)
                    .addParams("pageId", "" + pageIndex)
                    .addParams("userType","5");
            if (!TextUtils.isEmpty(searchLongitude)) {
                builder.addParams("locationX", searchLongitude);
            }
            if (!TextUtils.isEmpty(searchLatitude)) {
                builder.addParams("locationY", searchLatitude);
            }

            // 已登录时添加type、key和friendRelationId参数
            if (!TextUtils.isEmpty(searchKey)) {
                builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                builder.addParams("key", searchKey);
                // friendRelationId 不存在则置为 "0"
                builder.addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
            }

            builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(mActivity,"网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(mActivity,"网络连接失败");
                    } else {
                        ToastUtils.showToastLong(mActivity,e.getMessage() + "");
                    }
                    dwRefreshLayout.setRefresh(false);
                }

                @Override
                public void onResponse(DriverHomeFindAllModel data, int id) {
                    if (data.getCode() == 0 && data.getData() != null && data.getData().getResult() != null) {
                        resultList.addAll(data.getData().getResult());
                        maxPage = data.getData().getPageCount();
                        pageIndex = data.getData().getPageIndex() + 1;
                        adapter.notifyDataSetChanged();
                        tv_end.setVisibility(View.GONE);
                    } else if (data != null && data.getMsg() != null && data.getMsg().equals("无权限访问!")) {

                        DataError.exitApp(mActivity);

                    } else {
                        // Any response that is neither a success nor the no-access message, code 1
                        // included, shows the end footer and does not change the page counters.
                        tv_end.setVisibility(View.VISIBLE);
                    }
                    dwRefreshLayout.setRefresh(false);
                }
            });

        } else {

            ToastUtils.showToastShort(mActivity,"定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);

        }
    }

    /**
     * Passes this activity as the callback, so results come back through onPermissionPrompt,
     * onLocationSuccess and onLocationFailed.
     */
    private void requestLocation() {
        requestLocation(this, false, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The city picker returns result code 101, which only updates the shown city;
            // skipResume keeps onResume from reloading on return.
            case R.id.ll_address://更改服务地点
                skipResume = true;
                Intent selectCity = new Intent(mActivity, SelectCityActivity.class);
                selectCity.putExtra("selectCity", city);
                selectLauncher.launch(selectCity);
                break;
            // The current city and the last searched address are passed in; result code 201 from
            // this screen sets the search coordinates and reloads page 1.
            case R.id.ll_search://搜索店铺
                skipResume = true;

                Intent intent = new Intent(mActivity, SearchAddressActivity.class);
                intent.putExtra("selectCity", city);
                intent.putExtra("search", searchAddress);
                intent.putExtra("merchant_type", "5");
                selectLauncher.launch(intent);

                UmengTrackUtils.MerchantSearchColumnClick(this,5);
                break;
            case R.id.ib_back://点击返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * When skipResume is false a location request is always made. If "locatime" is non-zero, the
     * list also loads at once from the stored coordinates, and a later onLocationSuccess loads it
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!skipResume) {

            requestLocation();

            if (0 != SharedPreferencesUtils.getInstances(mActivity).getLong("locatime")) {
                initData();
                getData();
            }
        } else {
            // Consumes the flag, so the next resume that was not preceded by a child screen
            // reloads normally.
            skipResume = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    /**
     * Reports the visible time in milliseconds together with whatever resultList holds at that
     * moment.
     */
    @Override
    public void onStop() {
        super.onStop();

        BuriedPointUtils.clickBuriedPointIds(mActivity, "Inter_Vehicle_Inspection", "ExaminePage_View", "view",
                (System.currentTimeMillis() - startTime), resultList);
    }

    /**
     * Binds resultList rows into item_find_des views and reuses recycled views through ViewHolder2
     * stored in the view tag. Because a recycled view keeps the visibility and text of its last
     * row, every branch below sets each view's state explicitly.
     */
    public class ListAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public Object getItem(int position) {
            // Always null; callers read resultList directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder2;
            if (convertView == null) {
                holder2 = new ViewHolder2();
                convertView = View.inflate(parent.getContext(), R.layout.item_find_des, null);
                holder2.imageView = convertView.findViewById(R.id.iv_pic);
                holder2.vipIcon = convertView.findViewById(R.id.iv_vip);
                holder2.topIcon = convertView.findViewById(R.id.iv_degree);
                holder2.expiredTag = convertView.findViewById(R.id.tv_state);
                holder2.addressText = convertView.findViewById(R.id.tv_address);
                holder2.distanceText = convertView.findViewById(R.id.tv_radius);
                holder2.contactName = convertView.findViewById(R.id.tv_owner);
                holder2.preferredTag = convertView.findViewById(R.id.find_des_preferred);
                holder2.companyName = convertView.findViewById(R.id.tv_name);
                holder2.label1 = convertView.findViewById(R.id.tv_jsj1);
                holder2.label2 = convertView.findViewById(R.id.tv_jsj2);
                holder2.cardLayout = convertView.findViewById(R.id.item_card_layout);
                holder2.tagGroup = convertView.findViewById(R.id.tags_group);
                holder2.starLayout = convertView.findViewById(R.id.star_layout);
                holder2.starLevelText = convertView.findViewById(R.id.tv_star_level);
                convertView.setTag(holder2);
            } else {
                holder2 = (ViewHolder2) convertView.getTag();
            }
            DriverHomeFindAllModel.DataBean.ResultBean resultBean = resultList.get(position);

//            商家置顶标签
            if (hasFriendsRelationship) {
                // Only row 0 gets the top icon, and only while the last page-1 response reported a
                // friend relationship.
                if (position == 0) {
                    holder2.topIcon.setVisibility(View.VISIBLE);
                } else {
                    holder2.topIcon.setVisibility(View.GONE);
                }
            } else {
                holder2.topIcon.setVisibility(View.GONE);
            }

//            vip标签
            if (resultBean.isVipCustomer()) {
                holder2.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder2.vipIcon.setVisibility(View.GONE);
            }

//            是否是优选商家
            if (resultBean.isPreferred()) {
                holder2.preferredTag.setVisibility(View.VISIBLE);
                holder2.cardLayout.setBackgroundResource(R.drawable.shape_item_card_bg_y);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so preferred and ordinary
                // cards line up the same.
                holder2.preferredTag.setVisibility(View.INVISIBLE);
                holder2.cardLayout.setBackgroundResource(R.drawable.shape_item_card_bg_w);
            }

//            商家的标签
            if (resultBean.getLabels() != null) {
                // At most the first two labels are shown. Zero labels or a null list hide both,
                // keeping their space.
                if (resultBean.getLabels().size() == 1) {

                    holder2.label1.setText(resultBean.getLabels().get(0).getName());
                    holder2.label1.setVisibility(View.VISIBLE);
                    holder2.label2.setVisibility(View.INVISIBLE);

                } else if (resultBean.getLabels().size() >= 2) {

                    holder2.label1.setText(resultBean.getLabels().get(0).getName());
                    holder2.label2.setText(resultBean.getLabels().get(1).getName());
                    holder2.label1.setVisibility(View.VISIBLE);
                    holder2.label2.setVisibility(View.VISIBLE);

                } else {
                    holder2.label1.setVisibility(View.INVISIBLE);
                    holder2.label2.setVisibility(View.INVISIBLE);
                }
            } else {
                holder2.label1.setVisibility(View.INVISIBLE);
                holder2.label2.setVisibility(View.INVISIBLE);
            }

//            是否过期
            if (resultBean.getValidStatus() == 3) {
                // Only validStatus 3 shows the tag; every other value hides it.
                holder2.expiredTag.setVisibility(View.VISIBLE);
            } else {
                holder2.expiredTag.setVisibility(View.GONE);
            }

//            检测范围标签
            if (resultBean.getCheckScopeName() != null && !TextUtils.isEmpty(resultBean.getCheckScopeName())) {
                // The comma-separated scope text becomes the tag list, for example "A,B" gives two
                // tags. When the text is empty, an empty array clears the tags left over from a
                // recycled row.
                String[] tagsList = resultBean.getCheckScopeName().split(",");
                holder2.tagGroup.setTags(tagsList);
            } else {
                holder2.tagGroup.setTags(new String[0]);
            }

            String[] allPic = {};

            holder2.companyName.setText(resultBean.getCompanyName());
            holder2.contactName.setText(resultBean.getContacts());
            holder2.addressText.setText(resultBean.getAddress());
            // Zero is written as the fixed text "0.0km"; any other distance goes through the
            // double expression and is printed as Java formats a double, followed by "km".
            if (resultBean.getDistance() == 0) {
                holder2.distanceText.setText("0.0km");
            } else {
                double distance = (double) (resultBean.getDistance() * 10) / 10.00;
                holder2.distanceText.setText(distance + "km");
            }
            // Images arrive as one comma-separated string, and only the first entry is loaded,
            // with IP.IP_IMAGE prefixed. For example, "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            if (!TextUtils.isEmpty(resultBean.getImages())) {
                allPic = resultBean.getImages().split(",");
            }
            if (!TextUtils.isEmpty(resultBean.getStarLevel())) {
                holder2.starLevelText.setText(resultBean.getStarLevel());
                holder2.starLayout.setVisibility(View.VISIBLE);
            } else {
                holder2.starLayout.setVisibility(View.INVISIBLE);
            }

            if (allPic != null && allPic.length > 0) {
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + allPic[0])
                        .apply(glideOptions)
                        .into(holder2.imageView);
            } else {
                // Rows without images still go through Glide with the error drawable, which
                // replaces any image left in a recycled view.
                Glide.with(mActivity)
                        .load(R.drawable.bg_error_pic)
                        .apply(glideOptions)
                        .into(holder2.imageView);
            }
            return convertView;
        }

        public class ViewHolder2 {
            public ImageView imageView;
            public ImageView vipIcon;
            public ImageView topIcon;
            public TextView companyName;
            public TextView expiredTag;
            public TextView contactName;
            public TextView preferredTag;
            public TextView addressText;
            public TextView distanceText;
            public TextView label1;
            public TextView label2;
            public LinearLayout cardLayout;
            public TextView starLevelText;
            public RelativeLayout starLayout;
            public CustomeTagGroupView tagGroup;
        }
    }

    /**
     * Shows the llqx banner while the base class reports that the permission prompt is showing,
     * and hides it otherwise.
     */
    @Override
    public void onPermissionPrompt(boolean show) {
        super.onPermissionPrompt(show);
        if (show) {

            llqx.setVisibility(View.VISIBLE);
        } else {
            llqx.setVisibility(View.GONE);
        }
    }

    /**
     * Switches from the permission error view back to the list, then resolves the city and loads
     * page 1.
     */
    @Override
    public void onLocationSuccess() {
        contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        initData();
        getData();
    }

    @Override
    public void onLocationFailed(String mLocationStatus) {
        // Status "1" keeps the list visible and offers a retry dialog. Status "2" hides the list
        // and shows the error layout with the settings button. Any other status changes nothing.
        if (mLocationStatus.equals("1")) {
            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            if (retryCount > 3) {
                // 如果超过三次重试失败，则关闭当前页面
                finish();
            }
            // Confirming requests location again and counts the attempt; the other button only
            // closes the dialog.
            DialogHintUtils.showAlertTwo(mActivity, "提示", "地理定位失败(gps/位置信息可能未开启)，请重新获取", "确定", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    requestLocation();
                    retryCount++;
                }

                @Override
                public void No() {

                }
            });
        } else if (mLocationStatus.equals("2")) {
            contentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Of the values computed here, only the cache write leaves a trace. Under the key "<id>click"
     * it stores the current time when no time is stored or the stored one is older than the
     * tracking threshold. Example: with a stored time t, a click at t + threshold + 1 writes the
     * new time, while any click at or before t + threshold leaves t, so the stored value marks the
     * start of the current window.
     */
    public final void recordClickTime(DriverHomeFindAllModel.DataBean.ResultBean resultBean, int position) {
        long current_time = System.currentTimeMillis();


        boolean isVip = resultBean.isVipCustomer();
        boolean isPreferred = resultBean.isPreferred();

        if (resultBean.isPreferred()) {
            boolean vipCustomer = resultBean.isVipCustomer();
        }


        String[] tireBrands = new String[]{};

        String tags = resultBean.getCheckScopeName();
        if (!TextUtils.isEmpty(tags)) {
            tireBrands = tags.split(",");
        }

        String[] nTireBrands = new String[5];

        if (tireBrands.length > 5) {
            for (int i = 0; i < 5; i++) {
                nTireBrands[i] = tireBrands[i];
            }
        }


        String lastClickTime = CacheUtils.get(mActivity).getAsString(resultBean.get_id() + "click");

        if (TextUtils.isEmpty(lastClickTime) || ((current_time - Long.valueOf(lastClickTime)) > ShenceTrackUtils.updateTime_10) ? true : false) {
            CacheUtils.get(mActivity).put(resultBean.get_id() + "click", current_time + "");
        }

    }

    /**
     * Null becomes "0"; any other value, including an empty string, is returned unchanged.
     */
    public final String getFriendRelationId(String relationId) {
        if (relationId == null) {
            return "0";
        }
        return relationId;
    }
}
