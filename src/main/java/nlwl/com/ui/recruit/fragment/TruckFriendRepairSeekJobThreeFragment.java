/*
 * Shows a list of repair-worker job seekers. The first time the fragment is shown, it requests
 * page 1 of the seek-job list, filtered by cityId and repairData, and drives llLoading through its
 * loading, content, empty and error states, with retry on error. Tapping an item needs a login
 * key. It marks the item read, opens its detail screen and logs a click event. The phone button
 * starts a call through CallHelper, and the footer opens RecruitmentThreeActivity. Page residence
 * time is measured from startTime and reported from onHiddenChanged, onStop or setParentHidden,
 * depending on this fragment's own hidden flag and its parent's.
 */
package nlwl.com.ui.recruit.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbelor.LoadingLayout;

import listeners.TruckFriendRepairSeekJobCallListener;

import app.core.CallHelper;
import app.core.ListUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.SeekJobRepairAdapter;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.RecruitmentRepairData;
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

public class TruckFriendRepairSeekJobThreeFragment extends BaseRecruitFragment {

    /**
     * Optional city filter. When null or empty, no cityId parameter is sent.
     */
    public String cityId;
    public StringBuilder textBuffer;

    public SeekJobRepairAdapter repairAdapter;
    /**
     * Optional filters. Each non-empty id in it becomes its own request parameter.
     */
    public RecruitmentRepairData repairData;

    /**
     * Start of the current visible period in milliseconds. While it is 0, no residence time is
     * reported.
     */
    public long startTime = 0;
    /**
     * Last value passed to onHiddenChanged, and read by onStop and setParentHidden.
     */
    public boolean hidden;
    /**
     * Last value passed to setParentHidden.
     */
    public boolean parentHidden;

    /**
     * Makes initData and loadList run only on the first time the fragment is shown.
     */
    public boolean firstLoad = true;

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.llLoading)
    public LoadingLayout llLoading;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_truck_friend_repair;
    }

    @Override
    public void initViews() {

    }

    //加载列表
    public final void loadList() {
        // The loading state is shown before the network check, so every path below replaces it
        // with error, content or empty.
        llLoading.showLoading();
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showShortCenter("网络不可用");
            if (llLoading != null) {
                // Retrying runs the whole method again, including this connectivity check.
                llLoading.showError(this::loadList);
            }
            return;
        }
        // Always asks for page 1 with 10 items, and a successful result replaces the list rather
        // than appending to it.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.SEEKJOB_LIST_THREE)
                .addParams("pageSize", "10")
                .addParams("pageId", "1");

        builder.addParams("queryTypes", "2,3");
        // The key is sent only when getHttpKey returns a non-empty value.
        if (!TextUtils.isEmpty(getHttpKey())) builder.addParams("key", getHttpKey());

        if (!TextUtils.isEmpty(cityId))
            builder.addParams("cityId", cityId);
        if (repairData != null) {
            if (!TextUtils.isEmpty(repairData.getExperienceid()))
                builder.addParams("queryWorkExperiences", repairData.getExperienceid());
            if (!TextUtils.isEmpty(repairData.getRepairTypeid()))
                builder.addParams("repairScopeIds", repairData.getRepairTypeid());
            if (!TextUtils.isEmpty(repairData.getDriverTypeid()))
                builder.addParams("queryDriveCardTypeIds", repairData.getDriverTypeid());
        }

        builder
                .build()
                .execute(new ResultResCallBack<SeekJobListThreeModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtilsHelper.showShortCenter("网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtilsHelper.showShortCenter("网络连接失败");
                        } else {
                            // Adding "" makes a null exception message show as the text "null"
                            // instead of passing null to the toast.
                            ToastUtilsHelper.showShortCenter(e.getMessage() + "");
                        }
                        if (llLoading != null) {
                            llLoading.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    loadList();
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(SeekJobListThreeModel response, int id) {
                        // Success needs code 0 plus non-null data and result. A non-null but empty
                        // result shows the empty state, and anything else falls to the error
                        // branch.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            if (ListUtils.isNotEmpty(response.getData().getResult())) {
                                repairAdapter.setNewInstance(response.getData().getResult());
                                if (llLoading != null) llLoading.showContent();
                            } else {
                                if (llLoading != null) llLoading.showEmpty("暂无信息");
                            }
                        } else {
                            // A response carrying exactly the no-permission message calls
                            // DataError.exitApp. Any other failure shows the server message, if
                            // there is one, and a retryable error state.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getActivity());
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg()))
                                    ToastUtilsHelper.showShortCenter(response.getMsg() + "");
                                if (llLoading != null) {
                                    llLoading.showError(new LoadingLayout.OnReloadListener() {
                                        @Override
                                        public void onClick() {
                                            loadList();
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    public final View createFooterView() {
        // Inflated against rv without attaching, so it gets layout params suited to the list. The
        // adapter adds it later.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_recruit_item_footer, rv, false);
        view.setOnClickListener(v -> RecruitmentThreeActivity.startFromFragment(getThis()));
        return view;
    }

    @Override
    public void initAdapter() {

        new ExposureTracker().attach(rv, getContext(), "修理工找活");

        // The adapter is built from the history stored under this key, and changeReadState updates
        // it on click.
        repairAdapter = new SeekJobRepairAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_SEEK_JOB_HISTORY_"));
        repairAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Visitors without a key are sent to the login screen, and nothing else happens for
            // them.
            if (TextUtils.isEmpty(getHttpKey())) {
                LoginVisitorActivity.launchFromContext(getActivity());
            } else {
                SeekJobListThreeModel.DataBean.ResultBean item = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
                if (item != null) {
                    repairAdapter.changeReadState(item.getId(), position);
                    RecruitDetailsArg arg = new RecruitDetailsArg();
                    arg.setTitle(item.getId());
                    // Detail type is derived from the item type. For example, type 1 opens recruit
                    // type 3, while types 2, 3 or any other value open recruit type 4.
                    if (item.getType() == 1) {
                        arg.setRecruitType(3);

                    } else {
                        arg.setRecruitType(4);
                    }
                    RecruitDetailsActivity.startFromFragment(this, arg);


                    // Payload for the click event: licence type, salary, city, and a skill label.
                    ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<BuriedPoint.PayloadsBean>();
                    payloadsBeans.add(new BuriedPoint.PayloadsBean("License", item.getDriveCardTypeName()));
                    payloadsBeans.add(new BuriedPoint.PayloadsBean("Pay", item.getSalary()));
                    payloadsBeans.add(new BuriedPoint.PayloadsBean("City", item.getCityName()));
                    if (textBuffer == null) textBuffer = new StringBuilder();
                    textBuffer.setLength(0);
                    // Type 2 and type 3 each get a fixed skill label. Any other type sends an
                    // empty skill.
                    if (item.getType() == 2) {
                        payloadsBeans.add(new BuriedPoint.PayloadsBean("Skill", "机修工"));
                    } else if (item.getType() == 3) {
                        payloadsBeans.add(new BuriedPoint.PayloadsBean("Skill", "补胎工"));
                    } else {
                        payloadsBeans.add(new BuriedPoint.PayloadsBean("Skill", ""));
                    }
                    shence(item, "1");
                    BuriedPointUtils.clickBuriedPointDetails(getActivity(), "Inter_Blog_Job", "Social_Recruit_Worker_Click", "click", payloadsBeans);
                }
            }
        });
        // Registering the phone view is what makes the child-click listener below fire for it.
        repairAdapter.addChildClickViewIds(R.id.ll_call_phone);
        repairAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SeekJobListThreeModel.DataBean.ResultBean item = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (item != null) {
                // Fills the call request from the tapped item. Its call listener receives both
                // this fragment and the item.
                CallHelper.CallBuilder callBuilder = new CallHelper.CallBuilder(this);
                callBuilder.setToUserId(item.getUserId());
                callBuilder.setOrderId(item.getContacts());
                callBuilder.setPhone1(item.getMobile());
                callBuilder.setServiceType("招聘/找司机");
                callBuilder.setCallType("8");
                callBuilder.setCallerUserId(item.getId());
                callBuilder.setCallListener(new TruckFriendRepairSeekJobCallListener(this, item));
                callBuilder.build2().call(item.getId());
                BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Blog_Job", "Social_Recruit_telephone_Click", "click");
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The footer is set before the adapter is attached to rv.
        repairAdapter.setFooterView(createFooterView());
        rv.setAdapter(repairAdapter);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data loads lazily, only on the first show. Later shows keep the current list until
        // loadList is called again.
        if (!hidden && firstLoad) {
            firstLoad = false;
            initData();
            loadList();
        }


        // The flag is stored before the check, so the check sees the new value. Time is reported
        // when this fragment becomes hidden while the parent is visible. For example, with
        // startTime 10000 and hiding at 25000, 15000 ms is sent.
        this.hidden = hidden;
        if (!this.parentHidden && hidden && startTime > 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(
                    getContext(),
                    "Inter_Blog_Job",
                    "Social_Recruit_WorkerPage_View",
                    "view",
                    System.currentTimeMillis() - startTime);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start begins a new measurement period.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop, time is reported only while the parent is marked hidden and this fragment is
        // not.
        if (this.parentHidden && !hidden && startTime > 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(
                    getContext(),
                    "Inter_Blog_Job",
                    "Social_Recruit_WorkerPage_View",
                    "view",
                    System.currentTimeMillis() - startTime);
        }
    }

    public void setParentHidden(boolean parentHidden) {
        this.parentHidden = parentHidden;
        // When the parent is marked hidden, the timer restarts. When it is marked visible while
        // this fragment is not hidden, the time since startTime is reported.
        if (this.parentHidden) startTime = System.currentTimeMillis();
        if (!this.parentHidden && !hidden && startTime > 0) {
            BuriedPointUtils.residenceTimeBuriedPoint(
                    getContext(),
                    "Inter_Blog_Job",
                    "Social_Recruit_WorkerPage_View",
                    "view",
                    System.currentTimeMillis() - startTime);
        }
    }

    public final void shence(SeekJobListThreeModel.DataBean.ResultBean bean, String type) {

    }
}
