/*
 * Binds six views of an inflated layout to a FragmentHomeVisitor and releases them again. The
 * constructor finds each view by resource id under source, checks its class and stores it on the
 * fragment. unbind nulls the same fields and forgets the fragment. Each binding is used once:
 * construct it for one inflated view and unbind it once, as a repeat throws.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.R;
import nlwl.com.ui.custom.CustomeDriverRecyclerView;

import butterknife.internal.Utils;
public class FragmentHomeVisitor_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, which uses null here to detect a repeated call.
     */
    public FragmentHomeVisitor target;

    @UiThread
    public FragmentHomeVisitor_ViewBinding(FragmentHomeVisitor target, View source) {
        this.target = target;

        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // The lookup uses R.id.llD, not R.id.ll_d, so the layout must declare the view under that
        // exact id.
        target.llD = Utils.findRequiredViewAsType(source, R.id.llD, "field 'llD'", LinearLayout.class);
        // The view under R.id.rv must be a CustomeDriverRecyclerView; any other class makes the
        // lookup throw IllegalStateException.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeDriverRecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHomeVisitor target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLoading = null;
        target.tvType = null;
        target.llD = null;
        target.rv = null;
        target.dwRefreshLayout = null;
        target.btnLogin = null;
    }
}
