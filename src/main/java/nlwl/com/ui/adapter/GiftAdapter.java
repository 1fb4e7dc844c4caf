/*
 * Shows a list of gift items, each with its title and a thumbnail loaded from the IP_IMAGE prefix
 * plus the item's thumb path. Tapping a row passes its bind-time position to the PositionListener,
 * and taps are ignored when no listener was given.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.PullNewGiftModel;
import nlwl.com.ui.utils.IP;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public List<PullNewGiftModel.DataBean.SpuListBean> gifts;
    public Context context;
    public PositionListener listener;

    public GiftAdapter(List<PullNewGiftModel.DataBean.SpuListBean> gifts, Context context,PositionListener listener) {
        this.gifts = gifts;
        this.context = context;
        RequestOptions options = new RequestOptions().error(R.drawable.default_image).placeholder(R.drawable.default_image);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listener captures the position as bound, and a null listener makes the tap a no-op.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.getPostion(position);
                }
            }
        });
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        viewHolder.title.setText(gifts.get(position).getTitle());
        if (gifts.get(position)!=null){
            // The thumbnail URL is the IP_IMAGE prefix joined with the item's thumb path, loaded
            // with Glide's default options.
            Glide.with(context).load(IP.IP_IMAGE+gifts.get(position).getThumb()).into(viewHolder.thumb);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_layout, parent, false );
        RecyclerView.ViewHolder holder = new GiftViewHolder(view);
        return  holder;
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageView thumb;

        public GiftViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            thumb = view.findViewById(R.id.ivImage);
        }
    }
    /**
     * Callback receiving the tapped row's adapter position.
     */
    public interface PositionListener{
        void getPostion(int position);
    }
}
