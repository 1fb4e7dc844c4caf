/*
 * Lists groups of repair items, each with a title. A group holds either a three-column grid of its
 * items, filled by a SearchItemGraidAdapter, or a single "no limit" option. Tapping the no-limit
 * option posts a RepairSelect event with empty name and id and closes the activity. Tapping a grid
 * cell is handled by the nested adapter.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.EventModelSelect;
import nlwl.com.ui.shoppingmall.model.reponse.RepairResponse;

public class SearchItemAdapter_right extends RecyclerView.Adapter<SearchItemAdapter_right.SearchItemRightViewHolder> {
    public List<RepairResponse.DataDTO> items = new ArrayList<>();

    public FragmentActivity activity;

    public SearchItemAdapter_right(FragmentActivity activity) {
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Appends without clearing, so passing the same groups twice shows them twice.
     */
    public void addItems(List<RepairResponse.DataDTO> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchItemRightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchItemRightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dev_item_search_itemright, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemRightViewHolder holder, int position) {
        if (items == null || items.isEmpty())
            return;
        RepairResponse.DataDTO item = items.get(position);
        holder.getNameView().setText(item.getName());
        // A new three-column manager is set on each bind. For example, seven items lay out as rows
        // of 3, 3 and 1.
        holder.getGridView().setLayoutManager(new GridLayoutManager(activity, 3));
        // The "不限" (no limit) group shows a single option instead of the item grid
        if(item.getName().equals("不限")){
            holder.getUnlimitedView().setVisibility(View.VISIBLE);
            holder.getGridView().setVisibility(View.GONE);
        }else{
            holder.getGridView().setVisibility(View.VISIBLE);
            holder.getUnlimitedView().setVisibility(View.GONE);
            // The nested adapter gets the group's own item list. On "不限" rows the old grid adapter
            // is left in place, only hidden.
            holder.getGridView().setAdapter(new SearchItemGraidAdapter(activity,item.getItems()));
        }

        // Attached on every row, but it can only be tapped where the view is visible, which is on
        // "不限" rows.
        holder.getUnlimitedView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name and id mean no specific item was chosen. The event uses the same
                // tag as an item pick.
                EventModelSelect eventModelSelect = new EventModelSelect("","","RepairSelect");
                EventBus.getDefault().post(eventModelSelect);
                getActivity().finish();
            }
        });
    }

    public static class SearchItemRightViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RecyclerView gridView;
        public TextView unlimitedView;

        public SearchItemRightViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameView);
            gridView = itemView.findViewById(R.id.gridView);
            unlimitedView =itemView.findViewById(R.id.unlimitedView);
        }
        public TextView getNameView() {
            return nameView;
        }

        public RecyclerView getGridView() {
            return gridView;
        }

        public TextView getUnlimitedView() {
            return unlimitedView;
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
