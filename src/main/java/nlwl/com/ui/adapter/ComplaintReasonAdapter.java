/*
 * Shows the reason strings in the platform's single-choice row, checking the row whose position
 * equals selectedPosition.
 */
package nlwl.com.ui.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Single-choice list of complaint reasons; the row at selectedPosition shows checked.
 */
public class ComplaintReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first reason shows as checked before any tap.
     */
    public int selectedPosition = 0;

    public ComplaintReasonAdapter() {
        super(android.R.layout.simple_list_item_single_choice);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        CheckedTextView text = holder.getView(android.R.id.text1);
        text.setText(item);
        // The check is recomputed at each bind, so a new selectedPosition appears only after the
        // rows are rebound, for example by notifyDataSetChanged.
        text.setChecked(holder.getLayoutPosition() == selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not refresh the list itself.
        this.selectedPosition = selectedPosition;
    }
}
