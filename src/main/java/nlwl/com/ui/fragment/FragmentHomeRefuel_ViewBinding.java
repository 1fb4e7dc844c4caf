/*
 * Assigns eight views from an inflated layout to fields of a FragmentHomeRefuel and later clears
 * them. The constructor resolves each view by resource id beneath source and checks that it is the
 * declared widget class before storing it. unbind nulls the same eight fields and the fragment
 * reference. Use each binding for a single bind and unbind cycle, since calling unbind again
 * raises IllegalStateException.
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
public class FragmentHomeRefuel_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind's null check depends on it.
     */
    public FragmentHomeRefuel target;

    @UiThread
    public FragmentHomeRefuel_ViewBinding(FragmentHomeRefuel target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llEwm = Utils.findRequiredViewAsType(source, R.id.ll_ewm, "field 'llEwm'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llD = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'llD'", LinearLayout.class);
        // The view under R.id.rv must be a CustomeRecyclerView or a subclass of it. A plain
        // RecyclerView there makes this call throw.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHomeRefuel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so from this point the binding holds no reference to the
        // fragment.
        this.target = null;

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
