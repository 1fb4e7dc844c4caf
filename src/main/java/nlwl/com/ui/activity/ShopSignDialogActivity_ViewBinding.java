/*
 * Binds ShopSignDialogActivity's close icon, confirm button and layout fields, and makes the
 * activity the click listener for the close icon and confirm button. unbind releases the field
 * references once and throws if called again.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
public class ShopSignDialogActivity_ViewBinding implements Unbinder {
  public ShopSignDialogActivity target;

  @UiThread
  public ShopSignDialogActivity_ViewBinding(ShopSignDialogActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, 2131362654, "field 'ivClose'", ImageView.class);
    // The confirm button's id is also in the click loop below, so this view is both bound and
    // clickable.
    target.btnSuccess = Utils.findRequiredViewAsType(source, 2131362084, "field 'btnSuccess'", Button.class);
    target.ll01 = Utils.findRequiredViewAsType(source, 2131362905, "field 'll01'", RelativeLayout.class);
    // Only these two views get the listener; ll01 is bound but gets no click handling.
    for (int id : new int[] {2131362084, 2131362654}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSignDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnSuccess = null;
    target.ll01 = null;
  }
}
