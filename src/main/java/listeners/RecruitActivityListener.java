/*
 * Handles the close and delete buttons of a job bottom dialog for one recruitment item. Each
 * button first opens a confirm alert, and only Yes acts. Close calls change with the item, its
 * position and 0, then refreshes. Delete removes the adapter row, stores the item's id on the
 * fragment, refreshes and finally calls delete. No does nothing in either alert.
 */
package listeners;

import listener.ConfirmDialogListener;

import nlwl.com.ui.model.MyRecruitThreeModel;
import nlwl.com.ui.recruit.fragment.RecruitMyActivityThreeFragment;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.shareNew.JobBottomDialog;

public class RecruitActivityListener implements JobBottomDialog.OnDeleteCloseOnclickListener{
    private final RecruitMyActivityThreeFragment fragment;
    private final MyRecruitThreeModel.DataBean.ResultBean bean;
    private final int position;

    public RecruitActivityListener(RecruitMyActivityThreeFragment fragment, MyRecruitThreeModel.DataBean.ResultBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onCloseClick() {
        DialogHintUtils.showAlertContinueShare(fragment.getActivity(), "温馨提示", "是否关闭该招聘", "确认", "取消", new ConfirmDialogListener() {
            @Override
            public void Yes() {
                // The third argument 0 is what a close passes to change; the fragment decides what
                // it means.
                fragment.change(bean, position, 0);
                fragment.updateDate();
            }

            @Override
            public void No() {

            }
        });
    }

    @Override
    public void onDeleteClick() {
        DialogHintUtils.showAlertContinueShare(fragment.getActivity(), "温馨提示", "是否删除该招聘", "确认", "取消", new ConfirmDialogListener() {
            @Override
            public void Yes() {
                // position was captured when this listener was built, so it must still match the
                // adapter row when Yes is pressed, or a different row is removed.
                fragment.getAdapter().removeItem(position);
                fragment.setPostActivityId(bean.getId());
                fragment.updateDate();
                fragment.delete();
            }

            @Override
            public void No() {

            }
        });
    }
}
