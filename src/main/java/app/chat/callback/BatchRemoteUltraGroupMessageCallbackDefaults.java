/*
 * Forwards a batch remote ultra-group message fetch to an
 * IGetBatchRemoteUltraGroupMessageCallback. Both the success and the failure path wrap the
 * listener call in a Runnable and hand it to ExecutorFactory.runOnMainThreadSafety, so the result
 * is not delivered directly from the caller.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.common.ExecutorFactory;

import java.util.List;

public final class BatchRemoteUltraGroupMessageCallbackDefaults {
    /**
     * Both lists are captured by the runnable and passed to onSuccess unchanged and in the same
     * order. Nothing here checks their sizes or whether they are null.
     */
    public static void $default$callback(IRongCoreCallback.IGetBatchRemoteUltraGroupMessageCallback callback, final List messages, final List statuses) {
        ExecutorFactory.runOnMainThreadSafety(new Runnable() {
            public void run() {
                callback.onSuccess(messages, statuses);
            }
        });
    }

    /**
     * The error code reaches onError unchanged, through the same executor helper.
     */
    public static void $default$onFail(IRongCoreCallback.IGetBatchRemoteUltraGroupMessageCallback callback, final IRongCoreEnum.CoreErrorCode errorCode) {
        ExecutorFactory.runOnMainThreadSafety(new Runnable() {
            public void run() {
                callback.onError(errorCode);
            }
        });
    }
}
