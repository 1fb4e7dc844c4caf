/*
 * Lists the goods the user has exchanged, loaded page by page from the EXCHANGE_GOOD endpoint
 * using the stored "key" preference. initData hooks pull-down to onRefreshData and pull-up to
 * loadMore, shows a loading view and calls getData for the first load. All three requests share
 * goodsList, pageNo and adapter: getData and loadMore append to goodsList and increment pageNo,
 * while onRefreshData replaces the list contents and sets pageNo to 2. showGoods builds the
 * adapter over goodsList and later loads only notify that adapter, so goodsList must stay the same
 * list object. An empty key or a no-permission message ends in DataError.exitApp.
 */
package nlwl.com.ui.activity.shootactivities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import nlwl.com.ui.adapter.ExachangeAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ExchangeGoodModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 已兑换商品列表页面
 */
public class ExchangeListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dwrefresh_layout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    public ExachangeAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    public List<ExchangeGoodModel.DataBean> goodsList = new ArrayList<>();
    /**
     * Page number loadMore sends next; getData and onRefreshData send none, and after either
     * succeeds pageNo is 2.
     */
    public int pageNo = 1;
    public LinearLayoutManager layoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_exchange_list);
        ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager helper = new SystemBarTintManager(this);
            helper.setStatusBarTintEnabled(true);
            helper.setNavigationBarTintEnabled(true);
            helper.setStatusBarTintResource(R.color.whilte);
            helper.setNavigationBarTintResource(R.color.whilte);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = ExchangeListActivity.this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }

        }
        // Runs after ButterKnife.bind, since initData uses the bound refresh and loading layouts.
        initData();
    }

    public final void initData() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // The loading view stays until a response or error replaces it with the content, empty or
        // error state.
        loadingLayout.showLoading("加载中");
        getData();
    }

    public final void getData() {
        // Offline, the error view is shown and its retry action calls getData again, repeating
        // this check.
        if (!NetUtils.isConnected(mActivity)) {
            loadingLayout.showError(() -> {
                getData();
            });
            return;
        }
        // With an empty key no request is sent and DataError.exitApp runs instead.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        // Only the key is posted, so this request asks for the list without a page number.
        OkHttpResUtils
                .post()
                .url(IP.EXCHANGE_GOOD)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ExchangeGoodModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The toast text depends on the failure: a timeout, a failed connection,
                        // or the exception's own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // Each failed first load ends in the error view, whose retry calls
                        // getData.
                        loadingLayout.showError(() -> {
                            getData();
                        });
                    }

                    @Override
                    public void onResponse(final ExchangeGoodModel response, int id) {
                        // The adapter and layout manager are created here, on the first load that
                        // returns items, or by onRefreshData if none exists yet. loadMore only
                        // notifies this adapter.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            // Example: a first response with 10 items leaves goodsList at 10
                            // entries and pageNo at 2, then showGoods builds the list.
                            goodsList.addAll(response.getData());
                            pageNo++;
                            showGoods();
                        } else if (response.getCode() == 0 && response.getData() != null && response.getData().size() == 0) {
                            loadingLayout.showEmpty("您还没有兑换过商品!");
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            loadingLayout.showError(() -> {
                                getData();
                            });

                        }


                    }
                });
    }





    /**
     * Creates the adapter and layout manager over goodsList and shows the list.
     */
    public final void showGoods() {
        // The PositionListener passed in has an empty body, so nothing here reacts to getPostion
        // calls.
        adapter = new ExachangeAdapter(goodsList, mActivity, new ExachangeAdapter.PositionListener() {
            @Override
            public void getPostion(int pos, int goodId) {
            }
        });
        // A new vertical layout manager is attached each time showGoods runs, replacing any
        // earlier one along with the adapter.
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // Swaps the loading view for the list.
        loadingLayout.showContent();
    }

    /**
     * Registered on ib_back by ExchangeListActivity_ViewBinding; closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                this.finish();
                break;
        }
    }

    /**
     * 下拉刷新
     */
    public final void onRefreshData() {
        // Offline, a toast is shown and the refresh indicator is stopped; the list is left
        // unchanged.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils
                .post()
                .url(IP.EXCHANGE_GOOD)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ExchangeGoodModel>() {


                    @Override
                    public void onResponse(final ExchangeGoodModel response, int id) {
                        // The indicator is stopped before the result is examined, so it ends
                        // whatever the outcome.
                        dwRefreshLayout.setRefresh(false);
                        // Only a non-empty result replaces the list; an empty one leaves the
                        // current items on screen.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            // Empties the list in place, keeping the list object the adapter
                            // holds.
                            goodsList.removeAll(goodsList);
                            goodsList.addAll(response.getData());
                            // The refreshed data counts as the first page, so the next loadMore
                            // asks for page 2.
                            pageNo = 2;
                            // adapter is still null when the first load failed or came back empty;
                            // the list is then built here instead of notified.
                            if (adapter == null) {
                                showGoods();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            response.getCode();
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

    /**
     * 上拉加载更多
     */
    public final void loadMore() {
        // Offline, a toast is shown and the indicator is stopped with setRefresh(false), the same
        // call used after each response.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Unlike the other two requests, this one also sends pageNo.
        OkHttpResUtils
                .post()
                .url(IP.EXCHANGE_GOOD)
                .addParams("key", key)
                .addParams("pageNo", pageNo + "")
                .build()
                .execute(new ResultResCallBack<ExchangeGoodModel>() {
                    @Override
                    public void onResponse(final ExchangeGoodModel response, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            // Example: with 10 items shown and pageNo 2, a page of 5 items gives
                            // 15 entries and pageNo 3.
                            goodsList.addAll(response.getData());
                            pageNo++;
                            // Redraws through the adapter built by showGoods, which sees the
                            // appended items because it holds goodsList.
                            adapter.notifyDataSetChanged();
                        } else if (response.getCode() == 0 && response.getData() != null && response.getData().size() == 0) {
                            // An empty page leaves pageNo unchanged, so the next pull-up asks for
                            // the same page again.
                            ToastUtils.showToastLong(mActivity,"没有更多了!");
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            response.getCode();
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
                        // The indicator is stopped after the toast, so a failed load does not
                        // leave it spinning.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }
}
