/*
 * Shows refund images with a trailing add cell, the string "hintMsg", using the same cell layout
 * as RefundUpLoadItemAdapter_two but without its read-only switch. The marker cell uses one icon
 * when it is the only entry, at position 0, and another once photos come before it. refreshImages,
 * delete taps and the caller all edit the list passed to the constructor, and the
 * ImageActionListener is asked to pick images or told that one was removed. mode "2" hides the
 * delete buttons, and a tap on a photo opens PagerPreviewActivity at that position.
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

public class RefundUpLoadItemAdapter_two_new extends RecyclerView.Adapter<RefundUpLoadItemAdapter_two_new.NewImageViewHolder> {


    public List<String> images = new ArrayList<>();

    public Activity activity;
    public RequestOptions glideOptions;
    public ImageActionListener listener;
    public String mode;

    public RefundUpLoadItemAdapter_two_new(Activity activity, List<String> datas, ImageActionListener listener, String mode) {
        // The caller's list object is kept, so its owner sees every change made here.
        this.images = datas;
        this.mode = mode;
        this.activity = activity;
        this.listener = listener;
        // Corner radius 5; placeholder and error share the default drawable.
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
        // Takes the marker out, adds the new paths, then puts the marker back so it stays last;
        // for example [hintMsg] with [a] gives [a, hintMsg].
        images.remove("hintMsg");
        images.addAll(datas);
        images.add("hintMsg");
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NewImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_refund_up_load_item_two, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewImageViewHolder imageViewHolder, int position) {
        if (images == null || images.isEmpty())
            return;
        if (images.get(position).equals("hintMsg")) {
            // A marker at position 0 means there are no photos yet, and that state gets its own
            // icon.
            if(position == 0){
                Glide.with(activity)
                        .load(Integer.valueOf(R.mipmap.refund_up_load_item_adapter_two_new_00be))
                        .apply(glideOptions)
                        .into(imageViewHolder.photoView);
            }else {
                Glide.with(activity)
                        .load(Integer.valueOf(R.mipmap.refund_up_load_item_adapter_two_new_00a8))
                        .apply(glideOptions)
                        .into(imageViewHolder.photoView);
            }
            imageViewHolder.deleteView.setVisibility(View.GONE);
        } else {
            Glide.with(activity)
                    .load(images.get(position))
                    .apply(glideOptions)
                    .into(imageViewHolder.photoView);
            imageViewHolder.deleteView.setVisibility(View.VISIBLE);
        }
        // Position 10, the eleventh cell, hides its photo; the else branch resets recycled cells.
        if(position == 10){
            imageViewHolder.photoView.setVisibility(View.GONE);
        }else{
            imageViewHolder.photoView.setVisibility(View.VISIBLE);
        }

        // Checked after the branches above so it overrides the visible delete button set for
        // photos.
        if (mode.equals("2")){
            imageViewHolder.deleteView.setVisibility(View.GONE);
        }

        imageViewHolder.deleteView.setOnClickListener(view -> {
            // Removes the first equal path, then reports the bound position before redrawing
            // everything.
            images.remove(images.get(position));
            if (listener != null) listener.removeImg(position);
            notifyDataSetChanged();
        });

        imageViewHolder.photoView.setOnClickListener(view -> {
            if (images.get(position).equals("hintMsg") ) {
                // Nine photos plus the marker give size 10, at which point a toast replaces the
                // pick.
                if (images.size() >= 10 ){
                    ToastUtils.showToastShort(activity,"最多只能添加9张");
                }
                else {
                    if (listener != null) listener.selectImg();
                }
            } else {
                ArrayList<ImageItem> lists = new ArrayList<>();
                // Skips the last entry, which refreshImages keeps as the marker, so only photos
                // reach the preview.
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
     * Caches the delete button and photo view of one cell.
     */
    public static class NewImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteView;
        public ImageView photoView;

        public NewImageViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteView = (ImageView) itemView.findViewById(R.id.tv_delete);
            photoView = (ImageView) itemView.findViewById(R.id.photo_view);
        }
    }
}
