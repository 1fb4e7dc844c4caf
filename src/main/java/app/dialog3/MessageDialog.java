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

/**
 * Builds a message prompt whose text, icon, left-button color and background, both button labels
 * and the close button's visibility all come from the constructor. initView applies these values
 * and then wires the clicks. The left button leads to onCancel and the right one to onConfirm,
 * each after dismissing. The close icon only dismisses and sends no callback.
 */
public final class MessageDialog extends BaseDialog {
    public final String content;
    /**
     * Drawable id loaded through ContextCompat.getDrawable for the title image.
     */
    public final int iconRes;
    /**
     * Drawable id set as the background of the left (tv_cancel) button only.
     */
    public final int backgroundRes;
    /**
     * Holds a color resource id, not a color value: initView resolves it with
     * ContextCompat.getColor, so an invalid id fails there.
     */
    public final int leftTextColor;
    public final String leftText;
    public final String rightText;
    /**
     * When false the close icon is set to GONE, so it takes no layout space.
     */
    public final boolean showClose;
    /**
     * Called with no null check from both text buttons.
     */
    public final MessageListener listener;
    /**
     * Returned by isCancelable; starts false.
     */
    public boolean dismissable = false;


    public MessageDialog(Context context, String msg, @DrawableRes int iconRes, @DrawableRes int bgRes, int leftColorRes, String leftText, String rightText, boolean showClose, MessageListener listener) {
        super(context);
        this.content = msg;
        this.iconRes = iconRes;
        this.backgroundRes = bgRes;
        this.leftTextColor = leftColorRes;
        this.leftText = leftText;
        this.rightText = rightText;
        this.showClose = showClose;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initView() {
        ((TextView) this.findViewById(R.id.tv_content)).setText(content);
        ((TextView) this.findViewById(R.id.tv_cancel)).setText(this.leftText);
        ((TextView) this.findViewById(R.id.tv_share)).setText(this.rightText);
        ((TextView) this.findViewById(R.id.tv_cancel)).setTextColor(ContextCompat.getColor(getContext(), this.leftTextColor));
        ((ImageView) this.findViewById(R.id.btn_close)).setVisibility(this.showClose ? View.VISIBLE : View.GONE);
        ((ImageView) this.findViewById(R.id.iv_title)).setImageDrawable(ContextCompat.getDrawable(getContext(), this.iconRes));
        ((TextView) this.findViewById(R.id.tv_cancel)).setBackgroundResource(this.backgroundRes);

        ((ImageView) this.findViewById(R.id.btn_close)).setOnClickListener(view ->{
            // Closing sends no callback, so the listener hears nothing when the user closes the
            // dialog this way.
            dismiss();
        });
        ((TextView) this.findViewById(R.id.tv_cancel)).setOnClickListener(view -> {
            dismiss();
            MessageDialog.this.listener.onCancel();
        });
        ((TextView) this.findViewById(R.id.tv_share)).setOnClickListener(view -> {
            dismiss();
            MessageDialog.this.listener.onConfirm();
        });

    }

    @Override
    public boolean isCancelable() {
        return dismissable;
    }

    public interface MessageListener {
        void onConfirm();

        void onCancel();
    }
}
