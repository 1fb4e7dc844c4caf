/*
 * Shows a paged list of one user's posts, fetched from IP.TRUCK_GET_USER for the userId given
 * through setUserId, and manages the list's inline video playback. onCreateView binds the views
 * and calls initData, which wires pull-to-refresh and load-more and then starts loadUserData
 * behind a loading screen. The three request methods share dataList, adapter, pageCount and
 * nextPageIndex. loadUserData or refreshList creates the adapter, and later requests change
 * dataList in place. A scroll listener and the lifecycle callbacks stop or pause the shared
 * GSYVideoManager player.
 */
package nlwl.com.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.TruckFriendIndexOneAdapter;
import nlwl.com.ui.model.TruckFriendContentListModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import app.shop.screen.ExposureTracker2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class IndexMyFragmentOne extends Fragment {


    /**
     * Captured in onCreateView and used as the context for network checks, toasts, preferences and
     * the adapter.
     */
    private FragmentActivity activity;
    /**
     * Each refresh or load-more edits this list in place, so it must stay the same object the
     * adapter was built with for notifyDataSetChanged to show the edits.
     */
    private List<TruckFriendContentListModel.DataBean.ResultBean> dataList = new ArrayList<>();
    private TruckFriendIndexOneAdapter adapter;
    /**
     * Sent as the userId parameter on every request, so it must be set before the first request
     * runs.
     */
    private String userId;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dw_refreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private View rootView;

    private List<String> listUrl = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    private List<String> listShopUrl = new ArrayList<>();
    //当前第一个
    private int firstVisiblePosition;
    //当前最后一个
    private int lastVisiblePosition;
    //下一次请求的页码
    private int nextPageIndex = 1;
    /**
     * Total pages reported by the server; loadMoreList compares it with nextPageIndex to decide
     * whether another page exists.
     */
    private int pageCount = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // ButterKnife must bind before initData runs, because initData uses rv, dwRefreshLayout
        // and loadingLayout straight away.
        rootView = inflater.inflate(R.layout.fragment_company_index_two, container, false);
        ButterKnife.bind(this, rootView);

        initData();

        return rootView;
    }

    private void initData() {
        new ExposureTracker2().attachScrollListener(rv, getContext(), "个人主页");
        // onScrolled casts the layout manager to LinearLayoutManager, so swapping this for another
        // kind would throw there.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        //主页面刷新
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                loadMoreList();
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // A negative play position means no video is playing, so there is nothing to
                // check.
                if(GSYVideoManager.instance().getPlayPosition()>= 0){
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Example: rows 3 to 7 are visible and row 9 is playing, so 9 > 7 and playback
                    // is released. In full-screen mode it keeps playing. notifyDataSetChanged
                    // rebinds every row so the released row's player view is reset.
                    if((position < firstVisiblePosition) || (position > lastVisiblePosition)){
                        if(!GSYVideoManager.isFullState(activity)){
                            GSYVideoManager.releaseAllVideos();
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        //加载中
        loadingLayout.showLoading();
        // Either the content, an error view with a retry, or a toast replaces the loading screen,
        // depending on how the request ends.
        loadUserData();
    }

    /**
     * Initial load: sends key and userId without a pageId. Each failure path that shows the error
     * layout gives it a reload action that calls this method again.
     */
    private void loadUserData() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            if (loadingLayout != null) {
                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadUserData();
                    }
                });
            }
            return;
        }
        // An empty or missing login key sends the user out through DataError.exitApp, and no
        // request is made.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_GET_USER)
                .addParams_2("key", key)
                .addParams_2("userId", userId)
                .build()
                .execute(new ResultResCallBack<TruckFriendContentListModel>() {
                    @Override
                    public void onResponse(TruckFriendContentListModel response, int id) {
                        // Success requires code 0 and a non-null result list; an empty list still
                        // counts as success and shows the content view.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // The first successful load builds the adapter, or refresh does after
                            // a failed one. Refresh and load-more then change this list in place.
                            dataList = response.getData().getResult();
                            pageCount = response.getData().getPageCount();
                            // The next request asks for the page after the one the server says it
                            // returned.
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            adapter = new TruckFriendIndexOneAdapter(dataList,activity,"个人主页");
                            adapter.setHasStableIds(true);
                            rv.setAdapter(adapter);
                            loadingLayout.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(activity, response.getMsg() + "");
                            if (loadingLayout != null) {
                                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        loadUserData();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The toast text depends on the exception type; other errors show their
                        // message, or "null" when the message is null.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        if (loadingLayout != null) {
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadUserData();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 刷新
     */
    private void refreshList() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            // The spinner must be stopped on every early return, or it keeps spinning.
            dwRefreshLayout.setRefresh(false);
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_GET_USER)
                .addParams_2("key", key)
                .addParams_2("userId", userId)
                .build()
                .execute(new ResultResCallBack<TruckFriendContentListModel>() {

                    @Override
                    public void onResponse(TruckFriendContentListModel response, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // The list is cleared and refilled in place rather than replaced, so
                            // the same list object stays behind the adapter.
                            dataList.removeAll(dataList);
                            dataList.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            // The adapter is null here only if the initial load never succeeded.
                            // Refresh then creates it and replaces the error or loading screen
                            // with the content.
                            if (adapter == null) {
                                adapter = new TruckFriendIndexOneAdapter(dataList,activity,"个人主页");
                                adapter.setHasStableIds(true);
                                rv.setAdapter(adapter);
                                loadingLayout.showContent();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(activity, response.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dwRefreshLayout.setRefresh(false);
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * 加载更多
     */
    private void loadMoreList() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Example: after page 3 of 3, nextPageIndex is 4, which is greater than 3, so no request
        // is sent and the user is told there is no more.
        if (nextPageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(activity, "没有更多了...");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_GET_USER)
                .addParams_2("key", key)
                .addParams_2("userId", userId)
                .addParams_2("pageId", nextPageIndex+"")
                .build()
                .execute(new ResultResCallBack<TruckFriendContentListModel>() {
                    @Override
                    public void onResponse(TruckFriendContentListModel response, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // New rows are appended after the existing ones, and a full rebind
                            // shows them.
                            dataList.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(activity, response.getMsg() + "");
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                        // The spinner is stopped after the toast on this path, and before it in
                        // refreshList.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * Call this before the fragment's view is created, because onCreateView starts the first
     * request with this value.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player in the shared GSYVideoManager, not only the ones in this list.
        GSYVideoManager.releaseAllVideos();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player together with the fragment, and onResume restarts it.
        GSYVideoManager.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
