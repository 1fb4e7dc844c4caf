/*
 * Wires a ChangeComprehensiveActivity to its inflated layout. The constructor looks up fourteen
 * views by resource id and stores each one in the matching public field of the activity. It then
 * registers the activity itself as the click listener on eight of those views. unbind later drops
 * the field references and can succeed only once.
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
public class ChangeComprehensiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  public ChangeComprehensiveActivity target;

  @UiThread
  public ChangeComprehensiveActivity_ViewBinding(ChangeComprehensiveActivity target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws if source has no view with that id
    // or the view is not of the given class. A layout change that removes or retypes one of these
    // views therefore fails at bind time instead of leaving a null field.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.et_shopname, "field 'edShopName'", EditText.class);
    target.edSfz = Utils.findRequiredViewAsType(source, R.id.ed_sfz, "field 'edSfz'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.ivYy1 = Utils.findRequiredViewAsType(source, R.id.iv_yy1, "field 'ivYy1'", ImageView.class);
    target.ivShop6 = Utils.findRequiredViewAsType(source, R.id.iv_shop6, "field 'ivShop6'", ImageView.class);
    target.ivShop7 = Utils.findRequiredViewAsType(source, R.id.iv_shop7, "field 'ivShop7'", ImageView.class);
    target.ivShop8 = Utils.findRequiredViewAsType(source, R.id.iv_shop8, "field 'ivShop8'", ImageView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", Button.class);
    // ed_sfz and ed_address are EditTexts, so taps on those input fields also reach the activity's
    // onClick. One listener serves all eight ids, so onClick must tell them apart by view id.
    for (int id : new int[] {R.id.btn_preserve, R.id.ib_back, R.id.iv_yy1, R.id.iv_shop6, R.id.iv_shop7, R.id.iv_shop8, R.id.ed_sfz, R.id.ed_address}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeComprehensiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails the guard above instead of
    // nulling fields again.
    this.target = null;

    target.ibBack = null;
    target.edShopName = null;
    target.edSfz = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edAddress = null;
    target.ivYy1 = null;
    target.ivShop6 = null;
    target.ivShop7 = null;
    target.ivShop8 = null;
    target.edDescribe = null;
    target.btnPreserve = null;
  }
}
