/*
 * Lists the options of one filter group and highlights one of them. A tap stores the tapped
 * position as selectedPosition and reports (groupPosition, position) to the listener. It then
 * redraws every row so that the previous highlight clears and the new one appears.
 */
package nlwl.com.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.model.RepairShaixuanModel;

import callback.OnFilterSelectListener;

public class RepairTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<RepairShaixuanModel.RepairShaixuanTwoModel> options;
    /**
     * Starts at 0, so the first option is highlighted before any tap.
     */
    public int selectedPosition = 0;
    public OnFilterSelectListener listener;
    /**
     * This group's index in the outer category list, sent as the first listener argument.
     */
    public int groupPosition = 0;

    public RepairTwoAdapter(List<RepairShaixuanModel.RepairShaixuanTwoModel> options, FragmentActivity
            mInstance, int groupPosition, OnFilterSelectListener listener) {
        this.options = options;
        this.listener = listener;
        this.groupPosition = groupPosition;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout container;

        public OptionViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv);
            container = view.findViewById(R.id.ll_item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_repair_taixue_two, viewGroup, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OptionViewHolder optionHolder = (OptionViewHolder) holder;

        // The selected row gets the highlight background and text colors; every other row gets the
        // plain ones. The title is set in both branches.
        if (position == selectedPosition) {
            optionHolder.titleView.setText(options.get(position).getStr());
            optionHolder.container.setBackgroundColor(Color.parseColor("#69c7f7"));
            optionHolder.titleView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            optionHolder.titleView.setText(options.get(position).getStr());
            optionHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
            optionHolder.titleView.setTextColor(Color.parseColor("#333333"));
        }

        optionHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds every row so that both the old and the new
                // selection repaint. The position used here is the one captured at bind time.
                selectedPosition = position;
                if (listener != null) {
                    listener.onSelect(groupPosition, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null or empty options list gives zero rows.
        if (options == null || options.size() == 0) {
            return 0;
        }

        return options.size();
    }
}
