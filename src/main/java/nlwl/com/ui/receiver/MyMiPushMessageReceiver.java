/*
 * Bridges the Xiaomi push SDK into the Rong push library and into the app's own token upload. On
 * arrival and click, the MiPush content is converted into a Rong PushNotificationMessage and
 * forwarded to PushManager as XIAOMI, and then the SDK's default handling runs. When a "register"
 * command succeeds, the registration id is sent to GTRegisterTokenService with an "XM_" prefix and
 * reported to Rong as the Xiaomi token. A failed registration is reported to Rong as a
 * "request_token" error carrying the result code.
 */
package nlwl.com.ui.receiver;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

import nlwl.com.ui.service.GTRegisterTokenService;

public class MyMiPushMessageReceiver extends PushMessageReceiver {
  public static final String TAG = "Assist_XM";

  @Override
  public void onNotificationMessageArrived(
          Context context, MiPushMessage miPushMessage) {
    PushNotificationMessage pushNotificationMessage =
            PushUtils.transformToPushMessage(miPushMessage.getContent());
    // Because of the null check, content that yields no Rong message is not forwarded to
    // PushManager, but the SDK's default handling below still runs.
    if (pushNotificationMessage != null)
      PushManager.getInstance().onNotificationMessageArrived(context, PushType.XIAOMI,
              pushNotificationMessage);
    super.onNotificationMessageArrived(context, miPushMessage);
  }

  @Override
  public void onNotificationMessageClicked(
          Context context, MiPushMessage miPushMessage) {
    PushNotificationMessage pushNotificationMessage =
            PushUtils.transformToPushMessage(miPushMessage.getContent());
    PushManager.getInstance().onNotificationMessageClicked(context, null, PushType.XIAOMI,
            pushNotificationMessage);
    super.onNotificationMessageClicked(context, miPushMessage);
  }

  @Override
  public void onReceiveRegisterResult(Context context,
                                      MiPushCommandMessage message) {
    try {
      String command = message.getCommand();
      List<String> arguments = message.getCommandArguments();
      // The first command argument is used as the registration id. With no arguments cmdArg1 is
      // null, and string concatenation would then send "XM_null".
      String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0)
              : null);
      // Only results of the "register" command are handled; results for any other command are
      // ignored.
      if ("register".equals(command)) {
        // A result code of 0 counts as success. The same test is repeated below to choose between
        // reporting the token and reporting an error.
        if (message.getResultCode() == 0L) {
          Intent GTinit = new Intent(context, GTRegisterTokenService.class);

          //上传小米rid  前缀（XM_）
          GTinit.putExtra("token", "XM_" + cmdArg1);
          // startService can throw a RuntimeException, for example when the app may not start a
          // background service. Catching it here means the token is still reported to Rong below.
          try {
            context.startService(GTinit);
          } catch (RuntimeException e) {
            e.getMessage();
          }
        }

        if (message.getResultCode() == 0L) {
          PushManager.getInstance().onReceiveToken(context, PushType.XIAOMI, cmdArg1);
        } else {
          PushManager.getInstance().onErrorResponse(context, PushType.XIAOMI, "request_token", message.getResultCode());
        }
      }
    } catch (Throwable e) {
      e.getMessage();
    }
  }
}
