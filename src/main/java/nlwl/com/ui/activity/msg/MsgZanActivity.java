/*
 * Shows a paged list of "like" messages for the stored user key, fetched from IP.MSG_DETAIL_LIST
 * with type "1101", and opens the liked post's detail screen when a row is tapped. onCreate binds
 * the views and runs getData for the first load behind a LoadingLayout. initData then wires
 * pull-to-refresh to onRefreshData and pull-up to loadMoreData. All three request paths share
 * zanList, the list the adapter wraps, and pageNumber, the next page to ask for. A "无权限访问!" reply
 * ends the session through DataError.exitApp instead of showing an error.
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
import nlwl.com.ui.adapter.TruckFriendZanAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.TruckFriendZanModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 功能：我的赞
 */

public class MsgZanActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Next page id to request. It starts at 1 and is advanced only after a page with items, so
     * once page 1 returns rows it holds 2 and loadMoreData asks for page 2.
     */
    public int pageNumber = 1;
    /**
     * Backing list handed to TruckFriendZanAdapter. It is emptied and refilled in place rather
     * than replaced, so the adapter always reads this same instance and openDetail can index it by
     * adapter position.
     */
    public List<TruckFriendZanModel.DataBean> zanList = new ArrayList<>();
    /**
     * Stays null until a page with items arrives; onRefreshData and loadMoreData check it before
     * notifying or creating one.
     */
    public TruckFriendZanAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_zan);
        // Binding must come first because getData touches llLoading and rv at once.
        ButterKnife.bind(this);
        //实现状态栏图标和文字颜色为暗色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The first load starts before the refresh listeners are attached in initData.
        getData();
        initData();
    }

    /**
     * Full reload used for the first screen and for every retry button. It resets paging and the
     * list, shows the loading state, and when offline shows an error whose reload calls this
     * method again.
     */
    public void getData() {
        pageNumber = 1;
        // Removing the list from itself empties it but keeps the same instance the adapter holds.
        zanList.removeAll(zanList);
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
        // Posts the saved "key" from SharedPreferences together with pageNumber, which is always 1
        // at this point.
        OkHttpResUtils.post()
                .url(IP.MSG_DETAIL_LIST)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("pageId", pageNumber + "")
                .addParams_2("type", "1101")
                .build()
                .execute(new ResultResCallBack<TruckFriendZanModel>() {

                    @Override
                    public void onResponse(TruckFriendZanModel response, int id) {
                        // Success needs code 0 and non-null data; an empty data array still counts
                        // as success and ends on the empty state.
                        if (response.getCode() == 0 && response.getData() != null) {
                            zanList.addAll(response.getData());
                            if (zanList.size() > 0) {
                                // For example, if page 1 returns 10 items, pageNumber goes from 1
                                // to 2, so the next load-more asks for page 2.
                                pageNumber++;
                                // Each full load builds a new adapter and layout manager over
                                // zanList, replacing any earlier ones.
                                adapter = new TruckFriendZanAdapter(zanList, mActivity, new TruckFriendZanAdapter.OnItemClickListener() {
                                    @Override
                                    public void getPostion(int position) {
                                        openDetail(position);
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
                            // A permission-denied message exits through DataError instead of
                            // showing the retry state.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                // Other server failures toast the message only when one is
                                // present, then offer a retry that reruns the full load.
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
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

                        // Timeouts and refused connections get fixed messages; any other exception
                        // shows its own message text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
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

    /**
     * Hooks the refresh layout: pulling down reloads page 1 through onRefreshData, pulling up
     * appends the next page through loadMoreData.
     */
    public final void initData() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only ibBack is registered for clicks, and the generated binding registers it.
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }
    }

    /**
     * The position comes from the adapter callback and indexes zanList, so the list and the
     * adapter must hold the same rows. The item's targetId is passed as a string under
     * "truckFriendId".
     */
    public final void openDetail(int position) {
        Intent intent = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
        intent.putExtra("truckFriendId", zanList.get(position).getTargetId() + "");
        intent.putExtra("title", "详情");
        mActivity.startActivity(intent);
    }


    //刷新
    public void onRefreshData() {
        // Paging goes back to 1 only after a successful response, so an offline or failed
        // refresh keeps it.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // A refresh always asks for page 1, whatever pageNumber holds.
        OkHttpResUtils.post()
                .url(IP.MSG_DETAIL_LIST)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("pageId", "1")
                .addParams_2("type", "1101")
                .build()
                .execute(new ResultResCallBack<TruckFriendZanModel>() {

                    @Override
                    public void onResponse(TruckFriendZanModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The old rows are dropped only once a good response has arrived, so a
                            // failed refresh leaves them on screen.
                            zanList.removeAll(zanList);
                            zanList.addAll(response.getData());
                            // Reset to 1, then moved to 2 below when the page has items; an empty
                            // first page leaves it at 1.
                            pageNumber = 1;
                            if (zanList.size() > 0) {
                                pageNumber++;
                                adapter = new TruckFriendZanAdapter(zanList, mActivity, new TruckFriendZanAdapter.OnItemClickListener() {
                                    @Override
                                    public void getPostion(int position) {
                                        openDetail(position);
                                    }
                                });
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                                rv.setLayoutManager(layoutManager);
                                rv.setAdapter(adapter);
                            }
                            // When the refreshed page is empty no new adapter is built, so the
                            // existing one, if any, is told its rows are gone.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // The refresh indicator is stopped on every path except the permission
                            // exit.
                            dwRefreshLayout.setRefresh(false);
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                                dwRefreshLayout.setRefresh(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                        dwRefreshLayout.setRefresh(false);

                    }
                });
    }

    //加载更多
    public final void loadMoreData() {
        // Offline load-more only stops the indicator; pageNumber is untouched, so the same page is
        // requested next time.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.MSG_DETAIL_LIST)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("pageId", pageNumber + "")
                .addParams_2("type", "1101")
                .build()
                .execute(new ResultResCallBack<TruckFriendZanModel>() {

                    @Override
                    public void onResponse(TruckFriendZanModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // An empty page means there is nothing more; pageNumber is not
                            // advanced, so another pull asks for the same page.
                            if (response.getData().size() > 0) {
                                zanList.addAll(response.getData());
                                pageNumber++;
                                // The adapter already wraps zanList, so appending and notifying is
                                // enough once it exists.
                                if (adapter == null) {
                                    adapter = new TruckFriendZanAdapter(zanList, mActivity, new TruckFriendZanAdapter.OnItemClickListener() {
                                        @Override
                                        public void getPostion(int position) {
                                            openDetail(position);
                                        }
                                    });
                                    rv.setLayoutManager(new LinearLayoutManager(mActivity));
                                    rv.setAdapter(adapter);
                                    // Needed when the first load ended on the empty state, which
                                    // would otherwise stay over the new rows.
                                    llLoading.showContent();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "没有更多了...");
                            }
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }
                        }
                        // Runs after every response branch, including the permission exit, so the
                        // load-more indicator always stops.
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
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }

                        // Errors leave zanList and pageNumber as they were, so the next pull
                        // retries the same page.
                        dwRefreshLayout.setRefresh(false);


                    }
                });
    }

}
