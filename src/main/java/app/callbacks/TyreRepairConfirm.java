/*
 * Confirm-dialog listener for UpdateMessageTyreRepairActivity. Only the positive answer acts,
 * running the activity's static confirm with the value its confirmArgument returns.
 */
package app.callbacks;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.UpdateMessageTyreRepairActivity;

public class TyreRepairConfirm implements ConfirmDialogListener {
    public final UpdateMessageTyreRepairActivity activity;

    public TyreRepairConfirm(UpdateMessageTyreRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // The activity is captured once so that both static calls see the same instance.
        UpdateMessageTyreRepairActivity activity = this.activity;
        UpdateMessageTyreRepairActivity.confirm(activity, UpdateMessageTyreRepairActivity.confirmArgument(activity));
    }

    @Override
    public void No() {
    }
}
