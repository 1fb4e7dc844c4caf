/*
 * Shows the posts of drivers looking for work in a list with a loading layout, filled by a form
 * POST for the first page of ten results. Nothing loads at setup: the first time onHiddenChanged
 * reports the page as shown, it runs initData and loadList once, guarded by needsReload. Item taps
 * check the login key from getHttpKey, open the post details and send a click report, and the call
 * area starts a call through the call helper. onStart, onStop, onHiddenChanged and setParentHidden
 * share pageStartTime, parentHidden and pageHidden to report how long the page was visible.
 */
package nlwl.com.ui.recruit.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbelor.LoadingLayout;

import app.core.CallHelper;
import listener.ContactCallListener;
import app.core.ListUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.SeekJobDriverAdapter;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.RecruitmentDriverData;
import nlwl.com.ui.model.SeekJobListThreeModel;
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

/**
 * 司机页面
 */
public class TruckFriendDriverSeekJobThreeFragment extends BaseRecruitFragment {

    /**
     * The list of job-seeking posts, assigned by the generated view binding.
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Switches the list between loading, content, empty and error, and each error state retries
     * through loadList.
     */
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    /**
     * Created in initAdapter, which also attaches it to rv.
     */
    private SeekJobDriverAdapter adapter;

    /**
     * Optional filters: each value is sent only when it is non-null and non-empty.
     */
    private RecruitmentDriverData driverData;
    private String cityId;

    /**
     * 页面显示状态-开始计算时间
     */
    private long pageStartTime = 0;
    /**
     * Set through setParentHidden, and used with pageHidden to choose which callback reports the
     * stay time.
     */
    private boolean parentHidden;
    /**
     * Updated on every onHiddenChanged, so onStop and setParentHidden know whether this page is
     * currently hidden.
     */
    private boolean pageHidden;

    /**
     * 标记需要刷新
     */
    private boolean needsReload = true;

    /**
     * Reused across taps and cleared before each use to build the truck model text for the report.
     */
    private StringBuilder truckTypesBuilder;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_2236_truck_friend_driver_seek_job_three;
    }

    @Override
    public void initViews() {

    }

    private View createFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.item_recruit_add_inter_add, rv, false);
        // Tapping the footer opens the screen for posting a job-seeking entry.
        footerView.setOnClickListener(v -> RecruitmentThreeActivity.startFromFragment(getThis()));
        return footerView;
    }

    @Override
    public void initAdapter() {
        new ExposureTracker().attach(rv, getContext(), "司机找活");
        // The adapter is seeded with the read history stored under this key, which differs from
        // the recruitment list's key.
        adapter = new SeekJobDriverAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_SEEK_JOB_HISTORY_"));
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // getHttpKey is read on every tap, so a login made after setup is seen here at once.
            if (TextUtils.isEmpty(getHttpKey())) {
                LoginVisitorActivity.launchFromFragment(getThis());
                return;
            }

            SeekJobListThreeModel.DataBean.ResultBean item = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (item != null) {
                // Marks the post as read before the details screen opens.
                this.adapter.changeReadState(item.getId(), position);

                RecruitDetailsArg args = new RecruitDetailsArg();
                args.setTitle(item.getId());
                // Type 1 maps to recruit type 3 and any other value to 4, which sets these apart
                // from the recruitment list's types 1 and 2.
                if (item.getType() == 1) {
                    args.setRecruitType(3);

                } else {
                    args.setRecruitType(4);
                }
                RecruitDetailsActivity.startFromFragment(this, args);

                // The payload adds the city to the licence type and salary, and adds the truck
                // models when present.
                ArrayList<BuriedPoint.PayloadsBean> start_sentie_datas = new ArrayList<>();
                start_sentie_datas.add(new BuriedPoint.PayloadsBean("License", item.getDriveCardTypeName()));
                start_sentie_datas.add(new BuriedPoint.PayloadsBean("Pay", item.getSalary()));
                start_sentie_datas.add(new BuriedPoint.PayloadsBean("City", item.getCityName()));
                if (truckTypesBuilder == null) {
                    truckTypesBuilder = new StringBuilder();
                }
                truckTypesBuilder.setLength(0);
                if (item.getTruckTypeNames() != null) {
                    for (int i = 0; i < item.getTruckTypeNames().size(); i++) {
                        // Names are joined with no separator, so "A" and "B" give "AB".
                        truckTypesBuilder.append(item.getTruckTypeNames().get(i) + "");
                    }
                    start_sentie_datas.add(new BuriedPoint.PayloadsBean("Model", truckTypesBuilder.toString()));
                }

                BuriedPointUtils.clickBuriedPointDetails(getActivity(), "Inter_Blog_Job", "Social_Recruit_Diver_Click",
                        "click", start_sentie_datas);
            }

        });
        adapter.addChildClickViewIds(R.id.ll_call_phone);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SeekJobListThreeModel.DataBean.ResultBean item = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (item != null) {
                final CallHelper.CallBuilder callBuilder = new CallHelper.CallBuilder(TruckFriendDriverSeekJobThreeFragment.this);
                callBuilder.setToUserId(item.getUserId());
                callBuilder.setOrderId(item.getContacts());
                callBuilder.setPhone1(item.getMobile());
                // Call type "8" marks calls placed from this list.
                callBuilder.setCallType("8");
                callBuilder.setCallerUserId(item.getId());
                callBuilder.setServiceType("招聘/找司机");
                // Nothing happens here when the call helper reports that the call is placed.
                callBuilder.setCallListener(new ContactCallListener() {

                    @Override
                    public void callPhone() {
                    }
                });
                callBuilder.build2().call(item.getId());
                // The telephone click is reported as soon as the call is requested.
                BuriedPointUtils.clickBuriedPoint(getActivity(), "Inter_Blog_Job", "Social_Recruit_telephone_Click",
                        "click");
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer is set before the adapter is attached, so it shows from the first layout
        // pass.
        adapter.setFooterView(createFooterView());
        rv.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    private void loadList() {
        // The loading view is shown first, so the offline branch replaces it with the error view
        // right away.
        llLoading.showLoading();

        if (!NetUtils.isConnected(getActivity())) {
            // This list uses short toasts, while the recruitment list uses long ones.
            ToastUtilsHelper.showShortCenter("网络不可用");
            if (llLoading != null) {
                llLoading.showError(() -> loadList());
            }
            return;
        }

        // Always asks for page 1 with a page size of 10; a reload replaces the list rather than
        // extending it.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.SEEKJOB_LIST_THREE)
                .addParams_2("pageSize", "10").addParams_2("pageId", "1");
        builder.addParams_2("queryTypes", "1");
        // The key is read fresh from getHttpKey when the request is built.
        if (!TextUtils.isEmpty(getHttpKey())) {
            builder.addParams_2("key", getHttpKey());
        }
        if (!TextUtils.isEmpty(cityId)) {
            builder.addParams_2("cityId", cityId);
        }
        if (driverData != null) {
            if (!TextUtils.isEmpty(driverData.getExperienceid())) {
                builder.addParams_2("queryWorkExperiences", driverData.getExperienceid());
            }
            if (!TextUtils.isEmpty(driverData.getDriverTypeid())) {
                builder.addParams_2("queryDriveCardTypeIds", driverData.getDriverTypeid());
            }
            if (!TextUtils.isEmpty(driverData.getQuaType())) {
                builder.addParams_2("certificateLabelIds", driverData.getQuaType());
            }
        }

        // Runs asynchronously, and onError or onResponse then sets the final state of the loading
        // view.
        builder.build().execute(new ResultResCallBack<SeekJobListThreeModel>() {

            @Override
            public void onError(Call call, Exception e, int id) {

                e.printStackTrace();

                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showShortCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showShortCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showShortCenter(""
                            + e.getMessage());
                }

                if (llLoading != null) {
                    llLoading.showError((LoadingLayout.OnReloadListener) () -> loadList());
                }
            }

            @Override
            public void onResponse(SeekJobListThreeModel response, int id) {

                // Success needs code 0 with non-null data and result; a non-empty result replaces
                // the list, and an empty one shows "no information".
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    if (ListUtils.isNotEmpty(response.getData().getResult())) {
                        SeekJobListThreeModel.DataBean data = response.getData();
                        adapter.setNewInstance(data.getResult());
                        if (llLoading != null) {
                            llLoading.showContent();
                        }
                    } else if (llLoading != null) {
                        llLoading.showEmpty("暂无信息");
                    }
                } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(getActivity());
                } else {
                    // Any other failure toasts the server message when one is present and shows
                    // the retry view.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtilsHelper.showShortCenter(""
                                + response.getMsg());
                    }

                    if (llLoading != null) {
                        llLoading.showError(() -> loadList());
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The first show runs initData before loadList, so the request is built after initData
            // has run; later shows skip both.
            if (needsReload) {
                needsReload = false;
                initData();
                loadList();
            }
        }
        // Updated before the report check, so onStop and setParentHidden see the new state.
        pageHidden = hidden;
        // Reports only when this page becomes hidden while the parent is visible; for example, a
        // start at 10000 ms and a hide at 25000 ms reports 15000 ms.
        if (!parentHidden && hidden) {
            if (pageStartTime > 0) {
                //冻结时长上报
                BuriedPointUtils.residenceTimeBuriedPoint(getContext(), "Inter_Blog_Job", "Social_Recruit_DiverPage_View",
                        "view", System.currentTimeMillis() - pageStartTime);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //页面开始计算时间
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports on stop only when the parent is hidden and this page is shown.
        if (parentHidden && !pageHidden) {
            if (pageStartTime > 0) {
                //冻结时长上报
                BuriedPointUtils.residenceTimeBuriedPoint(getContext(), "Inter_Blog_Job", "Social_Recruit_DiverPage_View",
                        "view", System.currentTimeMillis() - pageStartTime);
            }
        }
    }

    public void setParentHidden(boolean parentHidden) {
        this.parentHidden = parentHidden;
        if (this.parentHidden) {
            // Hiding the parent resets the timer to now.
            pageStartTime = System.currentTimeMillis();
        }
        // Showing the parent while this page is not hidden reports the time since pageStartTime;
        // for example, hidden at 2000 ms and shown at 5000 ms reports 3000 ms.
        if (!this.parentHidden && !pageHidden) {
            if (pageStartTime > 0) {
                //冻结时长上报
                BuriedPointUtils.residenceTimeBuriedPoint(getContext(), "Inter_Blog_Job", "Social_Recruit_DiverPage_View",
                        "view", System.currentTimeMillis() - pageStartTime);
            }
        }
    }
}
