/*
 * Shows one store's goods in a list under a store header with three sort tabs (default, sales,
 * price), fetching pages from the server whenever the list adapter asks for more. onCreateView
 * binds the views, then initData wires clicks and builds the adapter, then loadShopHeader fills
 * the logo and name from the host StoreActivity. Each sort tab updates sortBy and the tab styling,
 * then resetAdapter empties goods, rewinds pageNo to 1 and installs a fresh adapter.
 * requestGoodsList posts key, storeId, pageNo and sortBy, appends results to goods and advances
 * pageNo; replies that arrive after the adapter was replaced are dropped.
 */
package nlwl.com.ui.shoppingmall.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.RequestBuilder;

import com.jakewharton.rxbinding3.view.RxView;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeLinaerLayout;
import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.StoreDetailsActivity;
import nlwl.com.ui.shoppingmall.adapter.StoreDataLoadAdapter;
import nlwl.com.ui.shoppingmall.model.GoodsLIstModel;
import nlwl.com.ui.shoppingmall.utils.ItemTopDecoration;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class StoreAllFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, cast in onCreateView; supplies the store id, logo and name and is the context
     * for adapters, toasts and Glide.
     */
    public StoreActivity activity;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.iv_shop)
    public ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.iv_guanzhu)
    public ImageView ivGuanzhu;
    @BindView(R.id.tv_guanzhu)
    public TextView tvGuanzhu;
    @BindView(R.id.btn_guanzhu)
    public LinearLayout btnGuanzhu;
    @BindView(R.id.tv_tuijian)
    public TextView tvTuijian;
    @BindView(R.id.ll_tuijian)
    public LinearLayout llTuijian;
    @BindView(R.id.tv_xiaoliang)
    public TextView tvXiaoliang;
    @BindView(R.id.ll_xiaoliang)
    public LinearLayout llXiaoliang;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.iv_price)
    public ImageView ivPrice;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.nestedScrollView)
    public CustomeLinaerLayout nestedScrollView;
    @BindView(R.id.cr)
    public CoordinatorLayout cr;
    public View rootView;
    /**
     * Built on the first loadShopHeader call and reused after that.
     */
    public RequestOptions glideOptions;
    /**
     * Page the next request asks for: 1 after a reset, then one past the page number the server
     * reports.
     */
    public int pageNo = 1;
    /**
     * Sort key sent with each request; the code only ever assigns "normal", "sale", "priceAsc" or
     * "priceDesc".
     */
    public String sortBy = "normal";//排序
    /**
     * The list handed to every adapter this fragment creates; replies append to it and
     * resetAdapter empties it in place.
     */
    public List<GoodsLIstModel.DataBean.ResultBean> goods;
    /**
     * Replaced on every sort change; requestGoodsList compares against it to ignore replies to
     * older requests.
     */
    public StoreDataLoadAdapter adapter;


    /***
     * 初始化组件
     */
    public final void initData() {
        ivShop.setOnClickListener(this);
        tvShopName.setOnClickListener(this);
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap on price toggles once instead of flipping to descending and straight back.
        RxView.clicks(llPrice).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        togglePriceSortState();
                    }
                });
        RxView.clicks(llXiaoliang).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        selectSalesSortState();
                    }
                });
        RxView.clicks(llTuijian).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        selectDefaultSortState();
                    }
                });
        // Created once here; resetAdapter empties and reuses this same list object.
        goods = new ArrayList<>();

        //设置条目偏移量
        ItemTopDecoration itemTopDecoration = new ItemTopDecoration();//设置偏移量
        rvContent.addItemDecoration(itemTopDecoration);
        //设置显示样式
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        // Within this fragment, pages are fetched only through this load-more callback; initData
        // sends no request itself.
        adapter = new StoreDataLoadAdapter(goods, activity, new StoreDataLoadAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestGoodsList();
            }
        });
        rvContent.setAdapter(adapter);
    }

    /***
     * 价格排序切换
     */
    public final void togglePriceSortState() {
        // All three labels drop to normal weight first, so only the branch below makes the price
        // label bold.
        tvTuijian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Cycle: empty, "sale" or "normal" goes to "priceAsc", "priceAsc" to "priceDesc", and
        // "priceDesc" back to "priceAsc". Starting from the default tab, three taps give priceAsc,
        // priceDesc, priceAsc, with the arrow icon following the direction.
        if (TextUtils.isEmpty(sortBy) || sortBy.equals("sale") || sortBy.equals("normal")) {
            sortBy = "priceAsc";//升序
            tvTuijian.setTextColor(Color.parseColor("#333333"));
            tvXiaoliang.setTextColor(Color.parseColor("#333333"));
            tvPrice.setTextColor(Color.parseColor("#F08500"));
            ivPrice.setBackgroundResource(R.drawable.icon_shop_price_shang);
            tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            if (sortBy.equals("priceAsc")) {
                sortBy = "priceDesc";
                tvTuijian.setTextColor(Color.parseColor("#333333"));
                tvXiaoliang.setTextColor(Color.parseColor("#333333"));
                tvPrice.setTextColor(Color.parseColor("#F08500"));
                ivPrice.setBackgroundResource(R.drawable.icon_shop_price_xia);
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                if (sortBy.equals("priceDesc")) {
                    sortBy = "priceAsc";
                    tvTuijian.setTextColor(Color.parseColor("#333333"));
                    tvXiaoliang.setTextColor(Color.parseColor("#333333"));
                    tvPrice.setTextColor(Color.parseColor("#F08500"));
                    ivPrice.setBackgroundResource(R.drawable.icon_shop_price_shang);
                    tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
        // Runs on every tap, so each toggle reloads the list from page 1.
        resetAdapter();
    }

    /***
     * 销量排序切换
     */
    public final void selectSalesSortState() {
        // Unlike price, tapping sales again keeps "sale" but still reloads from page 1.
        sortBy = "sale";
        tvTuijian.setTextColor(Color.parseColor("#333333"));
        tvXiaoliang.setTextColor(Color.parseColor("#F08500"));
        tvPrice.setTextColor(Color.parseColor("#333333"));
        ivPrice.setBackgroundResource(R.drawable.icon_shop_price_moren);
        tvTuijian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        resetAdapter();
    }

    /***
     * 加载商铺头样式
     */
    public final void loadShopHeader() {
        // Shows the moren_radia drawable on load failure and applies
        // CenterCropRoundCornerTransform with 8.
        if (glideOptions == null) {
            glideOptions = new RequestOptions()
                    .error(R.drawable.moren_radia)
                    .transform(new CenterCropRoundCornerTransform(8));
        }
        // With no logo the ImageView keeps what the layout gave it; a null name becomes an empty
        // string.
        if (activity.getStoreLogo() != null) {
            RequestBuilder<Drawable> request = Glide.with(activity).asDrawable();
            request.load(activity.getStoreLogo());
            request.apply(glideOptions).into(ivShop);
        }
        tvShopName.setText(activity.getStoreName() != null ? activity.getStoreName() : "");
    }

    /***
     * 重置适配器制作
     */
    public final void resetAdapter() {
        // removeAll on the list itself empties it while keeping the same object.
        goods.removeAll(goods);
        pageNo = 1;
        // A new adapter instance rather than a refresh, so the identity check in requestGoodsList
        // rejects replies to requests made under the previous sort.
        adapter = new StoreDataLoadAdapter(goods, activity, new StoreDataLoadAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestGoodsList();
            }
        });
        rvContent.setAdapter(adapter);
    }

    /***
     * 综合排序切换
     */
    public final void selectDefaultSortState() {
        tvTuijian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvXiaoliang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        sortBy = "normal";
        tvTuijian.setTextColor(Color.parseColor("#F08500"));
        tvXiaoliang.setTextColor(Color.parseColor("#333333"));
        tvPrice.setTextColor(Color.parseColor("#333333"));
        ivPrice.setBackgroundResource(R.drawable.icon_shop_price_moren);
        resetAdapter();
    }


    @Override
    public void onClick(View v) {
        // Both the logo and the store name open the store details screen with the store id as the
        // "storeId" extra.
        int i = v.getId();
        if (i == R.id.iv_shop || i == R.id.tv_shop_name) {
            startActivity(new Intent(activity, StoreDetailsActivity.class).putExtra("storeId", activity.getStoreId()));
        }
    }

    /**
     * 请求数据
     */
    public final void requestGoodsList() {
        // With no stored key no request is sent and DataError.exitApp runs instead.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            PostResFormBuilder builder = OkHttpResUtils.post().url(IP.SHOP_STORE_LIST)
                    .addParams_2("key", key)
                    .addParams_2("storeId", activity.getStoreId())
                    .addParams_2("pageNo", pageNo + "");
            // Left out when empty, though every sort method sets a value.
            if (!TextUtils.isEmpty(sortBy)) {
                builder.addParams_2("sortBy", sortBy);
            }
            // Captured when the request is sent; if resetAdapter ran meanwhile, the reply belongs
            // to a discarded sort and is ignored.
            final StoreDataLoadAdapter requestAdapter = adapter;
            builder.build().execute(new ResultResCallBack<GoodsLIstModel>() {
                @Override
                public void onResponse(GoodsLIstModel response, int id) {
                    if (requestAdapter != adapter) {
                        return;
                    }

                    if (response.getCode() == 0) {
                        if (response.getData() != null) {
                            if (response.getData().getResult() != null) {
                                // Example: the server reports pageNo 2 with 10 items, so pageNo
                                // becomes 3 and the items are appended. An empty result marks the
                                // list as having no more data instead.
                                if (response.getData().getResult().size() > 0) {
                                    pageNo = response.getData().getPageNo() + 1;
                                    if (goods != null) {
                                        goods.addAll(response.getData().getResult());
                                    }
                                    adapter.resetLoadState();
                                    return;
                                }
                                adapter.showNoMore();
                                return;
                            }
                        }
                    }
                    // Reached when code is not 0 or data or result is null; the server's
                    // no-permission message sends the user out through DataError.exitApp.
                    if (response != null) {
                        if (response.getMsg() != null) {
                            if (response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                                return;
                            }
                        }
                    }
                    // Only code 1 marks loading as failed and toasts the server message; other
                    // codes leave the adapter state unchanged.
                    if (response.getCode() == 1) {
                        adapter.showLoadFailed();
                        if (!TextUtils.isEmpty(response.getMsg())) ToastUtils.showToastLong(activity, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // Timeouts and failed connections get fixed messages; any other error shows
                    // its message, which reads "null" when the exception has none.
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(activity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(activity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(activity, e.getMessage() + "");
                    }
                    // Marks whichever adapter is current as failed, not the one captured when
                    // sending.
                    adapter.showLoadFailed();
                }
            });
        } else {
            DataError.exitApp(activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (StoreActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_store_all, container, false);
        // Has to run before initData and loadShopHeader, which both use the bound views.
        ButterKnife.bind(this, rootView);
        initData();
        loadShopHeader();
        return rootView;
    }

}
