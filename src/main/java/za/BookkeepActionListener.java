/*
 * Callback pair receiving the nested bookkeeper entry the user chose to edit or delete.
 */
package za;

import nlwl.com.ui.shoppingmall.model.reponse.NewBookKeepListResponse;

/**
 * Edit and delete actions on one bookkeeping entry of the monthly list.
 */
public interface BookkeepActionListener {
    void onEditItem(NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO.BookkeepersDTO item);

    void onDeleteItem(NewBookKeepListResponse.DataDTO.ResultDTO.CategoryDTO.BookkeepersDTO item);
}
