/*
 * Attaches the view fields of UpdataRepairMessageActivity to views found under a root view, and
 * detaches them again. The constructor looks up twenty views by resource id and stores each one in
 * the matching activity field, checked against its widget class. It then makes the activity the
 * click listener of eight of them, so all those taps reach its single onClick. unbind may run only
 * once after construction; it drops the activity reference and nulls every field so the views are
 * no longer held.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import nlwl.com.ui.R;
import butterknife.internal.Utils;

public class UpdataRepairMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private UpdataRepairMessageActivity target;

  @UiThread
  public UpdataRepairMessageActivity_ViewBinding(UpdataRepairMessageActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity even though it never sees
    // source.
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing under source or the
    // view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here instead of as a later null dereference.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.tvRepairtype = Utils.findRequiredViewAsType(source, R.id.tv_repairtype, "field 'tvRepairtype'", TextView.class);
    target.llAddRepairtype = Utils.findRequiredViewAsType(source, R.id.ll_add_repairtype, "field 'llAddRepairtype'", LinearLayout.class);
    target.tvCartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
    target.llAddCartype = Utils.findRequiredViewAsType(source, R.id.ll_add_cartype, "field 'llAddCartype'", LinearLayout.class);
    target.tvCarscope = Utils.findRequiredViewAsType(source, R.id.tv_carscope, "field 'tvCarscope'", TextView.class);
    target.llAddCarscope = Utils.findRequiredViewAsType(source, R.id.ll_add_carscope, "field 'llAddCarscope'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", Button.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    // ll_switch is bound as a field but is not in this list, so this loop gives it no listener.
    // onClick must tell the eight listed views apart by their ids.
    for (int id : new int[] {R.id.ib_back, R.id.btn_preserve, R.id.ib_camera, R.id.ll_add_cartype, R.id.ll_add_carscope, R.id.ll_add_repairtype, R.id.ll_add_address, R.id.tv_switch}) {
      // Passing target only compiles because the activity is a View.OnClickListener. Every listed
      // view shares that one listener instance.
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataRepairMessageActivity target = this.target;
    // A second call fails loudly instead of nulling fields that a later binding may have filled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any further call hits the check above.
    this.target = null;

    // Nulling every bound field releases the views, so the activity no longer keeps its view tree
    // reachable after unbinding.
    target.ibBack = null;
    target.tvSwitch = null;
    target.ibCamera = null;
    target.edShopName = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.tvRepairtype = null;
    target.llAddRepairtype = null;
    target.tvCartype = null;
    target.llAddCartype = null;
    target.tvCarscope = null;
    target.llAddCarscope = null;
    target.tvAddress = null;
    target.llAddAddress = null;
    target.edDescribe = null;
    target.sv = null;
    target.btnPreserve = null;
    target.llSwitch = null;
  }
}
