/*
 * Shows call-package goods as a list of selectable tiles. Each tile's background reflects the
 * item's selected flag, and a tap reports the tile's position to a listener. The adapter only
 * displays the selection; whoever handles the listener must update the flags and refresh the list.
 */
package nlwl.com.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.CallphonePackageModel;

public class CallphonePackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CallphonePackageModel.DataBean.GoodsInfoBean>  goodsList;
    /**
     * Reuses OrderCallphoneAdapter's position-listener interface. It may be null, in which case
     * taps are ignored.
     */
    private OrderCallphoneAdapter.OrderCallphonePositionListener listener;

    public CallphonePackageAdapter(List<CallphonePackageModel.DataBean.GoodsInfoBean> goodsList, OrderCallphoneAdapter.OrderCallphonePositionListener listener) {
        this.goodsList=goodsList;
        this.listener=listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One constant view type, so every holder is a CallphoneViewHolder and the cast in
        // onBindViewHolder always matches.
        return 1;
    }

    @Override
    public int getItemCount() {
        // goodsList must be non-null. The list is read live, so changes made by the caller show
        // after a notify call.
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final CallphonePackageModel.DataBean.GoodsInfoBean bean = goodsList.get(position);
        final CallphoneViewHolder callphoneViewHolder=(CallphoneViewHolder)holder;
        // The listener receives 0 as its first argument and the position captured when this row
        // was bound.
        callphoneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.getPostion(0, position);
                }
            }
        });

        // Both branches set a background, so a recycled tile never keeps the previous item's
        // selection look.
        if(bean.isSelecter()){
            callphoneViewHolder.container.setBackgroundResource(R.drawable.bg_dc5858);
        } else {
            callphoneViewHolder.container.setBackgroundResource(R.drawable.bg_ffffff_dc5858);
        }


        callphoneViewHolder.nameText.setText(bean.getCategoryName());
        callphoneViewHolder.priceText.setText(bean.getPrice());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.package_item, viewGroup, false);
            return new CallphoneViewHolder(view);
    }

    /**
     * Looks up the price, name and container views once per inflated tile so binding does not
     * search the view tree again.
     */
    public class CallphoneViewHolder extends RecyclerView.ViewHolder{
        public TextView priceText;
        public TextView nameText;
        public RelativeLayout container;

        public CallphoneViewHolder(View itemView) {
            super(itemView);
            priceText = itemView.findViewById(R.id.priceText);
            nameText = itemView.findViewById(R.id.nameText);
            container=itemView.findViewById(R.id.container);
        }
    }
}
