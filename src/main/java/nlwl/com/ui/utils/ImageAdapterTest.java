/*
 * Banner adapter for HomeBannerModel slides that uses an inflated layout instead of a bare view.
 * onCreateHolder inflates item_image_adapter_test into an ItemOne holder, and onBindView loads
 * each slide's image into that holder's iv view with Glide.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.model.HomeBannerModel;

public class ImageAdapterTest extends BannerAdapter<HomeBannerModel, RecyclerView.ViewHolder> {

    public ImageAdapterTest(List<HomeBannerModel> mDatas) {
        super(mDatas);
    }

    //更新数据
    public void updateData(List<HomeBannerModel> data) {
        // Replaces the contents of the list in place and redraws. Passing the adapter's own mDatas
        // list would empty it, since it is cleared before being refilled.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, HomeBannerModel data, int position, int size) {
        // The cast holds because onCreateHolder only ever returns ItemOne.
        ItemOne itemHolder = (ItemOne) holder;
        // Same source rule as ImageAdapter: a non-zero imgR drawable id is used, otherwise the
        // imgpath string, with moren_img as both placeholder and error image.
        if(data.getImgR() == 0){
            Glide.with(itemHolder.iv).load(data.getImgpath())
                    .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                    .into(itemHolder.iv);
        }
        else{
            Glide.with(itemHolder.iv).load(data.getImgR())
                    .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                    .into(itemHolder.iv);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView adds the view itself, while
        // parent still supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_adapter_test, parent, false);
        return new ItemOne(inflate);
    }

    /**
     * Looks up the iv ImageView once, when the holder is created, so binding needs no further view
     * lookups.
     */
    public class ItemOne extends RecyclerView.ViewHolder {
        public ImageView iv;

        public ItemOne(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
