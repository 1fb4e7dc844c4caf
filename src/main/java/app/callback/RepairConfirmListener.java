/*
 * Routes the "Yes" choice of a confirmation dialog to ChangeRepairActivity; choosing "No" does
 * nothing.
 */
package app.callback;

import nlwl.com.ui.activity.changeuser.ChangeRepairActivity;

import listener.ConfirmDialogListener;

public class RepairConfirmListener implements ConfirmDialogListener {
    public final ChangeRepairActivity activity;

    public RepairConfirmListener(ChangeRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // All the work is delegated to the activity's getAppDetailSettingIntent.
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() { }
}
