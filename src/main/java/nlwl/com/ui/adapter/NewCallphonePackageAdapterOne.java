/*
 * Binds goods entries into price cards using a second card layout. Each card shows the category
 * name with a fixed suffix removed, the price, a tag on the first rows, and a background that
 * follows the entry's selected flag. The constructor stores the list and listener,
 * onCreateViewHolder inflates the layout, the holder looks up its views, and onBindViewHolder
 * fills them. Tapping a card only passes 0 and the bound position to the listener; selection flags
 * are read here but never written.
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

public class NewCallphonePackageAdapterOne extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> goodsList;
    public OrderCallphoneAdapter.OrderCallphonePositionListener listener;
    public NewCallphonePackageAdapterOne(List<MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO> goodsList, OrderCallphoneAdapter.OrderCallphonePositionListener listener) {
        this.goodsList = goodsList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means holders are reused across all positions.
        return 1;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final  int position) {
        final MemberResponse.DataDTO.DetailDTO.GoodsInfoDTO userProfileModel = goodsList.get(position);
        NewCallphonePackageAdapterOne.NewCallphoneOneViewHolder     viewHolder = (NewCallphonePackageAdapterOne.NewCallphoneOneViewHolder) holder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.getPostion(0,position);
                }
            }
        });
        // Only positions 0, 1 and 3 assign tag text, and tag visibility is never changed in this
        // adapter.
        if (position==0){
            viewHolder.tagText.setText("新手推荐");
        }
        if (position==1){
            viewHolder.tagText.setText("销量最高");
        }
        if (position==3){
            viewHolder.tagText.setText("性价比高");
        }
        // Both branches set a background, so the look always matches the entry's current flag
        // after a rebind.
        if(userProfileModel.isSelecter()){
            viewHolder.container.setBackgroundResource(R.drawable.callphone_price_selecter);
        }else {
            viewHolder.container.setBackgroundResource(R.drawable.callphone_price_unselecter);
        }
        // The name must be non-null because contains is called on it. Every occurrence of the
        // suffix is removed, so a name of A电话包 becomes A, and a name without the suffix is shown
        // unchanged.
        String strName = userProfileModel.getCategoryName();
        if (userProfileModel.getCategoryName().contains("电话包")){
            strName=strName.replace("电话包","");
        }
        viewHolder.nameText.setText(strName);
        viewHolder.priceText.setText(userProfileModel.getPrice());
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_callphone_package_adapter_one, viewGroup, false);
        return new NewCallphonePackageAdapterOne.NewCallphoneOneViewHolder(inflate);
    }
    public class NewCallphoneOneViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText,tagText;
        public RelativeLayout container;
        public TextView nameText;
        public NewCallphoneOneViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            tagText = itemView.findViewById(R.id.tag_text);
            nameText = itemView.findViewById(R.id.tv_number);
            container = itemView.findViewById(R.id.container_80d);
        }
    }
}
