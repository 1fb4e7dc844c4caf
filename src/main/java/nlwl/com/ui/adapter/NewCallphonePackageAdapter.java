/*
 * Shows a list of goods entries as price cards, each with a category name, a price and a
 * background that reflects the entry's selected flag. The list and click listener come in through
 * the constructor and are held as public fields. onCreateViewHolder inflates the card layout, the
 * holder looks up its views once, and onBindViewHolder fills them for each position. A tap only
 * reports the tapped position to the listener, with a first argument of 0. The adapter never
 * changes selection itself, so the highlight changes only after the owner updates the flags and
 * the rows are rebound.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.MemberResponse;

public class NewCallphonePackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> goodsList;
    public OrderCallphoneAdapter.OrderCallphonePositionListener listener;
    public NewCallphonePackageAdapter(List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> goodsList, OrderCallphoneAdapter.OrderCallphonePositionListener listener) {
        this.goodsList = goodsList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares view type 1, so any recycled holder may be bound at any position; this
        // is why the tag is reset before the position checks below.
        return 1;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final  int position) {
        final MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO userProfileModel = goodsList.get(position);
        NewCallphonePackageAdapter.NewCallphoneViewHolder     viewHolder = (NewCallphonePackageAdapter.NewCallphoneViewHolder) holder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // The position passed here is the one captured when this row was last bound;
                    // each rebind replaces the click listener with one holding the new position.
                    listener.getPostion(0,position);
                }
            }
        });
        // Resetting the tag to visible first undoes the hiding done for position 2 when that
        // holder is later reused at another position.
        viewHolder.tagText.setVisibility(View.VISIBLE);
        if (position==0){
            viewHolder.tagText.setText("新手推荐");
        }
        if (position==2){
            viewHolder.tagText.setVisibility(View.GONE);
        }
        if (position==1){
            viewHolder.tagText.setText("销量最高");
        }
        if (position==3){
            viewHolder.tagText.setText("性价比高");
        }
        // The background is set in both branches so a recycled holder never keeps the previous
        // row's highlight.
        if(userProfileModel.isSelecter()){
            viewHolder.container.setBackgroundResource(R.drawable.callphone_price_selecter);
        }else {
            viewHolder.container.setBackgroundResource(R.drawable.callphone_price_unselecter);
        }
        viewHolder.nameText.setText(userProfileModel.getCategoryName());
        viewHolder.priceText.setText(userProfileModel.getPrice());
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_callphone_package, viewGroup, false);
        return new NewCallphonePackageAdapter.NewCallphoneViewHolder(inflate);
    }
    public class NewCallphoneViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText,tagText;
        public RelativeLayout container;
        public TextView nameText;
        public NewCallphoneViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            tagText = itemView.findViewById(R.id.tag_text);
            nameText = itemView.findViewById(R.id.tv_number);
            container = itemView.findViewById(R.id.container_80d);
        }
    }
}
