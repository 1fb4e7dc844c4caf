/*
 * Shows the shop membership goods in the same single-choice grid as the car version and reports
 * taps through selectItem_shop instead. The selected item is marked by the selecter flag on each
 * goods object in the list the caller passed in, which both sides share. A tap rewrites every
 * flag, redraws the grid and then notifies the listener.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.NewMemberResponse;

import listener.GoodsSelectListener;

public class ShopMemberItemGridAdapter_shop extends RecyclerView.Adapter<ShopMemberItemGridAdapter_shop.ShopItemViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so no copy is made and selection
     * changes reach the caller.
     */
    public List<NewMemberResponse.DataDTO.ShopDTO.GoodsVOSDTO> goodsList = new ArrayList<>();
    public GoodsSelectListener selectListener;

    /**
     * The activity argument is not kept. A null listener is allowed and is checked on each tap.
     */
    public ShopMemberItemGridAdapter_shop(FragmentActivity activity, List<NewMemberResponse.DataDTO.ShopDTO.GoodsVOSDTO> goodsList, GoodsSelectListener selectListener) {
        this.goodsList = goodsList;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        if (goodsList == null) {
            return 0;
        }
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShopItemViewHolder viewHolder, int position) {
        if (goodsList != null && !goodsList.isEmpty()) {
            NewMemberResponse.DataDTO.ShopDTO.GoodsVOSDTO item = goodsList.get(position);
            // The background is set in both cases so that reused rows show the correct state.
            if (item.isSelecter()) {
                viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_add_member_select_item);
            } else {
                viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_blue_line);
            }
            viewHolder.priceText.setText(item.getPrice());
            viewHolder.categoryText.setText(item.getCategoryName());
            // Shows the list price with a prefix and strikes it through, so it reads as the
            // crossed-out old price.
            viewHolder.originalPriceText.setText("原价" + item.getOriginalPrice());
            viewHolder.discountText.setText(item.getDiscountStr());
            viewHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tapped position ends up true. For example, a tap on position 0 of
                    // two items gives true, false.
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (position == i) {
                            goodsList.get(i).setSelecter(true);
                        } else {
                            goodsList.get(i).setSelecter(false);
                        }
                    }
                    // All rows are refreshed so the highlight moves off the previously chosen
                    // item.
                    notifyDataSetChanged();
                    // Called after the flags change, with the tapped item itself.
                    if (selectListener != null) {
                        selectListener.selectItem_shop(item);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ShopItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_member, viewGroup, false);
        return new ShopItemViewHolder(itemView);
    }


    /**
     * Shares the item_shop_member layout and view ids with the car adapter's holder.
     */
    public static class ShopItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView discountText;
        public TextView categoryText;
        public TextView priceText;
        public TextView originalPriceText;

        public ShopItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            discountText = itemView.findViewById(R.id.discount_str);
            categoryText = itemView.findViewById(R.id.category_name);
            priceText = itemView.findViewById(R.id.price_str);
            originalPriceText = itemView.findViewById(R.id.original_price);
        }
    }
}
