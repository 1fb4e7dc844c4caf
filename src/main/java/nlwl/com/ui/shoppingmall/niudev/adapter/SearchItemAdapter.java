/*
 * Shows a flat list of repair items, each row showing the item's name. Tapping a row posts an
 * EventModelSelect with the item's name, id and the "RepairSelect" tag on the default EventBus,
 * then closes the host activity. setItems swaps the whole list and redraws every row, and the bind
 * step hides the divider on row 0 only.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.EventModelSelect;
import nlwl.com.ui.shoppingmall.model.reponse.RepairResponse;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.SearchItemViewHolder> {
    /**
     * Starts as an empty list, and setItems refills this same instance. The field is public, so
     * getItemCount and onBindViewHolder still guard against it being set to null from outside.
     */
    public List<RepairResponse.DataDTO.ItemsDTO> items = new ArrayList<>();
    public Activity activity;

    public SearchItemAdapter(Activity attachActivity) {
        this.activity = attachActivity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The argument must not be null, since ArrayList.addAll throws on a null collection. Elements
     * are copied into the adapter's own list, so later changes to the caller's list do not show
     * here.
     */
    public void setItems(List<RepairResponse.DataDTO.ItemsDTO> items) {
        if(!this.items.isEmpty()){
            this.items.clear();
        }
        this.items.addAll(items);
        // There is no per-item diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dev_item_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, int position) {
        if (items == null || items.isEmpty())
            return;
        RepairResponse.DataDTO.ItemsDTO item = items.get(position);
        holder.getNameView().setText(item.getName());
        // The first row has no divider above it
        if (position == 0) {
            holder.getDivider().setVisibility(View.GONE);
        } else {
            holder.getDivider().setVisibility(View.VISIBLE);
        }
        // A recycled view gets a new listener on each bind, so a tap always reports the item
        // currently shown, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventModelSelect eventModelSelect = new EventModelSelect(item.getName(),item.get_id(),"RepairSelect");
                // A plain post reaches only subscribers registered at this moment. The screen that
                // should receive the choice must already be registered before this activity
                // finishes.
                EventBus.getDefault().post(eventModelSelect);
                getActivity().finish();
            }
        });

    }


    /**
     * findViewById runs once per inflated row, not on every bind.
     */
    public static class SearchItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View divider;

        public SearchItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameView);
            divider = itemView.findViewById(R.id.divider);
        }


        public TextView getNameView() {
            return nameView;
        }

        public View getDivider() {
            return divider;
        }
    }

    public Activity getActivity() {
        return activity;
    }
}
