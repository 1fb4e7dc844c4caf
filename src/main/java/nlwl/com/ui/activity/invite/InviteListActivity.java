/*
 * Shows a paged list of invitation records, where the first page comes in through the launching
 * Intent and later pages are fetched from the invite list endpoint using the stored key.
 * Pull-to-refresh and load-more share the results list and the pageCount and pageIndex fields.
 * Refresh replaces the list with page 1, and load-more appends the page named by pageIndex. Each
 * successful fetch sets pageIndex to the server's page index plus one. The inner adapter reads
 * results directly, so each change must be followed by notifyDataSetChanged for the rows to
 * redraw.
 */
package nlwl.com.ui.activity.invite;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.InviteListModel;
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
 * 邀请记录
 */
public class InviteListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    /**
     * Total number of pages reported by the server. loadMore stops requesting once pageIndex goes
     * past it.
     */
    public int pageCount = 1;
    /**
     * Next page to request, kept one past the last page loaded. For example, after the server
     * returns page 2 this becomes 3, and with pageCount 3 one more load is still allowed.
     */
    public int pageIndex =2;
    /**
     * Shared by both fetch paths and by InviteAdapter, which reads this field on every call.
     * Reassigning it in onRefreshData is therefore enough for the adapter to see the new list.
     */
    public List<InviteListModel.DataBean.ResultBean> results;
    public InviteAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_list);
        ButterKnife.bind(this);
        // The list and both counters come from the launching Intent under the keys data,
        // pagerCount and pagerIndex. pagerIndex is used as the next page to load and defaults to 1
        // when absent.
        results = getIntent().getParcelableArrayListExtra("data");
        pageCount = getIntent().getIntExtra("pagerCount", 1);
        pageIndex = getIntent().getIntExtra("pagerIndex", 1);
        // Must run after ButterKnife.bind, because initData uses the bound refresh layout, list
        // and loading views.
        initData();
    }
    public final void initData(){
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
        adapter = new InviteAdapter();
        lv.setAdapter(adapter);
        // Content is shown at once because the first page was already supplied by the Intent
        // rather than fetched here.
        llLoading.showContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clicks arrive here because the binding class registers this activity as the back
            // button's listener.
            case R.id.ib_back: //返回
                finish();
                break;
        }
    }
    /**
     * Reloads from page 1. Every exit path, including the early returns, clears the refresh
     * indicator, except the one that exits the app when the key is empty.
     */
    public final void onRefreshData(){
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // The key saved in shared preferences is sent with each request. An empty or missing key
        // exits the app instead of sending one.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.INVITE_LIST)
                .addParams("key", key)
                .addParams("pageId", "1").build()
                .execute(new ResultResCallBack<InviteListModel>() {
                    @Override
                    public void onResponse(InviteListModel response, int id) {
                        if (response.getCode() == 0
                                && response.getData()!=null
                                && response.getData().getResult()!=null) {
                            // Old entries are cleared and the field is then pointed at the new
                            // page-1 list. The counters are reset from the response, so a server
                            // pageIndex of 1 gives a next page of 2.
                            results.removeAll(results);
                            results = response.getData().getResult();
                            pageCount = response.getData().getPageCount();
                            pageIndex = response.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                        // Runs after every response branch, so the indicator stops even when the
                        // response is rejected.
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed messages, and any other
                        // exception shows its own message.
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

    public final void loadMore() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // With pageCount 3, a request for page 3 is still sent, but a pageIndex of 4 shows the
        // no-more message without any network call.
        if (pageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.INVITE_LIST)
                .addParams("key", key)
                .addParams("pageId", pageIndex + "").build()
                .execute(new ResultResCallBack<InviteListModel>() {
                    @Override
                    public void onResponse(InviteListModel response, int id) {
                        if (response.getCode() == 0
                                && response.getData()!=null
                                && response.getData().getResult()!=null) {
                            // Appends rather than replaces, so earlier pages stay in the list. The
                            // counters then advance from the server's answer, not from the value
                            // that was requested.
                            results.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            pageIndex = response.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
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
                        dwRefreshLayout.setRefresh(false);
                    }
                });

    }
    /**
     * Builds one row per entry in the activity's results field. No copy of the list is held, so
     * the adapter always reflects the field's current list.
     */
    public class InviteAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0 for every position. getView indexes
            // results directly instead of going through them.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Only a freshly inflated row has its four text views looked up. Recycled rows reuse
            // the holder stored in their tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_invite_friends, null);
                viewHolder.mobileText = convertView.findViewById(R.id.tv_phone);
                viewHolder.moneyText = convertView.findViewById(R.id.money_view);
                viewHolder.registerTimeText = convertView.findViewById(R.id.tv_time);
                viewHolder.statusText = convertView.findViewById(R.id.status_view);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            InviteListModel.DataBean.ResultBean item = results.get(position);
            // The registration time is turned into a string and formatted by
            // TimeUtils.getDateToText.
            viewHolder.registerTimeText.setText(TimeUtils.getDateToText(item.getRegisterTime() + ""));
            viewHolder.mobileText.setText(item.getToMobile());
            viewHolder.moneyText.setText(item.getMoney() + "");
            // A status of 0 shows certified and 1 shows expired. Any other value, including
            // negatives, shows pending.
            if (item.getIsOverdueValid() == 0) {
                viewHolder.statusText.setText("已认证");
            } else if (item.getIsOverdueValid() == 1) {
                viewHolder.statusText.setText("认证过期");
            } else {
                viewHolder.statusText.setText("待认证");
            }
            return convertView;
        }

        public class ViewHolder {
            /**
             * 受邀手机
             */
            public TextView mobileText;
            /**
             * 金额
             */
            public TextView moneyText;
            /**
             * 注册时间
             */
            public TextView registerTimeText;
            /**
             * 认证状态
             */
            public TextView statusText;
        }
    }
}
