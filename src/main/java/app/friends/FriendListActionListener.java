/*
 * Forwards action clicks from a friend list to the FriendListFragment it wraps. A plain click
 * hands the item on as a ContactModel, and the confirm variant keeps the interface's default
 * behaviour.
 */
package app.friends;

import io.rong.imkit.model.ContactModel;
import io.rong.imkit.usermanage.friend.friendlist.FriendListFragment;
import io.rong.imkit.usermanage.interfaces.OnActionClickListener;

public final class FriendListActionListener implements OnActionClickListener {
    private final FriendListFragment fragment;

    public FriendListActionListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(Object data) {
        // Data that is not a ContactModel throws ClassCastException here, while null passes the
        // cast unchanged.
        fragment.a((ContactModel) data);
    }

    @Override
    public void onActionClickWithConfirm(Object data, OnConfirmClickListener listener) {
        OnActionClickListener.super.onActionClickWithConfirm(data, listener);
    }
}
