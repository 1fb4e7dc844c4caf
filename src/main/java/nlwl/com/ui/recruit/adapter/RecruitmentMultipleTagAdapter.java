/*
 * Displays a list of CarTypeModel names as toggleable tags in a RecyclerView, and keeps the
 * selection state on the model objects rather than in the adapter. Each bind sets the label,
 * installs a click handler, and styles the tag blue with white text when it is selected or gray
 * when it is not. When maxSelect is positive and already reached, a click is refused. Otherwise
 * the click notifies the optional listener, flips that model's selected flag and redraws every
 * row, so the colours follow the list.
 */
package nlwl.com.ui.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ListUtils;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.CarTypeModel;
import nlwl.com.ui.utils.ToastUtilsHelper;

public class RecruitmentMultipleTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is used directly and selection flags are written into its elements, so the
     * caller reads the result from the same objects.
     */
    public List<CarTypeModel> carTypes;
    public Context context;
    // 0 means no limit on the number of selected tags
    public int maxSelect = 0;
    public PositionListener listener;

    /**
     * This constructor leaves maxSelect at 0, so selection has no limit.
     */
    public RecruitmentMultipleTagAdapter(List<CarTypeModel> carTypes, Context context, PositionListener listener) {
        this.carTypes = carTypes;
        this.context = context;
        this.listener = listener;
    }

    /**
     * This constructor leaves listener null; the click handler checks for null before calling it.
     */
    public RecruitmentMultipleTagAdapter(List<CarTypeModel> carTypes, Context context, int maxSelect) {
        this.carTypes = carTypes;
        this.context = context;
        this.maxSelect = maxSelect;
    }

    public interface PositionListener {
        void getPostion(int position);
    }

    @Override
    public int getItemCount() {
        return carTypes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruitment_tag, parent, false);
        return new TagViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TagViewHolder) holder).nameView.setText(carTypes.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is read before counting so that a tag which is already selected can still
                // be deselected when the limit has been reached.
                boolean isClicked = carTypes.get(position).isSelected();
                if (maxSelect != 0) {
                    int select = 0;
                    // Selected tags are counted over the whole list on every click. Example: with
                    // maxSelect 3 and three tags selected, tapping an unselected tag shows the
                    // toast and returns with no change; tapping one of the three passes because
                    // isClicked is true.
                    for (int i = 0; i < ListUtils.sizeOf(carTypes); i++) {
                        if (carTypes.get(i).isSelected()) {
                            select++;
                        }
                    }
                    if (select >= maxSelect && !isClicked) {
                        ToastUtilsHelper.showShortCenter("最多选择" + maxSelect + "个");
                        return;
                    }
                }
                // The listener gets the position before the flag flips, so isSelected() inside the
                // callback still returns the old state.
                if (listener != null) {
                    listener.getPostion(position);
                }
                carTypes.get(position).setSelected(!carTypes.get(position).isSelected());
                // Every row is rebound, which also reinstalls each click handler with its current
                // position.
                notifyDataSetChanged();
            }
        });
        // This styling runs on every bind because views are recycled. Both branches set the colour
        // and the background so that a reused view does not keep the previous tag's look.
        if (carTypes.get(position).isSelected()) {
            ((TagViewHolder) holder).nameView.setTextColor(ContextCompat.getColor(context, R.color.white_color));
            ((TagViewHolder) holder).nameView.setBackgroundResource(R.drawable.nlwl_item_shape_tag_blue);
        } else {
            ((TagViewHolder) holder).nameView.setTextColor(ContextCompat.getColor(context, R.color.shai_xuan_gray));
            ((TagViewHolder) holder).nameView.setBackgroundResource(R.drawable.nlwl_item_shape_tag_gray);
        }
    }


    /**
     * Holds the tv_name TextView, found once when the holder is created, so that binding does not
     * repeat the lookup.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public TagViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
