/*
 * Handles the answer of a confirm dialog for UpdatemsgComprehensiveActivity. Yes calls the
 * activity's static confirm with the argument the activity computes, and No is a no-op.
 */
package app.callbacks;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.UpdatemsgComprehensiveActivity;

public class ComprehensiveSubmitConfirm implements ConfirmDialogListener {
    public final UpdatemsgComprehensiveActivity activity;

    public ComprehensiveSubmitConfirm(UpdatemsgComprehensiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // Both static calls receive this single captured reference.
        UpdatemsgComprehensiveActivity activity = this.activity;
        UpdatemsgComprehensiveActivity.confirm(activity, UpdatemsgComprehensiveActivity.confirmArgument(activity));
    }

    @Override
    public void No() {
    }
}
