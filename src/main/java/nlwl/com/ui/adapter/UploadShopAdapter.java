/*
 * Shows picked LocalMedia items as rounded thumbnails, each with a delete button. The adapter
 * itself is the click listener for every delete button. Each bind stores the row's position in the
 * button's tag, and onClick reads it back and passes it to the OnPositionClickListener with type
 * 1. Images load from each item's compressed path with options shared by all rows.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

public class UploadShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public List<LocalMedia> data;
    public Context context;
    public RequestOptions options;
    public OnPositionClickListener listener;

    @Override
    public void onClick(View v) {
        // Only the delete button id is handled. The tag holds the position from the last bind; for
        // example, the third row reports getPostion(1, 2).
        if (v.getId() == R.id.iv_close) {
            if (listener != null) {
                listener.getPostion(1, (Integer) v.getTag());
            }
        }
    }

    public interface OnPositionClickListener {
        /**
         * type says which action happened; the only value this adapter sends is 1.
         */
        public void getPostion(int type, int position);
    }

    public UploadShopAdapter(List<LocalMedia> data, Context context, OnPositionClickListener listener) {
        this.data = data;
        this.context = context;
        this.options = new RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img);
        // Adds a center-crop rounded-corner transform, with corner value 8, on top of the
        // placeholder and error settings.
        this.options = this.options.transform(new CenterCropRoundCornerTransform(8));
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The tag is refreshed on every bind, so a recycled delete button reports the position it
     * currently shows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((ShopViewHolder) holder).deleteButton.setTag(position);
        Glide.with(context).load(data.get(position).getCompressPath()).apply(options).into(((ShopViewHolder) holder).imageView);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_shop, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageButton deleteButton;

        public ShopViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv);
            this.deleteButton = itemView.findViewById(R.id.iv_close);
            // Set once per holder rather than on each bind; the tag, not the listener, carries the
            // position.
            this.deleteButton.setOnClickListener(UploadShopAdapter.this);
        }
    }
}
