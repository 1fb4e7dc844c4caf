/*
 * Confirm-dialog callback that deletes one collected item. On Yes it gives the item's id to the
 * fragment and calls delete. It then drops the row at the stored position from the adapter and
 * refreshes. No does nothing.
 */
package listeners;

import listener.ConfirmDialogListener;

import nlwl.com.ui.model.MyCollectionThreeModel;
import nlwl.com.ui.recruit.fragment.CollectMyActivityThreeFragment;

public class CollectDeleteListener implements ConfirmDialogListener {
    private final CollectMyActivityThreeFragment fragment;
    private final MyCollectionThreeModel.DataBean.ResultBean bean;
    private final int position;

    public CollectDeleteListener(CollectMyActivityThreeFragment fragment, MyCollectionThreeModel.DataBean.ResultBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void Yes() {
        // setId comes first so the fragment already holds this item's id when the argument-less
        // delete() runs.
        fragment.setId(bean.getId());
        fragment.delete();
        fragment.getAdapter().removeItem(position);
        fragment.updateDate();
    }

    @Override
    public void No() {

    }
}
