/*
 * Shows a paged list of messages fetched from IP.MSG_DETAIL_LIST with type 6, in a reversed
 * RecyclerView behind a loading layout. onCreate binds views, then getData loads page one, builds
 * the adapter and layout manager, and marks the first item read. initData wires pull-down refresh
 * to loadNextPage, which appends later pages to the same list and notifies the adapter. pageNumber
 * and dataList are shared by both loaders, and pageNumber advances only after a non-empty page
 * arrives. The back button closes the activity.
 */
package nlwl.com.ui.activity.msg;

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
import nlwl.com.ui.adapter.MsgCurrencyAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgCenterDetailListModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 系统消息
 */

public class MsgSystemActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are filled by ButterKnife.bind in onCreate, and the generated binding routes the back
     * button's click to this activity's onClick.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dw_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Next page id to send. getData resets it to 1, and either loader raises it by one after a
     * non-empty page.
     */
    public int pageNumber = 1;
    /**
     * Backing list handed to the adapter. Both loaders add into this same instance, so
     * notifyDataSetChanged sees appended pages.
     */
    public List<MsgCenterDetailListModel.DataBean> dataList = new ArrayList<>();
    /**
     * Stays null until a first-page load returns items. loadNextPage checks it to choose between
     * notifying and a full reload.
     */
    public MsgCurrencyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_system);
        // Binding must come before getData, which uses llLoading immediately, and before initData,
        // which uses dwRefreshLayout.
        ButterKnife.bind(this);
        getData();
        initData();
    }

    public final void initData() {
        // Only pull-down is enabled and onLoadMore is empty, so further pages arrive only through
        // onRefresh.
        dwRefreshLayout.openPullDownRefresh(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-down fetches the next page rather than reloading page one.
                loadNextPage();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * 第一次获取到数据，刷新RecyclerView
     */
    public void getData() {

        // Restarts from page one. The list is emptied in place, so an existing adapter keeps
        // pointing at the same list.
        pageNumber = 1;
        dataList.removeAll(dataList);

        llLoading.showLoading();

        // When offline no request is sent, and the error view's reload calls getData again, which
        // rechecks connectivity.
        if (!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener(){

                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }

        OkHttpResUtils.post()
                .url(IP.MSG_DETAIL_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("pageId", "" + pageNumber)
                .addParams("type","6")
                .build()
                .execute(new ResultResCallBack<MsgCenterDetailListModel>() {
                    @Override
                    public void onResponse(MsgCenterDetailListModel msgCenterDetailListModel, int requestId) {
                        // The page is accepted only with code 0 and a non-null data list. An empty
                        // list still counts and leads to the empty view below.
                        if (msgCenterDetailListModel.getCode() == 0 && msgCenterDetailListModel.getData() != null) {
                            dataList.addAll(msgCenterDetailListModel.getData());
                            if (dataList.size() > 0) {

                                // Moves to page 2, so the first pull-down asks for the page after
                                // this one.
                                pageNumber++;

                                // A new adapter is built on every successful first-page load, and
                                // its item click callback does nothing.
                                adapter = new MsgCurrencyAdapter(dataList, mActivity, new MsgCurrencyAdapter.MsgCurrencyClickListener() {
                                    @Override
                                    public void getPostion(int position) {

                                    }
                                });

                                LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                // Reverse layout places item 0 last, below later items, and
                                // scrollToPosition(0) brings it into view. Pages appended by
                                // loadNextPage are therefore laid out above it.
                                manager.setReverseLayout(true);
                                manager.setStackFromEnd(true);
                                rv.setLayoutManager(manager);

                                rv.setAdapter(adapter);
                                rv.scrollToPosition(0);

                                llLoading.showContent();

                                // Only the first list item's message id is sent to be marked read,
                                // after the content is shown.
                                markMessageAsRead(dataList.get(0).getMessageId());
                            } else {
                                // The empty view offers the same reload path, restarting from page
                                // one.
                                llLoading.showEmpty("暂无数据", new LoadingLayout.OnReloadListener() {

                                    @Override
                                    public void onClick() {
                                        getData();
                                    }
                                });
                            }
                        } else if (msgCenterDetailListModel != null && msgCenterDetailListModel.getMsg() != null && msgCenterDetailListModel.getMsg().equals("无权限访问!")) {
                            // Reached when the response message equals the no-permission text. No
                            // error view is shown on this path.
                            DataError.exitApp(mActivity);
                        } else {
                            // Any other failure shows the server message if present, then the
                            // error view, whose reload starts over from page one.
                            if (!TextUtils.isEmpty(msgCenterDetailListModel.getMsg())) {
                                ToastUtils.showToastLong(mActivity, msgCenterDetailListModel.getMsg() + "");
                            }
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        // Timeouts and refused connections get fixed messages, and other
                        // exceptions show their own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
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


    /**
     * 下拉刷新时加载下一页历史消息
     */
    public final void loadNextPage(){

        // When offline, the refresh indicator is stopped at once, and pageNumber and the list stay
        // unchanged.
        if (!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.MSG_DETAIL_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("pageId", "" + pageNumber)
                .addParams("type","6")
                .build()
                .execute(new ResultResCallBack<MsgCenterDetailListModel>() {
                    @Override
                    public void onResponse(MsgCenterDetailListModel msgCenterDetailListModel, int id) {
                        // Unlike getData, an empty page here is reported as having no more data
                        // and leaves pageNumber unchanged, so the next pull-down asks for the same
                        // page again.
                        if (msgCenterDetailListModel.getCode() == 0 && msgCenterDetailListModel.getData() != null) {
                            if (msgCenterDetailListModel.getData().size() > 0) {
                                dataList.addAll(msgCenterDetailListModel.getData());
                                pageNumber++;
                                // With no adapter yet (the first page came back empty or failed),
                                // the list is reloaded from page one instead, and getData clears
                                // dataList, dropping the page just added. Example: pageNumber is 1
                                // and there is no adapter; a pull-down gets 10 items and
                                // pageNumber becomes 2, then getData resets it to 1 and fetches
                                // page one again.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    getData();
                                }
                            }else {
                                ToastUtils.showToastLong(mActivity,"没有更多了...");
                            }
                        }else if (msgCenterDetailListModel != null && msgCenterDetailListModel.getMsg() != null && msgCenterDetailListModel.getMsg().equals("无权限访问!")) {
                            // Same no-permission handling as getData.
                            DataError.exitApp(mActivity);
                        }else {
                            if (!TextUtils.isEmpty(msgCenterDetailListModel.getMsg())) {
                                ToastUtils.showToastLong(mActivity, msgCenterDetailListModel.getMsg() + "");
                            }
                        }
                        // Stops the refresh indicator after every response branch, including the
                        // exit path.
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        // The error path also stops the indicator. No error view is shown, so
                        // items already loaded stay visible.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * 进入该页面，将该消息置为已读状态
     */
    public final void markMessageAsRead(String id) {

        // The request's errors are only printed and its response is ignored, so a failed mark
        // leaves the screen unchanged.
        OkHttpResUtils.post()
                .url(IP.MSG_SET_READLY)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("messageId", id)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MsgModel msgModel, int id) {

                    }
                });

    }

    @Override
    public void onClick(View view) {
        // Only the back button is wired to this listener by the binding.
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
