/*
 * Confirm-dialog listener for UpdateMessageShenCheActivity. Yes passes the activity to its own
 * getAppDetailSettingIntent, and No does nothing, so declining changes nothing.
 */
package app.ui.callbacks;

import nlwl.com.ui.activity.UpdateMessageShenCheActivity;

import listener.ConfirmDialogListener;

public class ShenCheConfirmListener implements ConfirmDialogListener {
    public final UpdateMessageShenCheActivity activity;

    public ShenCheConfirmListener(UpdateMessageShenCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() {}
}
