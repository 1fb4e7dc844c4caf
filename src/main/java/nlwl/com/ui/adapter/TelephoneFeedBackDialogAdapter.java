/*
 * Shows each feedback reason's desc in the platform's single-choice row and checks the row at
 * selectedPosition.
 */
package nlwl.com.ui.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import nlwl.com.ui.model.ComplaintReasonModel;

/**
 * Single-choice list of call feedback reasons; the row at selectedPosition shows checked.
 */
public class TelephoneFeedBackDialogAdapter extends BaseQuickAdapter<ComplaintReasonModel.DataDTO, BaseViewHolder> {

    /**
     * Starts at 0, so the first reason is checked before the user picks one.
     */
    public int selectedPosition = 0;

    public TelephoneFeedBackDialogAdapter() {
        super(android.R.layout.simple_list_item_single_choice);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComplaintReasonModel.DataDTO item) {
        CheckedTextView text = holder.getView(android.R.id.text1);
        text.setText(item.desc);
        // Recomputed per bind, so a changed selection appears only after the rows are rebound.
        text.setChecked(holder.getLayoutPosition() == selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not notify the adapter; the caller refreshes the rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
