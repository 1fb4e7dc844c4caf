/*
 * Shows a banner of image URL strings with a "current/total" counter on each slide. The layout and
 * drawable ids come from io.rong.imkit.R, not from the app's own R class. onCreateHolder inflates
 * item_image_number, and BannerViewHolder finds the image and counter views once.
 */
package nlwl.com.ui.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import java.util.List;

public class ImageNumberAdapter extends BannerAdapter<String, ImageNumberAdapter.BannerViewHolder> {

    public ImageNumberAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Centre-crop is set on every bind, overriding whatever scale type the inflated layout
        // gives the image.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(holder.itemView).load(data)
                .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                .into(holder.imageView);
        // Adds one to position, so position 0 of a banner of size 3 reads 1/3.
        holder.numIndicator.setText( (position + 1) + "/" + size);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_number, parent, false);
        return new BannerViewHolder(view);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView numIndicator;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            numIndicator = view.findViewById(R.id.num_indicator);
        }
    }
}
