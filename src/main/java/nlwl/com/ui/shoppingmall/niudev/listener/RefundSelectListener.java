/*
 * The callback carries no data, so the receiver must re-read the rows' select flags itself.
 */
package nlwl.com.ui.shoppingmall.niudev.listener;

/**
 * The goods picked for an after-sale request changed (a row's select flag was flipped).
 */
public interface RefundSelectListener {
    void onSelectChanged();
}
