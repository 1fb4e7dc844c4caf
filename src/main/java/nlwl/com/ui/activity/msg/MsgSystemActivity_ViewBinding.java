/*
 * Binds MsgSystemActivity's views from a root view. The constructor assigns the back button, list,
 * refresh layout and loading layout fields and makes the activity the back button's click
 * listener. unbind then clears them and the target reference.
 */
package nlwl.com.ui.activity.msg;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class MsgSystemActivity_ViewBinding implements Unbinder {
  public MsgSystemActivity target;

  /**
   * Each field lookup is required and type-checked, so a missing id or wrong view class throws
   * here. The quoted text identifies the field in that error.
   */
  @UiThread
  public MsgSystemActivity_ViewBinding(MsgSystemActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Clearing this.target first makes any repeated call throw. The back button's click listener is
   * left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    MsgSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
