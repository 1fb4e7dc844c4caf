/*
 * Adapts the results of a review operation to an ExamineOperationCallback. Failure maps the int
 * code to CoreErrorCode and goes through runOnMainThreadSafety, while success posts straight to
 * the handler from getMainHandler.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.common.ExecutorFactory;

import java.util.List;

public final class ExamineOperationCallbackDefaults {
    /**
     * The int code is converted with valueOf inside the runnable; the data list is passed through
     * unchanged.
     */
    public static void $default$onFail(IRongCoreCallback.ExamineOperationCallback callback, final int errorCode, List data) {
        ExecutorFactory.runOnMainThreadSafety(new Runnable() {
            public void run() {
                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode), data);
            }
        });
    }

    /**
     * Handler.post only queues the runnable, so onSuccess runs later from that handler's queue
     * even when this is called on the thread the handler serves.
     */
    public static void $default$onCallback(IRongCoreCallback.ExamineOperationCallback callback) {
        ExecutorFactory.getInstance().getMainHandler().post(new Runnable() {
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
