/*
 * Confirm-dialog listener for UpdateMessageRefuelActivity. Yes passes the activity to its own
 * getAppDetailSettingIntent, and No does nothing, so declining changes nothing.
 */
package app.ui.callbacks;

import nlwl.com.ui.activity.UpdateMessageRefuelActivity;

import listener.ConfirmDialogListener;

public class RefuelConfirmListener implements ConfirmDialogListener {
    public final UpdateMessageRefuelActivity activity;

    public RefuelConfirmListener(UpdateMessageRefuelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() {}
}
