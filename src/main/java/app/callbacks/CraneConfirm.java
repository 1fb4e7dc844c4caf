package app.callbacks;

import listeners.ConfirmListener;

import nlwl.com.ui.activity.UpdateMessageCraneActivity;

public class CraneConfirm implements ConfirmListener {
    public final UpdateMessageCraneActivity activity;

    public CraneConfirm(UpdateMessageCraneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        UpdateMessageCraneActivity activity = this.activity;
        // The argument is read when the user confirms, so it reflects the activity's state at that
        // moment.
        UpdateMessageCraneActivity.confirm(activity, UpdateMessageCraneActivity.confirmArgument(activity));
    }

    /**
     * Declining takes no action.
     */
    @Override
    public void No() {
    }
}
