/*
 * Binds a DialogSecondActivity to its inflated view. It looks up the close view and routes clicks
 * to target.onViewClicked through a debouncing listener. It keeps that view so unbind() can detach
 * the listener; a second unbind() call throws.
 */
package nlwl.com.ui.synolin.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class DialogSecondActivity_ViewBinding implements Unbinder {
    public DialogSecondActivity target;

    /**
     * Kept only so unbind() can reach the view again to remove its listener.
     */
    public View clickView;

    @UiThread
    public DialogSecondActivity_ViewBinding(final DialogSecondActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131362059, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener drops the anonymous class, which still holds the captured target
        // even after the field is nulled.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
