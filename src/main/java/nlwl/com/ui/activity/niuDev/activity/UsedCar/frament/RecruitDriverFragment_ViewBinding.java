/*
 * Connects RecruitDriverFragment to its layout: the constructor finds the list, refresh layout and
 * loading layout in the source view, failing if any is missing, and assigns them to the fragment's
 * fields. unbind clears those fields and the target link.
 */
package nlwl.com.ui.activity.niuDev.activity.UsedCar.frament;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;

public class RecruitDriverFragment_ViewBinding implements Unbinder {
  public RecruitDriverFragment target;

  @UiThread
  public RecruitDriverFragment_ViewBinding(RecruitDriverFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitDriverFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
