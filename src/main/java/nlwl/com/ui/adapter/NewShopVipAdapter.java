/*
 * Shows membership goods as cards and keeps a single selection inside the adapter. On a tap, the
 * handler marks only the tapped entry as selected and clears every other entry. It then calls
 * notifyDataSetChanged so all cards redraw their backgrounds, and reports 0 and the position
 * through the adapter's own listener interface. onBindViewHolder fills the savings, discount,
 * struck-through original price, price and name from the entry.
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

import nlwl.com.ui.shoppingmall.model.reponse.MemberResponse;

public class NewShopVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> goodsList;
    public NewShopVipPositionListener listener;


    public NewShopVipAdapter(List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> goodsList, NewShopVipPositionListener listener) {
        this.goodsList = goodsList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position; onCreateViewHolder ignores the type and inflates the same
        // layout for all of them.
        return position;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO model = goodsList.get(position);
        NewShopVipViewHolder newShopVipViewHolder = (NewShopVipViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are updated before the listener runs, so the owner already sees the
                // new single selection when getPostion is called.
                for(int j=0;j<goodsList.size();j++){
                    if(j==position){
                        goodsList.get(j).setSelecter(true);//选中
                    }else {
                        goodsList.get(j).setSelecter(false);
                    }
                }
                notifyDataSetChanged();
                if (listener!=null) listener.getPostion(0,position);
            }
        });
        if (model.isSelecter()){
            newShopVipViewHolder.container.setBackgroundResource(R.drawable.callphone_price_selecter);
        }else {
            newShopVipViewHolder.container.setBackgroundResource(R.drawable.callphone_price_unselecter);
        }
        // getSavePrice must not return null. replace removes every occurrence of .99, so 19.99
        // becomes 19 and the text reads 节省19元; a value without .99 passes through unchanged.
        String strPrice = model.getSavePrice();
        strPrice=strPrice.replace(".99","");
        newShopVipViewHolder.saveText.setText("节省"+strPrice+"元");
        newShopVipViewHolder.discountText.setText(model.getDiscountStr());
        // The original price gets a fixed text prefix, and the strike-through is then set on the
        // same view's paint.
        newShopVipViewHolder.originalPriceText.setText("原价" +model.getOriginalPrice());
        newShopVipViewHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        newShopVipViewHolder.priceText.setText(model.getPrice());
        newShopVipViewHolder.nameText.setText(model.getCategoryName());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_shop_vip, viewGroup, false);
        return new NewShopVipViewHolder(inflate);
    }

    public class NewShopVipViewHolder extends RecyclerView.ViewHolder {
        public TextView saveText,nameText,priceText,discountText,originalPriceText;
        public RelativeLayout container;
        public NewShopVipViewHolder(View itemView) {
            super(itemView);
            saveText = itemView.findViewById(R.id.save_text);
            nameText = itemView.findViewById(R.id.tv_type);
            priceText = itemView.findViewById(R.id.tv_price);
            discountText = itemView.findViewById(R.id.discount_text);
            originalPriceText = itemView.findViewById(R.id.original_price_text);
            container = itemView.findViewById(R.id.container_80d);
        }
    }
    /**
     * Receives taps from this adapter, which always passes 0 as the first argument and the tapped
     * position as the second.
     */
    public interface NewShopVipPositionListener{
        void getPostion(int mian,int position);
    }
}
