/*
 * Result callback that TccEnterTipDialog's go button passes to ShareUtilsNew. It keeps the dialog
 * reference, and its complete, error and cancel handlers all do nothing.
 */
package app.dialog2;

import nlwl.com.ui.utils.ShareUtilsNew;

public class TccShareCallback implements ShareUtilsNew.ShowResult {
    public final TccEnterTipDialog dialog;

    public TccShareCallback(TccEnterTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onCancel() {

    }
}
