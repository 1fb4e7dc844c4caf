/*
 * A single callback that receives the bookkeeping entry object to edit.
 */
package listener;

import nlwl.com.ui.shoppingmall.model.reponse.BookKeepListResponse;

/**
 * Opens an entry of the bookkeeping list for editing.
 */
public interface BookKeepActionListener {
    void onClickUpdate(BookKeepListResponse.DataDTO.ResultDTO.BookkeepersDTO bookkeepersDTO);
}
