/*
 * Binds PairtsHomeActivity's frame container fl and tab bar tlTab from a root view, failing with
 * the field's name if either id is missing or of the wrong type. unbind clears both fields and the
 * target, and it throws on a second call.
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

public class PairtsHomeActivity_ViewBinding implements Unbinder {
  private PairtsHomeActivity target;

  @UiThread
  public PairtsHomeActivity_ViewBinding(PairtsHomeActivity target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PairtsHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.tlTab = null;
  }
}
