/*
 * Routes the "Yes" choice of a confirmation dialog into ChangeShencheActivity's static helpers;
 * choosing "No" does nothing.
 */
package app.callback;

import nlwl.com.ui.activity.changeuser.ChangeShencheActivity;

import listener.ConfirmDialogListener;

public class ShencheConfirmListener implements ConfirmDialogListener {
    public final ChangeShencheActivity activity;

    public ShencheConfirmListener(ChangeShencheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // The result of getPermissionActivity for this activity is handed straight to
        // setVerifyCode, so the first call must run before the second.
        ChangeShencheActivity.setVerifyCode(activity, ChangeShencheActivity.getPermissionActivity(activity));
    }

    @Override
    public void No() { }
}
