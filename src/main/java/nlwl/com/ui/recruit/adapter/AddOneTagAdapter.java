/*
 * Single-choice tag list over TagModel, where getChecked() == 1 marks the chosen tag. A tap
 * toggles the tapped tag, clears every other tag and redraws all rows. The models in the given
 * list are changed in place, so the caller reads the choice back from that same list. The row
 * layout is picked from the viewType passed to the constructor.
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

public class AddOneTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TagModel> tags;
    /**
     * Layout selector: 3 uses item_recruit_repair and any other value uses item_recruit_recruit.
     * It is read instead of the viewType argument of onCreateViewHolder, which is always 0 because
     * getItemViewType is not overridden.
     */
    public int viewType;

    public AddOneTagAdapter(List<TagModel> tags, Context context, int viewType) {
        this.tags = tags;
        this.viewType = viewType;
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
                // Toggling rather than always setting 1 lets a second tap on the chosen tag leave
                // nothing chosen.
                if (tags.get(position).getChecked() == 1) {
                    tags.get(position).setChecked(0);
                } else {
                    tags.get(position).setChecked(1);
                }
                // Example: checked flags [0,1,0]; tapping index 2 gives [0,0,1], while tapping
                // index 1 instead gives [0,0,0].
                for (int i = 0; i < tags.size(); i++) {
                    if (i != position) {
                        tags.get(i).setChecked(0);
                    }
                }
                // Rebinds every row so both the old and the new choice are restyled, and refreshes
                // the position each click listener captured.
                notifyDataSetChanged();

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
