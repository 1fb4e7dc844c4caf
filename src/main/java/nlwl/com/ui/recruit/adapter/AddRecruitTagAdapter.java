/*
 * Single-choice tag list over CarTypeModel, driven by the isSelected flag. A tap flips the tapped
 * tag, clears all the others, redraws the rows and then reports the position to
 * OnPositionClickListener. Because the models in the shared list are updated first, the listener
 * already sees the new flags.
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

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.model.CarTypeModel;

public class AddRecruitTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CarTypeModel> tags;
    /**
     * Called on every tap, including one that deselects the tag, so the position alone does not
     * tell whether that tag is now selected.
     */
    public OnPositionClickListener listener;

    public AddRecruitTagAdapter(List<CarTypeModel> tags, Context context, OnPositionClickListener listener) {
        this.tags = tags;
        RequestOptions options = new RequestOptions().error(R.mipmap.demo_icon);
        this.listener = listener;
    }

    public interface OnPositionClickListener {
        void getPostion(int postion);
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
                // Example: selected [false,true]; tapping index 1 yields [false,false] and still
                // calls the listener with 1, while tapping index 0 yields [true,false].
                tags.get(position).setSelected(!tags.get(position).isSelected());
                for (int i = 0; i < tags.size(); i++) {
                    if (i != position) {
                        tags.get(i).setSelected(false);
                    }
                }
                // The redraw runs before the callback, so anything the listener does to the list
                // or the adapter happens after this refresh.
                notifyDataSetChanged();
                listener.getPostion(position);
            }
        });
        // Both branches set color and background so recycled rows don't keep a stale style.
        if (tags.get(position).isSelected()) {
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

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit_tag, parent, false);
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
