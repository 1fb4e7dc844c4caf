/*
 * Binds eight views of an inflated layout to a FragmentHomeShenChe and later unbinds them. The
 * constructor fetches each view by resource id under source with a class check and stores it on
 * the fragment, starting with llLoading. unbind clears the same fields in the same order and
 * forgets the fragment. Each binding supports one bind and one unbind, as a second unbind throws
 * IllegalStateException.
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
public class FragmentHomeShenChe_ViewBinding implements Unbinder {
    /**
     * Referenced from construction until unbind; the null check in unbind relies on this field.
     */
    public FragmentHomeShenChe target;

    @UiThread
    public FragmentHomeShenChe_ViewBinding(FragmentHomeShenChe target, View source) {
        this.target = target;

        // Any failed lookup aborts the constructor, so the views after it are never assigned. The
        // order here decides which fields are already set when that happens.
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llEwm = Utils.findRequiredViewAsType(source, R.id.ll_ewm, "field 'llEwm'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llD = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'llD'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHomeShenChe target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set above is nulled here, so the fragment keeps no view from the old layout.
        target.llLoading = null;
        target.tvType = null;
        target.llEwm = null;
        target.llPhone = null;
        target.llD = null;
        target.rv = null;
        target.dwRefreshLayout = null;
        target.ivCard = null;
    }
}
