/*
 * Confirm-dialog listener for UpdateMessagePairtsActivity. Yes passes the activity to its own
 * getAppDetailSettingIntent, and No does nothing, so declining changes nothing.
 */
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
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() {}
}
