/*
 * Shows a paged list of recruitment posts fetched by POST from IP.RECRUIT_LIST and lets the user
 * refresh it, page onward and filter it. onCreateView binds the views, then initData reads the
 * saved search key and registers the pull listeners, then loadData requests the first page.
 * loadData, refresh and loadMore send the same filter parameters and differ only in page number
 * and feedback: loadData drives the loading layout, while the other two only toast and stop the
 * refresh indicator. All three write the shared recruitList and pageIndex, and showList puts
 * recruitList on screen through a single adapter. The recycler's scroll direction is passed to the
 * host activity's isShow flag and its setHide and setDisplay calls.
 */
package nlwl.com.ui.recruit.fragment;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.custom.CustomScrollView;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.RecruitListModel;
import nlwl.com.ui.model.RecruitmentData;
import nlwl.com.ui.recruit.activity.RecruitmentActivity;
import nlwl.com.ui.recruit.adapter.RecruitListAdapter;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

@Deprecated
public class RecruitActivityTwoFragment extends Fragment {
    public View rootView;
    public RecruitmentActivity activity;
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    //下一页页码
    public int pageIndex = 1;
    public List<RecruitListModel.DataBean.ResultBean> recruitList = new ArrayList<>();
    public RecruitListAdapter adapter;
    public String   searchKey      = null;
    public String   cityId;
    public RecruitmentData recruitmentData;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a RecruitmentActivity, or this cast throws ClassCastException; the cast
        // reference is also used later for the isShow flag and for setHide and setDisplay.
        activity = (RecruitmentActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_recruit_activity_two, container, false);
        // Binding has to come before initData and loadData, because both of them use
        // dwRefreshLayout and llLoading straight away.
        ButterKnife.bind(this, rootView);
        // initData runs first so that searchKey is already read when loadData builds the first
        // request.
        initData();
        loadData();
        return rootView;
    }

    public final void initData() {
        // searchKey is read only here; applyFilter does not reread it, so it stays the same for
        // the life of this view.
        searchKey = SharedPreferencesUtils.getInstances(activity).getString("key");
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    public final void loadData() {
        // The spinner is shown before the network check, so when there is no connection it is
        // replaced by the error view below.
        llLoading.showLoading();
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        // A tap on reload reruns the whole method, including this connectivity
                        // check.
                        loadData();
                    }
                });
            }
            return;
        }

        // The first page is always asked for as pageId "1", whatever pageIndex holds.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.RECRUIT_LIST)
                .addParams("pageId", "" + 1);

        // A null or empty value leaves the parameter out of the request rather than sending it
        // blank; each filter below follows the same rule.
        if(!TextUtils.isEmpty(searchKey)){
            builder.addParams("key", searchKey);
        }

        if(!TextUtils.isEmpty(cityId)){
            builder.addParams("cityId",cityId);
        }
        // A null recruitmentData, as before any applyFilter call, sends only page, key and city.
        if (recruitmentData != null) {
            if (!TextUtils.isEmpty(recruitmentData.getTypeid())) {
                //工种
                builder.addParams("queryTypes", recruitmentData.getTypeid());
            }

            if (!TextUtils.isEmpty(recruitmentData.getExperienceid())) {
                //工作经验
                builder.addParams("queryWorkExperiences", recruitmentData.getExperienceid());
            }

            //车的类型
            if (!TextUtils.isEmpty(recruitmentData.getCarTypeid())) {
                builder.addParams("truckTypeIds", recruitmentData.getCarTypeid());
            }
            //修理工类型
            if (!TextUtils.isEmpty(recruitmentData.getRepairTypeid())) {
                builder.addParams("repairScopeIds", recruitmentData.getRepairTypeid());
            }
            //驾驶类型
            if (!TextUtils.isEmpty(recruitmentData.getDriverTypeid())) {
                builder.addParams("queryDriveCardTypeIds", recruitmentData.getDriverTypeid());
            }
        }

        builder.build().execute(new ResultResCallBack<RecruitListModel>() {
            @Override
            public void onResponse(RecruitListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // Removing the list from itself empties it in place, so the same object that
                    // showList handed to the adapter stays in use.
                    recruitList.removeAll(recruitList);
                    recruitList.addAll(response.getData().getResult());
                    // The next page comes from the page number the server reports; if it reports
                    // 1, pageIndex becomes 2 and the next loadMore asks for pageId 2.
                    pageIndex = response.getData().getPageIndex() + 1;
                    if (recruitList.size() > 0) {
                        // Each first page gets a fresh adapter; refresh and loadMore notify it,
                        // or build one through showList if none exists yet.
                        adapter = null;
                        showList();
                    } else {
                        // A successful reply with no rows shows the empty state with the text "no
                        // information" in place of the list.
                        llLoading.showEmpty("暂无信息");
                    }
                }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    //无权限访问时退出登录
                    DataError.exitApp(activity);
                }else {
                    if (!TextUtils.isEmpty(response.getMsg())){
                        ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                    }
                    // This is the only path that shows the retry view after a server error;
                    // refresh and loadMore leave the current list on screen.
                    if (llLoading != null) {
                        llLoading.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                loadData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A timeout and a failed connection get fixed messages, and any other exception
                // shows its own message, where "" + turns a null message into the text "null".
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                }

                if (llLoading != null) {
                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                        @Override
                        public void onClick() {
                            loadData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Reloads page 1 like loadData but keeps the current adapter: showList only notifies it, or
     * builds one if none exists. There is no loading or error view, and the pull indicator is
     * cleared on every path.
     */
    public final void refresh() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            // No request is sent when offline, so the indicator is cleared here; otherwise it
            // would stay shown.
            dwRefreshLayout.setRefresh(false);
            return;
        }

        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.RECRUIT_LIST)
                .addParams("pageId", "" + 1);

        if(!TextUtils.isEmpty(searchKey)){
            builder.addParams("key", searchKey);
        }
        if(!TextUtils.isEmpty(cityId)){
            builder.addParams("cityId",cityId);
        }
        if (recruitmentData != null) {
            if (!TextUtils.isEmpty(recruitmentData.getTypeid())) {
                //工种
                builder.addParams("queryTypes", recruitmentData.getTypeid());
            }

            if (!TextUtils.isEmpty(recruitmentData.getExperienceid())) {
                //工作经验
                builder.addParams("queryWorkExperiences", recruitmentData.getExperienceid());
            }

            //车的类型
            if (!TextUtils.isEmpty(recruitmentData.getCarTypeid())) {
                builder.addParams("truckTypeIds", recruitmentData.getCarTypeid());
            }
            //修理工类型
            if (!TextUtils.isEmpty(recruitmentData.getRepairTypeid())) {
                builder.addParams("repairScopeIds", recruitmentData.getRepairTypeid());
            }
            //驾驶类型
            if (!TextUtils.isEmpty(recruitmentData.getDriverTypeid())) {
                builder.addParams("queryDriveCardTypeIds", recruitmentData.getDriverTypeid());
            }
        }

        builder.build().execute(new ResultResCallBack<RecruitListModel>() {
            @Override
            public void onResponse(RecruitListModel response, int id) {
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    recruitList.removeAll(recruitList);
                    recruitList.addAll(response.getData().getResult());
                    pageIndex = response.getData().getPageIndex() + 1;
                    if (recruitList.size() > 0) {
                        showList();
                    } else {
                        llLoading.showEmpty("暂无信息");
                    }
                }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    //无权限访问时退出登录
                    DataError.exitApp(activity);
                }else {
                    if (!TextUtils.isEmpty(response.getMsg())){
                        ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                    }
                }
                // This runs after each response branch, including the no-permission logout, so the
                // indicator never stays on after a reply.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Asks for the page in pageIndex with the same filters and appends the rows to recruitList. On
     * an empty page, an error or no network it only shows a message and stops the indicator.
     */
    public final void loadMore() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.RECRUIT_LIST)
                .addParams("pageId", "" + pageIndex);

        if(!TextUtils.isEmpty(searchKey)){
            builder.addParams("key", searchKey);
        }
        if(!TextUtils.isEmpty(cityId)){
            builder.addParams("cityId",cityId);
        }
        if (recruitmentData != null) {
            if (!TextUtils.isEmpty(recruitmentData.getTypeid())) {
                //工种
                builder.addParams("queryTypes", recruitmentData.getTypeid());
            }

            if (!TextUtils.isEmpty(recruitmentData.getExperienceid())) {
                //工作经验
                builder.addParams("queryWorkExperiences", recruitmentData.getExperienceid());
            }

            //车的类型
            if (!TextUtils.isEmpty(recruitmentData.getCarTypeid())) {
                builder.addParams("truckTypeIds", recruitmentData.getCarTypeid());
            }
            //修理工类型
            if (!TextUtils.isEmpty(recruitmentData.getRepairTypeid())) {
                builder.addParams("repairScopeIds", recruitmentData.getRepairTypeid());
            }
            //驾驶类型
            if (!TextUtils.isEmpty(recruitmentData.getDriverTypeid())) {
                builder.addParams("queryDriveCardTypeIds", recruitmentData.getDriverTypeid());
            }
        }

        builder.build().execute(new ResultResCallBack<RecruitListModel>() {
            @Override
            public void onResponse(RecruitListModel response, int id) {

                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    // An empty page shows "no more data" and leaves both the list and pageIndex as
                    // they are, so the next pull asks for the same page again.
                    if (response.getData().getResult().size() == 0) {
                        ToastUtilsHelper.showLongCenter("没有更多数据了...");
                    } else {
                        // The rows are appended to the shared list, and showList then notifies the
                        // existing adapter, so items already shown keep their positions.
                        recruitList.addAll(response.getData().getResult());
                        pageIndex = response.getData().getPageIndex() + 1;
                        showList();
                    }
                }else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    //无权限访问时退出登录
                    DataError.exitApp(activity);
                }else {
                    if (!TextUtils.isEmpty(response.getMsg())){
                        ToastUtilsHelper.showLongCenter(response.getMsg() + "");
                    }
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter(e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Stores the city and filter values that every later request sends, then reloads from page 1.
     * The views must already be bound, because loadData uses llLoading at once. A null or empty
     * cityId and a null recruitmentData take the matching parameters out of the request.
     */
    public void applyFilter(String cityId, RecruitmentData recruitmentData) {
        this.recruitmentData=recruitmentData;
        this.cityId=cityId;
        loadData();
    }

    /**
     * The first call builds the adapter around recruitList and sets up the recycler; later calls
     * only tell the adapter the data changed. Each call ends by switching the loading layout to
     * show the content.
     */
    private void showList() {
        if (adapter == null) {
            // The ListCallback passed here is an anonymous class that overrides nothing.
            adapter = new RecruitListAdapter(recruitList, activity, new RecruitListAdapter.ListCallback() {
            });
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(adapter);
            rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                @Override
                public void getDistance(int dx, int dy) {
                    // The isShow flag makes setHide run once when scrolling starts in the positive
                    // direction, not on every scroll event; while it stays false, further positive
                    // scrolling does nothing.
                    if (dy>0&&activity.isShow) {
                        activity.isShow = false;
                        activity.setHide();
                    }
                    // Scrolling back in the negative direction calls setDisplay once and sets the
                    // flag again, so the two calls alternate.
                    if (dy<0&&!activity.isShow){
                        activity.isShow = true;
                        activity.setDisplay();
                    }
                }

                @Override
                public void getDistance(int scroll) {

                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        if (llLoading != null) llLoading.showContent();
    }
}
