/*
 * Fills the fragment's three annotated view fields from the inflated layout and clears them again
 * on unbind; ButterKnife.bind in the fragment drives this class.
 */
package nlwl.com.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import butterknife.internal.Utils;

public class IndexMyFragmentCollect_ViewBinding implements Unbinder {
    public IndexMyFragmentCollect target;

    @UiThread
    public IndexMyFragmentCollect_ViewBinding(IndexMyFragmentCollect target, View source) {
        this.target = target;
        // Each lookup finds the view by id inside source and casts it to the given class; the
        // quoted field name is used in the message if the view is missing.
        target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", RecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexMyFragmentCollect target = this.target;
        // A second unbind fails here, because the first call nulls this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields are nulled, so this binding no longer
        // holds the fragment.
        this.target = null;
        target.rv = null;
        target.dwRefreshLayout = null;
        target.loadingLayout = null;
    }
}
