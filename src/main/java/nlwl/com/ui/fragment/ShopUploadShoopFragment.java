/*
 * Shows the user's uploaded shops in a two-column grid that pages and refreshes, plus a button
 * that opens the upload screen. onCreateView binds the views and calls initData, which wires the
 * button and the refresh listeners, shows the loading state and fetches the first page. All three
 * loaders post the stored "key" to the same list endpoint and share dataList, pageNo and adapter.
 * The first load creates the adapter over dataList, refresh replaces the list's contents, and
 * load-more appends the page named by pageNo. A missing key or the no-permission message sends the
 * user out through DataError.exitApp.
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
import nlwl.com.ui.activity.shootactivities.UploadShopActivity;
import nlwl.com.ui.adapter.ExaOneAdapter;
import nlwl.com.ui.model.UploadShopModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class ShopUploadShoopFragment extends Fragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.ll_01)
    LinearLayout ll01;

    private View rootView;
    /**
     * Backing list handed to ExaOneAdapter. Refresh and load-more change it in place and then call
     * notifyDataSetChanged, so the adapter keeps seeing the same instance.
     */
    private List<UploadShopModel.DataBean> dataList = new ArrayList<>();
    /**
     * Next page that load-more requests. It starts at 1, becomes 2 after a non-empty first load,
     * is reset to 2 by refresh, and goes up by one for each non-empty extra page, e.g. 2 to 3 once
     * page 2 arrives.
     */
    private int pageNo = 1;
    private ExaOneAdapter adapter;
    /**
     * Taken in onCreateView and used as the context for requests, toasts and navigation.
     */
    private Activity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_shop_upload, container, false);
        // Binding must come before initData, which uses the bound views straight away.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    private void initData() {
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UploadShopActivity.class));
                // Finishing the host activity after starting the upload screen means going back
                // does not return to this list.
                activity.finish();
            }
        });
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The loading view stays until a response shows content or the error view.
        loadingLayout.showLoading("加载中");
        loadFirstPage();
    }

    private void loadFirstPage() {
        // When offline, the else branch shows the error view, whose retry calls this method again.
        if (NetUtils.isConnected(activity)) { //如果有网络，获取网络数据
            SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstances(activity);
            String key = sharedPreferencesUtils.getString("key");
            // With no stored key, the user is sent out instead of a request being made.
            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(activity);
                return;
            }
            // The first page is requested without a pageNo parameter, unlike in loadMoreData.
            OkHttpResUtils.post().url(IP.UPLOAD_SHOP_LIST).addParams_2("key", key)
                    .build()
                    .execute(new ResultResCallBack<UploadShopModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            if (e instanceof SocketTimeoutException) {
                                //判断超时异常
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                //判断连接异常
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, "" + e.getMessage());
                            }
                            if (loadingLayout != null) {
                                // The retry action reruns the whole first load, including the
                                // network and key checks.
                                loadingLayout.showError(() -> loadFirstPage());
                            }
                        }

                        @Override
                        public void onResponse(UploadShopModel response, int id) {
                            // Only a non-empty first page creates the adapter and grid; refresh
                            // and load-more then rely on that adapter.
                            if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                                dataList.addAll(response.getData());
                                // Moves from 1 to 2 so the first load-more asks for page 2.
                                pageNo++;
                                adapter = new ExaOneAdapter(dataList, activity, new ExaOneAdapter.PositionListener() {
                                    @Override
                                    public void getPostion(int fromPosition, int toPosition) {

                                    }
                                });
                                // Two columns, so items fill in pairs per row.
                                rv.setLayoutManager(new GridLayoutManager(activity, 2));
                                rv.setAdapter(adapter);
                                loadingLayout.showContent();
                                ll01.setVisibility(View.GONE);
                                dwRefreshLayout.setVisibility(View.VISIBLE);
                                loadingLayout.showContent();
                            } else if (response.getCode() == 0 && response.getData() != null && response.getData().size() == 0) {
                                ll01.setVisibility(View.VISIBLE);
                                dwRefreshLayout.setVisibility(View.GONE);
                                loadingLayout.showContent();
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else if (response.getCode() == 1) {
                                if (loadingLayout != null) {
                                    loadingLayout.showError(() -> loadFirstPage());
                                }
                            }
                        }
                    });
        } else {
            if (loadingLayout != null) {
                loadingLayout.showError(() -> loadFirstPage());
            }
        }
    }

    private void refreshData() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            // Stops the refresh spinner that the pull started, since no request will end it.
            dwRefreshLayout.setRefresh(false);
            return;
        }
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstances(activity);
        String key = sharedPreferencesUtils.getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.UPLOAD_SHOP_LIST).addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<UploadShopModel>() {
                    @Override
                    public void onResponse(UploadShopModel response, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            // Removing every element empties the list in place, which keeps the
                            // reference the adapter holds.
                            dataList.removeAll(dataList);
                            dataList.addAll(response.getData());
                            // Page 1 has just been reloaded, so the next load-more asks for page
                            // 2.
                            pageNo = 2;
                            adapter.notifyDataSetChanged();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {
                        } else {
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        // The spinner is stopped after the toast in every error case.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    private void loadMoreData() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            // Stops the load-more indicator when offline, because no request will end it.
            dwRefreshLayout.setRefresh(false);
            return;
        }
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstances(activity);
        String key = sharedPreferencesUtils.getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Unlike the other two requests, this one sends the current pageNo as a string.
        OkHttpResUtils.post().url(IP.UPLOAD_SHOP_LIST).addParams_2("key", key).addParams_2("pageNo", "" + pageNo)
                .build()
                .execute(new ResultResCallBack<UploadShopModel>() {
                    @Override
                    public void onResponse(UploadShopModel response, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            dataList.addAll(response.getData());
                            // Moves to the next page only after a non-empty page has been
                            // appended.
                            pageNo++;
                            adapter.notifyDataSetChanged();
                        } else if (response.getCode() == 0 && response.getData() != null && response.getData().size() == 0) {
                            // pageNo is left unchanged, so the next pull asks for the same page
                            // again.
                            ToastUtils.showToastLong(activity, "没有更多了!");
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (response.getCode() == 1) {

                        } else {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }
}
