package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseDialog;

import nlwl.com.ui.R;

/**
 * Offers share targets whose rows are shown or set to GONE by the two constructor flags. Both the
 * ll_wx row and the ib_wx button call onWechatShare, and ll_wx_fr calls onWechatFriendsShare.
 * Share clicks do not dismiss; they pass the dialog itself so the listener chooses when to close
 * it. Only the cancel button dismisses, and it makes no callback.
 */
public final class ShareDialog extends BaseDialog {
    public final boolean showWechat;
    public final boolean showWechatFriends;
    public final ShareListener listener;
    /**
     * Returned by isCancelable; starts true.
     */
    public boolean dismissable = true;

    public ShareDialog(Context context, boolean showWechat, boolean showWechatFriends, ShareListener listener) {
        super(context);
        this.showWechat = showWechat;
        this.showWechatFriends = showWechatFriends;
        this.listener = listener;
    }

    @Override
    public boolean isCancelable() {
        return dismissable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initView() {
        ((LinearLayout) this.findViewById(R.id.ll_wx)).setVisibility(showWechat ? View.VISIBLE : View.GONE);
        ((LinearLayout) this.findViewById(R.id.ll_wx_fr)).setVisibility(showWechatFriends ? View.VISIBLE : View.GONE);

        ((LinearLayout) this.findViewById(R.id.ll_wx)).setOnClickListener(view ->{
            // The listener is called with no null check, so the constructor needs a non-null one.
            listener.onWechatShare(ShareDialog.this);
        });

        ((ImageButton) this.findViewById(R.id.ib_wx)).setOnClickListener(view -> {
            listener.onWechatShare(ShareDialog.this);
        });
        ((LinearLayout) this.findViewById(R.id.ll_wx_fr)).setOnClickListener(view ->{
            listener.onWechatFriendsShare(ShareDialog.this);
        });
        ((TextView)this.findViewById(R.id.btn_cancel)).setOnClickListener(view -> {
            dismiss();
        });

    }

    public interface ShareListener {
        void onWechatShare(Dialog dialog);

        void onWechatFriendsShare(Dialog dialog);
    }
}
