/*
 * Binds RankListActivity's FrameLayout field fl from the source view and clears it again in
 * unbind.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RankListActivity_ViewBinding implements Unbinder {
  public RankListActivity target;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, 2131362476, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
  }
}
