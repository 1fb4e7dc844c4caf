/*
 * Loads each cargo image path with Glide into iv_img of its row, one image per item; the adapter
 * holds no other state.
 */
package nlwl.com.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import nlwl.com.ui.R;

/**
 * The cargo photos shown in CargoImageDialog, one image per row, loaded from their paths.
 */
public final class DialogCargoImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogCargoImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** The default-argument form: bit 1 of mask set means the default layout. */
    public DialogCargoImgAdapter(int layoutResId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 selects item_dialog_cargo_img whatever layoutResId says; mask 0 keeps
        // layoutResId.
        this((mask & 1) != 0 ? R.layout.item_dialog_cargo_img : layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // Glide loads asynchronously, and into() replaces any earlier request on the same recycled
        // ImageView, so a reused row does not show the previous image.
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.iv_img));
    }
}
