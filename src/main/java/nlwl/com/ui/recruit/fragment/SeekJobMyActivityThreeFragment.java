/*
 * Lists the signed-in user's own job-seeking posts page by page, and lets the user open a post,
 * mark posts for deletion, switch a post on or off, or refresh its posting time. All list filling
 * goes through loadPage, which is called by pull-to-refresh and load-more, the first lazy load, a
 * matching RecruitChangeEvent, and a successful delete or time refresh. pageIndex carries the next
 * page number between calls. editMode is set from outside and blocks pull gestures while the
 * adapter shows delete checkboxes. initViews hands the list whatever adapter holds, so initAdapter
 * has to have run first.
 */
package nlwl.com.ui.recruit.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.ListUtils;
import app.core.RequestParams;

import app.dialog.JobDetailDialog;

import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MySeekJobThreeModel;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.adapter.SeekJobMyDriverAdapter;
import nlwl.com.ui.recruit.base.BaseLazyFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import event.LoadStateEvent;
import event.RecruitChangeEvent;
import event.RecruitStatusEvent;

import app.api.NetworkErrorCallback;

/**
 * 我的求职更新时间信息
 */
public class SeekJobMyActivityThreeFragment extends BaseLazyFragment {

    /**
     * Filled in by the generated view binding and cleared again by its unbind.
     */
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;

    @BindView(R.id.dw_refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;

    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    /**
     * Created in initAdapter; holds both the loaded posts and the set of posts ticked for
     * deletion.
     */
    public SeekJobMyDriverAdapter adapter;

    /**
     * While true, refresh and load-more gestures end at once without sending a request.
     */
    public boolean editMode = false;

    /**
     * Next page to ask for on load-more, set to the server's pageIndex plus one after each usable
     * response; for example, a reply for page 2 makes the next load-more ask for page 3.
     */
    public int pageIndex = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_negotiable;
    }

    @Override
    public void initViews() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                if (editMode) {

                    // No request follows, so the spinner has to be stopped here or it would keep
                    // turning.
                    dwRefreshLayout.setRefresh(false);
                    return;
                }

                // Before any page has loaded, pageIndex is still 1, so loadPage treats this as a
                // first page and replaces the list.
                loadPage(pageIndex, false);
            }

            @Override
            public void onRefresh() {

                if (editMode) {

                    dwRefreshLayout.setRefresh(false);
                    return;
                }

                // Refresh always restarts from page 1 and skips the full-screen loading view.
                loadPage(1, false);
            }
        });
        //设置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        rv.setAdapter(adapter);

    }

    @Override
    public void getFirstData() {
        // Only the first load passes true, so only its failures switch to the full-screen error
        // view.
        loadPage(1, true);
    }

    @Override
    public void initAdapter() {
        // Starts empty; loadPage supplies the rows.
        adapter = new SeekJobMyDriverAdapter(new ArrayList<MySeekJobThreeModel.DataBean.ResultBean>(0));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MySeekJobThreeModel.DataBean.ResultBean driverBean = (MySeekJobThreeModel.DataBean.ResultBean) adapter.getItem(position);
                if (driverBean != null) {
                    RecruitDetailsArg arg = new RecruitDetailsArg();
                    arg.setTitle(driverBean.getId());
                    arg.setPinned(true);
                    String carType = "";
                    // Joins the truck type names with commas, so ["A","B"] becomes "A,B", and a
                    // null list gives an empty string.
                    if (driverBean.getTruckTypeNames() != null) {
                        for (int i = 0; i < driverBean.getTruckTypeNames().size(); i++) {
                            if (TextUtils.isEmpty(carType)) {
                                carType = driverBean.getTruckTypeNames().get(i);
                            } else {
                                carType += "," + driverBean.getTruckTypeNames().get(i);
                            }
                        }
                    }

                    String workExperience = "";
                    // Buckets experience for tracking: 0 gives an empty string, 3 to 5 gives
                    // "3-5年", above 5 gives "5年以上", and any other value gives "3年内", including 1,
                    // 2 and negatives.
                    if (driverBean.getWorkExperience() == 0) {
                        workExperience = "";
                    } else {
                        if (driverBean.getWorkExperience() >= 3) {
                            if (driverBean.getWorkExperience() > 2 && driverBean.getWorkExperience() <= 5) {
                                workExperience = "3-5年";
                            } else if (driverBean.getWorkExperience() > 5) {
                                workExperience = "5年以上";
                            } else {
                                workExperience = "3年内";
                            }
                        } else {
                            workExperience = "3年内";
                        }
                    }

                    // Type 1 reports tracking kind 2 with truck types and opens details as recruit
                    // type 3; any other type reports kind 4 without truck types and opens as type
                    // 4. getIsImport is parsed with Integer.valueOf, so a non-numeric value throws
                    // NumberFormatException.
                    if (driverBean.getType() == 1) {
                        UmengTrackUtils.JobClick(getActivity(), driverBean.getId(), 2, driverBean.getType() + "", driverBean.getIsImport() != null ? Integer.valueOf(driverBean.getIsImport()) : 0, driverBean.getSalary(), workExperience, driverBean.getProvinceName(), driverBean.getCityName(), driverBean.getDriveCardTypeName(), carType, "", "我的招聘求职页");
                        arg.setRecruitType(3);
                    } else {
                        UmengTrackUtils.JobClick(getActivity(), driverBean.getId(), 4, driverBean.getType() + "", driverBean.getIsImport() != null ? Integer.valueOf(driverBean.getIsImport()) : 0, driverBean.getSalary(), workExperience, driverBean.getProvinceName(), driverBean.getCityName(), driverBean.getDriveCardTypeName(), "", "", "我的招聘求职页");
                        arg.setRecruitType(4);
                    }
                    RecruitDetailsActivity.startFromFragment(getThis(), arg);
                }
            }
        });

        // Only these three child views send taps to the child listener below; taps elsewhere on a
        // row go to the item listener above.
        adapter.addChildClickViewIds(R.id.tv_time_refresh, R.id.tv_status, R.id.cb_seek_job_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                MySeekJobThreeModel.DataBean.ResultBean driverBean = (MySeekJobThreeModel.DataBean.ResultBean) adapter.getItem(position);
                if (driverBean != null) {

                    switch (view.getId()) {
                        case R.id.cb_seek_job_delete://选中

                            // Uses the fragment's field because the listener's own adapter
                            // parameter is the base type, which lacks toggleDelete.
                            SeekJobMyActivityThreeFragment.this.adapter.toggleDelete(position);

                            //发送事件
                            postSelectedEvent();

                            break;

                        case R.id.tv_status://上下架操作

                            toggleStatus(driverBean, position);

                            break;

                        case R.id.tv_time_refresh://刷新操作

                            refreshJobTime(driverBean);

                            break;
                    }
                }
            }
        });
    }


    /**
     * Delivered on the main thread; types 3 and 4 are the same recruit types this list opens
     * details with, and either one reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecruitChange(RecruitChangeEvent event){

        if(event.getType()==3||event.getType()==4){
            loadPage(1,false);
        }

    }

    /**
     * 发送是否有选中项的事件
     */
    public final void postSelectedEvent() {

        // The 4 in the event marks this list, and the flag is true when at least one post is
        // ticked.
        boolean hasSelected = ListUtils.isNotEmpty(adapter.getDeletedItems());
        //发布事件
        EventBus.getDefault().post(new RecruitStatusEvent(4, hasSelected));
    }

    /**
     * 列表是否有数据
     */
    public boolean hasData() {
        // False before initAdapter has run, as well as when the list is empty.
        return adapter != null && ListUtils.isNotEmpty(adapter.getData());
    }

    /**
     * A pageId of 1 replaces the list and updates the empty or content state; any other page
     * appends. showLoading decides where failures go: to the full-screen error view, or only to
     * stopping the pull spinner.
     */
    public final void loadPage(int pageId, final boolean showLoading) {

        final boolean firstPage = pageId == 1;
        if (showLoading) {
            llLoading.showLoading();
        }

        // When offline, no request is sent.
        if (!NetUtils.isConnected(getActivity())) {

            ToastUtilsHelper.showLongCenter("网络不可用");
            if (showLoading) {
                onLoadFail();
            } else {
                dwRefreshLayout.setRefresh(false);
            }

            return;
        }

        // A missing key means no session, so the app's exit path runs instead of a request.
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }

        RequestParams params = new RequestParams(IP.MY_FORJOB);
        params.put("key", getHttpKey());
        params.put("pageId", String.valueOf(pageId));


        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<MySeekJobThreeModel>() {
                    @Override
                    public void onResponse(MySeekJobThreeModel response, int id) {

                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            // pageIndex is advanced on every usable reply, including an empty
                            // later page.
                            pageIndex = response.getData().getPageIndex() + 1;
                            if (firstPage) {

                                // setNewInstance swaps in the reply's list, so rows from earlier
                                // pages are dropped.
                                adapter.setNewInstance(response.getData().getResult());
                                if (ListUtils.isNotEmpty(response.getData().getResult())) {
                                    if (llLoading != null) {
                                        llLoading.showContent();
                                    }
                                    // LoadStateEvent tells listeners whether the list has any
                                    // content after a first-page load.
                                    EventBus.getDefault().post(new LoadStateEvent(true,1));
                                } else {
                                    llLoading.showEmpty("您还没有发布找活信息!");
                                    EventBus.getDefault().post(new LoadStateEvent(false,1));
                                }
                            } else {
                                // An empty later page only shows a toast and leaves the rows as
                                // they are.
                                if (ListUtils.isEmpty(response.getData().getResult())) {
                                    ToastUtilsHelper.showLongCenter("没有更多数据了...");
                                } else {
                                    pageIndex = response.getData().getPageIndex() + 1;
                                    adapter.addData(response.getData().getResult());
                                }
                                dwRefreshLayout.setRefresh(false);
                            }

                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                            }
                            // Only the initial load switches to the error view; a failed pull only
                            // shows the toast.
                            if (showLoading) {
                                onLoadFail();
                            }
                        }

                        // Every response path ends by stopping the pull spinner.
                        dwRefreshLayout.setRefresh(false);
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {

                        if (showLoading) {
                            onLoadFail();
                        } else {
                            dwRefreshLayout.setRefresh(false);
                        }
                    }
                });
    }

    public final void onLoadFail() {
        if (llLoading != null) {
            // Retrying from the error view repeats the initial load, with the loading view.
            llLoading.showError(() -> loadPage(1, true));
        }
    }


    /**
     * 删除简历
     */
    public void deleteSelected() {

        // Joins the ticked ids with commas, for example "a" and "b" become "a,b".
        final String[] ids = {""};
        for (MySeekJobThreeModel.DataBean.ResultBean bean : adapter.getDeletedItems()) {
            if (TextUtils.isEmpty(ids[0])) {
                ids[0] = bean.getId();
            } else {
                ids[0] += "," + bean.getId();
            }
        }

        // Nothing ticked leaves the joined string empty, so no request is sent.
        if (TextUtils.isEmpty(ids[0])) {

            ToastUtilsHelper.showLongCenter("请选择需要删除的数据!");
            return;
        }

        final DialogLoading loadingDialog = new DialogLoading(getActivity());
        loadingDialog.show();

        postHttpBuilder().url(IP.MY_FORJOB_DELETE)
                .addParams("key", getHttpKey())
                .addParams("ids", ids[0])
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {

                    @Override
                    public void onAfter(int id) {
                        // Closes the dialog however the request ends.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        if (response.getCode() == 0) {

                            ToastUtilsHelper.showShortCenter("删除成功");

                            //使界面刷新一下
                            loadPage(1, false);
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 全选
     *
     * @param allSelected true就是全选，false 就不选
     */
    public void selectAll(boolean allSelected) {

        if (adapter != null) {
            // Ticks or unticks every row, then broadcasts the new selection state, just as a
            // single toggle does.
            adapter.setAllDelete(allSelected);
            //再选中该条的时候发送事件
            postSelectedEvent();
        }
    }

    /**
     * 设置编辑模式
     *
     * @param editMode true 为编辑模式
     */
    public void setEditMode(boolean editMode) {

        if (adapter != null) {
            adapter.setEditable(editMode);
        }

        // Stored after the adapter is updated; the refresh listener reads it to block pulls.
        this.editMode = editMode;
    }

    /**
     * 刷新找活信息的时间
     *
     * @param driverBean
     */
    public final void refreshJobTime(final MySeekJobThreeModel.DataBean.ResultBean driverBean) {

        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }


        final DialogLoading loadingDialog = new DialogLoading(getActivity());
        loadingDialog.show();

        PostResFormBuilder form = postHttpBuilder().url(IP.MY_FORJOB_REFRESH_TIME)
                .addParams("key", getHttpKey())
                .addParams("id", driverBean.getId());


        form.build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onAfter(int id) {
                loadingDialog.dismiss();
                // Reports a refresh click with outcome 0 whenever the request completes, on top of
                // the outcome-specific reports in onResponse.
                UmengTrackUtils.JobRefreshClick(getContext(), 0);

            }

            @Override
            public void onResponse(MsgModel response, int id) {
                if (response.getCode() == 0) {
                    ToastUtilsHelper.showShortCenter("刷新成功");
                    UmengTrackUtils.JobRefreshClick(getContext(), 1);

                    JobDetailDialog jobDetailDialog = new JobDetailDialog(getActivity());
                    // Shows the details popup for the refreshed post, then reloads page 1 so the
                    // new time appears.
                    jobDetailDialog.showDetailPopup(null, driverBean, "2");
                    //刷新数据
                    loadPage(1, false);

                } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(getActivity());
                    UmengTrackUtils.JobRefreshClick(getContext(), 0);

                } else if (response.getCode() == 1) {
                    ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                    UmengTrackUtils.JobRefreshClick(getContext(), 0);

                }
            }
        });
    }

    /**
     * 切换找活状态
     * status:0关闭找活信息，1开启找活信息
     *
     * @param driverBean
     */
    public final void toggleStatus(final MySeekJobThreeModel.DataBean.ResultBean driverBean, final int position) {

        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }


        final DialogLoading loadingDialog = new DialogLoading(getActivity());
        loadingDialog.show();

        // The requested status is the opposite of the current one: 0 asks for 1, and any other
        // value asks for 0.
        int status = 0;
        if (driverBean.getStatus() == 0) {
            status = 1;
        }

        RequestParams params = new RequestParams(IP.MY_FORJOB_STATUS);
        params.put("key", getHttpKey());
        params.put("platformType", "android");
        // Saved province and city are sent, with an empty string when either is missing.
        params.put("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("province"))?"":SharedPreferencesUtils.getInstances(getContext()).getString("province"));
        params.put("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getContext()).getString("city"))?"":SharedPreferencesUtils.getInstances(getContext()).getString("city"));
        params.put("id", driverBean.getId());
        params.put("status", String.valueOf(status));
        postHttpBuilder().url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {

                    @Override
                    public void onFailed(Call call, Exception e, int id) {

                        // Redraws the row from the unchanged bean, so the switch falls back to the
                        // stored status.
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onAfter(int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        if (response.getCode() == 0) {//找活信息，成功

                            // On success the local bean is flipped to match: status 1 becomes 0,
                            // and any other value becomes 1.
                            if (driverBean.getStatus() == 1) {//关闭找活
                                driverBean.setStatus(0);
                                ToastUtilsHelper.showShortCenter("已关闭找活");
                                UmengTrackUtils.JobStatusSwitch(getContext(), 0);

                            } else {//开启找活
                                driverBean.setStatus(1);
                                ToastUtilsHelper.showShortCenter("已开启找活");

                                UmengTrackUtils.JobStatusSwitch(getContext(), 1);

                            }
                            adapter.notifyItemChanged(position);

                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else if (response.getCode() == 1) {
                            ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                        }
                    }
                });
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
