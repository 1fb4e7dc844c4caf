package nlwl.com.ui.utils;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of image URLs, each filling the banner and loaded with Glide.
 */
public class GlideImageLoaderTwo extends BannerImageAdapter<String> {

    public GlideImageLoaderTwo(List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        Glide.with(holder.itemView).load(url).into(holder.imageView);
    }
}
