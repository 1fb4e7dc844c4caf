/*
 * Maps the Object error overload of UpdateUserProfileEnhancedCallback to its List overload. The
 * List overload has no behaviour of its own.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

import java.util.List;

public final class UpdateUserProfileEnhancedCallbackDefaults {
    public static void $default$onError(IRongCoreCallback.UpdateUserProfileEnhancedCallback callback, IRongCoreEnum.CoreErrorCode coreErrorCode, Object data) {
        // The data must be a List or null, otherwise the cast throws ClassCastException.
        callback.onError(coreErrorCode, (List) data);
    }

    /**
     * The default accepts the failure list and does nothing with it.
     */
    public static void $default$onError(IRongCoreCallback.UpdateUserProfileEnhancedCallback callback, IRongCoreEnum.CoreErrorCode coreErrorCode, List failures) {
    }
}
