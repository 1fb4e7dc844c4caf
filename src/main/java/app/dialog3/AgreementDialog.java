/*
 * Shows the agreement text, with clickable spans that AgreementManager builds for the host
 * activity, plus agree and disagree buttons. Each button first notifies the optional listener and
 * then dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package app.dialog3;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseDialog;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.AgreementManager;

public final class AgreementDialog extends BaseDialog {
    public AgreementListener agreeListener;
    /**
     * Starts false and nothing in this class sets it, so isCancelable returns false unless a
     * caller assigns it.
     */
    public boolean agreed;
    /**
     * Passed to getClickableSpan when the content text is built in initView.
     */
    public final FragmentActivity activity;

    public AgreementDialog(FragmentActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void initView() {
        findViewById(R.id.tvAgree).setOnClickListener(v -> {
            if (agreeListener != null) {
                agreeListener.onAgree();
            }
            dismiss();
        });

        findViewById(R.id.tvDisagree).setOnClickListener(v -> {
            if (agreeListener != null) {
                agreeListener.onDisagree();
            }
            dismiss();
        });

        ((TextView) findViewById(R.id.tvContent)).setText(AgreementManager.INSTANCE.getClickableSpan(activity));
    }

    @Override
    public boolean isCancelable() {
        return agreed;
    }

    public final void setOnAgreeListener(AgreementListener listener) {
        agreeListener = listener;
    }

    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }
}
