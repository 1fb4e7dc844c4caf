/*
 * Handles the confirm button of the success dialog that SaveConfirmListener opens, asking the
 * step-three activity to refresh the saved listing by its sell-info id and then recording a submit
 * result.
 */
package nlwl.com.ui.synolin.activity;

import android.app.Dialog;

import listener.SuccessDialogListener;

public class RefreshDialogListener implements SuccessDialogListener {

    public final SaveConfirmListener saveListener;

    public RefreshDialogListener(SaveConfirmListener saveConfirmListener) {

        this.saveListener = saveConfirmListener;
    }

    /**
     * The id comes from the bean held by the SaveConfirmListener that built this listener, and
     * null is passed as the second argument.
     */
    @Override
    public void onConfirm(Dialog dialog) {
        // 直接给二手车刷新
        saveListener.activity.requestRefreshPay(saveListener.bean.getTruckSellInfoId(), null);
        saveListener.activity.trackSubmitResult("", 1);
    }

    /**
     * The other button does nothing.
     */
    @Override
    public void No() {

    }
}
