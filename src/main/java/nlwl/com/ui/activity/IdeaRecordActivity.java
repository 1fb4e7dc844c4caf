/*
 * Shows the signed-in user's submitted feedback as a paged list with pull-to-refresh and
 * load-more, each request posting the stored "key" and a page number to IP.IDEA_RECORD. getData
 * loads page 1 on create and on every restart and drives the LoadingLayout states. onRefreshData
 * reloads page 1 and loadMoreData appends the next page; on failure these two only show a toast
 * and stop the refresh indicator. pageCount and nextPageIndex, set from each successful response,
 * are the shared paging state, and resultList is the backing list that IdeaListAdapter reads.
 * Tapping an answered item marks it read on the server and shows the reply in a dialog.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import io.rong.sight.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.IdeaRecordModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;

public class IdeaRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.dw_RefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    public IdeaListAdapter adapter = new IdeaListAdapter();
    /**
     * Total number of pages as last reported by the server; loadMoreData compares nextPageIndex
     * against it.
     */
    public int pageCount = 1;
    /**
     * One past the last page loaded so far, taken from the server's pageIndex rather than counted
     * locally.
     */
    public int nextPageIndex = 1;
    /**
     * The adapter reads this field through the outer instance on every call, so it still sees the
     * list when onRefreshData replaces the reference.
     */
    public List<IdeaRecordModel.DataBean.ResultBean> resultList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resoucrcis_record);
        // Binding must happen before initData and getData, which dereference dwRefreshLayout, lv
        // and llLoading.
        ButterKnife.bind(this);
        initData();
        getData();
    }

    public final void initData() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only items with isDealWith exactly 1 and a non-empty reply react to a tap;
                // position indexes resultList directly, so it must stay in step with what the
                // adapter shows.
                if (resultList.get(position).getIsDealWith() == 1 && !TextUtils.isEmpty(resultList.get(position).getReply())) {
                    // The mark-read request is sent before the dialog opens and does not wait for
                    // or affect it.
                    markIdeaRead(resultList.get(position).get_id());
                    // The reply is shown with three leading spaces; both dialog callbacks are
                    // empty, so closing it has no further effect.
                    DialogHintUtils.showAlertIdea(mActivity, "官方回复", "   " + resultList.get(position).getReply(), "知道了", new ConfirmDialogListener() {

                        @Override
                        public void Yes() {

                        }

                        @Override
                        public void No() {

                        }
                    });
                }

            }
        });

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever the activity returns to the front, for example after
        // IdeaActivity, so any later pages already loaded are dropped.
        getData();
    }

    public void getData() {
        // The loading state is shown first; every early exit below either replaces it with the
        // error view or hands off to DataError.exitApp.
        llLoading.showLoading();
        // Without a connection no request is made and the error view's retry calls getData again.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            llLoading.showError(new LoadingLayout.OnRetryListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty stored key means no session, so no request is sent.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.IDEA_RECORD)
                .addParams("key", key)
                .addParams("pageId", "" + 1)
                .build()
                .execute(new ResultResCallBack<IdeaRecordModel>() {
                    @Override
                    public void onResponse(IdeaRecordModel response, int id) {
                        // Success requires code 0 plus non-null data and result; anything else
                        // goes to the else branch.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // The list is cleared and refilled in place, so the list object the
                            // adapter reads stays the same object.
                            resultList.removeAll(resultList);
                            resultList.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            // For example, a response with pageIndex 1 and pageCount 3 gives
                            // nextPageIndex 2, which loadMoreData then requests.
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            // Setting the adapter on each load makes the ListView re-read getCount
                            // from the refreshed resultList.
                            lv.setAdapter(adapter);
                            if (resultList.size() > 0) {
                                llLoading.showContent();
                            } else {
                                llLoading.showEmpty("您还没有提交过建议!");
                            }
                        } else {
                            // The exact message "无权限访问!" is treated as a lost session; any other
                            // failure toasts the server message if present and shows the error
                            // view with retry.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                                llLoading.showError(new LoadingLayout.OnRetryListener() {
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
                        // shows its own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        llLoading.showError(new LoadingLayout.OnRetryListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * Unlike getData this never shows the loading overlay or the error view, so a failed refresh
     * leaves the current list on screen.
     */
    public final void onRefreshData() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.IDEA_RECORD)
                .addParams("key", key)
                .addParams("pageId", "" + 1)
                .build()
                .execute(new ResultResCallBack<IdeaRecordModel>() {
                    @Override
                    public void onResponse(IdeaRecordModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            resultList.removeAll(resultList);
                            // The field now points at the response's list; loadMoreData later
                            // appends to this same list.
                            resultList = response.getData().getResult();
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                            if (resultList.size() > 0) {
                                llLoading.showContent();
                            } else {
                                llLoading.showEmpty("暂无反馈记录!");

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
                        // Stops the pull-to-refresh animation on both success and failure
                        // responses.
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

    public final void loadMoreData() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Once every page is loaded, e.g. pageCount 3 with nextPageIndex 4, no request is sent and
        // only a toast is shown.
        if (nextPageIndex > pageCount) {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;

        }
        OkHttpResUtils.post()
                .url(IP.IDEA_RECORD)
                .addParams("key", key)
                .addParams("pageId", "" + nextPageIndex)
                .build()
                .execute(new ResultResCallBack<IdeaRecordModel>() {
                    @Override
                    public void onResponse(IdeaRecordModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // Appends after the rows already shown, keeping page order; the
                            // loading layout state is left untouched.
                            resultList.addAll(response.getData().getResult());
                            pageCount = response.getData().getPageCount();
                            nextPageIndex = response.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }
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
     * Fire-and-forget: with no connection or no key it returns silently, and a successful response
     * (code 0) produces no visible change.
     */
    public final void markIdeaRead(String id) {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SET_IDEA_MSG)
                .addParams("key", key)
                .addParams("id", id)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Any exception other than a timeout is reported with the
                        // connection-failure message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        if (response.getCode() != 0) {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // ib_history has no bound field here; its clicks still arrive because the view binding
        // registers this activity for both ids.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_history:
                startActivity(new Intent(mActivity, IdeaActivity.class));
                break;
        }
    }

    /**
     * getView and the item click listener index resultList directly instead of going through
     * getItem or getItemId.
     */
    public class IdeaListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return resultList.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder2 viewHolder2;
            // Rows are inflated once and their three TextViews cached in the view's tag, then
            // reused for later positions.
            if (view == null) {
                viewHolder2 = new ViewHolder2();
                view = View.inflate(viewGroup.getContext(), R.layout.item_idea, null);
                viewHolder2.timeView = (TextView) view.findViewById(R.id.tv_time);
                viewHolder2.contentView = (TextView) view.findViewById(R.id.tv_content);
                viewHolder2.statusView = (TextView) view.findViewById(R.id.tv_status);
                view.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) view.getTag();
            }
            IdeaRecordModel.DataBean.ResultBean resultBean = resultList.get(position);
            // An empty idea still sets "", clearing text left in a recycled row.
            if (!TextUtils.isEmpty(resultBean.getIdea())) {
                viewHolder2.contentView.setText(resultBean.getIdea());
            } else {
                viewHolder2.contentView.setText("");
            }
            // Status 0 shows "未回复" and any other value shows "已回复", while the click handler opens
            // the reply only for exactly 1.
            if (resultBean.getIsDealWith() == 0) {
                viewHolder2.statusView.setText("未回复");
            } else {
                viewHolder2.statusView.setText("已回复");
            }
            // createTime is turned into a string before TimeUtils formats it for display.
            viewHolder2.timeView.setText(TimeUtils.getDateToTextThree("" + resultBean.getCreateTime()));
            return view;
        }


        public class ViewHolder2 {
            public TextView timeView;
            public TextView contentView;
            public TextView statusView;
        }
    }
}
