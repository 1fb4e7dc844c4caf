/*
 * Fills DriverSeekJobThreeFragment's recycler, refresh-layout and loading fields from views under
 * a root view, and nulls them on release. Each lookup goes through Utils.findRequiredViewAsType,
 * so a missing id or wrong view class fails at bind time, not later. After unbind the fragment
 * must not touch these fields, and a repeated unbind throws.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqz;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;

public class DriverSeekJobThreeFragment_ViewBinding implements Unbinder {
    public DriverSeekJobThreeFragment target;

    @UiThread
    public DriverSeekJobThreeFragment_ViewBinding(DriverSeekJobThreeFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
        target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverSeekJobThreeFragment target = this.target;
        // Clearing this.target before the fields makes the null check here the guard against
        // releasing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.dwRefreshLayout = null;
        target.llLoading = null;
    }
}
