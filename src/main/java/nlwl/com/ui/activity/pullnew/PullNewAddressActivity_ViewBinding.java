/*
 * Connects the activity's eight view fields to views found under the given root and registers the
 * activity as click listener of the back button, the submit button and the region label, so those
 * taps reach its onClick. unbind clears the fields and the target reference.
 */
package nlwl.com.ui.activity.pullnew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class PullNewAddressActivity_ViewBinding implements Unbinder {
  public PullNewAddressActivity target;

  @UiThread
  public PullNewAddressActivity_ViewBinding(PullNewAddressActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the view is absent or of another type; the
    // quoted text names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddCarRanliao = Utils.findRequiredViewAsType(source, R.id.ll_add_car_ranliao, "field 'llAddCarRanliao'", LinearLayout.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.btnAddUpdate = Utils.findRequiredViewAsType(source, R.id.btn_add_update, "field 'btnAddUpdate'", Button.class);
    // One loop wires all three clickable ids to the same listener, which is why onClick switches
    // on the view id.
    for (int id : new int[] {R.id.ib_back, R.id.btn_add_update, R.id.tv_address}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PullNewAddressActivity target = this.target;
    // A second unbind call throws instead of clearing again, because the first call nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.edName = null;
    target.edPhone = null;
    target.tvAddress = null;
    target.llAddCarRanliao = null;
    target.edAddress = null;
    target.btnAddUpdate = null;
  }
}
