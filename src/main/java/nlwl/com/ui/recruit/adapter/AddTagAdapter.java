/*
 * Multi-choice tag list over TagModel, where one optional tag named "无" excludes every other tag.
 * The constructor finds that tag's index once. Each tap then either toggles an ordinary tag or
 * swaps between "无" and the others, and redraws all rows. Selection lives in the getChecked flag
 * of the given models, which are changed in place. The row layout is picked from the constructor's
 * viewType.
 */
package nlwl.com.ui.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.TagModel;

public class AddTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TagModel> tags;
    public int viewType;
    /**
     * Set only by the constructor. The index is cached, so the list must keep the same order for
     * it to stay valid.
     */
    public boolean noneTagFound = false;
    public int noneTagIndex = -1;

    public AddTagAdapter(List<TagModel> tags, Context context, int viewType) {
        this.tags = tags;
        this.viewType = viewType;
        if (null != tags) {
            // Only the first tag with that name counts, and every name checked before it must be
            // non-null because equals is called on it.
            for (int i = 0; i < tags.size(); i++) {
                if (tags.get(i).getName().equals("无")) {
                    noneTagFound = true;
                    noneTagIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TagViewHolder mHolder = ((TagViewHolder) holder);
        mHolder.label.setText(tags.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noneTagFound && noneTagIndex == position) {//说明有无标签 并且为无标签
                    // Tapping a checked "无" just unchecks it, leaving no tag checked.
                    if (tags.get(position).getChecked() == 1) {
                        tags.get(position).setChecked(0);
                    } else {
                        // Selecting "无" clears all tags first, so it ends up the only checked one.
                        for (int i = 0; i < tags.size(); i++) {
                            tags.get(i).setChecked(0);
                        }
                        tags.get(position).setChecked(1);
                    }
                    notifyDataSetChanged();
                } else { //上面是选中无标签， 下面是无标签未选中
                    // Example: [A, 无, B] with 无 checked; tapping A unchecks 无 and checks A without
                    // toggling, leaving only A.
                    if (noneTagFound && tags.get(noneTagIndex).getChecked() == 1) {
                        tags.get(noneTagIndex).setChecked(0);
                        tags.get(position).setChecked(1);
                        notifyDataSetChanged();
                    } else {
                        // With 无 unchecked or absent, the tapped tag just toggles, so several tags
                        // can be checked at once.
                        if (tags.get(position).getChecked() == 1) {
                            tags.get(position).setChecked(0);
                        } else {
                            tags.get(position).setChecked(1);
                        }
                        notifyDataSetChanged();
                    }
                }

            }
        });
        if (tags.get(position).getChecked() == 1) {
            mHolder.label.setTextColor(Color.parseColor("#444444"));
            mHolder.label.setBackgroundResource(R.drawable.shape_tabbar_tag_yellow);
        } else {
            mHolder.label.setTextColor(Color.parseColor("#858585"));
            mHolder.label.setBackgroundResource(R.drawable.shape_tabbar_tag_gray);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // 3 picks item_recruit_repair and any other value picks item_recruit_recruit; the method's
        // own viewType argument is ignored.
        if (this.viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit_repair, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit_recruit, parent, false);
        }
        return new TagViewHolder(view);
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public TagViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text);
        }
    }
}
