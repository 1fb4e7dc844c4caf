/*
 * ViewHolder that finds child views by id on demand, keeps them in a per-row cache, and offers
 * typed getters that cast the result.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }
    public View getRootView() {
        return this.itemView;
    }

    public EditText getEditText(int viewId) {
        return (EditText) findView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) findView(viewId);
    }

    public RecyclerView getRecyclerView(int viewId) {
        return (RecyclerView) findView(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) findView(viewId);
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    /**
     * The first lookup of an id calls findViewById and stores the view; later lookups return the
     * stored one. A missing id stores null and is searched again each time. The cast is unchecked,
     * so a wrong type fails at the caller.
     */
    public final <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
