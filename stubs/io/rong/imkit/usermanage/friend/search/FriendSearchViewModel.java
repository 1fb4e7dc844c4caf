// Stand-in for RongCloud IM kit: holds the friend search; finding friends needs the service.
package io.rong.imkit.usermanage.friend.search;

public class FriendSearchViewModel {
    private String query;

    public void queryContacts(String query) {
        this.query = query;
    }
}
