/*
 * Shows the user's message centre list: it posts the stored "key" preference to
 * IP.MSG_CENTER_LIST, fills msgList and binds a MsgCenterAdapter to the RecyclerView, while
 * LoadingLayout switches between the loading, content, empty and error states. Three request paths
 * share msgList and msgAdapter. getData does the first load and offers a retry on error, onRefresh
 * reloads quietly when the activity restarts, and onRefreshData serves pull-to-refresh and stops
 * the spinner when done. Tapping a row opens a screen chosen by that row's type code, and a
 * response message equal to the no-permission text sends the user out through DataError.exitApp.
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
import nlwl.com.ui.adapter.MsgCenterAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgCenterListModel;
import nlwl.com.ui.synolin.activity.SynoLinMsgActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 消息中心
 */

public class MsgActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these view fields in ButterKnife.bind (see MsgActivity_ViewBinding), so
     * they are null until onCreate has bound the layout.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dw_refreshlayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * The same list object is passed to every MsgCenterAdapter and read by position in the click
     * handlers; the refresh paths empty and refill it in place.
     */
    public List<MsgCenterListModel.DataBean> msgList = new ArrayList<>();
    /**
     * Stays null as long as every load so far has failed or returned no rows.
     */
    public MsgCenterAdapter msgAdapter;//数据适配器

    /**
     * First load: shows the loading view, checks connectivity, then posts the key and, from the
     * callback, switches the LoadingLayout to content, empty or error. Each error state registers
     * a reload listener that calls getData again, so the user can retry from the error page.
     */
    public void getData() {
        // 显示加载页面
        llLoading.showLoading();
        // When offline no request is sent; the error view's retry runs this whole method again,
        // loading view included.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity,"网络不可用");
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
        OkHttpResUtils.post()
                .url(IP.MSG_CENTER_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(MsgActivity.this.mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<MsgCenterListModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed toasts; any other exception
                        // shows its own message, and since "" + null gives "null", a missing
                        // message still prints as text.
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(MsgActivity.this.mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(MsgActivity.this.mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(MsgActivity.this.mActivity, "" + e.getMessage());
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

                    @Override
                    public void onResponse(MsgCenterListModel response, int id) {
                        // Code 0 with a non-null data list counts as success; an empty list shows
                        // the empty view with its text and builds no adapter.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (response.getData().size() > 0) {
                                // Rows are appended in response order, and the adapter is only
                                // created here, once there is data to show.
                                msgList.addAll(response.getData());
                                msgAdapter = new MsgCenterAdapter(msgList,
                                        MsgActivity.this.mActivity,
                                        new MsgCenterAdapter.MsgCenterClickListener() {
                                            @Override
                                            public void getPostion(int position) {
                                                // Each branch compares the tapped row's type code;
                                                // codes 8, 6, 5, 4 and 7 each open their own screen,
                                                // and any other code does nothing.
                                                if (msgList.get(position).getType() == 8) {
                                                    //8客服消息     6系统消息
                                                    MsgActivity.this.mActivity.startActivity(new Intent(MsgActivity.this.mActivity, MsgCustomerActivity.class));
                                                }
                                                if (msgList.get(position).getType() == 6) {
                                                    MsgActivity.this.mActivity.startActivity(new Intent(MsgActivity.this.mActivity, MsgSystemActivity.class));
                                                }
                                                if (msgList.get(position).getType() == 5) {
                                                    MsgActivity.this.mActivity.startActivity(new Intent(MsgActivity.this.mActivity, MsgShopActivity.class));
                                                }
                                                if (msgList.get(position).getType() == 4) {
                                                    //4车行
                                                    SynoLinMsgActivity.start(getThis());
                                                }
                                                // Type 7 starts its screen through the activity's
                                                // own startActivity, while the others go through
                                                // mActivity or SynoLinMsgActivity.start.
                                                if (msgList.get(position).getType() == 7) {
                                                    startActivity(new Intent(MsgActivity.this.mActivity, MsgSecondCarActivity.class));
                                                }
                                            }
                                        });
                                // The layout manager and adapter are set only after data arrives,
                                // so the RecyclerView has neither before the first non-empty
                                // response.
                                rv.setLayoutManager(new LinearLayoutManager(MsgActivity.this.mActivity));
                                rv.setAdapter(msgAdapter);
                                llLoading.showContent();
                            } else {
                                llLoading.showEmpty("暂无消息");
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(MsgActivity.this.mActivity);
                        } else {
                            // Any other failure toasts the server message only when it is
                            // non-empty, then offers the same retry as the offline case.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(MsgActivity.this.mActivity, "" + response.getMsg());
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
                });
    }

    /**
     * Wires pull-to-refresh to onRefreshData; load-more is enabled, but its callback has no body.
     */
    public final void initData() {
        dwRefreshLayout.setLoadMoreEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * The view binding routes only the back button here; it closes the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);

        ButterKnife.bind(this);
        // Asks through the decor view's system UI flags for dark icons on a light status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // getData uses the bound views, so it must run after ButterKnife.bind; the refresh
        // listener is attached afterwards in initData.
        getData();
        initData();
    }

    /**
     * Quiet reload used on restart and as a fallback from onRefreshData. It makes no connectivity
     * check and shows no loading state, and on error it only toasts, leaving the current list and
     * view as they are.
     */
    public void onRefresh() {
        OkHttpResUtils.post()
                .url(IP.MSG_CENTER_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(MsgActivity.this.mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<MsgCenterListModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(MsgActivity.this.mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(MsgActivity.this.mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(MsgActivity.this.mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MsgCenterListModel response, int id) {
                        // Unlike getData, an empty data list falls to the last branch here, so the
                        // rows already on screen stay.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            // removeAll with the list itself as argument empties it; refilling the
                            // same object keeps the click handlers reading the current rows.
                            msgList.removeAll(msgList);
                            msgList.addAll(response.getData());
                            // A new adapter and layout manager replace the old ones on each
                            // successful reload, so the list is redrawn from scratch.
                            msgAdapter = new MsgCenterAdapter(msgList, MsgActivity.this.mActivity, new MsgCenterAdapter.MsgCenterClickListener() {
                                @Override
                                public void getPostion(int position) {
                                    if (msgList.get(position).getType() == 8) {
                                        //8客服消息     6系统消息
                                        MsgActivity.this.mActivity.startActivity(new Intent(MsgActivity.this.mActivity, MsgCustomerActivity.class));
                                    }
                                    if (msgList.get(position).getType() == 6) {
                                        MsgActivity.this.mActivity.startActivity(new Intent(MsgActivity.this.mActivity, MsgSystemActivity.class));
                                    }
                                    if (msgList.get(position).getType() == 5) {
                                        MsgActivity.this.mActivity.startActivity(new Intent(MsgActivity.this.mActivity, MsgShopActivity.class));
                                    }
                                    if (msgList.get(position).getType() == 4) {
                                        //4车行
                                        SynoLinMsgActivity.start(getThis());
                                    }
                                    if (msgList.get(position).getType() == 7) {
                                        startActivity(new Intent(MsgActivity.this.mActivity, MsgSecondCarActivity.class));
                                    }
                                }
                            });
                            rv.setLayoutManager(new LinearLayoutManager(MsgActivity.this.mActivity));
                            rv.setAdapter(msgAdapter);
                            llLoading.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(MsgActivity.this.mActivity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(MsgActivity.this.mActivity, "" + response.getMsg());
                            }
                        }
                    }
                });
    }

    //下拉刷新数据
    public final void onRefreshData() {
        // When offline the spinner is stopped at once, so the refresh layout does not stay in its
        // refreshing state.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.MSG_CENTER_LIST)
                .addParams("key", SharedPreferencesUtils.getInstances(MsgActivity.this.mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<MsgCenterListModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(MsgActivity.this.mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(MsgActivity.this.mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(MsgActivity.this.mActivity, "" + e.getMessage());
                        }
                        // The spinner is stopped on every outcome: here on error, and at the end
                        // of onResponse otherwise.
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onResponse(MsgCenterListModel response, int id) {
                        // Here an empty data list still counts as success: the list is cleared and
                        // the content view is shown with no rows.
                        if (response.getCode() == 0 && response.getData() != null) {
                            // For example, with 3 rows shown and 5 returned, the list is emptied,
                            // refilled with the 5, and the existing adapter is notified.
                            msgList.removeAll(msgList);
                            msgList.addAll(response.getData());
                            // msgAdapter is only assigned after a non-empty load in getData or
                            // onRefresh, so without one the list is loaded through onRefresh.
                            if (msgAdapter != null) {
                                msgAdapter.notifyDataSetChanged();
                            } else {
                                onRefresh();
                            }
                            llLoading.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(MsgActivity.this.mActivity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(MsgActivity.this.mActivity, "" + response.getMsg());
                            }
                        }
                        // Runs after every branch of onResponse, the exit-app branch included.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * Returning to this screen fetches the list again through onRefresh, without showing the
     * loading view.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        onRefresh();
    }
}
