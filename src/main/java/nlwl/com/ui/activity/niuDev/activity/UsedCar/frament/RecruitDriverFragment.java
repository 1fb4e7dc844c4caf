/*
 * Shows driver recruitment posts in a paged list with pull-to-refresh, load-more and a
 * loading/empty/error overlay, filtered by an optional city and filter object passed in through
 * getSXData. getList posts the current pageIndex and filters to the recruit list endpoint: a first
 * page replaces the adapter data, later pages are appended, and the server's page index plus one
 * becomes the next page to ask for. Tapping an item needs a login key, marks it read, opens the
 * detail screen with the ids of all loaded items and sends a tracking event. Tapping the call view
 * starts a phone call through CallHelper. initViews hands recruitThreeAdapter to the RecyclerView,
 * so initAdapter must have run before it.
 */
package nlwl.com.ui.activity.niuDev.activity.UsedCar.frament;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.CallHelper;
import app.core.ListUtils;
import app.core.RequestParams;

import java.util.ArrayList;
import java.util.List;

import listener.ContactCallListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.adapter.RecruitDriverAdapter;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.model.RecruitmentDriverData;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.recruit.base.BaseLazyFragment;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.HistoryUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import okhttp3.Call;

import app.api.NetworkErrorCallback;

public class RecruitDriverFragment extends BaseLazyFragment {
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.llLoading)
    public LoadingLayout llLoading;
    public View mRootView;
    public RecruitDriverAdapter  recruitThreeAdapter;
    public int pageIndex = 1;
    public RecruitmentDriverData sx;
    public StringBuilder stringBuilder;


    public RecruitDriverFragment() {
        // Required empty public constructor
    }

    public static RecruitDriverFragment newInstance() {
        RecruitDriverFragment fragment = new RecruitDriverFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public String cityId;
    /**
     * Stores the city and filter for every later request, then reloads from page 1 with the full
     * loading overlay.
     */
    public void getSXData(String cityId, RecruitmentDriverData recruitFilter) {
        this.sx = recruitFilter;
        this.cityId = cityId;
        refresh(true);
    }

    private void getList(final boolean showLoading) {
        // Captured before the request because the response handler changes pageIndex, so the
        // callback needs this value to tell a first page from an appended one.
        final boolean refresh = this.pageIndex == 1;
        if (showLoading) {
            llLoading.showLoading();
        }
        // When offline no request is sent: the refresh spinner stops, and the error view replaces
        // the list only if the loading overlay was shown.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            dwRefreshLayout.setRefresh(false);
            if (showLoading) {
                onLoadFail();
            }
            return;
        }
        RequestParams params = new RequestParams(IP.RECRUIT_LIST_THREE);
        params.put("pageId", pageIndex + "");
        params.put("queryTypes", "1");
        // Optional parameters go in only when non-empty, so the query is unfiltered when there is
        // no login key, city or filter value.
        if (!TextUtils.isEmpty(getHttpKey())) {
            params.put("key", getHttpKey());
        }
        if (!TextUtils.isEmpty(this.cityId)) {
            params.put("cityId", this.cityId);
        }
        if (this.sx != null) {  ////从筛选处拿到数据
            if (!TextUtils.isEmpty(this.sx.getExperienceid())) {
                params.put("queryWorkExperiences", this.sx.getExperienceid());
            }
            if (!TextUtils.isEmpty(this.sx.getDriverTypeid())) {
                params.put("queryDriveCardTypeIds", this.sx.getDriverTypeid());
            }
            if (!TextUtils.isEmpty(this.sx.getQuaType())) {
                params.put("truckTypeIds", this.sx.getQuaTypeid());     ///车辆类型
            }
        }
        postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<RecruitListThreeModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        dwRefreshLayout.setRefresh(false);
                        if (showLoading) {
                            onLoadFail();
                        }
                    }

                    @Override
                    public void onResponse(RecruitListThreeModel response, int id) {
                        // A response counts as a success only with code 0 and a non-null data
                        // object and result list; anything else falls through to the message
                        // branches below.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getResult() != null) {
                            List<RecruitListThreeModel.DataBean.ResultBean> recruitThreeModelBeanList = response.getData().getResult();
                            // An empty first page shows the empty state. An empty later page
                            // leaves the list as it is and shows a toast, and pageIndex is left
                            // unchanged, so the next load-more asks for the same page again.
                            if (ListUtils.isEmpty(recruitThreeModelBeanList)) {    //判断是不是空的
                                if (refresh) {
                                    llLoading.showEmpty("暂无信息");
                                } else {
                                    ToastUtilsHelper.showLongCenter("没有更多数据了...");
                                }
                            } else {  //有数据时
                                // The next page comes from the server's echoed index, not from a
                                // local counter: if page 1 comes back with pageIndex 1, the next
                                // load-more asks for page 2.
                                pageIndex = response.getData().getPageIndex() + 1;
                                if (refresh) {
                                    recruitThreeAdapter.setNewInstance(recruitThreeModelBeanList);
                                    onLoad();
                                } else {
                                    recruitThreeAdapter.addData(recruitThreeModelBeanList);
                                }
                            }
                        } else if (response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(getActivity());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtilsHelper.showLongCenter("" + response.getMsg());
                            }
                            if (showLoading) {
                                onLoadFail();
                            }
                        }
                        // Runs after every branch of a received response, so the pull or load-more
                        // spinner always stops. onFailed does the same for transport errors.
                        dwRefreshLayout.setRefresh(false);
                    }
                });

    }

    /**
     * llLoading is checked for null because a callback can arrive after the bound views have been
     * cleared. The retry action reloads page 1 with the overlay.
     */
    private void onLoadFail() {
        if (llLoading != null) {
            llLoading.showError(() -> refresh(true));
        }
    }

    private void onLoad() {
        if (llLoading != null) {
            llLoading.showContent();
        }
    }

    /**
     * Used by pull-to-refresh. It resets to page 1 but keeps the current list visible instead of
     * showing the loading overlay.
     */
    public void refresh() {
        refresh(false);
    }

    private void refresh(boolean b) {
        pageIndex = 1;
        getList(b);
    }

    @Override
    public void initAdapter() {

        // The adapter receives the stored recruit read history, so items opened in earlier
        // sessions can be shown as read.
        recruitThreeAdapter = new RecruitDriverAdapter(HistoryUtils.readHistory(getThis(), "_KEY_TO_QUERY_RECRUIT_HISTORY_"));
        recruitThreeAdapter.setOnItemClickListener((adapters, view, position) -> {
            // Users without a login key are sent to the visitor login screen, and no read state,
            // navigation or tracking happens.
            if (TextUtils.isEmpty(getHttpKey())) {
                getActivity().startActivity(new Intent(getActivity(), LoginVisitorActivity.class));
                return;
            }
            RecruitListThreeModel.DataBean.ResultBean item = (RecruitListThreeModel.DataBean.ResultBean) adapters.getItem(position);
            if (item != null) {
                recruitThreeAdapter.changeReadState(item.getId(), position);
                // The ids of every loaded item, in list order, go to the detail screen along with
                // the tapped position, so it can move between neighbouring posts.
                List<String> tags = new ArrayList<>(adapters.getItemCount());
                for (RecruitListThreeModel.DataBean.ResultBean item2 : recruitThreeAdapter.getData()) {
                    tags.add(item2.getId());
                }
                RecruitDetailsArg traverseControlArg = new RecruitDetailsArg();
                traverseControlArg.setTitle(item.getId());
                traverseControlArg.setTags(tags);
                traverseControlArg.setCount(position);
                traverseControlArg.setRecruitType(1);
                RecruitDetailsActivity.startFromFragment(getThis(), traverseControlArg);

                ArrayList<BuriedPoint.PayloadsBean> arrayList = new ArrayList<>();
                arrayList.add(new BuriedPoint.PayloadsBean("Pay",item.getSalary()));  //1.工资
                arrayList.add(new BuriedPoint.PayloadsBean("License",item.getDriveCardTypeName()));  //2.驾照要求
                // The builder is reused across clicks and cleared first. Labels "A" and "B" give
                // "A,B," with a trailing comma, and the welfare payload is added only when the
                // label list is non-null.
                if (stringBuilder==null){stringBuilder=new StringBuilder();}
                stringBuilder.setLength(0);
                if (item.getWelfareLabels()!=null){
                    for (int i = 0; i < item.getWelfareLabels().size(); i++) {
                        stringBuilder.append(item.getWelfareLabels().get(i).getName()+",");
                    }
                    arrayList.add( new BuriedPoint.PayloadsBean("Welfare",stringBuilder.toString()));  //3.福利待遇
                }

                BuriedPointUtils.clickBuriedPointDetails(getContext(), "Inter_Job", "Recruit_HiringDiver_Click", "click",
                        arrayList);

            }
        });
        recruitThreeAdapter.addChildClickViewIds(R.id.ll_call_phone);
        // Only views registered with addChildClickViewIds, here the call-phone area, trigger this
        // listener.
        recruitThreeAdapter.setOnItemChildClickListener((adapters, view, position) -> {
            RecruitListThreeModel.DataBean.ResultBean item = (RecruitListThreeModel.DataBean.ResultBean) adapters.getItem(position);
            if (item != null) {   //打电话
                CallHelper.CallBuilder builder = new CallHelper.CallBuilder(RecruitDriverFragment.this);
                builder.setToUserId(item.getUserId());
                builder.setOrderId(item.getContacts());
                builder.setPhone1(item.getMobile());
                builder.setCallType("7");
                builder.setServiceType("招聘/找司机");
                builder.setCallListener(new ContactCallListener() {
                    @Override
                    public void callPhone() {
                    }
                });
                builder.setCallerUserId(item.getId());//招聘信息id
                // The call is keyed by the post id, which is also set as the caller user id above.
                // The contact value is passed as the order id.
                builder.build2().call(item.getId());
            }
        });
    }

    @Override
    public void initViews() {
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Load-more continues from the pageIndex set by the last successful response,
                // without resetting it.
                getList(false);
            }

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(recruitThreeAdapter);

    }

    @Override
    public int getContentViewId() {
        return R.layout.recruit_item_recycleview;
    }

    @Override
    public void getFirstData() {
        refresh(true);
    }
}
