package app.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import base.BaseDialog;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.UmengTrackUtils;

/**
 * Builds a titled prompt from constructor values: title, content text and its gravity, icon, both
 * button labels and whether the close icon shows. The left button leads to onCancel and the right
 * one to onConfirm, each after dismissing. The close icon dismisses and logs a tracking event, but
 * calls no listener method.
 */
public final class TitleDialog extends BaseDialog {
    public final String title;
    public final String content;
    public final int iconRes;
    public final String leftText;
    public final String rightText;
    /**
     * Passed straight to the content TextView's setGravity, so it takes android.view.Gravity
     * flags.
     */
    public final int gravity;
    /**
     * When false the close icon is GONE and its click handler cannot fire.
     */
    public final boolean showClose;
    /**
     * Called with no null check from both text buttons, so it must be non-null.
     */
    public final TitleListener listener;
    /**
     * Returned by isCancelable; starts false.
     */
    public boolean dismissable = false;


    public TitleDialog(Context context, String title, String content, @DrawableRes int iconRes, String leftText, String rightText, int gravity, boolean showClose, TitleListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.iconRes = iconRes;
        this.leftText = leftText;
        this.rightText = rightText;
        this.gravity = gravity;
        this.showClose = showClose;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_title;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initView() {
        ((TextView) this.findViewById(R.id.tv_title)).setText(title);
        ((TextView) this.findViewById(R.id.tv_content)).setText(content);
        ((TextView) this.findViewById(R.id.tv_cancel)).setText(this.leftText);
        ((TextView) this.findViewById(R.id.tv_share)).setText(this.rightText);
        ((TextView) this.findViewById(R.id.tv_content)).setGravity(this.gravity);
        ((ImageView) this.findViewById(R.id.iv_title)).setImageDrawable(ContextCompat.getDrawable(getContext(), iconRes));
        ((ImageView) this.findViewById(R.id.btn_close)).setVisibility(showClose ? View.VISIBLE : View.GONE);
        ((TextView) this.findViewById(R.id.tv_cancel)).setOnClickListener(view -> {
            dismiss();
            // Dismissal comes first, so the callback runs once the dialog has been told to close.
            TitleDialog.this.listener.onCancel();
        });
        ((TextView) this.findViewById(R.id.tv_share)).setOnClickListener(view -> {
            dismiss();
            TitleDialog.this.listener.onConfirm();
        });
        ((ImageView) this.findViewById(R.id.btn_close)).setOnClickListener(view -> {
            dismiss();
            // Only the tracking call runs here; the listener is not told about the close.
            UmengTrackUtils.BlogPostSharingNoResponse(TitleDialog.this.getContext(), "3");
        });

    }

    @Override
    public boolean isCancelable() {
        return dismissable;
    }

    public interface TitleListener {
        void onConfirm();

        void onCancel();
    }
}
