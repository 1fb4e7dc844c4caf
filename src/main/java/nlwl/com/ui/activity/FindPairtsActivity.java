/*
 * Lists nearby merchants for the user's location, loaded from IP.DRIVER_HOME_FINDE_ALL2 with
 * userType "2" and shown in a ListView through the inner ResultAdapter. The base class's
 * requestLocation reports back through onLocationSuccess or onLocationFailed, and success runs
 * initData and then getData. Four loaders share resultList, pageCount, nextPageIndex and
 * hasFriendsRelationship: getData for the first load, onRefreshData for pull-down, loadNextPage
 * for pull-up and loadFilteredList after a filter change. Brand and scope filters flow through
 * refreshTags, which rebuilds the tag bar and reloads. The returningFromPicker flag lets onResume
 * skip its reload when the user comes back from a picker or detail screen.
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

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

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
import nlwl.com.ui.activity.searchshop.SelectCityActivity;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.custom.CustomeTagGroupView;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.SelectModel;
import nlwl.com.ui.model.SelectRecordModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;
import callback.LocationCallback;
import callback.ShaiXuanCallback;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
/**
 * Description:配件商
 */
public class FindPairtsActivity extends AddressBaseActivity implements View.OnClickListener, LocationCallback {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_search)
    public RelativeLayout llSearch;
    @BindView(R.id.tvKw)
    public TextView tvKw;

    /**
     * Reused for each list-item click to build the "Conversion" analytics value; it is created
     * lazily on the first click and emptied with setLength(0) before each use.
     */
    public StringBuilder conversionBuilder;

    //定义变量
    public int pageCount = 1;// 总页数
    /**
     * Set to the server's pageIndex + 1 after each successful load; loadNextPage stops once it
     * exceeds pageCount. For example, with pageIndex 1 and pageCount 3 it becomes 2, and after
     * page 3 loads it becomes 4, so the next pull-up only stops the spinner.
     */
    public int nextPageIndex = 1;// 下一次需要请求的页码数
    /**
     * Created once and reused. getData attaches it to the list view, and the other loaders only
     * call notifyDataSetChanged on it.
     */
    public ResultAdapter adapter = new ResultAdapter();
    /**
     * ResultAdapter is an inner class that reads this field on every call, so the loaders can
     * replace the list object outright and the adapter sees the new one.
     */
    public List<DriverHomeFindAllModel.DataBean.ResultBean> resultList = new ArrayList<>();
    @BindView(R.id.ll_qx)
    public LinearLayout llqx;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    public boolean fromAdvertisement = false;  //是否从广告界面进入

    //页面停留计时
    public long startTime;

    //列表
    public boolean hasFriendsRelationship;
    //筛选变量
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_pairts)
    public TextView tvPairts;
    @BindView(R.id.ll_car_brand)
    public LinearLayout llCarBrand;
    @BindView(R.id.tv_car_brand)
    public TextView tvCarBrand;
    @BindView(R.id.iv_car_brand)
    public ImageView ivCarBrand;
    @BindView(R.id.ll_car_scope)
    public LinearLayout llCarScope;
    @BindView(R.id.tv_car_scope)
    public TextView tvCarScope;
    @BindView(R.id.iv_car_scope)
    public ImageView ivCarScope;
    public RequestOptions options;
    @BindView(R.id.tagView)
    public TagContainerLayout tagView;
    @BindView(R.id.tv_end)
    public TextView tv_end;
    @BindView(R.id.cl_join)
    public LinearLayout clJoin;
    @BindView(R.id.ll_height)
    public RelativeLayout llHeight;
    @BindView(R.id.ll_height_sub)
    public LinearLayout llHeightSub;
    /**
     * Filter data from ShaiXuanUtils, loaded in initData. showScopePopup downloads it again when
     * it is null or has no truck types, and builds the scope menu from its business scopes.
     */
    public ShaiXuanModel filterModel;
    /**
     * Read from shared preferences key "key" in initData. When empty, item clicks open
     * LoginVisitorActivity instead of the details page, and no request sends the key, oneselfType
     * or friendRelationId parameters.
     */
    public String searchKey;
    /**
     * Brand filter id from SelectCarBrandActivity. It is sent as "brandIds" only when non-empty,
     * and removing the brand tag resets it to "".
     */
    public String brandIds = "";
    public String brandName = "";
    /**
     * Business-scope filter id from the scope popup. An empty string means the "不限" (no limit)
     * entry at index 0 is chosen, and then no "scopeIds" parameter is sent.
     */
    public String scopeIds = "";
    public String scopeName = "";
    public int selectedId;
    public int parentPosition, sonPosition;//汽车品牌搜索定位
    /**
     * Index into the popup list, which has "不限" at 0 and then the business scopes, so scope k in
     * the model is at k + 1. It is passed back to the popup as the current selection.
     */
    public int scopeSelection = 0;
    /**
     * Holds two entries after initData, index 0 for brand and index 1 for scope, whose names
     * refreshTags fills in. refreshTags reads get(0) and get(1), so initData must run first.
     */
    public List<SelectModel> selectModels = new ArrayList<>();
    /**
     * Maps each visible tag position back to the selectModels index it came from, so that removing
     * a tag knows whether to clear brand or scope.
     */
    public List<SelectRecordModel> selectRecords = new ArrayList<>();
    public List<String> tagNames = new ArrayList<>();
    /**
     * Shared by the search-address and city pickers; the result code tells which one answered. It
     * is registered as a field initializer because the activity-result API requires registration
     * before the activity is started.
     */
    public ActivityResultLauncher<Intent> selectLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Result 101 carries a new city. Only the label and the city field change; no
                // reload happens here.
                if (result.getResultCode() == 101) {
                    Intent data = result.getData();
                    city = data.getStringExtra("selectCity");
                    tvAddress.setText(this.city);
                }
                // Result 201 carries the coordinates and text of a searched address. These are
                // stored so that every later request sends them, and the list reloads at once
                // through getData.
                if (result.getResultCode() == 201) {
                    Intent data = result.getData();
                    searchLocationX = data.getStringExtra("locationX");
                    searchLocationY = data.getStringExtra("locationY");
                    searchKeyword = data.getStringExtra("searchAddress");
                    tvKw.setText(this.searchKeyword);
                    getData();
                }
            });
    /**
     * Set only by the search picker. When non-empty, each loader adds these as
     * "locationX"/"locationY" after the device coordinates, under the same parameter names.
     */
    public String searchLocationX;
    public String searchLocationY;
    public String searchKeyword;
    public String city;
    /**
     * Counts how many times the user confirmed a retry in the location-failure dialog. Once it is
     * above 3, the next failure of type "1" finishes the activity.
     */
    public int retryCount = 0;
    public LinearLayout contentLayout;
    public LinearLayout errorLayout;
    public Button retryButton;
    /**
     * Set true before opening the search or city picker, or a merchant's details, so that the
     * following onResume skips requesting location and reloading, and just clears it.
     */
    public boolean returningFromPicker = false;

    public FindPairtsActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new HashSet<>();
    }

    /**
     * Inflates and binds the views, sets up the location-permission error panel and records
     * whether the screen was opened from an advertisement. Data loading starts in onResume, not
     * here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_parts);
        ButterKnife.bind(this);
        // On API 23 and above the status bar becomes white with dark icons; the light-status-bar
        // flag does not exist on earlier levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            //状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        contentLayout = findViewById(R.id.content_layout);
        errorLayout = findViewById(R.id.error_layout);
        retryButton = findViewById(R.id.btn_retry);

        TextView textView2 = findViewById(R.id.tv_error_reason);
        // The explanation on the error panel, shown when location fails with type "2", tells the
        // user to enable the location permission in the permission settings; the two setting names
        // are highlighted in orange through HTML font tags.
        textView2.setText(Html.fromHtml("本功能需要获取地理位置，从而为您推送周围商家提供服务。请在<font color='#FF951A'>【权限管理】</font>中的<font color='#FF951A'>【位置（定位）】</font>中，为我们开启定位权限吧~~"));
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppDetailSettingIntent(mActivity);
                // Cleared so that returning from the system settings requests location again in
                // onResume.
                returningFromPicker = false;
            }
        });
        // Any non-null "advertistype" extra marks an entry from an advertisement; its value is not
        // used.
        if (null != getIntent().getStringExtra("advertistype")) {
            fromAdvertisement = true;
        }
        UmengTrackUtils.MerchantFunction(FindPairtsActivity.this, "2");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "Parts_Back_click", "click");
    }

    /**
     * From an advertisement there may be no home screen underneath, so goHome is called first. The
     * normal back handling still runs afterwards and closes this activity.
     */
    @Override
    public void onBackPressed() {
        if (fromAdvertisement) {
            goHome();
        }
        super.onBackPressed();
    }

    /**
     * Pull-down refresh: fetches page 1 with the current filters and replaces the list. It reads
     * coordinates from the App object, while getData reads them from shared preferences. Each
     * path, including the early exits for no network or no coordinates, ends by stopping the
     * refresh spinner.
     */
    public final void onRefreshData() {
        App app = (App) mActivity.getApplication();
        String longitude = app.getLongitude();
        String latitude = app.getLatitude();

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {

            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);// 取消下拉
            return;
        }
        // The device coordinates go first. The optional search coordinates, keyword parameters and
        // filter ids are added below only when non-empty, so an empty filter means no such
        // parameter is sent at all.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams("locationX", longitude)
                .addParams("locationY", latitude)
                .addParams("pageId", "1")
                .addParams("userType", "2");

        if (!TextUtils.isEmpty(searchLocationX))
            builder.addParams("locationX", searchLocationX);
        if (!TextUtils.isEmpty(searchLocationY))
            builder.addParams("locationY", searchLocationY);

        // oneselfType and friendRelationId come from shared preferences and are sent only together
        // with a non-empty search key. A missing friendRelationId is sent as "0" by
        // getFriendRelationId.
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            builder.addParams("key", searchKey);
            builder.addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }
        if (!TextUtils.isEmpty(brandIds))
            builder.addParams("brandIds", brandIds);
        if (!TextUtils.isEmpty(scopeIds))
            builder.addParams("scopeIds", scopeIds);

        // All failures share the same handling: a timeout or a refused connection shows a fixed
        // message, and any other exception shows its own message. The spinner is then stopped
        // without changing the list.
        builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {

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
                dwRefreshLayout.setRefresh(false);// 取消下拉
            }

            // Success requires code 0 with non-null data and result. The exact message "无权限访问!"
            // ("no permission to access!") exits the app through DataError, and code 1 only shows
            // the server message.
            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                llLoading.showContent();
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                    // Empties the current list in place first. If the result turns out empty,
                    // notifyDataSetChanged then shows no rows under the empty state.
                    resultList.removeAll(resultList);
                    // When VIP companies are returned, they become the list and the regular
                    // results are appended after them, so VIP entries always come first. For
                    // example, 2 VIPs and 10 results give rows 0–1 VIP and rows 2–11 regular.
                    if (response.getData().getVipUserCompanyList() != null && response.getData().getVipUserCompanyList().size() > 0) {
                        resultList = response.getData().getVipUserCompanyList();
                        resultList.addAll(response.getData().getResult());
                        pageCount = response.getData().getPageCount();
                        nextPageIndex = response.getData().getPageIndex() + 1;
                        adapter.notifyDataSetChanged();
                    } else {
                        pageCount = response.getData().getPageCount();
                        nextPageIndex = response.getData().getPageIndex() + 1;
                        // An empty result with no VIP entries shows the "暂无相关数据" (no related data)
                        // empty state instead of the list.
                        if (response.getData().getResult().isEmpty()) {
                            adapter.notifyDataSetChanged();
                            llLoading.showEmpty("暂无相关数据");
                        } else {
                            resultList = response.getData().getResult();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    tv_end.setVisibility(View.GONE);
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    // Ends the app session for a rejected request, as every loader does for this
                    // message.
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
                dwRefreshLayout.setRefresh(false);// 取消下拉
            }
        });
    }

    /**
     * Pull-up loading: requests page nextPageIndex with the same parameters as a refresh and
     * appends the results. The checks run in order: network, then the page limit, then
     * coordinates. Each one stops the spinner before returning.
     */
    public final void loadNextPage() {//上拉加载
        App app = (App) mActivity.getApplication();
        String longitude = app.getLongitude();
        String latitude = app.getLatitude();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);// 取消下拉
            return;
        }
        // Past the last page nothing is requested. For example, nextPageIndex 4 with pageCount 3
        // returns here.
        if (nextPageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);// 取消下拉
            return;
        }
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);// 取消下拉
            return;
        }
        // The pageId here is the only difference from the refresh request; the other parameters
        // are built the same way.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams("locationX", longitude)
                .addParams("locationY", latitude)
                .addParams("pageId", nextPageIndex + "")
                .addParams("userType", "2");

        if (!TextUtils.isEmpty(searchLocationX))
            builder.addParams("locationX", searchLocationX);
        if (!TextUtils.isEmpty(searchLocationY))
            builder.addParams("locationY", searchLocationY);
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            builder.addParams("key", searchKey);
            builder.addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }
        if (!TextUtils.isEmpty(brandIds))
            builder.addParams("brandIds", brandIds);
        if (!TextUtils.isEmpty(scopeIds))
            builder.addParams("scopeIds", scopeIds);

        builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {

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
                dwRefreshLayout.setRefresh(false);// 取消下拉
            }

            // Successful pages are appended to the existing rows and the end marker stays hidden.
            // Any other outcome except the no-permission message shows tv_end instead.
            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    resultList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    nextPageIndex = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                    tv_end.setVisibility(View.GONE);
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    tv_end.setVisibility(View.VISIBLE);
                }
                dwRefreshLayout.setRefresh(false);// 取消下拉
            }
        });
    }

    /**
     * 初始化数据
     */
    public final void initData() {

        // Skipped after returning from a picker, so that a city the user just chose is not
        // overwritten. Otherwise the city starts as app.getToken2() and is replaced by the stored
        // "city" whenever that entry is non-null; an empty result shows "未获取" (not obtained).
        if (!returningFromPicker) {
            city = app.getToken2();
            if (null != SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                city = SharedPreferencesUtils.getInstances(mActivity).getString("city");
            if (!TextUtils.isEmpty(city))
                tvAddress.setText(city);
            else
                tvAddress.setText("未获取");
            returningFromPicker = false;  // 重置标志

        }
        // initData runs from both onLocationSuccess and onResume, so the filter model, search key
        // and listeners are set up again on each of those calls.
        filterModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        searchKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Glide options for the merchant logo: icon_moren is shown while loading and on error, and
        // the image is center-cropped with a corner radius of 20.
        options = new RequestOptions()
                .placeholder(R.mipmap.icon_moren)

                .error(R.mipmap.icon_moren)
                .transform(new CenterCropRoundCornerTransform(20));
        final DrawableCrossFadeFactory.Builder factoryBuilder = new DrawableCrossFadeFactory.Builder(300);
        factoryBuilder.setCrossFadeEnabled(true);
        factoryBuilder.build();

        // Pull-up and pull-down on the refresh layout are routed to loadNextPage and
        // onRefreshData.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {

            @Override
            public void onLoadMore() {//上拉加载
                loadNextPage();
            }

            @Override
            public void onRefresh() {//下拉刷新
                onRefreshData();
            }
        });

        // The clicked row is read straight from resultList by position, because
        // ResultAdapter.getItem returns null.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty search key sends the user to LoginVisitorActivity, and no analytics
                // event is recorded.
                if (TextUtils.isEmpty(searchKey)) {
                    Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, DetailsPairtsActivity.class);
                    intent.putExtra("id", resultList.get(position).get_id() + "");
                    intent.putExtra("distance", resultList.get(position).getDistance() + "");
                    // The rank sent is 1-based, so the first row is sent as rank 1.
                    intent.putExtra("merchant_rank", (position + 1));
                    startActivity(intent);
                    ArrayList<BuriedPoint.PayloadsBean> list = new ArrayList<>();

                    list.add(new BuriedPoint.PayloadsBean("BID", resultList.get(position).get_id()));
                    list.add(new BuriedPoint.PayloadsBean("PartRange", resultList.get(position).getBrandName()));
                    // The Conversion value lists "2," for a VIP customer and "3," for a preferred
                    // one, or "0" when neither applies. For example, a VIP preferred merchant
                    // gives "2,3," and a plain one gives "0".
                    if (conversionBuilder == null)
                        conversionBuilder = new StringBuilder();
                    conversionBuilder.setLength(0);
                    if (resultList.get(position).isVipCustomer()) {
                        conversionBuilder.append("2,");
                    }
                    if (resultList.get(position).isPreferred()) {
                        conversionBuilder.append("3,");
                    }
                    if (TextUtils.isEmpty(conversionBuilder.toString())) {
                        conversionBuilder.append("0");
                    }
                    list.add(new BuriedPoint.PayloadsBean("Conversion", conversionBuilder.toString()));
                    BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Company_Detail", "PartStore_CLick", "click", list);
                    // Set after launching the details page so that coming back does not trigger a
                    // new location request and reload in onResume.
                    returningFromPicker = true;  // 添加标志
                }
            }
        });
        // Adds the brand (index 0) and scope (index 1) slots that refreshTags fills in.
        for (int i = 0; i < 2; i++) {
            SelectModel model = new SelectModel(i, 0, "");
            selectModels.add(model);
        }
    }

    /**
     * Renders resultList rows with the view-holder pattern. Every view's state is set in both
     * branches of each condition, because recycled rows keep whatever the previous merchant left
     * behind.
     */
    public class ResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return resultList.size();
        }

        /**
         * Returns null for every position; callers read rows from resultList directly.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates item_listview_merchant_find only when there is no recycled view, and caches its
         * child views in a ViewHolder2 stored as the view's tag. A recycled view skips all
         * findViewById calls.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder2 holder2;
            if (convertView == null) {
                holder2 = new ViewHolder2();
                convertView = View.inflate(parent.getContext(), R.layout.item_listview_merchant_find, null);
                holder2.photoView = (ImageView) convertView.findViewById(R.id.logo);
                holder2.vipBadge = (ImageView) convertView.findViewById(R.id.iv_vip);
                holder2.topBadge = (ImageView) convertView.findViewById(R.id.iv_top);
                holder2.statusText = convertView.findViewById(R.id.tv_statu);
                holder2.addressText = convertView.findViewById(R.id.tv_address);
                holder2.distanceText = convertView.findViewById(R.id.tv_distance);
                holder2.contactsText = convertView.findViewById(R.id.tv_contacts);
                holder2.preferredText = convertView.findViewById(R.id.tv_preferred);
                holder2.companyNameText = convertView.findViewById(R.id.tv_company_name);
                holder2.label1Text = convertView.findViewById(R.id.tv_label_1);
                holder2.label2Text = convertView.findViewById(R.id.tv_label_2);
                holder2.backgroundLayout = convertView.findViewById(R.id.ll_find_merchant);
                holder2.brandTagGroup = convertView.findViewById(R.id.tagGroup_brands);
                holder2.starContainer = convertView.findViewById(R.id.star_container);
                holder2.starLevelText = convertView.findViewById(R.id.tv_star_level);

                convertView.setTag(holder2);
            } else {
                holder2 = (ViewHolder2) convertView.getTag();
            }
            // Row data comes from the outer resultList field, so this always reflects the list
            // most recently assigned by a loader.
            DriverHomeFindAllModel.DataBean.ResultBean resultBean = resultList.get(position);
            //是否上推显示
            if (hasFriendsRelationship && position == 0) {
                // Only the first row gets the top badge, and only when the last first-page
                // response set hasFriendsRelationship.
                holder2.topBadge.setVisibility(View.VISIBLE);
            } else {
                holder2.topBadge.setVisibility(View.GONE);
            }
            if (resultBean.isVipCustomer()) {
                holder2.vipBadge.setVisibility(View.VISIBLE);
            } else {
                holder2.vipBadge.setVisibility(View.GONE);
            }
            // A preferred merchant gets the highlighted background and the preferred label.
            // Otherwise the label is INVISIBLE rather than GONE, so it keeps its space and rows
            // keep the same layout.
            if (resultBean.isPreferred()) {
                holder2.preferredText.setVisibility(View.VISIBLE);
                holder2.backgroundLayout.setBackgroundResource(R.mipmap.bg_find_merchant);
            } else {
                holder2.preferredText.setVisibility(View.INVISIBLE);
                holder2.backgroundLayout.setBackgroundResource(R.mipmap.bg_find_merchant_normal);
            }
            // Shows at most two labels. With none or null both are hidden, with one only the first
            // is shown, and with three or more the extras are ignored.
            if (resultBean.getLabels() != null) {
                if (resultBean.getLabels().size() == 1) {
                    holder2.label1Text.setText(resultBean.getLabels().get(0).getName());
                    holder2.label1Text.setVisibility(View.VISIBLE);
                    holder2.label2Text.setVisibility(View.INVISIBLE);
                } else if (resultBean.getLabels().size() >= 2) {
                    holder2.label1Text.setText(resultBean.getLabels().get(0).getName());
                    holder2.label2Text.setText(resultBean.getLabels().get(1).getName());
                    holder2.label1Text.setVisibility(View.VISIBLE);
                    holder2.label2Text.setVisibility(View.VISIBLE);
                } else {
                    holder2.label1Text.setVisibility(View.INVISIBLE);
                    holder2.label2Text.setVisibility(View.INVISIBLE);
                }
            } else {
                holder2.label1Text.setVisibility(View.INVISIBLE);
                holder2.label2Text.setVisibility(View.INVISIBLE);
            }
            // The status text is shown only when validStatus equals 3.
            if (resultBean.getValidStatus() == 3) {
                holder2.statusText.setVisibility(View.VISIBLE);
            } else {
                holder2.statusText.setVisibility(View.GONE);
            }
            String[] imageNames = new String[]{};
            holder2.companyNameText.setText(resultBean.getCompanyName());
            holder2.contactsText.setText(resultBean.getContacts());
            holder2.addressText.setText(resultBean.getAddress());
            // Brand names arrive as one comma-separated string and become one tag each; for
            // example "A,B" gives two tags. An empty array is set otherwise, so a recycled row
            // does not keep the previous merchant's tags.
            if (resultBean.getBrandName() != null && !TextUtils.isEmpty(resultBean.getBrandName())) {
                String[] strings = resultBean.getBrandName().split(",");
                holder2.brandTagGroup.setTags(strings);
            } else {
                holder2.brandTagGroup.setTags(new String[0]);
            }
            // A zero distance is written as "0.0km" directly.
            if (resultBean.getDistance() == 0) {
                holder2.distanceText.setText("0.0km");
            } else {
                //保留一位小数
                double retainOneDecimal = ((int) (resultBean.getDistance() * 10.0)) / 10.0;
                // The distance is truncated, not rounded, to one decimal: 3.76 × 10 = 37.6, cast
                // to int gives 37, and 37 / 10.0 gives 3.7, shown as "3.7km".
                holder2.distanceText.setText(retainOneDecimal + "km");
            }
            // Only the first comma-separated image name is used, prefixed with IP.IP_IMAGE. With
            // no images the default icon is loaded through the same options.
            if (!TextUtils.isEmpty(resultBean.getImages()))
                imageNames = resultBean.getImages().split(",");
            if (!TextUtils.isEmpty(resultBean.getStarLevel())) {
                holder2.starLevelText.setText(resultBean.getStarLevel());
                holder2.starContainer.setVisibility(View.VISIBLE);
            } else {
                holder2.starContainer.setVisibility(View.INVISIBLE);
            }

            if (imageNames != null && imageNames.length > 0) {
                Glide.with(mActivity).load(IP.IP_IMAGE + imageNames[0])
                        .apply(options)
                        .into(holder2.photoView);
            } else {
                Glide.with(mActivity).load(Integer.valueOf(R.mipmap.icon_moren))
                        .apply(options)
                        .into(holder2.photoView);
            }

            return convertView;
        }

        /**
         * Caches the row's child views so that getView looks them up only once per inflated row.
         */
        public class ViewHolder2 {
            public ImageView photoView;
            public ImageView vipBadge;
            public ImageView topBadge;
            public TextView statusText;
            public TextView companyNameText;
            public TextView contactsText;
            public TextView preferredText;
            public TextView addressText;
            public TextView distanceText;
            public TextView label1Text;
            public TextView label2Text;
            public CustomeTagGroupView brandTagGroup;
            public LinearLayout backgroundLayout;
            public TextView starLevelText;
            public RelativeLayout starContainer;
        }
    }

    /**
     * First load: shows the loading state and fetches with the current filters and no pageId.
     * Every failure shows an error view whose reload button calls getData again.
     */
    public final void getData() {
        llLoading.showLoading();
        // With no stored longitude, location is requested and the method returns with the loading
        // view still shown. onLocationSuccess later calls getData again.
        if (SharedPreferencesUtils.getInstances(mActivity).getString("Longitude") == null) {
            requestLocation();
            return;
        }
        // Unlike the other loaders, this one reads coordinates from shared preferences rather than
        // from the App object.
        String longitude = SharedPreferencesUtils.getInstances(mActivity).getString("Longitude");
        String latitude = SharedPreferencesUtils.getInstances(mActivity).getString("Latitude");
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

        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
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
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams("locationX", longitude)
                .addParams("locationY", latitude)
                .addParams("userType", "2");
        if (!TextUtils.isEmpty(searchLocationX))
            builder.addParams("locationX", searchLocationX);
        if (!TextUtils.isEmpty(searchLocationY))
            builder.addParams("locationY", searchLocationY);
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            builder.addParams("key", searchKey);
            builder.addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }
        if (!TextUtils.isEmpty(brandIds))
            builder.addParams("brandIds", brandIds);
        if (!TextUtils.isEmpty(scopeIds))
            builder.addParams("scopeIds", scopeIds);
        builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {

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
                if (llLoading != null) {
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
                }

            }

            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                // VIP companies come first with the regular results after them, as in a refresh.
                // The list view gets the adapter only here, so the other loaders'
                // notifyDataSetChanged calls only reach the screen after this has succeeded once.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                    if (response.getData().getVipUserCompanyList() != null && response.getData().getVipUserCompanyList().size() > 0) {
                        resultList = response.getData().getVipUserCompanyList();
                        resultList.addAll(response.getData().getResult());
                    } else {
                        resultList = response.getData().getResult();
                    }
                    pageCount = response.getData().getPageCount();
                    nextPageIndex = response.getData().getPageIndex() + 1;
                    llLoading.showContent();
                    lv.setAdapter(adapter);
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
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
    }

    //重置筛选项样式
    public final void resetScopeFilter() {
        // Sets the scope filter back to its idle look, grey text and a down arrow, when the popup
        // is dismissed.
        tvCarScope.setTextColor(Color.parseColor("#444444"));
        ivCarScope.setBackgroundResource(R.mipmap.icon_down);

    }

    /**
     * Click handler for the search bar, back button, city selector, brand filter and scope filter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the address search with the current city and keyword; the result returns
            // through selectLauncher with code 201.
            case R.id.ll_search:
                returningFromPicker = true;
                Intent intent = new Intent(mActivity, nlwl.com.ui.activity.searchshop.SearchAddressActivity.class);
                intent.putExtra("selectCity", city);
                intent.putExtra("search", searchKeyword);
                intent.putExtra("merchant_type", "2");

                selectLauncher.launch(intent);
                UmengTrackUtils.MerchantSearchColumnClick(FindPairtsActivity.this, 2);
                break;
            case R.id.ib_back:
                finish();
                break;
            // Opens the city picker with the current city; the result returns through
            // selectLauncher with code 101.
            case R.id.ll_address:
                returningFromPicker = true;
                Intent intent1 = new Intent(mActivity, SelectCityActivity.class);
                intent1.putExtra("selectCity", city);
                selectLauncher.launch(intent1);
                break;
            // Passes the last brand selection so the picker can restore it. This uses request code
            // 21, and onActivityResult accepts only result code 21.
            case R.id.ll_car_brand:
                Intent intent2 = new Intent(mActivity, SelectCarBrandActivity.class);
                intent2.putExtra("parentPosition", parentPosition);
                intent2.putExtra("sonPosition", sonPosition);
                startActivityForResult(intent2, 21);
                break;
            case R.id.ll_car_scope:
                showScopePopup();
                break;
        }
    }

    /**
     * Returns "0" when no friendRelationId is stored, so the parameter always carries a value
     * whenever a search key is sent.
     */
    public final String getFriendRelationId(String friendRelationId) {
        return friendRelationId == null ? "0" : friendRelationId;
    }

    /**
     * Shows the business-scope popup, headed by "不限", and applies the choice. If the filter model
     * is missing, or has no truck types, it is downloaded first and the popup opens from the
     * download callback; a failed download shows nothing.
     */
    public final void showScopePopup() {

        if (filterModel == null || filterModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    filterModel = shaiXuanModel;
                    List<String> list = new ArrayList<>();
                    list.add("不限");
                    for (ShaiXuanModel.DataBean.BusinessScopeBean businessScopeBean : filterModel.getData().getBusinessScope()) {
                        list.add(businessScopeBean.getClassName());
                    }
                    tvCarScope.setTextColor(Color.parseColor("#FF951A"));
                    ivCarScope.setBackgroundResource(R.mipmap.icon_up);
                    // Height given to the popup: the outer container height minus the inner header
                    // height, minus 96dp in this branch and 196dp in the cached-model branch. For
                    // example, 1800 − 300 − 288 (96dp at density 3) gives 1212 px.
                    PopupWindowUtils.showPopSetHeight(llCarBrand, llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight() - DensityUtil.dip2px(mActivity, 96), scopeSelection, list, mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void onDismiss() {
                            resetScopeFilter();
                        }

                        @Override
                        public void selectNumber(int number) {
                            // Choice 0 clears the scope filter. Choice n selects business scope n
                            // − 1, so choice 2 selects getBusinessScope().get(1). Both cases
                            // rebuild the tags, which also reloads the list.
                            scopeSelection = number;
                            if (number == 0) {
                                scopeIds = "";
                                scopeName = "";
                            } else {
                                scopeIds = filterModel.getData().getBusinessScope().get(number - 1).get_id() + "";
                                scopeName = filterModel.getData().getBusinessScope().get(number - 1).getClassName();
                                UmengTrackUtils.MerchantFilterClick(FindPairtsActivity.this, "", "", "", brandName, scopeName);
                            }
                            refreshTags();
                        }
                    });
                }

                @Override
                public void error(String msg) {
                }
            });
        } else {
            // Same menu and selection handling as the download branch, but the popup is anchored
            // to tagView rather than llCarBrand.
            List<String> list = new ArrayList<>();
            list.add("不限");
            for (ShaiXuanModel.DataBean.BusinessScopeBean businessScopeBean : filterModel.getData().getBusinessScope()) {
                list.add(businessScopeBean.getClassName());
            }
            tvCarScope.setTextColor(Color.parseColor("#FF951A"));
            ivCarScope.setBackgroundResource(R.mipmap.icon_up);
            int top = llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight();

            PopupWindowUtils.showPopSetHeight(tagView, top - DensityUtil.dip2px(mActivity, 196), scopeSelection, list, mActivity, new PopupWindowUtils.OnPopInter() {
                @Override
                public void onDismiss() {
                    resetScopeFilter();
                }

                @Override
                public void selectNumber(int number) {
                    scopeSelection = number;
                    if (number == 0) {
                        scopeIds = "";
                        scopeName = "";
                    } else {
                        scopeIds = filterModel.getData().getBusinessScope().get(number - 1).get_id() + "";
                        scopeName = filterModel.getData().getBusinessScope().get(number - 1).getClassName();
                        UmengTrackUtils.MerchantFilterClick(FindPairtsActivity.this, "", "", "", brandName, scopeName);
                    }
                    refreshTags();
                }
            });
        }
    }

    /**
     * Shows llqx while the base class reports that a permission prompt is needed, and hides it
     * otherwise.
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
     * Hides the permission error panel, then sets up the screen and loads the first page, in that
     * order, because getData relies on the adapter and listeners that initData creates.
     */
    @Override
    public void onLocationSuccess() {
        contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        initData();
        getData();
    }

    /**
     * Type "1" keeps the content visible and offers to retry location through a dialog, each
     * confirmation adding one to retryCount. Type "2" replaces the content with the permission
     * error panel.
     */
    @Override
    public void onLocationFailed(String retryType) {
        if (retryType.equals("1")) {
            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);

            // 多次定位失败后关闭页面
            if (retryCount > 3) {
                // Reached on the fifth failure of type "1", after four confirmed retries.
                finish();
            }

            DialogHintUtils.showAlertTwo(mActivity, "提示", "地理定位失败"
                    + "(gps/位置信息可能未开启)，请重新获取", "确定", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    requestLocation();
                    retryCount++;
                }

                @Override
                public void No() {
                }
            });
        } else if (retryType.equals("2")) {
            // Shows the panel whose button opens the app's system settings.
            contentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only brand-picker results that carry data are handled. They store the chosen id, name
        // and picker positions, then rebuild the tags, which reloads the list.
        if (requestCode == 21 && resultCode == 21 && data != null) {
            brandIds = data.getStringExtra("sonId");
            brandName = data.getStringExtra("sonStr");
            parentPosition = data.getIntExtra("parentPosition", 0);
            sonPosition = data.getIntExtra("sonPosition", 0);
            refreshTags();
            UmengTrackUtils.MerchantFilterClick(FindPairtsActivity.this, "", "", "", brandName, scopeName);
        }
    }

    /**
     * Rebuilds the filter tag bar from the current brand and scope names and then reloads the list
     * through loadFilteredList. Every filter change, including removing a tag, ends here.
     */
    public final void refreshTags() {
        // Both helper lists are emptied in place before rebuilding, so each call starts from a
        // clean mapping.
        selectRecords.removeAll(selectRecords);
        tagNames.removeAll(tagNames);
        if (!TextUtils.isEmpty(brandName)) {
            selectModels.get(0).setName(brandName);
        } else {
            selectModels.get(0).setName("");
        }
        if (!TextUtils.isEmpty(scopeName)) {
            selectModels.get(1).setName(scopeName);
        } else {
            selectModels.get(1).setName("");
        }
        int size = 0;
        // Tag positions are counted only over non-empty names. For example, with no brand and a
        // scope set, the scope is tag 0 and is recorded with model index 1.
        for (int i = 0; i < selectModels.size(); i++) {
            if (!TextUtils.isEmpty(selectModels.get(i).getName())) {
                tagNames.add(selectModels.get(i).getName());
                selectRecords.add(new SelectRecordModel(i, size));
                size++;
            }
        }
        // With no active filter, the tag bar is hidden, but the list still reloads below.
        if (tagNames.size() > 0) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setTags(tagNames);
            tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(final int position, final String text) {
                }

                // A long press removes the tag, clears the brand or scope it maps to through
                // selectRecords, and rebuilds. The rebuild recreates the tags, re-registers this
                // listener and reloads.
                @Override
                public void onTagLongClick(final int position, final String text) {
                    tagView.removeTag(position);
                    for (int i = 0; i < selectRecords.size(); i++) {
                        if (selectRecords.get(i).getPosition() == position) {
                            if (selectRecords.get(i).getId() == 0) {
                                brandIds = "";
                                brandName = "";
                                selectedId = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                scopeIds = "";
                                scopeName = "";
                                scopeSelection = 0;
                            }

                        }
                    }
                    refreshTags();
                }

                @Override
                public void onSelectedTagDrag(final int position, final String text) {

                }

                // Tapping a tag's cross does the same as a long press: it clears the matching
                // filter and rebuilds.
                @Override
                public void onTagCrossClick(final int position) {
                    tagView.removeTag(position);
                    for (int i = 0; i < selectRecords.size(); i++) {
                        if (selectRecords.get(i).getPosition() == position) {
                            if (selectRecords.get(i).getId() == 0) {
                                brandIds = "";
                                brandName = "";
                                selectedId = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                scopeIds = "";
                                scopeName = "";
                                scopeSelection = 0;
                            }
                        }
                    }
                    refreshTags();
                }
            });
        } else {
            tagView.setVisibility(View.GONE);
        }
        // Runs for every rebuild, so a removed filter is dropped from the request at once.
        loadFilteredList();
    }

    /**
     * Reports how long the screen was visible, measured from onStart, together with the merchants
     * currently listed.
     */
    @Override
    public void onStop() {
        super.onStop();
        BuriedPointUtils.clickBuriedPointIds(mActivity, "Inter_Products_Business", "PartsPage_View", "view", System.currentTimeMillis() - startTime, resultList);

    }

    /**
     * Starts the visibility timer that onStop reads.
     */
    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    /**
     * Requests location on each resume unless the user is returning from a picker or details page.
     * If a "locatime" value is stored, the list is also set up and loaded at once, without waiting
     * for the location callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!returningFromPicker) {
            requestLocation();
            // A stored "locatime" of 0 means no earlier location, so loading waits for
            // onLocationSuccess.
            if (0 != SharedPreferencesUtils.getInstances(mActivity).getLong("locatime")) {
                initData();
                getData();
            }
        } else {
            // 如果是从其他页面返回，重置标志但不重新请求数据
            returningFromPicker = false;
        }
    }

    /**
     * Requests location through the base class, passing false and this activity as the callback
     * that receives onLocationSuccess or onLocationFailed.
     */
    private void requestLocation() {
        requestLocation(FindPairtsActivity.this, false, this);
    }

    /**
     * Reloads the list after a filter change. It works like getData but uses the App coordinates
     * and refreshes the existing adapter instead of attaching it. Errors show a view whose reload
     * button calls this method again.
     */
    public final void loadFilteredList() {
        llLoading.showLoading();
        App app = (App) mActivity.getApplication();
        String longitude = app.getLongitude();
        String latitude = app.getLatitude();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadFilteredList();
                }
            });
            return;
        }
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadFilteredList();
                }
            });
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL2)
                .addParams("locationX", longitude)
                .addParams("locationY", latitude)
                .addParams("userType", "2");
        if (!TextUtils.isEmpty(searchLocationX))
            builder.addParams("locationX", searchLocationX);
        if (!TextUtils.isEmpty(searchLocationY))
            builder.addParams("locationY", searchLocationY);
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            builder.addParams("key", searchKey);
            builder.addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
        }
        // The analytics event lists only the filters that are set and is skipped entirely when
        // neither is set.
        ArrayList<BuriedPoint.PayloadsBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(brandIds)) {
            builder.addParams("brandIds", brandIds);
            list.add(new BuriedPoint.PayloadsBean("PartBrand", brandName));
        }
        if (!TextUtils.isEmpty(scopeIds)) {
            builder.addParams("scopeIds", scopeIds);
            list.add(new BuriedPoint.PayloadsBean("PartRange", scopeName));
        }
        if (list.size() > 0)
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Products_Business", "Parts_Screen_CLick", "click", list);
        builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {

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
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadFilteredList();
                    }
                });
            }

            @Override
            public void onResponse(DriverHomeFindAllModel response, int id) {
                // A success replaces the whole list, VIP companies first, and resets paging from
                // the response, so later pull-ups continue from the filtered results.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                    resultList.removeAll(resultList);
                    if (response.getData().getVipUserCompanyList() != null && response.getData().getVipUserCompanyList().size() > 0) {
                        resultList = response.getData().getVipUserCompanyList();
                        resultList.addAll(response.getData().getResult());
                    } else {
                        resultList = response.getData().getResult();
                    }
                    pageCount = response.getData().getPageCount();
                    nextPageIndex = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                    llLoading.showContent();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            loadFilteredList();
                        }
                    });
                }
            }
        });
    }
}
