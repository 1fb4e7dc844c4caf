/*
 * Handles the two choices of a confirm dialog for one recruitment list item. No() fetches the
 * item's details from the server and opens a private chat with the poster, while Yes() starts a
 * phone call through CallHelper. Both paths record a contact-result tracking event, with 1 for
 * success and 0 plus a reason for failure or cancel. The fragment supplies the HTTP builder, the
 * request key, the permission check and the load-failure handling, and dataItem supplies the ids
 * and phone data.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqz;

import android.os.Bundle;

import com.google.gson.Gson;

import app.core.CallHelper;
import app.core.RequestParams;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import listener.ContactCallListener;
import lc.ContactCancelListener;

import nlwl.com.ui.model.RecruitDetailsThreeModel;
import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;

import okhttp3.Call;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;
import listener.PermissionGrantedListener;

/**
 * 联系人
 */
public class RecruitContactListener implements ConfirmDialogListener {
    /**
     * List entry whose id, user id, contacts and mobile feed both the detail request and the call.
     * Yes() does nothing when it is null.
     */
    private final RecruitListThreeModel.DataBean.ResultBean dataItem;
    private final RepairRecruitThreeFragment fragment;

    public RecruitContactListener(RepairRecruitThreeFragment fragment, RecruitListThreeModel.DataBean.ResultBean dataItem) {
        this.fragment = fragment;
        this.dataItem = dataItem;
    }

    @Override
    public void No() {
        // With no connection, no request is sent: the user sees a toast, the fragment is told the
        // load failed, and the method returns.
        if (!NetUtils.isConnected(fragment.getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            fragment.onLoadFail();
            return;
        }
        // The detail request posts the fragment's key and the item's id, and the reply is parsed
        // as RecruitDetailsThreeModel.
        RequestParams requestParams = new RequestParams(IP.RECRUIT_THREE_DETAILS);
        requestParams.put("key", fragment.getHttpKey());
        requestParams.put("id", dataItem.getId());
        fragment.postHttpBuilder()
                .url(requestParams.getUrl())
                .params(requestParams.getParams())
                .build()
                .execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // A network failure reports the load failure to the fragment and tracks a failed
                // private-message attempt with the reason network error.
                fragment.onLoadFail();
                UmengTrackUtils.JobContactClickResult(fragment.getContext(), "私信", "列表页", 0, "网络错误");
            }

            @Override
            public void onResponse(RecruitDetailsThreeModel response, int id) {
                // Only code 0 with non-null data counts as success; any other reply is tracked as
                // a failure carrying the server message.
                if (response.getCode() == 0 && response.getData() != null) {
                    UmengTrackUtils.JobContactClickResult(fragment.getContext(), "私信", "列表页", 1, "");
                    // When isPresmisPhone() is false, the chat opens only from the
                    // PermissionGrantedListener handed to isGetPremisssion(); otherwise it opens
                    // at once with the same bundle.
                    if (!fragment.isPresmisPhone()) {
                        fragment.isGetPremisssion(new PermissionGrantedListener() {
                            @Override
                            public void getPremiss() {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "KXKD:RecruitmentMessage");
                                // imType is set before serialising, so the JSON under data carries
                                // RECRUIT_REPAIR. The bundle also holds a message type string and
                                // the details id under expand, and the chat is a private
                                // conversation with the details' userId.
                                response.getData().setImType("RECRUIT_REPAIR");
                                bundle.putString("data", new Gson().toJson(response.getData()));
                                bundle.putString("expand", response.getData().getId());
                                RouteUtils.routeToConversationActivity(fragment.getActivity(),
                                        Conversation.ConversationType.PRIVATE, response.getData().getUserId(),
                                        bundle);
                            }
                        });
                    } else {
                        Bundle bundle = new Bundle();
                        // This builds the same bundle as the permission branch, and setImType
                        // again comes before toJson so the type is included.
                        response.getData().setImType("RECRUIT_REPAIR");
                        bundle.putString("type", "KXKD:RecruitmentMessage");
                        bundle.putString("data", new Gson().toJson(response.getData()));
                        bundle.putString("expand", response.getData().getId());
                        RouteUtils.routeToConversationActivity(fragment.getActivity(),
                                Conversation.ConversationType.PRIVATE, response.getData().getUserId(),
                                bundle);
                    }
                } else {
                    UmengTrackUtils.JobContactClickResult(fragment.getContext(), "私信", "列表页", 0, response.getMsg());
                }
            }
        });
    }

    @Override
    public void Yes() {
        if (dataItem != null) {
            // The builder gets the contacts value as order id and the mobile as phone. Call type 7
            // and the service type are passed through as given.
            CallHelper.CallBuilder builder = new CallHelper.CallBuilder(fragment);
            builder.setToUserId(dataItem.getUserId());//被叫人id
            builder.setOrderId(dataItem.getContacts());
            builder.setPhone1(dataItem.getMobile());
            builder.setServiceType("招聘/找司机");
            // A successful phone contact is tracked when the call listener fires, and a failed one
            // with the reason cancel when the cancel callback fires.
            builder.setCallListener(new ContactCallListener() {
                @Override
                public void callPhone() {
                    UmengTrackUtils.JobContactClickResult(fragment.getContext(), "电话", "列表页", 1, "");
                }
            });
            builder.setCallback(new ContactCancelListener() {
                @Override
                public void canclPhone() {
                    UmengTrackUtils.JobContactClickResult(fragment.getContext(), "电话", "列表页", 0, "取消");
                }
            });
            builder.setCallType("7");
            builder.setCallerUserId(dataItem.getId());
            // The item id is set as the caller user id and also passed to call() on the object
            // from build2().
            builder.build2().call(dataItem.getId());
        }
    }
}
