/*
 * A two-button confirmation dialog: either button dismisses the dialog and then calls onConfirm or
 * onCancel on the listener given to the constructor.
 */
package app.dialog3;

import android.content.Context;

import base.BaseDialog;

import nlwl.com.ui.R;

public final class ConfirmPopup extends BaseDialog {
    public final OnConfirmListener viewClickListener;
    /**
     * The constructor sets this to true, and isTouchable reports it.
     */
    public boolean touchable;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_confirm;
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_confirm).setOnClickListener(
                v ->
                {
                    dismiss();
                    // The listener is called without a null check, so it must not be null.
                    viewClickListener.onConfirm();
                }
        );
        findViewById(R.id.tv_cancel).setOnClickListener(
                v -> {
                    dismiss();
                    viewClickListener.onCancel();
                }
        );
    }

    @Override
    public boolean isTouchable() {
        return this.touchable;
    }

    public ConfirmPopup(Context context, OnConfirmListener viewClickListener) {
        super(context);
        this.viewClickListener = viewClickListener;
        this.touchable = true;
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }

}
