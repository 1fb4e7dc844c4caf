/*
 * Populates eight view fields of a FragmentHomeRepair from its inflated layout and empties them on
 * teardown. The constructor looks up each view by resource id under source and verifies its class
 * before assigning it. unbind reverses the assignments and drops the fragment reference. Create
 * one binding per inflated view and unbind it exactly once, because a repeated unbind throws.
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
public class FragmentHomeRepair_ViewBinding implements Unbinder {
    /**
     * Keeps the fragment so unbind can reach its fields; unbind treats a null value as already
     * unbound.
     */
    public FragmentHomeRepair target;

    @UiThread
    public FragmentHomeRepair_ViewBinding(FragmentHomeRepair target, View source) {
        this.target = target;

        // The quoted text identifies the field in the exception thrown when the id is not found or
        // the view has a different class.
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
        FragmentHomeRepair target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so none of them refers to the discarded layout
        // once unbind returns.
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
