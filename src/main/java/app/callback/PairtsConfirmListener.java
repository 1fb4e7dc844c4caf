/*
 * Routes the "Yes" choice of a confirmation dialog to ChangePairtsActivity; choosing "No" does
 * nothing.
 */
package app.callback;

import nlwl.com.ui.activity.changeuser.ChangePairtsActivity;

import listener.ConfirmDialogListener;

public class PairtsConfirmListener implements ConfirmDialogListener {
    public final ChangePairtsActivity activity;

    public PairtsConfirmListener(ChangePairtsActivity activity) {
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
