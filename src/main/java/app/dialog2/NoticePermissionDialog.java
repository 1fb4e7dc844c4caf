/*
 * Shows a two-choice permission notice built on BaseDialog. Its views are wired in onCreate, and
 * initViews is left empty. Both choices close the dialog before notifying the listener passed to
 * the constructor.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseDialog;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import nlwl.com.ui.R;

@Metadata
public final class NoticePermissionDialog extends BaseDialog {
    /**
     * This is never null, because the constructor rejects a null listener, so the click handlers
     * call it without checks.
     */
    public final PermissionListener listener;

    public interface PermissionListener {
        void onLeftClick();

        void onRightClick();
    }

    public NoticePermissionDialog(Context ctx, PermissionListener clickListener) {
        super(ctx);
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.listener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_notice_permission;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after super.onCreate. Each one is null-checked, so a layout that
        // lacks one simply leaves that choice unwired. The right-hand choice is an ImageView, not
        // a TextView.
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        ImageView tvShare = (ImageView) findViewById(R.id.tv_share);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NoticePermissionDialog.handleLeftClick(NoticePermissionDialog.this, view);
                }
            });
        }
        if (tvShare != null) {
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NoticePermissionDialog.handleRightClick(NoticePermissionDialog.this, view);
                }
            });
        }
    }

    public static final void handleLeftClick(NoticePermissionDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The dialog is dismissed before the listener runs, so the left choice closes it whatever
        // the listener then does.
        dialog.dismiss();
        dialog.listener.onLeftClick();
    }

    public static final void handleRightClick(NoticePermissionDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The right choice follows the same dismiss-then-notify order.
        dialog.dismiss();
        dialog.listener.onRightClick();
    }

    @Override
    public void initViews() {
    }
}
