/*
 * Shows a list of repair options as rows that each show one name, with a second layout for items
 * whose isBool() is true. getItemViewType maps that flag to view type 1 or 0, and
 * onCreateViewHolder inflates item_repair_butai_2 or item_repair_butai to match. onBindViewHolder
 * sets each row's name and passes row clicks to the ItemClickListener given to the constructor.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.model.RepairOneModel;

public class RepairButaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by index on every bind. If an item's isBool() changes, the row needs a notify call so
     * it is rebuilt with the other holder.
     */
    public List<RepairOneModel> items;
    public Context context;
    //点击事件的接口
    public ItemClickListener listener;

    public RepairButaiAdapter(Context context, List<RepairOneModel> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflates with the stored context rather than the parent's context.
            View view = LayoutInflater.from(context).inflate(R.layout.item_repair_butai_2, parent, false);
            return new HighlightedRepairHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_repair_butai, parent, false);
            return new PlainRepairHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {

            if (items.get(position).isBool()) {
                return 1;
            } else {
                return 0;
            }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Recomputed from the item, so the cast below matches the holder only while isBool() is
        // unchanged since the holder was created.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // 填入相应的数据并且添加监听器
            ((PlainRepairHolder) holder).nameView.setText(items.get(position).getName());
            // 添加点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. listener must be non-null, or
                    // the click throws.
                    listener.onItemClick(position);
                }
            });
        } else if (viewType == 1) {
            // 填入相应的数据并且添加监听器
            ((HighlightedRepairHolder) holder).nameView.setText(items.get(position).getName());
            // 添加点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    // 自定义ViewHolder
    public class PlainRepairHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public PlainRepairHolder(@NonNull View itemView) {
            super(itemView);
            nameView =  itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Looks up the same tv id as PlainRepairHolder; the two differ only in the layout they are
     * inflated from.
     */
    public class HighlightedRepairHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public HighlightedRepairHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv);
        }
    }

    // 添加点击事件的接口
    public interface ItemClickListener {
        /**
         * Receives the clicked row's position, which is also its index in items.
         */
        void onItemClick(int position);
    }
}
