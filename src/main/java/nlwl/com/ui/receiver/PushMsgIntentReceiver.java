/*
 * Receives Getui SDK events as a GTIntentService. Notification arrivals and clicks are
 * acknowledged back through sendFeedbackMessage. An arrival whose text contains one of four fixed
 * phrases (new comment, new like, new reply, user follow) posts a "NewMsg" EventModel on EventBus.
 * Pass-through payloads are parsed as JSON into PushBean, their nscId and nscType are written to
 * SharedPreferences, and then a "mobPush" event is posted. Client id, online state and command
 * results are only logged or ignored.
 */
package nlwl.com.ui.receiver;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tencent.mm.opensdk.utils.Log;

import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.bean.PushBean;
import nlwl.com.ui.utils.SharedPreferencesUtils;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class PushMsgIntentReceiver extends GTIntentService {

  /**
   * 消息已读反馈
   */
  public boolean sendClickFeedback(Context context, String taskId, String messageId) {
    // Both feedback helpers return the SDK's boolean result, which the callbacks below do not use.
    return PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
  }

  /**
   * 消息到达反馈
   */
  public boolean sendArrivedFeedback(Context context, String taskId, String messageId) {
    return PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60001);
  }
  /**
   * 通知的到达
   */
  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    // Arrival feedback is sent for every notification whatever its content; the phrase checks
    // below only decide whether an event is posted.
    sendArrivedFeedback(context, msg.getTaskId(), msg.getMessageId());
    if (msg != null && msg.getContent() != null) {
      // All four phrases post the same "NewMsg" event, so the branches differ only in which phrase
      // matched first. Content containing none of them posts nothing.
      if (msg.getContent().indexOf("新的评论") != -1) {
        EventBus.getDefault().post(new EventModel("NewMsg", "NewMsg"));
      }else if (msg.getContent().indexOf("新的点赞") != -1) {
        EventBus.getDefault().post(new EventModel("NewMsg", "NewMsg"));
      }else if (msg.getContent().indexOf("新的回复") != -1) {
        EventBus.getDefault().post(new EventModel("NewMsg", "NewMsg"));
      }else if (msg.getContent().indexOf("用户关注") != -1) {
        EventBus.getDefault().post(new EventModel("NewMsg", "NewMsg"));
      }
    }
  }

  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    sendClickFeedback(context, msg.getTaskId(), msg.getMessageId());
  }

  /**
   * 接收 cid
   *
   * @param cid     个推分配的 cid
   */
  @Override
  public void onReceiveClientId(Context context, String cid) {
    Log.e(TAG, "onReceiveClientId -> " + "clientid = " + cid);
  }

  /**
   * 个推sdk连接状态的返回值
   *
   * @param online  true 已连接   false 未连接
   */
  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
  }

  /**
   * 个推sdk服务进程的 pid
   *
   * @param pid     个推sdk服务进程的 Pid
   */
  @Override
  public void onReceiveServicePid(Context context, int pid) {
  }

  /**
   * 个推命令执行结果的回执
   *
   * @param cmdMessage 命令回执消息
   */
  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    PushManager.getInstance().getClientid(this);
    // 10010：绑定别名的结果
    if (cmdMessage.getAction() == 10010) {
      // For action 10010 the message is cast to BindAliasCmdMessage; its sn and code are only
      // logged and are not acted on.
      BindAliasCmdMessage cmdMsg = (BindAliasCmdMessage) cmdMessage;
      String bindStatu = cmdMsg.getSn();
      String status = cmdMsg.getCode();
      Log.d(TAG, "bind alias result sn = " + bindStatu + ", code = " + status);
    }
  }

  /**
   * 个推透传消息处理接口
   *
   * @param transmitMessage 个推透传的消息体
   */
  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage transmitMessage) {
    byte[] payload = transmitMessage.getPayload();
    // The bytes are decoded with the platform default charset. An empty result skips parsing and
    // posts nothing.
    String data = new String(payload);
    Log.d(TAG, "receiver payload = " + data);
    String taskId = transmitMessage.getTaskId();
    String messageId = transmitMessage.getMessageId();
    if (!TextUtils.isEmpty(data)){
      Gson gson = new Gson();
      // Gson maps the JSON object's fields onto PushBean. Malformed JSON makes fromJson throw, and
      // the exception is not caught in this method.
      PushBean o = gson.fromJson(data, PushBean.class);
      SharedPreferencesUtils.getInstances(context).putString("nscId",o.getNscId());
      SharedPreferencesUtils.getInstances(context).putString("nscType",o.getNscType());
      // The event carries only the fixed "000" value, so subscribers have to read nscId and
      // nscType from SharedPreferences. Writing them first ensures they are stored before the
      // event is posted.
      EventBus.getDefault().post(new EventModel("mobPush", "000"));
    }
  }

}
