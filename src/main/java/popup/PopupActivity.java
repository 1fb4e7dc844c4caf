/*
 * Hides the soft keyboard of the given screen before a picker opens.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Readies a screen for a popup picker: closes the soft keyboard so the picker is not covered.
 */
public final class PopupActivity {

    private PopupActivity() {
    }

    public static void prepare(Activity activity) {
        if (activity == null) {
            return;
        }
        // The keyboard is hidden through the focused view's window token, so with no focused view
        // nothing is hidden; a null activity is ignored.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
