/*
 * Call callback for one recruitment list item of the repair fragment. When a call is made, it
 * passes the captured item and the string "2" to the fragment's shence method.
 */
package listeners;

import listener.ContactCallListener;

import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.recruit.fragment.TruckFriendRepairRecruitThreeFragment;

public class TruckFriendRepairRecruitCallListener implements ContactCallListener {
    private final TruckFriendRepairRecruitThreeFragment fragment;
    private final RecruitListThreeModel.DataBean.ResultBean bean;

    public TruckFriendRepairRecruitCallListener(TruckFriendRepairRecruitThreeFragment fragment, RecruitListThreeModel.DataBean.ResultBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void callPhone() {
        fragment.shence(bean,"2");
    }
}
