/*
 * Connects seven views of an inflated layout to a FragmentHomeTyreRepair and disconnects them at
 * teardown. The constructor resolves each id under source, verifies the widget class and assigns
 * the result to the fragment. unbind nulls the same seven fields and the stored fragment. Use one
 * binding for each inflated view and unbind it once, since a repeated call throws.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.R;
import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;
public class FragmentHomeTyreRepair_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value tells unbind the bindings were already cleared.
     */
    public FragmentHomeTyreRepair target;

    @UiThread
    public FragmentHomeTyreRepair_ViewBinding(FragmentHomeTyreRepair target, View source) {
        this.target = target;

        // Unlike several sibling screens, no tvType is bound here, so the layout needs no
        // R.id.tv_type view.
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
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
        FragmentHomeTyreRepair target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping this reference first means a second unbind fails at the null check above
        // instead of nulling the fields again.
        this.target = null;

        target.llLoading = null;
        target.llEwm = null;
        target.llPhone = null;
        target.llD = null;
        target.rv = null;
        target.dwRefreshLayout = null;
        target.ivCard = null;
    }
}
