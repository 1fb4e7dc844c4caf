/*
 * Fills StoreActivity's FrameLayout and tab bar fields from a root view, failing at once if either
 * id is missing or has the wrong type.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;


import nlwl.com.ui.R;

public class StoreActivity_ViewBinding implements Unbinder {
    public StoreActivity target;

    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target, View source) {
        this.target = target;

        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tlTab, "field 'tlTab'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreActivity target = this.target;
        // unbind nulls both fields and detaches the activity. Calling it a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl = null;
        target.tlTab = null;
    }
}
