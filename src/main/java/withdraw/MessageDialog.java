/*
 * Wraps an AlertDialog whose positive button calls the listener's invite, while cancel only closes
 * it.
 */
package withdraw;

import android.app.Activity;
import android.app.AlertDialog;

import za.CashOutListener;

/**
 * Message popup of the cash-out screens: shows the text the server sent back and offers to invite
 * friends, which hands on to the screen's {@link CashOutListener#invite()}.
 */
public class MessageDialog {

    public final CashOutListener listener;

    public MessageDialog(CashOutListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, String message) {
        // No dialog is built for a missing or finishing activity, so an answer that arrives after
        // the screen closes shows nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("邀请好友", (dialog, which) -> listener.invite())
                .show();
    }

    /**
     * Same as show, under a second name.
     */
    public void showMessage(Activity activity, String message) {
        show(activity, message);
    }
}
