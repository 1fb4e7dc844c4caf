/*
 * Shows a paged list of posts for the topic named in the launching Intent, fetched by POST from
 * IP.TOPIC_LIST_DATA. onCreate binds the views and sets the title, then initData connects the
 * pull-to-refresh and load-more gestures to onRefreshData and loadMore, shows the loading state
 * and calls getData. getData builds the adapter over the shared dataList; refresh then clears and
 * refills that same list, and load-more appends to it. Each successful response updates pageIndex
 * and pageCount, which decide whether loadMore sends another request. Refresh and load-more notify
 * the adapter directly, so they need a prior successful getData to have created it.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.adapter.TruckFriendDongtaiAdapter_Two;
import nlwl.com.ui.base.BaseActivity;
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

public class TruckTalkListActivity extends BaseActivity {

    @BindView(R.id.rv)
    public RecyclerView rv;

    //页数
    public int pageCount = 1;
    //页码
    public int pageIndex = 1;

    public TruckFriendDongtaiAdapter_Two adapter;
    /**
     * The adapter is built on this same list instance, so every later change goes through in-place
     * mutation plus an adapter notify call rather than a new list.
     */
    public List<TruckFriendContentListModel.DataBean.ResultBean> dataList = new ArrayList<>();

    public Unbinder binding;
    public String topicId = "";
    public TextView titleView;
    public String title = "";
    /**
     * Read from preferences only in getData; refresh and load-more reuse whatever value that last
     * read left here.
     */
    public String userKey;
    public int pageSize = 10;
    @BindView(R.id.dw_refresh)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_friend_content_two);
        binding = ButterKnife.bind(this);
        topicId = getIntent().getStringExtra("topicId");
        title = getIntent().getStringExtra("title");
        titleView = (TextView) findViewById(R.id.tv_title);
        // The Intent must carry a "title" extra because replace is called on it directly; every
        // '#' is removed, so "#Road#" is shown as "Road".
        title = title.replace("#", "");
        titleView.setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // A zero change duration lets rows updated by refresh and load-more redraw without a
        // change animation.
        rv.getItemAnimator().setChangeDuration(0);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(rv);
        initData();
    }

    @Override
    public void onClick(View v) {

    }

    public final void getData() {
        // When offline no request is sent; the error view's retry action simply runs getData
        // again.
        if (!NetUtils.isConnected(mActivity)) {
            if (loadingLayout != null)
                loadingLayout.showError(() -> {
                    getData();
                });
            return;
        }
        userKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // The first request sends no pageId and no location, unlike refresh and load-more.
        PostResFormBuilder requestCall = OkHttpResUtils.post().url(IP.TOPIC_LIST_DATA)
                .addParams("pageSize", "" + pageSize)
                .addParams("topicId", topicId);
        // The key parameter is only sent when a stored key exists.
        if (!TextUtils.isEmpty(userKey)) requestCall.addParams("key", userKey);

        requestCall.build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The toast text depends on the exception type: timeout, connection failure, or
                // else the exception message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                // The error view replaces the loading view, and its retry calls getData again.
                if (loadingLayout != null) loadingLayout.showError(() -> getData());
            }

            @Override
            public void onResponse(TruckFriendContentListModel response, int id) {
                // Only code 0 with a non-null result list counts as success; the pinned list is
                // optional.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Pinned items go in front of the regular results, so they head the list.
                    if (response.getData().getIsTopList() != null && response.getData().getIsTopList().size() > 0) {
                        dataList.addAll(response.getData().getIsTopList());
                    }
                    dataList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    pageIndex = response.getData().getPageIndex() + 1;
                    // A new adapter is made on each successful getData; setHasStableIds has to run
                    // before setAdapter, because RecyclerView rejects the call once the adapter
                    // has observers.
                    adapter = new TruckFriendDongtaiAdapter_Two(dataList, mActivity);
                    adapter.setHasStableIds(true);
                    adapter.setToken(userKey);
                    if (rv != null) rv.setAdapter(adapter);
                    if (loadingLayout != null) loadingLayout.showContent();
                } else if (response != null && (response.getMsg() != null) && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    if (loadingLayout != null) loadingLayout.showError(() -> getData());
                }
            }
        });
    }

    public final void initData() {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.user_pic).error(R.drawable.user_pic).transform(new CenterCropRoundCornerTransform(5));
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();

            }

            @Override
            public void onLoadMore() {
                loadMore();

            }
        });
        // The loading view stays up until getData's callback swaps it for content or the error
        // view.
        loadingLayout.showLoading("加载中");
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }

    public final void onRefreshData() {
        // The refresh indicator is turned off here because no callback will arrive to turn it off.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.TOPIC_LIST_DATA)
                .addParams("pageSize", "" + pageSize)
                .addParams("topicId", topicId);
        if (!TextUtils.isEmpty(userKey)) {
            builder.addParams("key", userKey);
        }
        // Location is sent only when the application object reports a non-empty value.
        if (!TextUtils.isEmpty(app.getLocation())) {
            builder.addParams("location", app.getLocation());
        }
        builder.build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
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

            @Override
            public void onResponse(TruckFriendContentListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // The list is emptied in place so the adapter keeps holding the same instance
                    // before the refill.
                    dataList.removeAll(dataList);
                    if (response.getData().getIsTopList() != null && response.getData().getIsTopList().size() > 0) {
                        dataList.addAll(response.getData().getIsTopList());
                    }
                    dataList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    pageIndex = response.getData().getPageIndex() + 1;
                    // The adapter is the one getData created; a full refresh invalidates every
                    // row.
                    adapter.notifyDataSetChanged();
                } else if (response != null && (response.getMsg() != null) && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    response.getCode();
                }
                // The indicator is cleared after every response, whatever its outcome.
                dwRefreshLayout.setRefresh(false);

            }

        });
    }

    public final void loadMore() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // For example, with pageCount 3 and pageIndex 4 the request is skipped and the user is
        // told there is nothing more.
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }
        // pageId carries pageIndex, the next page after the last one received.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.TOPIC_LIST_DATA)
                .addParams("pageId", "" + pageIndex)
                .addParams("pageSize", "" + pageSize)
                .addParams("topicId", topicId);
        if (!TextUtils.isEmpty(userKey)) {
            builder.addParams("key", userKey);
        }
        if (!TextUtils.isEmpty(app.getLocation())) {
            builder.addParams("location", app.getLocation());
        }
        builder.build().execute(new ResultResCallBack<TruckFriendContentListModel>() {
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

            @Override
            public void onResponse(TruckFriendContentListModel response, int id) {
                // Pinned items are not appended here, so they appear only once, at the top from
                // the first page or refresh.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // With 12 items shown and 10 new ones, positionStart is 12 and itemCount is
                    // 10, so only rows 12 to 21 are inserted and the rows above are not rebound.
                    int positionStart = dataList.size();
                    dataList.addAll(response.getData().getResult());
                    int itemCount = dataList.size() - positionStart;
                    pageCount = response.getData().getPageCount();
                    pageIndex = response.getData().getPageIndex() + 1;
                    adapter.notifyItemRangeInserted(positionStart, itemCount);
                } else if (response != null && (response.getMsg() != null) && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    // Code 1 shows the server's message as a toast.
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
                // Both the refresh and load-more indicators share this layout, so it is cleared
                // after every response.
                dwRefreshLayout.setRefresh(false);

            }

        });
    }
}
