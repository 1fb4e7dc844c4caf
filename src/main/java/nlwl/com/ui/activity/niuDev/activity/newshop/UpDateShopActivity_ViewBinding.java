/*
 * Binds fifteen views from the activity's layout to the activity's fields by resource id, and
 * unbind clears them again. Both constructors find each view with findRequiredViewAsType and
 * assign it straight to the target. unbind may run only once per binding. It nulls the stored
 * target first and then every bound field.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
public class UpDateShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it as the guard against a second call.
   */
  public UpDateShopActivity target;

  @UiThread
  public UpDateShopActivity_ViewBinding(UpDateShopActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDateShopActivity_ViewBinding(UpDateShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted string names the field in that error, so a layout change fails here rather than later
    // with a null.
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.edPhone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.edPhone3, "field 'edPhone3'", EditText.class);
    target.edt_dpms = Utils.findRequiredViewAsType(source, R.id.edt_dpms, "field 'edt_dpms'", EditText.class);
    target.edt_shop_name = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edt_shop_name'", EditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.tv_image_count = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tv_image_count'", TextView.class);
    target.rl_jypp = Utils.findRequiredViewAsType(source, R.id.rl_jypp, "field 'rl_jypp'", RelativeLayout.class);
    target.rl_jyfw = Utils.findRequiredViewAsType(source, R.id.rl_jyfw, "field 'rl_jyfw'", RelativeLayout.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.edt_jypp = Utils.findRequiredViewAsType(source, R.id.edt_jypp, "field 'edt_jypp'", EditText.class);
    target.edt_jyfw = Utils.findRequiredViewAsType(source, R.id.edt_jyfw, "field 'edt_jyfw'", EditText.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDateShopActivity target = this.target;
    // A second unbind lands here, because the first one already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding itself keeps no reference to the
    // activity.
    this.target = null;

    // Nulling each field means the activity no longer holds views from the old hierarchy after
    // unbind.
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edt_dpms = null;
    target.edt_shop_name = null;
    target.edt_address = null;
    target.tv_image_count = null;
    target.rl_jypp = null;
    target.rl_jyfw = null;
    target.rl_address = null;
    target.edt_jypp = null;
    target.edt_jyfw = null;
    target.tv_7 = null;
    target.tv_8 = null;
  }
}
