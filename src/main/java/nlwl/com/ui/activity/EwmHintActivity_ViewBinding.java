/*
 * Binds the required LinearLayout with id ll_ewm into the activity's llEwm field on construction.
 * unbind sets that field and the held activity reference back to null, and a second unbind throws
 * IllegalStateException.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class EwmHintActivity_ViewBinding implements Unbinder {
  private EwmHintActivity target;

  @UiThread
  public EwmHintActivity_ViewBinding(EwmHintActivity target, View source) {
    this.target = target;

    target.llEwm = Utils.findRequiredViewAsType(source, R.id.ll_ewm, "field 'llEwm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EwmHintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEwm = null;
  }
}
