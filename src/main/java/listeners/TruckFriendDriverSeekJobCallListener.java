/*
 * Call callback whose constructor discards the fragment it is given and whose callPhone does
 * nothing.
 */
package listeners;

import listener.ContactCallListener;

import nlwl.com.ui.recruit.fragment.TruckFriendDriverSeekJobThreeFragment;

public class TruckFriendDriverSeekJobCallListener implements ContactCallListener {

    public TruckFriendDriverSeekJobCallListener(TruckFriendDriverSeekJobThreeFragment fragment) {

    }

    @Override
    public void callPhone() {

    }
}
