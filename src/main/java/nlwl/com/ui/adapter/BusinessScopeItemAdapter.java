/*
 * Lists business-scope entries. Each row shows the car type text and a tag image chosen by the
 * item's boolean flag.
 */
package nlwl.com.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import nlwl.com.ui.R;
import nlwl.com.ui.model.JingYan;

public final class BusinessScopeItemAdapter extends BaseQuickAdapter<JingYan, BaseViewHolder> {
    public BusinessScopeItemAdapter() {
        super(R.layout.recycler_business_scope_item_layout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, JingYan item) {
        ImageView tagImageView = (ImageView) holder.getView(R.id.tag_image_view);
        // A true flag shows the regulatory_true drawable and a false flag shows regulatory_false.
        // The image is set on every bind, so recycled rows never keep an old tag.
        tagImageView.setImageResource(item.isCarTypeBool() ? R.drawable.regulatory_true : R.drawable.regulatory_false);
        holder.setText(R.id.model_text_view, item.getCarType());
    }
}
