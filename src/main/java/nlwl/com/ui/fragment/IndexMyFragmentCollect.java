/*
 * Shows a paged list of blog entries from one POST endpoint, with inline video playback.
 * onCreateView binds the views and calls initData, which wires pull-to-refresh and load-more to
 * refreshData and loadMoreData, adds a scroll listener that stops video scrolled out of view, and
 * then calls loadData for the first page. The three loaders share blogList, pageIndex and
 * pageCount: loadData builds a new adapter on success, while refreshData and loadMoreData change
 * blogList in place and go through showList. The lifecycle callbacks forward to GSYVideoManager so
 * playback follows the fragment.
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

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.adapter.TruckFriendIndexCollectAdapter;
import nlwl.com.ui.model.TruckFriendCollectModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 车友动态收藏列表
 */
public class IndexMyFragmentCollect extends Fragment {

    public View view;
    public FragmentActivity activity;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    /**
     * Rows handed to the adapter; loadData replaces this reference on success, while refreshData
     * empties and refills it and loadMoreData appends to it, without reassigning it.
     */
    public List<TruckFriendCollectModel.DataBean.BlogCollectionBean.BlogListBean> blogList = new ArrayList<>();
    public TruckFriendIndexCollectAdapter adapter;
    /**
     * pageIndex is the next page to request (the server's page plus one) and pageCount is the
     * server's total. Both start at 1, so a load-more before any successful load passes the guard
     * and asks for page 1.
     */
    public int pageCount=1;public int pageIndex=1;
    /**
     * firstPosition and lastPosition are rewritten on every scroll and give the visible range that
     * the playing item is checked against.
     */
    public int firstPosition;
    public int lastPosition;


    @Override
    public void onResume() {
        super.onResume();
        // Resumes the video player's playback when the fragment comes back to the foreground.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground.
        GSYVideoManager.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player when the fragment is destroyed, so no video keeps playing after
        // the list is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be set before initData, because the layout manager, the network check, the
        // toasts and the preferences all use it.
        activity = this.getActivity();
        view = inflater.inflate(R.layout.layout_index_my_fragment_collect, container, false);
        // Binding has to happen before initData, since initData dereferences rv, dwRefreshLayout
        // and loadingLayout, which stay null until bound.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }
    public void onEvent(String event){
    }
    public final void initData() {
        // A LinearLayoutManager is required, because the scroll listener casts the layout manager
        // to it in order to read the visible range.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv.setLayoutManager(layoutManager);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                refreshData();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                loadMoreData();
            }
        });
        //监听滚动事件
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView,dx,dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstPosition = lm.findFirstVisibleItemPosition();
                lastPosition = lm.findLastVisibleItemPosition();
                // A play position of -1 or lower means nothing is playing, so the check is
                // skipped.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //播放位置不在可见范围内且未从全屏返回时释放播放
                    boolean targetStateGm= (position<firstPosition||position>lastPosition);
                    if (targetStateGm){
                        if (!GSYVideoManager.backFromWindowFull(activity)){
                            GSYVideoManager.releaseAllVideos();
                            // Rebinding every row resets the item that was playing, so it no
                            // longer shows as a player.
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        //加载数据
        loadData();
    }


    /**
     * Shows the loading view, checks the network and the stored key, then posts for the first
     * page. A success builds a fresh adapter. A code 1 reply or a request error shows the error
     * view, whose retry calls loadData again.
     */
    public final void loadData() {
        //正在加载的界面
        loadingLayout.showLoading();
        //加载数据
        //1:判断网络是否连接，连接显示正在加载的view，不连接，显示‘加载超时，重新加载的’view
        if (!NetUtils.isConnected(activity)) {
            //加载超时的界面
            ToastUtils.showToastLong(activity, "网络不可用");
            if (loadingLayout != null) {
                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadData();
                    }
                });
            }
            return;
        }
        // An empty or missing key ends the session through DataError.exitApp, and no request is
        // sent.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // No pageId is sent, and type is fixed to "1". refreshData sends the same parameters.
        OkHttpResUtils.post()
                .url(IP.TRUCK_NOTICE_COLLECT)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams_2("type", "1")
                .build()
                .execute(new ResultResCallBack<TruckFriendCollectModel>() {
                    @Override
                    public void onResponse(TruckFriendCollectModel response, int id) {
                        // Success requires code 0 and non-null data. Anything else falls to the
                        // permission-message check, then to code 1. Any other code changes
                        // nothing, so the loading view stays up.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (response.getData().getBlogCollection()!=null){
                                blogList = response.getData().getBlogCollection().getBlogList();
                                pageCount = response.getData().getBlogCollection().getPageCount();
                                // Example: a reply with pageIndex 1 and pageCount 3 sets pageIndex
                                // to 2, which is the page loadMoreData asks for next.
                                pageIndex = response.getData().getBlogCollection().getPageIndex() + 1;
                                adapter = new TruckFriendIndexCollectAdapter(blogList, activity);
                                adapter.setHasStableIds(true);
                                rv.setAdapter(adapter);
                                //显示内容
                                loadingLayout.showContent();
                            }else {
                                // With no blog collection in the reply, the adapter is built on
                                // the list blogList already holds, and the content view is still
                                // shown.
                                adapter = new TruckFriendIndexCollectAdapter(blogList, activity);
                                adapter.setHasStableIds(true);
                                rv.setAdapter(adapter);
                                //显示内容
                                loadingLayout.showContent();
                            }

                        } else if (response != null && response.getMsg() != null &&
                                response.getMsg().equals("无权限访问!")) {
                            // Reached when the reply is not a success but carries the
                            // no-permission message; the session is ended instead of showing an
                            // error.
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            // For code 1, the server's message is shown as a toast and the error
                            // view offers a retry.
                            ToastUtils.showToastLong(activity, "" + response.getMsg());
                            //加载超时的界面
                            if (loadingLayout != null) {
                                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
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
                        // Timeouts and connection failures get fixed messages. Any other exception
                        // shows its own message, which may be empty, giving the text "null".
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            //这里不好判断具体的错误
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        //加载超时的界面
                        if (loadingLayout != null) {
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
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
     * Builds the adapter only if loadData never did, for example after its first request failed;
     * otherwise it just redraws the existing rows.
     */
    private void showList() {
        if (adapter == null) {
            adapter = new TruckFriendIndexCollectAdapter(blogList, activity);
            adapter.setHasStableIds(true);
            rv.setAdapter(adapter);
            loadingLayout.showContent();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Reloads the first page into the existing list. Every outcome, including no network and
     * request errors, stops the refresh spinner. An empty key exits before any request is made, so
     * it does not.
     */
    public final void refreshData() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            //结束刷新
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_NOTICE_COLLECT)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams_2("type", "1")
                .build()
                .execute(new ResultResCallBack<TruckFriendCollectModel>() {
                    @Override
                    public void onResponse(TruckFriendCollectModel response, int id) {
                        //结束刷新
                        dwRefreshLayout.setRefresh(false);
                        // The spinner is stopped before the reply is examined, so it ends whatever
                        // the result.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (response.getData().getBlogCollection()!=null){
                                //清除数据源
                                blogList.removeAll(blogList);
                                // removeAll with the list itself as the argument empties it in
                                // place before the fresh page is appended.
                                blogList.addAll(response.getData().getBlogCollection().getBlogList());
                                pageCount = response.getData().getBlogCollection().getPageCount();
                                pageIndex = response.getData().getBlogCollection().getPageIndex() + 1;
                                showList();
                            }else {
                                // With no blog collection in the reply, the current rows are kept
                                // and simply redrawn.
                                showList();
                            }

                        } else if (response != null && response.getMsg() != null &&
                                response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(activity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            //这里不好判断具体的错误
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        //结束刷新
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * Fetches the page held in pageIndex and appends it to blogList. The no-network check, the
     * last-page check and request errors each stop the spinner.
     */
    public final void loadMoreData() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            //结束刷新
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Example: with pageCount 3, after page 3 arrives pageIndex becomes 4, and 4 > 3 stops
        // here with the no-more toast and no request.
        if (pageIndex>pageCount){
            //结束刷新
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(activity, "没有更多了...");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // This is the only request that sends pageId, using the pageIndex stored by the previous
        // successful reply.
        OkHttpResUtils.post()
                .url(IP.TRUCK_NOTICE_COLLECT)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams_2("type", "1")
                .addParams_2("pageId",""+pageIndex)
                .build()
                .execute(new ResultResCallBack<TruckFriendCollectModel>() {
                    @Override
                    public void onResponse(TruckFriendCollectModel response, int id) {
                        //结束刷新
                        dwRefreshLayout.setRefresh(false);
                        // The blog collection is checked in the success condition itself, so a
                        // reply without it is treated like a failure and falls through to the
                        // message checks.
                        if (response.getCode() == 0 && response.getData() != null
                                && response.getData().getBlogCollection()!=null) {
                            blogList.addAll(response.getData().getBlogCollection().getBlogList());
                            pageCount = response.getData().getBlogCollection().getPageCount();
                            // Advancing pageIndex only after the page is appended means a failed
                            // request leaves the same page to be asked for on the next load-more.
                            pageIndex = response.getData().getBlogCollection().getPageIndex() + 1;
                            showList();
                        } else if (response != null && response.getMsg() != null &&
                                response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(activity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            //这里不好判断具体的错误
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        //结束刷新
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }
}
