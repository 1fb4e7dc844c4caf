// Stand-in for RongCloud IM kit: holds the contacts to add to a group and the current search.
package io.rong.imkit.usermanage.group.add;

import java.util.ArrayList;
import java.util.List;

public class AddGroupMembersViewModel {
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
