/*
 * Binds fourteen views of a shop details form into the target activity's fields and makes the
 * activity handle clicks on six of them. Each lookup is required, so the constructor fails on the
 * first absent or mistyped view. unbind() nulls the fields and the stored activity, and throws on
 * a second call.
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

public class UpdateMessageRefuelActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() runs. That state is what the check there tests.
   */
  public UpdateMessageRefuelActivity target;

  /**
   * Must run on the UI thread after the layout holding these ids is attached under source.
   */
  @UiThread
  public UpdateMessageRefuelActivity_ViewBinding(UpdateMessageRefuelActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edImg = Utils.findRequiredViewAsType(source, R.id.ed_img, "field 'edImg'", EditText.class);
    target.ivCamare = Utils.findRequiredViewAsType(source, R.id.iv_camare, "field 'ivCamare'", ImageView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    // btnPreserve is cast to TextView, so it does not have to be a Button.
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", TextView.class);
    target.ed_dpbq = Utils.findRequiredViewAsType(source, R.id.ed_dpbq, "field 'ed_dpbq'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_dpbq = Utils.findRequiredViewAsType(source, R.id.ll_dpbq, "field 'll_dpbq'", LinearLayout.class);
    // All six ids already have fields. ed_address, ed_img and ed_dpbq are EditTexts, so their taps
    // also reach target's single onClick.
    for (int id : new int[] {R.id.ib_back, R.id.btn_preserve, R.id.ed_address, R.id.ed_img, R.id.iv_camare, R.id.ed_dpbq}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Swaps target out before clearing the fourteen fields, so a repeated call fails fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateMessageRefuelActivity target = this.target;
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
    target.edAddress = null;
    target.edDescribe = null;
    target.btnPreserve = null;
    target.ed_dpbq = null;
    target.tv_title = null;
    target.ll_dpbq = null;
  }
}
