/*
 * Finds the fl_content frame and the tl_tab tab layout inside the source view and stores them on
 * the activity's fields, failing if either view is absent; unbind reverses this once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;

import butterknife.internal.Utils;
public class HomeVisitorActivity_ViewBinding implements Unbinder {
  public HomeVisitorActivity target;

  @UiThread
  public HomeVisitorActivity_ViewBinding(HomeVisitorActivity target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl'", FrameLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVisitorActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once; the local copy lets the fields still be nulled after this.target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.tlTab = null;
  }
}
