/*
 * Converts the enum error code to its integer with getValue and forwards it, with the data, to the
 * int-based onError of SubscribeEventCallback on the calling thread.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class SubscribeEventCallbackDefaults {
    public static void $default$onError(IRongCoreCallback.SubscribeEventCallback callback, IRongCoreEnum.CoreErrorCode errorCode, Object data) {
        callback.onError(errorCode.getValue(), data);
    }
}
