/*
 * Binds a CommonSelectBean's content to tv_content and picks its text and background colours from
 * its status. The adapter keeps no selection of its own, so callers change status and then refresh
 * the rows.
 */
package nlwl.com.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import nlwl.com.ui.R;
import nlwl.com.ui.model.CommonSelectBean;

/**
 * Rows of the select dialogs (SelectDialog, CarSizeDialog, FreightChargeDialog, CargoEditDialog):
 * the item's content, highlighted while its status is 1 (selected).
 */
public final class CommonSelectAdapter extends BaseQuickAdapter<CommonSelectBean, BaseViewHolder> {

    public CommonSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Uses item_common_select, the same layout the default-argument form falls back to.
     */
    public CommonSelectAdapter() {
        this(R.layout.item_common_select);
    }

    /** The default-argument form: bit 1 of mask set means the default layout. */
    public CommonSelectAdapter(int layoutResId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 ignores layoutResId and uses item_common_select; mask 0 keeps the given
        // layout.
        this((mask & 1) != 0 ? R.layout.item_common_select : layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, CommonSelectBean item) {
        // Any status other than 1, including 0 and 2, is drawn as unselected.
        boolean selected = item.status == 1;
        holder.setText(R.id.tv_content, item.content);
        holder.setTextColor(R.id.tv_content, selected ? Color.parseColor("#FF951A") : Color.parseColor("#333333"));
        holder.setBackgroundColor(R.id.tv_content, selected ? Color.parseColor("#FFF4E8") : Color.parseColor("#F5F5F5"));
    }
}
