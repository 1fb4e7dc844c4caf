/*
 * Binds DriverHomeActivity's frame container and tab bar from the inflated layout in the
 * constructor, failing at once if either id is missing or of the wrong type. unbind clears both
 * fields and throws if it is called a second time.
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

public class DriverHomeActivity_ViewBinding implements Unbinder {
  private DriverHomeActivity target;

  @UiThread
  public DriverHomeActivity_ViewBinding(DriverHomeActivity target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverHomeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the guard above catches any repeated call.
    this.target = null;

    target.fl = null;
    target.tlTab = null;
  }
}
