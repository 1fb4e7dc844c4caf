/*
 * Shows ShootGoodsModel.DataBean items as rows with a name, a thumbnail and an action button. No
 * constructor sets anything, so data, options and context are public fields the caller must assign
 * before the list is shown. Every row has view type 1, so onBindViewHolder runs its single branch
 * for each row.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.model.ShootGoodsModel;
import nlwl.com.ui.utils.IP;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount reads its size, so it must be assigned and non-null before layout.
     */
    public List<ShootGoodsModel.DataBean> data;
    /**
     * Applied only to thumbnail loads, and nothing in the adapter assigns it.
     */
    public RequestOptions options;
    public Context context;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            ((ListViewHolder) holder).titleView.setText(data.get(position).getName());
            ((ListViewHolder) holder).contentView.setText(data.get(position).getName());
            // Only the first row shows the tag view. The else branch hides it again on recycled
            // rows that previously held position 0.
            if (position == 0){
                ((ListViewHolder) holder).tagView.setVisibility(View.VISIBLE);
            } else{
                ((ListViewHolder) holder).tagView.setVisibility(View.GONE);
            }
            // Thumbnail URL is IP.IP_IMAGE followed by the thumb path, and the load is skipped
            // when thumb is null.
            if (data.get(position).getThumb() != null) {
                RequestBuilder<Drawable> glideRequest = Glide.with(context).asDrawable();
                glideRequest.load(IP.IP_IMAGE + data.get(position).getThumb());
                glideRequest.apply(options).into(((ListViewHolder) holder).thumbView);
            }
            ((ListViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ((ListViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the item_video_list layout regardless of view type.
        return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView tagView;
        public Button actionButton;
        public ImageView thumbView;

        public ListViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            // The content view id comes from the io.rong.sight R class, while the other ids use
            // the io.rong.imkit R imported above.
            this.contentView = itemView.findViewById(io.rong.sight.R.id.tv_content);
            this.tagView = itemView.findViewById(R.id.tag_view_ab0);
            this.thumbView = itemView.findViewById(R.id.iv);
            this.actionButton = itemView.findViewById(R.id.action_button_111);
        }
    }
}
