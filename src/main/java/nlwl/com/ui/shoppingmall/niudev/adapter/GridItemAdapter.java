/*
 * Displays a list of image URLs as rounded thumbnails and opens a full-screen pager preview of the
 * whole set when one is tapped. The list passed to the constructor is kept by reference, not
 * copied, so the owner's later changes to it show up after a notify. Each bind loads one URL and
 * attaches a click handler that rebuilds the preview list from all URLs.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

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

import nlwl.com.ui.R;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import preview.ImageItem;

public class GridItemAdapter extends RecyclerView.Adapter<GridItemAdapter.GridItemViewHolder> {
    public List<String> imageUrls = new ArrayList<>();
    public Activity activity;
    public RequestOptions requestOptions;
    public GridItemAdapter(Activity activity, List<String> imageUrls){
        this.imageUrls = imageUrls;
        this.activity = activity;
        // Shared by every bind: the empty shape shows while loading or on failure, then the image
        // is center-cropped with corner radius 5.
        requestOptions = new RequestOptions().placeholder(R.drawable.shape_empty).error(R.drawable.shape_empty).transform(new CenterCropRoundCornerTransform(5));

    }

    @Override
    public int getItemCount() {
        return imageUrls == null  ? 0 : imageUrls.size();
    }

    @NonNull
    @Override
    public GridItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_grid_layout,parent,false);
        return new GridItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridItemViewHolder holder, int position) {
        if (imageUrls != null && !imageUrls.isEmpty()){
            Glide.with(activity).load(imageUrls.get(position)).apply(requestOptions).into(holder.photoView);
            // The overlay view is hidden for every bound image.
            holder.overlayView.setVisibility(View.GONE);
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wraps each URL in an ImageItem in list order, so index i in the preview
                    // matches row i here.
                    ArrayList<ImageItem> temp = new ArrayList<>();
                    for (int i = 0;i<imageUrls.size();i++){
                        temp.add(new ImageItem(imageUrls.get(i)));
                    }
                    Intent intent = new Intent(activity, PagerPreviewActivity.class);
                    intent.putExtra("datas",temp);
                    // The tapped row's index is passed so the pager opens on that image; these
                    // extra keys must match the ones the preview screen reads.
                    intent.putExtra("postion",position);
                    activity.startActivity(intent);
                }
            });
        }


    }

    public static class GridItemViewHolder extends RecyclerView.ViewHolder{
        public ImageView overlayView;
        public ImageView photoView;
        public GridItemViewHolder(@NonNull View itemView) {
            super(itemView);
            overlayView = itemView.findViewById(R.id.overlayView);
            photoView = itemView.findViewById(R.id.photoView);
        }
    }
}
