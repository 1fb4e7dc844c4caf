/*
 * Fills ShootEwmDialogActivity's four view fields from the source view and makes the activity the
 * click listener of three views, one of which has no field. unbind nulls the same fields and
 * throws if called twice, because target is cleared on the first call.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ShootEwmDialogActivity_ViewBinding implements Unbinder {
  public ShootEwmDialogActivity target;

  @UiThread
  public ShootEwmDialogActivity_ViewBinding(ShootEwmDialogActivity target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, 2131362020, "field 'btnClose'", Button.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, 2131362670, "field 'ivEwm'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, 2131362077, "field 'btnShare'", Button.class);
    target.ll01 = Utils.findRequiredViewAsType(source, 2131362905, "field 'll01'", LinearLayout.class);
    // Each of these ids must be in the layout; findRequiredView fails the bind if one is missing.
    for (int id : new int[] {2131362020, 2131361998, 2131362077}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShootEwmDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.ivEwm = null;
    target.btnShare = null;
    target.ll01 = null;
  }
}
