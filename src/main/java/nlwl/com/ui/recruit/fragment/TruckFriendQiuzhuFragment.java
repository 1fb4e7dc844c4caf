/*
 * Shows a paged list of truck-friend posts, requested with titleId 3, in a pull-to-refresh
 * RecyclerView that can play videos inline. onCreateView binds the views, sets up the list and its
 * scroll listener, then calls initData, which wires pull-down to refreshData and pull-up to
 * loadMoreData and starts loadFirstPage. loadFirstPage builds the adapter over dataList; refresh
 * replaces the contents of that same list and load-more appends to it, and both fall back to
 * loadFirstPage while no adapter exists. pageCount and nextPage are set from each successful
 * response and decide when load-more stops. Callbacks check the bound views for null because
 * onDestroyView unbinds them while requests may still be running.
 */
package nlwl.com.ui.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import app.shop.screen.ExposureTracker2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.TruckFriendContentListModel;
import nlwl.com.ui.recruit.adapter.TruckFriendQiuzhuAdapter;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.RecyclerViewAnimUtil;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 车友圈 司机求助
 */
public class TruckFriendQiuzhuFragment extends BaseFragment implements View.OnClickListener {
    public Unbinder unbinder;
    public View rootView;
    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.dw_refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;

    /**
     * Total page count and the page to request next. Both are overwritten by every successful
     * response, and loadMoreData stops once nextPage exceeds pageCount.
     */
    public int pageCount = 1;
    public int nextPage = 1;
    /**
     * Backing list for the rows. The first load fills it and builds the adapter, refresh clears
     * and refills it in place, and load-more appends to it.
     */
    public List<TruckFriendContentListModel.DataBean.ResultBean> dataList = new ArrayList<>();
    public TruckFriendQiuzhuAdapter adapter;
    /**
     * Login key, read from shared preferences only in loadFirstPage; refresh and load-more reuse
     * this cached value.
     */
    public String key;

    // Visible range compared with the playing video position while scrolling
    public int firstVisible;
    public int lastVisible;

    /**
     * Combined in setParentHidden so that the visible time is reset only when the parent shows
     * this fragment and it is also visible to the user.
     */
    public boolean parentHidden;
    public boolean userVisible;
    /**
     * Time in milliseconds when the fragment last became visible; it is set in onStart,
     * setParentHidden and setUserVisibleHint.
     */
    public long lastVisibleTime = 0;

    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    public static TruckFriendQiuzhuFragment newInstance() {
        return new TruckFriendQiuzhuFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Runs on the main thread for EventBus posts. Only an event whose string is "flesh" and whose
     * code is "1" triggers a refresh; every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel.getStr().equals("flesh") && eventModel.getCode().equals("1")) {
            refreshData();
        }
    }

    /**
     * 加载数据
     */
    public final void initData() {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_zhanwei).error(R.mipmap.ic_zhanwei)
                .transform(new CenterCropRoundCornerTransform(5));

        // Both branches stop the spinner with setRefresh(false) once their request finishes or is
        // skipped.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });

        // The loading state is shown before the first request; loadFirstPage replaces it with
        // content on success, or with an error view that offers a retry on failure.
        loadingLayout.showLoading("加载中");
        loadFirstPage();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_truck_qiuzhu_layout, container, false);
        // Binding must run before rv is used below, because the @BindView fields are null until
        // then.
        unbinder = ButterKnife.bind(this, rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(layoutManager);
        // Change animations take no time, so rows redraw at once when the adapter is notified.
        rv.getItemAnimator().setChangeDuration(0);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(rv);
        new ExposureTracker2().attachScrollListener(rv, getActivity(), "求助");

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is recomputed on every scroll and compared with the video
                // manager's play position; a negative position means nothing is playing.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // Stop the playing video once it leaves the visible range, unless in full screen
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    // For example, when row 3 is playing and rows 5 to 9 are visible, 3 < 5, so
                    // all videos are released and the adapter redraws its rows, unless
                    // backFromWindowFull returns true.
                    if ((playPosition < firstVisible || playPosition > lastVisible) && !GSYVideoManager.backFromWindowFull(mActivity)) {
                        GSYVideoManager.releaseAllVideos();
                        rv.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        });

        // Runs last, so the refresh listener and the first request start only after the list is
        // set up.
        initData();
        return rootView;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Request callbacks that finish later check rv, loadingLayout or
        // dwRefreshLayout for null before they touch them.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        lastVisibleTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Receives the parent's hidden state. The time is reset only when the parent shows this
     * fragment and it is also the page visible to the user.
     */
    public void setParentHidden(boolean hidden) {
        parentHidden = hidden;
        if (!hidden && userVisible) {
            //重新显示到最上层，重置最后可见时间
            lastVisibleTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            //重新显示到最上层，重置最后可见时间
            lastVisibleTime = System.currentTimeMillis();
        }
    }


    /**
     * 首次加载
     */
    public final void loadFirstPage() {
        // When offline, no request is sent; instead an error view appears whose retry calls this
        // method again.
        if (!NetUtils.isConnected(mActivity)) {
            if (null != loadingLayout) {
                loadingLayout.showError(() -> loadFirstPage());
            }
            return;
        }

        // Read again on every first-page load, so refresh and load-more use whatever key was
        // stored at that moment.
        key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post().url(IP.TRUCK_GET)
                .addParams("titleId", "3");

        // getTruckMsg is called only when a key exists, here and in refreshData but not in
        // loadMoreData.
        if (!TextUtils.isEmpty(key)) {
            postResFormBuilder.addParams("key", key);
            getTruckMsg();
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            postResFormBuilder.addParams("location", app.getLocation());
        }
        // Unlike loadMoreData, this request sends no pageId; the page that comes back is read from
        // pageIndex in the response.
        postResFormBuilder.addParams("appType", "1");
        postResFormBuilder.build().execute(new ResultResCallBack<TruckFriendContentListModel>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                // Timeouts and failed connections get fixed messages, and any other failure shows
                // the exception message; the error view with a retry follows.
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter("" + e.getMessage());
                }

                if (null != loadingLayout) {
                    loadingLayout.showError(() -> loadFirstPage());
                }
            }

            @Override
            public void onResponse(TruckFriendContentListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // The view may be gone by the time the response arrives, so the method stops
                    // before it touches the list or the adapter.
                    if (rv == null) {
                        return;
                    }
                    dataList.clear();
                    dataList.addAll(response.getData().getResult());

                    pageCount = response.getData().getPageCount();//总页数
                    // For example, pageIndex 1 with pageCount 3 gives nextPage 2; load-more then
                    // fetches pages 2 and 3 and stops when nextPage reaches 4.
                    nextPage = response.getData().getPageIndex() + 1;//下一页

                    // A new adapter is built on every successful first load and given the current
                    // key; stable ids are set before the adapter is attached.
                    adapter = new TruckFriendQiuzhuAdapter(dataList, mActivity);
                    adapter.setLoginKey(key);
                    adapter.setHasStableIds(true);
                    rv.setAdapter(adapter);

                    loadingLayout.showContent();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    if (null != loadingLayout) {
                        loadingLayout.showError(() -> loadFirstPage());
                    }
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    public final void refreshData() {
        // An offline refresh only shows a toast and stops the spinner; the current list stays.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Without an adapter (the first page failed) nothing shows the rows: load that page again.
        if (adapter == null) {
            dwRefreshLayout.setRefresh(false);
            loadFirstPage();
            return;
        }

        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post().url(IP.TRUCK_GET)
                .addParams("titleId", "3");

        // Uses the key cached by loadFirstPage rather than reading preferences again.
        if (!TextUtils.isEmpty(key)) {
            postResFormBuilder.addParams("key", key);
            getTruckMsg();
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            postResFormBuilder.addParams("location", app.getLocation());
        }
        postResFormBuilder.addParams("appType", "1");
        postResFormBuilder.build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter("" + e.getMessage());
                }
                if (null != dwRefreshLayout) {
                    dwRefreshLayout.setRefresh(false);
                }
            }
            @Override
            public void onResponse(TruckFriendContentListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Clears and refills dataList in place, so the existing adapter is notified
                    // rather than replaced.
                    dataList.removeAll(dataList);
                    dataList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();//总页数
                    nextPage = response.getData().getPageIndex() + 1;//下一页
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    response.getCode();
                }
                // The spinner stops after any response, including failure codes.
                if (null != dwRefreshLayout) {
                    dwRefreshLayout.setRefresh(false);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    public final void loadMoreData() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Load-more needs the adapter that a successful first page creates; without it, the first
        // page is requested instead.
        if (adapter == null) {
            dwRefreshLayout.setRefresh(false);
            loadFirstPage();
            return;
        }

        // For example, with pageCount 3 and nextPage 4 after page 3 has loaded, no request is
        // sent, the spinner stops and a no-more toast appears.
        if (nextPage > pageCount) {//当前页码大于总页数
            dwRefreshLayout.setRefresh(false);
            ToastUtilsHelper.showLongCenter("没有更多了...");
            return;
        }

        // pageId asks for the page held in nextPage; the key is added, but getTruckMsg is not
        // called here.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post().url(IP.TRUCK_GET)
                .addParams("pageId", "" + nextPage).addParams("titleId", "3");

        if (!TextUtils.isEmpty(key)) {
            postResFormBuilder.addParams("key", key);
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            postResFormBuilder.addParams("location", app.getLocation());
        }
        postResFormBuilder.addParams("appType", "1");
        postResFormBuilder.build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter("" + e.getMessage());
                }
                if (null != dwRefreshLayout) {
                    dwRefreshLayout.setRefresh(false);
                }
            }
            @Override
            public void onResponse(TruckFriendContentListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // The inserted range covers only the new rows. With 10 existing rows and 10
                    // returned, start is 10, last is 19 and the count is 10; an empty page gives a
                    // count of 0.
                    int startPosition = dataList.size();
                    dataList.addAll(response.getData().getResult());
                    int lastPosition = dataList.size() - 1;
                    pageCount = response.getData().getPageCount();//总页数
                    nextPage = response.getData().getPageIndex() + 1;//下一页
                    adapter.notifyItemRangeInserted(startPosition, lastPosition - startPosition + 1);
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                }
                if (null != dwRefreshLayout) {
                    dwRefreshLayout.setRefresh(false);
                }
            }
        });
    }


}
