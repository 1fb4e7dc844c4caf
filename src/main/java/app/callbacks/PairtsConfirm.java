/*
 * Confirm-dialog listener for UpdateMessagePairtsActivity. Accepting runs the activity's confirm
 * step with its confirmArgument, and declining changes nothing.
 */
package app.callbacks;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.UpdateMessagePairtsActivity;

public class PairtsConfirm implements ConfirmDialogListener {
    public final UpdateMessagePairtsActivity activity;

    public PairtsConfirm(UpdateMessagePairtsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // The same captured instance feeds both static calls.
        UpdateMessagePairtsActivity activity = this.activity;
        UpdateMessagePairtsActivity.confirm(activity, UpdateMessagePairtsActivity.confirmArgument(activity));
    }

    @Override
    public void No() {
    }
}
