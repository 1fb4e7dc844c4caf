/*
 * Routes the error overloads of UpdateUserProfileCallback toward its int-based onError: the Object
 * form casts to String and delegates to the enum form, which calls getValue.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class UpdateUserProfileCallbackDefaults {
    public static void $default$onError(IRongCoreCallback.UpdateUserProfileCallback callback, IRongCoreEnum.CoreErrorCode coreErrorCode, Object data) {
        // The data must be a String or null; any other type makes the cast throw
        // ClassCastException.
        callback.onError(coreErrorCode, (String)data);
    }

    public static void $default$onError(IRongCoreCallback.UpdateUserProfileCallback callback, IRongCoreEnum.CoreErrorCode errorCode, String data) {
        // The enum is reduced to its int via getValue.
        callback.onError(errorCode.getValue(), data);
    }
}
