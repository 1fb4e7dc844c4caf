/*
 * Connects the views of a ChangeShencheActivity layout to that activity's fields, and later
 * releases them. The constructor finds each required view by resource id inside the given source
 * view and casts it to its widget type. Unbind then nulls the same fields, so the activity stops
 * holding those views. Unbind can succeed only once per binding.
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

import nlwl.com.R;

import butterknife.internal.Utils;
public class ChangeShencheActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  public ChangeShencheActivity target;

  @UiThread
  public ChangeShencheActivity_ViewBinding(ChangeShencheActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_porter_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_porter_contact, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_porter_contact2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_porter_contact3, "field 'edPhone3'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_porter_store_name, "field 'edShopName'", EditText.class);
    target.edImg = Utils.findRequiredViewAsType(source, R.id.ed_porter_store, "field 'edImg'", EditText.class);
    target.ivCamare = Utils.findRequiredViewAsType(source, R.id.iv_camare, "field 'ivCamare'", ImageView.class);
    target.edType = Utils.findRequiredViewAsType(source, R.id.ed_porter_sc_stevedoring, "field 'edType'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_porter_address, "field 'edAddress'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_porter_briefintroduction, "field 'edDescribe'", EditText.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeShencheActivity target = this.target;
    // A second unbind finds target already null and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared so this binding also drops its own reference to the activity.
    this.target = null;

    // The same twelve fields that the constructor set are nulled here.
    target.ibBack = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edShopName = null;
    target.edImg = null;
    target.ivCamare = null;
    target.edType = null;
    target.edAddress = null;
    target.edDescribe = null;
    target.btnChange = null;
  }
}
