/*
 * Shows each string of a public label list as a text tag, one row per entry.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NewLabelTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list has no constructor and no default value, so callers must assign it before the
     * RecyclerView asks for the item count; otherwise getItemCount throws a NullPointerException.
     */
    public List<String> labels;

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewLabelTagViewHolder newLabelTagViewHolder = (NewLabelTagViewHolder) holder;
        // The text comes straight from the list entry at this position, so changes to the list
        // appear only after the owner notifies the adapter.
        newLabelTagViewHolder.labelText.setText(labels.get(position));
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_label_tag, viewGroup, false);
        return new NewLabelTagViewHolder(inflate);
    }

    public class NewLabelTagViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;

        public NewLabelTagViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv);
        }

    }


}
