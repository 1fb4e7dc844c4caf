// Stand-in for RongCloud IM kit: the group member list; opening a member's profile needs the service.
package io.rong.imkit.usermanage.group.memberlist;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.ContactModel;
import io.rong.imlib.model.ConversationIdentifier;

public class GroupMemberListFragment extends Fragment {
    public void a(ConversationIdentifier conversation, ContactModel contact) {
    }
}
