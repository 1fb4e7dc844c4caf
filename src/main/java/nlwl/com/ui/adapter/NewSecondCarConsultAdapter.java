/*
 * Binds goods entries into discounted offer cards that show a name, the current price and a
 * struck-through original price. The background is chosen by each entry's selected flag. The list
 * and an order-callphone position listener arrive through the constructor. onCreateViewHolder
 * inflates the card, the holder looks up its views, and onBindViewHolder fills them and wires the
 * tap. A tap reports 0 and the bound position and leaves selection state to the listener's owner.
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

public class NewSecondCarConsultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> goodsList;
    public OrderCallphoneAdapter.OrderCallphonePositionListener listener;
    public NewSecondCarConsultAdapter(List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> goodsList, OrderCallphoneAdapter.OrderCallphonePositionListener listener) {
        this.goodsList = goodsList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One shared view type lets any holder be recycled for any row, so every view is rewritten
        // on each bind.
        return 1;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final  int position) {
        final MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO userProfileModel = goodsList.get(position);
        NewSecondCarConsultAdapter.NewSecondCarConsultViewHolder     viewHolder = (NewSecondCarConsultAdapter.NewSecondCarConsultViewHolder) holder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // The position is the value captured at bind time; each rebind installs a new
                    // click listener holding the current position.
                    listener.getPostion(0,position);
                }
            }
        });
        if(userProfileModel.isSelecter()){
            viewHolder.container.setBackgroundResource(R.drawable.callphone_price_selecter);
        }else {
            viewHolder.container.setBackgroundResource(R.drawable.callphone_price_unselecter);
        }
        viewHolder.nameText.setText(userProfileModel.getCategoryName());
        viewHolder.priceText.setText(userProfileModel.getPrice());
        // The strike-through is applied on every bind because the holder's paint persists across
        // recycling. The text is padded with a space on each side, so an original price of 99
        // shows as ¥99 with surrounding spaces.
        viewHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.originalPriceText.setText(" ¥"+userProfileModel.getOriginalPrice()+" ");

    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_second_car_consult, viewGroup, false);
        return new NewSecondCarConsultAdapter.NewSecondCarConsultViewHolder(inflate);
    }
    public class NewSecondCarConsultViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText,originalPriceText;
        public RelativeLayout container;
        public TextView nameText;
        public NewSecondCarConsultViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            originalPriceText = itemView.findViewById(R.id.original_price_text_bc3);
            nameText = itemView.findViewById(R.id.tv_number);
            container = itemView.findViewById(R.id.container_80d);
        }
    }
}
