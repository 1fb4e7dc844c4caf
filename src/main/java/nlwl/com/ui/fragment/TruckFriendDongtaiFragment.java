/*
 * Shows the truck friends feed as a paged list. The first load runs the first time the fragment
 * becomes visible to the user; pull-to-refresh, load-more and a "flesh" event then reload or
 * extend it. All three loaders post to IP.TRUCK_GET with titleId and appType set to 1, plus an
 * optional key and location. They share dataList, pageCount and nextPageIndex. The first load
 * creates the adapter over dataList; refresh and load-more change that same list and only notify
 * the adapter. A scroll listener releases a playing video once its row leaves the visible range.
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

import app.shop.screen.ExposureTracker2;

import nlwl.com.ui.adapter.TruckFriendDongtaiAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.TruckFriendContentListModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.RecyclerViewAnimUtil;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 货车好友圈动态fragment
 */
public class TruckFriendDongtaiFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound with dwRefreshLayout and loadingLayout in onCreateView and set back to null by
     * unbinder.unbind() in onDestroyView, which is why network callbacks check rv or loadingLayout
     * for null before using them.
     */
    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    public View rootView;
    /**
     * pageCount is the total page count the server reports, and nextPageIndex is the page the next
     * load-more requests. Both start at 1, and each successful response sets nextPageIndex to the
     * returned pageIndex plus one.
     */
    public int pageCount = 1, nextPageIndex = 1;
    /**
     * Created only by a successful loadTruckList; refresh skips notifying while it is still null.
     */
    public TruckFriendDongtaiAdapter adapter;
    /**
     * First and last visible adapter positions, updated on every scroll and compared with the
     * playing video's position.
     */
    public int visibleStart;
    public int visibleEnd;
    public Unbinder unbinder;
    /**
     * The one backing list, handed to the adapter by reference, so refresh and load-more change it
     * in place and then notify. Pinned items from getIsTopList come first, followed by the regular
     * result rows.
     */
    public List<TruckFriendContentListModel.DataBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Read from SharedPreferences only in loadTruckList; refresh and load-more reuse this cached
     * value, so they send no key until a first load has read one.
     */
    public String key;

    @Override
    public boolean onBackPressed() {
        // Returns false so back presses are not consumed here.
        return false;
    }

    /**
     * Runs on the main thread; only an event whose string equals "flesh" triggers a refresh, and
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel.getStr().equals("flesh")) {
            refreshTruckList();
        }
    }

    public final void initData() {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img).transform(new CenterCropRoundCornerTransform(5));
        // Pull-down maps to refreshTruckList and pull-up to loadMoreTruckList; every path through
        // those two methods ends with setRefresh(false), which closes the indicator.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshTruckList();
            }

            @Override
            public void onLoadMore() {
                loadMoreTruckList();
            }
        });
        // loadTruckList replaces this loading view with content on success, or with an error view
        // whose retry calls loadTruckList again.
        loadingLayout.showLoading("加载中");
        loadTruckList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_truck_friend_dongtai, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        new ExposureTracker2().attachScrollListener(rv, getActivity(), "动态");
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // A zero change duration stops rows updated by notifyDataSetChanged from cross-fading.
        rv.getItemAnimator().setChangeDuration(0);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(rv);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //记录当前显示区域
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                visibleStart = layoutManager.findFirstVisibleItemPosition();
                visibleEnd = layoutManager.findLastVisibleItemPosition();
                // A negative play position is skipped. Otherwise, if it falls outside
                // visibleStart..visibleEnd (e.g. position 2 with rows 4..7 on screen) and
                // GSYVideoManager.backFromWindowFull(mActivity) is false, GSYVideoManager.releaseAllVideos() runs and the whole list is redrawn.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (position < visibleStart || position > visibleEnd) {
                        //不在显示区域
                        if (!GSYVideoManager.backFromWindowFull(mActivity)) {
                            GSYVideoManager.releaseAllVideos();
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; callbacks still in flight afterwards find rv or
        // loadingLayout null.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

        lastShownTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public boolean parentHidden;
    public boolean userVisible;
    /**
     * Set to the current time in onStart, when the parent is shown again while userVisible is
     * true, and whenever the visibility hint turns true.
     */
    public long lastShownTime = 0L;

    /**
     * Called with the parent's hidden state; being shown again while the user-visible hint is true
     * counts as a new showing and resets lastShownTime.
     */
    public void setParentHidden(boolean parentHidden) {
        this.parentHidden = parentHidden;
        if (!parentHidden && userVisible) {
            lastShownTime = System.currentTimeMillis();
        }
    }

    /**
     * Guards initData, so the listeners and the first load are set up once on the first true
     * visibility hint and not on every tab switch.
     */
    public boolean needInit = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first true hint runs initData, because needInit is cleared first; a false hint
        // never starts loading.
        if (isVisibleToUser && needInit) {
            needInit = false;
            initData();
        }
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lastShownTime = System.currentTimeMillis();
        }
    }

    /**
     * 获取列表
     */
    public final void loadTruckList() {
        // When offline, no request is sent: the error view is shown with a retry that runs this
        // method again, or nothing happens if the views are already unbound.
        if (!NetUtils.isConnected(mActivity)) {
            if (loadingLayout != null) {
                loadingLayout.showError(() -> loadTruckList());
                return;
            }
            return;
        }
        // The key is reread on every first load or retry and cached in the field for refresh,
        // load-more and the adapter.
        key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // The first load sends no pageId, and the pageIndex the server returns decides where
        // load-more continues.
        PostResFormBuilder stringResCallBack =
                OkHttpResUtils.post().url(IP.TRUCK_GET)
                        .addParams("titleId", "1");
        if (!TextUtils.isEmpty(key)) {
            stringResCallBack.addParams("key", key);
            // getTruckMsg runs only when a key is present.
            getTruckMsg();
        }
        // The location is sent only when the application holds a non-empty one.
        if (!TextUtils.isEmpty(app.getLocation())) {
            stringResCallBack.addParams("location", app.getLocation());
        }
        stringResCallBack.addParams("appType", "1");
        stringResCallBack
                .build()
                .execute(new ResultResCallBack<TruckFriendContentListModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connection failures get fixed messages. Any other error
                        // shows its own message, and prefixing an empty string makes a null
                        // message display as "null".
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity,
                                    "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity,
                                    "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                        if (loadingLayout != null) {
                            loadingLayout.showError(() -> loadTruckList());
                        }
                    }

                    @Override
                    public void onResponse(TruckFriendContentListModel response, int id) {
                        // Success needs code 0 plus non-null data and result; the rv check drops
                        // the response if the view was destroyed while the request was in flight.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            if (rv == null) {
                                return;
                            }
                            // The list is cleared rather than replaced, so the field keeps one
                            // list instance for later adapter updates.
                            dataList.clear();
                            if (response.getData().getIsTopList() != null && response.getData().getIsTopList().size() >0){
                                dataList.addAll(response.getData().getIsTopList());
                            }
                            dataList.addAll(response.getData().getResult());
                            // Example: pageIndex 1 with pageCount 3 leaves nextPageIndex at 2, so
                            // load-more can fetch pages 2 and 3 and then stops.
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            // A new adapter is built on every successful first load or retry, with
                            // stable ids and the key cached above.
                            adapter = new TruckFriendDongtaiAdapter(dataList, mActivity);
                            adapter.setHasStableIds(true);
                            adapter.setLoginKey(key);
                            rv.setAdapter(adapter);
                            loadingLayout.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            if (loadingLayout != null) {
                                loadingLayout.showError(() -> loadTruckList());
                            }
                        }
                    }
                });
    }

    /**
     * 下拉刷新
     */
    public final void refreshTruckList() {
        // Unlike the first load, an offline refresh only shows a toast and closes the pull
        // indicator, so the current list stays.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Uses the same parameters as the first load, with no pageId, so the server returns the
        // first page again; the cached key is used instead of rereading SharedPreferences.
        PostResFormBuilder stringResCallBack =
                OkHttpResUtils.post().url(IP.TRUCK_GET)
                        .addParams("titleId", "1");
        if (!TextUtils.isEmpty(key)) {
            stringResCallBack.addParams("key", key);
            getTruckMsg();
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            stringResCallBack.addParams("location", app.getLocation());
        }
        stringResCallBack.addParams("appType", "1");
        stringResCallBack
                .build()
                .execute(new ResultResCallBack<TruckFriendContentListModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity,
                                    "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity,
                                    "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onResponse(TruckFriendContentListModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // Emptying the shared list in place keeps the adapter's reference
                            // valid for the notifyDataSetChanged below.
                            dataList.removeAll(dataList);
                            if (response.getData().getIsTopList() != null && response.getData().getIsTopList().size() >0){
                                dataList.addAll(response.getData().getIsTopList());
                            }
                            dataList.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            // The adapter exists only after a successful first load; before that,
                            // dataList is filled without any notification.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                        }
                        // Runs after every response branch, including unsuccessful ones, so the
                        // pull indicator closes.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * 上拉加载
     */
    public final void loadMoreTruckList() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Example: after page 5 of 5, nextPageIndex is 6, which exceeds pageCount, so no request
        // is sent and "没有更多了..." is shown.
        if (nextPageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }
        // pageId carries nextPageIndex; unlike the other two loaders, this one does not call
        // getTruckMsg.
        PostResFormBuilder stringResCallBack = OkHttpResUtils.post().url(IP.TRUCK_GET)
                .addParams("pageId", "" + nextPageIndex)
                .addParams("titleId", "1");
        if (!TextUtils.isEmpty(key)) {
            stringResCallBack.addParams("key", key);
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            stringResCallBack.addParams("location", app.getLocation());
        }
        stringResCallBack.addParams("appType", "1");
        stringResCallBack
                .build()
                .execute(new ResultResCallBack<TruckFriendContentListModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(mActivity,
                                    "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(mActivity,
                                    "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onResponse(TruckFriendContentListModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // Later pages append only result rows, never pinned items. With 20
                            // rows before and 10 returned, curresntMax is 20 and max is 29, so 10
                            // rows are inserted starting at 20 and only the new rows are bound.
                            int curresntMax = dataList.size();
                            dataList.addAll(response.getData().getResult());

                            int max = dataList.size() - 1;
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            adapter.notifyItemRangeInserted(curresntMax, max - curresntMax + 1);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            // Code 1 on a later page shows the server message as a toast and keeps
                            // the list as it is.
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }
}
