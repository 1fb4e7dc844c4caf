package listener;

import nlwl.com.ui.shoppingmall.model.reponse.ReasonResponse;

/**
 * A reason was chosen.
 */
public interface ReasonSelectListener {
    void onReasonSelected(ReasonResponse.DataDTO reason, String type);
}
