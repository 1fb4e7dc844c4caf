/*
 * Carries the child categories of the category picked in the left column, so the right column can
 * show them.
 */
package listener;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.TallSearchBeanResponse;

/**
 * A category was picked in the left column: its children are handed over for the right column.
 */
public interface DataListener {
    void setData(List<TallSearchBeanResponse.DataDTO.ChildrenDTO> childList);
}
