/*
 * Shows a paged list of crane businesses near the device, lets the user narrow it by city or by a
 * point found in map search, and lets a logged-in user post a crane request. Control starts in
 * onResume, which asks for a location and, if a location was stored before, loads at once; the
 * location callbacks then call initData and getData again. getData fills the list, pull-to-refresh
 * goes through onRefreshData and paging through loadNextPage, and all three post to the same
 * endpoint and replace or extend the shared dataList that CraneListAdapter draws. The
 * returningFromPicker flag is set before opening a picker or detail screen, so the next onResume
 * skips reloading and clears the flag instead. Row taps, screen exits and screen views also send
 * tracking events.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import listener.ConfirmDialogListener;
import callback.LocationCallback;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.searchshop.SelectCityActivity;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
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

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
/**
 * 找吊车
 */
public class FindCraneActivity extends AddressBaseActivity implements View.OnClickListener ,LocationCallback {
    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null until that call;
     * every method below that touches them relies on onCreate having run first.
     */
    @BindView(R.id.ib_back) public ImageButton ibBack;
    @BindView(R.id.ll_address) public LinearLayout llAddress;
    @BindView(R.id.tv_address) public TextView tvAddress;
    @BindView(R.id.ll_search) public RelativeLayout llSearch;
    @BindView(R.id.tv_kw) public TextView tvKw;
    @BindView(R.id.cl_join) public LinearLayout clJoin;
    @BindView(R.id.ll_loading) public LoadingLayout llLoading;
    @BindView(R.id.lv) public ListView lv;
    @BindView(R.id.tv_diaoche) public TextView tvDiaoche;
    @BindView(R.id.dwRefreshLayout) public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.tv_end) public TextView tv_end;
    @BindView(R.id.ll_qx) public LinearLayout llqx;

    /**
     * Built in initData with a placeholder image, an error image and a rounded centre-crop
     * transform of radius 20; getView passes it to every Glide load, so rows are meant to be drawn
     * only after initData has run.
     */
    public RequestOptions glideOptions;
    /**
     * Copied from each first-page or refresh response; when true, getView shows the top badge on
     * the row at position 0 only, whichever business sits there.
     */
    public boolean hasFriendsRelationship;

    /**
     * Created on the first submitCrane call and then reused for later submits; both network
     * callbacks of submitCrane dismiss it.
     */
    public DialogLoading loadingDialog;
    /**
     * Replaced by each showInputDialog call; submitCrane's callbacks read it to close the form, so
     * a submit is expected to start from that dialog.
     */
    public Dialog popupDialog;

    /**
     * The adapter reads the dataList field on every call instead of keeping its own copy, so
     * assigning a new list to the field is picked up on the next setAdapter or
     * notifyDataSetChanged.
     */
    public CraneListAdapter adapter = new CraneListAdapter();
    /**
     * Rows in display order: when the server sends paid-company entries they come first, then the
     * ordinary results; loadNextPage appends to it, while getData and onRefreshData replace it.
     */
    public List<DriverHomeFindAllModel.DataBean.ResultBean> dataList = new ArrayList<>();

    /**
     * Read from the stored "key" value in initData; when empty the user is treated as a visitor,
     * so row taps and the request button open the login screen and list requests leave out the key
     * fields.
     */
    public String token;//Token

    /**
     * totalPages comes from pageCount and nextPage from pageIndex + 1 of the last response; for
     * example pageIndex 3 with pageCount 3 gives nextPage 4, and loadNextPage then sends nothing
     * more.
     */
    public int totalPages =1;
    public int nextPage = 1;//下一页的页码
    /**
     * Reused for every row tap and cleared with setLength(0) first, so one tap's tags never carry
     * into the next.
     */
    public StringBuilder conversionTags;
    /**
     * Set only by a map-search result (result code 201); while non-empty, each list request adds
     * them as extra locationX and locationY parameters beside the device coordinates.
     */
    public String locationX;
    public String locationY;
    /**
     * Comes from the App value or the stored "city", or from the city picker's result; it is shown
     * in tvAddress and sent to both pickers as "selectCity".
     */
    public String city;//城市

    /**
     * Set in onStart; onStop sends the elapsed milliseconds since then with the view event.
     */
    public long startTime;

    /**
     * The content and empty layouts are swapped by the location callbacks; the empty one holds the
     * permission text and the settings button.
     */
    public LinearLayout contentLayout;
    public LinearLayout emptyLayout;
    public Button locationButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_craeb);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 如果 API level 是大于等于 23(Android 6.0) 时
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏的颜色
            //注意：必须设置FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS，这样系统window不会预留statusBar的空间
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));

            //设置状态栏字体黑色显示
            View decor = this.getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        emptyLayout = findViewById(R.id.rl_empty);
        locationButton = findViewById(R.id.btn_location);
        TextView tv_text = findViewById(R.id.tv_text);
        // Html.fromHtml turns the two font tags into orange spans; this text is only seen when
        // onLocationFailed shows the empty layout.
        tv_text.setText(Html.fromHtml("本功能需要获取地理位置，从而为您推送周围商家提供服务。请在<font color='#F08500'>【权限管理】</font>中的<font color='#F08500'>【位置（定位）】</font>中，为我们开启定位权限吧~~"));
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so that returning from the system settings requests location again in
                // onResume.
                getAppDetailSettingIntent(mActivity);
                returningFromPicker =false;
            }
        });
        // Only the presence of the extra is checked, so any non-null value, even an empty one,
        // marks the screen as opened from an ad.
        if (getIntent().getStringExtra("advertistype") != null) {
            fromAdvert = true;
        }
        UmengTrackUtils.MerchantFunction(this, "7");
    }

    public boolean fromAdvert = false;
    @Override
    public void onBackPressed() {
        // When opened from an ad the home screen is started first, and the back press still goes
        // on to finish this screen.
        if (fromAdvert) {
            goHome();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent after the base teardown, on every destroy and not only on the back button.
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "Crane_Back_Click", "click");
    }

    @Override
    public void onResume() {
        super.onResume();
        //定位按钮，从手机设置页面返回标识
        if (!returningFromPicker) {
            requestLocation();
            if (0 != SharedPreferencesUtils.getInstances(mActivity).getLong("locatime")) {
                initData();
                getData();
            }
        } else {
            // Returning from a picker or detail screen keeps the current list; resetting the flag
            // here makes the next resume reload as usual.
            returningFromPicker = false;
        }
    }

    private void requestLocation() {
        // The base class reports back through onLocationSuccess, onLocationFailed and
        // onPermissionPrompt on this activity; the false flag is passed through as is.
        requestLocation(this, false, this);
    }
    // 设置数据
    public final void initData() {
        //选择，返回时不再切换缓存的城市
        if (!returningFromPicker) {
            // The stored city, when present, wins over the App value; if both are empty the label
            // shows the not-obtained text instead of a blank.
            city = app.getToken2();
            if (SharedPreferencesUtils.getInstances(mActivity).getString("city") != null) {
                city = SharedPreferencesUtils.getInstances(mActivity).getString("city");
            }
            if (!TextUtils.isEmpty(city)) {
                tvAddress.setText(city);
            } else {
                tvAddress.setText("未获取");
            }
            returningFromPicker = false;
        }
        // The token is read again on each initData, so a login made on another screen takes effect
        // on the next location success or resume.
        token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        glideOptions = new RequestOptions()
                .placeholder(R.mipmap.load_new)
                .error(R.mipmap.load_new)
                .transform(new CenterCropRoundCornerTransform(20));
        DrawableCrossFadeFactory.Builder refreshConfig = new DrawableCrossFadeFactory.Builder(300);
        refreshConfig.setCrossFadeEnabled(true);
        refreshConfig.build();

        // Pull-down reloads page 1 through onRefreshData and pull-up asks for nextPage through
        // loadNextPage; both methods stop the refresh spinner on each path they take.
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
        // Set again on every initData, which only replaces the earlier listener.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(token)) {
                    startActivity( new Intent(mActivity, LoginVisitorActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, DetailsCraneActivity.class);
                    // The rank extra is 1-based, so the first row is sent as merchant_rank 1 and
                    // the tenth as 10.
                    intent
                            .putExtra("id", dataList.get(position).get_id() + "")
                            .putExtra("distance", dataList.get(position).getDistance() + "")
                            .putExtra("merchant_rank", position+1);
                    startActivity(intent);
                    ArrayList<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
                    payloads.add(new BuriedPoint.PayloadsBean("BID",dataList.get(position).get_id()));
                    payloads.add(new BuriedPoint.PayloadsBean("TireBrand",dataList.get(position).getTyreBrandName()));
                    // For example a row that is both VIP and preferred gives "2,3,", a VIP-only
                    // row "2," and a row with neither falls back to "0".
                    if (conversionTags == null) {
                        conversionTags = new StringBuilder();
                    }
                    conversionTags.setLength(0);
                    if (dataList.get(position).isVipCustomer()){
                        conversionTags.append("2,");
                    }
                    if (dataList.get(position).isPreferred()){
                        conversionTags.append("3,");
                    }
                    if (TextUtils.isEmpty(conversionTags.toString())) {
                        //带入默认值
                        conversionTags.append("0");
                    }
                    payloads.add(new BuriedPoint.PayloadsBean("Conversion",conversionTags.toString()));
                    // Stores the tap time for this business in the local cache before the tracking
                    // event is sent.
                    recordVisit(dataList.get(position), position);
                    //埋点
                    BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Company_Detail", "Crane_Click", "click"
                            , payloads);
                    //标记是从详情页返回的
                    returningFromPicker =true;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the four views below are handled here; any other click falls through without
        // action.
        switch (view.getId()) {
            case R.id.tv_diaoche:
                // Visitors are sent to login first, because submitCrane needs a stored key.
                if (TextUtils.isEmpty(token)) {
                    startActivity( new Intent(mActivity, LoginVisitorActivity.class));
                } else {
                    showInputDialog();
                }
                break;
            case R.id.ib_back://返回按钮
                finish();
                break;
            case R.id.ll_address:
                //标记是选择地址和地图定位返回的
                returningFromPicker =true;
                Intent selectCity = new Intent(mActivity, SelectCityActivity.class);
                selectCity.putExtra("selectCity", city);
                resultLauncher.launch(selectCity);
                break;
            case R.id.tv_kw:
                //标记是选择地址和地图定位返回的
                returningFromPicker =true;
                Intent searchAddressActivity = new Intent(mActivity, nlwl.com.ui.activity.searchshop.SearchAddressActivity.class);
                searchAddressActivity.putExtra("selectCity", city);
                // The current search text is passed in so the search screen can start from it;
                // merchant_type "7" is sent as it stands.
                searchAddressActivity.putExtra("search", searchAddress);
                searchAddressActivity.putExtra("merchant_type","7");
                resultLauncher.launch(searchAddressActivity);
                UmengTrackUtils.MerchantSearchColumnClick(this, 7);
                break;

        }
    }
    public String searchAddress ;
    /**
     * Registered while the field initialises, before the activity is started, which the activity
     * result API requires. A 101 result only changes the city label and does not reload, while a
     * 201 result stores the searched point and reloads through getData; any other result code
     * changes nothing.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
            // Both handled codes read result.getData() without a null check, so the pickers must
            // attach an Intent whenever they return 101 or 201.
            if (result.getResultCode() == 101) {
                city = result.getData().getStringExtra("selectCity");
                tvAddress.setText(city);
            }
                if (result.getResultCode() == 201) {//地图搜索返回
                    locationX = result.getData().getStringExtra("locationX");
                    locationY = result.getData().getStringExtra("locationY");
                    searchAddress = result.getData().getStringExtra("searchAddress");
                    tvKw.setText(searchAddress);
                    getData();
                }
            }

        );
    /**
     * Incremented each time the user retries from the failure dialog; once it passes 3, that is
     * after four retries, the next code "1" failure calls finish.
     */
    public int failureCount = 0;
    @Override
    public void onPermissionPrompt(boolean initData) {
        super.onPermissionPrompt(initData);
        // A true flag shows the permission strip llqx and false hides it, after the base class has
        // handled the prompt.
        if (initData) {
            llqx.setVisibility(View.VISIBLE);
        } else {
            llqx.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocationSuccess() {
        // Shows the list again in case an earlier code "2" failure had swapped in the empty
        // layout, then sets up state and loads the first page.
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        initData();
        getData();
    }

    @Override
    public void onLocationFailed(String errorCode) {
        // Code "1" keeps the list visible and offers a retry dialog whose Yes asks for location
        // again; code "2" swaps in the empty layout with the permission text; any other code
        // leaves the screen unchanged.
        if (errorCode.equals("1")) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if (failureCount > 3) {
                finish();
            }
            DialogHintUtils.showAlertTwo(mActivity, "提示",
                    "地理定位失败(gps/位置信息可能未开启)，请重新获取","确定",
                    new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            requestLocation();
                            failureCount++;
                        }

                        @Override
                        public void No() {

                        }
                    });
        } else if (errorCode.equals("2")) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 建筑人员--找吊车 数据
     */
    public final void getData() {
        // Loading is shown first; every later path either shows content, shows an error view with
        // a reload button, or goes back to requestLocation, where location success calls getData
        // again.
        llLoading.showLoading();
        String locationx;
        String locationy;

        // Coordinates come from the stored Longitude and Latitude, unlike refresh and paging,
        // which read them from App; only the longitude is checked for null here.
        if (SharedPreferencesUtils.getInstances(mActivity).getString("Longitude") != null) {
            locationx = SharedPreferencesUtils.getInstances(mActivity).getString("Longitude");
            locationy = SharedPreferencesUtils.getInstances(mActivity).getString("Latitude");
        } else {
            requestLocation();
            return;
        }

        // When offline, the error view's reload button calls getData again, which repeats the same
        // network check.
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


        if (!TextUtils.isEmpty(locationx) && !TextUtils.isEmpty(locationy)) {
            // No pageId is sent here, so whichever page the server returns sets nextPage from its
            // pageIndex.
            PostResFormBuilder builder = OkHttpResUtils
                    .post()
                    .url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams("locationX", locationx)
                    .addParams("locationY", locationy)
                    .addParams("userType", "7");
            if (!TextUtils.isEmpty(locationX)) {
                builder.addParams("locationX", locationX);
            }
            if (!TextUtils.isEmpty(locationY)) {
                builder.addParams("locationY", locationY);
            }
            // Logged-in requests also carry the stored type, the key and a friendRelationId that
            // falls back to "0" when none is stored.
            if (!TextUtils.isEmpty(token)) {
                builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                        .addParams("key", token)
                        .addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
            }
            builder.build()
                    .execute(new ResultResCallBack<DriverHomeFindAllModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            if (e instanceof SocketTimeoutException) {
                                //判断超时异常
                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                //判断连接异常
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

                        @Override
                        public void onResponse(DriverHomeFindAllModel arg0, int arg1) {
                            // Success needs code 0 with both data and the result list present; an
                            // empty result list still counts as success and shows an empty list.
                            if (arg0.getCode() == 0 && arg0.getData() != null && arg0.getData().getResult() != null) {
                                hasFriendsRelationship = arg0.getData().isHasFriendsRelationship();
                                //商家
                                if (arg0.getData().getVipUserCompanyList() != null && arg0.getData().getVipUserCompanyList().size() > 0){
                                    dataList = arg0.getData().getVipUserCompanyList();
                                    dataList.addAll(arg0.getData().getResult());
                                }else{
                                    dataList = arg0.getData().getResult();
                                }
                                totalPages = arg0.getData().getPageCount();
                                nextPage = arg0.getData().getPageIndex()+1;

                                llLoading.showContent();
                                // Setting the adapter again makes the list rebind from the start,
                                // which also puts the scroll back at the top.
                                lv.setAdapter(adapter);
                            } else if (arg0 != null && arg0.getMsg() != null && arg0.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            }else if (arg0.getCode() == 1) {
                                ToastUtils.showToastLong(mActivity, arg0.getMsg() + "");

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
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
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
    /**
     * Set true before opening a picker or detail screen and read by onResume and initData; the
     * settings button clears it so that returning from system settings asks for location again.
     */
    public boolean returningFromPicker = false;
    //下拉刷新的数据接口
    public final void onRefreshData() {
        //获取缓存的经纬度
        App application = (App) mActivity.getApplication();
        // Refresh and paging take coordinates from the App object rather than from stored
        // preferences, so they can differ from the ones getData used.
        String longitude = application.getLongitude();
        String latitude = application.getLatitude();

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            PostResFormBuilder builder = OkHttpResUtils
                    .post()
                    .url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams("locationX", longitude)
                    .addParams("locationY", latitude)
                    .addParams("pageId", "1")
                    .addParams("userType", "7");
            if (!TextUtils.isEmpty(locationX)) {
                builder.addParams("locationX", locationX);
            }
            if (!TextUtils.isEmpty(locationY)) {
                builder.addParams("locationY", locationY);
            }
            if (!TextUtils.isEmpty(token)) {
                builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                        .addParams("key", token)
                        .addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
            }
            builder.build()
                    .execute(new ResultResCallBack<DriverHomeFindAllModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            if (e instanceof SocketTimeoutException) {
                                //判断超时异常
                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                //判断连接异常
                                ToastUtils.showToastLong(mActivity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                            }

                            dwRefreshLayout.setRefresh(false);
                        }

                        @Override
                        public void onResponse(DriverHomeFindAllModel arg0, int arg1) {
                            // Content is shown before the branches so that the empty-state call
                            // further down can replace it when the result list is empty.
                            llLoading.showContent();

                            if (arg0.getCode() == 0 && arg0.getData() != null && arg0.getData().getResult() != null) {
                                hasFriendsRelationship = arg0.getData().isHasFriendsRelationship();
                                //数据源清空
                                dataList.removeAll(dataList);
                                //商家
                                if (arg0.getData().getVipUserCompanyList() != null && arg0.getData().getVipUserCompanyList().size() > 0){
                                    dataList = arg0.getData().getVipUserCompanyList();
                                    dataList.addAll(arg0.getData().getResult());
                                    totalPages = arg0.getData().getPageCount();
                                    nextPage = arg0.getData().getPageIndex()+1;
                                    adapter.notifyDataSetChanged();
                                }else{
                                    totalPages = arg0.getData().getPageCount();
                                    nextPage = arg0.getData().getPageIndex()+1;
                                    //数据源加入
                                    if (!arg0.getData().getResult().isEmpty()){
                                        dataList = arg0.getData().getResult();
                                        adapter.notifyDataSetChanged();
                                    }else{
                                        adapter.notifyDataSetChanged();
                                        llLoading.showEmpty("暂无相关数据");
                                    }
                                }
                                // The end-of-list label from an earlier load is hidden once page 1
                                // has been fetched again.
                                tv_end.setVisibility(View.GONE);
                            } else if (arg0 != null && arg0.getMsg() != null && arg0.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (arg0.getCode() == 1) {
                                ToastUtils.showToastLong(mActivity, arg0.getMsg() + "");
                            }

                            // Reached after every response branch, so the spinner stops even for
                            // unknown codes.
                            dwRefreshLayout.setRefresh(false);
                        }
                    });
        } else {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
            dwRefreshLayout.setRefresh(false);
        }
    }

    // 下一页的数据接口
    public final void loadNextPage(){
        //获取缓存的经纬度
        App application = (App) mActivity.getApplication();
        String longitude = application.getLongitude();
        String latitude = application.getLatitude();

        // Guards run in this order: network, then the page limit, then coordinates, and each one
        // stops the spinner before returning.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // For example with totalPages 5 and nextPage 6 no request is sent and the spinner just
        // stops.
        if (nextPage > totalPages){
            dwRefreshLayout.setRefresh(false);
            return;
        }

        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            PostResFormBuilder builder = OkHttpResUtils
                    .post()
                    .url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams("locationX", longitude)
                    .addParams("locationY", latitude)
                    .addParams("pageId", nextPage+"")
                    .addParams("userType", "7");
            if (!TextUtils.isEmpty(locationX)) {
                builder.addParams("locationX", locationX);
            }
            if (!TextUtils.isEmpty(locationY)) {
                builder.addParams("locationY", locationY);
            }

            if (!TextUtils.isEmpty(token)) {
                builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                        .addParams("key", token)
                        .addParams("friendRelationId", getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
            }
            builder.build()
                    .execute(new ResultResCallBack<DriverHomeFindAllModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            if (e instanceof SocketTimeoutException) {
                                //判断超时异常
                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                //判断连接异常
                                ToastUtils.showToastLong(mActivity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                            }

                            dwRefreshLayout.setRefresh(false);
                        }

                        @Override
                        public void onResponse(DriverHomeFindAllModel arg0, int arg1) {
                            if (arg0.getCode() == 0 && arg0.getData() != null && arg0.getData().getResult() != null) {
                                // Rows are appended after the existing ones, so paid-company
                                // entries stay at the top and the adapter only needs a notify.
                                dataList.addAll(arg0.getData().getResult());
                                totalPages = arg0.getData().getPageCount();
                                nextPage = arg0.getData().getPageIndex()+1;
                                adapter.notifyDataSetChanged();
                                tv_end.setVisibility(View.GONE);
                            } else if (arg0 != null && arg0.getMsg() != null && arg0.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            }else {

                                // Any response other than success or the access-denied message,
                                // including code 1, shows the end-of-list label.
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

    //吊车信息发送
    public final void submitCrane(String tonne, String craneobject) {
        // Coordinates and address are taken from App; the request needs non-empty coordinates and
        // a stored key to be sent.
        App application = (App) mActivity.getApplication();
        String longitude = application.getLongitude();
        String latitude = application.getLatitude();
        String address = application.getAddress();

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            // The loading dialog is made once and set not cancelable, so the user waits for a
            // network answer before touching the screen again.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            // The key is read again from storage rather than from the token field; if it is empty,
            // exitApp is called and nothing is posted.
            String token = (SharedPreferencesUtils.getInstances(mActivity)).getString("key");
            if (TextUtils.isEmpty(token)){
                DataError.exitApp(mActivity);
                return;
            }
            // Posts the tonnage and the item text exactly as typed, with the device coordinates
            // and address, to the crane request endpoint.
            OkHttpResUtils.post()
                    .url(IP.ONE_CRANE)
                    .addParams("key",token)
                    .addParams("locationX", longitude)
                    .addParams("locationY", latitude)
                    .addParams("address", address)
                    .addParams("craneObject", craneobject)
                    .addParams("tonne", tonne)

                    .build()
                    .execute(new ResultResCallBack<MsgModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            e.printStackTrace();
                            if (e instanceof SocketTimeoutException) {
                                //判断超时异常
                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                //判断连接异常
                                ToastUtils.showToastLong(mActivity, "网络连接失败");

                            } else {
                                ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                            }
                            // Both callbacks close the loading dialog and then the input form if
                            // it is still showing, so the user is back on the list whether the
                            // post worked or not.
                            loadingDialog.dismiss();
                            if (popupDialog.isShowing()) {
                                popupDialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(MsgModel arg0, int arg1) {
                            loadingDialog.dismiss();
                            if (popupDialog.isShowing()) {
                                popupDialog.dismiss();
                            }
                            // Code 0 shows a short success toast; code 1 shows the server's
                            // message; the access-denied message sends the user out as in the list
                            // loads.
                            if (arg0.getCode() == 0) {
                                ToastUtils.showToastShort(mActivity, "发送成功");
                            } else if (arg0 != null && arg0.getMsg() != null && arg0.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            }else if (arg0.getCode() == 1) {
                                ToastUtils.showToastShort(mActivity, "" + arg0.getMsg());
                            }
                        }
                    });

        } else {
            ToastUtils.showToastShort(mActivity, "定位失败,请稍后再试!(可能未开启定位)");
        }
    }

    /**
     * 弹出输入框
     */
    public final void showInputDialog() {
        // A new dialog and view are built on each call, so the fields always start empty and no
        // earlier input is kept.
        popupDialog = new Dialog(mActivity, R.style.dialog);
        View inflate = View.inflate(mActivity, R.layout.dialog_find_crane, null);
        Button btn_confirm = (Button) inflate.findViewById(R.id.btn_confirm);
        Button btn_cancel =  (Button) inflate.findViewById(R.id.btn_cancel);
        EditText et_; //吨位
        EditText et_2;//物品
        et_ = inflate.findViewById(R.id.et_);
        et_2 = inflate.findViewById(R.id.et_2);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tonne = et_.getText().toString();
                String craneobject = et_2.getText().toString();
                // The item is checked before the tonnage, so if both are empty only the item
                // message is shown; submitCrane runs only when both are filled in.
                if (TextUtils.isEmpty(craneobject)) {
                    ToastUtils.showToastLong(mActivity, "请输入物品不能为空");
                } else if (TextUtils.isEmpty(tonne)) {
                    ToastUtils.showToastLong(mActivity, "请输入吨位不能为空");
                } else {
                    submitCrane(tonne, craneobject);
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        popupDialog.setContentView(inflate);
        // Tapping outside does not close the form; only the cancel button or a finished submit
        // closes it.
        popupDialog.setCancelable(false); //设置点击外部不关闭弹窗
        popupDialog.show();
    }
    private Set<String> friendsId = new HashSet<>();

    @Override
    public void onStart() {
        super.onStart();
        // Start of the visible period that onStop reports.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        //埋点
        BuriedPointUtils.clickBuriedPointIds(mActivity, "Inter_Hoist", "CranePage_View", "view"
                , System.currentTimeMillis() - startTime,dataList);
    }

    /**
     * Draws one row per dataList entry with a reused view holder; each row's look depends only on
     * its data bean and its position.
     */
    public class CraneListAdapter extends BaseAdapter {
        /**
         * Holds the row's child views so they are looked up once per inflated row and then found
         * again through the view's tag.
         */
        public class ViewHolder {
            public ImageView iv_;
            public ImageView iv_top;
            public ImageView iv_vip;
            public TextView tv_valid;
            public TextView tv_address;
            public TextView tv_juli;
            public TextView tv_;
            public TextView tv_vip;
            public TextView tv_name;
            public TextView tv_lab1;
            public TextView tv_lab2;
            public LinearLayout ll_bgItem;

            public RelativeLayout rl_grade;
            public TextView tv_grade;

        }

        @Override
        public int getCount() {
            // Counts the current dataList field, so after the field is given a new list the count
            // follows once the list is notified or reset.
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values; the click listener reads dataList by
            // position instead of using them.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // saved in the tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.main_home_find_factory_item, null);
                holder.iv_ = convertView.findViewById(R.id.iv_);
                holder.iv_vip = convertView.findViewById(R.id.iv_vip);
                holder.iv_top = convertView.findViewById(R.id.iv_top);
                holder.tv_valid = convertView.findViewById(R.id.tv_valid);
                holder.tv_address = convertView.findViewById(R.id.tv_address);

                holder.tv_juli = convertView.findViewById(R.id.tv_juli);
                holder.tv_ = convertView.findViewById(R.id.tv_);
                holder.tv_vip = convertView.findViewById(R.id.tv_vip);

                holder.tv_name = convertView.findViewById(R.id.tv_name);

                holder.tv_lab1 =  convertView.findViewById(R.id.tv_lab1);
                holder.tv_lab2 =  convertView.findViewById(R.id.tv_lab2);

                holder.ll_bgItem =  convertView.findViewById(R.id.ll_bgItem);

                holder.rl_grade =  convertView.findViewById(R.id.rl_grade);
                holder.tv_grade =  convertView.findViewById(R.id.tv_grade);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DriverHomeFindAllModel.DataBean.ResultBean dataBean = dataList.get(position);
            // Every visibility below is set in both branches because a recycled row still shows
            // whatever the previous bean left on it.
            if (hasFriendsRelationship && position == 0) {
                holder.iv_top.setVisibility(View.VISIBLE);
            } else {
                holder.iv_top.setVisibility(View.GONE);
            }
            //VIP
            if (dataBean.isVipCustomer()) {
                holder.iv_vip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip.setVisibility(View.GONE);
            }

            // Preferred rows get the label and the highlighted background; others hide the label
            // as INVISIBLE, which keeps its space so the row layout does not shift.
            if (dataBean.isPreferred()) {
                holder.tv_vip.setVisibility(View.VISIBLE);
                holder.ll_bgItem.setBackgroundResource(R.drawable.bg_item_vip);
            }else{
                holder.tv_vip.setVisibility(View.INVISIBLE);
                holder.ll_bgItem.setBackgroundResource(R.drawable.bg_white_item);
            }
            // One label fills only the first slot; two or more fill both slots and any extra
            // labels are not shown; none or a null list hides both slots.
            if (dataBean.getLabels() != null) {
                if (dataBean.getLabels().size() == 1) {
                    holder.tv_lab1.setText(dataBean.getLabels().get(0).getName());
                    holder.tv_lab1.setVisibility(View.VISIBLE);
                    holder.tv_lab2.setVisibility(View.INVISIBLE);
                } else if (dataBean.getLabels().size() >= 2) {
                    holder.tv_lab1.setText(dataBean.getLabels().get(0).getName());
                    holder.tv_lab2.setText(dataBean.getLabels().get(1).getName());
                    holder.tv_lab1.setVisibility(View.VISIBLE);
                    holder.tv_lab2.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_lab1.setVisibility(View.INVISIBLE);
                    holder.tv_lab2.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tv_lab1.setVisibility(View.INVISIBLE);
                holder.tv_lab2.setVisibility(View.INVISIBLE);
            }
            // The valid label appears only when the status equals 3 and is removed from the layout
            // otherwise.
            if (dataBean.getValidStatus() == 3) {
                holder.tv_valid.setVisibility(View.VISIBLE);
            } else {
                holder.tv_valid.setVisibility(View.GONE);
            }

            String[] images = new String[0];

            holder.tv_name.setText(dataBean.getCompanyName());
            holder.tv_.setText(dataBean.getContacts());
            holder.tv_address.setText(dataBean.getAddress());
            // An exact zero distance is shown as the fixed text "0.0km".
            if (dataBean.getDistance() == 0.0) {
                holder.tv_juli.setText("0.0km");
            } else {//显示一位小数点
                // The distance is whole kilometres, shown with one decimal: 12 as 12.0km.
                double juli = (dataBean.getDistance() * 10) / 10.0;
                holder.tv_juli.setText(juli + "km");
            }
            // The images field is a comma-separated list and only the first entry is loaded, for
            // example "a.jpg,b.jpg" loads IP.IP_IMAGE followed by "a.jpg".
            if (!TextUtils.isEmpty(dataBean.getImages())) {
                images = dataBean.getImages().split(",");
            }

            //星级评定
            if (!TextUtils.isEmpty(dataBean.getStarLevel())) {
                holder.tv_grade.setText(dataBean.getStarLevel());
                holder.rl_grade.setVisibility(View.VISIBLE);
            }else{
                holder.rl_grade.setVisibility( View.INVISIBLE);
            }
            if (images != null && images.length > 0) {
                Glide.with(mActivity).load(IP.IP_IMAGE + images[0])
                        .apply(glideOptions)
                        .into(holder.iv_);
            } else {
                // Rows without images load the same placeholder through the same options, so they
                // get the same rounded crop.
                Glide.with(mActivity).load(R.mipmap.load_new)
                        .apply(glideOptions)
                        .into(holder.iv_);
            }

            return convertView;
        }
    }

    /**
     * Only null is replaced with "0"; an empty string is passed through unchanged.
     */
    public final String getFriendRelationId(String relationsId) {
        if (relationsId == null ) {
            return "0";
        } else {
            return relationsId;
        }
    }

    /**
     * Writes the tap time for a business to the cache under its id followed by "click", but only
     * when no time is stored yet or the stored one is older than ShenceTrackUtils.updateTime_10
     * milliseconds.
     */
    public final void recordVisit(DriverHomeFindAllModel.DataBean.ResultBean dataBean, int recommended_position) {
        long time = System.currentTimeMillis();
        dataBean.isVipCustomer();
        dataBean.isPreferred();
        if (dataBean.isPreferred()) {
            dataBean.isVipCustomer();
        }

        if (!TextUtils.isEmpty(dataBean.getTyreBrandName())) {
            dataBean.getTyreBrandName().split(",");
        }

        //是否可以插入
        boolean insertUp = false;

        //第一步：获取对应用户的浏览时刻
        String cacheTyre = CacheUtils.get(mActivity).getAsString(dataBean.get_id()+"click");

        //第二步：判断是否可以更新
        if (TextUtils.isEmpty(cacheTyre) || (time - Long.valueOf(cacheTyre) > ShenceTrackUtils.updateTime_10)) {
            insertUp = true;
        } else {
            insertUp = false;
        }
        if(insertUp){
            //缓存符合条件的类
            CacheUtils.get(mActivity).put(dataBean.get_id()+"click", time + "");
        }
    }
}
