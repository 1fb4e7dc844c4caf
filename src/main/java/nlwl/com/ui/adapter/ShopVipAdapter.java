/*
 * Shows purchasable VIP packages and keeps one of them selected. Each row's background follows the
 * model's selecter flag. Tapping a row makes it the only selected entry, redraws the list and
 * reports the position to an OrderCallphonePositionListener. The price fields arrive as strings
 * and are shown largely as given, with the original price struck through and ".99" removed from
 * the saving.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.ShopVipModel;

public class ShopVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ShopVipModel.DataBean.GoodsInfoBean> goodsList;
    /**
     * Listener type taken from OrderCallphoneAdapter; this adapter always passes 0 as the first
     * argument.
     */
    public OrderCallphoneAdapter.OrderCallphonePositionListener positionListener;

    public ShopVipAdapter(List<ShopVipModel.DataBean.GoodsInfoBean> goodsList, OrderCallphoneAdapter.OrderCallphonePositionListener positionListener) {
        this.goodsList = goodsList;
        this.positionListener = positionListener;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopVipModel.DataBean.GoodsInfoBean goodsInfoBean = goodsList.get(position);
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the tapped index true and all others false, e.g. tapping index 1 of three
                // leaves false, true, false; the whole list is redrawn since the old selection may
                // be any row.
                for (int i = 0; i < goodsList.size(); i++) {
                    if (i == position) {
                        goodsList.get(i).setSelecter(true);
                    } else {
                        goodsList.get(i).setSelecter(false);
                    }
                }
                notifyDataSetChanged();
                // A null listener only skips the callback; the selection still changes.
                if (positionListener != null) {
                    positionListener.getPostion(0, position);
                }
            }
        });
        if (goodsInfoBean.isSelecter()) {
            viewHolder.container.setBackgroundResource(R.drawable.callphone_price_selecter);
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.callphone_price_unselecter);
        }
        String saveMoney = goodsInfoBean.getSavePrice();
        // Removes every ".99" from the saving text, so "30.99" is shown as 节省30元.
        saveMoney = saveMoney.replace(".99", "");
        viewHolder.saveText.setText("节省" + saveMoney + "元");
        viewHolder.discountText.setText(goodsInfoBean.getDiscountStr());
        viewHolder.originalPriceText.setText("原价" + goodsInfoBean.getOriginalPrice());
        // Draws the original price crossed out; setFlags replaces the paint's flag set with this
        // single flag.
        viewHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.priceText.setText(goodsInfoBean.getPrice());
        viewHolder.categoryText.setText(goodsInfoBean.getCategoryName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_shop_vip, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps RecyclerView from reusing a holder at a different
        // position.
        return position;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public TextView saveText;
        public TextView categoryText;
        public TextView priceText;
        public TextView discountText;
        public TextView originalPriceText;
        public RelativeLayout container;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            saveText = itemView.findViewById(R.id.save_text);
            categoryText = itemView.findViewById(R.id.tv_type);
            priceText = itemView.findViewById(R.id.tv_price);
            discountText = itemView.findViewById(R.id.discount_text);
            originalPriceText = itemView.findViewById(R.id.original_price_text);
            container = itemView.findViewById(R.id.container_80d);
        }
    }
}
