/*
 * Shows subcategory names as tappable cells and keeps one name highlighted. The selection is held
 * by name in selectedName. A tap stores the tapped name, rebinds every row so the old highlight
 * clears, then hands the name to the CategoryPickListener. setSelectedName only stores the name,
 * so a caller must notify the adapter afterwards for the change to show.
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
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepCategoryponse;
import tc.CategoryPickListener;

/**
 * Grid of the subcategory names of one bookkeeping category. The selected name is highlighted; a
 * tap hands the name to the category sheet, which then asks for the amount ("add") or edits it
 * ("update").
 */
public class AddClassItemAdapter_out extends RecyclerView.Adapter<AddClassItemAdapter_out.ClassViewHolder> {

    public final Context context;
    public final List<BookkeepCategoryponse.DataDTO.SubcategoriesDTO> subcategories;
    public final CategoryPickListener listener;
    public final String mode;
    /**
     * Matched by equals against each row's name. Null, or a name not in the list, highlights
     * nothing, and rows that share a name highlight together.
     */
    public String selectedName;

    public AddClassItemAdapter_out(Context context, List<BookkeepCategoryponse.DataDTO.SubcategoriesDTO> subcategories,
                                   CategoryPickListener listener, String mode, String selectedName) {
        this.context = context;
        this.subcategories = subcategories;
        this.listener = listener;
        this.mode = mode;
        this.selectedName = selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_class_out, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, int position) {
        String name = subcategories.get(position).getName();
        // A row with a null name is never highlighted, even when selectedName is null too.
        boolean selected = name != null && name.equals(selectedName);
        holder.nameView.setText(name);
        holder.nameView.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        holder.nameView.setBackgroundColor(selected ? Color.parseColor("#FF951A") : Color.parseColor("#F5F5F5"));
        holder.itemView.setOnClickListener(v -> {
            selectedName = name;
            // The previous row's position is not kept, so the whole list is rebound to clear its
            // highlight.
            notifyDataSetChanged();
            // The listener may be null; the highlight still moves.
            if (listener != null) {
                listener.onCategorySelected(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return subcategories == null ? 0 : subcategories.size();
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ClassViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_class_name);
        }
    }
}
