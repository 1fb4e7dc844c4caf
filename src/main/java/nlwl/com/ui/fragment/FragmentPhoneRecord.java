/*
 * Shows the logged-in user's call records in a paged list with pull-to-refresh and load-more, each
 * fetched by posting the stored key and userId to IP.PHONE_RECORD_LIST. onCreateView inflates and
 * binds the views, then initData wires the refresh listener and calls loadRecords, which on its
 * first success also attaches the adapter. refreshRecords replaces the list and loadMoreRecords
 * appends the next page; all three share recordsList, pageCount and nextPage, which each
 * successful response resets from the page index and count it returns. RecordAdapter reads
 * recordsList directly, so each change to the list is followed by notifyDataSetChanged. Missing
 * credentials or the server message "无权限访问!" lead to DataError.exitApp.
 */
package nlwl.com.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.PhoneRecordModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 通话记录界面
 */

public class FragmentPhoneRecord extends Fragment implements View.OnClickListener {
    public View rootView;
    public Activity activity;
    /**
     * Created along with the fragment but attached to lv only when loadRecords succeeds.
     */
    public RecordAdapter adapter = new RecordAdapter();
    /**
     * Total page count from the last successful response. It starts at 1, so before any load the
     * load-more guard still allows a request for page 1.
     */
    public int pageCount = 1;
    /**
     * Set to the returned pageIndex plus 1. For example, pageIndex 2 with pageCount 3 gives 3, so
     * one more page may load; after page 3 it becomes 4, which exceeds 3 and stops load-more.
     */
    public int nextPage = 1;
    /**
     * Reassigned to the response's list by loadRecords and refreshRecords, and appended to in
     * place by loadMoreRecords. The adapter reads this field on every call, so it always sees the
     * current list.
     */
    public List<PhoneRecordModel.DataBean.ResultBean> recordsList = new ArrayList<PhoneRecordModel.DataBean.ResultBean>();
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.loading_layout)
    public LoadingLayout loadingLayout;

    /**
     * A public no-argument constructor is needed so that the framework can re-create the fragment.
     */
    public FragmentPhoneRecord() {
        new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the network check, preferences and toasts, including those used later inside
        // the request callbacks.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_phone_record, container, false);
        // Must come before initData, which uses dwRefreshLayout and loadingLayout at once.
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    public final void initData() {
        RequestOptions p = new RequestOptions();
        RequestOptions requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.jiehe).error(R.drawable.jiehe);
        // Pull-down calls refreshRecords and pull-up calls loadMoreRecords; both stop the
        // indicator on their network-off, response and error paths.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecords();
            }

            @Override
            public void onLoadMore() {
                loadMoreRecords();
            }
        });
        // The first page is fetched right after the listener is set, with the loading view shown
        // rather than the refresh indicator.
        loadRecords();
    }


    /**
     * 刷新
     */
    public final void refreshRecords() {
        // When offline, the indicator is stopped here because no callback will run to stop it.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        //获取接口数据
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        // Empty credentials end the session instead of sending the request.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            DataError.exitApp(activity);
            return;
        }
        // No pageId is sent, so the page is whichever one the server returns by default, and
        // nextPage follows from the pageIndex it reports.
        OkHttpResUtils.post()
                .url(IP.PHONE_RECORD_LIST)
                .addParams_2("userId", userId)
                .addParams_2("key", key)
                .build().execute(new ResultResCallBack<PhoneRecordModel>() {
            @Override
            public void onResponse(PhoneRecordModel response, int id) {

                // Counts as success only with code 0 and both data and result non-null.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    recordsList.removeAll(recordsList);
                    // The field now points at the response's own list, which later load-more calls
                    // append to.
                    recordsList = response.getData().getResult();
                    pageCount = response.getData().getPageCount();
                    nextPage = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();
                } else {
                    // A "无权限访问!" message ends the session and code 1 shows the server message; any
                    // other code only stops the indicator below.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    } else if (response.getCode() == 1) {
                        ToastUtils.showToastLong(activity, response.getMsg() + "");
                    }
                }
                // Reached on every response, successful or not, so the pull indicator always
                // resets.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A timeout and a refused connection get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * 加载更多
     */
    public final void loadMoreRecords() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Once the last page has loaded, no request is made; the indicator is stopped and the user
        // is told there is nothing more.
        if (nextPage > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(activity, "没有更多了...");
            return;
        }
        //获取接口数据
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.PHONE_RECORD_LIST)
                .addParams_2("key", key)
                .addParams_2("userId", userId)
                .addParams_2("pageId", "" + nextPage)
                .build().execute(new ResultResCallBack<PhoneRecordModel>() {
            @Override
            public void onResponse(PhoneRecordModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Appending keeps the earlier pages in the list above the new rows.
                    recordsList.addAll(response.getData().getResult());
                    pageCount = response.getData().getPageCount();
                    nextPage = response.getData().getPageIndex() + 1;
                    adapter.notifyDataSetChanged();

                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    } else if (response.getCode() == 1) {
                        ToastUtils.showToastLong(activity, response.getMsg() + "");
                    }
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 加载数据
     */
    public final void loadRecords() {
        // The loading view is shown first. Each failure path below swaps it for an error view
        // whose retry calls loadRecords again.
        loadingLayout.showLoading();
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    loadRecords();
                }
            });
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.PHONE_RECORD_LIST)
                .addParams_2("userId", userId)
                .addParams_2("key", key)
                .build().execute(new ResultResCallBack<PhoneRecordModel>() {
            @Override
            public void onResponse(PhoneRecordModel response, int id) {

                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Replaces the list with the response's first page, so a retry starts from a
                    // clean list.
                    recordsList = response.getData().getResult();
                    pageCount = response.getData().getPageCount();
                    nextPage = response.getData().getPageIndex() + 1;
                    // Setting the adapter here makes the list show the new recordsList without a
                    // separate notify.
                    lv.setAdapter(adapter);
                    // An empty result shows the empty view "暂无顾客" instead of an empty list.
                    if (recordsList.size() > 0) {
                        loadingLayout.showContent();
                    } else {
                        loadingLayout.showEmpty("暂无顾客");
                    }
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                        // Returns without changing the loading view, since the session is being
                        // ended.
                        return;
                    } else if (response.getCode() == 1) {
                        ToastUtils.showToastLong(activity, response.getMsg() + "");
                        // For code 1 the server message is shown, along with a retry view.
                        loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                loadRecords();
                            }
                        });
                    }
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
                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }
                //显示重新加载
                loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadRecords();
                    }
                });
            }
        });
    }

    /**
     * Reads the outer recordsList directly, so getCount always matches the list the field
     * currently holds.
     */
    public class RecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return recordsList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated and its holder built only when there is no recycled row; a
            // recycled row gets its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.phone_record_item, null);
                holder.mobileView =
                        convertView.findViewById(R.id.tv_phone);
                holder.callCountView =
                        convertView.findViewById(R.id.tv_number);
                holder.timeView = convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PhoneRecordModel.DataBean.ResultBean item = recordsList.get(position);
            holder.mobileView.setText(item.getToMobile());
            // The count gets "次" appended, so 3 shows as "3次".
            holder.callCountView.setText(item.getCallCount() + "次");
            // createTime is turned into a String before TimeUtils.getDateToText formats it for
            // display.
            holder.timeView.setText(TimeUtils.getDateToText(item.getCreateTime() + ""));
            return convertView;
        }

        /**
         * Caches a row's three TextViews so that rebinding a recycled row skips findViewById.
         */
        public class ViewHolder {
            public TextView mobileView;//手机号
            public TextView callCountView;//呼叫次数
            public TextView timeView; //时间
        }
    }
}
