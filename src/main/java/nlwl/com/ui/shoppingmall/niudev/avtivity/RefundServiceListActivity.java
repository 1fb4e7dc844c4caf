/*
 * Lists the user's after-sales orders page by page. initData sets up the recycler and the refresh
 * layout, requests page 1 and adds the single list adapter. getOrderListData posts the key, pageNo
 * and pageSize, then replaces or appends rows depending on loadType. Pull-to-refresh resets pageNo
 * to 1, while load-more increments it before the request and rolls it back on a network error. A
 * posted EventBus string triggers a refresh, and onDestroy reports the time spent on the page
 * since the last onStart.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import nlwl.com.ui.R;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;

import app.time.LoadType;

import nlwl.com.ui.shoppingmall.model.reponse.AllOrderRefundServiceListResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.AllOrderRefundServiceListItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * Description:我的订单-退款/售后
 */
public class RefundServiceListActivity extends NiuBaseActivity {
    /**
     * Sent with every request. Only a completely empty page produces the no-more-data toast.
     */
    public int pageSize = 10;
    /**
     * Holds the page last requested by load-more; fleshData always asks for page 1 regardless of
     * this field.
     */
    public int pageNo = 1;
    public AllOrderRefundServiceListItemAdapter listAdapter;
    public LoadingLayout loadingLayout;
    public long startTime = 0;

    @Override
    public void initData() {

        initRecycler(mRcHome);
        mRcHome.setItemViewCacheSize(50);
        mRcHome.setNestedScrollingEnabled(false);
        initResflrsh(false, false);
        fleshData();
        addAdapters();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_service_list;
    }

    @Override
    public void intitView() {
        mRcHome = (RecyclerView) findViewById(R.id.recyclerview);
        mWrRefreshLayout = (WyhRefreshLayout) findViewById(R.id.dwRefreshLayout);
        loadingLayout = (LoadingLayout) findViewById(R.id.ll_loading);

        // Registration happens here, and onDestroy undoes it only if it is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        String page = "Inter_Shop";
        String event = "MyAfterMarketPage_View";
        String type = "view";
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, page, event, type, System.currentTimeMillis() - startTime);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePage(String aa) {
        if (aa.equals("wlsx")) {
            // Here this string reloads the list from page 1, whereas the detail page closes on the
            // same string.
            onRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    public final void fleshData() {
        getOrderListData(LoadType.REFRESH, 1);
    }

    public final void addAdapters() {
        new ArrayList<>();
        listAdapter = new AllOrderRefundServiceListItemAdapter(mActivity, new LinearLayoutHelper());
        adapters.add(listAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

    }

    /**
     * The pageNo parameter shadows the field; the field is written back only when a load-more
     * fails.
     */
    public void getOrderListData(String loadType, int pageNo) {
        //获取订单
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        String Url = IP.SHOP_LSIT_PAGE_REFUND_APPLY;
        showLoading();


        OkHttpResUtils.post().url(Url)
                .addParams("key", key)
                .addParams("pageNo", pageNo + "")
                .addParams("pageSize", pageSize + "")
                .build().execute(new ResultResCallBack<AllOrderRefundServiceListResponse>() {
            @Override
            public void onResponse(AllOrderRefundServiceListResponse aa, int id) {
                closeLoading();
                //code  0  success  ;
                if (aa.getCode() == 0) {
                    if (aa.getData() != null) {
                        // A non-empty result shows the list content. REFRESH replaces all rows and
                        // LOAD_MORE appends; for example, page 3 with 10 rows adds rows 21–30
                        // below the first 20.
                        if (aa.getData().getResult() != null && !aa.getData().getResult().isEmpty()) {
                            loadingLayout.showContent();
                            if (loadType.equals(LoadType.LOAD_MORE))
                                listAdapter.appendResults(aa.getData().getResult());
                            else if (loadType.equals(LoadType.REFRESH)) {
                                listAdapter.setResults(aa.getData().getResult());
                            }
                        } else if (loadType.equals(LoadType.LOAD_MORE)) {
                            ToastUtils.showToastShort(RefundServiceListActivity.this, "没有更多数据了！");

                        } else if (loadType.equals(LoadType.REFRESH)) {
                            loadingLayout.showStatus("你还没有售后订单", R.mipmap.my_appraise_0150);
                        }
                    }
                } else {
                    // Any non-zero code replaces the content with the server-error status, and the
                    // no-permission message also triggers DataError.exitApp.
                    loadingLayout.showStatus("服务器异常！稍后重试", R.mipmap.my_appraise_0144);
                    if (aa != null && aa.getMsg() != null && aa.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    }
                    LogUtils.e(aa.getMsg());
                }
                finishRefresh();
            }

            @Override
            public void onError(Call call, Exception ex, int id) {
                ex.printStackTrace();
                LogUtils.e(ex.getMessage());
                // Only load-more undoes its increment on a network error. For example, a failed
                // fetch of page 4 sets pageNo back to 3, so the next load-more asks for page 4
                // again.
                if (loadType.equals(LoadType.LOAD_MORE)) {
                    RefundServiceListActivity.this.pageNo = pageNo - 1;
                }
                closeLoading();
                finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting pageNo makes later load-more requests count again from page 2.
        pageNo = 1;
        fleshData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Incremented before the request so that the next page is fetched; onError reverts it.
        pageNo = pageNo + 1;
        getOrderListData(LoadType.LOAD_MORE, pageNo);
    }
}
