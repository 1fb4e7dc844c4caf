/*
 * Shows a list of repair-worker recruitment posts, filtered by city and searchFilter, inside a
 * LoadingLayout that switches between loading, content, empty and error-with-retry states.
 * initAdapter builds the adapter and its click handlers: an item tap opens the details screen,
 * which requires a login key, and the call button starts a phone call through CallHelper.
 * initViews attaches that adapter, so initAdapter has to run first. Data is fetched on the first
 * onHiddenChanged(false), which calls initData and then loadData. The hidden, parentHidden and
 * visibleStartTime fields together decide when onHiddenChanged, onStop and setParentHidden report
 * time spent on the page through BuriedPointUtils.
 */
package nlwl.com.ui.recruit.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbelor.LoadingLayout;

import listeners.TruckFriendRepairRecruitCallListener;

import app.core.CallHelper;
import app.core.ListUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.RecruitRepairAdapter;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.RecruitmentRepairData;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.activity.RecruitmentThreeActivity;
import nlwl.com.ui.recruit.base.BaseRecruitFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.HistoryUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import app.shop.screen.ExposureTracker;

public class TruckFriendRepairRecruitThreeFragment extends BaseRecruitFragment {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    public RecruitRepairAdapter adapter;
    /**
     * 城市ID
     */
    public String cityId;
    /**
     * 筛选条件
     */
    public RecruitmentRepairData searchFilter;
    /**
     * Guards the one-time initData and loadData in onHiddenChanged.
     */
    public boolean firstLoad = true;
    /**
     * Last value the parent passed to setParentHidden.
     */
    public boolean parentHidden;
    /**
     * Last value received in onHiddenChanged, read by onStop and setParentHidden.
     */
    public boolean hidden;
    /**
     * Millisecond start of the current viewing period; reports are sent only while it is above 0.
     */
    public long visibleStartTime = 0;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_repair_recruit_three;
    }

    @Override
    public void initAdapter() {
        // Attaches exposure tracking to the list under the page label passed here.
        ExposureTracker setup = new ExposureTracker();
        setup.attach(rv, getContext(), "找修理工");
        // The adapter starts with the history stored under this key; changeReadState in the item
        // click updates an item's read state.
        adapter = new RecruitRepairAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_"));

        adapter.setOnItemClickListener((adapter, view, position) -> {


            // Without an http key, the tap only launches LoginVisitorActivity and returns, so no
            // details screen opens and no tracking is sent.
            if (TextUtils.isEmpty(getHttpKey())) {
                LoginVisitorActivity.launchFromFragment(getThis());
                return;
            }
            // The lambda parameter named adapter hides the field, which is why the read-state
            // update below uses this.adapter.
            RecruitListThreeModel.DataBean.ResultBean item = (RecruitListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            this.adapter.changeReadState(item.getId(), position);
            RecruitDetailsArg arg = new RecruitDetailsArg();
            arg.setTitle(item.getId());
            // Post type 1 maps to recruit type 1; every other type maps to 2.
            if (item.getType()==1) {
                arg.setRecruitType(1);
            } else {
                arg.setRecruitType(2);
            }
            RecruitDetailsActivity.startFromFragment(this, arg);
            // The click event carries the licence type name and the salary as payloads.
            ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
            payloadsBeans.add(new BuriedPoint.PayloadsBean("License", item.getDriveCardTypeName()));
            payloadsBeans.add(new BuriedPoint.PayloadsBean("Pay", item.getSalary()));
            shence(item, "1");
            BuriedPointUtils.clickBuriedPointDetails(getActivity(), "Inter_Blog_Job", "Social_Recruit_HiringWorker_Click", "click", payloadsBeans);
        });
        // Only taps on ll_call_phone reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.ll_call_phone);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            RecruitListThreeModel.DataBean.ResultBean item = (RecruitListThreeModel.DataBean.ResultBean) adapter1.getItem(position);
            if (item == null) {
                return;
            }
            // The builder gets the poster's user id, contacts, mobile number and the item id, and
            // the listener receives the item. The call itself is keyed by the item id.
            CallHelper.CallBuilder builder = new CallHelper.CallBuilder(this);
            builder.setToUserId(item.getUserId());
            builder.setOrderId(item.getContacts());
            builder.setPhone1(item.getMobile());
            builder.setServiceType("招聘/找司机");
            builder.setCallType("7");
            builder.setCallerUserId(item.getId());
            builder.setCallListener(new TruckFriendRepairRecruitCallListener(this, item));
            builder.build2().call(item.getId());
            BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Blog_Job", "Social_Recruit_telephone_Click", "click");
        });
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setFooterView(createFooterView());
        rv.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // The loading view is shown first. Without a network connection, a toast appears and the
        // error view's retry calls loadData again.
        llLoading.showLoading();
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showShortCenter("网络不可用");
            if (llLoading != null) {
                llLoading.showError(() -> loadData());
            }
            return;
        }
        // Always requests page 1 with 10 rows and query types 2 and 3; the result replaces the
        // adapter contents rather than appending to them.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.RECRUIT_LIST_THREE).
                addParams("pageSize", "10").addParams("pageId", "1");
        builder.addParams("queryTypes", "2,3");
        // The key, city and each filter field are sent only when non-empty. For example, a filter
        // with only an experience id set adds just queryWorkExperiences.
        if (!TextUtils.isEmpty(getHttpKey())) {
            builder.addParams("key", getHttpKey());
        }
        if (!TextUtils.isEmpty(cityId)) {
            builder.addParams("cityId", cityId);
        }
        if (searchFilter != null) {
            if (!TextUtils.isEmpty(searchFilter.getExperienceid())) {
                builder.addParams("queryWorkExperiences", searchFilter.getExperienceid());
            }
            if (!TextUtils.isEmpty(searchFilter.getRepairTypeid())) {
                builder.addParams("repairScopeIds", searchFilter.getRepairTypeid());
            }
            if (!TextUtils.isEmpty(searchFilter.getDriverTypeid())) {
                builder.addParams("queryDriveCardTypeIds", searchFilter.getDriverTypeid());
            }
        }
        builder.build().execute(new ResultResCallBack<RecruitListThreeModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and connection failures get fixed messages. Any other exception shows
                // its message, and a null message prints as the text "null" because of the + ""
                // concatenation.
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtilsHelper.showShortCenter("网络连接超时");
                } else if (e instanceof ConnectException) {//判断连接异常
                    ToastUtilsHelper.showShortCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showShortCenter(e.getMessage() + "");
                }
                if (llLoading != null) {
                    llLoading.showError(() -> loadData());
                }
            }

            @Override
            public void onResponse(RecruitListThreeModel response, int id) {
                // Success needs code 0 plus non-null data and result. A non-empty result fills the
                // list and shows content, while an empty result shows the empty state.
                if (response.getCode() == 0 && response.getData()!= null && response.getData().getResult() != null) {
                    if (ListUtils.isNotEmpty(response.getData().getResult())) {
                        adapter.setNewInstance(response.getData().getResult());
                        if (llLoading != null) {
                            llLoading.showContent();
                        }
                    } else if (llLoading != null) {
                        llLoading.showEmpty("暂无信息");
                    }
                } else {
                    // This exact message makes DataError.exitApp handle the activity. Any other
                    // failure toasts the message, if there is one, and shows the error view with
                    // retry.
                    if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(getActivity());
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtilsHelper.showShortCenter(response.getMsg() + "");
                        }
                        if (llLoading != null) {
                            llLoading.showError(() -> loadData());
                        }
                    }
                }
            }
        });
    }

    /**
     * The footer is inflated against rv without being attached to it; tapping it opens
     * RecruitmentThreeActivity.
     */
    public final View createFooterView() {
        View view = getLayoutInflater().inflate(
                R.layout.recruit_item_foot_new, rv, false);
        view.setOnClickListener(view1 -> RecruitmentThreeActivity.startFromFragment(getThis()));
        return view;
    }
    public final void shence(RecruitListThreeModel.DataBean.ResultBean item, String type) {
    }

    /**
     * The first time this child is shown, it runs initData and loadData once. When it becomes
     * hidden while the parent is not hidden, the elapsed time is reported; for example, a start of
     * 10,000 ms and hiding at 25,000 ms reports 15,000 ms.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false && firstLoad) {
            firstLoad = false;
            initData();
            loadData();
        }
        this.hidden = hidden;
        if (parentHidden == false && hidden == true && visibleStartTime > 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(getContext(), "Inter_Blog_Job", "Social_Recruit_HiringWorkerPage_View", "view", System.currentTimeMillis() - visibleStartTime);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the viewing clock each time the fragment starts.
        visibleStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the elapsed time on stop only when parentHidden is true and this child is not
        // hidden.
        if (parentHidden == true && hidden == false && visibleStartTime > 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(getContext(), "Inter_Blog_Job", "Social_Recruit_HiringWorkerPage_View", "view", System.currentTimeMillis() - visibleStartTime);
        }
    }

    /**
     * The parent passes its isVisibleToUser value here. A true value restarts the clock; a false
     * value, while this child is not hidden, reports the time elapsed since the last start.
     */
    public void setParentHidden(boolean hidden) {
        this.parentHidden = hidden;
        if (hidden) {
            visibleStartTime = System.currentTimeMillis();
        }
        if (parentHidden == false && this.hidden == false && visibleStartTime > 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(getContext(), "Inter_Blog_Job", "Social_Recruit_HiringWorkerPage_View", "view", System.currentTimeMillis() - visibleStartTime);
        }
    }
}
