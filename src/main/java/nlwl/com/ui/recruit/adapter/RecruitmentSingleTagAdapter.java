/*
 * Shows car type names as tags where an accepted click toggles the tapped tag and clears every
 * other tag, with the selection stored in each CarTypeModel. The click handler first counts the
 * selected tags and shows a toast instead of changing anything once the count reaches three.
 * Otherwise it toggles the tapped tag, clears the rest, redraws all rows and then reports the
 * position to the listener. Binding styles a tag blue when it is selected and gray when it is not.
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

import com.bumptech.glide.request.RequestOptions;

import app.core.ListUtils;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.CarTypeModel;
import nlwl.com.ui.utils.ToastUtilsHelper;

public class RecruitmentSingleTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CarTypeModel> carTypes;
    public Context context;
    public PositionListener listener;

    /**
     * listener must not be null, because the click handler calls it without a check.
     */
    public RecruitmentSingleTagAdapter(List<CarTypeModel> carTypes, Context context, PositionListener listener) {
        this.carTypes = carTypes;
        this.context = context;
        RequestOptions options = new RequestOptions().error(R.drawable.default_car);
        this.listener = listener;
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
                // Selected tags are counted from the current flags before anything changes.
                int select = 0;
                for (int i = 0; i < ListUtils.sizeOf(carTypes); i++) {
                    if (carTypes.get(i).isSelected()) {
                        select++;
                    }
                }
                // The flags can already be set on the caller's models before the adapter exists,
                // so with three or more of them set, every click is refused until the caller
                // clears them.
                if (select >= 3) {
                    ToastUtilsHelper.showShortCenter("只能选择三个类型");
                } else {
                    // The tapped tag is toggled first and then all others are cleared. Example:
                    // tag 2 selected, tap tag 5, so tag 5 becomes true and the loop clears tag 2.
                    // Tapping the selected tag again leaves no tag selected.
                    carTypes.get(position).setSelected(!carTypes.get(position).isSelected());
                    for (int i = 0; i < carTypes.size(); i++) {
                        if (i != position) {
                            carTypes.get(i).setSelected(false);
                        }
                    }
                    notifyDataSetChanged();
                    // Unlike the multiple-tag adapter, the callback runs after the flags change,
                    // so the tapped tag's isSelected() already shows its new state.
                    listener.getPostion(position);
                }
            }
        });
        // Both branches set the colour and the background so that recycled views never keep a
        // stale style.
        if (carTypes.get(position).isSelected()) {
            ((TagViewHolder) holder).nameView.setTextColor(ContextCompat.getColor(context, R.color.white_color));
            ((TagViewHolder) holder).nameView.setBackgroundResource(R.drawable.nlwl_item_shape_tag_blue);
        } else {
            ((TagViewHolder) holder).nameView.setTextColor(ContextCompat.getColor(context, R.color.shai_xuan_gray));
            ((TagViewHolder) holder).nameView.setBackgroundResource(R.drawable.nlwl_item_shape_tag_gray);
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public TagViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
