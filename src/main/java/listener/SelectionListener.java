/*
 * Reports a picked bookkeeping entry at either level, a top category or a second-level
 * sub-category, through a separate method for each.
 */
package listener;

import nlwl.com.ui.shoppingmall.model.reponse.BookkeepResponse;

/**
 * A bookkeeping category or sub-category was picked.
 */
public interface SelectionListener {
    void onCategorySelected(BookkeepResponse.DataDTO.ChildrenDTO category);

    void onSubCategorySelected(BookkeepResponse.DataDTO.ChildrenDTO.ChildrenDTOTo subCategory);
}
