/*
 * Shows a two-button notice built on BaseDialog. getLayoutId names the layout, and initViews wires
 * the cancel and share buttons. Each click closes the dialog and then reports a left or right
 * choice to the listener given at construction.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.BaseDialog;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nlwl.com.ui.R;

public final class NoticeCheckDialog extends BaseDialog {
    public final NoticeCheckListener listener;
    /**
     * isCancelable returns this value, which is false unless a caller assigns it.
     */
    public boolean cancelable;

    public interface NoticeCheckListener {
        void onLeftClick();

        void onRightClick();
    }

    @Override
    public boolean isCancelable() {
        return this.cancelable;
    }

    public NoticeCheckDialog(Context ctx, NoticeCheckListener clickListener) {
        super(ctx);
        // This check follows super(ctx) because Java requires the super call first, so a null
        // argument fails here rather than at first use.
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.listener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_notice_check;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoticeCheckDialog.handleCancelClick(NoticeCheckDialog.this, view);
            }
        });
        ((TextView) findViewById(R.id.tv_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoticeCheckDialog.handleShareClick(NoticeCheckDialog.this, view);
            }
        });
    }

    public static final void handleCancelClick(NoticeCheckDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Dismiss runs before the listener, so the dialog is already closing when the listener
        // reacts to the left choice.
        dialog.dismiss();
        dialog.listener.onLeftClick();
    }

    public static final void handleShareClick(NoticeCheckDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The order matches the cancel path: dismiss first, then report the right choice.
        dialog.dismiss();
        dialog.listener.onRightClick();
    }
}
