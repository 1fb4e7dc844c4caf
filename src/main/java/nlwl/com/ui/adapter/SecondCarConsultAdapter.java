/*
 * Shows call packages as price cards. Each card's background comes from its bean's selecter flag,
 * and a tap reports (0, position) to an OrderCallphoneAdapter listener. Selection state lives in
 * the beans rather than in this adapter, so the highlight changes only when those flags change and
 * the rows are rebound.
 */
package nlwl.com.ui.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.model.CallphonePackageModel;

public class SecondCarConsultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount reads this list directly, so it must be non-null.
     */
    public List<CallphonePackageModel.DataBean.GoodsInfoBean> goods;
    public OrderCallphoneAdapter.OrderCallphonePositionListener listener;

    public SecondCarConsultAdapter(List<CallphonePackageModel.DataBean.GoodsInfoBean> goods, OrderCallphoneAdapter.OrderCallphonePositionListener listener1) {
        this.goods = goods;
        this.listener = listener1;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView originalPriceText;
        public TextView priceText;
        public RelativeLayout container;

        public GoodsViewHolder(View view) {
            super(view);
            priceText = view.findViewById(R.id.tv_price);
            originalPriceText = view.findViewById(R.id.tv_old_price);
            nameText = view.findViewById(R.id.tv_number);
            container = view.findViewById(R.id.rl_main);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same card layout.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_second_hand_call, viewGroup, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CallphonePackageModel.DataBean.GoodsInfoBean infoBean = goods.get(position);

        GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
        goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The first argument is always 0; the second is the tapped position.
                    listener.getPostion(0, position);
                }
            }
        });

        // The selecter flag chooses between the selected card background and the normal one.
        if (infoBean.isSelecter()) {
            goodsHolder.container.setBackgroundResource(R.drawable.bg_repair_call_yes);
        } else {
            goodsHolder.container.setBackgroundResource(R.drawable.bg_repair_call);
        }

        goodsHolder.nameText.setText(infoBean.getCategoryName());
        goodsHolder.priceText.setText(infoBean.getPrice());
        // The strike-through marks the original price. That text is wrapped in a ¥ sign and
        // spaces, so 199 is shown as " ¥199 ".
        goodsHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间加横线
        goodsHolder.originalPriceText.setText(" ¥" + infoBean.getOriginalPrice() + " ");
    }

    @Override
    public int getItemCount() {
        return this.goods.size();
    }
}
