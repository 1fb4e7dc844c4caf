/*
 * Wires GoodAddressActivity's view fields to views looked up by id in the given root view. It
 * makes the activity the click listener for the back, save and address views, so its onClick
 * switch receives those taps. unbind() nulls the same view fields and drops the target reference.
 * A second unbind() call throws.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class GoodAddressActivity_ViewBinding implements Unbinder {
  public GoodAddressActivity target;

  @UiThread
  public GoodAddressActivity_ViewBinding(GoodAddressActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddCarRanliao = Utils.findRequiredViewAsType(source, R.id.ll_add_car_ranliao, "field 'llAddCarRanliao'", LinearLayout.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // bt_save gets a listener but no field, and each of the three views must exist, or
    // findRequiredView fails.
    for (int id : new int[] {R.id.ib_back, R.id.bt_save, R.id.tv_address}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAddressActivity target = this.target;
    // The target is nulled first, so only the first call clears the fields and any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.edName = null;
    target.edPhone = null;
    target.tvAddress = null;
    target.llAddCarRanliao = null;
    target.edAddress = null;
  }
}
