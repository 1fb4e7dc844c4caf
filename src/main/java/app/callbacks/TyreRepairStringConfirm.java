/*
 * Listener for a text-returning confirm dialog on DetailsTyreRepairActivity. Both answers return
 * without doing anything.
 */
package app.callbacks;

import listeners.StringConfirmListener;

import nlwl.com.ui.activity.DetailsTyreRepairActivity;

public class TyreRepairStringConfirm implements StringConfirmListener {
    public final DetailsTyreRepairActivity activity;

    public TyreRepairStringConfirm(DetailsTyreRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Yes() {
    }

    /**
     * The text supplied with a negative answer is received here and ignored.
     */
    @Override
    public void No(String text) {
    }
}
