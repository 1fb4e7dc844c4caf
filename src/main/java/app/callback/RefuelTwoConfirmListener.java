/*
 * Routes the "Yes" choice of a confirmation dialog to ChangeRefuelTwoActivity; choosing "No" does
 * nothing.
 */
package app.callback;

import nlwl.com.ui.activity.changeuser.ChangeRefuelTwoActivity;

import listener.ConfirmDialogListener;

public class RefuelTwoConfirmListener implements ConfirmDialogListener {
    public final ChangeRefuelTwoActivity activity;

    public RefuelTwoConfirmListener(ChangeRefuelTwoActivity activity) {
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
