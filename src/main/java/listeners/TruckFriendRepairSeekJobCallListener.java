/*
 * Call callback for one job-seeking list item of the repair fragment. When a call is made, it
 * passes the captured item and the string "1" to the fragment's shence method.
 */
package listeners;

import listener.ContactCallListener;

import nlwl.com.ui.model.SeekJobListThreeModel;
import nlwl.com.ui.recruit.fragment.TruckFriendRepairSeekJobThreeFragment;

public class TruckFriendRepairSeekJobCallListener implements ContactCallListener {
    private final TruckFriendRepairSeekJobThreeFragment fragment;
    private final SeekJobListThreeModel.DataBean.ResultBean bean;

    public TruckFriendRepairSeekJobCallListener(TruckFriendRepairSeekJobThreeFragment fragment, SeekJobListThreeModel.DataBean.ResultBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void callPhone() {
        fragment.shence(bean,"1");
    }
}
