/*
 * Generic RecyclerView adapter that keeps a list of items, inflates a row layout chosen by view
 * type and hands each non-null item to a subclass's convert method for binding. Optional click and
 * long-click listeners are attached once per holder, when the holder is created, and they report
 * the holder's current layout position. For that reason they have to be set before the list first
 * creates its rows.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 封装的适配器，其实没什么复杂的，
 * 只想通过判断来返回，根据不同的类型来绘制不同的布局文件！其他功能跟普通的适配器一摸一样～
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    /**
     * Never null after construction: a null list passed in is replaced by an empty one, so
     * getItemCount returns 0 instead of failing.
     */
    public List<T> items;
    public LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Activity activity, List<T> items) {
        this.items = (items == null) ? new ArrayList<T>() : items;
        this.inflater = LayoutInflater.from(activity);
        new DecimalFormat("0.00");
    }

    private OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Receives the value from getItemViewType; unless a subclass overrides that, every row asks
     * for type 0.
     */
    public abstract int getItemLayoutId(int type);

    public abstract void convert(BaseRecyclerHolder holder, int position, T item);

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // Null entries still count as rows but are never passed to convert.
        if (items.get(position) != null) {
            convert(holder, position, items.get(position));
        }
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false so the parent's layout params apply while RecyclerView
        // stays in charge of adding the view.
        final BaseRecyclerHolder viewHolder = new BaseRecyclerHolder(inflater.inflate(getItemLayoutId(viewType), parent, false));
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, not captured at creation, so a
                    // recycled holder reports the row it currently shows.
                    getOnItemClickListener().onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });
        }
        if (onItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    getOnItemLongClickListener().onItemLongClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                    // Returning true consumes the long press, so no regular click fires after it.
                    return true;
                }
            });
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewAttachedToWindow(BaseRecyclerHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
