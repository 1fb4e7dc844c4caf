/*
 * Adapts the member list's action-click callback into a call on the fragment, pairing each clicked
 * item with the conversation captured at construction.
 */
package app.group.listener;

import io.rong.imkit.model.ContactModel;
import io.rong.imkit.usermanage.group.memberlist.GroupMemberListFragment;
import io.rong.imkit.usermanage.interfaces.OnActionClickListener;
import io.rong.imlib.model.ConversationIdentifier;

public final class ContactActionListener implements OnActionClickListener {
    private final GroupMemberListFragment fragment;
    private final ConversationIdentifier conversation;

    public ContactActionListener(GroupMemberListFragment fragment, ConversationIdentifier conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public final void onActionClick(Object data) {
        // The clicked payload is cast to ContactModel, so any other payload type throws
        // ClassCastException here.
        fragment.a(conversation, (ContactModel) data);
    }
}
