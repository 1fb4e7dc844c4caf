/*
 * Keeps the list it is given by reference, so a reorder done on that list elsewhere shows after
 * the next notify. Each bind compares the row's name with selectedName to choose the colors. A tap
 * stores the new name, redraws every row and then calls the listener with that name.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.R;
import tc.CategoryPickListener;

/**
 * Grid of the goods names in ClassDialog (bookkeeping income). The selected name is highlighted;
 * a tap hands the name to the dialog. The dialog reorders the same list when an item is dragged.
 */
public class AddClassItemAdapter extends RecyclerView.Adapter<AddClassItemAdapter.ClassViewHolder> {

    public final Context context;
    public final List<String> names;
    public final CategoryPickListener listener;
    public final String type;
    /**
     * The only mutable field; it is compared with equals, so two rows with the same name are both
     * highlighted.
     */
    public String selectedName;

    public AddClassItemAdapter(Context context, List<String> names, CategoryPickListener listener, String type, String selectedName) {
        this.context = context;
        this.names = names;
        this.listener = listener;
        this.type = type;
        this.selectedName = selectedName;
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, int position) {
        String name = names.get(position);
        // A null name is never shown as selected, even when selectedName is also null.
        boolean selected = name != null && name.equals(selectedName);
        holder.nameView.setText(name);
        // Text and background are set on every bind, because a recycled holder keeps the colors of
        // the row it showed before.
        holder.nameView.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        holder.nameView.setBackgroundColor(selected ? Color.parseColor("#FF951A") : Color.parseColor("#F5F5F5"));
        // The lambda captures the name bound now; after a reorder the row is bound again and gets
        // a new listener with the new name.
        holder.itemView.setOnClickListener(v -> {
            selectedName = name;
            // Redrawing every row clears the old highlight as well as setting the new one.
            notifyDataSetChanged();
            // The listener may be null, in which case a tap only moves the highlight.
            if (listener != null) {
                listener.onCategorySelected(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder never reads from it.
        return names == null ? 0 : names.size();
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ClassViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_class_name);
        }
    }
}
