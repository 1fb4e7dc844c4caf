/*
 * Handles the server reply to a new post. Code 0 posts an "addtruck" event with the title id
 * appended to EventBus, saves the topic cache, and closes the screen. For titleId "3" it also
 * posts an EventModel with the response data; other titles first show a toast saying the post will
 * be visible after review. A non-zero code signs the user out on the no-permission message and
 * otherwise shows the message, while transport errors show a toast chosen by exception type.
 */
package nlwl.com.ui.activity.truckfriendring;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class PublishResponseCallback extends ResultResCallBack<MsgModel> {
    public final PublishCallback publishCallback;

    public PublishResponseCallback(PublishCallback publishCallback) {
        this.publishCallback = publishCallback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Timeouts and connection failures get fixed messages; any other exception shows its own
        // message, and + "" turns a null message into the text "null".
        if(e instanceof SocketTimeoutException) {
            ToastUtils.showToastLong(publishCallback.imageUploadCallback.fileUploadCallback.activity, "网络连接超时");
        } else if (e instanceof ConnectException){
            ToastUtils.showToastLong(publishCallback.imageUploadCallback.fileUploadCallback.activity, "网络连接失败");
        } else {
            ToastUtils.showToastLong(publishCallback.imageUploadCallback.fileUploadCallback.activity, e.getMessage() + "");
        }
    }

    @Override
    public void onResponse(MsgModel response, int id) {
        if (response.getCode() == 0) {
            // For example, titleId "3" produces the event string "addtruck3".
            EventBus.getDefault().post("addtruck"+AddTruckFrientRingContentActivity.getTitleId(publishCallback.imageUploadCallback.fileUploadCallback.activity));
            // The topic cache is saved only after a confirmed publish, never after a failure.
            AddTruckFrientRingContentActivity.runSaveTopicCache(publishCallback.imageUploadCallback.fileUploadCallback.activity);
            if (AddTruckFrientRingContentActivity.getTitleId(publishCallback.imageUploadCallback.fileUploadCallback.activity).equals("3")){
                // Only titleId "3" posts this EventModel, which carries "1", "flesh" and the
                // response data, before closing.
                EventBus.getDefault().post(new EventModel("1","flesh",response.getData()));
                publishCallback.imageUploadCallback.fileUploadCallback.activity.finish();
            }else{
                // Other titles show the review toast and then close.
                ToastUtils.showToastLong(publishCallback.imageUploadCallback.fileUploadCallback.activity, "审核通过后将会展示给其他用户");
                publishCallback.imageUploadCallback.fileUploadCallback.activity.finish();
            }
        }else {
            // access denied: sign the user out
            if (response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                DataError.exitApp(publishCallback.imageUploadCallback.fileUploadCallback.activity);
            }else {
                // + "" shows a null message as the text "null" instead of passing null.
                ToastUtils.showToastLong(publishCallback.imageUploadCallback.fileUploadCallback.activity, response.getMsg() + "");
            }
        }
    }
}
