/*
 * Shows a paged list of message-centre entries in a RecyclerView, fetched from IP.MSG_DETAIL_LIST
 * with request type "7", behind a LoadingLayout. getData resets paging and loads the first page.
 * It then builds the adapter and layout manager and switches the LoadingLayout between loading,
 * content, empty and error states, each error or empty state offering a retry that calls getData
 * again. A pull on the refresh layout calls loadMore, which requests the current page number,
 * appends to the same dataList and notifies the adapter. Both methods share page and dataList,
 * with page holding the next page to request.
 */
package nlwl.com.ui.activity.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import nlwl.com.ui.adapter.MsgCurrencyAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgCenterDetailListModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 消息详情-二手车
 */
public class MsgSecondCarActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;//返回
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dw_refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;

    /**
     * Built anew on each non-empty getData result; loadMore only notifies it, or falls back to
     * getData while it is still null.
     */
    public MsgCurrencyAdapter adapter;
    /**
     * Next page to request. getData resets it to 1, and each method increments it only after
     * receiving a non-empty page, so an empty or failed page is asked for again on the next pull.
     */
    public int page = 1;
    /**
     * Rows handed to the adapter; getData empties it before loading and loadMore appends to it.
     */
    public List<MsgCenterDetailListModel.DataBean> dataList = new ArrayList<>();
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        // Binding has to come first, because getData uses llLoading and rv straight away.
        ButterKnife.bind(this);
        // getData only starts an asynchronous request, so the refresh listener below is wired
        // before any result arrives.
        getData();
        initData();

    }

    public void getData() {
        page = 1;
        // Removing a list's elements from itself empties it, so a reload never keeps rows from
        // earlier pages.
        dataList.removeAll(dataList);

        // The loading state is shown first; when offline the error state below replaces it at
        // once.
        llLoading.showLoading();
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
        // Sends the key stored in SharedPreferences and the page number; loadMore sends the same
        // parameters, with pageId then holding the advanced page.
        OkHttpResUtils.post().url(IP.MSG_DETAIL_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("pageId", page + "")
                .addParams("type", "7")
                .build().execute(new ResultResCallBack<MsgCenterDetailListModel>() {
            @Override
            public void onResponse(MsgCenterDetailListModel response, int id) {
                // A non-zero code or missing data goes to the error branch, while a present but
                // empty list reaches the empty state below.
                if (response.getCode() == 0 && response.getData() != null) {
                    dataList.addAll(response.getData());
                    if (dataList.size() > 0) {
                        // Worked case: the first request sends pageId 1, a non-empty reply moves
                        // page to 2, and the next pull makes loadMore ask for page 2.
                        page++;
                        adapter = new MsgCurrencyAdapter(dataList, mActivity, new MsgCurrencyAdapter.MsgCurrencyClickListener() {
                            @Override
                            public void getPostion(int position) {

                            }
                        });
                        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                        manager.setOrientation(OrientationHelper.VERTICAL);
                        // Reverse layout with stack-from-end puts position 0 at the bottom edge,
                        // so rows that loadMore appends at higher positions appear above it,
                        // toward where the pull gesture is made.
                        manager.setReverseLayout(true);
                        manager.setStackFromEnd(true);
                        rv.setLayoutManager(manager);
                        rv.setAdapter(adapter);
                        // Position 0 is the bottom row here, so the list opens scrolled to its
                        // bottom.
                        rv.scrollToPosition(0);
                        llLoading.showContent();
                    } else {
                        llLoading.showEmpty("暂无数据", new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                } else {
                    // Only this exact server message takes the DataError.exitApp path; any other
                    // failure shows its message, if it has one, plus a retry.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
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
                // Timeouts and refused connections get fixed messages, and any other exception
                // shows its own message text.
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {//判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                });
            }
        });
    }

    public final void initData() {
        // Only onRefresh does work, loading the next page on each pull; onLoadMore is left empty.
        dwRefreshLayout.setRefreshEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMore();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Unlike getData, failures here only show a toast and leave the current list and LoadingLayout
     * state untouched.
     */
    public final void loadMore() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            // The refresh indicator is stopped on every exit path, including this early return.
            dwRefreshLayout.setRefresh(false);
            return;
        }
        OkHttpResUtils.post().url(IP.MSG_DETAIL_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("pageId", page + "")
                .addParams("type", "7")
                .build().execute(new ResultResCallBack<MsgCenterDetailListModel>() {
            @Override
            public void onResponse(MsgCenterDetailListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    // An empty page leaves page unchanged and shows a "no more" toast, so the next
                    // pull requests the same page again.
                    if (response.getData().size() > 0) {
                        dataList.addAll(response.getData());
                        page++;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // With no adapter yet, because the first load was empty or failed, a
                            // full reload runs; it resets page to 1 and clears dataList, rows just
                            // added included.
                            getData();
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "没有更多了...");
                    }
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }

                }
                // Runs after every onResponse branch to end the pull gesture.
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
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }
}
