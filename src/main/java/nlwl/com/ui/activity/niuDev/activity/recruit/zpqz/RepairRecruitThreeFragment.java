/*
 * Lists repair-shop job ads page by page. refresh sets pageIndex to 1 and calls getList, which
 * posts both repair query types with the city and filter fields. In the callback, the first page
 * replaces the rows and later pages are appended, with pageIndex then taken from the server's page
 * number. Loads started with showLoading end in a content, empty or error view; pull and load-more
 * keep the list and only stop the refresh indicator.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqz;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.api.NetworkErrorCallback;
import app.core.ListUtils;
import app.core.RequestParams;

import java.util.ArrayList;
import java.util.List;

import listener.ScrollListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.RecruitRepairAdapter;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.RecruitmentRepairData;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.base.BaseLazyFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.HistoryUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import okhttp3.Call;

/**
 * The repair-shop job ads of the recruitment home ("找修理工"): pages of RECRUIT_LIST_THREE for
 * query types 2 and 3, narrowed by the city and repair filter the host hands to getSXData. Pull
 * refreshes from page 1, load-more asks for the next page. A row opens its details; its contact
 * button offers a call or a chat through RecruitContactListener. Scrolling is reported to the
 * host's port.
 */
public class RepairRecruitThreeFragment extends BaseLazyFragment {
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    /**
     * Made in initAdapter from the recruit read history; initViews sets it on rv, so it must exist
     * by then.
     */
    public RecruitRepairAdapter adapter;
    /**
     * 1 is the first page; after a non-empty page it is the server's page index plus one.
     */
    public int pageIndex = 1;
    /**
     * Empty means the list is not narrowed by city.
     */
    public String cityId;
    public RecruitmentRepairData filter;
    /**
     * Optional; told "down" or "up" when the list scrolls.
     */
    public ScrollListener port;

    public void setPort(ScrollListener port) {
        this.port = port;
    }

    /**
     * Keeps the city and filter and reloads from page 1 with the loading view.
     */
    public void getSXData(String cityId, RecruitmentRepairData filter) {
        this.cityId = cityId;
        this.filter = filter;
        // With unbound views only the fields change, and the first load uses them.
        if (llLoading != null) {
            refresh(true);
        }
    }

    /** Reloads from page 1 with the loading view (the list changed elsewhere). */
    public void refresh() {
        refresh(true);
    }

    public void refresh(boolean showLoading) {
        pageIndex = 1;
        getList(showLoading);
    }

    private void getList(final boolean showLoading) {
        // Taken before the request since the callback may change pageIndex; after an empty first
        // page it stays 1, so load-more is again handled as a first page.
        final boolean firstPage = pageIndex == 1;
        if (showLoading) {
            llLoading.showLoading();
        }
        // When offline, the indicator stops, and the error view appears only for a load that
        // drives the loading view.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            if (showLoading) {
                onLoadFail();
            }
            return;
        }
        RequestParams params = new RequestParams(IP.RECRUIT_LIST_THREE);
        params.put("pageId", pageIndex + "");
        // "2,3" asks for both repair query types in one request.
        params.put("queryTypes", "2,3");
        if (!TextUtils.isEmpty(getHttpKey())) {
            params.put("key", getHttpKey());
        }
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        // Only non-empty fields are sent; the repair type goes out as repairScopeIds.
        if (filter != null) {
            if (!TextUtils.isEmpty(filter.getExperienceid())) {
                params.put("queryWorkExperiences", filter.getExperienceid());
            }
            if (!TextUtils.isEmpty(filter.getRepairTypeid())) {
                params.put("repairScopeIds", filter.getRepairTypeid());
            }
            if (!TextUtils.isEmpty(filter.getDriverTypeid())) {
                params.put("queryDriveCardTypeIds", filter.getDriverTypeid());
            }
        }
        postHttpBuilder().url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<RecruitListThreeModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (showLoading) {
                            onLoadFail();
                        }
                    }

                    @Override
                    public void onResponse(RecruitListThreeModel response, int id) {
                        dwRefreshLayout.setRefresh(false);
                        // Success is code 0 with a non-null result list. An empty first page
                        // clears the rows and shows the empty view; an empty later page only
                        // toasts and leaves pageIndex as it was.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            List<RecruitListThreeModel.DataBean.ResultBean> list = response.getData().getResult();
                            if (ListUtils.isEmpty(list)) {
                                if (firstPage) {
                                    adapter.setNewInstance(new ArrayList<>());
                                    llLoading.showEmpty("暂无信息");
                                } else {
                                    ToastUtilsHelper.showLongCenter("没有更多数据了...");
                                }
                            } else {
                                // Uses the server's page number plus one: a reply for page 2 makes
                                // the next request pageId 3.
                                pageIndex = response.getData().getPageIndex() + 1;
                                if (firstPage) {
                                    adapter.setNewInstance(list);
                                    llLoading.showContent();
                                } else {
                                    adapter.addData(list);
                                }
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showLongCenter(response.getMsg());
                            }
                            if (showLoading) {
                                onLoadFail();
                            }
                        }
                    }
                });
    }

    public void onLoadFail() {
        if (llLoading != null) {
            // Retry reloads from page 1 with the loading view, guarded against a view that is
            // gone.
            llLoading.showError(() -> refresh(true));
        }
    }

    @Override
    public void initAdapter() {
        adapter = new RecruitRepairAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_"));
        adapter.setOnItemClickListener((adapters, view, position) -> {
            // Visitors without a key are sent to the login screen.
            if (TextUtils.isEmpty(getHttpKey())) {
                LoginVisitorActivity.launchFromContext(getActivity());
                return;
            }
            RecruitListThreeModel.DataBean.ResultBean item = adapter.getItem(position);
            adapter.changeReadState(item.getId(), position);
            RecruitDetailsArg arg = new RecruitDetailsArg();
            arg.setTitle(item.getId());
            // Type 1 opens the details as recruit type 1; every other type opens them as type 2.
            arg.setRecruitType(item.getType() == 1 ? 1 : 2);
            RecruitDetailsActivity.startFromFragment(this, arg);
        });
        adapter.addChildClickViewIds(R.id.ll_call_phone);
        adapter.setOnItemChildClickListener((adapters, view, position) ->
                DialogHintUtils.showAlertLxt(getContext(), new RecruitContactListener(this, adapter.getItem(position))));
    }

    @Override
    public void initViews() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the current pageIndex and leaves the loading view alone.
                getList(false);
            }

            @Override
            public void onRefresh() {
                refresh(false);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A zero dy is skipped; a positive dy reports "down" and a negative one "up".
                if (port != null && dy != 0) {
                    port.scorll(dy > 0 ? "down" : "up");
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recruit_list_three;
    }

    @Override
    public void getFirstData() {
        // The first lazy load starts from page 1 with the loading view.
        refresh(true);
    }
}
