/*
 * Binds the fragment's list, refresh layout and loading layout from its inflated view and releases
 * them on unbind, so the fragment holds no views after its view is gone. These are the three
 * fields the fragment marks with @BindView.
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

public class CollectMyActivityThreeFragment_ViewBinding implements Unbinder {
  public CollectMyActivityThreeFragment target;

  @UiThread
  public CollectMyActivityThreeFragment_ViewBinding(CollectMyActivityThreeFragment target,
                                                    View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", CustomeRecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMyActivityThreeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
