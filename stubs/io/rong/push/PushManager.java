// Stand-in for RongCloud push SDK: passes vendor push events to the app's listener; token reports to the
// RongCloud server can't be made here.
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.push.notification.PushNotificationMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * This stub only tells the listener; the RongCloud SDK also reports the token to its server,
     * so no report or onTokenReportResult follows here.
     */
    public void onReceiveToken(Context context, PushType type, String token) {
        PushEventListener l = RongPushClient.getPushEventListener();
        if (l != null) {
            l.onTokenReceived(type, token);
        }
    }

    public void onErrorResponse(Context context, PushType type, String action, long resultCode) {
        PushEventListener l = RongPushClient.getPushEventListener();
        if (l != null) {
            l.onGetTokenError(type, resultCode, action);
        }
    }

    public void onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
        PushEventListener l = RongPushClient.getPushEventListener();
        if (l != null && !l.preNotificationMessageArrived(context, type, message)) {
            l.afterNotificationMessageArrived(context, type, message);
        }
    }

    public void onNotificationMessageClicked(Context context, Intent intent, PushType type, PushNotificationMessage message) {
        PushEventListener l = RongPushClient.getPushEventListener();
        if (l != null) {
            l.onNotificationMessageClicked(context, type, message);
        }
    }
}
