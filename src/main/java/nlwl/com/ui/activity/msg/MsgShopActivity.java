/*
 * Shows a paged list of message-centre entries, fetched from IP.MSG_DETAIL_LIST with request type
 * "5" and the fragment_message_second layout. getData starts again from page 1, empties dataList
 * and on a non-empty reply builds a fresh adapter and a bottom-anchored layout manager. A pull on
 * the refresh layout calls loadMore, which asks for the page held in page, appends to dataList and
 * notifies the adapter. The LoadingLayout moves from loading to content, empty or error, and each
 * empty or error state offers a retry back into getData.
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
 * 消息详情-商铺
 */
public class MsgShopActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;//返回
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dw_refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;

    /**
     * Created only when getData receives a non-empty first page. Until then loadMore reloads
     * through getData instead of notifying it.
     */
    public MsgCurrencyAdapter adapter;
    /**
     * Holds the page that the next request sends as pageId; it only advances after a non-empty
     * reply, so a failed or empty page is asked for again.
     */
    public int page = 1;
    /**
     * Shared by getData, which empties it, and loadMore, which appends to it; it is the list
     * handed to the adapter.
     */
    public List<MsgCenterDetailListModel.DataBean> dataList = new ArrayList<>();
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_second);
        // The bound views must exist before getData calls llLoading.showLoading.
        ButterKnife.bind(this);
        // The first request is asynchronous, so the pull listener is ready before its reply
        // arrives.
        getData();
        initData();
    }

    public void getData() {
        page = 1;
        // removeAll with the list itself as argument removes every element, leaving it empty
        // before page 1 is loaded.
        dataList.removeAll(dataList);

        // Loading shows first; with no connection the error state replaces it straight away and no
        // request is sent.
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
        // Request parameters are the stored key, the page number and the fixed type; loadMore
        // builds the same request.
        OkHttpResUtils.post().url(IP.MSG_DETAIL_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("pageId", page + "")
                .addParams("type", "5")
                .build().execute(new ResultResCallBack<MsgCenterDetailListModel>() {
            @Override
            public void onResponse(MsgCenterDetailListModel response, int id) {
                // The error branch handles a non-zero code or null data, and an empty list reaches
                // the empty state below.
                if (response.getCode() == 0 && response.getData() != null) {
                    dataList.addAll(response.getData());
                    if (dataList.size() > 0) {
                        // Worked case: page starts at 1, the reply to pageId 1 has rows, so page
                        // becomes 2 and the next pull requests page 2.
                        page++;
                        adapter = new MsgCurrencyAdapter(dataList, mActivity, new MsgCurrencyAdapter.MsgCurrencyClickListener() {
                            @Override
                            public void getPostion(int position) {}
                        });
                        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                        manager.setOrientation(OrientationHelper.VERTICAL);
                        // With reverse layout and stack-from-end, position 0 sits at the bottom
                        // and higher positions stack upward, so rows appended later show above the
                        // current ones.
                        manager.setReverseLayout(true);
                        manager.setStackFromEnd(true);
                        rv.setLayoutManager(manager);
                        rv.setAdapter(adapter);
                        // Position 0 is the bottom row, so this opens the list at its bottom.
                        rv.scrollToPosition(0);
                        llLoading.showContent();
                    } else {
                        // The callbacks here check llLoading for null before changing its state.
                        if (llLoading != null) {
                            llLoading.showEmpty("暂无数据", new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }
                } else {
                    // Only the exact message "无权限访问!" goes to DataError.exitApp; otherwise any
                    // non-empty message is toasted and a retry is offered.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                        if (llLoading != null) {
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeout and connection failures get fixed texts; every other exception is shown
                // by its own message.
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {//判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                if (llLoading != null) {
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            getData();
                        }
                    });
                }
            }
        });
    }

    public final void initData() {
        // Pulling calls loadMore through onRefresh; the onLoadMore callback does nothing.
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
     * Errors here never change the LoadingLayout; they only show a toast and stop the refresh
     * indicator, keeping rows already shown.
     */
    public final void loadMore() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            // Stopping the indicator before returning keeps the pull gesture from spinning on with
            // no request.
            dwRefreshLayout.setRefresh(false);
            return;
        }
        OkHttpResUtils.post().url(IP.MSG_DETAIL_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("pageId", page + "")
                .addParams("type", "5")
                .build().execute(new ResultResCallBack<MsgCenterDetailListModel>() {
            @Override
            public void onResponse(MsgCenterDetailListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null) {
                    // With an empty page, page stays the same and a "no more" toast shows, so
                    // pulling again repeats the same page number.
                    if (response.getData().size() > 0) {
                        dataList.addAll(response.getData());
                        page++;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // While the adapter is still null, this full reload resets page to 1
                            // and empties dataList, dropping the rows just appended.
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
                // Every onResponse branch ends here, so the indicator stops whether the reply held
                // rows, was empty or failed.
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
