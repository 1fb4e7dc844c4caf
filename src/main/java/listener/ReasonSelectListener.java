/*
 * Returns the picked refund reason together with the reason type the list was opened for.
 */
package listener;

import nlwl.com.ui.shoppingmall.model.reponse.ReasonResponse;

/**
 * A refund reason picked in the reason list, with the kind of reason asked for.
 */
public interface ReasonSelectListener {
    void onReasonSelected(ReasonResponse.DataDTO reason, String reasonType);
}
