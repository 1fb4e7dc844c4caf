/*
 * Handles the two buttons of a contact dialog for one recruitment entry in
 * DriverRecruitThreeFragment's list. Each handler reads the entry from the adapter at the stored
 * position only when its button is pressed. Yes places a phone call through CallHelper's builder.
 * No fetches the entry's details from the server and then opens a private chat with the poster,
 * waiting for the fragment's permission check when needed. Both paths report the outcome through
 * JobContactClickResult, passing 1 on success and 0 with a reason otherwise.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqz;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import app.core.CallHelper;
import app.core.RequestParams;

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

public class RecruitConfirmListener implements ConfirmDialogListener {

    private final DriverRecruitThreeFragment fragment;
    private final BaseQuickAdapter adapter;
    /**
     * Adapter index of the tapped entry; it is resolved to an item only at click time, so the
     * entry used is whatever then sits at this index.
     */
    private final int position;

    public RecruitConfirmListener(DriverRecruitThreeFragment fragment, BaseQuickAdapter adapter, int position) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void Yes() {
        // The cast assumes the adapter holds RecruitListThreeModel result beans; when getItem
        // gives null, pressing Yes does nothing.
        final RecruitListThreeModel.DataBean.ResultBean item = (RecruitListThreeModel.DataBean.ResultBean) adapter.getItem(position);
        if (item != null) {
            CallHelper.CallBuilder builder = new CallHelper.CallBuilder(fragment);
            builder.setToUserId(item.getUserId());
            builder.setOrderId(item.getContacts());
            builder.setPhone1(item.getMobile());
            // Call type is "7" here and "8" in SeekJobConfirmListener, the only builder setting
            // that differs between the two listeners.
            builder.setCallType("7");
            builder.setServiceType("招聘/找司机");
            // A dial is tracked with result 1, while the cancel callback below tracks result 0
            // with a cancel reason.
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
            // The entry id goes both to setCallerUserId and to call, while the poster's user id
            // was given to setToUserId.
            builder.setCallerUserId(item.getId());
            builder.build2().call(item.getId());
        }
    }

    @Override
    public void No() {
        final RecruitListThreeModel.DataBean.ResultBean item = (RecruitListThreeModel.DataBean.ResultBean) adapter.getItem(position);
        // Connectivity is checked before the null item check, so when offline the fragment's
        // onLoadFail runs even if no entry exists.
        if (!NetUtils.isConnected(fragment.getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            fragment.onLoadFail();
            return;
        }
        if (item == null) {
            return;
        }
        // The detail request carries the fragment's key and the entry id; its reply is parsed as
        // RecruitDetailsThreeModel in the callback below.
        final RequestParams params = new RequestParams(IP.RECRUIT_THREE_DETAILS);
        params.put("key", fragment.getHttpKey());
        params.put("id", item.getId());
        fragment.postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        // A failed request both resets the fragment's loading state and is tracked
                        // as a chat failure with a network-error reason.
                        fragment.onLoadFail();
                        UmengTrackUtils.JobContactClickResult(fragment.getContext(), "私信", "列表页", 0, "网络错误");
                    }

                    @Override
                    public void onResponse(final RecruitDetailsThreeModel model, int id) {
                        // Success needs code 0 and non-null data; any other reply is tracked as a
                        // failure with the server's message.
                        if (model.getCode() == 0 && model.getData() != null) {
                            UmengTrackUtils.JobContactClickResult(fragment.getContext(), "私信", "列表页", 1, "");
                            // When isPresmisPhone is false, routing waits until the listener given
                            // to isGetPremisssion runs; otherwise the chat opens at once.
                            if (!fragment.isPresmisPhone()) {
                                fragment.isGetPremisssion(new PermissionGrantedListener() {
                                    @Override
                                    public void getPremiss() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "KXKD:RecruitmentMessage");
                                        // setImType runs before toJson so the serialized data
                                        // carries RECRUIT_DRIVER; expand holds the entry id, and
                                        // the chat opens with the poster's user id.
                                        model.getData().setImType("RECRUIT_DRIVER");
                                        bundle.putString("data", new Gson().toJson(model.getData()));
                                        bundle.putString("expand", model.getData().getId());
                                        RouteUtils.routeToConversationActivity(fragment.getActivity(), Conversation.ConversationType.PRIVATE, model.getData().getUserId(), bundle);
                                        // shence with "1" is called only on this permission path,
                                        // not in the direct branch below.
                                        fragment.shence(item, "1");
                                    }
                                });
                            } else {
                                Bundle bundle = new Bundle();
                                model.getData().setImType("RECRUIT_DRIVER");
                                bundle.putString("type", "KXKD:RecruitmentMessage");
                                bundle.putString("data", new Gson().toJson(model.getData()));
                                bundle.putString("expand", model.getData().getId());
                                RouteUtils.routeToConversationActivity(fragment.getActivity(), Conversation.ConversationType.PRIVATE, model.getData().getUserId(), bundle);
                            }
                        } else {
                            UmengTrackUtils.JobContactClickResult(fragment.getContext(), "私信", "列表页", 0, model.getMsg().toString());
                        }
                    }
                });

    }
}
