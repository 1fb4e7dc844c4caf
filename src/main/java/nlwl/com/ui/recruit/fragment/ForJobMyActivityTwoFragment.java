/*
 * Shows the signed-in user's own job-seeking posts in a paged list fetched from IP.MY_FORJOB,
 * sending the stored "key" and a "pageId". loadData fetches page 1 when the view is created, when
 * an EventBus "update" event arrives, when its retry is tapped and when the adapter reports
 * position -1. It switches the LoadingLayout between loading, content, empty and error, and tells
 * the host MyRecruitmentActivity whether any items exist. Pull-to-refresh calls reloadFirstPage
 * and pull-up calls loadNextPage; both are blocked while the edit flag set through setLoading is
 * on. All three loaders share dataList and pageIndex.
 */
package nlwl.com.ui.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MyForJobModel;
import nlwl.com.ui.recruit.activity.MyRecruitmentActivity;
import nlwl.com.ui.recruit.adapter.ForJobMyListAdapter;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class ForJobMyActivityTwoFragment extends Fragment {


    /**
     * Edit-mode flag: while true, refresh and load-more gestures are cancelled at once. It is set
     * through setLoading so that the adapter's edit mode stays in step with it.
     */
    public boolean loading = false;//当前是否处于编辑模式
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Page number that loadNextPage sends. It starts at 1, and after each successful non-empty
     * fetch it becomes the server's pageIndex plus one; for example, if the server reports 2, the
     * next load-more sends "3".
     */
    public int pageIndex = 1;
    /**
     * The loaders change this list in place because each adapter is built on this same list, so
     * notifyDataSetChanged sees their appends.
     */
    public List<MyForJobModel.DataBean.ResultBean> dataList = new ArrayList<>();
    public ForJobMyListAdapter adapter;
    //定义当前用的activity
    public MyRecruitmentActivity activity;
    public View rootView;

    /**
     * Runs on the main thread and receives events from registration in onCreate until onDestroy.
     * Only the string "update" triggers a full reload from page 1; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel m) {
        String s = m.getStr();
        if (s.equals("update")) {
            loadData();
        }
    }


    //刷新
    public final void reloadFirstPage() {
        // Pull-to-refresh path: with no network it shows a toast and stops the spinner without
        // sending a request.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // An empty stored "key" hands off to DataError.exitApp and sends no request.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.MY_FORJOB)
                .addParams("key", key)
                .addParams("pageId", "1")
                .build()
                .execute(new ResultResCallBack<MyForJobModel>() {
                         @Override
                     public void onResponse(MyForJobModel response, int id) {
                        // On success the list is replaced rather than appended, and a new adapter
                        // and layout manager are installed. This adapter's position listener
                        // ignores callbacks, unlike the one in loadData, which reloads on -1.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                                    //清空集合
                                    getDataList().removeAll(getDataList());
                                    getDataList().addAll(response.getData().getResult());
                                    // For example, if the server answers with pageIndex 1, the
                                    // next load-more asks for page 2.
                                    pageIndex = response.getData().getPageIndex() + 1;
                                    if (getDataList().size() > 0) {
                                        //有数据
                                        adapter = new ForJobMyListAdapter(getDataList(), activity, new ForJobMyListAdapter.OnPositionListener() {
                                            @Override
                                            public void getPostion(int posotion) {
                                            }
                                        });
                                        rv.setLayoutManager(new LinearLayoutManager(activity));
                                        rv.setAdapter(adapter);
                                        if (llLoading != null) {
                                            llLoading.showContent();
                                        }

                                    } else {
                                        //没有数据
                                        llLoading.showEmpty("您还没有发布简历信息!");
                                    }

                                } else {
                                    // The exact server message "无权限访问!" leads to
                                    // DataError.exitApp; any other non-empty message is only shown
                                    // as a toast, and the list is left as it was.
                                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(activity);
                                    } else if (!TextUtils.isEmpty(response.getMsg())) {
                                        ToastUtilsHelper.showLongCenter("" + response.getMsg());
                                    }
                                }
                            // The spinner is stopped on every response path, whether it succeeded
                            // or failed.
                            dwRefreshLayout.setRefresh(false);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                // Timeouts and refused connections get fixed messages; any other
                                // exception shows its own message.
                                if (e instanceof SocketTimeoutException) {
                                    ToastUtilsHelper.showLongCenter("网络连接超时");
                                } else if (e instanceof ConnectException) {
                                    ToastUtilsHelper.showLongCenter("网络连接失败");
                                } else {
                                    ToastUtilsHelper.showLongCenter("" + e.getMessage());
                                }
                                dwRefreshLayout.setRefresh(false);

                            }
                        });
    }


    /**
     * Pull-up path: sends the current pageIndex, with the same network and key guards as
     * reloadFirstPage.
     */
    public final void loadNextPage() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.MY_FORJOB)
                .addParams("key", key)
                .addParams("pageId", "" + pageIndex)
                .build()
                .execute(new ResultResCallBack<MyForJobModel>() {
                    @Override
                    public void onResponse(MyForJobModel response, int id) {
                        // An empty page marks the end of the data. pageIndex is left unchanged, so
                        // the next pull-up asks for the same page again.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            //存在数据
                            if (response.getData().getResult().size() == 0) {
                                ToastUtilsHelper.showLongCenter("没有更多数据了...");
                            } else {
                                //添加
                                getDataList().addAll(response.getData().getResult());
                                pageIndex = response.getData().getPageIndex() + 1;
                                // Rows were appended to the list the current adapter already
                                // holds, so a full notify redraws them.
                                getAdapter().notifyDataSetChanged();
                            }
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            }
                        }
                        // Runs after both the success and the failure branches, so the load-more
                        // spinner never stays on after a response.
                        dwRefreshLayout.setRefresh(false);
                    }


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
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * Wires both gestures of the refresh layout. It must run after ButterKnife.bind, because
     * dwRefreshLayout is assigned by the binding.
     */
    public final void initData() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // In edit mode the gesture is cancelled by stopping the spinner, and no request is
                // sent.
                if(loading){
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                ForJobMyActivityTwoFragment.this.reloadFirstPage();

            }

            @Override
            public void onLoadMore() {
                // The same edit-mode guard applies to pull-up, so pages are not appended while
                // items are being edited.
                if(loading){
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                ForJobMyActivityTwoFragment.this.loadNextPage();

            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, matching the unregister call below.
        EventBus.getDefault().register(this);//注册
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a MyRecruitmentActivity; otherwise this cast throws ClassCastException.
        activity = (MyRecruitmentActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_my_for_job, container, false);
        // Binding must come before initData and loadData, because both use the bound views.
        ButterKnife.bind(this, rootView);
        initData();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * First-page load with full screen states. It clears the list, shows the loading view and
     * fetches page 1. Unlike reloadFirstPage, it shows an error view whose retry calls loadData
     * again, and it reports to the host whether any items exist.
     */
    public void loadData() {
        // Clearing before the request means the page-1 rows appended on success are the only rows
        // in the list.
        dataList.removeAll(dataList);
        llLoading.showLoading();//设置为正在加载...模式
        // With no network, the loading view is replaced by an error view whose reload click
        // retries this method.
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadData();
                    }
                });
            }
            return;
        }
        // An empty key exits through DataError.exitApp and leaves the loading view shown.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.MY_FORJOB)
                .addParams("key", key)
                .addParams("pageId", "1")
                .build().execute(new ResultResCallBack<MyForJobModel>() {
            @Override
            public void onResponse(MyForJobModel response, int id) {
                        // Success needs code 0 together with non-null data and result; anything
                        // else falls to the error branch.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            //没有问题
                            getDataList().addAll(response.getData().getResult());
                            pageIndex = response.getData().getPageIndex() + 1;
                            if (getDataList().size() > 0) {
                                //有数据
                                adapter = new ForJobMyListAdapter(getDataList(), activity, new ForJobMyListAdapter.OnPositionListener() {
                                    @Override
                                    public void getPostion(int posotion) {
                                        // The adapter reports -1 to ask for a full reload from
                                        // page 1; any other position is ignored.
                                        if (posotion == -1) {
                                            loadData();
                                        }
                                    }
                                });
                                rv.setLayoutManager(new LinearLayoutManager(activity));
                                rv.setAdapter(adapter);
                                if (llLoading != null) {
                                    llLoading.showContent();
                                }
                                // The host is told true only when page 1 returned at least one
                                // row, and false when it came back empty.
                                activity.setForJobHasItems(true);
                            } else {
                                //没有数据
                                llLoading.showEmpty("您还没有发布简历信息!");
                                activity.setForJobHasItems(false);
                            }

                        } else {
                            // A permission-denied message exits; any other failure shows its
                            // message, if there is one, and then an error view with retry.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                                }
                                if (llLoading != null) {
                                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                                        @Override
                                        public void onClick() {
                                            loadData();
                                        }
                                    });
                                }
                            }
                        }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Maps timeouts and refused connections to fixed toasts, then shows the retryable
                // error view in every case.
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter("" + e.getMessage());
                }
                if (llLoading != null) {
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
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
     * Returns the live list itself, so callers that change it change what the adapter shows.
     */
    public List<MyForJobModel.DataBean.ResultBean> getDataList() {
        return dataList;
    }

    /**
     * Stays null until a load returns at least one row.
     */
    public ForJobMyListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Keeps the adapter's edit mode and the gesture-guard flag in step. Before any adapter exists,
     * only the flag changes, and a later adapter is not given this mode.
     */
    public void setLoading(boolean loading) {
        if (adapter != null) {
            adapter.setEditMode(loading);
        }
        this.loading = loading;
    }
}
