/*
 * Shows a grid of picked image paths for a refund request, followed by one add-image cell that is
 * the string "hintMsg" in the same list. The adapter works directly on the list passed in, so
 * refreshImages, delete taps and the caller all share one list. refreshImages keeps the marker
 * last by removing it before it appends new paths and then adding it back. Taps on the marker ask
 * the ImageActionListener to pick more images unless six are present, taps on a photo open
 * PagerPreviewActivity, and delete taps remove the entry and report its position to the listener.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import nlwl.com.ui.R;
import android.app.Activity;
import android.content.Intent;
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

import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import listener.ImageActionListener;

import preview.ImageItem;

public class RefundUpLoadItemAdapter  extends RecyclerView.Adapter<RefundUpLoadItemAdapter.ImageViewHolder> {

    public List<String> images = new ArrayList<>();
    public Activity activity;
    public RequestOptions glideOptions;
    public ImageActionListener listener;

    public RefundUpLoadItemAdapter(Activity activity, List<String> datas, ImageActionListener listener) {
        // The caller's list itself is kept, not copied, and replaces the empty default list, so
        // changes made here are visible to the caller and the reverse.
        this.images = datas;
        this.activity = activity;
        this.listener = listener;
        // Placeholder and error use the same default drawable, and every load that applies these
        // options is center-cropped with corner radius 5.
        glideOptions = new RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img)
                .transform(new CenterCropRoundCornerTransform(5));
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public void refreshImages(List<String> datas) {
        // Drops the marker first so new paths land before it; for example [a, hintMsg] refreshed
        // with [b] becomes [a, b, hintMsg].
        images.remove("hintMsg");
        images.addAll(datas);
        images.add("hintMsg");
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_refund_up_load_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder imageViewHolder, int position) {
        if (images == null || images.isEmpty())
            return;
        // The marker cell shows the add icon and hides the delete button; photo cells load their
        // path without glideOptions.
        if (images.get(position).equals("hintMsg")) {
            Glide.with(activity)
                    .load(Integer.valueOf(R.mipmap.refund_up_load_item_01ba))
                    .apply(glideOptions)
                    .into(imageViewHolder.photoView);
            imageViewHolder.deleteView.setVisibility(View.GONE);
        } else {
            Glide.with(activity)
                    .load(images.get(position))
                    .into(imageViewHolder.photoView);
            imageViewHolder.deleteView.setVisibility(View.VISIBLE);
        }
        // Both branches set visibility because cells are recycled; a cell hidden at position 7
        // would otherwise stay hidden when it is reused.
        if(position == 7){
            //注释，每个商品提交6张位置
            imageViewHolder.photoView.setVisibility(View.GONE);
        }else{
            imageViewHolder.photoView.setVisibility(View.VISIBLE);
        }

        imageViewHolder.deleteView.setOnClickListener(view -> {
            // Removes the first entry equal to this path, then passes the bound position to the
            // listener.
            images.remove(images.get(position));
            if (listener != null) listener.removeImg(position);
            notifyDataSetChanged();
        });

        imageViewHolder.photoView.setOnClickListener(view -> {
            if (images.get(position).equals("hintMsg") ) {
                // Six photos plus the marker make size 7, so the seventh pick is refused with a
                // toast.
                if(images.size()>=7){
                    ToastUtils.showToastShort(activity,"最多只能添加6张");
                }else{
                    if (listener != null) listener.selectImg();
                }
            } else {
                ArrayList<ImageItem> lists = new ArrayList<>();
                // Stops before the last entry, where refreshImages puts the marker, so only photos
                // go to the preview.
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
     * Holds the delete button and photo view of one cell so binding does not search the layout
     * each time.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteView;
        public ImageView photoView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteView = (ImageView) itemView.findViewById(R.id.tv_delete);
            photoView = (ImageView) itemView.findViewById(R.id.photo_view);
        }
    }
}
