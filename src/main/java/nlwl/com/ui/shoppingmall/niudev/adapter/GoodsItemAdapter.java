/*
 * Shows one thumbnail per order item in a RecyclerView, loading each item's thumb through Glide
 * with options the owner supplies. There is no constructor, so the owner assigns activity, items
 * and requestOptions directly before the list binds.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;

public class GoodsItemAdapter extends RecyclerView.Adapter<GoodsItemAdapter.GoodsItemViewHolder> {
    public Activity activity;
    /**
     * Read on every bind and by getItemCount; a null list yields zero rows.
     */
    public List<OrderDetailResponse.DataDTO.ItemsDTO> items;
    public RequestOptions requestOptions;

    @androidx.annotation.NonNull
    @Override
    public GoodsItemViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        return new GoodsItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sold_order_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull GoodsItemAdapter.GoodsItemViewHolder holder, int position) {
        if (items != null && !items.isEmpty()){
            // Only the thumbnail is bound; the guard mirrors getItemCount, which reports zero rows
            // for a null or empty list.
            Glide.with(activity).load(items.get(position).getThumb()).apply(requestOptions).into(holder.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return  items == null ? 0 : items.size();
    }

    public static class GoodsItemViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;

        public GoodsItemViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            // Looks up the image view once per holder so each bind reuses it.
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }
}
