/*
 * Shows a paged list of job postings fetched by POST from IP.FORJOB_LIST, with pull-to-refresh,
 * load-more and filters. onCreateView inflates the layout, binds the views, reads the stored key
 * and wires the refresh listener in initData, then requests page 1 through loadData. loadData,
 * refreshData and loadMoreData send the same optional filter parameters and differ only in the
 * page they ask for and in how they update the shared jobs list and pageIndex. applyFilter stores
 * new filters and restarts from page 1. showJobs builds the adapter over jobs once and afterwards
 * only notifies it.
 */
package nlwl.com.ui.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomScrollView;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.ForjobListModel;
import nlwl.com.ui.model.RecruitmentData;
import nlwl.com.ui.recruit.activity.RecruitmentActivity;
import nlwl.com.ui.recruit.adapter.ForJobListAdapter;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

@Deprecated
public class ForJobActivityTwoFragment extends Fragment {
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.dw_refresh)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Next page to request, set to the server's returned page index plus one after each successful
     * load; for example a response reporting page 2 makes the next load-more ask for pageId 3.
     */
    public int pageIndex = 1;
    public View view;
    /**
     * Single list instance handed to the adapter; loads clear and refill it in place so the
     * adapter keeps seeing the same reference.
     */
    public List<ForjobListModel.DataBean.ResultBean> jobs = new ArrayList<>();
    public ForJobListAdapter adapter;
    /**
     * Host activity, cast in onCreateView; a host that is not a RecruitmentActivity fails there
     * with ClassCastException.
     */
    public RecruitmentActivity activity;
    /**
     * Value stored in preferences under "key", read once in initData and sent only when non-empty.
     */
    public String key = null;
    /**
     * Optional city filter set by applyFilter; null or empty means the cityId parameter is left
     * out.
     */
    public String cityId;
    /**
     * Optional filter set by applyFilter; when null none of its five parameters are sent.
     */
    public RecruitmentData recruitData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (RecruitmentActivity) getActivity();
        view = inflater.inflate(R.layout.fragment_forjob, container, false);
        // Binding must run before initData and loadData, which use dwRefreshLayout and llLoading.
        ButterKnife.bind(this, view);
        // initData runs first so that key is already read when loadData builds the request.
        initData();
        loadData();
        return view;
    }


    public final void initData() {
        key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // Pull-down maps to refreshData and pull-up to loadMoreData; both stop the spinner
        // themselves.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Loads page 1 and rebuilds the adapter and layout manager on each non-empty result.
     * refreshData and loadMoreData notify it, or build one through showJobs if none exists.
     */
    public final void loadData() {
        // Loading state is shown first so the offline branch below can replace it with the error
        // view.
        llLoading.showLoading();
        // With no connection nothing is sent; the error view's reload action calls loadData again.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadData();
                    }
                });
            }
            return;
        }
        // The first load always asks for page 1, whatever pageIndex holds.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.FORJOB_LIST)
                .addParams("pageId", "1");
        if (!TextUtils.isEmpty(key)) {
            builder.addParams("key", key);
        }

        if (!TextUtils.isEmpty(cityId)) {
            builder.addParams("cityId", cityId);
        }
        // Each filter field becomes a request parameter only when non-empty; for example a typeid
        // of "3" with the other four empty adds just queryTypes=3.
        if (recruitData != null) {

            if (!TextUtils.isEmpty(recruitData.getTypeid())) {
                builder.addParams("queryTypes", recruitData.getTypeid());
            }
            if (!TextUtils.isEmpty(recruitData.getExperienceid())) {
                builder.addParams("queryWorkExperiences", recruitData.getExperienceid());
            }

            if (!TextUtils.isEmpty(recruitData.getCarTypeid())) {
                builder.addParams("truckTypeIds", recruitData.getCarTypeid());
            }

            if (!TextUtils.isEmpty(recruitData.getRepairTypeid())) {
                builder.addParams("repairScopeIds", recruitData.getRepairTypeid());
            }

            if (!TextUtils.isEmpty(recruitData.getDriverTypeid())) {
                builder.addParams("queryDriveCardTypeIds", recruitData.getDriverTypeid());
            }
        }
        builder
                .build()
                .execute(new ResultResCallBack<ForjobListModel>() {
                    @Override
                    public void onResponse(ForjobListModel forjobListModel, int id) {
                        if (forjobListModel.getCode() == 0 && forjobListModel.getData() != null
                                && forjobListModel.getData().getResult() != null) {

                            // Passing the list to its own removeAll empties it without replacing
                            // the instance the adapter holds.
                            jobs.removeAll(jobs);
                            jobs.addAll(forjobListModel.getData().getResult());
                            pageIndex = forjobListModel.getData().getPageIndex() + 1;
                            if (jobs.size() > 0) {
                                // Clearing the adapter makes showJobs take its build branch, the
                                // only branch that switches llLoading from the loading view to the
                                // content.
                                adapter = null;
                                showJobs();
                            } else {
                                // An empty first page shows the empty state instead of a list.
                                llLoading.showEmpty("暂无信息");
                            }
                        } else {

                            // The no-access message ends the session through DataError.exitApp
                            // instead of showing an error view.
                            if (forjobListModel != null && forjobListModel.getMsg() != null &&
                                    forjobListModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                // Any other server message is toasted only when non-empty, and the
                                // error view offers a retry of loadData.
                                if (!TextUtils.isEmpty(forjobListModel.getMsg())) {
                                    ToastUtilsHelper.showLongCenter(forjobListModel.getMsg() + "");
                                }
                                if (llLoading != null) {
                                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                                        @Override
                                        public void onClick() {
                                            loadData();
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; other exceptions
                        // show their own message, where a null message becomes the text "null"
                        // through the string concatenation.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                        }
                        if (llLoading != null) {
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadData();
                                }
                            });
                        }
                    }
                });
    }

    public final void refreshData() {
        // Offline refresh only toasts and stops the spinner, leaving the current list untouched.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.FORJOB_LIST)
                .addParams("pageId", "1");
        if (!TextUtils.isEmpty(key)) {
            builder.addParams("key", key);
        }

        if (!TextUtils.isEmpty(cityId)) {
            builder.addParams("cityId", cityId);
        }
        if (recruitData != null) {

            if (!TextUtils.isEmpty(recruitData.getTypeid())) {
                builder.addParams("queryTypes", recruitData.getTypeid());
            }
            if (!TextUtils.isEmpty(recruitData.getExperienceid())) {
                builder.addParams("queryWorkExperiences", recruitData.getExperienceid());
            }

            if (!TextUtils.isEmpty(recruitData.getCarTypeid())) {
                builder.addParams("truckTypeIds", recruitData.getCarTypeid());
            }

            if (!TextUtils.isEmpty(recruitData.getRepairTypeid())) {
                builder.addParams("repairScopeIds", recruitData.getRepairTypeid());
            }

            if (!TextUtils.isEmpty(recruitData.getDriverTypeid())) {
                builder.addParams("queryDriveCardTypeIds", recruitData.getDriverTypeid());
            }
        }
        builder
                .build()
                .execute(new ResultResCallBack<ForjobListModel>() {
                    @Override
                    public void onResponse(ForjobListModel forjobListModel, int id) {
                        if (forjobListModel.getCode() == 0 && forjobListModel.getData() != null
                                && forjobListModel.getData().getResult() != null) {
                            // A refresh replaces the list contents with page 1, dropping pages
                            // added by earlier load-more calls.
                            jobs.removeAll(jobs);
                            jobs.addAll(forjobListModel.getData().getResult());
                            pageIndex = forjobListModel.getData().getPageIndex() + 1;
                            if (jobs.size() > 0) {
                                // showJobs only notifies an existing adapter, so showContent is
                                // called here to leave any earlier empty or error state.
                                showJobs();
                                if (llLoading != null) {
                                    llLoading.showContent();
                                }
                            } else {
                                llLoading.showEmpty("暂无信息");
                            }
                        } else {
                            if (forjobListModel != null && forjobListModel.getMsg() != null &&
                                    forjobListModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(forjobListModel.getMsg())) {
                                    ToastUtilsHelper.showLongCenter(forjobListModel.getMsg() + "");
                                }
                            }
                        }
                        // Spinner stops on every response branch so the refresh layout never stays
                        // stuck.
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    public final void loadMoreData() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.FORJOB_LIST)
                .addParams("pageId", pageIndex + "");
        if (!TextUtils.isEmpty(key)) {
            builder.addParams("key", key);
        }

        if (!TextUtils.isEmpty(cityId)) {
            builder.addParams("cityId", cityId);
        }

        if (recruitData != null) {

            if (!TextUtils.isEmpty(recruitData.getTypeid())) {
                builder.addParams("queryTypes", recruitData.getTypeid());
            }
            if (!TextUtils.isEmpty(recruitData.getExperienceid())) {
                builder.addParams("queryWorkExperiences", recruitData.getExperienceid());
            }

            if (!TextUtils.isEmpty(recruitData.getCarTypeid())) {
                builder.addParams("truckTypeIds", recruitData.getCarTypeid());
            }

            if (!TextUtils.isEmpty(recruitData.getRepairTypeid())) {
                builder.addParams("repairScopeIds", recruitData.getRepairTypeid());
            }

            if (!TextUtils.isEmpty(recruitData.getDriverTypeid())) {
                builder.addParams("queryDriveCardTypeIds", recruitData.getDriverTypeid());
            }
        }
        builder
                .build()
                .execute(new ResultResCallBack<ForjobListModel>() {
                    @Override
                    public void onResponse(ForjobListModel forjobListModel, int id) {
                        if (forjobListModel.getCode() == 0 && forjobListModel.getData() != null
                                && forjobListModel.getData().getResult() != null) {
                            // An empty page only toasts; pageIndex is left unchanged, so the next
                            // pull-up asks for the same page again.
                            if (forjobListModel.getData().getResult().size() == 0) {
                                ToastUtilsHelper.showLongCenter("没有更多数据了...");
                            } else {
                                // New rows are appended to the shared list and shown through
                                // notifyDataSetChanged on the existing adapter.
                                jobs.addAll(forjobListModel.getData().getResult());
                                pageIndex = forjobListModel.getData().getPageIndex() + 1;
                                showJobs();
                            }
                        } else {
                            if (forjobListModel != null && forjobListModel.getMsg() != null &&
                                    forjobListModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(forjobListModel.getMsg())) {
                                    ToastUtilsHelper.showLongCenter(forjobListModel.getMsg() + "");
                                }
                            }
                        }
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtilsHelper.showLongCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtilsHelper.showLongCenter("网络连接失败");
                        } else {
                            ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * Replaces both filters together, where null clears one, then reloads from page 1 with the
     * loading view and a rebuilt adapter.
     */
    public void applyFilter(String cityId, RecruitmentData recruitData) {
        this.recruitData = recruitData;
        this.cityId = cityId;
        loadData();
    }

    /**
     * Builds the adapter, layout manager and scroll listener on first use; later calls only
     * refresh the rows from the shared jobs list.
     */
    private void showJobs() {
        if (adapter == null) {
            // The callback is passed with no overridden methods.
            adapter = new ForJobListAdapter(jobs, activity, new ForJobListAdapter.ForJobCallback() {
            });
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(adapter);
            rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                @Override
                public void getDistance(int l, int t) {
                    // Scrolling with positive t hides the activity's part and negative t shows it;
                    // the isShow flag makes each change call setHide or setDisplay once, not on
                    // every scroll event.
                    if (t > 0 && activity.isShow) {
                        activity.isShow = false;
                        activity.setHide();
                    }

                    if (t < 0 && !activity.isShow) {
                        activity.isShow = true;
                        activity.setDisplay();
                    }
                }

                // The single-argument distance callback is left empty.
                @Override
                public void getDistance(int distance) {

                }
            });
            if (llLoading != null) {
                llLoading.showContent();
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
