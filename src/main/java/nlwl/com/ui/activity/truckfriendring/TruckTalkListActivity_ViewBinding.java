/*
 * Attaches the three view fields of TruckTalkListActivity from its view tree and clears them again
 * on unbind. The constructor finds each view by resource id and casts it to the field's type;
 * unbind drops the activity reference first, so a second unbind throws IllegalStateException.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import butterknife.internal.Utils;

public class TruckTalkListActivity_ViewBinding implements Unbinder {
  public TruckTalkListActivity activity;

  @UiThread
  public TruckTalkListActivity_ViewBinding(TruckTalkListActivity activity, View view) {
    this.activity = activity;
    // findRequiredViewAsType throws, naming the quoted field, if the view is missing or has
    // another type.
    activity.rv = Utils.findRequiredViewAsType(view, 2131363904, "field 'rv'", RecyclerView.class);
    activity.dwRefreshLayout =
        Utils.findRequiredViewAsType(view, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    activity.loadingLayout =
        Utils.findRequiredViewAsType(view, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TruckTalkListActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.rv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
