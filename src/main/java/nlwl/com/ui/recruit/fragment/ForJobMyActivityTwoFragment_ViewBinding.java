/*
 * Binds three views of ForJobMyActivityTwoFragment by resource id into its public fields when
 * constructed, and nulls those fields in unbind. A binding can be unbound only once.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;

public class ForJobMyActivityTwoFragment_ViewBinding implements Unbinder {
    public ForJobMyActivityTwoFragment target;

    @UiThread
    public ForJobMyActivityTwoFragment_ViewBinding(ForJobMyActivityTwoFragment target,
                                                   View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is absent or of another
        // type, so a layout change that drops one of these ids surfaces here.
        target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", CustomeRecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForJobMyActivityTwoFragment target = this.target;
        // A second unbind finds target already nulled and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.dwRefreshLayout = null;
        target.llLoading = null;
    }
}
