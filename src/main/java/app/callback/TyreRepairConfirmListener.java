/*
 * Routes the "Yes" choice of a confirmation dialog to ChangeTyreRepairActivity; choosing "No" does
 * nothing.
 */
package app.callback;

import nlwl.com.ui.activity.changeuser.ChangeTyreRepairActivity;

import listener.ConfirmDialogListener;

public class TyreRepairConfirmListener implements ConfirmDialogListener {
    public final ChangeTyreRepairActivity activity;

    public TyreRepairConfirmListener(ChangeTyreRepairActivity activity) {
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
