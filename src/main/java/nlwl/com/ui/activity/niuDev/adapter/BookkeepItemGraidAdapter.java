/*
 * Renders one group's subcategories as grid cells, each with an icon, a name and an underline
 * background that marks the selected cell. A tap reports the subcategory to the SelectionListener
 * and then rewrites the select flag on every subcategory of every group, so only entries with the
 * tapped name stay selected. It then redraws this grid and asks the owning adapter to redraw the
 * rest. The items list is the group's own children list, so flags changed through groups also show
 * up here.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;

import listener.SelectionListener;

public class BookkeepItemGraidAdapter extends RecyclerView.Adapter<BookkeepItemGraidAdapter.ChildItemViewHolder> {
    public List<BookkeepResponse.DataDTO.ChildrenDTO.ChildrenDTOTo> items = new ArrayList<>();
    /**
     * Holds all groups of the parent adapter. It is read only when a cell is tapped, and at that
     * point it and each group's children list must be non-null.
     */
    public List<BookkeepResponse.DataDTO.ChildrenDTO> groups;
    public FragmentActivity activity;
    public SelectionChangeListener changeListener;
    public RequestOptions requestOptions;
    public SelectionListener selectListener;

    public BookkeepItemGraidAdapter(FragmentActivity activity, List<BookkeepResponse.DataDTO.ChildrenDTO.ChildrenDTOTo> items, SelectionListener selectListener, List<BookkeepResponse.DataDTO.ChildrenDTO> groups, SelectionChangeListener changeListener) {
        this.selectListener = selectListener;
        this.activity = activity;
        this.items = items;
        this.groups = groups;
        this.changeListener = changeListener;
        // A single RequestOptions is shared by all cells: it shows a loading placeholder while the
        // icon downloads and applies CenterCropRoundCornerTransform with argument 0.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.iv_bg_loading1)
                .transform(new CenterCropRoundCornerTransform(0));
    }

    @Override
    public int getItemCount() {
        return (items == null)
                ? 0
                : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChildItemViewHolder holder, int position) {
        if (items == null || items.isEmpty()){
            return;
        }
        BookkeepResponse.DataDTO.ChildrenDTO.ChildrenDTOTo item = items.get(position);
        holder.nameView.setText(item.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When selectListener is null a tap does nothing at all, not even a change of
                // highlight.
                if (selectListener != null){
                    selectListener.onSubCategorySelected(item);
                    // Mark only the entries with the clicked name as selected, across all groups
                    for (int i=0; i<groups.size(); i++){
                        for (int j=0; j<groups.get(i).getChildren().size(); j++){
                            // Matching is by name, not by identity. For example, with groups
                            // A{x,y} and B{x,z}, tapping x sets both A.x and B.x to true and sets
                            // y and z to false.
                            if (item.getName().equals(groups.get(i).getChildren().get(j).getName())){
                                groups.get(i).getChildren().get(j).setSelect(true);
                            }else {
                                groups.get(i).getChildren().get(j).setSelect(false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                    // The local notify only redraws this grid. The callback lets the outer adapter
                    // rebind its rows, so the other groups' grids drop their old highlight.
                    changeListener.onSelectionChanged();
                }
            }
        });
        Glide.with(activity)
                .load(IP.IP_IMAGE + item.getIconUrl())
                .apply(requestOptions)
                .into(holder.iconView);
        // The background follows the stored flag on every bind, so the highlight survives view
        // recycling.
        if (item.isSelect()){
            holder.containerView.setBackgroundResource(R.drawable.textview_underline_checked);
        }else {
            holder.containerView.setBackgroundResource(R.drawable.textview_underline);
        }
    }

    @NonNull
    @Override
    public ChildItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bookkeep_child, parent, false));
    }

    public static class ChildItemViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public ImageView iconView;
        public LinearLayout containerView;
        public ChildItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            containerView = itemView.findViewById(R.id.ll_container);
        }
    }

    public interface SelectionChangeListener{
        void onSelectionChanged();
    }
}
