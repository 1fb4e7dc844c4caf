package nlwl.com.ui.synolin.activity;

import android.app.Dialog;

import listener.ResultDialogListener;

public class RefreshDialogListener implements ResultDialogListener {

    public final SaveConfirmListener saveListener;

    public RefreshDialogListener(SaveConfirmListener saveConfirmListener) {

        this.saveListener = saveConfirmListener;
    }

    /**
     * Refreshes the just-saved listing by its id with no second argument, then records submit
     * result 1 with an empty label.
     */
    @Override
    public void onResult(Dialog dialog) {
        // 直接给二手车刷新
        saveListener.activity.requestRefresh(saveListener.bean.getTruckSellInfoId(),null);
        saveListener.activity.trackSubmitResult("", 1);
    }

    @Override
    public void No() {

    }
}
