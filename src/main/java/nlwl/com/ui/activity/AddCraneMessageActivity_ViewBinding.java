/*
 * ButterKnife binding for AddCraneMessageActivity. The constructor finds each annotated view in
 * the source hierarchy, casts it to its field type and assigns it. It then registers the activity
 * as click listener for four ids. unbind reverses this by clearing every view field, so the
 * activity no longer holds the views.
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

public class AddCraneMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AddCraneMessageActivity target;

  @UiThread
  public AddCraneMessageActivity_ViewBinding(AddCraneMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edDunwei = Utils.findRequiredViewAsType(source, R.id.ed_dunwei, "field 'edDunwei'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.btnFabu = Utils.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    // These four ids are exactly the cases handled by the activity's onClick; no other view gets a
    // listener.
    for (int id : new int[] {R.id.btn_fabu, R.id.ib_back, R.id.ib_camera, R.id.ll_add_address}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCraneMessageActivity target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvShenche = null;
    target.ibCamera = null;
    target.edShopName = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edDunwei = null;
    target.tvAddress = null;
    target.llAddAddress = null;
    target.edDescribe = null;
    target.btnFabu = null;
  }
}
