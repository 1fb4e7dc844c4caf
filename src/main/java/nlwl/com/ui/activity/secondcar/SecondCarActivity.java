/*
 * Shows a paged list of second-hand vehicles fetched from one POST endpoint and filtered by
 * region, truck type, price and mileage. onCreate binds the views and calls initData, which wires
 * the list and refresh callbacks and then runs getData for the first page. Each filter picker, and
 * the region screen result, writes its id, name and index fields and calls refreshTags, which
 * rebuilds the removable tag chips and reloads through getData. Pull-to-refresh reloads the first
 * page, and load-more appends the page in nextPage. All three loaders share the cars list, the
 * page counters and the same filter fields, and CarAdapter renders cars straight from the outer
 * field.
 */
package nlwl.com.ui.activity.secondcar;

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

import nlwl.com.ui.R;
import nlwl.com.ui.activity.SelectAddressTwoActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.model.SelectModel;
import nlwl.com.ui.model.SelectRecordModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowUtils;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import time.DateFormatUtils;

import callback.ShaiXuanCallback;

/**
 * 二手车
 */
@Deprecated
public class SecondCarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_back)
    public ImageButton ibBack;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.tv_fabu)
    public TextView tvFabu;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.tv_diyu)
    public TextView tvDiyu;//城市
    @BindView(R.id.ll_diyu)
    public LinearLayout llDiyu;
    @BindView(R.id.iv_car_type)
    public ImageView ivCarType;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;//车型
    @BindView(R.id.iv_price)
    public ImageView ivPrice;//价格
    @BindView(R.id.tv_price)
    public TextView tvPrice;//价格
    @BindView(R.id.iv_licheng)
    public ImageView ivLicheng;
    @BindView(R.id.tv_licheng)
    public TextView tvLicheng;//公里数
    @BindView(R.id.ll_carType)
    public LinearLayout llCarType;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.ll_licheng)
    public LinearLayout llLicheng;
    @BindView(R.id.ll_height_sub)
    public LinearLayout llHeightSub;
    @BindView(R.id.ll_height)
    public LinearLayout llHeight;
    @BindView(R.id.tag_view)
    public TagContainerLayout tagView;

    /**
     * Created by showCars; onRefreshData reuses it when it is non-null and creates it otherwise.
     */
    public CarAdapter adapter;
    /**
     * Shared Glide settings for every row photo: the error drawable as placeholder and fallback,
     * plus a rounded centre-crop transform.
     */
    public RequestOptions options;//glide加载图片配置
    /**
     * Replaced wholesale by getData and onRefreshData and appended to by loadMoreCars. CarAdapter
     * and the click listener read this field, not a copy, so a reassignment is seen after the next
     * adapter refresh.
     */
    public List<SecondCarModel.DataBean.ResultBean> cars = new ArrayList<>();
    /**
     * Filter options for the three dropdowns. Loaded from ShaiXuanUtils in initData, and replaced
     * by a download when it is null or lacks truck types.
     */
    public ShaiXuanModel filterModel;
    /**
     * Fallback location id read from shared preferences. It is sent only when no city or province
     * is chosen.
     */
    public String adCode;//城市id
    /**
     * city and province hold ids sent to the server; cityName and provinceName hold labels used
     * only for the tag chips.
     */
    public String city = "";
    public String cityName = "";
    public String truckTypeId = "";//车型id
    public int truckTypeIndex = 0;//车型位置
    public String truckTypeName = "";//车型名称
    public String price = "";//价格
    public int priceIndex = 0;//价格位置
    public String priceName = "";//价格名称
    public String mileageId = "";//公里数id
    public int mileageIndex = 0;//公里数位置
    public String mileageName = "";//公里数名称

    /**
     * nextPage is the server's pageIndex plus one. Load-more stops once it exceeds pageCount: for
     * example, after page 3 of 3, nextPage is 4 and no request is made.
     */
    public int pageCount = 1;
    public int nextPage = 1;

    /**
     * Passed to the region screen so it opens on the previous choice; both are set from that
     * screen's result.
     */
    public int provincePosition = 0;//省份位置
    public int cityPosition = 0;//城市位置
    /**
     * Reset to 0 when the region tag is removed.
     */
    public int selectedIndex;
    public String province;//省份
    public String provinceName;//省份

    /**
     * Four slots set up in initData: 0 region, 1 truck type, 2 price, 3 mileage. An empty name
     * means that filter is off.
     */
    public List<SelectModel> filterItems = new ArrayList<>();
    /**
     * Maps each visible tag's position back to its filter slot, so a tag tap can clear the right
     * fields.
     */
    public List<SelectRecordModel> selectRecords = new ArrayList<>();//标签记录
    /**
     * Labels passed to the tag container, in slot order with empty slots skipped.
     */
    public List<String> tagNames = new ArrayList<>();//标签名称记录

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_car);

        // Binding must come first, because initData uses the bound views at once.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_diyu://城市
                // Opens the region picker at the last province and city positions. Request code 21
                // is matched in onActivityResult.
                Intent intent = new Intent(mActivity, SelectAddressTwoActivity.class);
                intent.putExtra("provincePosition", provincePosition);
                intent.putExtra("cityPosition", cityPosition);
                startActivityForResult(intent, 21);
                break;
            case R.id.ll_car_type://车型
                showTruckTypeFilter();
                break;
            case R.id.ll_price://价格
                showPriceFilter();
                break;
            case R.id.ll_licheng://公里
                showMileageFilter();
                break;
        }
    }

    public final void initData() {
        // May return null; the filter methods then download the options on demand.
        filterModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
        adCode = SharedPreferencesUtils.getInstances(mActivity).getString("adCode");//城市id
        // Radius 5 is passed to the round-corner transform used on every list photo.
        options = new RequestOptions().placeholder(R.drawable.picture_error).
                error(R.drawable.picture_error).transform(new CenterCropRoundCornerTransform(5));


        // refreshTags addresses these slots by fixed index 0 to 3, so this order must match the
        // region, truck type, price and mileage blocks there.
        for (int i = 0; i < 4; i++) {
            filterItems.add(new SelectModel(i, 0, ""));
        }

        // Pull-down reloads page one; pull-up appends the next page.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreCars();
            }
        });

        // The row position is used directly as an index into cars, so list rows must map
        // one-to-one to that list.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SynoLinDetailsActivity.launch(getThis(), new SynoLinDetailsEvent(cars.get(position).get_id()));
            }
        });
        // First page load, run once the listeners and filter slots are ready.
        getData();

    }

    /**
     * Full first-page load behind the loading overlay. It is used at start, after every filter
     * change and on retry from the error view.
     */
    public final void getData() {
        llLoading.showLoading("加载中");
        boolean isConnected = NetUtils.isConnected(mActivity);

        // When offline, the error state is shown and its retry calls this method again.
        if (!isConnected) {
            llLoading.showError(() -> getData());
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored session key no request is made and the app exits through DataError.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // No pageId is added, so the server chooses the starting page.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.SECOND_CAR)
                .addParams("key", key);
        // Only one location parameter is sent, by precedence: city, then province, then the stored
        // adCode. For example, with city empty and province set, only province is sent.
        if (!TextUtils.isEmpty(city)) {
            builder.addParams("city", city);
        } else if (!TextUtils.isEmpty(province)) {
            builder.addParams("province", province);
        } else if (!TextUtils.isEmpty(adCode)) {
            builder.addParams("currentCityId", adCode);
        }

        // Each optional filter is sent only when set; an empty value means no limit.
        if (!TextUtils.isEmpty(truckTypeId)) {
            builder.addParams("truckTypeId", truckTypeId);
        }
        if (!TextUtils.isEmpty(price)) {
            builder.addParams("price", price);
        }
        if (!TextUtils.isEmpty(mileageId)) {
            builder.addParams("mileage", mileageId);
        }
        builder.build().execute(new ResultResCallBack<SecondCarModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; any other failure shows the
                // exception message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                llLoading.showError(() -> getData());
            }

            @Override
            public void onResponse(SecondCarModel response, int id) {
                // Success needs code 0 plus non-null data and result. The list is replaced, the
                // page counters advance, and showCars builds a fresh adapter.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    cars = response.getData().getResult();
                    pageCount = response.getData().getPageCount();
                    nextPage = response.getData().getPageIndex() + 1;
                    showCars();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    llLoading.showError(() -> getData());
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is applied only when both the request and result codes are 21 and data is
        // present; any other return keeps the current region.
        if (requestCode == 21 && resultCode == 21 && data != null) {
            city = data.getStringExtra("city");
            cityName = data.getStringExtra("cityStr");
            province = data.getStringExtra("province");
            provinceName = data.getStringExtra("provinceStr");
            // Both positions default to 0 when the extras are absent.
            provincePosition = data.getIntExtra("provincePosition", 0);
            cityPosition = data.getIntExtra("cityPosition", 0);
            // Rebuilds the tags with the new region label and reloads the list.
            refreshTags();
        }
    }

    /**
     * Creates the adapter over cars and shows the list, or the empty state when it has no rows.
     */
    public final void showCars() {
        // Every call binds a new adapter to whatever cars holds now.
        adapter = new CarAdapter();
        lv.setAdapter(adapter);

        // An empty result shows the empty-state message instead of the list.
        if (cars.size() > 0) {
            llLoading.showContent();
        } else {
            llLoading.showEmpty("暂无数据!");
        }
    }

    /**
     * 刷新数据
     */
    public final void onRefreshData() {
        // Pull-to-refresh. Reloads the first page with the same filters and reuses the existing
        // adapter, or creates it when no first load has. Every exit except a missing key stops the
        // refresh indicator.
        boolean isConnected = NetUtils.isConnected(mActivity);
        if (!isConnected) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Same parameters and precedence as getData, with no pageId, so the refresh returns the
        // first page.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.SECOND_CAR)
                .addParams("key", key);
        if (!TextUtils.isEmpty(city)) {
            builder.addParams("city", city);
        } else if (!TextUtils.isEmpty(province)) {
            builder.addParams("province", province);
        } else if (!TextUtils.isEmpty(adCode)) {
            builder.addParams("currentCityId", adCode);
        }
        if (!TextUtils.isEmpty(truckTypeId)) {
            builder.addParams("truckTypeId", truckTypeId);
        }
        if (!TextUtils.isEmpty(price)) {
            builder.addParams("price", price);
        }
        if (!TextUtils.isEmpty(mileageId)) {
            builder.addParams("mileage", mileageId);
        }

        builder.build().execute(new ResultResCallBack<SecondCarModel>() {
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
            public void onResponse(SecondCarModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Empties the old list before the field is pointed at the new result.
                    cars.removeAll(cars);
                    cars = response.getData().getResult();
                    pageCount = response.getData().getPageCount();
                    nextPage = response.getData().getPageIndex() + 1;
                    // adapter is null when no first load has succeeded, so the list has to be
                    // bound here.
                    if (adapter == null) {
                        showCars();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    // Unlike getData, code 1 only toasts and keeps the current list on screen.
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    //加载更多
    public final void loadMoreCars() {
        boolean isConnected = NetUtils.isConnected(mActivity);
        if (!isConnected) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // The page bound is checked before the key lookup, so an exhausted list never triggers an
        // exit for a missing key.
        if (nextPage > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Same filters as the other loaders plus pageId, so the appended page matches what is
        // already shown.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.SECOND_CAR)
                .addParams("key", key)
                .addParams("pageId", nextPage + "");
        if (!TextUtils.isEmpty(city)) {
            builder.addParams("city", city);
        } else if (!TextUtils.isEmpty(province)) {
            builder.addParams("province", province);
        } else if (!TextUtils.isEmpty(adCode)) {
            builder.addParams("currentCityId", adCode);
        }
        if (!TextUtils.isEmpty(truckTypeId)) {
            builder.addParams("truckTypeId", truckTypeId);
        }
        if (!TextUtils.isEmpty(price)) {
            builder.addParams("price", price);
        }
        if (!TextUtils.isEmpty(mileageId)) {
            builder.addParams("mileage", mileageId);
        }

        builder.build().execute(new ResultResCallBack<SecondCarModel>() {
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
            public void onResponse(SecondCarModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Appends to the current rows rather than replacing them, keeping earlier
                    // pages visible.
                    cars.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    // The next page comes from the server's pageIndex, not from local counting.
                    nextPage = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
                // Runs on every response branch so the load-more indicator always stops.
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Turns the current filter fields into tag chips and then always reloads through getData.
     * Every filter change, including a tag removal, goes through here.
     */
    public final void refreshTags() {
        // Calling removeAll with the list itself empties it, so records and names from the last
        // build do not pile up.
        selectRecords.removeAll(selectRecords);
        tagNames.removeAll(tagNames);
        //城市
        if (!TextUtils.isEmpty(cityName)) {
            filterItems.get(0).setName(cityName);
        } else if (!TextUtils.isEmpty(provinceName)) {
            filterItems.get(0).setName(provinceName);
        } else {
            filterItems.get(0).setName("");
        }
        //车型
        if (!TextUtils.isEmpty(truckTypeName)) {
            filterItems.get(1).setName(truckTypeName);
        } else {
            filterItems.get(1).setName("");
        }

        //价格
        if (!TextUtils.isEmpty(priceName)) {
            filterItems.get(2).setName(priceName);
        } else {
            filterItems.get(2).setName("");
        }
        //公里
        if (!TextUtils.isEmpty(mileageName)) {
            filterItems.get(3).setName(mileageName);
        } else {
            filterItems.get(3).setName("");
        }
        // p counts visible tags. Each record pairs slot i with tag position p. For example, with
        // only price and mileage set, the tags are [price, mileage] and the records are (2,0) and
        // (3,1).
        int p = 0;
        for (int i = 0; i < filterItems.size(); i++) {
            if (!TextUtils.isEmpty(filterItems.get(i).getName())) {
                tagNames.add(filterItems.get(i).getName());
                selectRecords.add(new SelectRecordModel(i, p));
                p++;
            }
        }
        if (tagNames.size() > 0) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setTags(tagNames);
            // The listener is set again on each rebuild; it reads selectRecords, which has just
            // been rebuilt to match the new tags.
            tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagCrossClick(int position) {
                    // Finds the slot recorded at this tag position and clears that filter.
                    // refreshTags then rebuilds positions and reloads. With records (2,0),(3,1),
                    // tapping position 1 clears mileage.
                    tagView.removeTag(position);
                    for (int i = 0; i < selectRecords.size(); i++) {
                        if (selectRecords.get(i).getPosition() == position) {
                            // Clearing both city and province makes the next request fall back to
                            // adCode. provincePosition and cityPosition are kept, so the picker
                            // reopens on the last choice.
                            if (selectRecords.get(i).getId() == 0) {
                                city = "";
                                cityName = "";
                                province = "";
                                provinceName = "";
                                selectedIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                truckTypeId = ""; //车型id
                                truckTypeName = "";//车型名称
                                truckTypeIndex = 0;//车型位置
                            }
                            if (selectRecords.get(i).getId() == 2) {
                                price = "";//价格
                                priceName = "";//价格名称
                                priceIndex = 0;//价格位置
                            }
                            if (selectRecords.get(i).getId() == 3) {
                                mileageId = "";//公里数id
                                mileageName = "";//公里数名称
                                mileageIndex = 0;//公里数位置
                            }

                        }
                    }
                    refreshTags();
                }

                @Override
                public void onTagLongClick(int position, String tagText) {

                }

                @Override
                public void onTagClick(int position, String tagText) {
                    // Tapping a tag body clears its filter exactly as the cross does.
                    tagView.removeTag(position);
                    for (int i = 0; i < selectRecords.size(); i++) {
                        if (selectRecords.get(i).getPosition() == position) {
                            if (selectRecords.get(i).getId() == 0) {
                                city = "";
                                cityName = "";
                                province = "";
                                provinceName = "";
                                selectedIndex = 0;
                            }
                            if (selectRecords.get(i).getId() == 1) {
                                truckTypeId = ""; //车型id
                                truckTypeName = "";//车型名称
                                truckTypeIndex = 0;//车型位置
                            }
                            if (selectRecords.get(i).getId() == 2) {
                                price = "";//价格
                                priceName = "";//价格名称
                                priceIndex = 0;//价格位置
                            }
                            if (selectRecords.get(i).getId() == 3) {
                                mileageId = "";//公里数id
                                mileageName = "";//公里数名称
                                mileageIndex = 0;//公里数位置
                            }
                        }
                    }
                    refreshTags();
                }

                @Override
                public void onSelectedTagDrag(int position, String tagText) {

                }


            });
        } else {
            // With no active filters the tag row is hidden, but the list still reloads below.
            tagView.setVisibility(View.GONE);
        }
        // Reloads the first page with the updated filters through the full loading overlay.
        getData();
    }

    //车型
    public final void showTruckTypeFilter() {
        // Without cached options, or with truck types missing, the model is downloaded first and
        // the popup is built in the callback; otherwise it is built at once.
        if (filterModel == null || filterModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    filterModel = shaiXuanModel;
                    List<String> truckTypeList = new ArrayList<>();
                    // "不限" at index 0 means no filter, so popup index n maps to item n - 1 of the
                    // option list.
                    truckTypeList.add("不限");
                    for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeBean : filterModel.getData().getTruckType()) {
                        truckTypeList.add(truckTypeBean.getName());
                    }
                    // Highlights the opened filter; onDismiss restores the default colours.
                    tvCarType.setTextColor(Color.parseColor("#f08500"));
                    ivCarType.setBackgroundResource(R.drawable.down_arrow);
                    // The popup hangs below the region row. Its height is llHeight's measured
                    // height minus llHeightSub's, minus 46dp converted to pixels, so it relies on
                    // those views having been laid out. truckTypeIndex preselects the last choice.
                    PopupWindowUtils.showPopSetHeight(llDiyu, llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight()
                            - DensityUtil.dip2px(mActivity, 46), truckTypeIndex, truckTypeList, mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void onDismiss() {
                            resetFilterColors();
                        }

                        @Override
                        public void selectNumber(int number) {
                            // The index is stored even for "不限", so the popup reopens at the same
                            // row.
                            truckTypeIndex = number;
                            if (number == 0) {
                                truckTypeId = "";
                                truckTypeName = "";
                                refreshTags();
                            } else {
                                // Maps the popup row to the option list by subtracting one: row 3
                                // picks the truck type at index 2, and its id and name become the
                                // filter.
                                truckTypeId = filterModel.getData().getTruckType().get(number - 1).get_id() + "";
                                truckTypeName = filterModel.getData().getTruckType().get(number - 1).getName() + "";
                                refreshTags();
                            }

                        }

                    });


                }

                // On a failed download nothing is shown and no state changes.
                @Override
                public void error(String msg) {

                }
            });
            // Returns so the popup is built only in the async callback, where filterModel has been
            // set.
            return;

        }
        List<String> truckTypeList = new ArrayList<>();
        truckTypeList.add("不限");
        for (ShaiXuanModel.DataBean.TruckTypeBean truckTypeBean : filterModel.getData().getTruckType()) {
            truckTypeList.add(truckTypeBean.getName());
        }
        ivCarType.setBackgroundResource(R.drawable.down_arrow);
        tvCarType.setTextColor(Color.parseColor("#f08500"));
        PopupWindowUtils.showPopSetHeight(llDiyu, llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight()
                - DensityUtil.dip2px(mActivity, 46), truckTypeIndex, truckTypeList, mActivity, new PopupWindowUtils.OnPopInter() {
            @Override
            public void onDismiss() {
                resetFilterColors();
            }

            @Override
            public void selectNumber(int number) {
                truckTypeIndex = number;
                if (number == 0) {
                    truckTypeId = "";
                    truckTypeName = "";
                    refreshTags();
                } else {
                    truckTypeId = filterModel.getData().getTruckType().get(number - 1).get_id() + "";
                    truckTypeName = filterModel.getData().getTruckType().get(number - 1).getName() + "";
                    refreshTags();
                }
            }
        });
    }

    //价格
    public final void showPriceFilter() {
        // Truck types serve as the sign that the model is loaded, even though this popup lists
        // prices.
        if (filterModel == null || filterModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    filterModel = shaiXuanModel;
                    List<String> priceList = new ArrayList<>();
                    priceList.add("不限");
                    // Each price option's text becomes a popup row, after the "不限" row.
                    for (ShaiXuanModel.DataBean.PricesBean pricesBean : filterModel.getData().getPrices()) {
                        priceList.add(pricesBean.getPrices());
                    }
                    tvPrice.setTextColor(Color.parseColor("#f08500"));
                    ivPrice.setBackgroundResource(R.drawable.down_arrow);
                    PopupWindowUtils.showPopSetHeight(llDiyu, llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight()
                            - DensityUtil.dip2px(mActivity, 46), priceIndex, priceList, mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void onDismiss() {
                            resetFilterColors();
                        }

                        @Override
                        public void selectNumber(int number) {
                            priceIndex = number;
                            if (number == 0) {
                                price = "";
                                priceName = "";
                                refreshTags();
                            } else {
                                // The price field holds the option's id, not its text; the id is
                                // what the loaders send as "price".
                                price = filterModel.getData().getPrices().get(number - 1).get_id() + "";
                                priceName = filterModel.getData().getPrices().get(number - 1).getPrices() + "";
                                refreshTags();
                            }

                        }

                    });
                }

                @Override
                public void error(String msg) {

                }
            });
            return;

        }
        List<String> priceList = new ArrayList<>();
        priceList.add("不限");
        for (ShaiXuanModel.DataBean.PricesBean pricesBean : filterModel.getData().getPrices()) {
            priceList.add(pricesBean.getPrices());
        }
        tvPrice.setTextColor(Color.parseColor("#f08500"));
        ivPrice.setBackgroundResource(R.drawable.down_arrow);
        PopupWindowUtils.showPopSetHeight(llDiyu, llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight()
                - DensityUtil.dip2px(mActivity, 46), priceIndex, priceList, mActivity, new PopupWindowUtils.OnPopInter() {
            @Override
            public void onDismiss() {
                resetFilterColors();
            }

            @Override
            public void selectNumber(int number) {
                priceIndex = number;
                if (number == 0) {
                    price = "";
                    priceName = "";
                    refreshTags();
                } else {
                    price = filterModel.getData().getPrices().get(number - 1).get_id() + "";
                    priceName = filterModel.getData().getPrices().get(number - 1).getPrices() + "";
                    refreshTags();
                }


            }
        });
    }

    /**
     * Resets all three filter labels and arrows whichever popup closed; the region label is never
     * recoloured.
     */
    public final void resetFilterColors() {
        tvCarType.setTextColor(Color.parseColor("#444444"));
        tvPrice.setTextColor(Color.parseColor("#444444"));
        tvLicheng.setTextColor(Color.parseColor("#444444"));
        ivCarType.setBackgroundResource(R.drawable.down_arrow_black);
        ivLicheng.setBackgroundResource(R.drawable.down_arrow_black);
        ivPrice.setBackgroundResource(R.drawable.down_arrow_black);
    }

    //公里
    public final void showMileageFilter() {
        // Same lazy-load pattern as the truck type popup: download when options are missing,
        // otherwise build directly.
        if (filterModel == null || filterModel.getData().getTruckType() == null) {
            ShaiXuanUtils.downShaiXuanModel(mActivity, new ShaiXuanCallback() {
                @Override
                public void success(ShaiXuanModel shaiXuanModel) {
                    filterModel = shaiXuanModel;
                    List<String> payList = new ArrayList<>();
                    payList.add("不限");
                    for (ShaiXuanModel.DataBean.MileageBean mileageBean : filterModel.getData().getMileage()) {
                        payList.add(mileageBean.getMileage());
                    }
                    // Mileage uses its own highlight colour, unlike the truck type and price
                    // popups.
                    tvLicheng.setTextColor(Color.parseColor("#0ca5f5"));
                    ivLicheng.setBackgroundResource(R.drawable.down_arrow);
                    PopupWindowUtils.showPopSetHeight(llDiyu, llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight()
                            - DensityUtil.dip2px(mActivity, 46), mileageIndex, payList, mActivity, new PopupWindowUtils.OnPopInter() {
                        @Override
                        public void onDismiss() {
                            resetFilterColors();
                        }

                        @Override
                        public void selectNumber(int number) {
                            mileageIndex = number;
                            if (number == 0) {
                                mileageId = "";
                                mileageName = "";
                                refreshTags();
                            } else {
                                // Row n selects mileage option n - 1; its id is sent as the
                                // "mileage" parameter.
                                mileageId = filterModel.getData().getMileage().get(number - 1).get_id() + "";
                                mileageName = filterModel.getData().getMileage().get(number - 1).getMileage() + "";
                                refreshTags();
                            }

                        }

                    });
                }

                @Override
                public void error(String msg) {

                }
            });
            return;

        }
        List<String> payList = new ArrayList<>();
        payList.add("不限");
        for (ShaiXuanModel.DataBean.MileageBean mileageBean : filterModel.getData().getMileage()) {
            payList.add(mileageBean.getMileage());
        }
        tvLicheng.setTextColor(Color.parseColor("#0ca5f5"));
        ivLicheng.setBackgroundResource(R.drawable.down_arrow);
        PopupWindowUtils.showPopSetHeight(llDiyu, llHeight.getMeasuredHeight() - llHeightSub.getMeasuredHeight()
                - DensityUtil.dip2px(mActivity, 46), mileageIndex, payList, mActivity, new PopupWindowUtils.OnPopInter() {
            @Override
            public void onDismiss() {
                resetFilterColors();
            }

            @Override
            public void selectNumber(int number) {
                mileageIndex = number;
                if (number == 0) {
                    mileageId = "";
                    mileageName = "";
                    refreshTags();
                } else {
                    mileageId = filterModel.getData().getMileage().get(number - 1).get_id() + "";
                    mileageName = filterModel.getData().getMileage().get(number - 1).getMileage() + "";
                    refreshTags();
                }

            }

        });
    }

    //适配器
    public class CarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cars.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns no item object; the click listener reads cars by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view with no holder tag is discarded so a fresh row is inflated.
            if (convertView != null && convertView.getTag() == null) {
                convertView = null;
            }

            ViewHolder2 holder;
            View rootView;
            if (convertView == null) {
                holder = new ViewHolder2();
                // Inflated without a parent, so the item layout's root layout params are not
                // applied against the list.
                rootView = View.inflate(parent.getContext(), R.layout.second_car_listview_item, null);
                holder.photo = (ImageView) rootView.findViewById(R.id.photo);
                holder.title = (TextView) rootView.findViewById(R.id.title);
                holder.mileage = (TextView) rootView.findViewById(R.id.mileage);
                holder.registerDate = (TextView) rootView.findViewById(R.id.registerDate);
                holder.price = (TextView) rootView.findViewById(R.id.price);
                holder.createTime = (TextView) rootView.findViewById(R.id.createTime);
                rootView.setTag(holder);
            } else {
                rootView = convertView;
                holder = (ViewHolder2) convertView.getTag();
            }

            SecondCarModel.DataBean.ResultBean item = cars.get(position);

            // Price is shown with the "万" unit suffix after the raw value.
            holder.price.setText(item.getPrice() + "万");
            // The photo field is a comma-separated list; only the first entry is loaded, prefixed
            // with the image host. For example, "a.jpg,b.jpg" loads a.jpg.
            if (!TextUtils.isEmpty(item.getPhoto())) {
                String[] split = item.getPhoto().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).apply(options).into(holder.photo);
            } else {
                // A row with no photo loads the error drawable, so a reused view never keeps
                // another row's image.
                Glide.with(mActivity).load(R.drawable.picture_error).apply(options).into(holder.photo);
            }

            // The title joins brand, truck type and horsepower with the "匹" unit and no
            // separators.
            holder.title.setText(item.getBrandName() + item.getTruckTypeName() + item.getHorsepower() + "匹");
            // The timestamp is multiplied by 1000, so it is in seconds; 0 blanks the field so a
            // reused row keeps no old date.
            if (item.getCreateTime() != 0) {
                holder.createTime.setText(DateFormatUtils.format(item.getCreateTime() * 1000, "yyyy-MM-dd"));
            } else {
                holder.createTime.setText("");
            }
            holder.mileage.setText(item.getMileage() + "万公里");

            // Registration date uses the same seconds conversion, shown as year and month only; 0
            // gives an empty field.
            if (item.getRegisteDate() != 0) {
                holder.registerDate.setText(DateFormatUtils.format(item.getRegisteDate() * 1000, "yyyy-MM"));
            } else {
                holder.registerDate.setText("");
            }

            return rootView;
        }


        /**
         * Caches one row's child views; it is stored as the row's tag and read back when the row
         * is reused.
         */
        public class ViewHolder2 {
            public ImageView photo;
            public TextView title;
            public TextView mileage;
            public TextView registerDate;
            public TextView price;
            public TextView createTime;
        }
    }
}
