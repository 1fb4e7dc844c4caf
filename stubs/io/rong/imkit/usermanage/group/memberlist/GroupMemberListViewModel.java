// Stand-in for RongCloud IM kit: holds the group member list and the current search.
package io.rong.imkit.usermanage.group.memberlist;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListViewModel {
    private final List<Object> contacts = new ArrayList<>();
    private String query;

    public void a(List list) {
        contacts.clear();
        if (list != null) {
            contacts.addAll(list);
        }
    }

    public void queryContacts(String query) {
        this.query = query;
    }
}
