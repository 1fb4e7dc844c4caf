/*
 * Shows a two-column grid of upload-driver records fetched from one POST endpoint, with a loading
 * and error overlay, an empty-state panel, and pull-to-refresh and load-more. onCreateView
 * inflates and binds the views and shows the loading state. The first time the fragment becomes
 * visible, initData wires the invite button and the refresh listener, then requests the first
 * page. The three fetch methods all post the stored "key" and share dataList and pageNo: the first
 * page builds the adapter, a refresh replaces the rows, and load-more appends the next page. A
 * missing key or a "无权限访问!" message hands control to DataError.exitApp.
 */
package nlwl.com.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import nlwl.com.ui.activity.shootactivities.ShootEwmDialogActivity;
import nlwl.com.ui.adapter.ExaTwoAdapter;
import nlwl.com.ui.model.UploadDriverModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class ShopUploadDriverFragment extends Fragment {
    @BindView(R.id.ll01)
    public LinearLayout ll01;
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * The single list backing the adapter; refresh and load-more change it in place and then
     * notify the adapter, so it must stay the same instance.
     */
    public List<UploadDriverModel.DataBean> dataList = new ArrayList<>();
    public ExaTwoAdapter adapter;
    @BindView(R.id.dw_refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    @BindView(R.id.btn_yaoqing)
    public Button btnYaoqing;
    /**
     * The next page loadMore asks for: it starts at 1, becomes 2 once the first page or a refresh
     * returns rows, and grows by one per non-empty load-more, so after the first page and two more
     * pages it is 4.
     */
    public int pageNo = 1;
    public View rootView;
    public Activity activity;


    /**
     * Runs initData only on the first call where isVisibleToUser is true, and clears firstLoad
     * before calling it so later visibility changes do nothing; initData uses the bound views, so
     * onCreateView must already have bound them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && firstLoad) {
            firstLoad = false;
            //懒加载
            initData();

        }
    }

    //懒加载，只加载一次，即只在可见的时候请求数据，不可见状态不请求。
    public boolean firstLoad = true;


    public final void initData() {
        // The button opens ShootEwmDialogActivity from the cached activity.
        btnYaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ShootEwmDialogActivity.class));
            }
        });

        // Pull-down goes to refreshList and pull-up to loadMore; each path ends with
        // setRefresh(false) to stop the indicator.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        loadFirstPage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached here and used by every request, toast and callback below.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_shoplist, container, false);
        ButterKnife.bind(this, rootView);
        // The overlay stays in its loading state until loadFirstPage's callback calls showContent
        // or showError.
        loadingLayout.showLoading("加载中");
        return rootView;
    }


    /**
     * 第一页数据
     */
    public final void loadFirstPage() {
        // When offline, no request is sent; the error overlay's retry action calls loadFirstPage
        // again.
        if (!NetUtils.isConnected(activity)) {
            if (loadingLayout != null) {
                loadingLayout.showError(() -> loadFirstPage());//重新请求数据的逻辑
            }
            return;
        }
        // The key comes from shared preferences; if it is null or empty, exitApp is called and
        // nothing is requested.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // No pageNo is sent here; only loadMore passes one.
        OkHttpResUtils
                .post()
                .url(IP.UPLOAD_DRIVER_LIST)
                .addParam("key", key)
                .build()
                .execute(new ResultResCallBack<UploadDriverModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed messages; any other exception
                        // shows its own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        if (loadingLayout != null) {
                            loadingLayout.showError(() -> loadFirstPage());//重新请求数据的逻辑
                        }
                    }

                    @Override
                    public void onResponse(UploadDriverModel info, int id) {
                        // Only this branch creates the adapter and the two-column grid;
                        // refreshList and loadMore only notify an existing adapter.
                        if (info.getCode() == 0
                                && info.getData() != null
                                && info.getData().size() > 0
                        ) {
                            dataList.addAll(info.getData());
                            // The first page is now shown, so the next load-more asks for page 2.
                            pageNo = 2;
                            adapter = new ExaTwoAdapter(dataList, activity, new ExaTwoAdapter.PositionListener() {

                                @Override
                                public void getPostion(int position, int type) {

                                }
                            });
                            rv.setLayoutManager(new GridLayoutManager(activity, 2));
                            rv.setAdapter(adapter);
                            loadingLayout.showContent();
                            // Hides the empty panel and shows the refreshable list.
                            ll01.setVisibility(View.GONE);
                            dwRefreshLayout.setVisibility(View.VISIBLE);
                            loadingLayout.showContent();
                        } else if (info.getCode() == 0 &&
                                (info.getData() == null || info.getData().size() == 0)
                        ) {
                            // Code 0 with no rows shows the empty panel and hides the refresh
                            // layout, so pull-to-refresh is not reachable in this state.
                            ll01.setVisibility(View.VISIBLE);
                            dwRefreshLayout.setVisibility(View.GONE);
                            loadingLayout.showContent();
                        } else if (info != null && info.getMsg() != null && info.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (info.getCode() == 1) {
                            if (loadingLayout != null) {
                                loadingLayout.showError(() -> loadFirstPage());//重新请求数据的逻辑
                            }
                        }
                    }
                });
    }


    public final void refreshList() {
        if (!NetUtils.isConnected(activity)) {
            // When offline, a toast is shown and the indicator stopped; the current rows stay.
            ToastUtils.showToastLong(activity, "网络不可用");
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
                .url(IP.UPLOAD_DRIVER_LIST)
                .addParam("key", key)
                .build()
                .execute(new ResultResCallBack<UploadDriverModel>() {
                    @Override
                    public void onResponse(UploadDriverModel info, int id) {
                        // The indicator is stopped first, whatever the response holds.
                        dwRefreshLayout.setRefresh(false);
                        // Only a non-empty page replaces the list; an empty page or code 1 leaves
                        // the current rows shown.
                        if (info.getCode() == 0 &&
                                info.getData() != null &&
                                info.getData().size() > 0
                        ) {
                            // Empties the list in place so the adapter keeps the same instance,
                            // then fills it with page-one rows and resets pageNo to 2.
                            dataList.removeAll(dataList);
                            dataList.addAll(info.getData());
                            pageNo = 2;
                            adapter.notifyDataSetChanged();
                        } else if (info != null && info.getMsg() != null && info.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (info.getCode() == 1
                        ) {
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        // The indicator is also stopped on failure; the list is not touched.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    public final void loadMore() {
        // Same offline handling as refreshList.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Sends the current pageNo, which is 2 right after the first page.
        OkHttpResUtils
                .post()
                .url(IP.UPLOAD_DRIVER_LIST)
                .addParam("key", key)
                .addParam("pageNo", pageNo + "")
                .build()
                .execute(new ResultResCallBack<UploadDriverModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onResponse(UploadDriverModel info, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (info.getCode() == 0 &&
                                info.getData() != null &&
                                info.getData().size() > 0
                        ) {
                            // Rows are appended and the counter advanced, so after page 2 arrives
                            // pageNo is 3.
                            dataList.addAll(info.getData());
                            pageNo++;
                            adapter.notifyDataSetChanged();

                        } else if (info.getCode() == 0 &&
                                info.getData() != null &&
                                info.getData().size() == 0
                        ) {
                            // Code 0 with an empty list only shows a toast; pageNo is unchanged,
                            // so the next pull asks for the same page again.
                            ToastUtils.showToastLong(activity, "没有更多了!");
                        } else if (info != null && info.getMsg() != null && info.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (info.getCode() == 1
                        ) {
                        }
                    }
                });
    }
}
