/*
 * Discards both the error and the success result of the quiet-hours removal.
 */
package app.im;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class QuietHoursCallback extends IRongCoreCallback.OperationCallback {
    public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
    }

    public void onSuccess() {
    }
}
