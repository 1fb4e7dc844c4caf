/*
 * Lists nearby refuelling merchants for the current location, opens a merchant's details on tap,
 * and lets a logged-in user send a one-tap refuel request to nearby stations. Location comes from
 * the base class through requestLocation; its success callback runs initData and then getData,
 * which loads the first page into dataList. Pull-to-refresh reloads page one and load-more appends
 * further pages, both driven by currentPage and totalPages. RefuelAdapter renders dataList row by
 * row. The skipResume flag is set before this screen opens the detail, city or search screens, so
 * that coming back from them does not trigger a fresh location request and reload.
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

import com.baidu.ocr.sdk.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.searchshop.SearchAddressActivity;
import nlwl.com.ui.activity.searchshop.SelectCityActivity;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;
import callback.LocationCallback;

/**
 * 找加油站
 */
public class FindRefuelActivity extends AddressBaseActivity implements View.OnClickListener, LocationCallback {

    @BindView(R.id.iv_back)
    public ImageButton ibBack;
    @BindView(R.id.tvKw)
    public TextView tvKw;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.ll_search)
    public RelativeLayout llSearch;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.tv_end)
    public TextView tv_end;
    @BindView(R.id.tv_jiayou)
    public TextView tvJiayou;
    @BindView(R.id.cl_join)
    public LinearLayout clJoin;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_qx)
    public LinearLayout llqx;

    /**
     * Built once and shared by every request path; getData attaches it to the list each time a
     * first page arrives, and the other paths only call notifyDataSetChanged.
     */
    public RefuelAdapter adapter = new RefuelAdapter();
    /**
     * Rows shown by the adapter, with VIP merchants first when the server sends any. The response
     * callbacks replace this reference rather than only mutating it, which is why the adapter
     * always reads the field and never keeps its own copy.
     */
    public List<DriverHomeFindAllModel.DataBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Page bookkeeping taken from the last response: currentPage holds the server's pageIndex plus
     * one, meaning the next page to ask for. loadMoreData stops once it exceeds totalPages.
     */
    public int totalPages = 1;
    public int currentPage = 1;
    /**
     * City name shown in the address bar and passed to the city picker and the search screen. It
     * comes from the App token unless a "city" preference exists.
     */
    public String city;
    /**
     * Set in onStart so onStop can report how long the page was visible.
     */
    public long startTime;
    public RequestOptions glideOptions;
    public DialogLoading loadingDialog;
    /**
     * Login key read from preferences in initData; when it is empty, tapping a row or the refuel
     * button opens the visitor login screen instead.
     */
    public String key;
    /**
     * Coordinates and label picked on the search screen (result code 201). While they are set,
     * every list request sends them after the device coordinates.
     */
    public String locationX;
    public String locationY;
    public String searchAddress;
    /**
     * From the last first-page response. When true, the adapter shows the top tag on row 0 only.
     */
    public boolean hasFriendsRelationship;
    public LinearLayout locatingLayout;
    // 定位失败的视图
    public LinearLayout locateFailedLayout;
    // 重试按钮
    public Button retryButton;
    /**
     * Counts the retries confirmed from the location-failed dialog; onLocationFailed finishes the
     * screen once it passes 3.
     */
    public int locateFailCount = 0;

    /**
     * Registered as a field initialiser so the launcher exists before the activity is started, as
     * the Activity Result API requires. Both the city picker and the search screen report back
     * through it, told apart by result code.
     */
    public ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // 处理返回数据
                if (result.getResultCode() ==101){
                    // City picker result: only the label and the city field change, and no reload
                    // is started here.
                    city = result.getData().getStringExtra("selectCity");
                    tvAddress.setText(city);
                }
                if (result.getResultCode() ==201){
                    // Search result: stores the chosen point and reloads at once. The launch had
                    // set skipResume, so onResume will not also reload.
                    locationX = result.getData().getStringExtra("locationX");
                    locationY = result.getData().getStringExtra("locationY");
                    searchAddress = result.getData().getStringExtra("searchAddress");
                    tvKw.setText(searchAddress);
                    getData();
                }
            });
    /**
     * Reused across row taps to build the conversion tag for click tracking.
     */
    public StringBuilder tagBuilder;
    private Set<String> loadedUrls = new HashSet<>();
    /**
     * True when the intent carries "advertistype". onBackPressed then also calls goHome.
     */
    public boolean fromAdvert = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_refuel);
        // Binding must follow setContentView so the @BindView fields resolve against this layout.
        ButterKnife.bind(this);
        // From API 23, the status bar is painted white and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // switches its icons to dark so they stay readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //设置状态栏字体变暗
        }
        // 初始化视图
        locatingLayout = findViewById(R.id.locating_layout);
        // These views are looked up by hand, not bound. onLocationSuccess and onLocationFailed
        // switch between the locating and failed panels.
        locateFailedLayout = findViewById(R.id.location_failed_layout);
        retryButton = findViewById(R.id.retry_button);
        TextView tvGuideText = findViewById(R.id.tv_guide_text);

        // 设置格式化文本
        String guideText = "本功能需要获取地理位置，从而为您推送周围商家提供服务。请在<font color='#F08500'>【权限管理】</font>中的<font color='#F08500'>【位置（定位）】</font>中，为我们开启定位权限吧~~";
        // Html.fromHtml turns the font tags into coloured spans for the two highlighted settings
        // names.
        tvGuideText.setText(Html.fromHtml(guideText));

        // 设置重试按钮监听器
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's system settings page so the user can grant location permission.
                // skipResume is cleared so the return from that page requests location again.
                getAppDetailSettingIntent(mActivity);
                skipResume = false;
            }
        });

        // 检查是否从广告进入
        if (getIntent().getStringExtra("advertistype") != null) {
            fromAdvert = true;
        }

        // Tracks entry to this merchant function with type "6", the same merchant type sent as
        // userType and merchant_type in the requests below.
        UmengTrackUtils.MerchantFunction(this, "6");
    }

    /**
     * Prepares state needed before getData: the city label, the login key, the Glide options and
     * the list and refresh listeners. It runs on every resume that reaches it and on every
     * location success, so the listeners are set again each time and replace the previous ones.
     */
    public final void initData() {
        // The city is only re-read when no child screen is returning. That keeps a city chosen in
        // the picker from being overwritten by the stored one.
        if (!skipResume){
            city = app.getToken2();
            // A stored "city" preference takes precedence over the App token value.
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


        // Read on every call, so a login done on another screen is picked up the next time
        // initData runs.
        key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        // Shared by every row image: a square placeholder for loading and errors, cropped with
        // corner radius 20.
        glideOptions = new RequestOptions()
                .placeholder(R.drawable.default_pic_square)
                .error(R.drawable.default_pic_square)
                .transform(new CenterCropRoundCornerTransform(20));

        DrawableCrossFadeFactory.Builder config = new DrawableCrossFadeFactory.Builder(300);
        config.setCrossFadeEnabled(true);
        config.build();

        // Pull-down reloads page one through onRefreshData; pull-up appends the next page through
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

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guests go to the visitor login screen; only logged-in users open the detail page
                // and record a click.
                if (TextUtils.isEmpty(key)) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, DetailsRefuelActivity.class);
                    intent.putExtra("id", dataList.get(position).get_id() + "");
                    intent.putExtra("distance", dataList.get(position).getDistance() + "");
                    // The rank is 1-based, so the first row reports 1.
                    intent.putExtra("merchant_rank", position + 1);//商户排序
                    startActivity(intent);
                    ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                    payloadsBeans.add(new BuriedPoint.PayloadsBean("BID", dataList.get(position).get_id()));
                    // Builds the conversion tag from the row's flags: "2," for VIP and "3," for
                    // preferred, so a row with both gives "2,3,". A row with neither gives "0".
                    if (tagBuilder==null){
                        tagBuilder = new StringBuilder();
                    }
                    tagBuilder.setLength(0);
                    if (dataList.get(position).isVipCustomer()){
                        tagBuilder.append("2,");
                    }
                    if (dataList.get(position).isPreferred()) {
                        tagBuilder.append("3,");
                    }
                    if (TextUtils.isEmpty(tagBuilder.toString())){
                        tagBuilder.append("0");
                    }
                    payloadsBeans.add(new BuriedPoint.PayloadsBean("Conversion", tagBuilder.toString()));
                    BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Company_Detail", "IntservStore_Click", "click", payloadsBeans);
                    // Set after startActivity so returning from the detail page skips the reload
                    // in onResume.
                    skipResume = true;
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When the screen was entered from an advert, the home screen is opened before the normal
        // back handling finishes this activity.
        if (fromAdvert) {
            goHome();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Handles the refuel button, the city bar, the search bar and the back button.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_jiayou://一键加油
                // Sending a refuel request needs a login key, so guests are sent to the visitor
                // login screen first.
                if (TextUtils.isEmpty(key)) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                    return;
                }

                DialogHintUtils.showAlert(mActivity, "提示", "确定向附近加油站发送消息?", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void No() {
                    }

                    @Override
                    public void Yes() {
                        // Runs only when the user confirms; cancelling does nothing.
                        sendOneRefuel();
                    }
                });

                break;

            case R.id.ll_address://城市选择
                // Set before launching so that returning through searchLauncher does not reload in
                // onResume.
                skipResume = true;
                intent = new Intent(mActivity, SelectCityActivity.class);
                intent.putExtra("selectCity",city);
                searchLauncher.launch(intent);
                break;

            case R.id.ll_search://搜索
                // The current city and previous search text are passed so the search screen can
                // start from them. Its result arrives as code 201.
                skipResume = true;
                intent = new Intent(mActivity, SearchAddressActivity.class);
                intent.putExtra("selectCity",city);
                intent.putExtra("search",searchAddress);
                intent.putExtra("merchant_type","6");
                searchLauncher.launch(intent);
                UmengTrackUtils.MerchantSearchColumnClick(this, 6);
                    break;

            case R.id.iv_back://返回
                finish();
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the back event after the base class has cleaned up.
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "IntservBack_Click", "click");
    }

    /**
     * Reloads page one for pull-to-refresh, using the coordinates held by App rather than the
     * stored Longitude and Latitude that getData uses. Every exit path clears the refresh
     * indicator.
     */
    public final void onRefreshData() {

        final App application = (App) mActivity.getApplication();
        String x = application.getLocationX();//X
        String y = application.getLocationY();//Y
        // Offline: the user gets a toast and the spinner stops without sending a request.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
            PostResFormBuilder outParams = OkHttpResUtils
                    .post()
                    .url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams_2("locationX", x)
                    .addParams_2("locationY", y)
                    .addParams_2("pageId", "1")
                    .addParams_2("userType", "6");
            if (!TextUtils.isEmpty(locationX)) {
                outParams.addParams_2("locationX", locationX);
            }
            if (!TextUtils.isEmpty(locationY)) {
                outParams.addParams_2("locationY", locationY);
            }
            if (!TextUtils.isEmpty(key)) {
                // Logged-in users also send their user type, key and friend relation id. A missing
                // relation id becomes "0" through getFriendRelationId.
                outParams.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                outParams.addParams_2("key", key);
                String friendRelationId = getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId"));
                outParams.addParams_2("friendRelationId", friendRelationId);

            }
            outParams.build()
                    .execute(new ResultResCallBack<DriverHomeFindAllModel>() {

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
                            dwRefreshLayout.setRefresh(false);
                        }

                        @Override
                        public void onResponse(DriverHomeFindAllModel response, int id) {
                            // The content view is shown before the code is checked, so a failed
                            // response still leaves the loading overlay hidden.
                            llLoading.showContent();
                            if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                                hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                                // The old rows are cleared, then the field is pointed at the
                                // server's lists.
                                dataList.removeAll(dataList);
                                if (response.getData().getVipUserCompanyList() != null && response.getData().getVipUserCompanyList().size() > 0) {
                                    // VIP merchants go first and the normal results are appended
                                    // after them. With 2 VIP and 10 normal entries, rows 0–1 are
                                    // VIP and rows 2–11 normal.
                                    dataList = response.getData().getVipUserCompanyList();
                                    dataList.addAll(response.getData().getResult());
                                    //总页数
                                    totalPages = response.getData().getPageCount();
                                    currentPage = response.getData().getPageIndex() + 1;
                                    adapter.notifyDataSetChanged();
                                } else {
                                    totalPages = response.getData().getPageCount();
                                    currentPage = response.getData().getPageIndex() + 1;
                                    // An empty normal list with no VIP entries keeps the
                                    // just-cleared dataList and shows the empty state.
                                    if (!response.getData().getResult().isEmpty()) {
                                        dataList = response.getData().getResult();
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        adapter.notifyDataSetChanged();
                                        llLoading.showEmpty("暂无相关数据");
                                    }
                                }
                                tv_end.setVisibility(View.GONE);
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                // The "无权限访问!" message makes DataError.exitApp leave the app.
                                DataError.exitApp(mActivity);
                            } else if (response.getCode() == 1) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }

                            // Runs after every response branch, so the pull spinner never stays
                            // visible.
                            dwRefreshLayout.setRefresh(false);
                        }
                    });
        } else {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A normal resume asks for location again. If a previous fix time ("locatime") is stored,
        // the list also loads straight away from the stored coordinates instead of waiting for the
        // callback.
        if (!skipResume){
            requestLocation();
            if (0L != SharedPreferencesUtils.getInstances(mActivity).getLong("locatime")) {
                initData();
                getData();
            }
        }else {
            // A return from a child screen consumes the flag once, so the next resume reloads as
            // usual.
            skipResume = false;
        }

    }



    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop to measure visible time.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the time since onStart together with the rows currently listed.
        BuriedPointUtils.clickBuriedPointIds(mActivity, "Inter_Put_Oil", "IntservPage_View", "view", System.currentTimeMillis() - startTime, dataList);
    }

    /**
     * 请求数据
     */
    public final void getData() {
        // Loads the first page using the Longitude and Latitude saved in preferences. No pageId is
        // sent. When no saved position exists it asks for a location fix instead, and
        // onLocationSuccess calls back in here. Every failure leaves an error view whose reload
        // calls getData again.
        llLoading.showLoading();
        // A stored Longitude is the sign that a location fix has been saved before. Without it the
        // else branch requests one.
        if (SharedPreferencesUtils.getInstances(mActivity).getString("Longitude") != null) {
            String x = SharedPreferencesUtils.getInstances(mActivity).getString("Longitude");//X
            String y = SharedPreferencesUtils.getInstances(mActivity).getString("Latitude");//Y
            LogUtil.e("niu", "有定位数据 x =" + x + " Y = " + y);
            // Offline with a stored position, the error view offers a reload that retries the
            // whole method.
            if (!NetUtils.isConnected(mActivity)) {
                if (llLoading != null) {
                    llLoading.showError(new LoadingLayout.OnReloadListener() {

                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
                }
                LogUtil.e("niu", "网络不可用");
                return;
            }

            if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
                LogUtil.e("niu", "有定位数据，开始请求接口");
                PostResFormBuilder outParams = OkHttpResUtils
                        .post()
                        .url(IP.DRIVER_HOME_FINDE_ALL2)
                        .addParams_2("locationX", x)
                        .addParams_2("locationY", y)
                        .addParams_2("userType", "6");
                // Search coordinates are added after the stored ones whenever the user has picked
                // a place.
                if (!TextUtils.isEmpty(locationX)) {
                    outParams.addParams_2("locationX", locationX);
                }
                if (!TextUtils.isEmpty(locationY)) {
                    outParams.addParams_2("locationY", locationY);
                }
                if (!TextUtils.isEmpty(key)) {
                    outParams.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                    outParams.addParams_2("key", key);
                    String friendIds = SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId");
                    String friendRelationId = getFriendRelationId(friendIds);
                    outParams.addParams_2("friendRelationId", friendRelationId);
                }
                outParams.build()
                        .execute(new ResultResCallBack<DriverHomeFindAllModel>() {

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
                                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                                    hasFriendsRelationship = response.getData().isHasFriendsRelationship();
                                    if (response.getData().getVipUserCompanyList() != null && response.getData().getVipUserCompanyList().size() > 0) {
                                        // As in onRefreshData, VIP merchants come first and the
                                        // normal results follow.
                                        dataList = response.getData().getVipUserCompanyList();
                                        dataList.addAll(response.getData().getResult());
                                        //总页数
                                        totalPages = response.getData().getPageCount();
                                        currentPage = response.getData().getPageIndex() + 1;
                                        llLoading.showContent();
                                        // Setting the adapter again makes the list redraw from
                                        // dataList and start from the top.
                                        lv.setAdapter(adapter);
                                    } else {
                                        dataList = response.getData().getResult();
                                        totalPages = response.getData().getPageCount();
                                        currentPage = response.getData().getPageIndex() + 1;
                                        llLoading.showContent();
                                        lv.setAdapter(adapter);
                                    }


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
            } else {
                // A stored position whose values are empty ends here: a toast, then an error view
                // whose reload retries.
                ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
                if (llLoading != null) {
                    llLoading.showError(new LoadingLayout.OnReloadListener() {

                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
                }
                LogUtil.e("niu", "定位失败,请稍后再试!(可能未开启定位)");
            }
        } else {
            requestLocation();
            LogUtil.e("niu", "没有定位数据 重新请求定位");
        }
    }

    /**
     * Delegates to the base class with this activity as the location callback, so
     * onLocationSuccess, onLocationFailed and onPermissionPrompt receive the outcome.
     */
    private void requestLocation() {
        requestLocation(this, false, this);
    }

    /**
     * 一键加油
     */
    public final void sendOneRefuel() {
        // Uses the App's current coordinates and address, not the search point, so the request
        // always refers to where the device is.
        App application = (App) mActivity.getApplication();
        String x = application.getLocationX();//X
        String y = application.getLocationY();//Y
        String address = application.getAddress();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
            // The loading dialog is created on first use and reused later. Both response callbacks
            // dismiss it.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            // The key is read again from preferences rather than taken from the field; an empty
            // key leads to DataError.exitApp.
            String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(mActivity);
                return;
            }
            OkHttpResUtils
                    .post()
                    .url(IP.ONE_REFUEL)
                    .addParams_2("key", key)
                    .addParams_2("locationX", x)
                    .addParams_2("locationY", y)
                    .addParams_2("address", address)
                    .build()
                    .execute(new ResultResCallBack<MsgModel>() {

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

                        @Override
                        public void onResponse(MsgModel response, int id) {
                            loadingDialog.dismiss();
                            // Code 0 shows a success toast; the "无权限访问!" message exits the app and
                            // code 1 shows the server message.
                            if (response.getCode() == 0) {
                                ToastUtils.showToastShort(mActivity, "发送成功");
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (response.getCode() == 1) {
                                ToastUtils.showToastShort(mActivity, "" + response.getMsg());
                            }
                        }
                    });
        } else {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
        }
    }

    /**
     * Appends the next page, using currentPage as pageId. Every exit path clears the refresh
     * indicator.
     */
    public final void loadMoreData() {

        final App application = (App) mActivity.getApplication();
        String x = application.getLocationX();//X
        String y = application.getLocationY();//Y
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Stops once the last page is in. With pageCount 3, after a response whose pageIndex is 3,
        // currentPage is 4 and no further request is sent.
        if (currentPage > totalPages) {
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
            PostResFormBuilder outParams = OkHttpResUtils
                    .post()
                    .url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams_2("locationX", x)
                    .addParams_2("locationY", y)
                    .addParams_2("pageId", currentPage + "")
                    .addParams_2("userType", "6");
            if (!TextUtils.isEmpty(locationX)) {
                outParams.addParams_2("locationX", locationX);
            }
            if (!TextUtils.isEmpty(locationY)) {
                outParams.addParams_2("locationY", locationY);
            }
            if (!TextUtils.isEmpty(key)) {
                outParams.addParams_2("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                outParams.addParams_2("key", key);
                String friendRelationId = getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId"));
                outParams.addParams_2("friendRelationId", friendRelationId);
            }
            outParams.build()
                    .execute(new ResultResCallBack<DriverHomeFindAllModel>() {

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
                            dwRefreshLayout.setRefresh(false);
                        }

                        @Override
                        public void onResponse(DriverHomeFindAllModel response, int id) {
                            if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                                // Rows are appended in server order. The page counters move
                                // forward from the response, so the next pull asks for the
                                // following page.
                                dataList.addAll(response.getData().getResult());
                                //总页数
                                totalPages = response.getData().getPageCount();
                                currentPage = response.getData().getPageIndex() + 1;
                                adapter.notifyDataSetChanged();
                                tv_end.setVisibility(View.GONE);
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {//暂无数据
                                // Any other response is treated as "no more data" and shows the
                                // end marker.
                                tv_end.setVisibility(View.VISIBLE);
                            }

                            dwRefreshLayout.setRefresh(false);
                        }
                    });
        } else {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
        }
    }

    /**
     * Renders dataList rows using the view-holder pattern. Each visual flag is set explicitly in
     * both branches, because a recycled row still carries the previous row's state.
     */
    public class RefuelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the outer field each time, so a reassigned dataList is picked up on the next
            // notify or setAdapter.
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder = null;
            // A new row is inflated and its child views are cached in a holder stored as the tag.
            // Recycled rows reuse that holder and skip the findViewById lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder2();
                convertView = View.inflate(parent.getContext(), R.layout.layout_item_refuel, null);
                viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_picture);
                viewHolder.vipBadge = (ImageView) convertView.findViewById(R.id.iv_vip);
                viewHolder.topTag = (ImageView) convertView.findViewById(R.id.iv_top);
                viewHolder.validBadge = (TextView) convertView.findViewById(R.id.tv_yanzheng);
                viewHolder.address = (TextView) convertView.findViewById(R.id.tv_address);
                viewHolder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
                viewHolder.contacts = (TextView) convertView.findViewById(R.id.tv_contacts);
                viewHolder.preferredBadge = (TextView) convertView.findViewById(R.id.preferred_badge);//优选标签
                viewHolder.companyName = (TextView) convertView.findViewById(R.id.company_name);//商户名
                viewHolder.label1 = (TextView) convertView.findViewById(R.id.tv_label1);//标签1
                viewHolder.label2 = (TextView) convertView.findViewById(R.id.tv_label2);//标签2
                viewHolder.labelLayout = (LinearLayout) convertView.findViewById(R.id.cl_label);//标签布局
                viewHolder.starLayout = (RelativeLayout) convertView.findViewById(R.id.rl_star);//星级
                viewHolder.starLevel = (TextView) convertView.findViewById(R.id.tv_star);//星级数
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            DriverHomeFindAllModel.DataBean.ResultBean resultBean = dataList.get(position);

            // The top tag marks only the first row, and only when the last first-page response
            // reported a friend relationship.
            if (hasFriendsRelationship && position == 0) {
                viewHolder.topTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topTag.setVisibility(View.GONE);
            }
            //显示会员标签
            if (resultBean.isVipCustomer()) {
                viewHolder.vipBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipBadge.setVisibility(View.GONE);
            }

            //显示优选标签
            if (resultBean.isPreferred()) {
                viewHolder.preferredBadge.setVisibility(View.VISIBLE);
                // Preferred rows get the yellow label background and the rest grey. INVISIBLE
                // keeps the badge's space, so row layouts line up.
                viewHolder.labelLayout.setBackgroundResource(R.drawable.yellow_item_bg);
            } else {
                viewHolder.preferredBadge.setVisibility(View.INVISIBLE);
                viewHolder.labelLayout.setBackgroundResource(R.drawable.grey_item_bg);
            }
            //显示标签
            if (resultBean.getLabels() != null) {
                // One label fills only label1. Two or more fill label1 and label2, and anything
                // beyond the second is ignored. No labels hide both while keeping their space.
                if (resultBean.getLabels().size() == 1) {
                    viewHolder.label1.setText(resultBean.getLabels().get(0).getName());
                    viewHolder.label1.setVisibility(View.VISIBLE);
                    viewHolder.label2.setVisibility(View.INVISIBLE);
                } else if (resultBean.getLabels().size() >= 2) {
                    viewHolder.label1.setText(resultBean.getLabels().get(0).getName());
                    viewHolder.label2.setText(resultBean.getLabels().get(1).getName());
                    viewHolder.label1.setVisibility(View.VISIBLE);
                    viewHolder.label2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.label1.setVisibility(View.INVISIBLE);
                    viewHolder.label2.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.label1.setVisibility(View.INVISIBLE);
                viewHolder.label2.setVisibility(View.INVISIBLE);
            }
            //显示验证标签
            if (resultBean.getValidStatus() == 3) {
                // Only a validStatus of 3 shows the validation badge.
                viewHolder.validBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.validBadge.setVisibility(View.GONE);
            }
            // Starts empty, so a row without images falls through to the default picture below.
            String[] images = new String[0];

            viewHolder.companyName.setText(resultBean.getCompanyName());//商户名
            viewHolder.contacts.setText(resultBean.getContacts());
            viewHolder.address.setText(resultBean.getAddress());//地址
            // A zero distance is written out as "0.0km".
            if (resultBean.getDistance() == 0.0) {
                viewHolder.distance.setText("0.0km");
            } else {
                // The distance is whole kilometres, shown with one decimal: 3 as "3.0km".
                double distance = (double) (resultBean.getDistance() * 10) / 10;
                viewHolder.distance.setText(distance + "km");
            }

            if (!TextUtils.isEmpty(resultBean.getImages())) {
                // Images arrive as one comma-separated string; only the first entry is displayed.
                images = resultBean.getImages().split(",");
            }

            // The star block is shown only when a star level string is present; otherwise it is
            // hidden but keeps its space.
            if (!TextUtils.isEmpty(resultBean.getStarLevel())) {
                viewHolder.starLevel.setText(resultBean.getStarLevel());
                viewHolder.starLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.starLayout.setVisibility(View.INVISIBLE);
            }

            if (images != null && images.length > 0) {
                // The first image path is prefixed with IP.IP_IMAGE before loading.
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + images[0])
                        .apply(glideOptions)
                        .into(viewHolder.picture);

            } else {
                // The default picture is loaded explicitly so a recycled row does not keep the
                // previous merchant's image.
                Glide.with(mActivity)
                        .load(R.drawable.default_pic_square)
                        .apply(glideOptions)
                        .into(viewHolder.picture);
            }

            return convertView;
        }

        /**
         * Holds one row's child views so they are looked up only once per inflated row.
         */
        public class ViewHolder2 {
            public ImageView picture;
            public ImageView vipBadge;
            public ImageView topTag;
            public TextView validBadge;
            public TextView address;
            public TextView distance;
            public TextView contacts;
            public TextView preferredBadge;
            public TextView companyName;
            public TextView label1;
            public TextView label2;
            public LinearLayout labelLayout;
            public TextView starLevel;
            public RelativeLayout starLayout;
        }
    }

    /**
     * Replaces a missing relation id with "0"; any non-null value, including an empty string, is
     * returned unchanged.
     */
    public final String getFriendRelationId(String friendIds) {
        if (friendIds == null) {
            friendIds = "0";
        }
        return friendIds;
    }

    /**
     * True while returning from a screen this activity opened itself. onResume clears it once,
     * without requesting location or reloading.
     */
    public boolean skipResume = false;



    /**
     * Shows the llqx view while the base class is prompting for location permission, and hides it
     * again afterwards.
     */
    @Override
    public void onPermissionPrompt(boolean isLoading) {
        super.onPermissionPrompt(isLoading);
        if (isLoading){
            llqx.setVisibility(View.VISIBLE);
        }else {
            llqx.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocationSuccess() {
        // A fix hides the failed panel and then loads. Because of initData, the city and key are
        // refreshed before getData runs.
        locatingLayout.setVisibility(View.VISIBLE);
        locateFailedLayout.setVisibility(View.GONE);
        LogUtil.e("niu", "locatSuccess");
        initData();
        getData();
    }

    @Override
    public void onLocationFailed(String error) {
        // Error "1" offers a retry dialog. Error "2" shows the panel whose button opens the app
        // settings.
        if (error.equals("1")){
            locatingLayout.setVisibility(View.VISIBLE);
            locateFailedLayout.setVisibility(View.GONE);
            // After four confirmed retries the count is 4 and the next "1" failure finishes the
            // screen.
            if(locateFailCount >3){
                finish();
            }
            DialogHintUtils.showAlertTwo(mActivity, "提示", "地理定位失败(gps/位置信息可能未开启)，请重新获取", "确定", new ConfirmDialogListener() {
                        @Override
                        public void No() {
                        }

                        @Override
                        public void Yes() {
                            // Each confirmed retry requests location again and raises the failure
                            // count.
                            requestLocation();
                            locateFailCount++;
                        }
                    });
        } else if(error.equals("2")){
            // Hides the locating panel and shows the failed panel with its settings button.
            locatingLayout.setVisibility(View.GONE);
            locateFailedLayout.setVisibility(View.VISIBLE);
        }
    }
}
