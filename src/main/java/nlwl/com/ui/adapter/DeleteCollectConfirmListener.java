/*
 * Confirm-dialog callback: Yes removes the favorite at the row its parent menu captured, through
 * the adapter; No does nothing.
 */
package nlwl.com.ui.adapter;

import listener.ConfirmDialogListener;

public class DeleteCollectConfirmListener implements ConfirmDialogListener {
    public final MenuItemClickListener parent;

    public DeleteCollectConfirmListener(MenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void Yes() {
        parent.adapter.deleteCollect(parent.position);
    }

    @Override
    public void No() {

    }
}
