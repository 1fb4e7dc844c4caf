/*
 * Shows a paged list of one user's recruitment posts and lets the viewer open a post, refresh its
 * time, switch its status or mark it for deletion. requestList posts the key, userId and page
 * number, then replaces the adapter data for page 1 or appends it for later pages, using pageIndex
 * to track the next page. Pull-to-refresh, RecruitChangeEvent and a successful refreshRecruit all
 * reload page 1, while load-more requests pageIndex. Selection changes and first-page results are
 * broadcast on EventBus as RecruitStatusEvent and LoadStateEvent. Any response whose message
 * matches the no-permission text sends the user to DataError.exitApp.
 */
package nlwl.com.ui.recruit.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.RequestParams;
import app.core.ListUtils;

import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyRecruitThreeModel;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.adapter.RecruitImDriverAdapter;
import nlwl.com.ui.recruit.base.BaseLazyFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.LoadStateEvent;
import event.RecruitChangeEvent;
import event.RecruitStatusEvent;

import app.api.NetworkErrorCallback;

public class RecruitImActivityThreeFragment extends BaseLazyFragment {

    @BindView(R.id.rv)
    public CustomeRecyclerView rv;

    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;

    @BindView(R.id.llLoading)
    public LoadingLayout llLoading;

    public RecruitImDriverAdapter adapter;
    /**
     * Next page for load-more. It starts at 1 and, after each successful response, becomes the
     * server's pageIndex plus one, so a reply for page 2 makes the next load-more ask for page 3.
     */
    public int pageIndex=1;

    /**
     * Sent as the userId form field, with null sent as an empty string, so it should be set
     * through setUserId before the first load.
     */
    public String userId;

    public boolean isLoading=false;

    @Override
    public int getContentViewId() {
        return R.layout.my_recruit_list_layout;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void getFirstData() {
        // The first load shows the full-screen loading view, and a failure replaces it with the
        // error view.
        requestList(1, true);
    }

    @Override
    public void initAdapter() {
        adapter=new RecruitImDriverAdapter(new ArrayList<>(0));
        // A tap on a row opens the details screen for that post, unpinned.
        adapter.setOnItemClickListener((adapter,view,position)->{
            MyRecruitThreeModel.DataBean.ResultBean bean = (MyRecruitThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (bean!=null){
                //跳转到招聘详情
                RecruitDetailsArg arg=new RecruitDetailsArg();
                arg.setTitle(bean.getId());
                arg.setPinned(false);
                // A post type of 1 maps to recruit type 1, and any other type maps to 2.
                if (bean.getType() == 1){
                    arg.setRecruitType(1);
                }else {
                    arg.setRecruitType(2);
                }
                RecruitDetailsActivity.startFromActivity(getActivity(),arg);
            }
        });
        // Only these child ids reach the child click listener below.
        adapter.addChildClickViewIds(R.id.id_switch,R.id.rivPhoto,R.id.iv_selected);
        adapter.setOnItemChildClickListener((adapter,view,position)->{

            MyRecruitThreeModel.DataBean.ResultBean bean = (MyRecruitThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (bean!=null){
                switch (view.getId()){
                    case R.id.rivPhoto:
                        refreshRecruit(bean);
                        break;
                    case R.id.id_switch:
                        toggleStatus(bean,position);
                        break;
                    case R.id.iv_selected:
                        // This toggles the row's delete mark. The event then reports whether any
                        // row is still selected.
                        this.adapter.toggleDelete(position);
                        postRecruitEvent();
                        break;
                }
            }
        });
    }

    @Override
    public void initViews() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoading){
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                // Pull-to-refresh reloads page 1 without the loading pager, so a failure only
                // stops the spinner.
                requestList(1, false);
            }

            @Override
            public void onLoadMore() {
                if (isLoading){
                    dwRefreshLayout.setRefresh(false);
                    return;
                }
                // Load-more asks for the page stored by the last successful response.
                requestList(pageIndex, false);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }


    public final void onLoadFail(){
        // llLoading is null after the view binding is cleared, so the check keeps a late callback
        // from touching a released view. Retry repeats the first load with the loading pager.
        if (llLoading!=null) {
            llLoading.showError(() -> requestList(1, true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecruitChange(RecruitChangeEvent changeEvent){
        // Only change types 1 and 2 cause a silent reload of page 1, and other types are ignored.
        if (changeEvent.getType() == 1 || changeEvent.getType()==2){
            requestList(1,false);
        }
    }

    public final void postRecruitEvent(){
        // The boolean is true when the adapter has at least one selected item.
        EventBus.getDefault().post(new RecruitStatusEvent(2,
                ListUtils.isNotEmpty(adapter.getSelectedItems())));
    }

    public final void requestList(int index,boolean showLoadingPager){
        // Only a page-1 load with showLoadingPager covers the list with the loading view.
        // Refreshes and load-more keep the current content visible.
        final boolean isFirstPage = (index == 1);
        if (isFirstPage && showLoadingPager) {
            llLoading.showLoading();
        }

        // With no connection, no request is sent. The spinner stops, a toast is shown and the
        // error view appears.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            onLoadFail();
            return;
        }

        RequestParams params = new RequestParams(IP.OHTER_RECRUIT_TWO);
        // Without a key the user is sent to exitApp and no request is made.
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        params.put("key",getHttpKey());
        params.put("userId",userId==null?"":userId);
        params.put("pageId", index + "");

        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build().execute(new NetworkErrorCallback<MyRecruitThreeModel>() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // A failed first load shows the error view with retry. Other failed loads only
                // stop the refresh spinner.
                if (showLoadingPager) {
                    onLoadFail();
                } else {
                    dwRefreshLayout.setRefresh(false);
                }
            }

            @Override
            public void onResponse(MyRecruitThreeModel response, int id) {
                // A response counts as data only when the code is 0 and both data and result are
                // present. Any other response falls to the permission or message branches below.
                if(response.getCode()==0 && response.getData()!=null && response.getData().getResult()!=null){
                    pageIndex=response.getData().getPageIndex()+1;
                    if (isFirstPage){
                        // Page 1 replaces the whole list. An empty first page shows the empty view
                        // and posts LoadStateEvent(false, 0) instead of true.
                        adapter.setNewInstance(response.getData().getResult());
                        if (ListUtils.isNotEmpty(response.getData().getResult())) {
                            if (llLoading!=null) {
                                llLoading.showContent();
                            }
                            EventBus.getDefault().post(new LoadStateEvent(true,0));
                        }else {
                            llLoading.showEmpty("他还没有发布找人信息!");
                            EventBus.getDefault().post(new LoadStateEvent(false,0));
                        }
                    }else {
                        // An empty later page leaves the list unchanged and only shows a toast.
                        if (ListUtils.isEmpty(response.getData().getResult())){
                            ToastUtilsHelper.showLongCenter("没有更多数据了...");
                        }else {
                            pageIndex=response.getData().getPageIndex()+1;
                            adapter.addData(response.getData().getResult());
                        }
                    }
                }else if (response.getMsg()!=null && response.getMsg().equals("无权限访问!")) {
                    // A message equal to the no-permission text sends the user to exitApp.
                    DataError.exitApp(getActivity());

                }else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtilsHelper.showLongCenter("" + response.getMsg());
                    }

                    // A server error shows its message, if there is one. Only a load with the
                    // loading pager also switches to the error view.
                    if (showLoadingPager) {
                        onLoadFail();
                    }
                }
                // The refresh spinner is stopped after every response branch.
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    //刷新招聘
    public final void refreshRecruit(MyRecruitThreeModel.DataBean.ResultBean bean){
        // This asks the server to refresh the post's time. On code 0 it shows a toast and reloads
        // page 1 silently, on code 1 it shows the server message, and other codes show nothing.
        // The dialog is dismissed in onAfter.
        DialogLoading dialogLoading=new DialogLoading(getActivity());
        dialogLoading.show();
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        RequestParams params = new RequestParams(IP.MY_RECRUIT_REFRESH_TIME);
        params.put("key", getHttpKey());
        params.put("id", bean.getId());
        PostResFormBuilder builder = postHttpBuilder().url(params.getUrl());

        builder.params(params.getParams()).build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                if(response.getCode()==0){
                    ToastUtilsHelper.showShortCenter("刷新成功");
                    requestList(1,false);
                }else if(response.getMsg()!=null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(getActivity());

                }else if(response.getCode()==1){
                    ToastUtilsHelper.showLongCenter(""+response.getMsg());
                }
            }

            @Override
            public void onAfter(int id) {
                dialogLoading.dismiss();
            }
        });
    }

    /**
     * This sends the opposite of the row's current status to the server. Only when the server
     * returns code 0 does it update the bean in place and redraw the row, so the list matches the
     * server.
     */
    public final void toggleStatus(MyRecruitThreeModel.DataBean.ResultBean bean, int position){
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }

        DialogLoading dialogLoading=new DialogLoading(getActivity());
        dialogLoading.show();

        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        int status;
        // A status of 0 is sent as 1, and any other value is sent as 0, so a row with status 1
        // sends 0.
        if (bean.getStatus() == 0)
            status = 1;
        else
            status = 0;
        RequestParams params = new RequestParams(IP.MY_RECRUIT_STATUS);
        params.put("key", getHttpKey());
        params.put("id", bean.getId());
        params.put("status", String.valueOf(status));
        PostResFormBuilder builder = postHttpBuilder().url(IP.MY_RECRUIT_STATUS);

        builder.params(params.getParams()).build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // On failure the bean is unchanged, so rebinding the row shows the switch back in
                // its stored state.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                if(response.getCode()==0){
                    // After success, a status of 1 becomes 0, and any other value becomes 1. A
                    // toast reports the new state.
                    if (bean.getStatus() == 1) {
                        bean.setStatus(0);
                        ToastUtilsHelper.showShortCenter("已关闭");
                    }else {
                        bean.setStatus(1);
                        ToastUtilsHelper.showShortCenter("已开启");
                    }
                    adapter.notifyItemChanged(position);
                }else if(response.getMsg()!=null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(getActivity());

                }else if(response.getCode()==1){
                    ToastUtilsHelper.showLongCenter(""+response.getMsg());
                }
            }

            @Override
            public void onAfter(int id) {
                dialogLoading.dismiss();
            }
        });
    }

}
