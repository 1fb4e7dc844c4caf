/*
 * Shows refund images in a grid that can be editable or view-only, with an optional add cell
 * stored as the string "hintMsg" in the shared list. A showAddButton value of "0" makes it
 * editable: refreshImages appends the marker and photo cells show a delete button. Any other value
 * gives a read-only grid with no marker and no delete. mode "2" also hides delete buttons,
 * whatever showAddButton says. The constructor's list is used in place, so refreshImages, delete
 * taps and the caller work on the same entries, and the ImageActionListener hears about picks and
 * removals.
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

public class RefundUpLoadItemAdapter_two extends RecyclerView.Adapter<RefundUpLoadItemAdapter_two.TwoImageViewHolder> {

    public List<String> images = new ArrayList<>();
    public Activity activity;
    public RequestOptions glideOptions;
    public ImageActionListener listener;
    /**
     * "0" means editable with an add cell; the constructor overwrites this default with its show
     * argument.
     */
    public String showAddButton = "0";
    public String mode;

    public RefundUpLoadItemAdapter_two(Activity activity, List<String> datas, ImageActionListener listener, String mode, String show) {
        this.images = datas;
        this.mode = mode;
        this.activity = activity;
        this.listener = listener;
        this.showAddButton = show;
        // Corner radius 20 applies to both the add icon and the photos.
        glideOptions = new RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img)
                .transform(new CenterCropRoundCornerTransform(20));
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public void refreshImages(List<String> datas) {
        // The marker is removed even in read-only mode and is re-added only when showAddButton is
        // "0"; for example [a, hintMsg] with [b] gives [a, b, hintMsg] when editable and [a, b]
        // otherwise.
        images.remove("hintMsg");
        images.addAll(datas);
        if (showAddButton.equals("0")){
            images.add("hintMsg");
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TwoImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TwoImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_refund_up_load_item_two, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoImageViewHolder imageViewHolder, int position) {
        if (images == null || images.isEmpty())
            return;
        if (images.get(position).equals("hintMsg")) {
            Glide.with(activity)
                    .load(Integer.valueOf(R.mipmap.refund_up_load_item_adapter_two_00a7))
                    .apply(glideOptions)
                    .into(imageViewHolder.photoView);
            imageViewHolder.deleteView.setVisibility(View.GONE);
        } else {
            Glide.with(activity)
                    .load(images.get(position))
                    .apply(glideOptions)
                    .into(imageViewHolder.photoView);

            // Read-only grids hide the delete button on photos.
            if (showAddButton.equals("0"))
                imageViewHolder.deleteView.setVisibility(View.VISIBLE);
            else  imageViewHolder.deleteView.setVisibility(View.GONE); //只能看，不能编辑
        }
        // Position 10 is the eleventh cell; the else branch restores visibility on recycled cells.
        if(position == 10){
            imageViewHolder.photoView.setVisibility(View.GONE);
        }else{
            imageViewHolder.photoView.setVisibility(View.VISIBLE);
        }

        // Runs after the branches above, so mode "2" wins over showAddButton.
        if (mode.equals("2")){
            imageViewHolder.deleteView.setVisibility(View.GONE);
        }

        imageViewHolder.deleteView.setOnClickListener(view -> {
            // Removes the first entry equal to this path and reports the bound position to the
            // listener before a full redraw.
            images.remove(images.get(position));
            if (listener != null) listener.removeImg(position);
            notifyDataSetChanged();
        });

        imageViewHolder.photoView.setOnClickListener(view -> {
            if (images.get(position).equals("hintMsg") ) {
                // Nine photos plus the marker make size 10, so the tenth pick is refused with a
                // toast.
                if (images.size() >= 10 ){
                    ToastUtils.showToastShort(activity,"最多只能添加9张");
                }
                else {
                    if (listener != null) listener.selectImg();
                }
            } else {
                ArrayList<ImageItem> lists = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    // Filters out the marker wherever it sits, so read-only lists without one
                    // still pass every photo to the preview.
                    if (!images.get(i).equals("hintMsg")){
                        lists.add(new ImageItem(images.get(i)));
                    }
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
    public static class TwoImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteView;
        public ImageView photoView;

        public TwoImageViewHolder(@NonNull View itemView) {
            super(itemView);
            deleteView = (ImageView) itemView.findViewById(R.id.tv_delete);
            photoView = (ImageView) itemView.findViewById(R.id.photo_view);
        }
    }
}
