/*
 * Lists image tiles whose selected state follows each SingleChoice item's choice flag. The flag is
 * reapplied on every bind, so recycled tiles always match their item.
 */
package nlwl.com.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import nlwl.com.ui.R;
import nlwl.com.ui.model.SingleChoice;

public final class CardImgAdapter extends BaseQuickAdapter<SingleChoice, BaseViewHolder> {
    public CardImgAdapter() {
        super(R.layout.recycler_card_img_layout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, SingleChoice item) {
        ((ImageView) holder.getView(R.id.img)).setSelected(item.isChoice());
    }
}
