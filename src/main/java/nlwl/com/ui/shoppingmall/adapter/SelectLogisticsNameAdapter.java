/*
 * Shows logistics company names from a list of LogisticsModel.DataBean with a single row type.
 * Only the clickable text inside each row reports a tap, and it passes the row's position to the
 * listener. The adapter keeps no selection state, so the caller maps the index back to its own
 * list.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.sight.R;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.LogisticsModel;

public class SelectLogisticsNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<LogisticsModel.DataBean> items;
    public OnItemClickListener listener;

    public SelectLogisticsNameAdapter(List<LogisticsModel.DataBean> items, OnItemClickListener onItemClickListener) {
        this.items = items;
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        nameViewHolder.nameText.setText(items.get(position).getName());

        // The tap is bound to tv_clickable, not the whole row. It is ignored when no listener was
        // given.
        nameViewHolder.clickableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, and onCreateViewHolder ignores viewType.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_name_select, parent, false);
        return new NameViewHolder(view);
    }

    // 物流公司名称ViewHolder
    public class NameViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both views are looked up once per inflated row and reused on each rebind.
         */
        public TextView nameText = null;
        public TextView clickableText = null;

        public NameViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tv_content);
            clickableText = (TextView) itemView.findViewById(R.id.tv_clickable);
        }
    }

    /**
     * The index is a position in the adapter's items list.
     */
    public interface OnItemClickListener {
        /**
         * @param selectedIndices 选中项的索引
         */
        void onItemClick(int selectedIndices);
    }
}
