// Stand-in for RongCloud IM kit: hears item actions of the user-manage screens.
package io.rong.imkit.usermanage.interfaces;

public interface OnActionClickListener {
    void onActionClick(Object data);

    default void onActionClickWithConfirm(Object data, OnConfirmClickListener listener) {
        onActionClick(data);
    }

    interface OnConfirmClickListener {
        void onActionClicked(boolean confirmed);
    }
}
