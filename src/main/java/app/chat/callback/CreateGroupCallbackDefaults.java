/*
 * Adapts the raw results of a group-creation request to a CreateGroupCallback. Each path
 * dispatches through ExecutorFactory.runOnMainThreadSafety, and integer codes are first turned
 * into CoreErrorCode values, so the listener only ever sees the enum.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.common.ExecutorFactory;

public final class CreateGroupCallbackDefaults {
    public static void $default$onFail(IRongCoreCallback.CreateGroupCallback callback, final IRongCoreEnum.CoreErrorCode errorCode, final String data) {
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onError(errorCode, data));
    }

    /**
     * The raw int is mapped with CoreErrorCode.valueOf inside the runnable, so the lookup happens
     * when the task runs; the string data is passed on as given.
     */
    public static void $default$onFail(IRongCoreCallback.CreateGroupCallback callback, final int code, String data) {
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code), data));
    }

    /**
     * Success still reports a code: the int goes through valueOf and the resulting enum is given
     * to onSuccess.
     */
    public static void $default$onCallback(IRongCoreCallback.CreateGroupCallback callback, int code) {
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onSuccess(IRongCoreEnum.CoreErrorCode.valueOf(code)));
    }
}
