/*
 * Connects a confirm dialog to UpdateMessageRefuelTwoActivity. A positive answer passes the
 * activity and its confirmArgument to the static confirm, and a negative answer returns at once.
 */
package app.callbacks;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.UpdateMessageRefuelTwoActivity;

public class RefuelTwoConfirm implements ConfirmDialogListener {
    public final UpdateMessageRefuelTwoActivity activity;

    public RefuelTwoConfirm(UpdateMessageRefuelTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // The argument is evaluated first and then handed to confirm together with the activity.
        UpdateMessageRefuelTwoActivity activity = this.activity;
        UpdateMessageRefuelTwoActivity.confirm(activity, UpdateMessageRefuelTwoActivity.confirmArgument(activity));
    }

    @Override
    public void No() {
    }
}
