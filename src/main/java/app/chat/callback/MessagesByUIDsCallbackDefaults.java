/*
 * Forwards the outcome of a fetch of messages by UID to an IGetMessagesByUIDsCallback. Both
 * success and failure are wrapped in a Runnable and handed to
 * ExecutorFactory.runOnMainThreadSafety.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.common.ExecutorFactory;

import java.util.List;

public final class MessagesByUIDsCallbackDefaults {
    /**
     * The message and status lists go to onSuccess unchanged, in the same order, with no size or
     * null checks.
     */
    public static void $default$callback(IRongCoreCallback.IGetMessagesByUIDsCallback callback, final List messages, final List statuses) {
        ExecutorFactory.runOnMainThreadSafety(new Runnable() {
            public void run() {
                callback.onSuccess(messages, statuses);
            }
        });
    }

    /**
     * The error code is delivered unchanged through the same executor helper.
     */
    public static void $default$onFail(IRongCoreCallback.IGetMessagesByUIDsCallback callback, final IRongCoreEnum.CoreErrorCode errorCode) {
        ExecutorFactory.runOnMainThreadSafety(new Runnable() {
            public void run() {
                callback.onError(errorCode);
            }
        });
    }
}
