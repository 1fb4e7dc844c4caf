/*
 * Static helpers: check and guard throw NullPointerException for a null screen and otherwise
 * return it with its own type; hideSoftInput and its two aliases close the keyboard through
 * InputMethodManager.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen helpers of the recruitment and truck forms: a non-null check on the host screen and
 * hiding the soft keyboard before a picker or the next screen opens.
 */
public final class ActivityGuard {

    private ActivityGuard() {
    }

    /**
     * Returns the same instance, so it can wrap an argument inline; the exception message names
     * the argument that was null.
     */
    public static <T extends Activity> T check(T activity) {
        if (activity == null) {
            throw new NullPointerException("activity");
        }
        return activity;
    }

    public static <T extends Activity> T guard(T activity) {
        return check(activity);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // With nothing focused, the decor view supplies the window token, so the keyboard is still
        // closed for the whole window.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the service lookup yields null, the keyboard is left as it is and no exception is
        // raised.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void closeKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /** Called when the input method reports the keyboard hidden: nothing is left to restore. */
    public static void onSoftInputHidden() {
    }
}
