/*
 * Confirm-dialog listener for UpdateMessageTyreRepairActivity. Yes passes the activity to its own
 * getAppDetailSettingIntent, and No does nothing, so dismissing the dialog leaves the screen
 * unchanged.
 */
package app.ui.callbacks;

import nlwl.com.ui.activity.UpdateMessageTyreRepairActivity;

import listener.ConfirmDialogListener;

public class TyreRepairConfirmListener implements ConfirmDialogListener {
    public final UpdateMessageTyreRepairActivity activity;

    public TyreRepairConfirmListener(UpdateMessageTyreRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() {}
}
