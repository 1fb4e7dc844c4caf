/*
 * Wires the views of a tyre-repair edit screen into fields of ChangeTyreRepairActivity, routes
 * clicks on seven of them to that activity's onClick, and lets unbind clear those fields later.
 * The constructor needs the layout already in place, because each lookup searches the given source
 * view and fails if an id is absent or has another type.
 */
package nlwl.com.ui.activity.changeuser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class ChangeTyreRepairActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already released.
   */
  public ChangeTyreRepairActivity target;

  @UiThread
  public ChangeTyreRepairActivity_ViewBinding(ChangeTyreRepairActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the requested class;
    // the quoted text names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shopName, "field 'edShopName'", EditText.class);
    target.edImg = Utils.findRequiredViewAsType(source, R.id.ed_img, "field 'edImg'", EditText.class);
    target.ivCamare = Utils.findRequiredViewAsType(source, R.id.iv_camare, "field 'ivCamare'", ImageView.class);
    target.edType = Utils.findRequiredViewAsType(source, R.id.ed_type, "field 'edType'", EditText.class);
    target.edBrand = Utils.findRequiredViewAsType(source, R.id.ed_brand, "field 'edBrand'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
    // Only these seven views get a listener, and all share the activity's single onClick; the
    // name, phone, shop-name and describe fields are bound but get no click listener here.
    for (int id : new int[] {R.id.ib_back, R.id.btn_change, R.id.iv_camare, R.id.ed_img, R.id.ed_type, R.id.ed_address, R.id.ed_brand}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTyreRepairActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its references to the view tree.
    target.ibBack = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edShopName = null;
    target.edImg = null;
    target.ivCamare = null;
    target.edType = null;
    target.edBrand = null;
    target.edAddress = null;
    target.edDescribe = null;
    target.btnChange = null;
  }
}
