/*
 * Handles the two buttons of a contact dialog for one job-seeker entry in
 * DriverSeekJobThreeFragment's list. The entry is read from the adapter at the stored position
 * when a button is pressed. Yes logs the entry and places a phone call through CallHelper's
 * builder. No requests the entry's details and opens a private chat with its poster, deferring to
 * the fragment's permission check when needed. Outcomes are reported through JobContactClickResult
 * with 1 on success and 0 plus a reason otherwise.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqz;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import app.core.CallHelper;
import app.core.RequestParams;

import app.log.Logger;

import listener.ContactCallListener;
import lc.ContactCancelListener;

import nlwl.com.ui.model.RecruitDetailsThreeModel;
import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;

import okhttp3.Call;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;
import listener.PermissionGrantedListener;

public class SeekJobConfirmListener implements ConfirmDialogListener {

    private final DriverSeekJobThreeFragment fragment;
    private final BaseQuickAdapter adapter;
    /**
     * Adapter index captured at dialog creation; it is looked up only on click, so the item is
     * whatever occupies it then.
     */
    private final int position;

    public SeekJobConfirmListener(DriverSeekJobThreeFragment fragment, BaseQuickAdapter adapter, int position) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void Yes() {
        // The cast expects SeekJobListThreeModel result beans; the item, possibly null, is logged
        // under the fragment's TAG before the null check.
        final SeekJobListThreeModel.DataBean.ResultBean data = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
        Logger.logError(fragment.TAG + "OnItemChildClickListener#data:" + data);
        if (data != null) {
            CallHelper.CallBuilder builder = new CallHelper.CallBuilder(fragment);
            builder.setToUserId(data.getUserId());
            builder.setOrderId(data.getContacts());
            builder.setPhone1(data.getMobile());
            // Type "8" is the only builder setting that differs from the recruit listener, which
            // uses "7" with the same service type.
            builder.setCallType("8");
            builder.setServiceType("招聘/找司机");
            // A dial is tracked with result 1 and a cancellation with result 0 and a cancel
            // reason.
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
            // The entry id serves both as caller user id and as the argument to call; the poster's
            // user id is the call target.
            builder.setCallerUserId(data.getId());
            builder.build2().call(data.getId());
        }
    }

    @Override
    public void No() {
        final SeekJobListThreeModel.DataBean.ResultBean item = (SeekJobListThreeModel.DataBean.ResultBean) adapter.getItem(position);
        // When offline this only shows a toast and returns, without calling the fragment's
        // onLoadFail as the request failure below does.
        if (!NetUtils.isConnected(fragment.getActivity())) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }
        if (item == null) {
            return;
        }
        // The details come from FORJOB_THREE_DETAILS with the fragment's key and the entry id, and
        // are parsed into RecruitDetailsThreeModel.
        final RequestParams params = new RequestParams(IP.FORJOB_THREE_DETAILS);
        params.put("key", fragment.getHttpKey());
        params.put("id", item.getId());
        fragment.postHttpBuilder()
                .url(params.getUrl())
                .params(params.getParams())
                .build()
                .execute(new NetworkErrorCallback<RecruitDetailsThreeModel>() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        fragment.onLoadFail();
                        UmengTrackUtils.JobContactClickResult(fragment.getContext(), "私信", "列表页", 0, "网络错误");
                    }

                    @Override
                    public void onResponse(final RecruitDetailsThreeModel model, int id) {
                        // Only code 0 with non-null data opens a chat; other replies are tracked
                        // as failures with the server message.
                        if (model.getCode() == 0 && model.getData() != null) {
                            UmengTrackUtils.JobContactClickResult(fragment.getContext(), "私信", "列表页", 1, "");
                            // Without the phone permission flag, the chat opens only once the
                            // listener passed to isGetPremisssion is invoked.
                            if (!fragment.isPresmisPhone()) {
                                fragment.isGetPremisssion(new PermissionGrantedListener() {
                                    @Override
                                    public void getPremiss() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "KXKD:JobHuntingMessage");
                                        // The IM type is set before serializing so the JSON in the
                                        // bundle carries SEEK_JOB_DRIVER; expand holds the entry
                                        // id.
                                        model.getData().setImType("SEEK_JOB_DRIVER");
                                        bundle.putString("data", new Gson().toJson(model.getData()));
                                        bundle.putString("expand", model.getData().getId());
                                        RouteUtils.routeToConversationActivity(fragment.getActivity(), Conversation.ConversationType.PRIVATE, model.getData().getUserId(), bundle);
                                    }
                                });
                            } else {
                                // The granted branch builds the same bundle and route as the
                                // permission path, with no further tracking call.
                                Bundle bundle = new Bundle();
                                model.getData().setImType("SEEK_JOB_DRIVER");
                                bundle.putString("type", "KXKD:JobHuntingMessage");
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
