/*
 * Routes the "Yes" choice of a confirmation dialog to ChangeRefuelActivity; choosing "No" does
 * nothing.
 */
package app.callback;

import nlwl.com.ui.activity.changeuser.ChangeRefuelActivity;

import listener.ConfirmDialogListener;

public class RefuelConfirmListener implements ConfirmDialogListener {
    public final ChangeRefuelActivity activity;

    public RefuelConfirmListener(ChangeRefuelActivity activity) {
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
