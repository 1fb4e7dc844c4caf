/*
 * Confirm-dialog listener for UpdateMessageRepairActivity. Yes passes the activity to its own
 * getAppDetailSettingIntent, and No does nothing, so declining changes nothing.
 */
package app.ui.callbacks;

import nlwl.com.ui.activity.UpdateMessageRepairActivity;

import listener.ConfirmDialogListener;

public class RepairConfirmListener implements ConfirmDialogListener {
    public final UpdateMessageRepairActivity activity;

    public RepairConfirmListener(UpdateMessageRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() {}
}
