/*
 * Routes the "Yes" choice of a confirmation dialog back to its ChangeComprehensiveActivity;
 * choosing "No" does nothing.
 */
package app.callback;

import nlwl.com.ui.activity.changeuser.ChangeComprehensiveActivity;

import listener.ConfirmDialogListener;

public class ComprehensiveConfirmListener implements ConfirmDialogListener {
    public final ChangeComprehensiveActivity activity;

    public ComprehensiveConfirmListener(ChangeComprehensiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // Passes the activity to its own getAppDetailSettingIntent method, so the listener adds no
        // logic of its own.
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() { }
}
