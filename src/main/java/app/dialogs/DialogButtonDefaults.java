/*
 * Provides a static negative-button handler for CommonDialog that ignores its listener, view and
 * bundle and returns without effect.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import io.rong.imkit.widget.CommonDialog;

public final class DialogButtonDefaults {
    public static void onNegativeClick(CommonDialog.OnDialogButtonClickListener onDialogButtonClickListener, View v, Bundle bundle) {
    }
}
