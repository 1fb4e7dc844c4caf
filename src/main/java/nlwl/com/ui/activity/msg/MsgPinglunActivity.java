/*
 * Shows a paged list of comment messages fetched by POST from IP.MSG_DETAIL_LIST with type "1103"
 * and the stored "key". onCreate binds the views, calls getData for the first page, then initData
 * routes pull-to-refresh to onRefreshData and load-more to loadMoreData. All three loaders share
 * dataList and page, where page is the next page number to ask for. Loaded rows go into a
 * TruckFriendPinglunAdapter built over dataList, and tapping a row calls openDetail with its
 * position. LoadingLayout covers the first load; refresh and load-more report through toasts and
 * collapse the refresh indicator.
 */
package nlwl.com.ui.activity.msg;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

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

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.adapter.TruckFriendPinglunAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.TruckFriendPinglunModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class MsgPinglunActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;//返回键

    @BindView(R.id.rv)
    public RecyclerView rv; //内容展示

    @BindView(R.id.dw_refresh)
    public WyhRefreshLayout dwRefreshLayout; //刷新加载容器

    /**
     * Switches between the loading, content, empty and error views for getData; the refresh and
     * load-more paths leave it alone except when load-more builds the first adapter.
     */
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    /**
     * Starts at 1; after a nonempty first page it becomes 2, and each nonempty load-more adds one,
     * so the third request asks for page 3.
     */
    public int page = 1;
    /**
     * Filled and cleared in place by every loader and passed to each adapter, so the positions
     * openDetail receives index into this list.
     */
    public List<TruckFriendPinglunModel.DataBean> dataList = new ArrayList<>();

    /**
     * Null until a nonempty response arrives; getData and onRefreshData replace it, loadMoreData
     * reuses it.
     */
    public TruckFriendPinglunAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_pinglun);
        // Must run before getData, which uses llLoading and rv right away.
        ButterKnife.bind(this);
        // The light status bar flag exists only from API 23, so older devices keep their default
        // status bar text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        }

        // The request is asynchronous, so initData runs while the first page is still loading.
        getData();
        initData();
    }


    /**
     * 获取数据
     */
    public void getData() {
        // Resetting page and emptying dataList lets the reload button on the error view start
        // again from page 1 with no old rows left.
        page = 1;
        dataList.removeAll(dataList);
        llLoading.showLoading();
        // Offline, no request is sent; the error view's reload calls getData again, which repeats
        // the connection check.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
            return;
        }

        OkHttpResUtils.post().url(IP.MSG_DETAIL_LIST)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("pageId", "" + page)
                .addParams_2("type", "1103")
                .build().execute(new ResultResCallBack<TruckFriendPinglunModel>() {
            @Override
            public void onResponse(TruckFriendPinglunModel res, int id) {


                // Success needs code 0 and non-null data; anything else goes to the message branch
                // below.
                if (res.getCode() == 0 && res.getData() != null) {


                    dataList.addAll(res.getData());

                    // dataList was emptied at the start, so its size counts only this response;
                    // with no rows the empty view shows and page stays 1.
                    if (dataList.size() > 0) {
                        page++;
                        adapter = new TruckFriendPinglunAdapter(dataList, mActivity, new TruckFriendPinglunAdapter.OnItemClickListener() {
                            @Override
                            public void getPostion(int pos) {
                                openDetail(pos);
                            }
                        });
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                        rv.setLayoutManager(layoutManager);
                        rv.setAdapter(adapter);
                        llLoading.showContent();
                    } else {
                        llLoading.showEmpty("暂无数据");
                    }
                } else {
                    // The no-access message ends in DataError.exitApp; any other message is
                    // toasted and the error view offers a reload through getData.
                    if (res != null && res.getMsg() != null) {


                        if (res.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(res.getMsg())) {
                                ToastUtils.showToastLong(mActivity, res.getMsg() + "");
                            }
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    } else {
                        if (!TextUtils.isEmpty(res.getMsg())) {
                            ToastUtils.showToastLong(mActivity, res.getMsg() + "");
                        }
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A timeout and a refused connection get fixed toasts; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                // Every request error shows the error view, and its reload restarts from page 1
                // through getData.
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
        });
    }

    /**
     * 获取数据
     */
    public void onRefreshData() {

        // The page is reset only after a successful response, so it keeps its value when the
        // device is offline or the refresh fails.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            // Collapses the pull indicator, which would otherwise keep spinning since no response
            // will arrive.
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // Always asks for page 1, whatever page holds.
        OkHttpResUtils.post().url(IP.MSG_DETAIL_LIST)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("pageId", "" + 1)
                .addParams_2("type", "1103")
                .build().execute(new ResultResCallBack<TruckFriendPinglunModel>() {
            @Override
            public void onResponse(TruckFriendPinglunModel res, int id) {


                if (res.getCode() == 0 && res.getData() != null) {


                    // Rows are replaced only here, so a failed refresh keeps the rows already
                    // shown.
                    dataList.removeAll(dataList);
                    dataList.addAll(res.getData());
                    // Page goes to 1 and then to 2 if rows came back, so after a 10-row refresh
                    // the next load-more asks for page 2; with no rows it stays 1.
                    page = 1;

                    if (dataList.size() > 0) {
                        page++;
                        adapter = new TruckFriendPinglunAdapter(dataList, mActivity, new TruckFriendPinglunAdapter.OnItemClickListener() {
                            @Override
                            public void getPostion(int pos) {
                                openDetail(pos);
                            }
                        });
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                        rv.setLayoutManager(layoutManager);
                        rv.setAdapter(adapter);
                    } else if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    dwRefreshLayout.setRefresh(false);//收起刷新加载

                } else {
                    // On failure dataList and page keep their values and only the indicator is
                    // collapsed.
                    dwRefreshLayout.setRefresh(false);
                    if (res != null && res.getMsg() != null && res.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(res.getMsg())) {
                            ToastUtils.showToastLong(mActivity, res.getMsg() + "");
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }

                dwRefreshLayout.setRefresh(false);

            }
        });
    }

    /**
     * Both callbacks are asynchronous, and each path must collapse the indicator itself with
     * setRefresh(false).
     */
    public final void initData() {

        //刷新加载
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {

            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    /**
     * 加载更多数据
     */
    public final void loadMoreData() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }

        // Asks for the current page, which the previous successful load already advanced.
        OkHttpResUtils.post().url(IP.MSG_DETAIL_LIST)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("pageId", "" + page)
                .addParams_2("type", "1103")
                .build().execute(new ResultResCallBack<TruckFriendPinglunModel>() {
            @Override
            public void onResponse(TruckFriendPinglunModel res, int id) {


                if (res.getCode() == 0 && res.getData() != null) {


                    // Only a nonempty page is appended and advances page; an empty one shows the
                    // no-more toast and keeps page, so the next pull asks for the same page.
                    if (res.getData().size() > 0) {
                        dataList.addAll(res.getData());
                        page++;
                        // Works because the adapter holds dataList itself and needs no new
                        // adapter once one exists.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // The adapter is still null when getData got no rows or failed, so the
                            // first rows arriving here build it and switch llLoading to content.
                            adapter = new TruckFriendPinglunAdapter(dataList, mActivity, new TruckFriendPinglunAdapter.OnItemClickListener() {
                                @Override
                                public void getPostion(int pos) {
                                    openDetail(pos);
                                }
                            });
                            rv.setLayoutManager(new LinearLayoutManager(mActivity));
                            rv.setAdapter(adapter);
                            llLoading.showContent();
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "没有更多了...");
                    }

                    dwRefreshLayout.setRefresh(false);//收起刷新加载

                } else {
                    if (res != null && res.getMsg() != null && res.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(res.getMsg())) {
                            ToastUtils.showToastLong(mActivity, res.getMsg() + "");
                        }
                    }
                    dwRefreshLayout.setRefresh(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }

                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    public final void openDetail(int pos) {
        //跳转到详情
        Intent intent = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
        // The row's target id is passed as a string extra under "truckFriendId", with the title
        // extra set to "详情".
        intent.putExtra("truckFriendId", dataList.get(pos).getTargetId() + "");
        intent.putExtra("title", "详情");
        mActivity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only ib_back is wired to this listener by the binding class, and it closes the activity.
        switch (v.getId()) {
            //返回
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }
}
