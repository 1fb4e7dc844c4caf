/*
 * Shows tire brand groups: each row has a label from getLeb and a three-column grid of that
 * group's getNewLabs entries, rendered by TrieBrandItemGraidAdapter. The list and the host
 * activity are public fields assigned by the caller, and a null list gives an empty adapter.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import nlwl.com.ui.model.EventModelSelect;
import nlwl.com.ui.model.TireBandListModel;

public class TrieBrandItemAdapter extends RecyclerView.Adapter<TrieBrandItemAdapter.BrandViewHolder> {


    public List<TireBandListModel> list;
    public FragmentActivity activity;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, matching the guard in onBindViewHolder.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {

        if (list != null && !list.isEmpty()) {

            TireBandListModel tireBandListModel = list.get(position);
            holder.tvName.setText(tireBandListModel.getLeb());
            // Each bind installs a fresh layout manager and grid adapter, so a recycled holder
            // shows only this group's entries.
            holder.rvBrand.setLayoutManager(new GridLayoutManager(activity,3));
            holder.rvBrand.setVisibility(View.VISIBLE);
            // The more link is set GONE on every bind.
            holder.tvMore.setVisibility(View.GONE);
            holder.rvBrand.setAdapter(new TrieBrandItemGraidAdapter(activity,tireBandListModel.getNewLabs()));

            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping it posts an EventModelSelect tagged RepairSelect on the default
                    // EventBus, then finishes the host activity.
                    EventBus.getDefault().post(new EventModelSelect("","","RepairSelect"));
                    activity.finish();

                }
            });
        }
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View null_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trie_brand_item, parent, false);
        return new BrandViewHolder(null_view);
    }

    /**
     * Static, so it holds no reference to the adapter; tvMore comes from the arrow_view id and
     * rvBrand from child_list.
     */
    public static class BrandViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tvMore;
        public RecyclerView rvBrand;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name_a67);

            rvBrand  = itemView.findViewById(R.id.child_list);
            tvMore = itemView.findViewById(R.id.arrow_view);

        }
    }

}
