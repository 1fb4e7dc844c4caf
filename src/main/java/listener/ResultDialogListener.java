/*
 * Gives the dialog to onResult so the receiver can close it; No takes no argument.
 */
package listener;

import android.app.Dialog;

/**
 * Result or No of a dialog.
 */
public interface ResultDialogListener {
    void onResult(Dialog dialog);

    void No();
}
