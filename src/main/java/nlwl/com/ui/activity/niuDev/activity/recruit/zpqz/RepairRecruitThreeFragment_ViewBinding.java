/*
 * ButterKnife binding that looks up the fragment's recycler view, refresh layout and loading
 * layout in the given root view and assigns them to the fragment's fields; unbind() clears them
 * again. The constructor is marked for the UI thread, and findRequiredViewAsType fails if an id is
 * missing or the view has the wrong type.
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

public class RepairRecruitThreeFragment_ViewBinding implements Unbinder {
  public RepairRecruitThreeFragment target;

  @UiThread
  public RepairRecruitThreeFragment_ViewBinding(RepairRecruitThreeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairRecruitThreeFragment target = this.target;
    // Because target is nulled on the first call, a second unbind() throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
