package app.ui.callbacks;

import nlwl.com.ui.activity.UpdateMessagePairtsActivity;

import listener.ConfirmDialogListener;

public class PairtsConfirmListener implements ConfirmDialogListener {
    public final UpdateMessagePairtsActivity activity;

    public PairtsConfirmListener(UpdateMessagePairtsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // Confirming opens the app settings from the activity returned by
        // getActivityForAddDisplay; No takes no action.
        UpdateMessagePairtsActivity.openAppSettings(activity, activity);
    }

    @Override
    public void No() {}
}
