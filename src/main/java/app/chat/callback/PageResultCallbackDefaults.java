/*
 * Adapts the results of a paged query to a PageResultCallback. Failures are dispatched through
 * runOnMainThreadSafety after an int code is mapped to CoreErrorCode. Success instead posts the
 * PagingQueryResult to the handler from getMainHandler.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.model.PagingQueryResult;

public final class PageResultCallbackDefaults {
    /**
     * The int code becomes a CoreErrorCode through valueOf inside the runnable.
     */
    public static void $default$onFail(IRongCoreCallback.PageResultCallback callback, final int errorCode) {
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode)));
    }

    public static void $default$onFail(IRongCoreCallback.PageResultCallback callback, final IRongCoreEnum.CoreErrorCode errorCode) {
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onError(errorCode));
    }

    /**
     * Handler.post only queues the task, so onSuccess always runs later from the handler's queue,
     * never inside this call.
     */
    public static void $default$onCallback(IRongCoreCallback.PageResultCallback callback, final PagingQueryResult result) {
        ExecutorFactory.getInstance().getMainHandler().post(() -> callback.onSuccess(result));
    }
}
