/*
 * Shows a share sheet with two optional share rows and a cancel button, forwarding each choice to
 * a ShareListener. The constructor flags decide which rows are visible. In each row both the row
 * and its icon call the same listener method with the dialog, so the listener decides whether to
 * dismiss it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

import nlwl.com.ui.R;

public final class ShareDialog3 extends BaseDialog {

    public ShareCancelCallback cancelCallback;
    public final boolean showWechat;
    public final boolean showMoments;
    public final ShareListener listener;
    /**
     * Returned by isCancelable; set to true in the constructor, and no shown method changes it
     * afterwards.
     */
    public boolean cancelable;

    public ShareDialog3(Context context,  boolean showWechat,  boolean showMoments, ShareListener listener) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.showWechat = showWechat;
        this.showMoments = showMoments;
        this.listener = listener;
        this.cancelable = true;
    }



    @Override
    public void initViews() {
        ((LinearLayout) this.findViewById(R.id.ll_wx)).setVisibility(this.showWechat ? View.VISIBLE : View.GONE);
        ((LinearLayout) this.findViewById(R.id.ll_wx_fr)).setVisibility(this.showMoments ? View.VISIBLE : View.GONE);

        ((LinearLayout) this.findViewById(R.id.ll_wx)).setOnClickListener((v) -> onWechatClick(this ,v));
        ((ImageButton) this.findViewById(R.id.ib_wx)).setOnClickListener((v) -> onWechatIconClick(this ,v));
        ((LinearLayout) this.findViewById(R.id.ll_wx_fr)).setOnClickListener((v) ->onMomentsClick (this ,v) );
        ((ImageView) this.findViewById(R.id.ib_fr)).setOnClickListener((v) -> onMomentsIconClick(this ,v));
        ((TextView) this.findViewById(R.id.btn_cancel)).setOnClickListener((v) -> onCancelClick(this ,v));
    }

    public static final void onWechatClick(ShareDialog3 dialog, View v) {
        dialog.listener.friendsClick((Dialog)dialog);
    }

    public static final void onWechatIconClick(ShareDialog3 dialog, View v) {
        dialog.listener.friendsClick((Dialog)dialog);
    }

    public static final void onMomentsClick(ShareDialog3 dialog, View v) {
        dialog.listener.circleFriendsClick((Dialog)dialog);
    }

    public static final void onMomentsIconClick(ShareDialog3 dialog, View v) {
        dialog.listener.circleFriendsClick((Dialog)dialog);
    }

    /**
     * Dismisses first, then calls the cancel callback if one was set; without one the tap only
     * dismisses.
     */
    public static final void onCancelClick(ShareDialog3 dialog, View v) {
        dialog.dismiss();
        ShareCancelCallback cancelCallback =dialog.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.cancel();
        }
    }

    /**
     * Replaces any earlier callback; only onCancelClick calls it, so dismissing the dialog by
     * other means does not notify it.
     */
    public final void setCancelCallback( ShareCancelCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.cancelCallback = callback;
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_default_share;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Both methods get the dialog itself, which stays open unless the listener dismisses it.
     */
    public interface ShareListener {
        void friendsClick(Dialog dialog);
        void circleFriendsClick(Dialog dialog);
    }

    public interface  ShareCancelCallback {
        void cancel();
    }
}
