/*
 * Wires AddRepairMessageActivity's annotated view fields to views found by id under the given root
 * view, and registers the activity as the click listener for seven of those views. unbind reverses
 * this by nulling every field. It may run only once, because a second call finds the target
 * already cleared and throws.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class AddRepairMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so later calls can detect that the bindings are gone.
   */
  private AddRepairMessageActivity target;

  @UiThread
  public AddRepairMessageActivity_ViewBinding(AddRepairMessageActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class; the quoted field name appears in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.tvCartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
    target.llAddCartype = Utils.findRequiredViewAsType(source, R.id.ll_add_cartype, "field 'llAddCartype'", LinearLayout.class);
    target.tvCarscope = Utils.findRequiredViewAsType(source, R.id.tv_carscope, "field 'tvCarscope'", TextView.class);
    target.llAddCarscope = Utils.findRequiredViewAsType(source, R.id.ll_add_carscope, "field 'llAddCarscope'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    target.btnFabu = Utils.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.tvRepairtype = Utils.findRequiredViewAsType(source, R.id.tv_repairtype, "field 'tvRepairtype'", TextView.class);
    target.llAddRepairtype = Utils.findRequiredViewAsType(source, R.id.ll_add_repairtype, "field 'llAddRepairtype'", LinearLayout.class);
    // These are the same ids the activity's onClick switch handles; an id missing from this loop
    // would never reach onClick.
    for (int id : new int[] {R.id.ib_back, R.id.ib_camera, R.id.ll_add_repairtype, R.id.ll_add_address, R.id.ll_add_cartype, R.id.ll_add_carscope, R.id.btn_fabu}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRepairMessageActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the activity no longer holds the views after unbinding.
    target.ibBack = null;
    target.tvShenche = null;
    target.ibCamera = null;
    target.edShopName = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.tvCartype = null;
    target.llAddCartype = null;
    target.tvCarscope = null;
    target.llAddCarscope = null;
    target.tvAddress = null;
    target.llAddAddress = null;
    target.btnFabu = null;
    target.edDescribe = null;
    target.tvRepairtype = null;
    target.llAddRepairtype = null;
  }
}
