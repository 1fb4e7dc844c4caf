/*
 * Shows order item thumbnails in a plain RecyclerView, one item_grid cell per item. Each cell
 * loads getThumb() with Glide using a common_bg placeholder and error image and a rounded centre
 * crop.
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

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

public class RefundItemAdapter extends RecyclerView.Adapter<RefundItemAdapter.ImageHolder> {

    /**
     * The constructor assigns the caller's list here, and it may be null; getItemCount then
     * reports 0.
     */
    public List<OrderDetailResponse.DataDTO.ItemsDTO> items=new ArrayList<>();
    public Activity activity;
    public RequestOptions requestOptions;


    /**
     * The list is kept by reference, so changes the caller makes show up after a notify call.
     */
    public RefundItemAdapter(Activity activity, List<OrderDetailResponse.DataDTO.ItemsDTO> items) {
        this.items = items;
        this.activity = activity;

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
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {

        // Guards the null and empty cases so get(position) is never reached without items.
        if (items==null || items.isEmpty()) return;

        Glide.with(activity)
                .load(items.get(position).getThumb())
                .apply(requestOptions)
                .into(holder.image);
    }



    /**
     * Looks up the image view once per cell, so binding only loads into it.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public ImageHolder(@NonNull View itemView) {
            super(itemView);

            image=(ImageView)itemView.findViewById(R.id.image);
        }
    }

}
