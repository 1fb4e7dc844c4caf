/*
 * Adapts the results of a create-group review to an ExamineCreateGroupCallback. Integer codes are
 * mapped to CoreErrorCode and each listener call is dispatched through
 * ExecutorFactory.runOnMainThreadSafety.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.common.ExecutorFactory;

import java.util.List;

public final class ExamineCreateGroupCallbackDefaults {
    /**
     * The error list is forwarded as is, alongside the mapped code.
     */
    public static void $default$onFail(IRongCoreCallback.ExamineCreateGroupCallback callback, final int errorCode, List data) {
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode), data));
    }

    public static void $default$onCallback(IRongCoreCallback.ExamineCreateGroupCallback callback, int code) {
        // The success code is mapped through valueOf as well.
        ExecutorFactory.runOnMainThreadSafety(() -> callback.onSuccess(IRongCoreEnum.CoreErrorCode.valueOf(code)));
    }
}
