/*
 * Handles the close and delete buttons of a job bottom dialog for one job-seeking card. Each
 * button first shows a confirm alert, and only Yes acts. Close calls change with the card, its
 * position and 0, then refreshes. Delete stores the card's id on the fragment first, then removes
 * the adapter row, refreshes and calls delete.
 */
package listeners;

import listener.ConfirmDialogListener;

import nlwl.com.ui.model.MySeekJobThreeModel;
import nlwl.com.ui.recruit.fragment.SeekJobMyActivityThreeFragment;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.shareNew.JobBottomDialog;

public class SeekJobActivityListener implements JobBottomDialog.OnDeleteCloseOnclickListener{
    private final SeekJobMyActivityThreeFragment fragment;
    private final MySeekJobThreeModel.DataBean.ResultBean bean;
    private final int position;

    public SeekJobActivityListener(SeekJobMyActivityThreeFragment fragment, MySeekJobThreeModel.DataBean.ResultBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onCloseClick() {
        DialogHintUtils.showAlertContinueShare(fragment.getActivity(), "温馨提示", "是否关闭该名片", "确认", "取消", new ConfirmDialogListener() {
            @Override
            public void Yes() {
                // Same call as the recruitment listener's close, with 0 as the third argument to
                // change.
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
        DialogHintUtils.showAlertContinueShare(fragment.getActivity(), "温馨提示", "是否删除职位", "确认", "取消", new ConfirmDialogListener() {
            @Override
            public void Yes() {
                // The id is set before the row goes, so the fragment holds it by the time the
                // argument-less delete() runs at the end.
                fragment.setPostId(bean.getId());
                fragment.getAdapter().removeItem(position);
                fragment.updateDate();
                fragment.delete();
            }

            @Override
            public void No() {

            }
        });
    }
}
