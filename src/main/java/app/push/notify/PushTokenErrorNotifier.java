/*
 * Reports a push token failure to the client's registered push event listener, if one exists.
 */
package app.push.notify;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;

public final class PushTokenErrorNotifier {
    public static void notifyTokenError(final PushType pushType, final long errorCode, final String errorMsg) {
        final PushEventListener eventListener = RongPushClient.getPushEventListener();
        // With no listener registered, the error is dropped silently.
        if (eventListener != null) {
            eventListener.onGetTokenError(pushType, errorCode, errorMsg);
        }
    }

}
