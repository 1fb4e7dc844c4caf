/*
 * Binds the views of an UpdataPairtsMessageActivity layout to the activity's fields and later
 * releases them. The constructor looks up each view by id inside a source view, casts it to the
 * expected widget type, and registers the activity as the click listener on seven of those views.
 * unbind then clears the same fields, so the activity stops holding the views. The constructor
 * must run before unbind, and unbind may succeed only once.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class UpdataPairtsMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private UpdataPairtsMessageActivity target;

  @UiThread
  public UpdataPairtsMessageActivity_ViewBinding(UpdataPairtsMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has another class;
    // the quoted text names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.tvJingyingBrand = Utils.findRequiredViewAsType(source, R.id.tv_jingying_brand, "field 'tvJingyingBrand'", TextView.class);
    target.llAddJingyingBrand = Utils.findRequiredViewAsType(source, R.id.ll_add_jingying_brand, "field 'llAddJingyingBrand'", LinearLayout.class);
    target.tvJingyingScope = Utils.findRequiredViewAsType(source, R.id.tv_jingying_scope, "field 'tvJingyingScope'", TextView.class);
    target.llAddJingyingScope = Utils.findRequiredViewAsType(source, R.id.ll_add_jingying_scope, "field 'llAddJingyingScope'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", Button.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    // Because the activity itself is the listener, it must implement View.OnClickListener, and its
    // one onClick receives clicks from all seven views, so it has to tell them apart, for example
    // by view id.
    for (int id : new int[] {R.id.ib_back, R.id.btn_preserve, R.id.tv_switch, R.id.ib_camera, R.id.ll_add_jingying_brand, R.id.ll_add_jingying_scope, R.id.ll_add_address}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataPairtsMessageActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so none keeps a reference to the released layout.
    target.ibBack = null;
    target.tvSwitch = null;
    target.ibCamera = null;
    target.edShopName = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.tvJingyingBrand = null;
    target.llAddJingyingBrand = null;
    target.tvJingyingScope = null;
    target.llAddJingyingScope = null;
    target.tvAddress = null;
    target.llAddAddress = null;
    target.edDescribe = null;
    target.sv = null;
    target.btnPreserve = null;
    target.llSwitch = null;
  }
}
