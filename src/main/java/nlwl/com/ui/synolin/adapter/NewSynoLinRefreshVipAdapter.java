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


    /**
     * Every row uses this one layout.
     */
    public NewSynoLinRefreshVipAdapter() {
        super(2131559281);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO item) {
        TextView tvOriginPrice = helper.getView(2131364721);
        // The background is set on every bind, for both states, so a recycled row never keeps the
        // previous item's selection look.
        helper.setBackgroundResource(R.id.rl_content, item.isSelecter() ? 2131230992 : 2131231022);
        if (item.isSelecter()) {
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        helper.setText(2131364835, item.getNumber() + "次发布/刷新")
                .setText(2131364721, item.getOriginalPrice())
                .setText(2131364795, SpannableUtils.changSize(item.getPrice()));

        // Only the row at layout position 1 is stock-limited. It shows sold out when getEnable()
        // is 0, otherwise the limited label. Every other position shows the unlimited label and
        // keeps its text colors.
        if (helper.getLayoutPosition() == 1) {

            if (item.getEnable() == 0) {
                helper.setText(2131364715, "已售罄");
                helper.setTextColorRes(2131364835, 2131100151)
                        .setTextColorRes(2131364721, 2131100151)
                        .setTextColorRes(2131364795, 2131100151)
                        .setTextColorRes(2131364862, 2131100151);
            } else {
                helper.setTextColorRes(2131364835, 2131100149)
                        .setTextColorRes(2131364721, 2131100151)
                        .setTextColorRes(2131364795, 2131100147)
                        .setTextColorRes(2131364862, 2131100147);
                helper.setText(2131364715, "限时20张");
            }
        } else {
            helper.setText(2131364715, "数量不限");
        }
    }

    /**
     * Single selection: only the item at position is marked and all others are cleared. A position
     * outside 0..count-1 clears every item. The full refresh redraws every background.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSelecter(position == i);

        }
        notifyDataSetChanged();
    }
}
