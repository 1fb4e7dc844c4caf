/*
 * Confirm-dialog listener for UpdateMessageCraneActivity. Yes passes the activity to its own
 * getAppDetailSettingIntent, and No does nothing when declined.
 */
package app.ui.callbacks;

import nlwl.com.ui.activity.UpdateMessageCraneActivity;

import listener.ConfirmDialogListener;

public class CraneConfirmListener implements ConfirmDialogListener {
    public final UpdateMessageCraneActivity activity;

    public CraneConfirmListener(UpdateMessageCraneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() {}
}
