/*
 * Connects CraneHomeActivity to its layout by looking up the frame container and the tab layout by
 * id and storing them in its fields. unbind clears both fields and throws IllegalStateException if
 * called twice.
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

public class CraneHomeActivity_ViewBinding implements Unbinder {
  private CraneHomeActivity target;

  @UiThread
  public CraneHomeActivity_ViewBinding(CraneHomeActivity target, View source) {
    this.target = target;

    // The layout id fl fills the field frameLayout; a missing view or wrong type throws here.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CraneHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.tlTab = null;
  }
}
