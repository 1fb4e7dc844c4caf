/*
 * Attaches eight views from an inflated layout to a FragmentHomePairts and releases them again.
 * The constructor finds each view by resource id under source, casts it with a class check and
 * assigns it to the fragment. unbind nulls those same fields and forgets the fragment. Expect one
 * construction and one unbind per inflated view, because unbind rejects being called twice.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.R;
import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;
public class FragmentHomePairts_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared only by unbind, so a null value means the bindings were
     * already released.
     */
    public FragmentHomePairts target;

    @UiThread
    public FragmentHomePairts_ViewBinding(FragmentHomePairts target, View source) {
        this.target = target;

        // Binding stops at the first lookup that throws (missing id or wrong view class), and the
        // fields after it stay unassigned.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llEwm = Utils.findRequiredViewAsType(source, R.id.ll_ewm, "field 'llEwm'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llD = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'llD'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHomePairts target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these fields gets null instead of views from the
        // discarded layout.
        target.tvType = null;
        target.llEwm = null;
        target.llPhone = null;
        target.llD = null;
        target.rv = null;
        target.dwRefreshLayout = null;
        target.ivCard = null;
        target.llLoading = null;
    }
}
