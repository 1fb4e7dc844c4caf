/*
 * Links the activity's view fields to layout views by id and sends clicks on six of them to the
 * activity's onClick. The constructor fills the fields and registers the listeners, and unbind
 * sets the fields back to null and refuses to run twice.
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

public class AddTyreRepairShopMessageActivity_ViewBinding implements Unbinder {
  private AddTyreRepairShopMessageActivity target;

  /**
   * Each lookup finds the id under source and casts it to the given class. The quoted field name
   * appears in the error raised when the view is missing or has the wrong type.
   */
  @UiThread
  public AddTyreRepairShopMessageActivity_ViewBinding(AddTyreRepairShopMessageActivity target,
      View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.tvRepairType = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'tvRepairType'", TextView.class);
    target.llAddTvRepairType = Utils.findRequiredViewAsType(source, R.id.ll_add_tv_repair_type, "field 'llAddTvRepairType'", LinearLayout.class);
    target.tvLuntaiBrand = Utils.findRequiredViewAsType(source, R.id.tv_luntai_brand, "field 'tvLuntaiBrand'", TextView.class);
    target.llAddLuntaiBrand = Utils.findRequiredViewAsType(source, R.id.ll_add_luntai_brand, "field 'llAddLuntaiBrand'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.btnFabu = Utils.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    // These six ids are the cases in the activity's onClick. The activity is the listener because
    // it implements View.OnClickListener, and the text fields get no listener.
    for (int id : new int[] {R.id.ib_back, R.id.ib_camera, R.id.ll_add_address, R.id.ll_add_tv_repair_type, R.id.ll_add_luntai_brand, R.id.btn_fabu}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTyreRepairShopMessageActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these fields gets null.
    target.ibBack = null;
    target.ibCamera = null;
    target.edShopName = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.tvRepairType = null;
    target.llAddTvRepairType = null;
    target.tvLuntaiBrand = null;
    target.llAddLuntaiBrand = null;
    target.tvAddress = null;
    target.llAddAddress = null;
    target.edDescribe = null;
    target.btnFabu = null;
  }
}
