/*
 * Binds the three view fields of TruckFriendDongtaiFragment to their views by resource id and sets
 * them back to null on unbind; the fragment holds this object as the Unbinder returned by
 * ButterKnife.bind in onCreateView.
 */
package nlwl.com.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import butterknife.internal.Utils;

public class TruckFriendDongtaiFragment_ViewBinding implements Unbinder {
  public TruckFriendDongtaiFragment target;

  @UiThread
  public TruckFriendDongtaiFragment_ViewBinding(TruckFriendDongtaiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id in source, casts the view to the given class, and
    // throws naming the field if the view is missing.
    target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendDongtaiFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
