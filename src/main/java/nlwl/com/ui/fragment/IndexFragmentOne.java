/*
 * Shows one user's content feed in a RecyclerView, fetched page by page from the TRUCK_GET_USER
 * endpoint using the stored key and the userId given through setUserId. onCreateView binds the
 * views and calls initData. initData wires pull-to-refresh and load-more to refreshList and
 * loadMore, attaches exposure tracking and a scroll listener that releases an off-screen video,
 * then shows the loading state and calls loadFirstPage. The three loaders share resultList,
 * pageCount and nextPage: the first page creates the adapter, refresh refills the list, and
 * load-more appends to it and advances the page. Video playback is paused, resumed and released
 * along with the fragment lifecycle.
 */
package nlwl.com.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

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

/**
 * 用户主页-内容列表
 */

public class IndexFragmentOne extends Fragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private View rootView;
    private FragmentActivity activity;
    /**
     * List handed to the adapter; loadFirstPage replaces it with the server's list, while
     * refreshList and loadMore change it in place and then notify the adapter.
     */
    private List<TruckFriendContentListModel.DataBean.ResultBean> resultList = new ArrayList<>();
    private List<String> resultListDynamicId = new ArrayList<>();
    private List<String> resultListPicUrl = new ArrayList<>();
    private List<String> resultListTitle = new ArrayList<>();

    /**
     * Total page count from the last successful response; loadMore stops requesting once nextPage
     * exceeds it.
     */
    private int pageCount = 1; //用于当用户加载更多时

    /**
     * Page to request next, set to the response's pageIndex plus one; e.g. pageIndex 1 with
     * pageCount 3 gives nextPage 2, and after page 3 arrives nextPage becomes 4, which is greater
     * than 3 and ends paging.
     */
    private int nextPage = 1; //页码

    /**
     * Sent as the userId parameter and read each time a request is built, so setUserId must run
     * before onCreateView for the first load to carry it.
     */
    private String userId;
    /**
     * Stays null until a first-page or refresh response succeeds.
     */
    private TruckFriendIndexOneAdapter adapter;

    public IndexFragmentOne() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_index_one, container, false);
        // Must run before initData, which uses rv, dwRefreshLayout and loadingLayout filled in by
        // this binding.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * 初始化
     */
    private void initData() {
        // Registers exposure tracking on the list under the "用户主页" page label.
        new ExposureTracker2().attachScrollListener(rv, getContext(), "用户主页");

        rv.setLayoutManager(new LinearLayoutManager(activity));
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Releases the playing video once its row scrolls out of view; e.g. with row 2 playing and
        // rows 5 to 9 visible it is released, while a video in row 6 keeps playing.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    playStartPosition = layoutManager.findFirstVisibleItemPosition();
                    playEndPosition = layoutManager.findLastVisibleItemPosition();
                    int firstItemPosition = playStartPosition;
                    int lastItemPosition = playEndPosition;
                    //如果滑动了，播放的位置如果不在首页或者末页,则将它释放掉
                    if (position < firstItemPosition || position > lastItemPosition) {
                        // When the player is in full-window mode this call leaves that mode and
                        // returns true. Only when it returns false are all videos released and the
                        // rows redrawn so their players reset.
                        if (!GSYVideoManager.backFromWindowFull(activity)) {
                            GSYVideoManager.releaseAllVideos();
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The loading view stays up until loadFirstPage shows either the content or an error with
        // a retry.
        loadingLayout.showLoading(); //显示加载页面
        loadFirstPage();
    }

    /**
     * Last visible range seen by the scroll listener, rewritten on each scroll while a video is
     * playing.
     */
    private int playStartPosition;
    private int playEndPosition;

    @Override
    public void onPause() {
        super.onPause();
        //离开后暂停播放
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //回来后恢复播放
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the fragment is destroyed so playback does not outlive it.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        // When offline, no request is sent; the error state is shown instead, and tapping its
        // retry calls loadFirstPage again.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            if (loadingLayout != null) {
                //没网情况下，为LoadingLayout设置重新加载数据的点击事件
                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadFirstPage();
                    }
                });
            }
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // An empty stored key sends the user out through DataError.exitApp without any request.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.TRUCK_GET_USER)
                .addParams("key", key)
                .addParams("userId", userId)
                .build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
            @Override
            public void onResponse(TruckFriendContentListModel data, int id) {
                // Success needs code 0 plus non-null data and result; the adapter is created only
                // on this path, so rv has no adapter until a page arrives.
                if (data.getCode() == 0 && data.getData() != null && data.getData().getResult() != null) {
                    resultList = data.getData().getResult();
                    pageCount = data.getData().getPageCount();
                    nextPage = data.getData().getPageIndex() + 1;
                    adapter = new TruckFriendIndexOneAdapter(resultList, activity, "用户主页");
                    adapter.setHasStableIds(true);
                    rv.setAdapter(adapter);
                    loadingLayout.showContent();
                } else if (data != null && data.getMsg() != null && data.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (data.getCode() == 1) {
                    ToastUtils.showToastLong(activity, data.getMsg() + "");
                    if (loadingLayout != null) {
                        //在加载状态接口没数据的情况下，为loadingLayout设置重新加载数据的点击事件
                        loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                loadFirstPage();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages, and any other exception
                // shows its own message.
                if (e instanceof java.net.SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof java.net.ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
                if (loadingLayout != null) {
                    //请求失败时，为loadingLayout设置重新加载数据的点击事件
                    loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            loadFirstPage();
                        }
                    });
                }
            }
        });
    }

    /**
     * 用户主页Id
     */
    public void setUserId(String user_id) {
        this.userId = user_id;
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Stops before sending a request once the last page is loaded, still clearing the refresh
        // indicator.
        if (nextPage > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(activity, "没有更多了...");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Unlike the first-page request, this one sends pageId so the server returns page
        // nextPage.
        OkHttpResUtils.post().url(IP.TRUCK_GET_USER)
                .addParams("key", key)
                .addParams("userId", userId)
                .addParams("pageId", "" + nextPage)
                .build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
            @Override
            public void onResponse(TruckFriendContentListModel data, int id) {
                // The indicator is cleared before the result is handled, so every response path
                // ends it.
                dwRefreshLayout.setRefresh(false);
                if (data.getCode() == 0 && data.getData() != null && data.getData().getResult() != null) {
                    // Appends the new page to the shared list and advances nextPage from the
                    // returned pageIndex.
                    resultList.addAll(data.getData().getResult());
                    pageCount = data.getData().getPageCount();
                    nextPage = data.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else if (data != null && data.getMsg() != null && data.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (data.getCode() == 1) {
                    ToastUtils.showToastLong(activity, data.getMsg() + "");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof java.net.SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof java.net.ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * 刷新
     */
    private void refreshList() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Same request as loadFirstPage with no pageId, so the first page is fetched again.
        OkHttpResUtils.post().url(IP.TRUCK_GET_USER)
                .addParams("key", key)
                .addParams("userId", userId)
                .build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
            @Override
            public void onResponse(TruckFriendContentListModel data, int id) {
                if (data.getCode() == 0 && data.getData() != null && data.getData().getResult() != null) {
                    // Empties and refills the same list object rather than assigning a new one, so
                    // the list given to the adapter stays the one being changed.
                    resultList.removeAll(resultList);
                    resultList.addAll(data.getData().getResult());
                    pageCount = data.getData().getPageCount();
                    nextPage = data.getData().getPageIndex() + 1;
                    // If the first load failed there is no adapter yet, so a successful refresh
                    // creates it and leaves the loading state.
                    if (adapter == null) {
                        adapter = new TruckFriendIndexOneAdapter(resultList, activity, "用户主页");
                        adapter.setHasStableIds(true);
                        rv.setAdapter(adapter);
                        loadingLayout.showContent();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (data != null && data.getMsg() != null && data.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (data.getCode() == 1) {
                    ToastUtils.showToastLong(activity, data.getMsg() + "");
                }
                // Cleared after every response outcome, whether it succeeded or not.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof java.net.SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof java.net.ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
                // Ends the pull-to-refresh animation on any request failure.
                dwRefreshLayout.setRefresh(false);
            }
        });
    }


}
