/*
 * Shows order items in one of two layouts chosen by the type string. For "one", each row is an
 * order_product_item2 with image, title, price and "x"-prefixed quantity. For any other value,
 * each cell is an item_grid with only the thumbnail. The type is fixed at construction and checked
 * both when creating and when binding, so the text fields are filled only in the layout that shows
 * them.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

public class RefundSendedSelectItemAdapter extends RecyclerView.Adapter<RefundSendedSelectItemAdapter.ItemHolder> {

    public List<OrderDetailResponse.DataDTO.ItemsDTO> items=new ArrayList<>();
    public Activity activity;
    public RequestOptions requestOptions;
    /**
     * Must be non-null, since equals is called on it; only the exact value "one" selects the
     * detailed row.
     */
    public String type;

    public RefundSendedSelectItemAdapter(Activity activity, List<OrderDetailResponse.DataDTO.ItemsDTO> items,String type) {
        // The caller's list is kept by reference, and a null list gives a count of 0.
        this.items = items;
        this.activity = activity;
        this.type=type;
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.common_bg)//加载成功之前占位图
                .error(R.drawable.common_bg)//加载错误图片
                .transform(new CenterCropRoundCornerTransform(5));

    }

    @Override
    public int getItemCount() {
        return (items==null?0:items.size());
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is not used, because every holder in this adapter uses the same layout, decided
        // by type.
        if (type.equals("one")){
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_product_item2,parent,false));
        }

        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        if (items==null || items.isEmpty()) return;

        // Both layouts must provide R.id.image, because every row loads its thumbnail into
        // holder.image.
        Glide.with(activity)
                .load(items.get(position).getThumb())
                .apply(requestOptions)
                .into(holder.image);

        if (type.equals("one")) {
            // A quantity of 2 shows "x2". The price is set as returned by getPrice().
            holder.quantity.setText("x"+items.get(position).getQuantity());
            holder.price.setText(items.get(position).getPrice());
            holder.title.setText(items.get(position).getTitle());
        }
    }



    /**
     * Looks up all four views by id, whichever layout was inflated. Title, price and quantity are
     * written only when type is "one".
     */
    public static class ItemHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public TextView title,price,quantity;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            image=(ImageView)itemView.findViewById(R.id.image);
            title=(TextView)itemView.findViewById(R.id.productTitle);
            price=(TextView)itemView.findViewById(R.id.price);
            quantity=(TextView)itemView.findViewById(R.id.productOption);
        }
    }

}
