/*
 * Shows each HomeBannerModel in a banner as a full-size, centre-cropped image loaded with Glide.
 * onCreateHolder builds a bare ImageView wrapped in ImageHolder, and onBindView picks the image
 * source for each slide.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.R;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.model.HomeBannerModel;

public class ImageAdapter extends BannerAdapter<HomeBannerModel, ImageHolder> {

    public ImageAdapter(List<HomeBannerModel> mDatas) {
        super(mDatas);
    }

    //更新数据
    public void updateData(List<HomeBannerModel> data) {
        // Clears the list and refills it, then redraws every slide. If data is the same List
        // object as mDatas, clearing first empties it as well.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageHolder holder, HomeBannerModel data, int position, int size) {
        // A non-zero imgR is treated as a drawable id and takes priority over imgpath; with imgR
        // 0, the image loads from imgpath. In both cases, moren_img shows while loading and on
        // failure.
        if(data.getImgR() == 0){
            Glide.with(holder.itemView).load(data.getImgpath())
                    .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                    .into(holder.imageView);
        }
        else{
            Glide.with(holder.itemView).load(data.getImgR())
                    .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                    .into(holder.imageView);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code and must remain an ImageView, because ImageHolder casts it.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }
}
