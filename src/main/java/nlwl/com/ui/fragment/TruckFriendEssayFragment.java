/*
 * Shows a paged list of truck-friend essays in a RecyclerView, fetched by POST from
 * IP.TRUCK_ESSAY_LIST. No request is sent until the fragment first becomes visible. At that point
 * initData connects pull-to-refresh to refreshData and load-more to loadNextPage, then calls
 * loadFirstPage. All three share essayList, pageCount, nextPageIndex and userKey, and
 * loadFirstPage is where the adapter that the other two notify gets created. A scroll listener
 * releases any playing video once its row leaves the screen.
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
import nlwl.com.ui.adapter.TruckFriendEssayAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.TruckEssayListModel;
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

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 文章列表
 */
public class TruckFriendEssayFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by TruckFriendEssayFragment_ViewBinding in onCreateView and set back to null by
     * unbind in onDestroyView, which is why some callbacks check loadingLayout and rv for null
     * before using them.
     */
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    //总页数
    public int pageCount = 1;
    //下一页页码
    public int nextPageIndex = 1;
    //文章list
    public List<TruckEssayListModel.DataBean.ResultBean> essayList = new ArrayList<>();
    /**
     * Created only in a successful loadFirstPage response and null until then; refreshData and
     * loadNextPage call notifyDataSetChanged on it.
     */
    public TruckFriendEssayAdapter adapter;
    /**
     * Read from shared preferences under "key" in loadFirstPage; refreshData and loadNextPage
     * reuse this value, and when it is empty every request goes out without key and userType.
     */
    public String userKey;

    /**
     * Cleared on the first visible call so initData, the listener wiring and the first request run
     * once per fragment instance, not on every return to this page.
     */
    public boolean needsInit = true;//是否需要初始化
    public View rootView;
    public Unbinder unbinder;
    /**
     * Stamped with System.currentTimeMillis() in onStart and on each visible call to
     * setUserVisibleHint.
     */
    public long lastResumeTime = 0;

    /**
     * Adapter positions from the LinearLayoutManager, refreshed on every scroll; the layout
     * manager reports -1 when no item is visible.
     */
    public int firstVisible, lastVisible;//屏幕内第一个可见项的位置  ,最后一个可见项的位置

    //首次可见时初始化
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions must hold, so a later hide-and-show only updates lastResumeTime and does
        // not fetch again.
        if (isVisibleToUser && needsInit) {
            needsInit = false;
            initData();
        }
        if (isVisibleToUser) {
            lastResumeTime = System.currentTimeMillis();
        }
    }


    /**
     * 初始化数据
     */
    public final void initData() {
        //1.图片加载选项
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_default_head).error(R.drawable.icon_default_head).transform(new CenterCropRoundCornerTransform(5));

        //2.下拉刷新分页加载
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down replaces the list with what the server returns, without a pageId.
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Pull-up appends page nextPageIndex, or stops with a toast once nextPageIndex
                // exceeds pageCount.
                loadNextPage();
            }
        });
        //3.加载中
        loadingLayout.showLoading("加载中");

        // The loading view stays up until this request's callback calls showContent or showError.
        loadFirstPage();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so this fragment does not consume the back press.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_truck_friend_essay, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Must be a LinearLayoutManager, since the scroll listener casts to it.
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // A zero change duration makes the notifyDataSetChanged after releasing a video redraw the
        // rows without the default cross-fade.
        rv.getItemAnimator().setChangeDuration(0);

        //滑动监听
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisible = lm.findFirstVisibleItemPosition();
                lastVisible = lm.findLastVisibleItemPosition();
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Example: with rows 3 to 6 on screen and position 8 playing, 8 > 6, so the
                    // player is treated as off screen.
                    if (position < firstVisible || position > lastVisible) {
                        //如果当前播放项不在屏幕内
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
        // Nulls rv, dwRefreshLayout and loadingLayout, so a request still in flight finds them
        // null when it returns.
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
    public void onClick(View v) {

    }

    /**
     * 加载第一页
     */
    public final void loadFirstPage() {
        // When offline, no request is sent; the error view offers a retry that runs this method
        // again.
        if (!NetUtils.isConnected(mActivity)) {
            if (loadingLayout != null) {
                loadingLayout.showError(() -> {
                    //重新加载
                    loadFirstPage();
                });
            }
            return;
        }

        //读取用户key
        userKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        // No pageId is sent. The paging state comes from the pageIndex and pageCount in the
        // response.
        PostResFormBuilder truck_essay_list = OkHttpResUtils.post().url(IP.TRUCK_ESSAY_LIST);
        // key and userType are added, and getTruckMsg is called, only when a stored key exists.
        if (!TextUtils.isEmpty(userKey)) {
            truck_essay_list.addParams("key", userKey);
            truck_essay_list.addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            getTruckMsg();
        }
        truck_essay_list.build().execute(new ResultResCallBack<TruckEssayListModel>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and connection failures get fixed texts. Any other exception shows its
                // message, with "" appended so a null message prints as "null".
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {//判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                // Any failed first load ends on the error view, so the user can retry from there.
                if (loadingLayout != null) {
                    loadingLayout.showError(() -> {
                        //重新加载
                        loadFirstPage();
                    });
                }
            }

            @Override
            public void onResponse(TruckEssayListModel response, int id) {
                // Success needs code 0 and non-null data and result; everything else falls to the
                // branches below.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    //列表赋值
                    essayList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    // Example: pageIndex 1 with pageCount 3 gives nextPageIndex 2. Two load-more
                    // calls then succeed, and the third stops because 4 > 3.
                    nextPageIndex = response.getData().getPageIndex() + 1;
                    //适配器设置
                    adapter = new TruckFriendEssayAdapter(essayList, mActivity);
                    //稳定id
                    adapter.setHasStableIds(true);
                    //添加用户的key
                    adapter.setToken(userKey);

                    if (rv != null) {
                        // The adapter wraps essayList itself, so later addAll or removeAll calls
                        // need only notifyDataSetChanged.
                        rv.setAdapter(adapter);
                    }
                    //成功加载
                    if (loadingLayout != null) {
                        loadingLayout.showContent();
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //强制退出
                    DataError.exitApp(mActivity);
                } else {
                    // Code 1 shows the retry view. Other failing codes leave the loading view
                    // showing.
                    if (response.getCode() == 1) {
                        if (loadingLayout != null) {
                            loadingLayout.showError(() -> {
                                //重新加载
                                loadFirstPage();
                            });
                        }
                    }
                }

            }
        });

    }

    /**
     * 下拉刷新
     */
    public final void refreshData() {

        // When offline, the spinner stops and the current list is kept unchanged.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        //构建请求
        PostResFormBuilder truck_essay_list = OkHttpResUtils.post().url(IP.TRUCK_ESSAY_LIST);
        // Reuses the userKey read by loadFirstPage rather than reading preferences again.
        if (!TextUtils.isEmpty(userKey)) {
            truck_essay_list.addParams("key", userKey);
            truck_essay_list.addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
            getTruckMsg();
        }

        truck_essay_list.build().execute(new ResultResCallBack<TruckEssayListModel>() {
            @Override
            public void onResponse(TruckEssayListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    //列表赋值
                    essayList.removeAll(essayList);
                    essayList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    // Paging restarts from the page the server reports, so load-more continues
                    // from the refreshed list.
                    nextPageIndex = response.getData().getPageIndex() + 1;
                    //通知刷新
                    adapter.notifyDataSetChanged();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //强制退出
                    DataError.exitApp(mActivity);
                } else {
                    response.getCode();
                }
                // The spinner is stopped on every response path, the no-access exit included.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {//判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                // The spinner also stops on failure, leaving the old list in place.
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * 加载下一页
     */
    public final void loadNextPage() {

        //判断是否有网络
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // Example: after the last page, nextPageIndex is pageCount + 1, so no request is sent and
        // only the no-more toast appears.
        if (nextPageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }

        // The page number is sent as a string form parameter.
        PostResFormBuilder truck_essay_list = OkHttpResUtils.post().url(IP.TRUCK_ESSAY_LIST).addParams("pageId", "" + nextPageIndex);
        // Unlike the other two requests, this one does not call getTruckMsg.
        if (!TextUtils.isEmpty(userKey)) {
            truck_essay_list.addParams("key", userKey);
            truck_essay_list.addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"));
        }

        truck_essay_list.build().execute(new ResultResCallBack<TruckEssayListModel>() {


            @Override
            public void onResponse(TruckEssayListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    //列表赋值
                    essayList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    // New items are appended after the existing ones, and paging advances from the
                    // page the server actually returned.
                    nextPageIndex = response.getData().getPageIndex() + 1;

                    //通知刷新
                    adapter.notifyDataSetChanged();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    //强制退出
                    DataError.exitApp(mActivity);
                } else {
                    if (response.getCode() == 1) {
                        // On code 1 the server's message is shown; other failing codes are silent.
                        ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                    }
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {//判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }

                // The spinner stops on failure, and nextPageIndex stays unchanged, so the next
                // pull-up asks for the same page.
                dwRefreshLayout.setRefresh(false);
            }
        });


    }


}
