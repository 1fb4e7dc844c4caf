/*
 * Confirm-dialog listener for UpdateMessageComprehensiveActivity. Yes passes the activity to its
 * own getAppDetailSettingIntent, and No does nothing, so declining leaves the screen unchanged.
 */
package app.ui.callbacks;

import nlwl.com.ui.activity.UpdateMessageComprehensiveActivity;

import listener.ConfirmDialogListener;

public class ComprehensiveConfirmListener implements ConfirmDialogListener {
    public final UpdateMessageComprehensiveActivity activity;

    public ComprehensiveConfirmListener(UpdateMessageComprehensiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        activity.getAppDetailSettingIntent(activity);
    }

    @Override
    public void No() {}
}
