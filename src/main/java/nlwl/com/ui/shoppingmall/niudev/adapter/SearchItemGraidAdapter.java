/*
 * Fills the grid inside one group of the right-hand pane, one cell per item name. Tapping a cell
 * posts an EventModelSelect with the item's name, id and the "RepairSelect" tag on the default
 * EventBus, then finishes the activity. This matches what a row tap does in SearchItemAdapter.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.EventModelSelect;
import nlwl.com.ui.shoppingmall.model.reponse.RepairResponse;

public class SearchItemGraidAdapter extends RecyclerView.Adapter<SearchItemGraidAdapter.SearchItemGraidViewHolder> {
    public List<RepairResponse.DataDTO.ItemsDTO> items = new ArrayList<>();
    public FragmentActivity activity;

    public SearchItemGraidAdapter(FragmentActivity activity,List<RepairResponse.DataDTO.ItemsDTO> items) {
        this.activity=activity;
        // Keeps the caller's list instead of copying it, so the empty ArrayList from the field
        // initializer is dropped. A null list is accepted and counts as zero cells.
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemGraidViewHolder holder, int position) {
        if (items == null || items.isEmpty())
            return;
        final RepairResponse.DataDTO.ItemsDTO item = items.get(position);
        holder.getNameView().setText(item.getName());
        // The item is read again on each bind, so a recycled cell always posts the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event fields are name, id and tag in that order, the same as in the other
                // item adapters.
                EventModelSelect eventModelSelect = new EventModelSelect(item.getName(),item.get_id(),"RepairSelect");
                EventBus.getDefault().post(eventModelSelect);
                // The event is posted before finishing, so current subscribers get it while this
                // screen still exists.
                getActivity().finish();
            }
        });
    }

    @NonNull
    @Override
    public SearchItemGraidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchItemGraidViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dev_item_search_itemgraid, parent, false));
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Only the name text is looked up, once per inflated cell.
     */
    public static class SearchItemGraidViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public SearchItemGraidViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView =itemView.findViewById(R.id.nameView);
        }
        public TextView getNameView() {
            return nameView;
        }
    }


}
