/*
 * Binds fourteen views of ChangeRepairActivity's layout into its fields and clears them again on
 * unbind. They are the camera image, the change and back buttons, and eleven EditText fields from
 * edType through edName, covering type, vehicle type, scope, images, description, address, three
 * phones and the shop name.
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

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class ChangeRepairActivity_ViewBinding implements Unbinder {
  public ChangeRepairActivity target;

  @UiThread
  public ChangeRepairActivity_ViewBinding(ChangeRepairActivity target, View source) {
    this.target = target;

    // Lookups run in the order written; the first id that is missing from the layout, or that is
    // bound to a different view class, throws and leaves the later fields unset.
    target.ivCamare = Utils.findRequiredViewAsType(source, R.id.iv_camare, "field 'ivCamare'", ImageView.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edType = Utils.findRequiredViewAsType(source, R.id.ed_type, "field 'edType'", EditText.class);
    target.edCarType = Utils.findRequiredViewAsType(source, R.id.ed_carType, "field 'edCarType'", EditText.class);
    target.edScope = Utils.findRequiredViewAsType(source, R.id.ed_scope, "field 'edScope'", EditText.class);
    target.edImg = Utils.findRequiredViewAsType(source, R.id.ed_img, "field 'edImg'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // The three phone inputs use ids ed_phone, ed_phone2 and ed_phone3, unlike the
    // ed_porter_contact ids that ChangeShencheActivity binds for its matching fields.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shopName, "field 'edShopName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRepairActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null
    // before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so ChangeRepairActivity code that runs after unbind must
    // not touch these views.
    target.ivCamare = null;
    target.btnChange = null;
    target.ibBack = null;
    target.edType = null;
    target.edCarType = null;
    target.edScope = null;
    target.edImg = null;
    target.edDescribe = null;
    target.edAddress = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edShopName = null;
    target.edName = null;
  }
}
