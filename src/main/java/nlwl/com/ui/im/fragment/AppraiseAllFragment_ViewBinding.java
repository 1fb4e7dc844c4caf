/*
 * ButterKnife binding for AppraiseAllFragment: the constructor finds the list, the refresh layout
 * and the loading layout by id in the inflated root and assigns them to the fragment's fields.
 * unbind clears those fields and the target, and it works only once because a second call throws.
 */
package nlwl.com.ui.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import io.rong.sight.R;

import butterknife.internal.Utils;

public class AppraiseAllFragment_ViewBinding implements Unbinder {
    public AppraiseAllFragment target;

    @UiThread
    public AppraiseAllFragment_ViewBinding(AppraiseAllFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field's name in the message if the id is missing
        // from the layout.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppraiseAllFragment target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields keeps the check above correct for any later call.
        this.target = null;

        target.rv = null;
        target.dwRefreshLayout = null;
        target.loadingLayout = null;
    }
}
