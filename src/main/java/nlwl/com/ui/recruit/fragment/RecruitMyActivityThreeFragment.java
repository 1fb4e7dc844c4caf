/*
 * Shows the user's own published recruitment posts in a paged, pull-to-refresh list and lets them
 * open, refresh, switch on or off, or delete each post. loadData posts the auth key and page
 * number. It replaces the list for page 1 or appends later pages, and stores the next page number
 * in pageIndex for load-more. Item taps build a RecruitDetailsArg plus tracking strings before
 * opening details, and child-view taps route to refresh, delete selection or status toggle. While
 * isRefreshing is true, pull gestures are cancelled and the adapter stays in delete mode, and
 * selection changes are announced through RecruitStatusEvent.
 */
package nlwl.com.ui.recruit.fragment;

import nlwl.com.ui.R;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.ListUtils;
import app.core.RequestParams;

import java.util.ArrayList;

import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyRecruitThreeModel;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.adapter.RecruitMyDriverAdapter;
import nlwl.com.ui.recruit.base.BaseLazyFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.LoadStateEvent;
import event.RecruitChangeEvent;
import event.RecruitStatusEvent;

import app.dialog.JobDetailDialog;
import app.log.Logger;
import app.api.NetworkErrorCallback;

public class RecruitMyActivityThreeFragment extends BaseLazyFragment {
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    /**
     * Next page to request on load-more, set from the server's pageIndex plus one after each
     * successful response; for example, a reply with pageIndex 2 makes the next load-more ask for
     * page 3.
     */
    public int pageIndex = 1;
    public RecruitMyDriverAdapter adapter;

    /**
     * True only once the adapter exists and holds at least one row; false before initAdapter has
     * run.
     */
    public boolean hasData() {
        return adapter != null && ListUtils.isNotEmpty(adapter.getData());
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recruit_my_activity_three;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Announces, with type 2, whether any row is currently ticked for deletion so a listener can
     * react to the selection state; the adapter must already exist.
     */
    public final void postRecruitStatusEvent() {
        EventBus.getDefault().post(new RecruitStatusEvent(2, ListUtils.isNotEmpty(adapter.getDeleteItems())));
    }

    @Override
    public void getFirstData() {
        // The first lazy load always asks for page 1 and shows the full-screen loading view.
        loadData(1, true);
    }

    @Override
    public void initAdapter() {
        // Starts with an empty list; loadData later replaces or appends server rows.
        adapter = new RecruitMyDriverAdapter(new ArrayList<MyRecruitThreeModel.DataBean.ResultBean>(0));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MyRecruitThreeModel.DataBean.ResultBean bean = (MyRecruitThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (bean != null) {
                RecruitDetailsArg arg = new RecruitDetailsArg();
                arg.setTitle(bean.getId());
                arg.setPinned(true);

                String information = "";
                if (bean.getTruckTypeNames() != null) {
                    for (int i = 0; i < bean.getTruckTypeNames().size(); i++) {
                        if (TextUtils.isEmpty(information))
                            information = bean.getTruckTypeNames().get(i);
                        else
                            information += "," + bean.getTruckTypeNames().get(i);
                    }
                }

                // Collects only labels whose checked flag is 1, comma-joined in list order; for
                // example, labels X(1), Y(0), Z(1) give "X,Z", and a null list leaves it empty.
                String welfare = "";
                if (bean.getWelfareLabels() != null) {
                    for (int i = 0; i < bean.getWelfareLabels().size(); i++) {
                        if (bean.getWelfareLabels().get(i).getChecked() == 1) {
                            if (TextUtils.isEmpty(welfare))
                                welfare = bean.getWelfareLabels().get(i).getName();
                            else
                                welfare += "," + bean.getWelfareLabels().get(i).getName();
                        }
                    }
                }
                String workExperience = "";

                // Buckets years of experience into a label: 0 gives empty, 1–2 (or any negative)
                // the under-3 label, 3–5 the 3-5 label, and above 5 the over-5 label; for example,
                // 4 fails < 3, passes > 2 && <= 5, and yields "3-5年".
                if (bean.getWorkExperience() == 0)
                    workExperience = "";
                else if (bean.getWorkExperience() < 3) {
                    workExperience = "3年内";
                } else if (bean.getWorkExperience() > 2 && bean.getWorkExperience() <= 5) {
                    workExperience = "3-5年";
                } else if (bean.getWorkExperience() > 5) {
                    workExperience = "5年以上";
                }

                // Type 1 opens as recruit type 1 and is tracked with welfare; any other type opens
                // as recruit type 2 and is tracked with the driving licence type name instead.
                // isImport is parsed with Integer.valueOf when present, otherwise 0.
                if ((bean.getType() == 1)) {
                    arg.setRecruitType(1);
                    UmengTrackUtils.JobClick(getContext(), bean.getId(), 1, bean.getType() + "", bean.getIsImport() != null && bean.getIsImport() != null ? Integer.valueOf(bean.getIsImport()) : 0, bean.getSalary(), workExperience, bean.getProvinceName(), bean.getCityName(), "", "", welfare, "我的招聘求职页");
                } else {
                    arg.setRecruitType(2);
                    UmengTrackUtils.JobClick(getContext(), bean.getId(), 3, bean.getType() + "", bean.getIsImport() != null && bean.getIsImport() != null ? Integer.valueOf(bean.getIsImport()) : 0, bean.getSalary(), workExperience, bean.getProvinceName(), bean.getCityName(), bean.getDriveCardTypeName(), "", "", "我的招聘求职页");
                }
                RecruitDetailsActivity.startFromActivity(getActivity(), arg);
            }
        });

        // Child clicks fire only for these three registered ids, which the switch below routes.
        adapter.addChildClickViewIds(R.id.view_be5, R.id.view_392, R.id.tv_delete);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyRecruitThreeModel.DataBean.ResultBean bean = (MyRecruitThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (bean != null) {
                switch (view.getId()) {
                    case R.id.view_be5:
                        refreshPublishTime(bean);
                        break;
                    case R.id.tv_delete:
                        // Flips this row's delete tick, then re-broadcasts whether any tick
                        // remains.
                        this.adapter.toggleDelete(position);
                        postRecruitStatusEvent();
                        break;
                    case R.id.view_392:
                        toggleStatus(bean, position);
                        break;
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Both gestures are ignored while isRefreshing is true: the spinner is stopped at once and
        // no request is sent.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                if (isRefreshing) {
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                // Load-more requests pageIndex, the page after the last one received, without the
                // full-screen loading view.
                loadData(pageIndex, false);

            }

            @Override
            public void onRefresh() {
                if (isRefreshing) {
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                loadData(1, false);

            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    /**
     * Null-checked because the bound view may already be cleared; the error view's retry reloads
     * page 1 with loading shown.
     */
    public final void onLoadFail() {
        if (llLoading != null) {
            llLoading.showError(() -> loadData(1, true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecruitChange(RecruitChangeEvent event) {
        // Only change types 1 and 2 trigger a silent reload of page 1; other types are ignored.
        if (event.getType() == 1 || event.getType() == 2) {
            loadData(1, false);
        }
    }

    /**
     * Ticks or clears every row at once and announces the resulting selection state; does nothing
     * before the adapter exists.
     */
    public void setEditMode(boolean isEdit) {
        if (adapter != null) {
            adapter.setAllDelete(isEdit);
            postRecruitStatusEvent();
        }
    }

    /**
     * 删除选中的条目
     */

    public void deleteSelected() {
        // Builds a comma-separated id list from the ticked rows; for example, ids 7 and 9 give
        // "7,9". With nothing ticked it stays empty, and the method stops with a toast before any
        // request.
        String ids = "";
        for (MyRecruitThreeModel.DataBean.ResultBean dataBean : adapter.getDeleteItems()) {
            if (TextUtils.isEmpty(ids))
                ids = dataBean.getId();
            else
                ids += "," + dataBean.getId();
        }
        if (TextUtils.isEmpty(ids)) {
            ToastUtilsHelper.showLongCenter("请选择需要删除的数据!");
            return;
        }

        DialogLoading loadingDialog = new DialogLoading(getActivity());
        loadingDialog.show();
        Logger.logError("RecruitMyActivityThreeFragment#delete#ids:" + ids);

        postHttpBuilder().url(IP.MY_RECRUIT_DELETE)
                .addParams("key", getHttpKey())
                .addParams("ids", ids)
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        // Code 0 reloads page 1 so deleted rows disappear; a no-permission message
                        // exits through DataError, and other failures show a toast only when the
                        // code is 1.
                        if (response.getCode() == 0) {
                            ToastUtilsHelper.showShortCenter("删除成功");
                            loadData(1, false);
                        } else {
                            if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else {
                                if (response.getCode() == 1) {
                                    ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Order matters here: the loading view is shown first, then connectivity is checked, and if
     * offline the spinner stops and the error view appears. A missing key exits through DataError
     * before any request. isShowLoading also decides whether a failed response shows the error
     * view.
     */
    public final void loadData(int pageId, final boolean isShowLoading) {
        final boolean isFirstPage = pageId == 1;

        if (isFirstPage && isShowLoading)
            llLoading.showLoading();

        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            onLoadFail();
            return;
        }

        RequestParams params = new RequestParams(IP.MY_RECRUIT_TWO);
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }

        params.put("key", getHttpKey());
        params.put("pageId", pageId + "");
        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build()
                .execute(new NetworkErrorCallback<MyRecruitThreeModel>() {
                    @Override
                    public void onResponse(MyRecruitThreeModel response, int id) {
                        // A response counts as success only with code 0 and a non-null data object
                        // and result list; anything else takes the error branch.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {

                            pageIndex = response.getData().getPageIndex() + 1;
                            // Page 1 replaces the whole list and reports through LoadStateEvent
                            // whether any rows exist; an empty first page shows the empty view
                            // instead of content.
                            if (isFirstPage) {
                                adapter.setNewInstance(response.getData().getResult());
                                if (ListUtils.isNotEmpty(response.getData().getResult())) {
                                    if (llLoading != null) {
                                        llLoading.showContent();
                                    }
                                    EventBus.getDefault().post(new LoadStateEvent(true, 0));
                                } else {
                                    llLoading.showEmpty("您还没有发布找人信息!");

                                    EventBus.getDefault().post(new LoadStateEvent(false, 0));
                                }
                            } else {
                                // Later pages append; an empty page keeps the existing rows and
                                // shows a no-more-data toast.
                                if (ListUtils.isEmpty(response.getData().getResult())) {
                                    ToastUtilsHelper.showLongCenter("没有更多数据了...");
                                } else {
                                    pageIndex = response.getData().getPageIndex() + 1;
                                    adapter.addData(response.getData().getResult());
                                }
                            }
                        } else {
                            if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                                }
                                if (isShowLoading) {
                                    onLoadFail();
                                }
                            }
                        }
                        // Stops the pull spinner after every parsed response, whether it succeeded
                        // or not.
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        // On a transport failure, a call that showed the loading view switches to
                        // the error view; a gesture-driven call only stops the spinner.
                        if (isShowLoading) {
                            onLoadFail();
                        } else {
                            dwRefreshLayout.setRefresh(false);
                        }
                    }
                });
    }

    /**
     * @Description 刷新发布时间
     */
    public final void refreshPublishTime(final MyRecruitThreeModel.DataBean.ResultBean infoBean) {
        final DialogLoading loadingDialog = new DialogLoading(getActivity());
        loadingDialog.show();
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        // Asks the server to bump this post's publish time; on code 0 it tracks success, shows the
        // post's detail popup and reloads page 1.
        RequestParams params = new RequestParams(IP.MY_RECRUIT_REFRESH_TIME);
        params.put("key", getHttpKey());
        params.put("id", infoBean.getId());
        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                if (response.getCode() == 0) {
                    UmengTrackUtils.JobRefreshClick(getContext(), 1);
                    ToastUtilsHelper.showShortCenter("刷新成功");
                    new JobDetailDialog(getActivity()).showDetailPopup(infoBean, null, "1");
                    loadData(1, false);
                } else {
                    if ((response.getMsg() != null) && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(getActivity());
                        UmengTrackUtils.JobRefreshClick(getContext(), 0);
                    } else {
                        if (response.getCode() == 1) {
                            UmengTrackUtils.JobRefreshClick(getContext(), 0);
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
                UmengTrackUtils.JobRefreshClick(getContext(), 0);
            }
        });
    }

    /**
     * @Description 状态切换
     */
    public final void toggleStatus(final MyRecruitThreeModel.DataBean.ResultBean infoBean, int position) {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }

        final DialogLoading loadingDialog = new DialogLoading(getActivity());
        loadingDialog.show();
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        // The requested status is 1 when the current status is 0, otherwise 0.
        int newStatus = infoBean.getStatus() == 0 ? 1 : 0;
        RequestParams params = new RequestParams(IP.MY_RECRUIT_STATUS);
        params.put("key", getHttpKey());
        params.put("id", infoBean.getId());
        params.put("platformType", "android");
        // Stored province and city are sent, falling back to an empty string when they are
        // missing.
        params.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getActivity()).getString("province")) ? "" : SharedPreferencesUtils.getInstances(getActivity()).getString("province"));
        params.put("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getActivity()).getString("city")) ? "" : SharedPreferencesUtils.getInstances(getActivity()).getString("city"));
        params.put("status", String.valueOf(newStatus));

        postHttpBuilder().url(IP.MY_RECRUIT_STATUS).params(params.getParams()).build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                // The local bean is flipped only after the server accepts, then only this row is
                // redrawn: current status 1 becomes 0, and any other value becomes 1.
                if (response.getCode() == 0) {
                    if (infoBean.getStatus() == 1) {
                        infoBean.setStatus(0);
                        ToastUtilsHelper.showShortCenter("已关闭");
                        UmengTrackUtils.JobStatusSwitch(getContext(), 0);
                    } else {
                        infoBean.setStatus(1);
                        ToastUtilsHelper.showShortCenter("已开启");
                        UmengTrackUtils.JobStatusSwitch(getContext(), 1);
                    }
                    adapter.notifyItemChanged(position);
                } else {
                    if ((response.getMsg() != null) && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(getActivity());
                    } else {
                        if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailed(Call call, Exception e, int id) {
                // On a transport failure the row is redrawn from its unchanged bean, so it shows
                // the old status.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * While true, initViews cancels pull-to-refresh and load-more; setRefreshing sets it together
     * with the adapter's delete mode.
     */
    public boolean isRefreshing = false;

    /**
     * Enters or leaves the state in which the adapter is in delete mode and list gestures are
     * blocked; the flag is updated even when the adapter is null.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (adapter != null) {
            adapter.setDeleteMode(isRefreshing);
        }
        this.isRefreshing = isRefreshing;
    }
}
