/*
 * Drives the category column of a two-pane picker, one row per group. Which row is selected is
 * stored in each group's selectfl flag, not in the adapter. A tap first passes the group's name to
 * the PositionSelectListener. It then marks only the tapped group as selected and redraws the
 * list, so onBindViewHolder applies the highlight colours and bold text to that row alone.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.RepairResponse;

import tc.PositionSelectListener;

public class SearchItemAdapter_left extends RecyclerView.Adapter<SearchItemAdapter_left.SearchItemLeftViewHolder> {
    /**
     * May be null; the click handler skips the call in that case.
     */
    public PositionSelectListener selectCallback;
    /**
     * Holds the group objects themselves, so setting selectfl here also changes them for any other
     * holder of the same objects.
     */
    public List<RepairResponse.DataDTO> items = new ArrayList<>();

    public FragmentActivity activity;

    public SearchItemAdapter_left(FragmentActivity activity,PositionSelectListener selectCallback) {
        this.selectCallback=selectCallback;
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The new groups keep whatever selectfl values they already carry. The caller decides which
     * row, if any, starts highlighted.
     */
    public void setItems(List<RepairResponse.DataDTO> items) {
        if(!this.items.isEmpty()){
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchItemLeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchItemLeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dev_item_search_item_left, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemLeftViewHolder holder, int position) {
        if (items == null || items.isEmpty())
            return;
        RepairResponse.DataDTO item = items.get(position);
        holder.getNameView().setText(item.getName());
        // Highlight the selected category
        if(item.isSelectfl()){
            holder.getNameView().setTextColor(activity.getResources().getColor(R.color.color_365E32));
            holder.getNameView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.getContainer().setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));

        }else{
            // The white is taken from a library's resource class, not from the app's own R.
            holder.getContainer().setBackgroundColor(activity.getResources().getColor(com.just.agentweb.R.color.white));
            holder.getNameView().setTextColor(activity.getResources().getColor(R.color.deep_gray));
            holder.getNameView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(selectCallback!=null){
                    // The listener gets the category name, not the index. It runs before the flags
                    // below change, so during the call the list still shows the previous
                    // selection.
                    selectCallback.selectPostion(item.getName());
                }
                // Only the clicked category stays selected
                for (int i = 0; i < items.size(); i++) {
                    // position is the value captured at bind time. It matches the row because each
                    // change this adapter makes to items is followed by a full rebind. For
                    // example, with three groups, a tap on index 1 leaves the flags false, true,
                    // false.
                    if(i==position){
                        items.get(i).setSelectfl(true);
                    }else{
                        items.get(i).setSelectfl(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public static class SearchItemLeftViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameView;

        public SearchItemLeftViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameView);
            container=itemView.findViewById(R.id.container);
        }
        public TextView getNameView() {
            return nameView;
        }

        public LinearLayout getContainer() {
            return container;
        }
    }


}
