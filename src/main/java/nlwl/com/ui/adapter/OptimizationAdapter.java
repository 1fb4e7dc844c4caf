/*
 * Binds optimization goods into offer cards showing a name, price, savings, discount text and a
 * struck-through original price. The background is chosen by each entry's selected flag. The
 * adapter reuses the order-callphone position listener: a tap passes 0 and the bound position and
 * does not change the selection flags. Highlighting therefore depends on the owner updating the
 * flags and rebinding. onCreateViewHolder inflates one card layout, and the holder looks up its
 * views once.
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

import nlwl.com.ui.model.OptimizationMainModel;

public class OptimizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<OptimizationMainModel.DataBean.GoodsInfoBean> goodsList;
    public OrderCallphoneAdapter.OrderCallphonePositionListener listener;
    public OptimizationAdapter(List<OptimizationMainModel.DataBean.GoodsInfoBean> goodsList, OrderCallphoneAdapter.OrderCallphonePositionListener listener) {
        this.goodsList = goodsList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions even
        // though one layout is inflated for every type.
        return position;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final OptimizationMainModel.DataBean.GoodsInfoBean callphoneModel=goodsList.get(position);
        OptimizationViewHolder optimizationViewHolder = (OptimizationViewHolder) holder;
        optimizationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                   // Selection flags are not touched here; the listener's owner must change them
                   // and notify the adapter for the background to move.
                   listener.getPostion(0,position);
                }
            }
        });
        if(callphoneModel.isSelecter()){
            optimizationViewHolder.container.setBackgroundResource(R.drawable.callphone_price_selecter);
        }else {
            optimizationViewHolder.container.setBackgroundResource(R.drawable.callphone_price_unselecter);
        }
        // Every .99 is removed, so a save price of 5.99 shows as 节省5元. The value must be non-null
        // for replace to run.
        String strPrice = callphoneModel.getSavePrice();
        strPrice=strPrice.replace(".99","");
        optimizationViewHolder.saveText.setText("节省"+strPrice+"元");
        optimizationViewHolder.nameText.setText(callphoneModel.getCategoryName());
        optimizationViewHolder.priceText.setText(callphoneModel.getPrice());
        optimizationViewHolder.discountText.setText(callphoneModel.getDiscountStr());
        // Unlike the savings text, the original price is shown as returned, with no prefix or
        // suffix.
        optimizationViewHolder.originalPriceText.setText(callphoneModel.getOriginalPrice());
        optimizationViewHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_optimization, viewGroup, false);
        return new OptimizationViewHolder(inflate);
    }

    public class OptimizationViewHolder extends RecyclerView.ViewHolder {
        public TextView saveText,nameText,priceText,discountText,originalPriceText;
        public RelativeLayout container;
        public OptimizationViewHolder(View itemView) {
            super(itemView);
            saveText = itemView.findViewById(R.id.save_text);
            nameText = itemView.findViewById(R.id.tv_type);
            priceText = itemView.findViewById(R.id.tv_price);
            discountText = itemView.findViewById(R.id.discount_text);
            originalPriceText = itemView.findViewById(R.id.original_price_text);
            container = itemView.findViewById(R.id.container_80d);
        }
    }
}
