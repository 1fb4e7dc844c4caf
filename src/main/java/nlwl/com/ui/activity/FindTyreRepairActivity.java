/*
 * Lists tyre-repair merchants near the user's location, or near a searched address, in a paged
 * ListView. Control starts in onResume, which asks the base class for a location;
 * onLocationSuccess then runs initData and getData to load page 1. Pull-to-refresh calls
 * onRefreshData and pull-up calls loadMoreData. All three loaders post to the same endpoint and
 * share resultList, pageIndex and pageCount with ResultAdapter, which reads the list field
 * directly. The skipResume flag stops the next onResume from reloading after a picker or detail
 * page, and a tyre-brand filter arrives as a TireModel EventBus event.
 */
package nlwl.com.ui.activity;

import android.view.WindowManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import listener.ConfirmDialogListener;
import callback.LocationCallback;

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
import nlwl.com.ui.activity.niuDev.activity.home.SelectTireBrandActivity;
import nlwl.com.ui.activity.searchshop.SearchAddressActivity;
import nlwl.com.ui.activity.searchshop.SelectCityActivity;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.custom.CustomeTagGroupView;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.DriverHomeFindAllModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TireModel;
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

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
/**
 * Receives location results from the base class's requestLocation through the LocationCallback
 * methods onLocationSuccess and onLocationFailed, and handles its own view clicks in onClick.
 */
public class FindTyreRepairActivity extends AddressBaseActivity implements View.OnClickListener, LocationCallback {

    /**
     * Set in onStart and subtracted in onStop, so the page-view event reports the time in
     * milliseconds between those two calls.
     */
    public long startTimeMillis;
    @BindView(R.id.cl_join)
    public LinearLayout clJoin;
    @BindView(R.id.dw_refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.rl_search)
    public RelativeLayout llSearch;
    @BindView(R.id.ll_car_brand)
    public LinearLayout ll_car_brand;
    @BindView(R.id.ll_qx)
    public LinearLayout llqx;
    @BindView(R.id.lv)
    public ListView lv;
    /**
     * Copied from the last page-1 response. When true, the adapter shows the friend icon on row 0
     * only.
     */
    public boolean hasFriendsRelationship;
    public RequestOptions imageOptions;
    /**
     * Login key read in initData. When it is empty the user counts as a visitor: item clicks and
     * the broadcast button open the login screen, and requests leave out the key, oneselfType and
     * friendRelationId params.
     */
    public String key;
    /**
     * Reused on every item click and cleared before each use, so it never carries tags from an
     * earlier click.
     */
    public StringBuilder tagBuilder;
    /**
     * These three views are looked up by id in onCreate rather than bound. The location callbacks
     * switch contentLayout and permissionLayout between visible and gone.
     */
    public LinearLayout contentLayout;
    public LinearLayout permissionLayout;
    public Button retryButton;
    public String city;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_shop_style)
    public TextView tvButai;
    @BindView(R.id.tv_kw)
    public TextView tvKw;
    @BindView(R.id.tv_car_brand)
    public TextView tv_car_brand;
    @BindView(R.id.tv_end)
    public TextView tv_end;
    /**
     * Filled only by a search result (code 201). When both coordinates are non-empty, they pass
     * the location check even without a GPS fix, and they are added as extra locationX/locationY
     * params after the default ones.
     */
    public String searchLocationX;
    public String searchLocationY;
    public String searchKeyword;
    public ResultAdapter resultAdapter = new ResultAdapter();
    /**
     * Holds the rows the adapter draws. Page-1 loads point it at the response's list object, and
     * load-more appends to whatever list it holds then.
     */
    public List<DriverHomeFindAllModel.DataBean.ResultBean> resultList = new ArrayList<>();
    /**
     * pageIndex is the next page to ask for: the response's pageIndex plus one. For example, a
     * response with pageIndex 1 and pageCount 3 leaves pageIndex 2. After page 3 it is 4, and
     * loadMoreData then stops because 4 > 3.
     */
    public int pageCount = 1;
    public int pageIndex = 1;
    public DialogLoading loadingDialog = null;
    /**
     * Serves both the city picker and the address search, told apart by result code. With 101 it
     * only stores the city and updates the label, with no reload. With 201 it stores the searched
     * coordinates and keyword and reloads page 1. Both launches set skipResume first, so the
     * onResume that follows does not reload again.
     */
    public ActivityResultLauncher<Intent> cityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // getData() on the result is read without a null check whenever the code matches,
                // so both pickers must return an Intent with these codes.
                if (result.getResultCode() == 101) {
                    city = result.getData().getStringExtra("selectCity");
                    tvAddress.setText(city);
                }
                if (result.getResultCode() == 201) {
                    searchLocationX = result.getData().getStringExtra("locationX");
                    searchLocationY = result.getData().getStringExtra("locationY");
                    searchKeyword = result.getData().getStringExtra("searchAddress");
                    tvKw.setText(searchKeyword);
                    getData();
                }
            });
    /**
     * Set in onCreate when the launching Intent carries an "advertistype" extra. onBackPressed
     * then calls goHome before the normal back handling.
     */
    public boolean fromAdvertisement = false;
    /**
     * Counts accepted retries in the location-failure dialog. Once it exceeds 3, the next failure
     * with code "1" finishes the activity.
     */
    public int retryCount = 0;
    /**
     * Set to true before starting a picker or a detail page. onResume clears it once instead of
     * requesting location and reloading.
     */
    public boolean skipResume = false;
    public String tyreBrandId;

    /**
     * An empty tyreBrandId means no brand filter, so the tyreBrandId param is left out of every
     * list request.
     */
    public FindTyreRepairActivity() {
        new HashSet<>();
        tyreBrandId = "";
    }

    /**
     * Handles only events with code 999. An empty name resets the label to a fixed "all" text and
     * clears the id. Otherwise the label and id come from the event. It does not reload by itself:
     * the next page-1 load, for example the onResume after returning from the brand picker, sends
     * the new id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(TireModel model) {
        if (model != null && model.getCode() == 999) {
            if (TextUtils.isEmpty(model.getName())) {
                tv_car_brand.setText("\u5168\u90e8");
                tyreBrandId = "";
            } else {
                tv_car_brand.setText(model.getName());
                tyreBrandId = model.getId();
            }
            UmengTrackUtils.MerchantFilterClick(this, model.getName(), "", "", "", "");
        }
    }

    /**
     * Loads page 1 and shows the loading view first. When no "Longitude" value is stored at all,
     * it only calls requestLocation; onLocationSuccess later calls back into here.
     */
    public final void getData() {
        llLoading.showLoading();
        // Resets paging so a later load-more continues from this fresh page 1 and not from an
        // older position.
        pageCount = 1;
        pageIndex = 1;
        if (SharedPreferencesUtils.getInstances(mActivity).getString("Longitude") != null) {
            String longitude = SharedPreferencesUtils.getInstances(mActivity).getString("Longitude");
            String latitude = SharedPreferencesUtils.getInstances(mActivity).getString("Latitude");
            // Offline: a toast plus an error view whose reload button calls getData again. No
            // request is sent.
            if (!NetUtils.isConnected(mActivity)) {
                ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u4e0d\u53ef\u7528");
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
            // The request goes out if either the stored fix or the searched coordinates are
            // complete. For example, a stored longitude of "" with searchLocationX/Y set still
            // sends, with empty default coordinates followed by the search values.
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)
                    || !TextUtils.isEmpty(searchLocationX) && !TextUtils.isEmpty(searchLocationY)) {
                PostResFormBuilder builder = OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL2)
                        .addParams("locationX", longitude).addParams("locationY", latitude)
                        .addParams("pageId", "" + pageIndex).addParams("userType", "4");
                if (!TextUtils.isEmpty(searchLocationX)) {
                    builder.addParams("locationX", searchLocationX);
                }
                if (!TextUtils.isEmpty(searchLocationY)) {
                    builder.addParams("locationY", searchLocationY);
                }
                if (!TextUtils.isEmpty(tyreBrandId)) {
                    builder.addParams("tyreBrandId", tyreBrandId);
                }
                // Logged-in users also send their stored type, the key and a friendRelationId. A
                // missing friendRelationId becomes "0" through getFriendRelationId.
                if (!TextUtils.isEmpty(key)) {
                    builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                    builder.addParams("key", key);
                    builder.addParams("friendRelationId",
                            getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity)
                                    .getString("friendRelationId")));
                }
                builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                        } else {
                            // Errors other than a timeout or a refused connection show the
                            // exception message as is, prefixed with "" so a null message prints
                            // as "null".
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
                    public void onResponse(DriverHomeFindAllModel model, int id) {
                        llLoading.showContent();
                        // Success requires code 0, non-null data and a non-null result list. Any
                        // other response falls through to the permission-message check and then
                        // the code-1 check.
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                            hasFriendsRelationship = model.getData().isHasFriendsRelationship();
                            // VIP companies come first and regular results are appended onto the
                            // VIP list object. For example, 2 VIPs and 10 results give 12 rows
                            // with the VIPs at positions 0 and 1.
                            if (model.getData().getVipUserCompanyList() != null
                                    && model.getData().getVipUserCompanyList().size() > 0) {
                                resultList = model.getData().getVipUserCompanyList();
                                resultList.addAll(model.getData().getResult());
                                pageCount = model.getData().getPageCount();
                                pageIndex = model.getData().getPageIndex() + 1;
                                // The first load and a refresh attach the adapter. Load-more only
                                // notifies it.
                                lv.setAdapter(resultAdapter);
                            } else if (!model.getData().getResult().isEmpty()) {
                                resultList = model.getData().getResult();
                                pageCount = model.getData().getPageCount();
                                pageIndex = model.getData().getPageIndex() + 1;
                                lv.setAdapter(resultAdapter);
                            } else {
                                llLoading.showEmpty("\u6682\u65e0\u76f8\u5173\u6570\u636e");
                            }
                        } else if (model != null && model.getMsg() != null
                                && model.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")) {
                            DataError.exitApp(mActivity);
                        } else if (model.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + model.getMsg());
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
                return;
            }
            // A stored longitude exists but neither pair of coordinates is complete, so the user
            // is told that location failed and gets a reload button.
            ToastUtils.showToastShort(mActivity,
                    "\u5b9a\u4f4d\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5!(\u53ef\u80fd\u672a\u5f00\u542f\u5b9a\u4f4d)");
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
        requestLocation();
    }

    /**
     * Refreshes the city label, login key, image options and listeners. It runs from onResume and
     * from onLocationSuccess, so the listeners are set again on each call. The city block runs
     * only when skipResume is false, and the stored "city" value overrides the App's city when
     * present.
     */
    public final void initData() {
        if (!skipResume) {
            city = app.getCity();
            if (SharedPreferencesUtils.getInstances(mActivity).getString("city") != null) {
                city = SharedPreferencesUtils.getInstances(mActivity).getString("city");
            }
            if (!TextUtils.isEmpty(city)) {
                tvAddress.setText(city);
            } else {
                // Neither source gave a city, so a fixed placeholder text is shown.
                tvAddress.setText("\u672a\u83b7\u53d6");
            }
            skipResume = false;
        }
        // Read here and not once in onCreate, so a login made on another screen takes effect when
        // this activity resumes.
        key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Store images are center-cropped with corner radius 20. The same default drawable serves
        // as both placeholder and error image.
        imageOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img).transform(new CenterCropRoundCornerTransform(20));
        DrawableCrossFadeFactory.Builder crossFadeBuilder = new DrawableCrossFadeFactory.Builder(300);
        crossFadeBuilder.setCrossFadeEnabled(true);
        crossFadeBuilder.build();
        // Pull-down refreshes page 1 and pull-up loads the next page. Both loaders stop the
        // refresh animation on every path they take.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                // Paging is reset before onRefreshData runs, even though the refresh request
                // always sends page "1" itself.
                pageCount = 1;
                pageIndex = 1;
                onRefreshData();
            }
        });
        // Visitors are sent to login. Otherwise the detail page gets the merchant id, its distance
        // as text and a 1-based rank, for example position 0 gives merchant_rank 1. An analytics
        // event then records the id, brands and conversion tags.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(key)) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, DetailsTyreRepairActivity.class);
                    intent.putExtra("id", "" + resultList.get(position).get_id());
                    intent.putExtra("distance", "" + resultList.get(position).getDistance());
                    intent.putExtra("merchant_rank", position + 1);
                    startActivity(intent);
                    ArrayList<BuriedPoint.PayloadsBean> list = new ArrayList<>();
                    list.add(new BuriedPoint.PayloadsBean("BID", resultList.get(position).get_id()));
                    list.add(new BuriedPoint.PayloadsBean("TireBrand", resultList.get(position).getTyreBrandName()));
                    if (tagBuilder == null) {
                        tagBuilder = new StringBuilder();
                    }
                    // Conversion tags: 2 = VIP, 3 = preferred, 0 = none
                    tagBuilder.setLength(0);
                    // Tags keep their trailing commas: a VIP that is also preferred gives "2,3,",
                    // a VIP only gives "2,".
                    if (resultList.get(position).isVipCustomer()) {
                        tagBuilder.append("2,");
                    }
                    if (resultList.get(position).isPreferred()) {
                        tagBuilder.append("3,");
                    }
                    if (TextUtils.isEmpty(tagBuilder.toString())) {
                        tagBuilder.append("0");
                    }
                    list.add(new BuriedPoint.PayloadsBean("Conversion", tagBuilder.toString()));
                    BuriedPointUtils.clickBuriedPointDetails(mActivity,
                            "Inter_Company_Detail", "TyreStore_Click", "click", list);
                    // Returning from the detail page then skips the location request and page-1
                    // reload in onResume.
                    skipResume = true;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When opened from an advertisement, goHome runs and the normal back handling still
        // follows.
        if (fromAdvertisement) {
            goHome();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // skipResume is set before launch, so when the picker returns, only the cityLauncher
            // result handler acts and onResume does not reload.
            case R.id.ll_address: {
                skipResume = true;
                Intent intent = new Intent(mActivity, SelectCityActivity.class);
                intent.putExtra("selectCity", city);
                cityLauncher.launch(intent);
                break;
            }
            // skipResume is not set here. On return, onResume requests location and reloads page
            // 1, which by then carries the brand id from the EventBus event.
            case R.id.ll_car_brand:
                startActivity(new Intent(this, SelectTireBrandActivity.class));
                break;
            // The search screen gets the current city, the last keyword and merchant type "4". Its
            // 201 result reloads page 1 through cityLauncher.
            case R.id.ll_search: {
                skipResume = true;
                Intent intent = new Intent(mActivity, SearchAddressActivity.class);
                intent.putExtra("selectCity", city);
                intent.putExtra("search", searchKeyword);
                intent.putExtra("merchant_type", "4");
                cityLauncher.launch(intent);
                UmengTrackUtils.MerchantSearchColumnClick(this, 4);
                break;
            }
            // Visitors go to login. Logged-in users confirm a dialog, and only the "Yes" branch
            // sends the repair broadcast.
            case R.id.tv_butai:
                if (TextUtils.isEmpty(key)) {
                    startActivity(new Intent(mActivity, LoginVisitorActivity.class));
                    break;
                }
                DialogHintUtils.showAlert(mActivity, "\u63d0\u793a",
                        "\u786e\u5b9a\u5411\u9644\u8fd1\u6d41\u52a8\u8865\u80ce\u53d1\u9001\u6d88\u606f?",
                        "\u786e\u5b9a", "\u53d6\u6d88", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                sendRepairMessage();
                            }

                            @Override
                            public void No() {
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so brand events arrive only while
     * the activity exists.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_find_tyre_repair);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // On API 23 and up, the status bar turns white with dark icons. The light-status-bar flag
        // needs at least that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // These views are not bound by ButterKnife, so they are looked up by id after
        // setContentView.
        contentLayout = (LinearLayout) findViewById(R.id.ll_data);
        permissionLayout = (LinearLayout) findViewById(R.id.empty_layout);
        retryButton = (Button) findViewById(R.id.retry_button_0f7);
        ((TextView) findViewById(R.id.tv_h))
                .setText(Html.fromHtml("\u672c\u529f\u80fd\u9700\u8981\u83b7\u53d6\u5730\u7406\u4f4d\u7f6e\uff0c\u4ece\u800c\u4e3a\u60a8\u63a8\u9001\u5468\u56f4\u5546\u5bb6\u63d0\u4f9b\u670d\u52a1\u3002\u8bf7\u5728<font color='#FF951A'>\u3010\u6743\u9650\u7ba1\u7406\u3011</font>\u4e2d\u7684<font color='#FF951A'>\u3010\u4f4d\u7f6e\uff08\u5b9a\u4f4d\uff09\u3011</font>\u4e2d\uff0c\u4e3a\u6211\u4eec\u5f00\u542f\u5b9a\u4f4d\u6743\u9650\u5427~~"));
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the app's system settings. The return from there requests location again
                // in onResume.
                getAppDetailSettingIntent(mActivity);
                skipResume = false;
            }
        });
        if (getIntent().getStringExtra("advertistype") != null) {
            fromAdvertisement = true;
        }
        UmengTrackUtils.MerchantFunction(this, "4");
    }

    /**
     * Unregisters from EventBus and records a back-click analytics event each time the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "Tyre_Back_Click", "click");
    }

    /**
     * Reloads page 1 for pull-to-refresh. Unlike getData, it reads coordinates from the App object
     * and not from SharedPreferences, and it uses the refresh animation in place of the loading
     * and error views.
     */
    public final void onRefreshData() {
        App application = (App) mActivity.getApplication();
        String longitude = application.getLongitude();
        String latitude = application.getLatitude();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u4e0d\u53ef\u7528");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)
                || !TextUtils.isEmpty(searchLocationX) && !TextUtils.isEmpty(searchLocationY)) {
            // pageId is fixed at "1". The other params are built the same way as in getData,
            // including the search-coordinate extras and the logged-in extras.
            PostResFormBuilder builder = OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams("locationX", longitude).addParams("locationY", latitude).addParams("pageId", "1")
                    .addParams("userType", "4");
            if (!TextUtils.isEmpty(searchLocationX)) {
                builder.addParams("locationX", searchLocationX);
            }
            if (!TextUtils.isEmpty(searchLocationY)) {
                builder.addParams("locationY", searchLocationY);
            }
            if (!TextUtils.isEmpty(tyreBrandId)) {
                builder.addParams("tyreBrandId", tyreBrandId);
            }
            if (!TextUtils.isEmpty(key)) {
                builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                builder.addParams("key", key);
                builder.addParams("friendRelationId",
                        getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
            }
            builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                    }
                    dwRefreshLayout.setRefresh(false);
                }

                @Override
                public void onResponse(DriverHomeFindAllModel model, int id) {
                    if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                        hasFriendsRelationship = model.getData().isHasFriendsRelationship();
                        // Empties the old list object before the field points at the new response
                        // list, so an adapter still bound to the old object sees no stale rows.
                        resultList.removeAll(resultList);
                        if (model.getData().getVipUserCompanyList() != null
                                && model.getData().getVipUserCompanyList().size() > 0) {
                            resultList = model.getData().getVipUserCompanyList();
                            resultList.addAll(model.getData().getResult());
                        } else {
                            resultList = model.getData().getResult();
                        }
                        pageCount = model.getData().getPageCount();
                        pageIndex = model.getData().getPageIndex() + 1;
                        // After an empty first load the list has no adapter yet and the empty view shows.
                        llLoading.showContent();
                        lv.setAdapter(resultAdapter);
                        tv_end.setVisibility(View.GONE);
                    } else if (model != null && model.getMsg() != null
                            && model.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")) {
                        DataError.exitApp(mActivity);
                    } else if (model.getCode() == 1) {
                        ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                    }
                    dwRefreshLayout.setRefresh(false);
                }
            });
            return;
        }
        ToastUtils.showToastShort(mActivity,
                "\u5b9a\u4f4d\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5!(\u53ef\u80fd\u672a\u5f00\u542f\u5b9a\u4f4d)");
        dwRefreshLayout.setRefresh(false);
    }

    /**
     * When no skip is pending, asks for a location. If a location time is stored (non-zero), it
     * also loads at once from stored data without waiting for the callback; onLocationSuccess, if
     * it is called, loads again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!skipResume) {
            requestLocation();
            if (0L != SharedPreferencesUtils.getInstances(mActivity).getLong("locatime")) {
                initData();
                getData();
            }
        } else {
            // Clears the skip flag so that only this one resume is skipped.
            skipResume = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sends the time since onStart, in milliseconds, together with the rows currently shown.
        BuriedPointUtils.clickBuriedPointIds(mActivity, "Inter_Tyre_Repair", "TyrePage_View", "view",
                System.currentTimeMillis() - startTimeMillis, resultList);
    }

    /**
     * Calls the base-class overload, passing this activity, which as a LocationCallback receives
     * onLocationSuccess or onLocationFailed.
     */
    private void requestLocation() {
        requestLocation(this, false, this);
    }

    /**
     * Posts the user's App coordinates, address and stored key to the repair-broadcast endpoint.
     * Unlike the list loaders, it has no fallback to searched coordinates, so it needs a GPS fix.
     */
    public final void sendRepairMessage() {
        App application = (App) mActivity.getApplication();
        String longitude = application.getLongitude();
        String latitude = application.getLatitude();
        String address = application.getAddress();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u4e0d\u53ef\u7528");
            return;
        }
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            // A single loading dialog is created on first use and reused. Both callbacks dismiss
            // it, so it never stays open after a reply or an error.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            OkHttpResUtils.post().url(IP.ONE_TYRR_REPAIR)
                    .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                    .addParams("locationX", longitude).addParams("locationY", latitude)
                    .addParams("address", address).build()
                    .execute(new ResultResCallBack<MsgModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                            } else {
                                ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(MsgModel model, int id) {
                            loadingDialog.dismiss();
                            // Code 0 shows a fixed success toast. A code-1 reply shows the server
                            // message.
                            if (model.getCode() == 0) {
                                ToastUtils.showToastShort(mActivity, "\u53d1\u9001\u6210\u529f");
                            } else if (model != null && model.getMsg() != null
                                    && model.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")) {
                                DataError.exitApp(mActivity);
                            } else if (model.getCode() == 1) {
                                ToastUtils.showToastShort(mActivity, "" + model.getMsg());
                            }
                        }
                    });
            return;
        }
        ToastUtils.showToastShort(mActivity,
                "\u5b9a\u4f4d\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5!(\u53ef\u80fd\u672a\u5f00\u542f\u5b9a\u4f4d)");
    }

    /**
     * Appends the next page. It checks the network first, then the end of paging, then the
     * location, and each check stops the refresh animation on its way out.
     */
    public final void loadMoreData() {
        App application = (App) mActivity.getApplication();
        String longitude = application.getLongitude();
        String latitude = application.getLatitude();
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u4e0d\u53ef\u7528");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Example: after page 3 of 3, pageIndex is 4. Since 4 > 3, the end marker is shown and no
        // request is sent.
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            tv_end.setVisibility(View.VISIBLE);
            return;
        }
        tv_end.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)
                || !TextUtils.isEmpty(searchLocationX) && !TextUtils.isEmpty(searchLocationY)) {
            // pageId is the stored next page. The params are otherwise built the same way as in
            // the page-1 loaders.
            PostResFormBuilder builder = OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL2)
                    .addParams("locationX", longitude).addParams("locationY", latitude)
                    .addParams("pageId", "" + pageIndex).addParams("userType", "4");
            if (!TextUtils.isEmpty(searchLocationX)) {
                builder.addParams("locationX", searchLocationX);
            }
            if (!TextUtils.isEmpty(searchLocationY)) {
                builder.addParams("locationY", searchLocationY);
            }
            if (!TextUtils.isEmpty(tyreBrandId)) {
                builder.addParams("tyreBrandId", tyreBrandId);
            }
            if (!TextUtils.isEmpty(key)) {
                builder.addParams("oneselfType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
                builder.addParams("key", key);
                builder.addParams("friendRelationId",
                        getFriendRelationId(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId")));
            }
            builder.build().execute(new ResultResCallBack<DriverHomeFindAllModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(mActivity, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                    }
                    dwRefreshLayout.setRefresh(false);
                }

                @Override
                public void onResponse(DriverHomeFindAllModel model, int id) {
                    if (model.getCode() == 0 && model.getData() != null && model.getData().getResult() != null) {
                        // Only regular results are appended here; VIP companies are merged only in
                        // the page-1 loads. The rows go onto the current list object, which may be
                        // the VIP list from page 1.
                        resultList.addAll(model.getData().getResult());
                        pageCount = model.getData().getPageCount();
                        pageIndex = model.getData().getPageIndex() + 1;
                        // The adapter is already attached, so a notify is enough for it to redraw
                        // with the longer list.
                        resultAdapter.notifyDataSetChanged();
                        tv_end.setVisibility(View.GONE);
                    } else if (model != null && model.getMsg() != null
                            && model.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        tv_end.setVisibility(View.VISIBLE);
                    }
                    dwRefreshLayout.setRefresh(false);
                }
            });
            return;
        }
        ToastUtils.showToastShort(mActivity,
                "\u5b9a\u4f4d\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5!(\u53ef\u80fd\u672a\u5f00\u542f\u5b9a\u4f4d)");
        dwRefreshLayout.setRefresh(false);
    }

    /**
     * Shows the permission prompt area llqx when the base class asks for it, and hides it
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
     * initData must run before getData because it sets key, which getData reads to decide whether
     * to add the logged-in params.
     */
    @Override
    public void onLocationSuccess() {
        contentLayout.setVisibility(View.VISIBLE);
        permissionLayout.setVisibility(View.GONE);
        initData();
        getData();
    }

    /**
     * Code "1" means location failed: the list area stays visible and a dialog offers a retry.
     * Code "2" swaps in the permission layout. code must not be null.
     */
    @Override
    public void onLocationFailed(String code) {
        if (code.equals("1")) {
            contentLayout.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);
            // Example: after four accepted retries retryCount is 4, and on the next failure 4 > 3
            // calls finish.
            if (retryCount > 3) {
                finish();
            }
            DialogHintUtils.showAlertTwo(mActivity, "\u63d0\u793a",
                    "\u5730\u7406\u5b9a\u4f4d\u5931\u8d25(gps/\u4f4d\u7f6e\u4fe1\u606f\u53ef\u80fd\u672a\u5f00\u542f)\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6",
                    "\u786e\u5b9a", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            // Each accepted retry asks for the location again and counts toward
                            // the retryCount limit.
                            requestLocation();
                            retryCount++;
                        }

                        @Override
                        public void No() {
                        }
                    });
        } else if (code.equals("2")) {
            contentLayout.setVisibility(View.GONE);
            permissionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only null becomes "0"; an empty string is returned as it is.
     */
    public final String getFriendRelationId(String friendRelationId) {
        return friendRelationId == null ? "0" : friendRelationId;
    }

    /**
     * Reads the outer resultList field on each call, so pointing that field at a new list followed
     * by setAdapter or notifyDataSetChanged is enough to redraw. getItem returns null, so click
     * handling reads resultList by position instead.
     */
    public class ResultAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseViewHolder holder;
            View itemView;
            // A new row is inflated only when there is no recycled view. Its child views are
            // cached in a holder stored as the tag and read back for recycled rows.
            if (convertView == null) {
                holder = new BaseViewHolder();
                itemView = View.inflate(parent.getContext(), R.layout.item_find_tyre_repair, null);
                holder.ivStore = (ImageView) itemView.findViewById(R.id.icon);
                holder.ivVip = (ImageView) itemView.findViewById(R.id.iv_vip);
                holder.ivFriend = (ImageView) itemView.findViewById(R.id.iv_friend);
                holder.llItem = (LinearLayout) itemView.findViewById(R.id.ll_bg);
                holder.tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
                holder.tvValidStatus = (TextView) itemView.findViewById(R.id.tv_valid_status);
                holder.tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
                holder.tvContacts = (TextView) itemView.findViewById(R.id.tv_contact);
                holder.tvPreferred = (TextView) itemView.findViewById(R.id.tv_preferred);
                holder.tvName = (TextView) itemView.findViewById(R.id.tv_shop_name);
                holder.tvLabelFirst = (TextView) itemView.findViewById(R.id.tv_label_first);
                holder.tvLabelSecond = (TextView) itemView.findViewById(R.id.tv_label_second);
                holder.tagGroupView = (CustomeTagGroupView) itemView.findViewById(R.id.tag_view);
                holder.rlStarLevel = (RelativeLayout) itemView.findViewById(R.id.rl_star_level);
                holder.tvStarLevel = (TextView) itemView.findViewById(R.id.tv_count);
                itemView.setTag(holder);
            } else {
                holder = (BaseViewHolder) convertView.getTag();
                itemView = convertView;
            }
            DriverHomeFindAllModel.DataBean.ResultBean bean = resultList.get(position);
            // Visibility is set in both branches because recycled rows keep the state of the row
            // they last showed.
            if (hasFriendsRelationship && position == 0) {
                holder.ivFriend.setVisibility(View.VISIBLE);
            } else {
                holder.ivFriend.setVisibility(View.GONE);
            }
            if (bean.isVipCustomer()) {
                holder.ivVip.setVisibility(View.VISIBLE);
            } else {
                holder.ivVip.setVisibility(View.GONE);
            }
            // The preferred badge and highlighted background appear when the merchant is preferred
            // or its contact equals one fixed name. getContacts() must not be null here.
            if (!bean.isPreferred() && !bean.getContacts().equals("\u5f20\u4e09")) {
                holder.tvPreferred.setVisibility(View.INVISIBLE);
                holder.llItem.setBackgroundResource(R.drawable.activity_shop_unoptimization);
            } else {
                holder.tvPreferred.setVisibility(View.VISIBLE);
                holder.llItem.setBackgroundResource(R.drawable.activity_shop_optimization);
            }
            // With one label only the first slot shows. With two or more the first two show and
            // the rest are ignored. With none or a null list both slots are hidden.
            if (bean.getLabels() != null) {
                if (bean.getLabels().size() == 1) {
                    holder.tvLabelFirst.setText(bean.getLabels().get(0).getName());
                    holder.tvLabelFirst.setVisibility(View.VISIBLE);
                    holder.tvLabelSecond.setVisibility(View.INVISIBLE);
                } else if (bean.getLabels().size() >= 2) {
                    holder.tvLabelFirst.setText(bean.getLabels().get(0).getName());
                    holder.tvLabelSecond.setText(bean.getLabels().get(1).getName());
                    holder.tvLabelFirst.setVisibility(View.VISIBLE);
                    holder.tvLabelSecond.setVisibility(View.VISIBLE);
                } else {
                    holder.tvLabelFirst.setVisibility(View.INVISIBLE);
                    holder.tvLabelSecond.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tvLabelFirst.setVisibility(View.INVISIBLE);
                holder.tvLabelSecond.setVisibility(View.INVISIBLE);
            }
            // The status text shows when validStatus is 3 or the contact is the fixed name. For
            // that name, two fixed label texts also replace the labels set above.
            if (bean.getValidStatus() != 3 && !bean.getContacts().equals("\u5f20\u4e09")) {
                holder.tvValidStatus.setVisibility(View.GONE);
            } else {
                holder.tvValidStatus.setVisibility(View.VISIBLE);
                if (bean.getContacts().equals("\u5f20\u4e09")) {
                    holder.tvLabelFirst.setText("24\u5c0f\u65f6\u670d\u52a1");
                    holder.tvLabelSecond.setText("\u5404\u79cd\u7ef4\u4fee");
                    holder.tvLabelFirst.setVisibility(View.VISIBLE);
                    holder.tvLabelSecond.setVisibility(View.VISIBLE);
                }
            }
            String[] images = new String[0];
            holder.tvName.setText(bean.getCompanyName());
            holder.tvContacts.setText(bean.getContacts());
            holder.tvAddress.setText(bean.getAddress());
            // Truncates to one decimal and does not round. For example, 3.27 becomes (int) 32.7 =
            // 32, which gives 3.2 and the text "3.2km". Exactly 0 is written as "0.0km".
            if (bean.getDistance() == 0.0) {
                holder.tvDistance.setText("0.0km");
            } else {
                double distance = (int) (bean.getDistance() * 10.0) / 10.0;
                holder.tvDistance.setText(distance + "km");
            }
            // Only the first comma-separated image is shown. For example, "a.jpg,b.jpg" loads
            // IP.IP_IMAGE + "a.jpg".
            if (!TextUtils.isEmpty(bean.getImages())) {
                images = bean.getImages().split(",");
            }
            if (!TextUtils.isEmpty(bean.getStarLevel())) {
                holder.tvStarLevel.setText(bean.getStarLevel());
                holder.rlStarLevel.setVisibility(View.VISIBLE);
            } else {
                holder.rlStarLevel.setVisibility(View.INVISIBLE);
            }
            // Each comma-separated brand name becomes one tag. With no names the tag view is
            // removed from the layout (GONE).
            if (bean.getTyreBrandName() != null && !TextUtils.isEmpty(bean.getTyreBrandName())) {
                String[] brands = bean.getTyreBrandName().split(",");
                holder.tagGroupView.setTags(brands);
                holder.tagGroupView.setVisibility(View.VISIBLE);
            } else {
                holder.tagGroupView.setVisibility(View.GONE);
            }
            // A value such as "," splits to an empty array, so the default drawable is loaded in
            // place of a URL.
            if (images != null && images.length > 0) {
                Glide.with(mActivity).load(IP.IP_IMAGE + images[0]).apply(imageOptions).into(holder.ivStore);
            } else {
                Glide.with(mActivity).load(Integer.valueOf(R.drawable.moren_img)).apply(imageOptions).into(holder.ivStore);
            }
            return itemView;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        /**
         * Uses the row position as the id, since the rows carry no numeric id in this adapter.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches one row's child views so that recycled rows skip the findViewById lookups.
         */
        public class BaseViewHolder {
            public ImageView ivStore;
            public ImageView ivVip;
            public ImageView ivFriend;
            public TextView tvValidStatus;
            public TextView tvName;
            public TextView tvContacts;
            public TextView tvPreferred;
            public TextView tvAddress;
            public TextView tvDistance;
            public TextView tvLabelFirst;
            public TextView tvLabelSecond;
            public LinearLayout llItem;
            public CustomeTagGroupView tagGroupView;
            public TextView tvStarLevel;
            public RelativeLayout rlStarLevel;
        }
    }
}
