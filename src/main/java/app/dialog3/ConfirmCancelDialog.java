package app.dialog3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.BaseDialog;

import nlwl.com.ui.R;

/**
 * Shows a two-button prompt: tv_cancel leads to onCancel and tv_share to onShare. Each click
 * dismisses the dialog before calling the listener. The listener is used without a null check, so
 * the constructor needs a non-null one.
 */
public final class ConfirmCancelDialog extends BaseDialog {
    public final ConfirmCancelListener listener;
    /**
     * Returned by isCancelable; starts false and is left to callers to change.
     */
    public boolean dismissable = false;

    public ConfirmCancelDialog(Context context, ConfirmCancelListener clickListener) {
        super(context);
        this.listener = clickListener;
    }

    @Override
    public boolean isCancelable() {
        return this.dismissable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_home_record;
    }

    @Override
    public void initView() {
        TextView textView = (TextView) this.findViewById(R.id.tv_cancel);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ConfirmCancelDialog.this.dismiss();
                ConfirmCancelDialog.this.listener.onCancel();
            }
        });
        textView = (TextView) this.findViewById(R.id.tv_share);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ConfirmCancelDialog.this.dismiss();
                ConfirmCancelDialog.this.listener.onShare();
            }
        });

    }


    public interface ConfirmCancelListener {
        void onShare();

        void onCancel();
    }

}
