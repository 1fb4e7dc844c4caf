/*
 * Shows a flat list of strings and reports the tapped row's position to an optional listener. A
 * null item list shows no rows.
 */
package nlwl.com.ui.shoppingmall.adapter;

import nlwl.com.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RetrieveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public List<String> items;
    public OnItemClickListener listener;

    public RetrieveAdapter(List<String> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TextViewHolder itemViewHolder = (TextViewHolder) holder;

        itemViewHolder.textView.setText(items.get(position));
        // The click reports the position captured at bind time; a null listener makes the tap do
        // nothing.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retrieve, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same type, so one holder layout serves the whole list.
        return 0;
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView = null;

        public TextViewHolder(View view) {
            super(view);

            textView = (TextView) view.findViewById(R.id.text_view_bfb);
        }
    }
}
