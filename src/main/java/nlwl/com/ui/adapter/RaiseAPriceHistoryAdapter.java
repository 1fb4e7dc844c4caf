/*
 * Writes each earlier price string unchanged into tv_content; the adapter keeps no selection, so
 * tap handling belongs to whoever sets its item click listener.
 */
package nlwl.com.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import nlwl.com.ui.R;

/**
 * The prices offered before, in SupplyBidDialog; a tap copies one into the bid field.
 */
public final class RaiseAPriceHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RaiseAPriceHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** The default-argument form: bit 1 of mask set means the default layout. */
    public RaiseAPriceHistoryAdapter(int layoutResId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 means item_common_select; mask 0 means the passed layoutResId.
        this((mask & 1) != 0 ? R.layout.item_common_select : layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
    }
}
