/*
 * Shows filter categories as collapsible groups, each with a nested RepairTwoAdapter listing that
 * category's options. The outer adapter hands its own row position and the shared listener to each
 * nested adapter. An option tap therefore reports (group, option) to the listener, and a header
 * tap reports (group, -1). Header taps flip the nested list's visibility and swap the arrow icon.
 */
package nlwl.com.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.model.RepairShaixuanModel;

import callback.OnFilterSelectListener;

public class RepairOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One flag for the whole adapter, not one per row. A tap on any category header shows or hides
     * that row's options by their current visibility and records the result here.
     */
    public boolean expanded = true;
    /**
     * getItemCount treats a null or empty list as zero rows.
     */
    public List<RepairShaixuanModel> categories;
    public FragmentActivity activity;
    /**
     * Called on every header tap without a null check, and also handed to each nested adapter,
     * which does check for null.
     */
    public OnFilterSelectListener listener;

    public RepairOneAdapter(List<RepairShaixuanModel> resultsBean, FragmentActivity
            mInstance, OnFilterSelectListener listener) {
        this.categories = resultsBean;
        this.activity = mInstance;
        this.listener = listener;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView arrowIcon;
        public RecyclerView optionsList;
        public LinearLayout headerLayout;

        public CategoryViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv1);
            arrowIcon = view.findViewById(R.id.iv_iconr);
            optionsList = view.findViewById(R.id.rv_itemList);
            headerLayout = view.findViewById(R.id.ll_title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_repair_taixue_one, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;

        // A new layout manager and a new RepairTwoAdapter are created on every bind. The nested
        // selection therefore starts again at the first option whenever this row is rebound.
        categoryHolder.optionsList.setLayoutManager(new LinearLayoutManager(activity));
        categoryHolder.optionsList.setAdapter(new RepairTwoAdapter(categories.get(position).getSx(), activity, position, listener));


        // The nested list's current visibility decides the direction of the toggle. Both branches
        // send -1 as the option index, so the listener hears of the toggle but not whether the
        // group opened or closed.
        categoryHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryHolder.optionsList.getVisibility() == View.VISIBLE) {
                    categoryHolder.optionsList.setVisibility(View.GONE);
                    expanded = false;
                    categoryHolder.arrowIcon.setBackgroundResource(R.drawable.arrowr);
                    listener.onSelect(position, -1);
                } else {
                    categoryHolder.optionsList.setVisibility(View.VISIBLE);
                    expanded = true;
                    categoryHolder.arrowIcon.setBackgroundResource(R.drawable.arrowb);
                    listener.onSelect(position, -1);
                }
            }
        });

        categoryHolder.titleView.setText(categories.get(position).getStr());
    }

    /**
     * Every row uses the same category layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        if (categories == null || categories.size() == 0) {
            return 0;
        }
        return categories.size();
    }
}
