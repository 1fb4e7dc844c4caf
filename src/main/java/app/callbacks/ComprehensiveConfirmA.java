/*
 * Connects a confirm dialog to UpdateMessageComprehensiveActivity. A positive answer runs the
 * activity's static confirm step, and a negative answer does nothing.
 */
package app.callbacks;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.UpdateMessageComprehensiveActivity;

public class ComprehensiveConfirmA implements ConfirmDialogListener {
    public final UpdateMessageComprehensiveActivity activity;

    public ComprehensiveConfirmA(UpdateMessageComprehensiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
        // The field is read once so that confirmArgument and confirm act on the same activity
        // instance.
        UpdateMessageComprehensiveActivity activity = this.activity;
        UpdateMessageComprehensiveActivity.confirm(activity, UpdateMessageComprehensiveActivity.confirmArgument(activity));
    }

    @Override
    public void No() {
    }
}
