/*
 * Binds HomeCraneActivity's single FrameLayout field fl from the source view in the constructor.
 * unbind clears it, and a second unbind throws IllegalStateException because target is already
 * null.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
public class HomeCraneActivity_ViewBinding implements Unbinder {
  public HomeCraneActivity target;

  @UiThread
  public HomeCraneActivity_ViewBinding(HomeCraneActivity target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, 2131362476, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCraneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
  }
}
