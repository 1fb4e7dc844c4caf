/*
 * Shows the driver recruitment posts in a list that fills one page of up to ten results from a
 * form POST. The list has a loading layout that switches between loading, content, empty and
 * error, and every error state offers a retry that calls loadList again. initData caches the host
 * activity and the stored "key", initAdapter builds the adapter and its click handlers, and
 * initViews attaches the adapter and starts the first load. A tap on an item needs a non-empty
 * key; without one the login screen opens instead of the details. The page also reports how long
 * it stayed visible, combining onStart, onStop, onHiddenChanged and the parent's visibility passed
 * in through setParentHidden.
 */
package nlwl.com.ui.recruit.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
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
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.RecruitDriverAdapter;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.RecruitmentDriverData;
import nlwl.com.ui.model.TagModel;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.base.BaseRecruitFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.HistoryUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import app.shop.screen.ExposureTracker;

/**
 * 司机页面
 */
public class TruckFriendDriverRecruitThreeFragment extends BaseRecruitFragment {

    /**
     * The list of recruitment posts, assigned by the generated view binding after the layout is
     * inflated.
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Wraps the list and shows its loading, content, empty or error state; each error state gets a
     * reload listener that runs loadList again.
     */
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    /**
     * Created in initAdapter, so initViews and loadList assume initAdapter has already run.
     */
    private RecruitDriverAdapter adapter;

    /**
     * Cached in initData and used as the context for intents, network checks and analytics
     * reports.
     */
    private FragmentActivity hostActivity;
    /**
     * Optional filters: loadList adds each of their values as a request parameter only when it is
     * non-null and non-empty.
     */
    private RecruitmentDriverData driverData;
    private String cityId;
    /**
     * Read once in initData from shared preferences; an empty value sends the user to login on
     * item tap and leaves "key" out of the request.
     */
    private String searchKey = null;
    /**
     * 页面显示状态-开始计算时间
     */
    private long pageStartTime = 0;
    /**
     * Set through setParentHidden and read by the stay-time reports, so a hidden parent decides
     * which lifecycle callback sends the duration.
     */
    private boolean parentHidden;
    private boolean pageHidden;

    /**
     * Reused across item taps and cleared before each use, so one builder serves every click
     * report.
     */
    private StringBuilder welfareBuilder;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_2235_truck_friend_driver_recruit_three;
    }

    @Override
    public void initViews() {

        rv.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The footer is added before the adapter is attached, so it shows under the list from the
        // first layout pass.
        adapter.addFooterView(createFooterView());
        rv.setAdapter(adapter);

        loadList();
    }

    private View createFooterView() {
        // Inflated against rv without attaching, which gives the footer list-style layout params
        // and leaves adding it to the adapter.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recruit_add_inter_add, rv, false);
        // Tapping the footer opens the screen for publishing a new recruitment post.
        footerView.setOnClickListener(v -> {
            Intent intent = new Intent(hostActivity, NewRecruitActivity.class);
            hostActivity.startActivity(intent);
        });
        return footerView;
    }

    @Override
    public void initData() {
        hostActivity = getActivity();
        // Only read here, so a login that happens after initData is not seen until initData runs
        // again.
        searchKey = SharedPreferencesUtils.getInstances(hostActivity).getString("key");
    }

    @Override
    public void initAdapter() {
        new ExposureTracker().attach(rv, getContext(), "找司机");
        // The adapter is seeded with the read history stored under this key.
        adapter = new RecruitDriverAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_"));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Without a stored key the tap only opens the visitor login and returns before any
            // item lookup or report.
            if (TextUtils.isEmpty(searchKey)) {
                hostActivity.startActivity(new Intent(hostActivity, LoginVisitorActivity.class));
                return;
            }
            final RecruitListThreeModel.DataBean.ResultBean item = (RecruitListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (item != null) {
                // Marks the tapped post as read at both its id and its position.
                this.adapter.changeReadState(item.getId(), position);
                final RecruitDetailsArg arg = new RecruitDetailsArg();
                arg.setTitle(item.getId());
                // Post type 1 maps to recruit type 1, and any other value maps to 2; for example,
                // type 0 or 3 both open as type 2.
                if (item.getType() == 1) {
                    arg.setRecruitType(1);
                } else {
                    arg.setRecruitType(2);
                }
                RecruitDetailsActivity.startFromFragment(this, arg);

                // Builds the click report payload from the post's licence type, salary and, when
                // present, its welfare labels.
                ArrayList<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
                payloads.add(new BuriedPoint.PayloadsBean("License", item.getDriveCardTypeName()));
                payloads.add(new BuriedPoint.PayloadsBean("Pay", item.getSalary()));
                if (welfareBuilder == null) {
                    welfareBuilder = new StringBuilder();
                }
                // Clears the text left from the previous tap before the labels are appended.
                welfareBuilder.setLength(0);
                if (item.getWelfareLabels() != null) {
                    for (int i = 0; i < item.getWelfareLabels().size(); i++) {
                        // Each label name is followed by a comma, so labels "A" and "B" give
                        // "A,B,".
                        welfareBuilder.append(item.getWelfareLabels().get(i).getName() + ",");
                    }
                    // Welfare is only reported when the label list is non-null; an empty list
                    // reports an empty string.
                    payloads.add(new BuriedPoint.PayloadsBean("Welfare", welfareBuilder.toString()));
                }

                // Source "1" marks an item tap; the call listener below passes "2".
                shence(item, "1");
                BuriedPointUtils.clickBuriedPointDetails(hostActivity, "Inter_Blog_Job", "Social_Recruit_HiringDiver_Click",
                        "click", payloads);
            }
        });
        // Registers the call area as a clickable child, which routes its taps to the child
        // listener instead of the item listener.
        adapter.addChildClickViewIds(R.id.ll_call_phone);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecruitListThreeModel.DataBean.ResultBean item = (RecruitListThreeModel.DataBean.ResultBean) adapter.getItem(position);
            if (item != null) {
                final CallHelper.CallBuilder callBuilder = new CallHelper.CallBuilder(TruckFriendDriverRecruitThreeFragment.this);
                callBuilder.setToUserId(item.getUserId());
                callBuilder.setOrderId(item.getContacts());
                callBuilder.setPhone1(item.getMobile());
                // Call type "7" and the service text identify this list in the call helper; the
                // seeker list passes "8".
                callBuilder.setCallType("7");
                callBuilder.setServiceType("招聘/找司机");
                callBuilder.setCallerUserId(item.getId());
                // The listener runs shence with source "2" when the call helper reports that the
                // call is placed.
                callBuilder.setCallListener(new ContactCallListener() {
                    @Override
                    public void callPhone() {
                        //埋点上报
                        shence(item, "2");
                    }
                });
                callBuilder.build2().call(item.getId());
                // The telephone click is reported right after the call is requested, whatever the
                // call's outcome.
                BuriedPointUtils.clickBuriedPoint(getContext(), "Inter_Blog_Job", "Social_Recruit_telephone_Click",
                        "click");
            }
        });
    }

    /**
     * Receives the tapped or called post, together with a source of "1" for a tap or "2" for a
     * call.
     */
    public void shence(RecruitListThreeModel.DataBean.ResultBean item, String careerSource) {
    }

    /**
     * 加载数据
     */
    private void loadList() {
        // The loading view is shown first, so the offline branch below replaces it with the error
        // view right away.
        llLoading.showLoading();

        // When offline, no request is sent: a toast and a retry error view are shown and the
        // method returns.
        if (!NetUtils.isConnected(hostActivity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            if (llLoading != null) {
                llLoading.showError(new LoadingLayout.OnReloadListener() {
                    @Override
                    public void onClick() {
                        loadList();
                    }
                });
            }
            return;
        }

        // Always asks for page 1 with a page size of 10, so later calls reload the same first page
        // rather than appending.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.RECRUIT_LIST_THREE)
                .addParams_2("pageId", "1").addParams_2("pageSize", "10");
        builder.addParams_2("queryTypes", "1");
        if (!TextUtils.isEmpty(searchKey)) {
            builder.addParams_2("key", searchKey);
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
        // The request runs asynchronously, and exactly one of onError or onResponse later updates
        // the loading layout.
        builder.build().execute(new ResultResCallBack<RecruitListThreeModel>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message text.
                if (e instanceof SocketTimeoutException) {
                    ToastUtilsHelper.showLongCenter("网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtilsHelper.showLongCenter("网络连接失败");
                } else {
                    ToastUtilsHelper.showLongCenter(""
                            + e.getMessage());
                }

                // The null check covers a response that arrives after the views have been unbound.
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
            public void onResponse(RecruitListThreeModel response, int id) {

                // Success needs code 0 together with non-null data and result; a non-empty result
                // replaces the list contents, and an empty one shows the "no information" view.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                    if (ListUtils.isNotEmpty(response.getData().getResult())) {
                        adapter.setNewInstance(response.getData().getResult());
                        if (llLoading != null) {
                            llLoading.showContent();
                        }
                    } else if (llLoading != null) {
                        llLoading.showEmpty("暂无信息");
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(hostActivity);
                } else {
                    // Any other failure shows the server message when one is present, then the
                    // retry error view.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtilsHelper.showLongCenter(""
                                + response.getMsg());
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
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports only while the parent is visible; when the parent is hidden, onStop and
        // setParentHidden send the report instead.
        if (!parentHidden) {
            if (hidden) {
                // The duration is the time since pageStartTime; for example, a start at 10000 ms
                // and a hide at 25000 ms reports 15000 ms.
                if (pageStartTime > 0) {
                    //冻结时长上报
                    BuriedPointUtils.residenceTimeBuriedPoint(hostActivity, "Inter_Blog_Job", "Social_Recruit_HiringDiverPage_View",
                            "view", System.currentTimeMillis() - pageStartTime);
                }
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
        // Reports on stop only when the parent is hidden and this page is not.
        if (parentHidden && !pageHidden) {
            if (pageStartTime > 0) {
                //冻结时长上报
                BuriedPointUtils.residenceTimeBuriedPoint(hostActivity, "Inter_Blog_Job", "Social_Recruit_HiringDiverPage_View",
                        "view", System.currentTimeMillis() - pageStartTime);
            }
        }
    }

    /**
     * Called by the parent when its visibility changes.
     */
    public void setParentHidden(boolean parentHidden) {
        this.parentHidden = parentHidden;
        if (this.parentHidden) {
            // Hiding the parent resets the timer to now.
            pageStartTime = System.currentTimeMillis();
        }
        // Showing the parent while this page is not hidden reports the time since pageStartTime;
        // for example, hidden at 1000 ms and shown at 4000 ms reports 3000 ms.
        if (!this.parentHidden && !pageHidden) {
            if (pageStartTime > 0) {
                //冻结时长上报
                BuriedPointUtils.residenceTimeBuriedPoint(hostActivity, "Inter_Blog_Job", "Social_Recruit_HiringDiverPage_View",
                        "view", System.currentTimeMillis() - pageStartTime);
            }
        }
    }
}
