/*
 * Shows a tip dialog with an animated GIF, a confirm button and a close icon. Both controls
 * dismiss the dialog and then pass the click to the listener given to the constructor. The caller
 * can tell the two apart only by the view it receives.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import base.BaseDialog;

import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RTextView;

import nlwl.com.ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class RepairShopTipDialog extends BaseDialog {
    /**
     * Defaults to false and nothing here sets it, so isCancelable reports false unless a caller
     * changes the field.
     */
    public boolean cancelable;
    public View.OnClickListener listener;

    public RepairShopTipDialog(Context context, View.OnClickListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_repair_shop_list_tip;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void initViews() {
        RTextView confirm = findViewById(R.id.confirm);
        ImageView close = findViewById(com.taobao.weex.R.id.close);
        confirm.setOnClickListener(view -> onConfirmClick(this, view));
        close.setOnClickListener(view -> onCloseClick(this, view));
        ImageView tip_image = findViewById(R.id.tip_image);
        // Loads the drawable resource id through Glide as an animated GIF into the tip image.
        Glide.with(getContext()).asGif().load(Integer.valueOf(R.mipmap.gif_repair_shop_list_dialog)).into(tip_image);
    }

    /**
     * Dismisses before calling the listener; the listener cannot be null because the constructor
     * checks it.
     */
    public static final void onConfirmClick(RepairShopTipDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        this$0.listener.onClick(view);
    }

    public static final void onCloseClick(RepairShopTipDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        this$0.listener.onClick(view);
    }
}
