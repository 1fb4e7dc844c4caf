package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches child views by id, so findViewById runs once per id for each holder.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }
    public View getRootView() {
        return this.itemView;
    }

    public EditText getEditText(int i) {
        return (EditText) findView(i);
    }

    public ImageView getImageView(int i) {
        return (ImageView) findView(i);
    }

    public RecyclerView getRecyclerView(int i) {
        return (RecyclerView) findView(i);
    }

    public TextView getTextView(int i) {
        return (TextView) findView(i);
    }

    public <T extends View> T getView(int i) {
        return findView(i);
    }

    public final <T extends View> T findView(int i) {
        View view = views.get(i);
        if (view == null) {
            // An id that is not found is stored as null and searched again on the next call. The
            // typed getters throw ClassCastException if the id belongs to another view type.
            view = itemView.findViewById(i);
            views.put(i, view);
        }
        return (T) view;
    }
}
