package app.callbacks;

import listeners.ConfirmListener;

import nlwl.com.ui.activity.UpdateMessagePairtsActivity;

public class PairtsConfirm implements ConfirmListener {
    public final UpdateMessagePairtsActivity activity;

    public PairtsConfirm(UpdateMessagePairtsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        UpdateMessagePairtsActivity activity = this.activity;
        // The argument is read when the user confirms, so it reflects the activity's state at that
        // moment.
        UpdateMessagePairtsActivity.confirm(activity, UpdateMessagePairtsActivity.confirmArgument(activity));
    }

    /**
     * Declining takes no action.
     */
    @Override
    public void No() {
    }
}
