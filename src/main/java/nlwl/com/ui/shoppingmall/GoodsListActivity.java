/*
 * Shows a paged, sortable and filterable list of shop goods fetched from one search endpoint, and
 * sends analytics events for time on page, filter use and search results. The intent extras
 * (category, brand, keyword), the price range, the shipping area and the sort order are shared
 * fields that every request reads. loadGoods starts from page 1 and rebuilds the list and adapter,
 * refreshGoods refills the existing list, and loadMoreGoods appends the page stored in pageNo. The
 * sort tabs and the filter dialog change those fields, restyle the tabs and call loadGoods, and
 * onNewIntent reuses the screen for a new query.
 */
package nlwl.com.ui.shoppingmall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import callback.ShaoXuanCallback;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.shoppingmall.adapter.GoodsSearchAdapter;
import nlwl.com.ui.shoppingmall.model.GoodsLIstModel;
import nlwl.com.ui.shoppingmall.model.GoodsShaoXuanModel;
import nlwl.com.ui.shoppingmall.utils.ItemTopDecoration;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding3.view.RxView;

import app.shop.screen.RecyclerDecorator;
import app.shop.screen.ScreenDialog;
import app.shop.screen.ShaoXuanRepository;

/**
 * Implements View.OnClickListener so that onClick can route back, search and filter taps by view
 * id. The sort tabs get their own throttled handlers in initData.
 */
public class GoodsListActivity extends BaseActivity implements View.OnClickListener {

    // 价格区间
    public double priceMax = 0;
    /**
     * Zero in either price bound means unset. Each request sends priceMax or priceMin only when it
     * is non-zero, and onNewIntent puts both back to zero.
     */
    public double priceMin = 0;
    // 品牌Id
    public String brandId;
    // 分页
    public int pageNo = 1;

    /**
     * Read from the "categoryId" extra and sent only when non-empty. The filter dialog's onConfirm
     * does not change it, so a category opened from the intent stays applied across filtering.
     */
    public String categoryId;


    // 排序类型
    public String sortBy = "normal";
    // 货品
    public List<GoodsLIstModel.DataBean.ResultBean> goodsList;
    // 发货仓库 Id
    public String shippingAreaId;

    /**
     * Set on every onStart, so the stay time reported in onDestroy counts from the most recent
     * start, not from creation.
     */
    public long startTime = 0;

    /**
     * Comes from the "search" extra. When it is empty the keyword header is hidden and no "search"
     * parameter is sent, and its value is also passed to the analytics payloads.
     */
    public String searchKeyword;

    /**
     * Created on the first showFilterPopup and reused afterwards. onNewIntent asks it to reset
     * only if it has been created.
     */
    public ScreenDialog filterPopup;
    /**
     * Set from the repository cache, or from the fetch callback when the cache has no usable data,
     * just before the popup is shown.
     */
    public GoodsShaoXuanModel filterModel;

    /**
     * The ButterKnife-bound views must stay non-private for the generated binder. They are only
     * valid after ButterKnife.bind in onCreate.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.iv_price)
    public ImageView ivPrice;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ll_xiaoliang)
    public LinearLayout llXiaoliang;
    @BindView(R.id.tv_xiaoliang)
    public TextView tvXiaoliang;
    @BindView(R.id.ll_tuijian)
    public LinearLayout llTuijian;
    @BindView(R.id.tv_tuijian)
    public TextView tvTuijian;
    @BindView(R.id.ll_shaixua)
    public LinearLayout llShaixuan;
    @BindView(R.id.tv_shaixua)
    public TextView tvShaixua;
    @BindView(R.id.iv_shaixua)
    public ImageView ivShaixua;
    /**
     * Moves between loading, error, empty and content states. loadGoods and attachGoods change it,
     * and refreshGoods and loadMoreGoods leave it alone unless they first have to attach a list.
     */
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Keyword header row. refreshSearchHeader shows it with the keyword text, or hides it when
     * there is no keyword.
     */
    @BindView(R.id.ll_search_content)
    public LinearLayout llSearchContent;
    @BindView(R.id.tv_title_c0b)
    public TextView tvSearchContent;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;


    // 适配器
    public GoodsSearchAdapter goodsAdapter;


    /**
     * Binding has to come before initData, because initData registers listeners on the bound views
     * and, through refreshSearchHeader, starts the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the filter data the repository holds, which showFilter reads back through
        // loadFilterModel, when the screen is destroyed.
        ShaoXuanRepository.clearFilterCache(mActivity);
        // Example: onStart at 10,000 ms and onDestroy at 25,000 ms report a stay time of 15,000
        // ms.
        long stayTime = System.currentTimeMillis() - startTime;
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Shop", "Store_ListPage_View", "view", stayTime);
    }

    /**
     * Treats a new intent as a new query. Price bounds and shipping area are cleared, while
     * category, brand and keyword come from the new extras and become null when an extra is
     * absent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        priceMax = 0;
        priceMin = 0;
        shippingAreaId = null;
        categoryId = intent.getStringExtra("categoryId");
        brandId = intent.getStringExtra("brandId");
        searchKeyword = intent.getStringExtra("search");

        // Reloads through refreshSearchHeader, which also puts the sort back to recommended, so
        // the new query always starts on page 1 with "normal" sorting.
        refreshSearchHeader();
        // The popup exists only if the user has already opened the filter, so a null check guards
        // the reset.
        if (filterPopup != null) {
            filterPopup.requestReset();
        }
    }


    /**
     * Order matters here. The refresh listener and tab handlers are registered before any load,
     * and the extras are read before refreshSearchHeader, because that call triggers loadGoods,
     * which reads them.
     */
    public final void initData() {
        // 条目装饰器
        rvContent.addItemDecoration(new ItemTopDecoration());

        // 刷新上下接口实现
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreGoods();
            }

            @Override
            public void onRefresh() {
                refreshGoods();
            }
        });

        // throttleFirst drops any further clicks for one second after a click is accepted, so fast
        // repeated taps on a tab do not start overlapping loads.
        RxView.clicks(llPrice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setPrice();
            }
        });

        RxView.clicks(llXiaoliang).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sortBySales();
            }
        });

        RxView.clicks(llTuijian).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sortByRecommend();
            }
        });

        categoryId = getIntent().getStringExtra("categoryId");
        brandId = getIntent().getStringExtra("brandId");
        searchKeyword = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(searchKeyword)) {
            // The custom enter and exit animation is applied only when the screen was opened with
            // a search keyword.
            overridePendingTransition(nlwl.com.ui.R.anim.search_enter, nlwl.com.ui.R.anim.search_exit);
        }
        refreshSearchHeader();
        new RecyclerDecorator().attach(rvContent, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // The expand icon opens a blank search screen. Tapping the search bar or its text
            // instead passes the current keyword as the "search" extra when one is set.
            case R.id.iv_expand_search:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.rl_search:
            case R.id.tv_search:
                Intent tapIntent = new Intent(mActivity, SearchActivity.class);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    tapIntent.putExtra("search", searchKeyword);
                }
                startActivity(tapIntent);
                break;
            // Opens the filter popup, which first loads or fetches the filter data.
            case R.id.ll_shaixuan:
                showFilter();
                break;
        }
    }


    /**
     * 设置商品价格排序（正序 - 倒序 - 正序）
     */
    public final void setPrice() {
        // All three tab fonts are reset to normal first, so only the branch below makes the price
        // tab bold.
        tvTuijian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Trace: from "normal" or "sale", a tap gives priceAsc and the up icon, the next tap gives
        // priceDesc and the down icon, and the next gives priceAsc again. An empty sortBy also
        // gives priceAsc. Any other value leaves sortBy unchanged, but loadGoods still runs.
        if (!TextUtils.isEmpty(sortBy) && (!sortBy.equals("sale") && !sortBy.equals("normal"))) {
            if (sortBy.equals("priceAsc")) {
                sortBy = "priceDesc";
                tvTuijian.setTextColor(Color.parseColor("#333333"));
                tvXiaoliang.setTextColor(Color.parseColor("#333333"));
                tvPrice.setTextColor(Color.parseColor("#F08500"));
                ivPrice.setBackgroundResource(R.drawable.icon_shop_price_xia);
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (sortBy.equals("priceDesc")) {
                sortBy = "priceAsc";
                tvTuijian.setTextColor(Color.parseColor("#333333"));
                tvXiaoliang.setTextColor(Color.parseColor("#333333"));
                tvPrice.setTextColor(Color.parseColor("#F08500"));
                ivPrice.setBackgroundResource(R.drawable.icon_shop_price_shang);
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else {
            sortBy = "priceAsc";
            tvTuijian.setTextColor(Color.parseColor("#333333"));
            tvXiaoliang.setTextColor(Color.parseColor("#333333"));
            tvPrice.setTextColor(Color.parseColor("#F08500"));
            ivPrice.setBackgroundResource(R.drawable.icon_shop_price_shang);
            tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Each price tap reloads from page 1 with the new direction.
        loadGoods();
    }


    /**
     * 加载更多商品
     */
    public final void loadMoreGoods() {
        // Without a network it shows a toast and stops the pull spinner, so the refresh layout
        // does not stay stuck in its loading state.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // The stored "key" is the request credential. When it is empty, DataError.exitApp runs and
        // no request is made.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Only load-more sends pageNo. It holds the next page to fetch: if the last response
        // reported page 1, pageNo is 2 and this call asks for page 2.
        PostResFormBuilder params = OkHttpResUtils.post()
                .url(IP.SHOP_GOODS_SEARCH)
                .addParams_2("key", key)
                .addParams_2("pageNo", pageNo + "");

        if (!TextUtils.isEmpty(searchKeyword)) {
            params.addParams_2("search", searchKeyword);
        }
        // Doubles are sent through string concatenation, so a bound of 100 is sent as "100.0".
        if (priceMax != 0) {
            params.addParams_2("priceMax", priceMax + "");
        }
        if (priceMin != 0) {
            params.addParams_2("priceMin", priceMin + "");
        }
        if (!TextUtils.isEmpty(brandId)) {
            params.addParams_2("brandId", brandId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.addParams_2("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(shippingAreaId)) {
            params.addParams_2("shippingAreaId", shippingAreaId);
        }
        if (!TextUtils.isEmpty(sortBy)) {
            params.addParams_2("sortBy", sortBy);
        }

        params.build().execute(new ResultResCallBack<GoodsLIstModel>() {
            @Override
            public void onResponse(GoodsLIstModel response, int id) {
                // The spinner is stopped before the body is inspected, so every server answer ends
                // the pull state.
                dwRefreshLayout.setRefresh(false);

                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // An empty page leaves pageNo unchanged and only shows a toast, so the next
                    // pull asks for the same page again.
                    if (response.getData().getResult().size() > 0) {
                        pageNo = response.getData().getPageNo() + 1;
                        // goodsList is null when no earlier load returned rows. In that case
                        // attachGoods sets up the list, adapter and content view instead of
                        // appending.
                        if (goodsList == null) {
                            attachGoods(response.getData().getResult());
                        } else {
                            goodsList.addAll(response.getData().getResult());
                            goodsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "没有更多了...");
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed toasts, and any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }


    /**
     * 刷新商品
     */
    public final void refreshGoods() {
        // Same checks as loadMoreGoods, but no pageNo is sent, so the server's default page is
        // returned.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        PostResFormBuilder params = OkHttpResUtils.post()
                .url(IP.SHOP_GOODS_SEARCH)
                .addParams_2("key", key);

        if (!TextUtils.isEmpty(searchKeyword)) {
            params.addParams_2("search", searchKeyword);
        }
        if (priceMax != 0) {
            params.addParams_2("priceMax", priceMax + "");
        }
        if (priceMin != 0) {
            params.addParams_2("priceMin", priceMin + "");
        }
        if (!TextUtils.isEmpty(brandId)) {
            params.addParams_2("brandId", brandId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.addParams_2("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(shippingAreaId)) {
            params.addParams_2("shippingAreaId", shippingAreaId);
        }
        if (!TextUtils.isEmpty(sortBy)) {
            params.addParams_2("sortBy", sortBy);
        }

        params.build().execute(new ResultResCallBack<GoodsLIstModel>() {
            @Override
            public void onResponse(GoodsLIstModel response, int id) {
                dwRefreshLayout.setRefresh(false);

                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // pageNo is updated even when the result is empty, so the next load-more
                    // continues after the page the server reported.
                    pageNo = response.getData().getPageNo() + 1;
                    if (goodsList != null) {
                        // Empties and refills the existing list in place, then notifies the
                        // existing adapter instead of building a new one. An empty result clears
                        // the visible rows but leaves the loading layout's state unchanged.
                        goodsList.removeAll(goodsList);
                        goodsList.addAll(response.getData().getResult());
                        goodsAdapter.notifyDataSetChanged();
                    } else if (response.getData().getResult().size() > 0) {
                        attachGoods(response.getData().getResult());
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    }
                }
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
                dwRefreshLayout.setRefresh(false);
            }
        });
    }


    /**
     * 加载商品
     */
    public final void loadGoods() {
        // The loading view is shown and pageNo goes back to 1 before any check, so even a failed
        // load resets paging.
        llLoading.showLoading();

        pageNo = 1;

        if (!NetUtils.isConnected(mActivity)) {
            // Offline, the error view is shown with a retry action that calls loadGoods again, and
            // no request is made.
            if (llLoading != null) {
                llLoading.showError(() -> loadGoods());
            }
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        PostResFormBuilder params = OkHttpResUtils.post()
                .url(IP.SHOP_GOODS_SEARCH)
                .addParams_2("key", key);

        if (!TextUtils.isEmpty(searchKeyword)) {
            params.addParams_2("search", searchKeyword);
        }
        if (priceMax != 0) {
            params.addParams_2("priceMax", priceMax + "");
        }
        if (priceMin != 0) {
            params.addParams_2("priceMin", priceMin + "");
        }
        if (!TextUtils.isEmpty(brandId)) {
            params.addParams_2("brandId", brandId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.addParams_2("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(shippingAreaId)) {
            params.addParams_2("shippingAreaId", shippingAreaId);
        }
        if (!TextUtils.isEmpty(sortBy)) {
            params.addParams_2("sortBy", sortBy);
        }

        // 有筛选条件时上报筛选埋点
        if (!TextUtils.isEmpty(brandId) || priceMax > 0 || priceMin > 0 || !TextUtils.isEmpty(shippingAreaId)) {
            List<BuriedPoint.PayloadsBean> clickBuried = new ArrayList<>();
            BuriedPoint.PayloadsBean clickPayloadsBean_one = new BuriedPoint.PayloadsBean("Brand", brandId);
            BuriedPoint.PayloadsBean clickPayloadsBean_two = new BuriedPoint.PayloadsBean("PriceRange", "" + priceMin + "," + priceMax);
            BuriedPoint.PayloadsBean clickPayloadsBean_three = new BuriedPoint.PayloadsBean("ProductHome", shippingAreaId);
            clickBuried.add(clickPayloadsBean_one);
            clickBuried.add(clickPayloadsBean_two);
            clickBuried.add(clickPayloadsBean_three);
            BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Shop", "Store_Screen_Click", "click", clickBuried);
        }
        // Like refreshGoods, it sends no pageNo. Its callbacks own the loading layout: on failure
        // it shows the error view with a retry action.
        params.build().execute(new ResultResCallBack<GoodsLIstModel>() {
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
                    llLoading.showError(() -> loadGoods());
                }
            }

            @Override
            public void onResponse(GoodsLIstModel response, int id) {
                // A code of 0 with non-null data and result is the only success path. Anything
                // else falls through to the permission-message and code-1 checks.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    if (response.getData().getResult().size() > 0) {
                        pageNo = response.getData().getPageNo() + 1;
                        // The list and adapter are replaced only on a non-empty result, and an
                        // empty result keeps the previous ones. loadMoreGoods and refreshGoods add
                        // to and notify this same list and adapter, or set them up when no load
                        // has filled them yet.
                        goodsList = response.getData().getResult();

                        // 线性布局
                        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
                        // A new adapter is created on every successful load, with an empty click
                        // callback, and it replaces the one on the RecyclerView.
                        goodsAdapter = new GoodsSearchAdapter(goodsList, mActivity, new GoodsSearchAdapter.ClickCallback() {
                        });
                        rvContent.setAdapter(goodsAdapter);
                        // Only a non-empty first page is reported as a search result, listing the
                        // returned item ids.
                        llLoading.showContent();
                        //上报搜索结果
                        reportSearchResults(response);
                    } else {
                        // An empty result shows the empty view, and a search event is sent with
                        // the keyword and the literal text "null" as the result.
                        llLoading.showEmpty("暂无相关商品\n可以试试其他关键词", R.drawable.icon_goods_empty);
                        ArrayList<BuriedPoint.PayloadsBean> read = new ArrayList<>();
                        BuriedPoint.PayloadsBean readOne = new BuriedPoint.PayloadsBean("KeyWord", searchKeyword);
                        BuriedPoint.PayloadsBean readTwo = new BuriedPoint.PayloadsBean("SearchResult", "null");
                        read.add(readOne);
                        read.add(readTwo);
                        BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Shop", "Store_Search_Click", "click", read);
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    // Code 1 switches to the error view with retry. For any other code without the
                    // permission message, the loading view stays as it is.
                    if (llLoading != null) {
                        llLoading.showError(() -> loadGoods());
                    }
                }
            }
        });
    }

    /**
     * 点击弹出筛选
     */
    public final void showFilter() {
        // Tries the cached filter model first and fetches only when it is missing or has no data.
        // The fetch's error callback does nothing, so a failed fetch simply shows no popup.
        filterModel = ShaoXuanRepository.loadFilterModel(mActivity);
        if (filterModel == null || filterModel.getData() == null) {
            ShaoXuanRepository.fetchFilterModel(mActivity, new ShaoXuanCallback() {
                @Override
                public void onFilterLoaded(GoodsShaoXuanModel model) {
                    filterModel = model;
                    showFilterPopup();
                }

                @Override
                public void error(String msg) {
                }
            });
        } else {
            showFilterPopup();
        }
    }

    /**
     * Always ends by switching to the recommended sort, which calls loadGoods. This is how
     * initData and onNewIntent get their first load.
     */
    public final void refreshSearchHeader() {
        if (TextUtils.isEmpty(searchKeyword)) {
            llSearchContent.setVisibility(View.GONE);
        } else {
            llSearchContent.setVisibility(View.VISIBLE);
            tvSearchContent.setText(searchKeyword);
        }
        sortByRecommend();
    }


    /**
     * 按推荐排序
     */
    public final void sortByRecommend() {
        // Sets the recommended tab bold and highlighted, sets "normal" sorting, and puts the price
        // arrow back to its neutral icon. A later price tap therefore starts again from ascending.
        tvTuijian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        sortBy = "normal";
        tvTuijian.setTextColor(Color.parseColor("#F08500"));
        tvXiaoliang.setTextColor(Color.parseColor("#333333"));
        tvPrice.setTextColor(Color.parseColor("#333333"));
        ivPrice.setBackgroundResource(R.drawable.icon_shop_price_moren);
        loadGoods();
    }


    /**
     * 按销量排序
     */
    public final void sortBySales() {
        // 高亮显示 “销量” 按钮
        sortBy = "sale";
        // The sales tab is highlighted and the price arrow goes back to neutral. Because sortBy is
        // now "sale", the next price tap starts at ascending.
        tvTuijian.setTextColor(Color.parseColor("#333333"));
        tvXiaoliang.setTextColor(Color.parseColor("#F08500"));
        tvPrice.setTextColor(Color.parseColor("#333333"));
        ivPrice.setBackgroundResource(R.drawable.icon_shop_price_moren);
        tvTuijian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        loadGoods();
    }

    /**
     * The dialog is built once, with whatever filterModel holds at that moment. Later calls only
     * show the same dialog again, even if filterModel has been reloaded since.
     */
    public final void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new ScreenDialog(mActivity, filterModel, new ScreenDialog.ScreenListener() {
                @Override
                public void onConfirm(String shippingAreaId, String brandId, double minPriceValue, double maxPriceValue) {
                    GoodsListActivity.this.priceMax = maxPriceValue;
                    GoodsListActivity.this.priceMin = minPriceValue;
                    GoodsListActivity.this.shippingAreaId = shippingAreaId;
                    GoodsListActivity.this.brandId = brandId;
                    loadGoods();
                }
            });
            filterPopup.show();
        } else {
            filterPopup.show();
        }
    }

    /**
     * Used by loadMoreGoods and refreshGoods when no earlier load has built the list. It does the
     * same list, adapter and content setup as loadGoods' success path, without the search-result
     * event.
     */
    private void attachGoods(List<GoodsLIstModel.DataBean.ResultBean> result) {
        goodsList = result;
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsAdapter = new GoodsSearchAdapter(goodsList, mActivity, new GoodsSearchAdapter.ClickCallback() {
        });
        rvContent.setAdapter(goodsAdapter);
        llLoading.showContent();
    }

    /**
     * Expects non-null data and result, which loadGoods checks before calling. For returned ids
     * "a", "b" and "c", the joined string is "a,b,c".
     */
    public final void reportSearchResults(GoodsLIstModel response) {
        String collectSearch = "";
        for (int i = 0; i < response.getData().getResult().size(); i++) {
            if (collectSearch.isEmpty()) {
                collectSearch = response.getData().getResult().get(i).getId();
            } else {
                collectSearch = collectSearch + "," + response.getData().getResult().get(i).getId();

            }
        }
        //上报搜索接口
        ArrayList<BuriedPoint.PayloadsBean> searchList = new ArrayList<>();
        BuriedPoint.PayloadsBean sourceSearch = new BuriedPoint.PayloadsBean("KeyWord", searchKeyword);
        BuriedPoint.PayloadsBean sourceSearchTwo = new BuriedPoint.PayloadsBean("SearchResult", collectSearch);
        searchList.add(sourceSearch);
        searchList.add(sourceSearchTwo);
        // Sent under the same event name as the empty-result case in loadGoods, with the keyword
        // and the joined ids.
        BuriedPointUtils.clickBuriedPointDetails(mActivity, "Inter_Shop", "Store_Search_Click", "click", searchList);
    }

}
