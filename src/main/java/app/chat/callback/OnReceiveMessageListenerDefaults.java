/*
 * Bridges the three-argument receive hook of OnReceiveMessageListener to its older two-argument
 * form.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public final class OnReceiveMessageListenerDefaults {
    public static boolean $default$onReceived(IRongCoreListener.OnReceiveMessageListener listener, Message message, ReceivedProfile profile) {
        // Only profile.getLeft() is forwarded, so a null profile throws here, before the listener
        // runs.
        listener.onReceived(message, profile.getLeft());
        // Whatever the two-argument call returns is ignored; this overload always reports false.
        return false;
    }
}
