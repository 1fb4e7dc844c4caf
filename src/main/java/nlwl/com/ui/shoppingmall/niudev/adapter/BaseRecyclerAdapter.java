/*
 * Generic base for simple RecyclerView lists. A subclass supplies the row layout through
 * getItemLayoutId and fills each row in bindItem. This class inflates rows, passes non-null items
 * to bindItem, and can forward row clicks and long clicks to listeners.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    public List<T> items;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter(Activity context, List<T> recordList) {
        // A null list becomes an empty one, so counting and binding never meet null. A non-null
        // list is kept by reference, so later changes to it appear after a notify call.
        this.items = recordList == null ? new ArrayList<>() : recordList;
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
        DecimalFormat df2 = new DecimalFormat("0.00");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Listeners are attached only in onCreateViewHolder, so they must be set before rows are
     * created; rows created earlier get no listener.
     */
    public final void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public abstract void bindItem(BaseRecyclerHolder baseRecyclerHolder, int position, T item);

    public abstract int getItemLayoutId(int viewType);

    @Override
    public void onBindViewHolder(BaseRecyclerHolder baseRecyclerHolder, int position) {
        // Null entries are skipped, which leaves a recycled row showing its previous content.
        if (items.get(position) != null)
            bindItem(baseRecyclerHolder, position, items.get(position));
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerHolder viewHolder = new BaseRecyclerHolder(inflater.inflate(getItemLayoutId(viewType), parent, false));
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read at click time, so it reflects where the row sits now, not
                    // where it was created.
                    itemClickListener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });

        }
        if (itemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });

        }
        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    @Override
    public void onViewAttachedToWindow(BaseRecyclerHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
