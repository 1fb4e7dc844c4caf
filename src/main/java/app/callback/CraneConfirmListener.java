/*
 * Routes the "Yes" choice of a confirmation dialog to ChangeCraneActivity; choosing "No" does
 * nothing.
 */
package app.callback;

import nlwl.com.ui.activity.changeuser.ChangeCraneActivity;

import listener.ConfirmDialogListener;

public class CraneConfirmListener implements ConfirmDialogListener {
    public final ChangeCraneActivity activity;

    public CraneConfirmListener(ChangeCraneActivity activity) {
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
