/*
 * Shows a paged list of posts fetched from IP.TRUCK_GET with titleId 4, with pull-to-refresh and
 * load-more. Nothing loads until setUserVisibleHint first reports the fragment visible; initData
 * then wires the refresh layout and calls loadFirstPage. The three request methods share
 * resultList, pageCount, nextPageId, userKey and adapter. loadFirstPage builds the adapter around
 * resultList, refreshList replaces the list's contents in place, and loadNextPage appends the next
 * page. A scroll listener releases the playing video once its row leaves the visible range.
 */
package nlwl.com.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.TruckFriendRepairPairtsAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.TruckFriendContentListModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import app.shop.screen.ExposureTracker2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

//货车圈---机修零配--fragment
public class TruckFriendRepairPairtsFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    public Unbinder unbinder;
    public TruckFriendRepairPairtsAdapter adapter;
    /**
     * Total page count from the last successful response; loadNextPage compares nextPageId against
     * it.
     */
    public int pageCount = 1;
    /**
     * Set to the server's pageIndex plus one after each success, e.g. pageIndex 2 gives 3.
     */
    public int nextPageId = 1;
    /**
     * The same list object is handed to the adapter, so every request method edits it in place
     * rather than replacing it.
     */
    public List<TruckFriendContentListModel.DataBean.ResultBean> resultList = new ArrayList<>();
    /**
     * Read from preferences only in loadFirstPage; refreshList and loadNextPage reuse whatever
     * value it left here.
     */
    public String userKey;
    /**
     * Timestamp reset whenever the fragment starts or becomes visible to the user.
     */
    public long lastResumeTime = 0;
    /**
     * Combined with userVisible in setParentHidden to decide whether the fragment counts as shown.
     */
    public boolean parentHidden;
    public boolean userVisible;
    /**
     * One-shot flag that makes initData run only on the first visible hint.
     */
    public boolean needsInit = true;
    /**
     * This and visibleEndPosition are updated on every scroll and bound the range in which a
     * playing video may keep playing.
     */
    public int visibleStartPosition;
    public int visibleEndPosition;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_truck_friend_common_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        new ExposureTracker2().attachScrollListener(rv, getActivity(), "机修动态");
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // A change duration of zero removes the cross-fade on item changes, so the full rebinds
        // triggered below happen without animation.
        rv.getItemAnimator().setChangeDuration(0);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                visibleStartPosition = layoutManager.findFirstVisibleItemPosition();
                visibleEndPosition = layoutManager.findLastVisibleItemPosition();

                // A negative play position is treated as nothing playing. Example: rows 3 to 7
                // visible and position 9 playing, so the video is released unless it is full
                // screen.
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < visibleStartPosition || position > visibleEndPosition)) {
                        //当前播放的视频不在显示区域
                        if (!GSYVideoManager.isFullState(mActivity)) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinding every row resets the player views after the release.
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Touches the views bound in onCreateView, so it relies on that having run first.
     */
    public final void initData() {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.image_default_head).error(R.drawable.image_default_head);
        options.transform(new CenterCropRoundCornerTransform(5));
        // 下拉刷新上拉加载控件
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }

        });
        // The loading view stays up until a first-page response shows content or an error.
        loadingLayout.showLoading("加载中");
        // 加载第一页的数据
        loadFirstPage();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so this fragment does not claim the back press.
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    public void setParentHidden(boolean hidden) {
        this.parentHidden = hidden;
        // 如果父fragment不隐藏并且当前用户可见
        if (!parentHidden && userVisible) {
            lastResumeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // needsInit is cleared before initData runs, so later visibility changes never trigger a
        // second first-page load.
        if (isVisibleToUser && needsInit) {    // 第一次可见,加载数据
            needsInit = false;
            initData();
        }
        // Recorded after the init check so setParentHidden sees the current visibility.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {  // 当用户可见时,走这里
            lastResumeTime = System.currentTimeMillis();
        }
    }


    //加载第一页
    public final void loadFirstPage() {
        // When offline, no request is sent; the error view's retry action calls this method again.
        if (!NetUtils.isConnected(mActivity)) {
            if (loadingLayout != null) {
                loadingLayout.showError(() -> {
                    loadFirstPage();
                });
            }

            return;
        }
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstances(mActivity);
        userKey = sharedPreferencesUtils.getString("key");
        // No pageId is sent, so the server chooses the page and its pageIndex seeds nextPageId.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.TRUCK_GET)
                .addParams("titleId", "4");
        // The key parameter and getTruckMsg call are skipped when no login key is stored.
        if (!TextUtils.isEmpty(userKey)) {
            builder.addParams("key", userKey);
            getTruckMsg();
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            builder.addParams("location", app.getLocation());
        }
        // appType is always sent as "1" in all three requests.
        builder.addParams("appType", "1");
        builder.build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The toast text depends on the exception type: timeout, failed connection, or the
                // raw message otherwise.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                // loadingLayout is null after onDestroyView unbinds the views, so the error view
                // is only shown while the view exists.
                if (loadingLayout != null) {
                    loadingLayout.showError(() -> {
                        loadFirstPage();
                    });

                }
            }

            @Override
            public void onResponse(TruckFriendContentListModel response, int id) {
                // Success requires code 0 plus non-null data and result; only then is the page
                // state updated.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Appends to the shared list, which is still empty here because no failed path
                    // adds to it.
                    resultList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    nextPageId = response.getData().getPageIndex() + 1;
                    // The adapter is created here, or by refreshList after a failed first load;
                    // loadNextPage depends on one of them having succeeded.
                    adapter = new TruckFriendRepairPairtsAdapter(resultList, mActivity);
                    adapter.setHasStableIds(true);
                    adapter.setLoginToken(userKey);
                    // rv is null once the view has been unbound, so a late response builds the
                    // adapter but never attaches it.
                    if (rv != null) {
                        rv.setAdapter(adapter);
                        loadingLayout.showContent();
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //无权限访问 强制退出登录
                    DataError.exitApp(mActivity);
                } else { // 加载失败
                    // Only code 1 swaps in the retry view; any other failure code leaves the
                    // loading view showing.
                    if (response.getCode() == 1) {
                        if (loadingLayout != null) {
                            loadingLayout.showError(() -> loadFirstPage());
                        }
                    }
                }
            }

        });
    }

    //刷新
    public final void refreshList() {
        // Offline refreshes stop the spinner right away so the pull gesture does not stay stuck.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.TRUCK_GET)
                .addParams("titleId", "4");
        // Reuses the key loaded by loadFirstPage instead of reading preferences again.
        if (!TextUtils.isEmpty(userKey)) {
            builder.addParams("key", userKey);
            getTruckMsg();
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            builder.addParams("location", app.getLocation());
        }
        builder.addParams("appType", "1");
        builder.build().execute(new ResultResCallBack<TruckFriendContentListModel>() {

            @Override
            public void onResponse(TruckFriendContentListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // The list is cleared in place because the adapter holds this same object;
                    // notifyDataSetChanged then shows the new contents.
                    resultList.removeAll(resultList);
                    resultList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    nextPageId = response.getData().getPageIndex() + 1;
                    // The adapter is still null if the first load never succeeded, so it is
                    // created and attached here and the loading view is dismissed.
                    if (adapter == null) {
                        adapter = new TruckFriendRepairPairtsAdapter(resultList, mActivity);
                        adapter.setHasStableIds(true);
                        adapter.setLoginToken(userKey);
                        rv.setAdapter(adapter);
                        loadingLayout.showContent();
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //无权限访问 强制退出登录
                    DataError.exitApp(mActivity);
                } else {
                    response.getCode();
                }
                // The spinner is stopped after every response, whatever its code.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

        });
    }

    public final void loadNextPage() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // Example: pageCount 3 and nextPageId 4 means the last page is already shown, so no
        // request is made.
        if (nextPageId > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }

        // Unlike the other two requests, this one sends pageId so the server returns the requested
        // page.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.TRUCK_GET)
                .addParams("pageId", "" + nextPageId)
                .addParams("titleId", "4");
        if (!TextUtils.isEmpty(userKey)) {
            builder.addParams("key", userKey);//用户令牌
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            builder.addParams("location", app.getLocation());
        }
        builder.addParams("appType", "1");
        builder.build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
            @Override
            public void onResponse(TruckFriendContentListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Example: 10 rows held and 10 received gives curSize 10 and endSize 19, so 10
                    // rows are inserted at position 10 without rebinding the existing ones.
                    int curSize = resultList.size();
                    resultList.addAll(response.getData().getResult());
                    int endSize = resultList.size() - 1;
                    pageCount = response.getData().getPageCount();
                    nextPageId = response.getData().getPageIndex() + 1;
                    adapter.notifyItemRangeInserted(curSize, endSize - curSize + 1);
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //无权限访问 强制退出登录
                    DataError.exitApp(mActivity);
                } else {
                    // Only code 1 shows the server's message; other failure codes only stop the
                    // spinner.
                    if (response.getCode() == 1) {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

        });
    }

}
