/*
 * Confirm-dialog listener for UpdateMessageRefuelTwoActivity. Yes passes the activity to its own
 * getAppDetailSettingIntent, and No does nothing, so declining changes nothing.
 */
package app.ui.callbacks;

import nlwl.com.ui.activity.UpdateMessageRefuelTwoActivity;

import listener.ConfirmDialogListener;

public class RefuelTwoConfirmListener implements ConfirmDialogListener {
    public final UpdateMessageRefuelTwoActivity activity;

    public RefuelTwoConfirmListener(UpdateMessageRefuelTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() {}
}
