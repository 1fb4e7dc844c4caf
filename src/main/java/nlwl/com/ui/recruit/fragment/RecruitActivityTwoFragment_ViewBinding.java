/*
 * Sets the fragment's three view fields to views found by numeric id in the inflated layout, and
 * clears them again in unbind.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;

public class RecruitActivityTwoFragment_ViewBinding implements Unbinder {
  public RecruitActivityTwoFragment target;

  @UiThread
  public RecruitActivityTwoFragment_ViewBinding(RecruitActivityTwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the quoted
    // field name is used in that error message.
    target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", CustomeRecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RecruitActivityTwoFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
