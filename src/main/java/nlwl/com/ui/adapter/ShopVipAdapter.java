package nlwl.com.ui.adapter;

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

/**
 * Goods cards in which exactly one item is selected after a tap.
 */
public class ShopVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ShopVipModel.DataBean.GoodsInfoBean> goodsList;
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
                // Only the tapped position ends up selected; every other item is cleared.
                for (int i = 0; i < goodsList.size(); i++) {
                    if (i == position) {
                        goodsList.get(i).setSelecter(true);
                    } else {
                        goodsList.get(i).setSelecter(false);
                    }
                }
                // Every row is redrawn because the previously selected card may be anywhere in the
                // list.
                notifyDataSetChanged();
                if (positionListener != null) {
                    // The first argument is always 0 here, and the second is the tapped position.
                    positionListener.getPostion(0, position);
                }
            }
        });
        if (goodsInfoBean.isSelecter()) {
            viewHolder.container.setBackgroundResource(2131231146);
        } else {
            viewHolder.container.setBackgroundResource(2131231147);
        }
        String saveMoney = goodsInfoBean.getSavePrice();
        // Removes every ".99" substring, so "30.99" becomes "30", while a value such as "30.50"
        // passes through unchanged.
        saveMoney = saveMoney.replace(".99", "");
        viewHolder.saveText.setText("节省" + saveMoney + "元");
        viewHolder.discountText.setText(goodsInfoBean.getDiscountStr());
        viewHolder.originalPriceText.setText("原价" + goodsInfoBean.getOriginalPrice());
        viewHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.priceText.setText(goodsInfoBean.getPrice());
        viewHolder.categoryText.setText(goodsInfoBean.getCategoryName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131559379, parent, false);
        return new GoodsViewHolder(view);
    }

    /**
     * The position is used as the view type, so each position keeps its own holders and they are
     * never shared with other positions.
     */
    @Override
    public int getItemViewType(int position) {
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
            saveText = itemView.findViewById(2131364580);
            categoryText = itemView.findViewById(2131365003);
            priceText = itemView.findViewById(2131364795);
            discountText = itemView.findViewById(2131365083);
            originalPriceText = itemView.findViewById(2131365069);
            container = itemView.findViewById(2131363853);
        }
    }
}
