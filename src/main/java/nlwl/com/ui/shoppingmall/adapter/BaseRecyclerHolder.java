/*
 * View holder that caches child views by id, so repeated lookups during binding search the row's
 * hierarchy only on the first request for each id.
 */
package nlwl.com.ui.shoppingmall.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    // 缓存已经查找过的子View，避免重复findViewById
    public SparseArray<View> views;

    public BaseRecyclerHolder(View view) {
        super(view);
        views = new SparseArray<View>();
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
