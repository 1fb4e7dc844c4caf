/*
 * Drop-down popup that lists strings; tapping one dismisses the popup and reports that string. The
 * constructor inflates the layout and wires the list once. show replaces the data and anchors the
 * popup below a view if it is not already showing.
 */
package app.dialog2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.StringListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;

public final class StringListPopupWindow extends PopupWindow {
    /**
     * The hosting activity; its window, not the popup's, gets the dim flag in the constructor.
     */
    private final FragmentActivity context;
    private RecyclerView rv;
    private StringListPopupWindow.OnStringCheckListener onCheckListener;
    // created on first use
    private StringListAdapter adapter;

    private final StringListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new StringListAdapter();
        }
        return adapter;
    }

    public final void setOnCheckListener(final StringListPopupWindow.OnStringCheckListener mOnStringCheckListener) {
        onCheckListener = mOnStringCheckListener;
    }

    private final void setupRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(getAdapter());
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical list. If the
        // drawable is missing, the default divider stays.
        DividerItemDecoration decoration = new DividerItemDecoration(rv.getContext(), 1);
        Drawable drawable = ContextCompat.getDrawable(rv.getContext(), R.drawable.shape_f6f6f6_storke1_bg);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        rv.addItemDecoration(decoration);
        getAdapter().onAttachedToRecyclerView(rv);
        getAdapter().setEmptyView(R.layout.item_empty_view);
        // Dismisses first, then looks up the tapped string by position in the current data.
        getAdapter().setOnItemClickListener((quickAdapter, view, position) -> {
            dismiss();
            if (onCheckListener != null) {
                onCheckListener.onStringChecked(getAdapter().getData().get(position));
            }
        });
    }

    public final void show(View v, List<String> data) {
        // The given list becomes the adapter's data. Calling show while the popup is open only
        // refreshes the rows.
        getAdapter().setNewInstance(data);
        if (!isShowing()) {
            showAsDropDown(v);
        }
    }

    private final void bindViews(View v) {
        rv = (RecyclerView) v.findViewById(R.id.mRecyclerView);
        setupRecyclerView();
    }

    public StringListPopupWindow(FragmentActivity context) {
        super(context);
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // These attributes change the activity's window when the popup is constructed, not when it
        // is shown.
        WindowManager.LayoutParams attributes = this.context.getWindow().getAttributes();
        attributes.alpha = 1.0F;
        this.context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.context.getWindow().setAttributes(attributes);
        // A background drawable is set together with outside-touchable so that taps outside can
        // dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(this.context).inflate(R.layout.popup_string_list, null, false);
        setContentView(view);
        bindViews(view);
    }

    public static abstract interface OnStringCheckListener {
        
        /**
         * Called with the tapped row's string after the popup is dismissed.
         */
        public abstract void onStringChecked(String s);
    }
}
