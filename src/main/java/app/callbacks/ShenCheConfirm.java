/*
 * Connects a confirm dialog to UpdateMessageShenCheActivity. Yes runs the activity's confirm with
 * the argument it computes, and No returns without effect.
 */
package app.callbacks;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.UpdateMessageShenCheActivity;

public class ShenCheConfirm implements ConfirmDialogListener {
    public final UpdateMessageShenCheActivity activity;

    public ShenCheConfirm(UpdateMessageShenCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // The argument is read from the same activity that confirm then receives.
        UpdateMessageShenCheActivity activity = this.activity;
        UpdateMessageShenCheActivity.confirm(activity, UpdateMessageShenCheActivity.confirmArgument(activity));
    }

    @Override
    public void No() {
    }
}
