/*
 * Binds seventeen views of a repair-shop form into fields of the target activity and makes that
 * activity handle clicks on nine of them. Each lookup is required, so a missing or wrongly typed
 * view aborts the constructor. unbind() is the one-time teardown that drops the references.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class UpdateMessageRepairActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). The guard there checks it to reject a second call.
   */
  public UpdateMessageRepairActivity target;

  /**
   * Runs on the UI thread. ll_dpbq and tv_title are looked up before ed_dpbq, so if ed_dpbq is
   * missing, those two fields are already set when the exception is thrown.
   */
  @UiThread
  public UpdateMessageRepairActivity_ViewBinding(UpdateMessageRepairActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edImg = Utils.findRequiredViewAsType(source, R.id.ed_img, "field 'edImg'", EditText.class);
    target.ivCamare = Utils.findRequiredViewAsType(source, R.id.iv_camare, "field 'ivCamare'", ImageView.class);
    target.edType = Utils.findRequiredViewAsType(source, R.id.ed_type, "field 'edType'", EditText.class);
    target.edCarType = Utils.findRequiredViewAsType(source, R.id.ed_car_type, "field 'edCarType'", EditText.class);
    target.edScope = Utils.findRequiredViewAsType(source, R.id.ed_scope, "field 'edScope'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    // btnPreserve is typed as TextView, so any TextView subclass with this id satisfies the cast.
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", TextView.class);
    target.ll_dpbq = Utils.findRequiredViewAsType(source, R.id.ll_dpbq, "field 'll_dpbq'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_dpbq = Utils.findRequiredViewAsType(source, R.id.ed_dpbq, "field 'ed_dpbq'", EditText.class);
    // All nine ids have fields above. Six are EditTexts (ed_address, ed_type, ed_img, ed_car_type,
    // ed_scope, ed_dpbq), so tapping those inputs calls target's onClick, which must decide by
    // view which action to take.
    for (int id : new int[] {R.id.ed_address, R.id.ed_type, R.id.btn_preserve, R.id.iv_camare, R.id.ed_img, R.id.ed_car_type, R.id.ed_scope, R.id.ib_back, R.id.ed_dpbq}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Reads target into a local and clears this.target before nulling the fields, so a repeated call
   * throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateMessageRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edShopName = null;
    target.edImg = null;
    target.ivCamare = null;
    target.edType = null;
    target.edCarType = null;
    target.edScope = null;
    target.edAddress = null;
    target.edDescribe = null;
    target.btnPreserve = null;
    target.ll_dpbq = null;
    target.tv_title = null;
    target.ed_dpbq = null;
  }
}
