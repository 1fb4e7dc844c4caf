/*
 * Assigns the four count text views of VipDialogActivity from source and makes the activity the
 * listener for two clickable views, then unbind nulls the four fields. The constructor throws on
 * any missing id or mismatched class, and unbind throws if the binding was already released.
 */
package nlwl.com.ui.activity.shop_vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class VipDialogActivity_ViewBinding implements Unbinder {
  public VipDialogActivity target;

  @UiThread
  public VipDialogActivity_ViewBinding(VipDialogActivity target, View source) {
    this.target = target;

    target.tvBgcs = Utils.findRequiredViewAsType(source, 2131364252, "field 'tvBgcs'", TextView.class);
    target.tvFwrs = Utils.findRequiredViewAsType(source, 2131364466, "field 'tvFwrs'", TextView.class);
    target.tvBgl = Utils.findRequiredViewAsType(source, 2131364254, "field 'tvBgl'", TextView.class);
    target.tvFwl = Utils.findRequiredViewAsType(source, 2131364465, "field 'tvFwl'", TextView.class);
    // These views are not kept in fields; they exist only to forward taps to onClick.
    for (int id : new int[] {2131362020, 2131362060}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBgcs = null;
    target.tvFwrs = null;
    target.tvBgl = null;
    target.tvFwl = null;
  }
}
