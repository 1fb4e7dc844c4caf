/*
 * Connects the fragment's three annotated view fields to the inflated layout. The constructor
 * looks each view up by id in the root view and assigns it to the target, and unbind nulls those
 * fields and drops the target.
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

public class RecruitMyActivityTwoFragment_ViewBinding implements Unbinder {
  public RecruitMyActivityTwoFragment target;

  @UiThread
  public RecruitMyActivityTwoFragment_ViewBinding(RecruitMyActivityTwoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout lacks the id or the view has a
    // different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitMyActivityTwoFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
