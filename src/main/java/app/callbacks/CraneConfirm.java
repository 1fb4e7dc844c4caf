/*
 * Confirm-dialog listener for UpdateMessageCraneActivity. Only the positive answer has an effect:
 * it passes the activity's own confirmArgument back into its confirm.
 */
package app.callbacks;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.UpdateMessageCraneActivity;

public class CraneConfirm implements ConfirmDialogListener {
    public final UpdateMessageCraneActivity activity;

    public CraneConfirm(UpdateMessageCraneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // The argument is computed from the activity before confirm runs.
        UpdateMessageCraneActivity activity = this.activity;
        UpdateMessageCraneActivity.confirm(activity, UpdateMessageCraneActivity.confirmArgument(activity));
    }

    @Override
    public void No() {
    }
}
