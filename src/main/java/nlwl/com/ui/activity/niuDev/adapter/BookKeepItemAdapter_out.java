/*
 * Shows a list of category groups, each as a title above a four-column grid of its subcategories
 * built by BookkeepItemGraidAdapter. Every group's grid gets the same SelectionListener and the
 * full list of groups, so a tap in one grid can change selection flags in all groups. The grid
 * then calls back here, and this adapter rebinds every row so the other grids redraw with the new
 * flags.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepResponse;

import listener.SelectionListener;

public class BookKeepItemAdapter_out extends RecyclerView.Adapter<BookKeepItemAdapter_out.GroupViewHolder> {
    public List<BookkeepResponse.DataDTO.ChildrenDTO> items = new ArrayList<>();
    public FragmentActivity activity;

    public SelectionListener selectListener;

    public BookKeepItemAdapter_out(FragmentActivity activity, SelectionListener selectListener) {
        this.selectListener = selectListener;
        this.activity = activity;
    }

    /**
     * Appends to the current list rather than replacing it, so calling this twice with the same
     * data shows each group twice.
     */
    public void addItems(List<BookkeepResponse.DataDTO.ChildrenDTO> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items == null)
                ? 0
                : items.size();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bookkeep, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        if (items == null || items.isEmpty()){
            return;
        }
        BookkeepResponse.DataDTO.ChildrenDTO item = items.get(position);
        holder.titleView.setText(item.getName());;
        // A new layout manager and child adapter are made on every bind, so a recycled holder
        // never keeps the grid of the group it showed before.
        holder.childList.setLayoutManager(new GridLayoutManager(activity, 4));
        holder.childList.setVisibility(View.VISIBLE);
        // Passing items, which holds all groups, rather than only this group's children is what
        // lets a tap in this grid clear selections in the other groups.
        holder.childList.setAdapter(new BookkeepItemGraidAdapter(activity, item.getChildren(), selectListener, items, new BookkeepItemGraidAdapter.SelectionChangeListener() {
            @Override
            public void onSelectionChanged() {
                notifyDataSetChanged();
            }
        }));
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public RecyclerView childList;
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            childList = itemView.findViewById(R.id.rv_child);
            TextView arrowView = itemView.findViewById(R.id.arrow_view);
        }
    }
}
