/*
 * A two-button dialog that calls onShare or onCancel on the listener given to the constructor and
 * then dismisses itself.
 */
package app.dialog3;

import android.content.Context;
import android.widget.TextView;

import base.BaseDialog;

import nlwl.com.ui.R;

public final class ShareCancelPopup extends BaseDialog {
    /**
     * Never assigned here, so isTouchable returns false unless other code sets this public field.
     */
    public boolean touchable;
    public final OnShareListener clickListener;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_cancel;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(v -> {
            // The listener runs while the dialog is still showing; it is called without a null
            // check.
            clickListener.onCancel();
            dismiss();
        });

        ((TextView) findViewById(R.id.tv_share)).setOnClickListener(v -> {
            clickListener.onShare();
            dismiss();
        });
    }

    public ShareCancelPopup(Context context, OnShareListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public boolean isTouchable() {
        return this.touchable;
    }

    public interface OnShareListener {
        void onShare();

        void onCancel();

    }
}
