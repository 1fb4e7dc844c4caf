// Stand-in for RongCloud IM kit: the friend list; opening a friend's profile needs the service.
package io.rong.imkit.usermanage.friend.friendlist;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.ContactModel;

public class FriendListFragment extends Fragment {
    public void a(ContactModel contact) {
    }
}
