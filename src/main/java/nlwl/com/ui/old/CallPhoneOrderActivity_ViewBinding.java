/*
 * Wires CallPhoneOrderActivity's price views and click handler from its layout when
 * ButterKnife.bind runs in onCreate. The constructor fills the fields and registers the activity
 * as the click listener; unbind clears the fields.
 */
package nlwl.com.ui.old;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class CallPhoneOrderActivity_ViewBinding implements Unbinder {
  public CallPhoneOrderActivity target;

  @UiThread
  public CallPhoneOrderActivity_ViewBinding(CallPhoneOrderActivity target, View source) {
    this.target = target;

    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    // Both ids go to the same onClick, which tells them apart by view id.
    for (int id : new int[] {R.id.ib_back, R.id.btn_pay}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPhoneOrderActivity target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice1 = null;
    target.tvPrice2 = null;
  }
}
