/*
 * Shows one paged list of orders requested with status "1", held in a single AllOrderItemAdapter
 * section of the inherited delegate adapter. initView binds the views, and initData sets up the
 * list and fetches page 1. Pull-to-refresh and load-more move the shared pageNo field before each
 * call to loadOrders. loadOrders posts the stored login key with the paging parameters, and its
 * callback either replaces or appends rows or shows an error state.
 */
package nlwl.com.ui.shoppingmall.niudev.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melbelor.LoadingLayout;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;

import app.time.LoadType;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderBaseResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.AllOrderItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 待付款
 */
public class WaitPalyOrderFragment
        extends NiuBaseFragment {
    /**
     * Rows per request, sent as the pageSize parameter on every call.
     */
    public int pageSize = 10;
    /**
     * Next page to request, starting at 1; reset to 1 on refresh, raised before each load-more and
     * stepped back when a load-more request fails.
     */
    public int pageNo = 1;

    /**
     * Bound in initView and switched by loadOrders between the loading, content and empty states,
     * so initView must have run before any load.
     */
    public LoadingLayout loadingLayout;

    /**
     * The single order section whose rows loadOrders replaces or appends; refreshAdapter creates
     * it, and initData calls refreshAdapter before the first load.
     */
    public AllOrderItemAdapter adapter3;

    @Override
    public int getLayoutId() {
        return R.layout.ui_mine;
    }

    public final void refreshAdapter() {
        new ArrayList<>();
        // Built with no initial data and a linear layout helper, then added to the inherited
        // adapters list and pushed to the delegate adapter, so the section exists before any
        // response arrives.
        adapter3 = new AllOrderItemAdapter(activity, new LinearLayoutHelper(), null);
        adapters.add(adapter3);
        adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        initRecycler(recyclerView);

        recyclerView.setItemViewCacheSize(20);
        recyclerView.setNestedScrollingEnabled(false);
        initRefresh(false, false);
        refreshAdapter();
        // The first fetch uses REFRESH so the response replaces the adapter's rows instead of
        // appending to them.
        loadOrders(LoadType.REFRESH, pageNo);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Raised before the request is sent; onError steps it back if this page fails.
        pageNo++;
        loadOrders(LoadType.LOAD_MORE, pageNo);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageNo = 1;
        loadOrders(LoadType.REFRESH, pageNo);
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_order_item);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        loadingLayout = view.findViewById(R.id.lyError);

    }

    public void loadOrders(final String loadType, int pageNo) {
        String key = SharedPreferencesUtils.getInstances(activity)
                .getString("key");

        // Without a stored login key no request is made and the loading state is never shown;
        // DataError.exitApp is called instead.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        loadingLayout.showLoading();

        // Sends pageNo and pageSize as decimal strings, for example "2" and "10" for the second
        // load of ten rows, together with status "1".
        OkHttpResUtils
                .post()
                .url(IP.ORDER_LIST)
                .addParams("key", key)
                .addParams("pageNo", pageNo + "")
                .addParams("pageSize", pageSize + "")
                .addParams("status", "1")
                .build()
                .execute(new ResultResCallBack<OrderBaseResponse>() {
                    @Override
                    public void onResponse(OrderBaseResponse response, int id) {
                        loadingLayout.showContent();
                        // Code 0 means success. Any other code shows the empty view with a retry
                        // message, and the message "无权限访问!" also triggers DataError.exitApp.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // A non-empty page replaces the rows on REFRESH and appends them
                                // on LOAD_MORE. An empty page only shows a toast on LOAD_MORE and
                                // leaves the current rows untouched on REFRESH.
                                if (!response.getData().getResult().isEmpty()) {
                                    if (loadType.equals(LoadType.LOAD_MORE)) { //加载更多
                                        adapter3.addData(response.getData().getResult());

                                    } else if (loadType.equals(LoadType.REFRESH)) {
                                        adapter3.setData(response.getData().getResult(), response.getData());
                                    }

                                } else {
                                    if (loadType.equals(LoadType.LOAD_MORE)) {
                                        ToastUtils.showToastShort(getContext(), "没有更多数据了！");
                                    } else if (loadType.equals(LoadType.REFRESH)) {
                                    }
                                }
                            }
                        } else {
                            loadingLayout.showEmpty("服务器异常！稍后重试", R.mipmap.bg_no_data);
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            }
                            LogUtils.e(response.getMsg());
                        }
                        // Stops the refresh or load-more indicator after whichever branch above
                        // ran.
                        finishRefresh();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        if (loadType.equals(LoadType.LOAD_MORE)) {
                            // pageNo here is the method parameter, which shadows the field, so the
                            // field is set to one below the page that failed. For example, a
                            // failed load-more of page 3 leaves the field at 2, and the next
                            // load-more asks for page 3 again.
                            WaitPalyOrderFragment.this.pageNo = pageNo - 1;
                        }
                        // Errors restore the content view instead of the empty view, so rows
                        // already on screen stay visible.
                        loadingLayout.showContent();
                        finishRefresh();
                    }
                });
    }
}
