/*
 * Hands the dialog to onConfirm so the receiver can close it; No carries nothing.
 */
package listener;

import android.app.Dialog;

/**
 * Confirm or No of a result dialog.
 */
public interface SuccessDialogListener {
    void onConfirm(Dialog dialog);

    void No();
}
