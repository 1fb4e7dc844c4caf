/*
 * Fills sixteen view fields of the target activity from a root view and registers that activity as
 * the click listener on eight of them. Lookups are strict: an id that is missing, or bound to a
 * view of another type, stops the constructor with an exception. unbind() must come after
 * construction and can run only once.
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

public class UpdateMessagePairtsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() nulls it. After that, the binding counts as spent.
   */
  public UpdateMessagePairtsActivity target;

  /**
   * The quoted strings feed only the error text that names the field whose view could not be found
   * or cast.
   */
  @UiThread
  public UpdateMessagePairtsActivity_ViewBinding(UpdateMessagePairtsActivity target, View source) {
    this.target = target;

    target.ed_dpbq = Utils.findRequiredViewAsType(source, R.id.ed_dpbq, "field 'ed_dpbq'", EditText.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edImg = Utils.findRequiredViewAsType(source, R.id.ed_img, "field 'edImg'", EditText.class);
    target.ivCamare = Utils.findRequiredViewAsType(source, R.id.iv_camare, "field 'ivCamare'", ImageView.class);
    target.edBrand = Utils.findRequiredViewAsType(source, R.id.ed_brand, "field 'edBrand'", EditText.class);
    target.edScope = Utils.findRequiredViewAsType(source, R.id.ed_scope, "field 'edScope'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    // btnPreserve is typed as TextView here, so the layout may use a plain TextView for this id.
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_dpbq = Utils.findRequiredViewAsType(source, R.id.ll_dpbq, "field 'll_dpbq'", LinearLayout.class);
    // Every id here also has a field. Five are EditTexts (ed_dpbq, ed_img, ed_brand, ed_scope,
    // ed_address), so clicks on those inputs go to target's shared onClick, which must tell the
    // views apart.
    for (int id : new int[] {R.id.ib_back, R.id.btn_preserve, R.id.ed_dpbq, R.id.iv_camare, R.id.ed_img, R.id.ed_brand, R.id.ed_scope, R.id.ed_address}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Leaves the click listeners on the views and only clears the fields. The early null check turns
   * a double unbind into an IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateMessagePairtsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_dpbq = null;
    target.ibBack = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edShopName = null;
    target.edImg = null;
    target.ivCamare = null;
    target.edBrand = null;
    target.edScope = null;
    target.edAddress = null;
    target.edDescribe = null;
    target.btnPreserve = null;
    target.tv_title = null;
    target.ll_dpbq = null;
  }
}
