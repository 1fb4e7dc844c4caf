/*
 * A drop-down PopupWindow that lists strings and hands back the one the user taps. The constructor
 * sets size, focus and background, inflates the layout and calls bindViews, which finds the
 * RecyclerView and wires up the adapter, divider, empty view and click handler. showWithItems
 * replaces the data and anchors the window below a view only when it is not already showing. A tap
 * dismisses the window and then passes the tapped string to the listener, if one is set.
 */
package app.dialog3;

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

import kotlin.Lazy;
import kotlin.LazyKt;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.StringListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringListPopup extends PopupWindow {
    public final FragmentActivity activity;
    /**
     * Builds the StringListAdapter through AdapterFactory on the first getAdapter call and returns
     * the same one after that.
     */
    public final Lazy adapterLazy;
    /**
     * Assigned in bindViews; setupRecyclerView reads it, so bindViews must run first.
     */
    public RecyclerView recyclerView;
    public OnStringCheckListener listener;

    public final StringListAdapter getAdapter() {
        return (StringListAdapter) adapterLazy.getValue();
    }

    public final void setupRecyclerView() {
        RecyclerView recycler = recyclerView;
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        recycler.setAdapter(getAdapter());
        // Orientation 1 is vertical, so the dividers fall between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recycler.getContext(), 1);
        Drawable dividerDrawable = ContextCompat.getDrawable(recycler.getContext(), R.drawable.shape_item_divider);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        recycler.addItemDecoration(dividerItemDecoration);
        getAdapter().onAttachedToRecyclerView(recycler);
        // The empty layout shows whenever the list has no items, for example when showWithItems
        // gets an empty list.
        getAdapter().setEmptyView(R.layout.layout_empty);

        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // The window closes first, then the tapped string at that position is looked up and
            // sent to the listener.
            dismiss();
            if (listener != null) {
                listener.onStringChecked(getAdapter().getData().get(position));
            }
        });
    }

    public final void setOnCheckListener(OnStringCheckListener mOnStringCheckListener) {
        listener = mOnStringCheckListener;
    }

    public interface OnStringCheckListener {
        void onStringChecked(String carName);
    }

    public final void bindViews(View v) {
        View findViewById = v.findViewById(R.id.mRecyclerView);
        recyclerView = (RecyclerView) findViewById;
        setupRecyclerView();
    }

    public final void showWithItems(View parent, List<String> list) {
        getAdapter().setNewInstance(list);
        // If the window is already showing, the new items still replace the old ones and the
        // window stays where it is.
        if (!isShowing()) {
            showAsDropDown(parent);
        }
    }

    public StringListPopup(FragmentActivity context) {
        super(context);

        this.activity = context;

        // 延迟创建适配器
        adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);

        // 宽高设置
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击外部消失
        setOutsideTouchable(true);
        // 获取焦点
        setFocusable(true);

        // These changes apply to the activity's window, not to this popup: its alpha is set to
        // fully opaque and the dim-behind flag is added.
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.activity.getWindow().setAttributes(params);

        // 设置一个透明背景
        setBackgroundDrawable(new BitmapDrawable());

        View v = LayoutInflater.from(this.activity).inflate(R.layout.popup_string_list, null, false);
        setContentView(v);

        // Must follow setContentView, because bindViews looks up the RecyclerView in the inflated
        // view.
        bindViews(v);
    }

    public static final class AdapterFactory extends Lambda<StringListAdapter> implements Function0<StringListAdapter> {
        public static final AdapterFactory INSTANCE = new AdapterFactory();

        public AdapterFactory() {
            super(0);
        }

        @Override
        public final StringListAdapter invoke() {
            // A new adapter instance is created for each popup's lazy field.
            return new StringListAdapter();
        }
    }
}
