/*
 * Binds TyreRepairHomeActivity's views with ButterKnife. The constructor stores the views with ids
 * fl and tl_tab in the activity's fl and tlTab fields. unbind nulls both fields and the target.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;

import nlwl.com.ui.R;

public class TyreRepairHomeActivity_ViewBinding implements Unbinder {
    private TyreRepairHomeActivity target;

    @UiThread
    public TyreRepairHomeActivity_ViewBinding(TyreRepairHomeActivity target, View source) {
        this.target = target;

        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TyreRepairHomeActivity target = this.target;
        // A second call finds the target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl = null;
        target.tlTab = null;
    }
}
