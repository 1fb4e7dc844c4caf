/*
 * Lists refresh packages as selectable cards. The selected card gets the "on" background and a
 * struck-through original price. The row at layout position 1 is the limited offer: it reads "已售罄"
 * in white when enable is 0, and "限时20张" otherwise. The other rows read "数量不限". selectItem and
 * clearSelection change the select flags and then rebind every row.
 */
package nlwl.com.ui.synolin.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.NscSetMealPriceModel;
import nlwl.com.ui.utils.SpannableUtils;

public class SynoLinRefreshVipAdapter extends BaseQuickAdapter<NscSetMealPriceModel.DataBean.GoodsInfoBean, BaseViewHolder> {

    public SynoLinRefreshVipAdapter() {
        super(R.layout.item_normemex_car_sharethecredit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NscSetMealPriceModel.DataBean.GoodsInfoBean item) {
        TextView textView = holder.getView(R.id.tvPriceLast);
        holder.setBackgroundResource(io.rong.sight.R.id.rl_content, item.isSelect() ? R.drawable.shape_car_detail_vip_on : R.drawable.shape_car_detail_vip_off);
        if (item.isSelect()) {
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The count label reads, for example, "5次发布/刷新" for a number of 5.
        holder.setText(R.id.view_be3, item.getNumber() + "次发布/刷新").setText(R.id.tvPriceLast, item.getOriginalPrice())
                .setText(R.id.tvPrice, SpannableUtils.changSize(item.getPrice()));
        // Only layout position 1 changes text colours here; other positions set just the label.
        if (holder.getLayoutPosition() == 1) {
            if (item.getEnable() == 0) {
                holder.setText(R.id.tvLabel, "已售罄");
                holder.setTextColorRes(R.id.view_be3, R.color.colorWhite).setTextColorRes(R.id.tvPriceLast, R.color.colorWhite).
                        setTextColorRes(R.id.tvPrice, R.color.colorWhite).setTextColorRes(R.id.tvUnit, R.color.colorWhite);
            } else {
                holder.setTextColorRes(R.id.view_be3, R.color.new_syno_lin_refresh_vip_01f5).setTextColorRes(R.id.tvPriceLast, R.color.colorWhite).
                        setTextColorRes(R.id.tvPrice, R.color.new_syno_lin_refresh_vip_01f3).setTextColorRes(R.id.tvUnit, R.color.new_syno_lin_refresh_vip_01f3);
                holder.setText(R.id.tvLabel, "限时20张");
            }
        } else {
            holder.setText(R.id.tvLabel, "数量不限");
        }

    }

    /**
     * Marks only the item at position as selected and clears all the others. A position outside
     * the list clears them all.
     */
    public void selectItem(int position) {
        for (int i = 0, size = getItemCount(); i < size; i++) {
            getItem(i).setSelect(position == i);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every select flag, then notifyDataSetChanged rebinds all rows so the "off" background
     * shows.
     */
    public void clearSelection() {
        List<NscSetMealPriceModel.DataBean.GoodsInfoBean> list = getData();
        for (NscSetMealPriceModel.DataBean.GoodsInfoBean bean : list) {
            bean.setSelect(false);
        }
        notifyDataSetChanged();
    }
}
