/*
 * Lists the appraisals the logged-in user has written. They are fetched ten per page from the shop
 * appraisal endpoint into a MyAppraiseItemAdapter. intitView binds the recycler, refresh layout
 * and loading layout and registers this activity with EventBus; initData builds the list and loads
 * page 1. Refresh and an "ok" event reset pageNo to 1 and reload, while load-more advances pageNo
 * before its request. Every request goes through getOrderListData, whose load type decides whether
 * results replace the items or extend them.
 */
package nlwl.com.ui.activity.niuDev.activity;

import nlwl.com.ui.R;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import app.time.LoadType;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import nlwl.com.ui.activity.niuDev.adapter.MyAppraiseItemAdapter;
import nlwl.com.ui.shoppingmall.model.reponse.AppraiseListDataResponse;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class MyAppraiseActivity extends NiuBaseActivity {
    /**
     * Created in addAdapters and registered with delegateAdapter; getOrderListData sets or appends
     * items through it.
     */
    public MyAppraiseItemAdapter mItemAdapter;
    public List<AppraiseListDataResponse.DataDTO.ResultDTO> mData;
    public LoadingLayout loadingLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_appraise;
    }

    @Override
    public void initData() {
        initResflrsh(false, false);
        // Uses the mRcHome that intitView binds.
        initRecycler(mRcHome);
        addAdapters();
        fleshData();

    }


    @Override
    public void intitView() {
        mRcHome = (RecyclerView) findViewById(R.id.recyclerview);
        mWrRefreshLayout = (WyhRefreshLayout) findViewById(R.id.dwRefreshLayout);
        loadingLayout = (LoadingLayout) findViewById(R.id.ll_loading);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page number is advanced before the request. It is rolled back on an error but not on
        // an empty page.
        pageNo = pageNo + 1;
        // Example: after page 2, load-more requests page 3, and if that fails onError sets pageNo
        // back to 2.
        getOrderListData(LoadType.LOAD_MORE, pageNo);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset so that the next load-more continues from page 2.
        pageNo = 1;
        fleshData();
    }

    private void fleshData() {
        // Always asks for page 1 in refresh mode whatever pageNo holds, so callers reset pageNo
        // themselves.
        getOrderListData(LoadType.LOAD_REFRESH, 1);

    }

    @Override
    public void onDestroy() {
        // Releases the EventBus registration made in intitView so no more events reach this
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sent as the page size with every request.
     */
    public int pageSize = 10;
    public int pageNo = 1;
    private void addAdapters() {
        mData = new ArrayList<>();
        // The adapter is added to the shared adapters list before setAdapters, so the delegate
        // adapter includes it.
        adapters.add(mItemAdapter = new MyAppraiseItemAdapter(mActivity , new LinearLayoutHelper()));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }
    /**
     * Delivered on the main thread, so the reload may touch views directly; any string other than
     * "ok" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String what) {
        if (what.equals("ok")) {
            pageNo = 1;
            fleshData();
        }
    }
    public void getOrderListData(final String loadType, int pageId) {
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // A missing key logs the user out here instead of skipping the request quietly.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();

        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_LIST)
                .addParams("key", key)
                .addParams("pageId", pageId + "")
                .addParams("pageSize", pageSize + "")
                .build().execute(new ResultResCallBack<AppraiseListDataResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                // Only load-more rolls back the page number it advanced; a failed refresh leaves
                // pageNo alone.
                if (loadType.equals(LoadType.LOAD_MORE)) {
                    pageNo = pageNo - 1;
                }
                closeLoading();
                finishRefresh();
            }

            @Override
            public void onResponse(AppraiseListDataResponse model, int id) {
                closeLoading();
                if (model.getCode() == 0) {
                    if (model.getData() != null) {
                        // A null or empty result marks the end of the data: load-more shows a
                        // toast and refresh shows the empty view.
                        if (model.getData().getResult() != null && !model.getData().getResult().isEmpty()) {
                            if (loadType.equals(LoadType.LOAD_MORE)) {
                                mItemAdapter.addItems(model.getData().getResult());
                            } else if (loadType.equals(LoadType.LOAD_REFRESH)) {
                                mItemAdapter.setItems(model.getData().getResult());
                            }
                        } else {
                            if (loadType.equals(LoadType.LOAD_MORE)) {
                                ToastUtils.showToastShort(MyAppraiseActivity.this, "没有更多数据了！");
                            } else if (loadType.equals(LoadType.LOAD_REFRESH)) {
                                loadingLayout.showEmpty("你还没有评价过店铺", R.mipmap.my_appraise_0150);
                            }
                        }
                    }
                } else {
                    // Any non-zero code shows the server-error state on the loading layout,
                    // whatever the load type.
                    loadingLayout.showEmpty("服务器异常！稍后重试", R.mipmap.my_appraise_0144);
                    LogUtils.e(model.getMsg());
                }
                // Stops the refresh or load-more indicator after every parsed reply, including
                // empty pages.
                finishRefresh();
            }
        });
    }
}
