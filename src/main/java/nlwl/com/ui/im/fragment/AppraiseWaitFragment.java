/*
 * Shows a paged list of appraisal items in a RecyclerView, fetched from IP.DRIVER_LIST with status
 * "1" and the stored key. onCreateView binds the views and sets up the list and its scroll
 * listener. initData then wires pull-to-refresh and load-more to getData and fetches page 1, and
 * init attaches the adapter. getData's callback either replaces the adapter's items (type "1") or
 * appends them (any other type), and moves the LoadingLayout between loading, content, empty and
 * error states. pagerIndex is the page cursor that refresh, load-more, retries and the EventBus
 * reload all move.
 */
package nlwl.com.ui.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
import nlwl.com.ui.activity.niuDev.adapter.AppriseListAdapter_all;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.AppriseListResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.RecyclerViewAnimUtil;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class AppraiseWaitFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The range the scroll listener compares the video play position against; onScrolled reads
     * both fields.
     */
    public int firstVisibleItem, lastVisibleItem;

    public String status;

    public static AppraiseWaitFragment newInstance() {
        return new AppraiseWaitFragment();
    }

    public int pagerCount = 1;
    /**
     * The 1-based page sent as pageId. Refresh sets it back to 1, load-more adds 1, and a failed
     * load-more takes the 1 back off.
     */
    public int pagerIndex = 1;
    /**
     * Each successful, non-null result list is added here on refresh as well as on load-more. The
     * adapter gets its own lists through setItems and appendItems.
     */
    public List<AppriseListResponse.DataDTO.ResultDTO> datas = new ArrayList<>();
    /**
     * Read again from SharedPreferences under "key" on each getData call that gets past the
     * network check, and sent only when non-empty.
     */
    public String key;
    /**
     * Millisecond timestamp, set again in onStart, on setUserVisibleHint(true) and when the parent
     * is shown while this page is visible.
     */
    public long startTime = 0;
    public View mRootView;
    public Unbinder unbinder;
    public boolean parentHidden;
    public boolean isVisibleToUser;

    public AppriseListAdapter_all adapter;

    /**
     * Runs on the main thread for any String posted to the default bus, but only "ok" reloads. The
     * reload goes back to page 1 and runs initData again, which reinstalls the refresh listener,
     * shows the loading view and fetches page 1 as a refresh, so the adapter's items are replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(String msg) {
        if (msg != null && msg.equals("ok")) {
            pagerIndex = 1;
            initData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After the base setup, the fragment registers with the default EventBus; onDestroy
        // unregisters, so the subscription lasts for the fragment instance rather than for its
        // view.
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. ButterKnife.bind fills rv, dwRefreshLayout
        // and loadingLayout, and it must run before any of them is used below.
        mRootView = inflater.inflate(R.layout.item_appraise_all, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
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

                // A negative play position means no video is playing. When the playing row lies
                // outside firstVisibleItem..lastVisibleItem and the player is not full screen,
                // every video is released and the whole list rebinds. Example: with a range of
                // 0..4 and item 7 playing, 7 > 4, so the video is released.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    boolean visiable = playPosition < firstVisibleItem || playPosition > lastVisibleItem;
                    if (visiable) {

                        if (!GSYVideoManager.isFullState(mActivity)) {
                            GSYVideoManager.releaseAllVideos();
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // initData runs first because getData, before sending, reads key from SharedPreferences;
        // init then hands that key to the adapter. Offline, getData returns before that read, so
        // init receives the key left from an earlier call, or null.
        initData();
        init();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three bound views back to null. That is why the network callbacks
        // check loadingLayout and dwRefreshLayout for null: a reply can arrive after the view is
        // gone.
        unbinder.unbind();

    }

    /**
     * Sent as the "status" form parameter on every request; an empty value would leave the
     * parameter out.
     */
    public String statusType = "1";

    /**
     * Stable IDs are turned on before setAdapter because RecyclerView rejects a change to that
     * flag once the adapter has observers. The adapter gets whatever key holds at this moment.
     */
    private void init() {
        adapter = new AppriseListAdapter_all(mActivity);
        adapter.onAppraiseChanged(key);
        adapter.setHasStableIds(true);
        rv.setAdapter(adapter);
    }

    public RequestOptions requestOptions;

    /**
     * Rebuilds requestOptions: the default image as placeholder and error image, plus a
     * centre-crop with a rounded-corner radius of 5. It then replaces the refresh listener, shows
     * the loading view and requests page 1. EventBus1 can call it again, and the listener is
     * simply replaced.
     */
    private void initData() {

        requestOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img)
                .transform(new CenterCropRoundCornerTransform(5));

        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {

                // Load-more moves the cursor forward before fetching. For example, after page 2 it
                // requests pageId 3 as type "2".
                pagerIndex = pagerIndex + 1;
                getData("2");
            }

            @Override
            public void onRefresh() {

                pagerIndex = 1;
                getData("1");
            }
        });

        loadingLayout.showLoading("加载中");
        getData("1");
    }

    @BindView(R.id.appraise_wait_loading_layout)
    public LoadingLayout loadingLayout;
    @BindView(R.id.appraise_wait_rv)
    public RecyclerView rv;
    @BindView(R.id.appraise_wait_dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;

    /**
     * fleshType "1" means replace the list and any other value means append. When offline, nothing
     * is sent: the error view's retry calls getData again with the same type, and pagerIndex is
     * left as it is.
     */
    private void getData(String fleshType) {

        if (!NetUtils.isConnected(mActivity)) {
            if (loadingLayout != null) {
                loadingLayout.showError(() -> getData(fleshType));
            }
            return;
        }

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Form POST with pageSize fixed at 10. For example, pagerIndex 3 sends pageId=3 and
        // pageSize=10.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.DRIVER_LIST)
                .addParams("pageId", pagerIndex + "")
                .addParams("pageSize", "10");

        // TextUtils.isEmpty covers both null and "", so a missing key is simply not sent.
        if (!TextUtils.isEmpty(key)) {
            postResFormBuilder.addParams("key", key);
        }

        if (!TextUtils.isEmpty(statusType)) {
            postResFormBuilder.addParams("status", statusType);
        }

        postResFormBuilder.build().execute(new ResultResCallBack<AppriseListResponse>() {
            @Override
            public void onError(Call call, Exception e, int errId) {
                // The toast text depends on the exception: timeout, failed connection, or
                // otherwise the exception's own message.
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter("" + e.getMessage());
                }
                // A failed load-more gives its page number back, and the retry asks for it again.
                final int failedPage = pagerIndex;
                // Example: a load-more from page 2 has set pagerIndex to 3. On failure it falls
                // back to 2, and the retry sets it to 3 again before fetching. A failed refresh
                // leaves pagerIndex at 1.
                if (!"1".equals(fleshType)) {
                    pagerIndex = pagerIndex - 1;
                }
                if (loadingLayout != null) {
                    loadingLayout.showError(() -> {
                        pagerIndex = failedPage;
                        getData(fleshType);
                    });
                }
                // Stops the pull or load-more indicator so that the gesture can be used again.
                if (dwRefreshLayout != null) {
                    dwRefreshLayout.setRefresh(false);
                }
            }

            @Override
            public void onResponse(AppriseListResponse response, int errId) {
                // Every reply, whatever its code, first shows the content view and stops the
                // indicator; the branches below may then switch to the empty or error view.
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
                if (dwRefreshLayout != null) {
                    dwRefreshLayout.setRefresh(false);
                }

                // Success needs code 0 together with non-null data and a non-null result list;
                // anything else goes to the else branch.
                if (response.getCode() == 0 && response.getData() != null
                        && response.getData().getResult() != null) {

                    datas.addAll(response.getData().getResult());
                    // A refresh with items replaces the adapter's list. An empty refresh shows the
                    // empty view instead, and its reload goes back to page 1.
                    if ("1".equals(fleshType)) {
                        if (!response.getData().getResult().isEmpty()) {
                            adapter.setItems(response.getData().getResult());

                        } else {

                            if (loadingLayout != null) {
                                loadingLayout.showEmpty("暂无数据", R.mipmap.appraise_all_0151, new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        pagerIndex = 1;
                                        getData("1");
                                    }
                                });
                            }
                        }
                    } else {

                        // On load-more, an empty page leaves the list as it is and only shows a
                        // short toast; the cursor stays on the empty page.
                        if (!response.getData().getResult().isEmpty()) {
                            adapter.appendItems(response.getData().getResult());
                        } else {
                            ToastUtils.showToastShort(getContext(), "没有更多数据了");
                        }
                    }

                } else {
                    // A reply whose msg equals this exact text makes DataError.exitApp run. Code 1
                    // shows the error view, whose retry fetches as a refresh. Any other code
                    // leaves the content view showing.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else if (response.getCode() == 1) {

                        if (loadingLayout != null) {
                            loadingLayout.showError(() -> getData("1"));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the display timer each time the fragment becomes started.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 处理页面隐藏和显示时，获取页面显示时间
     */
    public void setParentHidden(boolean hidden) {
        // The timer restarts only when the parent is shown again while this page is also the one
        // visible to the user.
        parentHidden = hidden;
        if (!parentHidden && isVisibleToUser) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * 页面对用户可见时重新记录开始显示的时间
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is kept so that setParentHidden can tell whether this page is the visible one.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
