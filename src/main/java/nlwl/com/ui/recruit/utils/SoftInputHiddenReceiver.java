/*
 * Receives the result of a soft-keyboard request. When the result says the keyboard is hidden or
 * stays hidden, it calls ActivityGuard.onSoftInputHidden; any other result is ignored.
 */
package nlwl.com.ui.recruit.utils;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import app.core.ActivityGuard;

public class SoftInputHiddenReceiver extends ResultReceiver {
    /**
     * Protected, so instances are created only within this package or by a subclass.
     */
    protected SoftInputHiddenReceiver() {
        // With a null handler, the result arrives directly on whichever thread calls send.
        super(null);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // 1、3 为软键盘处于隐藏状态的结果码
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            ActivityGuard.onSoftInputHidden();
        }
    }
}
