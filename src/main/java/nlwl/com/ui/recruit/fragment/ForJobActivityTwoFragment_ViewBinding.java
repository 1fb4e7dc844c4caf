/*
 * Attaches the fragment's three views by id on construction and detaches them in unbind; unbind
 * may run once per binding.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;

public class ForJobActivityTwoFragment_ViewBinding implements Unbinder {
  public ForJobActivityTwoFragment target;

  @UiThread
  public ForJobActivityTwoFragment_ViewBinding(ForJobActivityTwoFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the id in the inflated layout and casts the view to the field's type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForJobActivityTwoFragment target = this.target;
    // A second unbind throws because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
