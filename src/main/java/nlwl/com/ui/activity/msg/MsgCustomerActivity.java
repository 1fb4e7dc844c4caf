/*
 * Shows the signed-in user's history of submitted suggestions or questions and lets them send a
 * new one. onCreate binds the views. getData then fetches page 1 from IP.IDEA_RECORD and builds
 * the adapter over resultList with a reversed layout, and initData hooks the refresh callback to
 * loadMore, which appends later pages to the same list. sendIdea posts the typed text to
 * IP.IDEA_ADD and, on success, inserts a local record at index 0. All three requests send the
 * stored "key" preference, and a reply carrying the server's no-permission message leads to
 * DataError.exitApp.
 */
package nlwl.com.ui.activity.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.Calendar;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.MsgCustomerAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.IdeaModel;
import nlwl.com.ui.model.IdeaRecordModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * @描述 客服
 */
public class MsgCustomerActivity extends BaseActivity implements View.OnClickListener
{

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.ed_content)
    public EditText edContent;/////输入的内容
    @BindView(R.id.btn_fabu)
    public Button btnFabu;//////提交按钮

    /**
     * Set from the server's pageCount on every successful page load; loadMore stops asking once
     * nextPage exceeds it.
     */
    public int pageCount = 1;//总的页数
    /**
     * Always the last loaded pageIndex plus one, so after page 1 of 3 it is 2, and after page 3 it
     * is 4, which is past pageCount and ends paging.
     */
    public int nextPage = 1;  //加载更多时下一页的页码
    /**
     * Backing list of the adapter: getData and loadMore append server pages and sendIdea inserts
     * at index 0, and the adapter is notified after each change except the first fill.
     */
    public List<IdeaRecordModel.DataBean.ResultBean> resultList = new ArrayList<>();
    /**
     * Stays null until page 1 loads; loadMore and sendIdea check it to tell whether the list is on
     * screen yet.
     */
    public MsgCustomerAdapter adapter;
    /**
     * True while an IDEA_ADD request is in flight, so repeated taps on the submit button send only
     * one request; every exit path of sendIdea and both of its callbacks reset it.
     */
    public boolean sending = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_customer);
        // Binding must come before getData and initData because both use the bound views; it also
        // registers this activity as the click listener of the back and submit buttons.
        ButterKnife.bind(this);
        getData();
        initData();
    }

    /**
     * Loads page 1 and creates the list UI; it is also the reload action of every error state, so
     * a failed first load can be retried from the loading layout.
     */
    public void getData()
    {
        llLoading.showLoading();
        // Offline: show the error view with a retry instead of sending a request.
        if (!NetUtils.isConnected(mActivity))
        {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            llLoading.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }

        // pageId is fixed to 1 here; later pages go through loadMore using nextPage.
        OkHttpResUtils.post().
                url(IP.IDEA_RECORD).
                addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).
                addParams_2("pageId", "1").
                build().
                execute(new ResultResCallBack<IdeaRecordModel>()
                {
                    @Override
                    public void onResponse(IdeaRecordModel putOrderModel, int id) {
                        // Success needs code 0 plus non-null data and a non-null result list;
                        // anything else falls through to the expiry or error branches.
                        if (putOrderModel.getCode() == 0 && putOrderModel.getData() != null && putOrderModel.getData().getResult() != null) {
                            resultList.addAll(putOrderModel.getData().getResult());
                            pageCount = putOrderModel.getData().getPageCount();
                            nextPage = putOrderModel.getData().getPageIndex() + 1;
                            // The adapter is created only here, after the first page, which is why
                            // loadMore waits for it to exist. Its item click callback does
                            // nothing.
                            adapter = new MsgCustomerAdapter(resultList, mActivity, new MsgCustomerAdapter.MsgCustomerClickListener() {
                                @Override
                                public void getPostion(int pos) {

                                }
                            });
                            LinearLayoutManager ms = new LinearLayoutManager(mActivity);
                            ms.setOrientation(LinearLayoutManager.VERTICAL);
                            // Reverse layout with stack-from-end puts position 0 at the bottom, so
                            // the record at index 0, where sendIdea inserts, sits next to the
                            // input box and pages appended by loadMore appear above the current
                            // ones.
                            ms.setReverseLayout(true);
                            ms.setStackFromEnd(true);
                            rv.setLayoutManager(ms);
                            rv.setAdapter(adapter);

                            // In the reversed layout position 0 is the bottom item, so this shows
                            // the bottom end of the list.
                            rv.scrollToPosition(0);
                            llLoading.showContent();
                        } else if (putOrderModel != null && putOrderModel.getMsg() != null && putOrderModel.getMsg().equals("无权限访问!")) {//判断是否过期
                            DataError.exitApp(mActivity);//应用内数据错误信息提示
                        } else {
                            if (!TextUtils.isEmpty(putOrderModel.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + putOrderModel.getMsg());
                            }
                            // The loading layout stays in its error state with a retry that
                            // re-runs getData.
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

    public final void initData()
    {
        //刷新时加载更多记录
        dwRefreshLayout.setLoadMoreEnabled(true);
        // onRefresh, not onLoadMore, fetches the next page, because in the reversed list appended
        // records are shown at the visual top; onLoadMore is left empty.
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
    public void onClick(View view)
    {
        // Receives clicks for the back and submit buttons, which the view binding registers with
        // this activity.
        switch (view.getId())
        {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_fabu:
                sendIdea();
                break;
        }
    }

    /**
     * 加载更多
     */
    public final void loadMore()
    {
        // Every early return must stop the refresh indicator, or it would keep spinning.
        if (!NetUtils.isConnected(mActivity))
        {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Page 1 belongs to getData. Until it has loaded there is no adapter to add pages to.
        if (adapter == null)
        {
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Example: with pageCount 3 and nextPage 4 after page 3 has loaded, the server is not
        // asked again.
        if (nextPage > pageCount)
        {
            dwRefreshLayout.setRefresh(false);
            ToastUtils.showToastLong(mActivity, "没有更多了...");
            return;
        }

        // Same request as getData but with pageId set to nextPage; the results are appended to
        // resultList.
        OkHttpResUtils.post().
                url(IP.IDEA_RECORD).
                addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).
                addParams_2("pageId", nextPage + "").
                build().
                execute(new ResultResCallBack<IdeaRecordModel>() {
                    @Override
                    public void onResponse(IdeaRecordModel putOrderModel, int id) {
                        if (putOrderModel.getCode() == 0 && putOrderModel.getData() != null && putOrderModel.getData().getResult() != null)
                        {
                            resultList.addAll(putOrderModel.getData().getResult());
                            // pageCount and nextPage are updated before notifying, so the next
                            // refresh asks for the following page.
                            pageCount = putOrderModel.getData().getPageCount();
                            nextPage = putOrderModel.getData().getPageIndex() + 1;
                            adapter.notifyDataSetChanged();
                        } else if (putOrderModel != null && putOrderModel.getMsg() != null && putOrderModel.getMsg().equals("无权限访问!"))
                        {//判断是否过期
                            DataError.exitApp(mActivity);//应用内数据错误信息提示
                        } else
                        {
                            if (!TextUtils.isEmpty(putOrderModel.getMsg()))
                            {
                                ToastUtils.showToastLong(mActivity, "" + putOrderModel.getMsg());
                            }
                        }
                        // Reached on every response outcome, including the expiry branch, to stop
                        // the refresh indicator.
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

    /////发送建议
    public final void sendIdea()
    {
        // Ignore a second submit while one is still pending.
        if (sending)
        {
            return;
        }
        sending = true;
        // Read once and kept final so the callback builds the local record from the exact text
        // that was sent, even if the box changes meanwhile.
        final String idea = edContent.getText().toString();

        // Each early return clears sending first so later taps work again.
        if (!NetUtils.isConnected(this))
        {
            sending = false;
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        if (TextUtils.isEmpty(idea))
        {
            sending = false;
            ToastUtils.showToastLong(mActivity, "输入建议或者问题不能为空");
            return;
        }

        OkHttpResUtils.post().
                url(IP.IDEA_ADD).
                addParams_2("key", SharedPreferencesUtils.getInstances(this).getString("key")).
                addParams_2("idea", idea).
                build().
                execute(new ResultResCallBack<IdeaModel>()
                {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else {
                            // Unlike the list requests, every failure other than a timeout shows
                            // the same connection-failed message.
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        }
                        sending = false;
                    }

                    @Override
                    public void onResponse(IdeaModel putOrderModel, int id){
                        // Cleared before any branch so every response re-enables submitting.
                        sending = false;
                        if (putOrderModel != null)
                        {
                            if (putOrderModel.getCode() == 0)
                            {
                                ToastUtils.showToastLong(mActivity, "感谢您提供的宝贵建议或问题!");
                                edContent.setText("");
                                // Milliseconds divided by 1000 gives seconds, e.g. 5,000 ms
                                // becomes 5; the new record is built with this seconds value.
                                long currentTime = Calendar.getInstance().getTime().getTime() / 1000;///秒
                                IdeaRecordModel.DataBean.ResultBean modelRes = new IdeaRecordModel.DataBean.ResultBean(currentTime, idea);
                                // Without an adapter the first page never loaded, so the record is
                                // not added locally, though the text box is still cleared.
                                if (adapter != null)
                                {
                                    // Index 0 is the bottom of the reversed list, so the new
                                    // record appears next to the input and is scrolled into view.
                                    resultList.add(0, modelRes);
                                    adapter.notifyDataSetChanged();
                                    rv.scrollToPosition(0);
                                }
                            } else if (putOrderModel != null && putOrderModel.getMsg() != null && putOrderModel.getMsg().equals("无权限访问!"))
                            {//判断是否过期
                                DataError.exitApp(mActivity);//应用内数据错误信息提示
                            } else
                            {
                                // Any other non-zero code shows a generic failure and keeps the
                                // typed text in the box for another try.
                                ToastUtils.showToastLong(mActivity, "建议提交失败");
                            }
                        }
                    }
                });

    }
}
