/*
 * Generated ButterKnife binder for RepairHomeActivity. The constructor writes the fl container and
 * the tlTab tab layout into the activity and fails if the layout lacks either view. unbind nulls
 * both fields, and calling it twice throws IllegalStateException. No click listeners are attached.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;

import nlwl.com.ui.R;

public class RepairHomeActivity_ViewBinding implements Unbinder {
  private RepairHomeActivity target;

  @UiThread
  public RepairHomeActivity_ViewBinding(RepairHomeActivity target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.tlTab = null;
  }
}
