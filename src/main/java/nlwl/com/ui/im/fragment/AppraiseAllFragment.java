/*
 * Lists appraisal entries in a paged RecyclerView with pull-to-refresh, load-more, and loading,
 * empty and error states. onCreateView binds the views and sets up the list, then initData
 * registers the refresh listener and requests page 1 before init creates the adapter. getData
 * posts the page number, a page size of 10, the stored key and an optional status. Its callback
 * hands results to the adapter as new items for a refresh ("1") or as appended items for load-more
 * ("2"). pagerIndex is the shared page cursor, which refresh resets, load-more advances and a
 * failed load-more rolls back. An "ok" String posted on the EventBus restarts loading from page 1.
 */
package nlwl.com.ui.im.fragment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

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

import io.rong.sight.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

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

public class AppraiseAllFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the view bindings made in onCreateView, and onDestroyView releases them, which nulls
     * rv, dwRefreshLayout and loadingLayout.
     */
    public Unbinder unbinder;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;


    public int pagerCount = 1;
    public View mRootView;
    /**
     * Page cursor sent as pageId; it starts at 1.
     */
    public int pagerIndex = 1;
    /**
     * Collects the results of every successful page, and refreshes add to it rather than replace
     * it.
     */
    public List<AppriseListResponse.DataDTO.ResultDTO> datas = new ArrayList<>();
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    public long startTime = 0;
    /**
     * Sent as the status parameter only when non-empty; it starts empty.
     */
    public String statusType = "";
    public String status;
    public AppriseListAdapter_all adapter;
    public RequestOptions requestOptions;

    public static AppraiseAllFragment newInstance() {
        return new AppraiseAllFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so the fragment gets the "ok"
        // event for its whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    public String key;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.item_appraise_all, container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // A zero change duration removes the fade when items are rebound.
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
                // A negative play position means nothing is playing.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //释放正在播
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    // A video whose row lies outside firstVisibleItem..lastVisibleItem is released
                    // unless it is full screen; for example, with rows 2..6 visible, a video
                    // playing in row 8 is released and the list is rebound so that row resets.
                    if ((playPosition < firstVisibleItem || playPosition > lastVisibleItem) && !GSYVideoManager.isFullState(mActivity)) {
                        //滑出可见范围且不是全屏时释放播放
                        GSYVideoManager.releaseAllVideos();
                        rv.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        });

        // initData runs first because getData reads the stored key before its request starts; init
        // then gives that key to the new adapter, which exists before the request's callback uses
        // it.
        initData();
        init();
        return mRootView;
    }

    private void init() {

        adapter = new AppriseListAdapter_all(mActivity);

        adapter.onAppraiseChanged(key);

        adapter.setHasStableIds(true);

        rv.setAdapter(adapter);
    }


    private void getData(final String fleshType) {
        // When offline, the error view is shown and its retry calls getData again with the same
        // type.
        if (!NetUtils.isConnected(mActivity)) {
            if (loadingLayout != null) {
                loadingLayout.showError(() -> getData(fleshType));
            }
            return;
        }

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (null != dwRefreshLayout) {
                dwRefreshLayout.setRefresh(false);
            }
            return;
        }

        // Read again on every request, so a changed stored key applies to the next page.
        key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.DRIVER_LIST)
                .addParams("pageId", pagerIndex + "")
                .addParams("pageSize", "10");

        if (!TextUtils.isEmpty(key)) {
            builder.addParams("key", key);
        }
        if (!TextUtils.isEmpty(statusType)) {
            builder.addParams("status", statusType);
        }

        // loadingLayout and dwRefreshLayout are null-checked in this callback because the response
        // may arrive after onDestroyView has cleared them.
        builder.build().execute(new ResultResCallBack<AppriseListResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");//判断超时异常
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");//判断连接异常
                } else {
                    ToastUtilsHelper.showLongCenter("" + e.getMessage());
                }

                // A failed load-more steps the cursor back so that page counts as not loaded; for
                // example, advancing from 2 to 3 and failing returns it to 2, and the retry lambda
                // moves it to 3 again before requesting.
                if ("2".equals(fleshType)) {
                    pagerIndex -= 1;
                }
                if (loadingLayout != null) {
                    loadingLayout.showError(() -> {
                        if ("2".equals(fleshType)) {
                            pagerIndex += 1;
                        }
                        getData(fleshType);
                    });
                }
                if (null != dwRefreshLayout) {
                    dwRefreshLayout.setRefresh(false);
                }
            }

            @Override
            public void onResponse(AppriseListResponse response, int id) {

                if (null != loadingLayout) {
                    loadingLayout.showContent();
                }

                if (null != dwRefreshLayout) {
                    dwRefreshLayout.setRefresh(false);
                }

                // A response counts as success only with code 0 and a non-null result list.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    datas.addAll(response.getData().getResult());//累加所有分页的数据
                    // First-page loads choose between passing the page to setItems and showing the
                    // empty view, while load-more either appends or reports that nothing is left.
                    if ("1".equals(fleshType)) { //第一次刷新 还是根据 下拉时候的type来做是否为 空 数据

                        if (!response.getData().getResult().isEmpty()) {
                            adapter.setItems(response.getData().getResult());
                        } else {
                            if (null != loadingLayout) {
                                loadingLayout.showEmpty("您还没有联系过任何商家", R.mipmap.appraise_all_0151, new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onClick() {
                                        // Reloading from the empty view starts again from page 1.
                                        pagerIndex = 1;
                                        getData("1");
                                    }
                                });
                            }
                        }

                    } else {


                        if (!response.getData().getResult().isEmpty()) {
                            adapter.appendItems(response.getData().getResult());
                        } else {
                            ToastUtils.showToastShort(getContext(), "没有更多数据了");

                        }
                    }


                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    // This message is treated as lost access and handed to DataError.exitApp.
                    DataError.exitApp(mActivity);

                } else if (response.getCode() == 1) {
                    //刷新加载一致
                    if (null != loadingLayout) {
                        // Code 1 shows the error view, whose retry requests with type "1".
                        loadingLayout.showError(() -> getData("1"));
                    }
                }


            }
        });


    }


    private void initData() {
        // Glide options that use the same drawable as placeholder and error image, with a center
        // crop and corners rounded by 5.
        requestOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img);
        requestOptions = requestOptions.transform(new CenterCropRoundCornerTransform(5));

        // Pull-down resets to page 1 and requests type "1"; pull-up advances the cursor before
        // requesting type "2", which getData rolls back on failure.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {//自定义的接口

            @Override
            public void onRefresh() {
                pagerIndex = 1;

                getData("1");

            }

            @Override
            public void onLoadMore() {
                pagerIndex++;
                getData("2");
            }
        });
        // The loading view stays until the callback switches it to content, empty or error.
        loadingLayout.showLoading("加载中");


        getData("1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(String eventBean) {
        // Only the exact string "ok" triggers a reload, and other String events are ignored;
        // reloading through initData resets to page 1 and shows the loading view again.
        if (null != eventBean && eventBean.equals("ok")) {
            pagerIndex = 1;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on that having run.
        unbinder.unbind();
    }

    /**
     * Bounds of the visible range that the scroll listener uses to decide when to release a
     * playing video.
     */
    public int firstVisibleItem;
    public int lastVisibleItem;

    @Override
    public void onStart() {
        super.onStart();
        // startTime marks when the fragment last became visible, and onStart, setParentHidden and
        // setUserVisibleHint all reset it.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {

    }

    public boolean parentHidden;

    /**
     * 由使用者通知父 Fragment 的显示状态
     */
    public void setParentHidden(boolean parentHidden) {
        this.parentHidden = parentHidden;
        // Resets only when the parent is shown and this page is the visible one in the ViewPager.
        if (!parentHidden && isVisibleToUser) {
            startTime = System.currentTimeMillis();
        }
    }

    // 在 ViewPager 中是否对用户可见
    public boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so setParentHidden can tell whether this page is the visible one.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            startTime = System.currentTimeMillis();
        }
    }
}
