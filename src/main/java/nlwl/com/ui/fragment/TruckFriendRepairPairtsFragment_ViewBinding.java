/*
 * ButterKnife binder for the list fragment: the constructor looks up the three views by id and
 * stores them in the fragment's fields. unbind sets those fields back to null. A second unbind
 * call throws because the target reference has already been cleared.
 */
package nlwl.com.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

public class TruckFriendRepairPairtsFragment_ViewBinding implements Unbinder {
  public TruckFriendRepairPairtsFragment target;

  @UiThread
  public TruckFriendRepairPairtsFragment_ViewBinding(TruckFriendRepairPairtsFragment target,
      View source) {
    this.target = target;

    // A required view that is missing from the inflated layout makes binding fail at once.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendRepairPairtsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
