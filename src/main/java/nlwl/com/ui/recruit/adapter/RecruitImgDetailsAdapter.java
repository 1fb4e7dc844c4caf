/*
 * Shows a list of image paths, with each row holding one ImageView loaded by Glide from
 * IP.IP_IMAGE plus the path. Every row uses the same options: a rounded-corner centre crop built
 * with CenterCropRoundCornerTransform(12), and the rect default icon on error. A null list gives a
 * count of zero, and each row's view holder is created from recruit_detail_img_item.
 */
package nlwl.com.ui.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

public  class RecruitImgDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> imageUrls;
    public RequestOptions requestOptions;

    public RecruitImgDetailsAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
        // No placeholder is set, so while a load is in progress the view keeps whatever it showed
        // before. Only failures switch to the default image.
        requestOptions = new RequestOptions()
                .error(R.drawable.default_icon_rect_img);
        // The result of transform is assigned back, so the stored options hold both the error
        // image and the corner transform.
        requestOptions = requestOptions.transform(new CenterCropRoundCornerTransform(12));
    }

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RequestBuilder request = Glide.with(context).asDrawable();
        request.load(IP.IP_IMAGE + imageUrls.get(position));
        RequestBuilder load = request.apply(requestOptions);
        // The cast holds because onCreateViewHolder only ever returns an ImageViewHolder.
        ImageViewHolder setUrlHolder = (ImageViewHolder) holder;
        load.into(setUrlHolder.imageView);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recruit_detail_img_item, parent, false);
            return new ImageViewHolder(view);
    }
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The view with id iv is looked up once per holder and reused each time the holder is
            // bound.
            imageView = itemView.findViewById(R.id.iv);
        }
    }
}
