/*
 * Binds TimeSlot labels for one picker column and highlights the row at selectedPosition. Callers
 * set selectedPosition and itemBackgroundColor and then refresh, because neither setter rebinds
 * the rows.
 */
package nlwl.com.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.dialog2.SupplyDateTimeDialog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import nlwl.com.ui.R;

/**
 * One column of SupplyDateTimeDialog (dates, periods or hours): each slot's label, the row at the
 * selected position highlighted, the others on the column's background colour.
 */
public final class SupplyDateTimeAdapter extends BaseQuickAdapter<SupplyDateTimeDialog.TimeSlot, BaseViewHolder> {
    /**
     * Defaults to 0, so the first slot is highlighted until the caller sets another position.
     */
    public int selectedPosition;
    /**
     * Must be a string that Color.parseColor accepts, such as "#F5F5F5"; otherwise binding a row
     * throws IllegalArgumentException.
     */
    public String itemBackgroundColor = "#FFFFFF";

    public SupplyDateTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** The default-argument form: bit 1 of mask set means the default layout. */
    public SupplyDateTimeAdapter(int layoutResId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.layout.item_supply_date_time : layoutResId);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItemBackgroundColor(String color) {
        this.itemBackgroundColor = color;
    }

    @Override
    public void convert(BaseViewHolder holder, SupplyDateTimeDialog.TimeSlot item) {
        // The position comes from looking the item up in the data rather than from the holder, so
        // it matches selectedPosition by the slot's index in the list.
        boolean selected = getItemPosition(item) == selectedPosition;
        holder.setText(R.id.tv_content, item.getLabel());
        holder.setTextColor(R.id.tv_content, selected ? Color.parseColor("#FF951A") : Color.parseColor("#333333"));
        // The selected row is always white, whatever itemBackgroundColor is, so it stands out
        // against a tinted column.
        holder.setBackgroundColor(R.id.tv_content, selected ? Color.WHITE : Color.parseColor(itemBackgroundColor));
    }
}
