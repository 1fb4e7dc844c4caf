/*
 * Shows a paged list of AppriseListResponse result items, requested with the status value "2" by a
 * form POST to IP.DRIVER_LIST and drawn by AppriseListAdapter_all. onCreateView binds the views
 * and adds a scroll listener that stops GSYVideoManager playback. It then calls initData, which
 * wires pull-to-refresh and load-more and issues the first getData call, and then init, which
 * attaches the adapter. pagerIndex is the page cursor shared by all paths: refresh and an "ok" bus
 * message reset it to 1, load-more advances it, and a failed load-more moves it back. The callback
 * in getData replaces the rows for type "1" requests and appends them for type "2" requests.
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

/**
 * Holds the bound views, the page cursor and the adapter; only statusType differs from
 * AppraiseWpjFragment.
 */
public class AppraiseYpjFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    public View mRootView;
    public Unbinder unbinder;
    /**
     * Inclusive range of positions the scroll listener treats as on screen when it checks where
     * the video is playing.
     */
    public int firstVisibleItem;
    public int lastVisibleItem;

    public RequestOptions requestOptions;
    public int pagerCount = 1;
    /**
     * 1-based page number posted as pageId; refresh, load-more and the rollback in onError all
     * move it.
     */
    public int pagerIndex = 1;
    /**
     * Gathers every successful result list, on refresh as well as on load-more; the adapter is
     * filled from each response, not from this list.
     */
    public List<AppriseListResponse.DataDTO.ResultDTO> datas = new ArrayList<>();
    public AppriseListAdapter_all adapter;
    /**
     * Read again from SharedPreferences on each getData call and posted only when non-empty; init
     * gives its current value to the adapter.
     */
    public String key;
    public String status;
    /**
     * Millisecond timestamp, renewed whenever the fragment starts or becomes visible to the user.
     */
    public long startTime = 0;
    //2评价   3未评价
    public String statusType = "2";

    public static AppraiseYpjFragment newInstance() {
        return new AppraiseYpjFragment();
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, across view recreation, so EventBus1
        // can fire at any point in that span.
        EventBus.getDefault().register(this);
    }

    /**
     * Any String on the default bus arrives here; only the exact value "ok" resets to page 1 and
     * reruns initData, which shows the loading view and replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(String data) {
        if (data != null) {
            if (data.equals("ok")) {
                pagerIndex = 1;
                initData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_look_all, container, false);
        // Must run before rv is used, since it assigns the three bound view fields from mRootView.
        unbinder = ButterKnife.bind(this, mRootView);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // A zero change duration, plus the helper that disables the default animator, keeps
        // notifyDataSetChanged from animating rows.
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
                // A negative play position means nothing is playing. When the playing row falls
                // outside firstVisibleItem..lastVisibleItem and the player is not full screen, all
                // videos are released and the list is rebound. For example, position 9 with the
                // range 2..6 releases playback.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int mPosition = GSYVideoManager.instance().getPlayPosition();
                    if ((mPosition < firstVisibleItem || mPosition > lastVisibleItem)) {
                        if (!GSYVideoManager.isFullState(mActivity)) {
                            GSYVideoManager.releaseAllVideos();
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // initData runs first. getData assigns key before sending, so init passes that key to the
        // adapter, or the earlier value if getData returned early while offline.
        initData();
        init();

        return mRootView;
    }

    private void init() {
        adapter = new AppriseListAdapter_all(mActivity);
        adapter.onAppraiseChanged(key);
        // Has to come before setAdapter, because RecyclerView refuses a stable-id change once the
        // adapter is observed.
        adapter.setHasStableIds(true);
        rv.setAdapter(adapter);
    }

    private void initData() {
        // Uses the same drawable for the placeholder and the error image, with a center-crop
        // rounded-corner transform whose argument is 5.
        requestOptions = new RequestOptions().placeholder(R.mipmap.placehold_pic_defalut).error(R.mipmap.placehold_pic_defalut).transform(new CenterCropRoundCornerTransform(5));
        // Each initData call replaces this listener rather than adding another one.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {

            //下拉刷新
            @Override
            public void onRefresh() {
                pagerIndex = 1;
                getData("1");

            }

            //上拉加载
            @Override
            public void onLoadMore() {
                // Advanced before sending; onError lowers it again if the request fails.
                pagerIndex += 1;
                getData("2");
            }
        });
        loadingLayout.showLoading("加载中");
        getData("1");

    }


    private void getData(final String fleshType) {
        // When offline, the retry button on the error view repeats the call with the same
        // fleshType.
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
        // Read on every call, so a changed stored key takes effect on the next request.
        key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // pageSize stays 10. For example, a refresh and then one pull-up post pageId=1 and then
        // pageId=2.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils
                .post()
                .url(IP.DRIVER_LIST)
                .addParams("pageId", pagerIndex + "")
                .addParams("pageSize", "10");
        if (!TextUtils.isEmpty(key)) {
            postResFormBuilder.addParams("key", key);
        }
        if (!TextUtils.isEmpty(statusType)) {
            postResFormBuilder.addParams("status", statusType);
        }
        postResFormBuilder.build().execute(new ResultResCallBack<AppriseListResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The toast shows a timeout text, a connection-failure text or the exception
                // message; appending "" turns a null message into the text "null".
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                }
                // Reverses the increment from onLoadMore. For example, if page 4 fails, pagerIndex
                // drops back to 3.
                if ("2".equals(fleshType)) {
                    pagerIndex -= 1;
                }
                if (loadingLayout != null) {
                    loadingLayout.showError(() -> {
                        // The retry raises it again, so in that example page 4 is requested once
                        // more.
                        if ("2".equals(fleshType)) {
                            pagerIndex += 1;
                        }
                        getData(fleshType);
                    });
                }
                if (dwRefreshLayout != null) {
                    dwRefreshLayout.setRefresh(false);
                }
            }

            @Override
            public void onResponse(AppriseListResponse response, int id) {
                // The overlay and the spinner are both cleared first, so every response ends the
                // loading state whatever its code.
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
                if (dwRefreshLayout != null) {
                    dwRefreshLayout.setRefresh(false);
                }

                // Success means code 0 with a non-null data object and result list.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    //成功
                     datas.addAll(response.getData().getResult());
                    // Type "1" replaces the rows. An empty first page shows the empty view, whose
                    // reload button starts again at page 1.
                    if ("1".equals(fleshType)) {
                        if (!response.getData().getResult().isEmpty()) {
                            adapter.setItems(response.getData().getResult());
                        } else {
                            if (loadingLayout != null) {
                                loadingLayout.showEmpty("暂无数据", R.mipmap.empty_data, new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        pagerIndex = 1;
                                        getData("1");
                                    }
                                });
                            }
                        }
                    } else {
                        // Type "2" appends rows; an empty page only triggers a short toast.
                        if (!response.getData().getResult().isEmpty()) {
                            adapter.appendItems(response.getData().getResult());
                        } else {
                            ToastUtils.showToastShort(getContext(), "没有更多数据了");
                        }
                    }
                } else {


                    // Only an exact match on this message passes mActivity to DataError.exitApp.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        //强制退出
                        DataError.exitApp(mActivity);
                    } else {

                        // Code 1 brings up the error view, whose retry sends a type "1" request
                        // with the current pagerIndex; other codes keep the content view.
                        if (response.getCode() == 1) {
                            if (loadingLayout != null) {
                                loadingLayout.showError(() -> getData("1"));
                            }
                        }
                    }

                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false.
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound views to null, which is why the network callbacks check the views
        // for null.
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Timing restarts whenever the fragment starts.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    //切换回来

    public void setParentHidden(boolean parentHidden) {
        // startTime restarts only when the parent is shown again while this page is the one
        // visible to the user.
        this.parentHidden = parentHidden;
        if (!parentHidden) {
            if (isVisibleToUser) {
                startTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Last value passed to setUserVisibleHint, read by setParentHidden.
     */
    public boolean isVisibleToUser;
    public boolean parentHidden;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept so that setParentHidden knows whether this page is the visible one.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            startTime = System.currentTimeMillis();
        }
    }
}
