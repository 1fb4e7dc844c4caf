/*
 * Shows one user's job-seeking posts in a paged, pull-to-refresh list, and lets the viewer open,
 * refresh, switch on or off, and mark posts for deletion. All fetching goes through loadPage. Page
 * 1 replaces the list and drives the full-screen loading, empty and error views, while later pages
 * are appended and only stop the pull indicator. pageIndex holds the next page to request and is
 * reset from each successful reply. Row actions call the server and then either reload page 1 or
 * update the row in place, and EventBus events report load state and selection state and bring in
 * outside changes.
 */
package nlwl.com.ui.recruit.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.ListUtils;
import app.core.RequestParams;

import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MySeekJobThreeModel;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.adapter.SeekJobImDriverAdapter;
import nlwl.com.ui.recruit.base.BaseLazyFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.LoadStateEvent;
import event.RecruitChangeEvent;
import event.RecruitStatusEvent;

import app.api.NetworkErrorCallback;

public class SeekJobImActivityThreeFragment extends BaseLazyFragment {

    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.llLoading)
    public LoadingLayout llLoading;

    /**
     * Built in initAdapter and attached to rv in initViews, so initAdapter must run first or the
     * list is given a null adapter.
     */
    public SeekJobImDriverAdapter adapter;
    /**
     * The user whose posts are requested; a null id is sent as an empty string.
     */
    public String userId;

    public boolean loading = false;
    /**
     * Next page for load-more, set to the server's returned pageIndex plus one, so a reply
     * reporting page 2 makes the next load-more request page 3.
     */
    public int pageIndex = 1;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void getFirstData() {
        // Passing true makes the first load show the full-screen loading view and, on failure, the
        // error view with retry.
        loadPage(1, true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recruit;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initAdapter() {
        adapter = new SeekJobImDriverAdapter(new ArrayList<>(0));

        // Opens the detail screen for the tapped post. The row's type picks the detail kind, 1
        // giving recruit type 3 and any other value giving 4, and the post id is passed through
        // setTitle.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MySeekJobThreeModel.DataBean.ResultBean item = (MySeekJobThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (item != null) {
                RecruitDetailsArg arg = new RecruitDetailsArg();
                arg.setTitle(item.getId());
                arg.setPinned(false);
                if (item.getType() == 1) {
                    arg.setRecruitType(3);
                } else {
                    arg.setRecruitType(4);
                }

                RecruitDetailsActivity.startFromFragment(getThis(), arg);
            }
        });
        // Only these three child views report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.ivRefresh,R.id.ivEdit,R.id.cb_seek_job_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                MySeekJobThreeModel.DataBean.ResultBean bean = (MySeekJobThreeModel.DataBean.ResultBean) adapter.getItem(position);
                if (bean != null) {
                    switch (view.getId()) {
                        case R.id.ivRefresh:
                            refreshJobTime(bean);
                            break;
                        case R.id.ivEdit:
                            toggleStatus(bean, position);
                            break;
                        case R.id.cb_seek_job_delete:
                            // Toggles the row's delete mark, then announces whether any row is
                            // still marked.
                            SeekJobImDriverAdapter seekJobAdapter = (SeekJobImDriverAdapter) adapter;
                            seekJobAdapter.toggleDelete(position);
                            postSelectionEvent();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // A load already in progress makes this gesture only stop the indicator.
                if (loading) {
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                loadPage(pageIndex, false);
            }

            @Override
            public void onRefresh() {
                if (loading) {
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                // Pull-to-refresh restarts at page 1 without the full-screen loading view.
                loadPage(1, false);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    public final void onLoadFail() {
        // The view may already be unbound; the retry reloads page 1 with the full-screen loading
        // view.
        if (llLoading != null) {
            llLoading.showError(() -> loadPage(1, true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecruitChange(RecruitChangeEvent event) {
        // Only changes of recruit types 3 and 4, the two kinds this list opens, trigger a quiet
        // reload of page 1.
        if (event.getType() == 3
                || event.getType() == 4) {
            loadPage(1, false);
        }
    }

    /**
     * The loading argument picks the feedback: true uses the full-screen loading layout and its
     * error view, and false only stops the pull indicator on failure. Inside this method and its
     * callback it hides the field of the same name.
     */
    public final void loadPage(int page, boolean loading) {
        boolean isFirstPage = page == 1;

        if (loading) {
            llLoading.showLoading();
        }
        //网络链接
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (loading) {
                onLoadFail();
            } else {
                dwRefreshLayout.setRefresh(false);
            }
            return;
        }
        //Key基础
        if (TextUtils.isEmpty(getHttpKey())) {
            // With no key, the app is sent down its exit path before any request is made.
            DataError.exitApp(getActivity());
            return;
        }
        RequestParams params = new RequestParams(IP.OHTER_FORJOB);
        params.put("key", getHttpKey());
        params.put("userId", userId == null ? "" : userId);
        params.put("pageId", String.valueOf(page));
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<MySeekJobThreeModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        if (loading) {
                            onLoadFail();
                        } else {
                            dwRefreshLayout.setRefresh(false);
                        }
                    }

                    @Override
                    public void onResponse(MySeekJobThreeModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null
                                && response.getData().getResult() != null) {
                            // Set from every successful reply, including an empty later page.
                            pageIndex = response.getData().getPageIndex() + 1;
                            if (isFirstPage) {
                                // setNewInstance replaces the whole list, so a refresh drops pages
                                // that were appended earlier.
                                adapter.setNewInstance(response.getData().getResult());
                                if (ListUtils.isNotEmpty(response.getData().getResult())) {
                                    if (llLoading != null) {
                                        llLoading.showContent();
                                    }
                                    //通知: 页面已加载
                                    EventBus.getDefault().post(new LoadStateEvent(true, 1));
                                } else {
                                    llLoading.showEmpty("他还没有发布找活信息!");
                                    //通知: 页面已加载且无内容
                                    EventBus.getDefault().post(new LoadStateEvent(false, 1));
                                }
                            } else {
                                // An empty later page leaves the list unchanged and tells the user
                                // there is no more data.
                                if (ListUtils.isEmpty(response.getData().getResult())) {
                                    ToastUtilsHelper.showLongCenter("没有更多数据了...");
                                } else {
                                    pageIndex = response.getData().getPageIndex() + 1;
                                    adapter.addData(response.getData().getResult());
                                }
                                dwRefreshLayout.setRefresh(false);
                            }
                        } else {
                            // This exact server message is handled like a missing key and exits
                            // the app. Any other message is shown, and only a full-screen load
                            // switches to the error view.
                            if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtilsHelper.showLongCenter("" + response.getMsg());
                                }
                                if (loading) {
                                    onLoadFail();
                                }
                            }
                        }
                        // Reached on every reply, so the pull indicator stops whichever branch ran
                        // above.
                        dwRefreshLayout.setRefresh(false);
                    }
                });
    }

    /**
     * 手动刷新活信息
     */
    public final void refreshJobTime(MySeekJobThreeModel.DataBean.ResultBean bean) {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }

        // The dialog stays up until onAfter dismisses it.
        DialogLoading dialog = new DialogLoading(getActivity());
        dialog.show();
        postHttpBuilder()
                .url(IP.MY_FORJOB_REFRESH_TIME)
                .addParams("key", getHttpKey())
                .addParams("id", bean.getId())
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onAfter(int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        if (response.getCode() == 0) {
                            ToastUtilsHelper.showShortCenter("刷新成功");
                            // After a successful refresh, page 1 is reloaded quietly so the new
                            // time shows. Code 1 shows the server message, and other nonzero codes
                            // show nothing.
                            loadPage(1, false);
                        } else {
                            if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else if (response.getCode() == 1) {
                                ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            }
                        }
                    }
                });
    }

    public final void toggleStatus(MySeekJobThreeModel.DataBean.ResultBean bean, int pos) {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        DialogLoading dialog = new DialogLoading(getActivity());
        dialog.show();

        // The requested status is the opposite of the current one: 0 requests 1, and any other
        // value requests 0.
        int cur = bean.getStatus() == 0 ? 1 : 0;

        RequestParams params = new RequestParams(IP.MY_FORJOB_STATUS);
        params.put("key", getHttpKey());
        params.put("id", bean.getId());
        params.put("status", String.valueOf(cur));
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        // The row is redrawn from the bean, which is still unchanged.
                        adapter.notifyItemChanged(pos);
                    }

                    @Override
                    public void onAfter(int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        if (response.getCode() == 0) {
                            // The bean is changed only after the server accepts, so a row reading
                            // 1 becomes 0 and one reading 0 becomes 1 before it is redrawn.
                            if (bean.getStatus() == 1) {
                                bean.setStatus(0);
                                ToastUtilsHelper.showShortCenter("已关闭找活");
                            } else {
                                bean.setStatus(1);
                                ToastUtilsHelper.showShortCenter("已开启找活");
                            }
                            adapter.notifyItemChanged(pos);
                        } else {
                            if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                // As in loadPage, this message exits the app; code 1 shows the
                                // server message, and other codes stay silent.
                                DataError.exitApp(getActivity());
                            } else if (response.getCode() == 1) {
                                ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Sends type 4 together with whether the adapter holds any items marked for deletion, so no
     * marked items gives false.
     */
    public final void postSelectionEvent() {
        EventBus.getDefault().post(
                new RecruitStatusEvent(4,
                        ListUtils.isNotEmpty(adapter.getDeletedItems())));
    }
}
