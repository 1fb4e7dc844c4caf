/*
 * Lists purchasable refresh packages as cards and tracks which card is selected. convert fills
 * each card's count, original price and current price. The second row (layout position 1) is shown
 * as a limited offer that can be sold out, while every other row reads as unlimited. selectItem
 * leaves only the chosen item flagged and redraws all cards.
 */
package nlwl.com.ui.synolin.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.rong.sight.R;

import nlwl.com.ui.shoppingmall.model.reponse.MemberResponse;
import nlwl.com.ui.utils.SpannableUtils;

//刷新规则 + 购买 adapter
public class NewSynoLinRefreshVipAdapter extends BaseQuickAdapter<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO, BaseViewHolder> {


    public NewSynoLinRefreshVipAdapter() {
        super(R.layout.item_new_syno_lin_refresh_vip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO item) {
        TextView tvOriginPrice = helper.getView(R.id.view_b71);
        // The item's selected flag picks the filled card background over the white one.
        helper.setBackgroundResource(R.id.rl_content, item.isSelecter() ? R.drawable.bg_solid_fdf2e5_stroke_f08500_r_6 : R.drawable.bg_solid_ffffff_stroke_f08500_r_6);
        if (item.isSelecter()) {
            // setFlags replaces all of the paint's flags with just the strike-through flag.
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        helper.setText(R.id.view_be3, item.getNumber() + "次发布/刷新")
                .setText(R.id.view_b71, item.getOriginalPrice())
                .setText(R.id.tv_price, SpannableUtils.changSize(item.getPrice()));

        // Only layout position 1 carries the limited offer; when its enable value is 0 it shows as
        // sold out, with all four texts in the same colour.
        if (helper.getLayoutPosition() == 1) {

            if (item.getEnable() == 0) {
                helper.setText(R.id.tv_number, "已售罄");
                helper.setTextColorRes(R.id.view_be3, R.color.new_syno_lin_refresh_vip_01f7)
                        .setTextColorRes(R.id.view_b71, R.color.new_syno_lin_refresh_vip_01f7)
                        .setTextColorRes(R.id.tv_price, R.color.new_syno_lin_refresh_vip_01f7)
                        .setTextColorRes(R.id.view_bfe, R.color.new_syno_lin_refresh_vip_01f7);
            } else {
                helper.setTextColorRes(R.id.view_be3, R.color.new_syno_lin_refresh_vip_01f5)
                        .setTextColorRes(R.id.view_b71, R.color.new_syno_lin_refresh_vip_01f7)
                        .setTextColorRes(R.id.tv_price, R.color.new_syno_lin_refresh_vip_01f3)
                        .setTextColorRes(R.id.view_bfe, R.color.new_syno_lin_refresh_vip_01f3);
                helper.setText(R.id.tv_number, "限时20张");
            }
        } else {
            helper.setText(R.id.tv_number, "数量不限");
        }
    }

    /**
     * Flags only the item at position as selected and clears the rest, then redraws all rows; a
     * position outside the list clears every item.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSelecter(position == i);

        }
        notifyDataSetChanged();
    }
}
