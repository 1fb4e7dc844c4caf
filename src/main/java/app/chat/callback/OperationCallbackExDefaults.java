/*
 * Adapts the results of an operation to an OperationCallbackEx. Both failure overloads end in
 * onError with a CoreErrorCode, and every path dispatches through
 * ExecutorFactory.runOnMainThreadSafety.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.common.ExecutorFactory;

public final class OperationCallbackExDefaults {
    /**
     * The int is mapped with CoreErrorCode.valueOf when the runnable runs; the data object is
     * passed on untouched.
     */
    public static void $default$onFail(IRongCoreCallback.OperationCallbackEx callback, final int errorCode, final Object data) {
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode), data));
    }

    /**
     * This overload already has the enum, so it forwards the enum directly.
     */
    public static void $default$onFail(IRongCoreCallback.OperationCallbackEx callback, final IRongCoreEnum.CoreErrorCode errorCode, final Object data) {
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onError(errorCode, data));
    }

    /**
     * Success carries no payload, only the dispatch through the executor helper.
     */
    public static void $default$onCallback(IRongCoreCallback.OperationCallbackEx callback) {
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onSuccess());
    }
}
