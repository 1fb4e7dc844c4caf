/*
 * Shows the car-user membership goods as a single-choice grid and reports each tap to a
 * GoodsSelectListener through selectItem_user. Which item is chosen is stored in each goods
 * object's selecter flag inside the caller's list, so the adapter and its owner share that state.
 * A tap clears every flag, sets the tapped one, redraws all rows and only then calls the listener.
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

public class ShopMemberItemGridAdapter_car extends RecyclerView.Adapter<ShopMemberItemGridAdapter_car.CarItemViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list instance. Flags written
     * here are therefore visible to the caller.
     */
    public List<NewMemberResponse.DataDTO.UserCarDTO.GoodsVOSDTO> goodsList = new ArrayList<>();
    public GoodsSelectListener selectListener;
    /**
     * The activity argument is not stored. The listener may be null, and then taps only change the
     * highlight.
     */
    public ShopMemberItemGridAdapter_car(FragmentActivity activity, List<NewMemberResponse.DataDTO.UserCarDTO.GoodsVOSDTO> goodsList, GoodsSelectListener selectListener) {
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
    public void onBindViewHolder(@NonNull CarItemViewHolder viewHolder, int position) {
        if (goodsList != null && !goodsList.isEmpty()) {
            NewMemberResponse.DataDTO.UserCarDTO.GoodsVOSDTO item = goodsList.get(position);
            // Both branches set a background, so a recycled row never keeps the highlight of the
            // item it showed before.
            if (item.isSelecter()) {
                viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_add_member_select_item);
            } else {
                viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_blue_line);
            }
            viewHolder.priceText.setText(item.getPrice());
            viewHolder.categoryText.setText(item.getCategoryName());
            // The original price gets a text prefix and is drawn struck through, next to the
            // current price.
            viewHolder.originalPriceText.setText("原价" + item.getOriginalPrice());
            viewHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
            viewHolder.discountText.setText(item.getDiscountStr());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves exactly one item selected. For example, with three items and a tap on
                    // position 1, the flags become false, true, false.
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (position == i) {
                            goodsList.get(i).setSelecter(true);
                        } else {
                            //在勾选的时候，没有被点击的就让他false
                            goodsList.get(i).setSelecter(false);
                        }
                    }
                    // Every row is redrawn because the row that was highlighted before may be
                    // anywhere in the list.
                    notifyDataSetChanged();
                    // The listener is called after the flags are updated, so it sees the new
                    // selection.
                    if (selectListener != null) {
                        selectListener.selectItem_user(item);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public CarItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_member, viewGroup, false);
        return new CarItemViewHolder(itemView);
    }


    /**
     * Looks up the background layout and the four text views once for each inflated
     * item_shop_member row.
     */
    public static class CarItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView discountText;
        public TextView categoryText;
        public TextView priceText;
        public TextView originalPriceText;

        public CarItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            discountText = itemView.findViewById(R.id.discount_str);
            categoryText = itemView.findViewById(R.id.category_name);
            priceText = itemView.findViewById(R.id.price_str);
            originalPriceText = itemView.findViewById(R.id.original_price);
        }
    }
}
