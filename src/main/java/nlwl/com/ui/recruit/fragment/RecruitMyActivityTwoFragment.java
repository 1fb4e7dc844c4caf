/*
 * Shows the signed-in user's own recruitment posts as a paged list with pull-to-refresh and
 * load-more. loadData does a full reload that drives the loading layout through its loading,
 * content, empty and error states, and tells the host activity whether any posts exist.
 * fetchFirstPage (pull-to-refresh) and fetchNextPage (load-more) share the same results list,
 * currentPage counter and adapter, and stop the refresh indicator when they finish. An EventBus
 * "update" event triggers loadData again. The bus is registered in onCreate and unregistered in
 * onDestroy, and the loading flag set through setLoading blocks both refresh gestures.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MyRecruitTwoModel;
import nlwl.com.ui.recruit.activity.MyRecruitmentActivity;
import nlwl.com.ui.recruit.adapter.RecruitMyListAdapter;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class RecruitMyActivityTwoFragment extends Fragment {
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.llLoading)
    public LoadingLayout llLoading;
    public View rootView;
        /**
         * Next page number to request. After each successful page-1 or load-more response it
         * becomes the server's pageIndex + 1; for example, pageIndex 1 gives 2, so the next
         * load-more sends pageId "2".
         */
        public int currentPage=1;
        /**
         * Rows shown in the list and handed to the adapter. Full reloads and successful refreshes
         * clear it, and load-more appends to it.
         */
        public List<MyRecruitTwoModel.DataBean.ResultBean> results = new ArrayList<>();

    /**
     * Changed only through setLoading. While it is true, refresh and load-more gestures close the
     * indicator at once and send no request.
     */
    public boolean loading = false;
    /**
     * Host screen cast in onCreateView; it is used as the Context for network, preference and
     * adapter calls and is told whether posts exist.
     */
    public MyRecruitmentActivity activity;

    public RecruitMyListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        activity = ((MyRecruitmentActivity) getActivity());
        rootView = inflate.inflate(R.layout.layout_myrecruit_two, container, false);
        ButterKnife.bind(this, rootView);
                // Listeners are attached before the first request so gestures are handled as soon
                // as the view is returned.
                initData();
                loadData();
                return rootView;
    }

    public final void initData() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while loading is true only resets the indicator, so two requests cannot
                // run over the same list.
                if (loading) {
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                fetchFirstPage();
            }

            @Override
            public void onLoadMore() {
                if (loading) {
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                fetchNextPage();
            }
        });

    }

    /**
     * Full reload that empties the list and puts the loading layout into its spinner state before
     * requesting page 1. It is also the retry action of every error state and the response to the
     * "update" event.
     */
    public void loadData() {
        // Removing the list from itself empties it, so a reload never shows stale rows mixed with
        // new ones.
        results.removeAll(results);
        llLoading.showLoading();
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");

            if (llLoading != null) {
                // When offline, the retry button re-enters loadData, which checks connectivity
                // again before sending anything.
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadData();
                    }
                });
            }
            return;
        }

        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // An empty stored "key" sends the user out through DataError.exitApp, and no request is
        // made.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        // Always asks for page 1; currentPage is only read by load-more.
        OkHttpResUtils.post().url(IP.MY_RECRUIT_TWO).addParams("key", key)
                .addParams("pageId", "1").build().execute(new ResultResCallBack<MyRecruitTwoModel>() {

            @Override
            public void onResponse(MyRecruitTwoModel bean, int id) {
                // Success needs code 0 plus non-null data and result; any other response falls
                // through to the branches below.
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getResult() != null) {
                    results.addAll(bean.getData().getResult());
                    currentPage=bean.getData().getPageIndex()+1;
                    if (results.size() > 0) {
                        // A fresh adapter and layout manager are set on every successful load. The
                        // ItemListener passed here has an empty body.
                        adapter = new RecruitMyListAdapter(results, activity, new RecruitMyListAdapter.ItemListener() {

                        });
                        rv.setLayoutManager(new LinearLayoutManager(activity));
                        rv.setAdapter(adapter);
                        if (llLoading != null) {
                            llLoading.showContent();
                        }

                        // Tells the host screen the outcome so it can react to whether the user
                        // has any posts, true here and false in the empty branch.
                        activity.setRecruitHasItems(true);
                    } else {
                        llLoading.showEmpty("您还没有发布岗位信息!");
                        activity.setRecruitHasItems(false);
                    }
                } else if (bean != null && bean.getMsg() != null && bean.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    // Other failures toast the server message if there is one, then show the error
                    // state with a retry.
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtilsHelper.showLongCenter(bean.getMsg() + "");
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

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; other exceptions show their
                // own message text.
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
    /**
     * Pull-to-refresh version of the page-1 request. It does not touch the loading layout on
     * failure, so the current rows stay visible, and it never updates the host's has-posts flag.
     */
    public final void fetchFirstPage() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");

            dwRefreshLayout.setRefresh(false);
            return;
        }

        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.MY_RECRUIT_TWO).addParams("key", key)
                .addParams("pageId", "1").build().execute(new ResultResCallBack<MyRecruitTwoModel>() {

            @Override
            public void onResponse(MyRecruitTwoModel bean, int id) {
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getResult() != null) {
                    // The list is cleared only after a good response, so a failed refresh leaves
                    // the old rows in place.
                    results.removeAll(results);
                    results.addAll(bean.getData().getResult());
                    currentPage=bean.getData().getPageIndex()+1;
                    if (results.size() > 0) {
                        adapter = new RecruitMyListAdapter(results, activity, new RecruitMyListAdapter.ItemListener() {

                        });
                        rv.setLayoutManager(new LinearLayoutManager(activity));
                        rv.setAdapter(adapter);
                        if (llLoading != null) {
                            llLoading.showContent();
                        }
                    } else {
                        llLoading.showEmpty("您还没有发布岗位信息!");

                    }
                } else if (bean != null && bean.getMsg() != null && bean.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtilsHelper.showLongCenter(bean.getMsg() + "");
                    }
                }
                // Reached on every response branch, including the logout branch, so the indicator
                // never stays spinning.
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
     * Load-more: requests currentPage and appends the rows. An empty page only shows a "no more
     * data" toast and leaves currentPage unchanged, so the next pull asks for the same page again.
     */
    public final void fetchNextPage() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.MY_RECRUIT_TWO).addParams("key", key)
                .addParams("pageId", "" + currentPage).build().execute(new ResultResCallBack<MyRecruitTwoModel>() {

            @Override
            public void onResponse(MyRecruitTwoModel bean, int id) {
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getResult() != null) {
                    if(bean.getData().getResult().size() == 0){
                        ToastUtilsHelper.showLongCenter("没有更多数据了...");
                    }else{
                        results.addAll(bean.getData().getResult());
                        currentPage=bean.getData().getPageIndex()+1;
                        // Uses the adapter built by the last successful page-1 load and redraws it
                        // after the rows are appended.
                        adapter.notifyDataSetChanged();
                    }
                }else if (bean != null && bean.getMsg() != null && bean.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtilsHelper.showLongCenter(bean.getMsg() + "");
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
                // The indicator is closed on network errors as well, since no response callback
                // follows.
                dwRefreshLayout.setRefresh(false);

            }
        });

    }
    /**
     * 收到"update"事件时在主线程重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel numBean) {
        // Any event string other than "update" posted on the default bus is ignored here.
        String string = numBean.getStr();
        if (string.equals("update")) {
            loadData();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Returns the live list itself, so changes made by callers show up on the next adapter
     * refresh.
     */
    public List<MyRecruitTwoModel.DataBean.ResultBean> getResults() {
        return results;
    }

    /**
     * Stays null until a page-1 load returns at least one row.
     */
    public RecruitMyListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sends the flag to the adapter if one exists, and keeps it here so that refresh and load-more
     * stay blocked while it is true.
     */
    public void setLoading(boolean loading) {
        if (adapter != null) {
            adapter.setLoading(loading);
        }
        this.loading = loading;
    }
}
