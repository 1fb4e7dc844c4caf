/*
 * Shows a paged, pull-to-refresh list of messages for one query type, fetched from
 * IP.NSC_MSG_LIST. newInstance stores the type in the arguments. initData reads it, initAdapter
 * builds the adapter with that mode and a click handler, and initViews wires the RecyclerView and
 * refresh listener and starts the first load. The code therefore needs initData before
 * initAdapter, and initAdapter before initViews. loadPage keeps the pageNo field in step with
 * requests and marks the newest message read when page 1 arrives. LoadingLayout shows full-screen
 * states for initial loads, while refresh and load-more only stop the refresh indicator.
 */
package nlwl.com.ui.synolin.fragment;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.ListUtils;
import app.core.RequestParams;

import java.math.BigDecimal;
import java.util.List;

import nlwl.com.ui.event.SynoLinDetailsEvent;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.NscMsgModel;
import nlwl.com.ui.synolin.activity.SynoLinDetailsActivity;
import nlwl.com.ui.synolin.adapter.SynoLinNewMsgAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;

import okhttp3.Call;

import app.api.NetworkErrorCallback;

public class SynoLinMsgFragment extends BaseRecruitFragment {
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    @BindView(R.id.wrl_content)
    public WyhRefreshLayout wrlContent;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    public SynoLinNewMsgAdapter adapter;

    /**
     * pageNo is 1-based. It is advanced before a load-more request and lowered again when that
     * request cannot be sent or fails, so a retry asks for the same page again.
     */
    public int pageNo = 1;
    /**
     * queryType is sent as the "type" request parameter and also sets the adapter mode.
     */
    public int queryType;



    public static SynoLinMsgFragment newInstance(int queryType){
        Bundle bundle = new Bundle();
        bundle.putInt("_KEY_TO_QUERY_TYPE_", queryType);
        SynoLinMsgFragment f = new SynoLinMsgFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_syno_lin_msg;


    }

    @Override
    public void initData() {
        // The arguments bundle comes from newInstance; the default of 2 applies only when the
        // bundle lacks the key.
        queryType = getArguments().getInt("_KEY_TO_QUERY_TYPE_", 2);
    }

    @Override
    public void initViews() {
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(adapter);
        wrlContent.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1, which loadPage treats as replacing the list rather
                // than appending to it.
                pageNo = 1;
                loadPage(pageNo, false);
            }

            @Override
            public void onLoadMore() {
                // The increment happens before the call, so loadPage requests the next page; a
                // failure undoes the increment.
                pageNo++;
                loadPage(pageNo, false);
            }
        });
        // The first load passes isLoading true, so LoadingLayout shows loading and then empty,
        // content or error.
        loadPage(pageNo, true);
    }

    @Override
    public void initAdapter() {
        adapter = new SynoLinNewMsgAdapter();
        adapter.setOnItemClickListener(((adapter1, view1, position) -> {
            NscMsgModel.DataBean dataBean = (NscMsgModel.DataBean) adapter1.getItem(position);
            // Taps on items whose content status is 0 do nothing. Other items are tracked and then
            // open their details.
            if (dataBean != null && dataBean.getContent().getStatus() != 0) {
                // The price is expected as "label:number万". For example "售价:12.5万" splits on ':'
                // to "12.5万", then on '万' to "12.5", which is tracked as 12.5f. A price that
                // does not parse skips the tracking call.
                try {
                    String[] split = dataBean.getContent().getPrice().split(":");
                    String[] split1 = split[1].split("万");
                    String message = "initAdapter: " + new BigDecimal(split1[0]).floatValue();
                    UmengTrackUtils.TruckClick(requireActivity(), dataBean.getContent().getId(), dataBean.getContent().getTruckTypeName(), dataBean.getContent().getUserId(), dataBean.getContent().getUserType(), dataBean.getContent().getIsImport(), dataBean.getContent().getMileageRangeName(), dataBean.getContent().getRegisteDate(), dataBean.getContent().getReside() != 0 ? 1 : 0, dataBean.getContent().getBrandName(), dataBean.getContent().getProvinceName(), dataBean.getContent().getCityName(), new BigDecimal(split1[0]).floatValue(), "通知消息");
                } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                }
                // The launch sits outside the try, so the details screen opens even when the price
                // cannot be parsed for tracking.
                SynoLinDetailsActivity.launch(getThis(), new SynoLinDetailsEvent(dataBean.getContent().getId()));
            }
        }));
        // setMode reads queryType, which is why initData has to run first.
        adapter.setMode(queryType);
    }
    public final void loadPage(int pageNo, boolean isLoading) {
        if (isLoading) showLoading();
        // With no network, an initial load shows the error state, whose retry reloads page 1. A
        // refresh or load-more instead shows a toast, stops the indicator and undoes the page
        // increment.
        if (!NetUtils.isConnected(getActivity())) {
            if (isLoading)
                showError();
            else {
                ToastUtilsHelper.showLongCenter("网络不可用");
                wrlContent.setRefresh(false);
                // The parameter pageNo shadows the field, so SynoLinMsgFragment.this.pageNo is
                // used to change the field.
                if (pageNo > 1)
                    SynoLinMsgFragment.this.pageNo--;
            }
            return;
        }
        // An empty HTTP key sends the user out through DataError.exitApp, and no request is made.
        if (TextUtils.isEmpty(getHttpKey())) {
            DataError.exitApp(getActivity());
            return;
        }
        // isRefresh depends on the requested page, not on which listener called, so both the first
        // load and a pull refresh replace the data.
        final boolean isRefresh = pageNo == 1;
        RequestParams params = new RequestParams(IP.NSC_MSG_LIST);
        params.put("key", getHttpKey());
        params.put("type", queryType+"");
        params.put("pageNo", pageNo + "");
        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build().execute(new NetworkErrorCallback<NscMsgModel>() {
            @Override
            public void onResponse(NscMsgModel response, int id) {
                // On code 0, the initial-load path chooses between the empty and content states;
                // other loads only stop the refresh indicator.
                if (response.getCode() == 0) {
                    final List<NscMsgModel.DataBean> list = response.getData();
                    if (isLoading) {
                        if (ListUtils.isEmpty(list))
                            showEmpty();
                        else
                            showContent();
                    } else
                        wrlContent.setRefresh(false);
                    // Page 1 replaces the adapter data and later pages append. An empty later page
                    // shows a "no more" toast, and pageNo stays advanced.
                    if (isRefresh) {
                        if (ListUtils.isNotEmpty(list))
                            markMessageRead(list.get(0).getMessageId());
                        adapter.setNewInstance(list);
                    } else {
                        if (ListUtils.isEmpty(list))
                            ToastUtilsHelper.showLongCenter("没有更多了...");
                        adapter.addData(list);
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(getActivity());
                } else if (response.getCode() == 1) {
                    showError();
                }
            }

            @Override
            public void onFailed(Call call, Exception e, int id) {
                // The captured request page is used, not the field. A failed page 3 sets the field
                // back to 2, and a failed page 1 leaves it at 1.
                if (!isRefresh)
                    SynoLinMsgFragment.this.pageNo = pageNo - 1;
                if (isLoading)
                    showError();
                else
                    wrlContent.setRefresh(false);
            }
        });
    }
    /**
     * The response is ignored. An empty key skips the call silently, unlike loadPage, which exits
     * the app in that case.
     */
    public final void markMessageRead(String messageId) {
        if (TextUtils.isEmpty(getHttpKey())) {
            return;
        }
        RequestParams params = new RequestParams(IP.MSG_SET_READLY);
        params.put("key", getHttpKey());
        params.put("messageId", messageId);
        postHttpBuilder().url(params.getUrl()).params(params.getParams()).build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
            }
        });
    }

    public final void showEmpty() {
        // Each show method checks llLoading for null because unbind clears it and a network
        // response can arrive after that.
        if (llLoading != null)
            llLoading.showEmpty("暂无数据");
    }

    public final void showContent() {
        if (llLoading != null)
            llLoading.showContent();
    }

    public final void showLoading() {
        if (llLoading != null)
            llLoading.showLoading("加载中");
    }

    public final void showError() {
        if (llLoading != null)
            llLoading.showError(() -> {
                pageNo = 1;
                loadPage(pageNo, true);
            });
    }

}
