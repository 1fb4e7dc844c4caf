/*
 * Shows one user's cars as a paged list that can be refreshed and extended. The owner is set with
 * setUserId before the first load. initAdapter builds the adapter and click handling, and
 * initViews attaches it and starts loading page 1. Every load goes through loadData. isFirst
 * chooses between the full-screen LoadingLayout states and just stopping the refresh spinner, and
 * page 1 replaces the list while later pages append. A successful CarBuyEvent from the event bus
 * triggers a quiet reload.
 */
package nlwl.com.ui.synolin.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

import app.api.NetworkErrorCallback;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.ListUtils;
import app.core.RequestParams;

import event.CarBuyEvent;

import java.util.List;

import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.SellCarListModel;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.synolin.adapter.SynoLinImAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;
import nlwl.com.ui.R;

/**
 * des:可以聊天问车的列表
 */
public class SynoLinImListFragment extends BaseRecruitFragment {
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.wrl_content)
    public WyhRefreshLayout wrlContent;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    public SynoLinImAdapter adapter;
    /**
     * The page that load-more will request next. It starts at 1 and, after each successful
     * response, becomes the server's returned page index plus one.
     */
    public int pageIndex = 1;
    /**
     * Read when a request is built and sent as "userId"; a null value is sent as an empty string.
     * It must be set before initViews triggers the first load.
     */
    public String userId;

    public static SynoLinImListFragment newInstance() {
        return new SynoLinImListFragment();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public final void showEmpty() {
        // llLoading is a bound view, so it is null outside the bound view's lifetime. These state
        // helpers then do nothing instead of throwing.
        if (null != llLoading) {
            llLoading.showEmpty("他还没有添加出售的车辆!");
        }
    }

    public final void showRetry() {
        if (null != llLoading) {
            // Retry repeats the initial load of page 1 with the full loading overlay.
            llLoading.showError(() -> loadData(1, true));
        }
    }

    public final void showLoading() {
        if (null != llLoading) {
            llLoading.showLoading();
        }
    }

    @Override
    public void initAdapter() {
        adapter = new SynoLinImAdapter();
        // Only items whose status is 1 open details on a row tap; other statuses ignore the tap.
        adapter.setOnItemClickListener((quickAdapter, view, p) -> {
            SellCarListModel.DataBean.ResultBean item = (SellCarListModel.DataBean.ResultBean) quickAdapter.getItem(p);
            if (null != item && item.getStatus() == 1) {
                openDetails(item);
            }
        });
        // Both ids must be registered here for the child-click listener to receive them.
        adapter.addChildClickViewIds(R.id.view_3e0, R.id.tv_edit);
        adapter.setOnItemChildClickListener((quickAdapter, view, p) -> {
            SellCarListModel.DataBean.ResultBean item = (SellCarListModel.DataBean.ResultBean) quickAdapter.getItem(p);
            // Of the registered child ids, only R.id.tv_edit opens details here.
            if (null != item && view.getId() == R.id.tv_edit) {
                openDetails(item);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_syno_lin_im_list;
    }

    @Override
    public void initViews() {
        // initViews attaches the adapter field, so initAdapter must already have run or the list
        // is given null.
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(adapter);
        wrlContent.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the overlay and replaces the list on
                // success.
                loadData(1, false);
            }

            @Override
            public void onLoadMore() {
                // Load-more requests pageIndex. Example: the server answers page 2, pageIndex
                // becomes 3, and the next load-more asks for page 3.
                loadData(pageIndex, false);
            }
        });
        // The initial load uses isFirst true, so the overlay shows loading and then ends as
        // content, empty or retry.
        this.loadData(1, true);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrder(CarBuyEvent event) {
        // An event only triggers a quiet reload of page 1 when isSuccess() is true.
        if (event.isSuccess()) {
            this.loadData(1, false);
        }
    }

    public final void showContent() {
        if (null != llLoading) {
            llLoading.showContent();
        }
    }

    public final void openDetails(SellCarListModel.DataBean.ResultBean bean) {
        // Details open by car id with editing hidden, whether from a row tap or the edit view.
        SynoLinDetailsEvent event = new SynoLinDetailsEvent(bean.get_id());
        event.setShowEdit(false);
        SynoLinDetailsActivity.launch(getThis(), event);
    }

    /**
     * 获取可问车的车辆列表
     */
    public final void loadData(final int page, final boolean isFirst) {
        // isFirstPage decides replace versus append, while isFirst decides overlay versus spinner.
        // Example: onRefresh calls loadData(1, false), which replaces the data but only stops the
        // spinner.
        final boolean isFirstPage = page == 1;
        if (isFirst) {
            this.showLoading();
        }
        // When offline, nothing is requested. The user is told the network is unavailable, and
        // either the retry view appears or the spinner stops.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (isFirst) {
                showRetry();
            } else {
                wrlContent.setRefresh(false);
            }
            return;
        }
        RequestParams params = new RequestParams(IP.OTHER_CAR_SELL_LIST);
        params.put("key", getHttpKey());
        params.put("userId", this.userId == null ? "" : this.userId);
        params.put("pageId", "" + page);
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<SellCarListModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        if (isFirst) {
                            showRetry();
                        } else {
                            wrlContent.setRefresh(false);
                        }
                    }

                    @Override
                    public void onResponse(SellCarListModel response, int id) {
                        // Success requires code 0 and a non-null data object and result list. An
                        // empty list still counts as success.
                        if (response.getCode() == 0 && null != response.getData() && null != response.getData().getResult()) {
                            List<SellCarListModel.DataBean.ResultBean> results = response.getData().getResult();
                            pageIndex = response.getData().getPageIndex() + 1;
                            if (isFirst) {
                                // On the initial load, an empty first result list shows the empty
                                // message instead of the list.
                                if (ListUtils.isEmpty(results)) {
                                    showEmpty();
                                } else {
                                    showContent();
                                }
                            } else {
                                wrlContent.setRefresh(false);
                            }
                            if (isFirstPage) {
                                adapter.setNewInstance(results);
                            } else {
                                // An empty later page only shows a "no more" toast; appending an
                                // empty list leaves the data unchanged.
                                if (ListUtils.isEmpty(results)) {
                                    ToastUtilsHelper.showLongCenter("没有更多了...");
                                }
                                adapter.addData(results);
                            }
                        } else if (null != response.getMsg() && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            // Any other failure shows the server message; a null message is turned
                            // into the text "null" by the concatenation.
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                            if (isFirst) {
                                showRetry();
                            } else {
                                wrlContent.setRefresh(false);
                            }
                        }
                    }
                });
    }
}
