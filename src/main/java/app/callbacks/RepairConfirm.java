/*
 * Confirm-dialog listener for UpdateMessageRepairActivity. Accepting feeds the activity's
 * confirmArgument into its static confirm, and declining does nothing.
 */
package app.callbacks;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.UpdateMessageRepairActivity;

public class RepairConfirm implements ConfirmDialogListener {
    public final UpdateMessageRepairActivity activity;

    public RepairConfirm(UpdateMessageRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // One captured reference serves both static calls.
        UpdateMessageRepairActivity activity = this.activity;
        UpdateMessageRepairActivity.confirm(activity, UpdateMessageRepairActivity.confirmArgument(activity));
    }

    @Override
    public void No() {
    }
}
