/*
 * Call callback for one recruitment list item. When a call is made, it hands the item captured at
 * construction to the fragment's shence method with the string "2".
 */
package listeners;

import listener.ContactCallListener;

import nlwl.com.ui.model.RecruitListThreeModel;
import nlwl.com.ui.recruit.fragment.TruckFriendDriverRecruitThreeFragment;

public class TruckFriendDriverCallListener implements ContactCallListener {
    private final TruckFriendDriverRecruitThreeFragment fragment;
    private final RecruitListThreeModel.DataBean.ResultBean bean;

    public TruckFriendDriverCallListener(TruckFriendDriverRecruitThreeFragment fragment, RecruitListThreeModel.DataBean.ResultBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void callPhone() {
        fragment.shence(bean,"2");
    }
}
