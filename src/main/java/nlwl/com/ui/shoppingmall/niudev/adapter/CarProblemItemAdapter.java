/*
 * Shows car-problem tags as a list. When a tag is tapped, only that tag becomes selected, the list
 * is restyled, and AddTruckFrientRingContentActivity opens with the tag name and fixed type
 * extras. Tags are added through addTags, and each carries its own selected flag.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.AddTruckFrientRingContentActivity;
import nlwl.com.ui.model.TagSelectedModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

public class CarProblemItemAdapter extends RecyclerView.Adapter<CarProblemItemAdapter.TagHolder> {
    /**
     * Starts empty and only grows through addTags; selection state lives in each TagSelectedModel.
     */
    public List<TagSelectedModel> tags = new ArrayList<>();
    public FragmentActivity activity;
    public CarProblemItemAdapter(FragmentActivity activity) {
        this.activity = activity;
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.default_error)
                .error(R.drawable.default_error);
        requestOptions.transform(new CenterCropRoundCornerTransform(20));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    /**
     * Appends tags and redraws every row. result must not be null.
     */
    public void addTags(List<TagSelectedModel> result) {
        this.tags.addAll(result);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_traffic_jam, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        if (tags != null && !tags.isEmpty()) {
            TagSelectedModel model = tags.get(position);
            holder.tagView.setText(model.getTagName());
            // Selected tags get the selected background, color_FF2E25 text and a size of 17sp;
            // others get the unselected background, color_11151E and 16sp. Both branches set all
            // three properties, so recycled views never mix styles.
            if (model.isSelected()) {
                holder.tagView.setBackgroundResource(R.drawable.tag_item_background_selected);
                holder.tagView.setTextColor(activity.getResources().getColor(R.color.color_FF2E25));
                holder.tagView.setTextSize(17);
            } else {
                holder.tagView.setBackgroundResource(R.drawable.tag_item_background_unselect);
                holder.tagView.setTextColor(activity.getResources().getColor(R.color.color_11151E));
                holder.tagView.setTextSize(16);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every other tag and selects the tapped one, so at most one tag is
                    // selected after a tap. The index used is the one captured at bind time.
                    for (int i = 0; i < tags.size(); i++) {
                        if (position != i) {
                            tags.get(i).setSelected(false);
                        } else {
                            tags.get(i).setSelected(true);
                        }
                    }
                    // The tags extra puts a fixed label and hyphen before the tag name; the type
                    // name and id extras are fixed values.
                    activity.startActivity(new Intent(activity, AddTruckFrientRingContentActivity.class)
                            .putExtra("tags", "车辆问题-" + model.getTagName())
                            .putExtra("tvTruckFriendType", "求助")
                            .putExtra("tvTruckFriendId", "3"));
                    // Redraws all rows after starting the activity so the new selection styling is
                    // applied.
                    notifyDataSetChanged();
                }
            });

        }
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        public TextView tagView;

        public TagHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }

}
