/*
 * Lists refund images for the shop flow as rounded thumbnails with an add cell at the end, where
 * the add cell is the "hintMsg" entry in the shared image list. Each cell has two layouts, and
 * binding switches between them: photo entries show photoLayout with a delete button, and the
 * marker shows only addLayout. refreshImages, delete taps and the caller all change the same list
 * object handed to the constructor. The ImageActionListener is told to select more images or that
 * the image at a given position was removed, and tapping add when nine entries are already present
 * shows a toast instead.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import nlwl.com.ui.R;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import listener.ImageActionListener;

import preview.ImageItem;

public class RefundUpLoadItemAdapter_shop extends RecyclerView.Adapter<RefundUpLoadItemAdapter_shop.ShopImageViewHolder> {


    public List<String> images = new ArrayList<>();

    public Activity activity;
    public RequestOptions glideOptions;
    public ImageActionListener listener;

    public RefundUpLoadItemAdapter_shop(Activity activity, List<String> datas, ImageActionListener listener) {
        // Keeps the caller's list object, so the adapter and its owner see the same contents.
        this.images = datas;
        this.activity = activity;
        this.listener = listener;
        // Corner radius 15 here; placeholder and error share the default drawable.
        glideOptions = new RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img)
                .transform(new CenterCropRoundCornerTransform(15));
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public void refreshImages(List<String> datas) {
        // Removing and then re-adding the marker keeps it last after new paths are appended; for
        // example [a, hintMsg] plus [b, c] gives [a, b, c, hintMsg].
        images.remove("hintMsg");
        images.addAll(datas);
        images.add("hintMsg");
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShopImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ShopImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_refund_up_load_item_shop, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopImageViewHolder imageViewHolder, int position) {
        if (images == null || images.isEmpty())
            return;
        // All three views get an explicit visibility in each branch because a recycled cell may
        // still carry the other state.
        if (images.get(position).equals("hintMsg")) {
            imageViewHolder.deleteView.setVisibility(View.GONE);
            imageViewHolder.photoLayout.setVisibility(View.GONE);
            imageViewHolder.addLayout.setVisibility(View.VISIBLE);
        } else {
            Glide.with(activity)
                    .load(images.get(position))
                    .apply(glideOptions)
                    .into(imageViewHolder.photoView);
            imageViewHolder.deleteView.setVisibility(View.VISIBLE);
            imageViewHolder.photoLayout.setVisibility(View.VISIBLE);
            imageViewHolder.addLayout.setVisibility(View.GONE);
        }
        // At position 8, the ninth cell, both layouts are hidden whatever the entry is, while the
        // delete button keeps the visibility set above.
        if(position == 8){
            imageViewHolder.photoLayout.setVisibility(View.GONE);
            imageViewHolder.addLayout.setVisibility(View.GONE);
        }

        imageViewHolder.deleteView.setOnClickListener(view -> {
            // Removes the first entry equal to this path, so with duplicate paths the earliest
            // copy goes, then reports the bound position.
            images.remove(images.get(position));
            if (listener != null) listener.removeImg(position);
            notifyDataSetChanged();
        });

        // The click is on addLayout, which binding shows only for the marker cell.
        imageViewHolder.addLayout.setOnClickListener(view -> {
            if (images.get(position).equals("hintMsg") ) {
                // Eight photos plus the marker give size 9, so further picks are refused here.
                if (images.size() >= 9){
                    ToastUtils.showToastShort(activity,"最多只能添加9张");
                }
                else {
                    if (listener != null) listener.selectImg();
                }
            } else {
                ArrayList<ImageItem> lists = new ArrayList<>();
                // The last entry is skipped because refreshImages leaves the marker there.
                for (int i = 0; i < images.size() - 1; i++) {
                    lists.add(new ImageItem(images.get(i)));
                }
                Intent intent = new Intent(activity, PagerPreviewActivity.class);
                intent.putExtra("datas", lists);
                intent.putExtra("postion", position);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Caches the four views that binding toggles: the delete button, the photo, the layout around
     * the photo and the add layout.
     */
    public static class ShopImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteView;
        public ImageView photoView;
        public RelativeLayout photoLayout;
        public LinearLayout addLayout;

        public ShopImageViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteView = (ImageView) itemView.findViewById(R.id.tv_delete);
            photoView = (ImageView) itemView.findViewById(R.id.photo_view);
            photoLayout = (RelativeLayout) itemView.findViewById(R.id.photo_layout);
            addLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
        }
    }
}
