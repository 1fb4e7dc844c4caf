package listeners;

import call.CallListener;

import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.recruit.fragment.TruckFriendDriverRecruitThreeFragment;

/**
 * Forwards a call request for one recruit listing to its fragment, tagged "2".
 */
public class TruckFriendDriverCallListener implements CallListener {
    private final TruckFriendDriverRecruitThreeFragment fragment;
    private final RecruitListThreeModel.DataBean.ResultBean bean;

    public TruckFriendDriverCallListener(TruckFriendDriverRecruitThreeFragment fragment, RecruitListThreeModel.DataBean.ResultBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void callPhone() {
        fragment.callPhoneInterface(bean,"2");
    }
}
