/*
 * Generated ButterKnife binding for AddPairtsMessageActivity. The constructor looks up every
 * annotated view in the given root view, checks its type and stores it in the activity's field. It
 * then makes the activity the click listener for the six clickable views. unbind reverses this by
 * clearing the stored target and every view field, and both are meant to run on the UI thread.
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

import nlwl.com.ui.R;
import butterknife.internal.Utils;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class AddPairtsMessageActivity_ViewBinding implements Unbinder {
  private AddPairtsMessageActivity target;

  @UiThread
  public AddPairtsMessageActivity_ViewBinding(AddPairtsMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, when an id is missing
    // from the layout or has another view type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.tvJingyingBrand = Utils.findRequiredViewAsType(source, R.id.tv_jingying_brand, "field 'tvJingyingBrand'", TextView.class);
    target.llAddJingyingBrand = Utils.findRequiredViewAsType(source, R.id.ll_add_jingying_brand, "field 'llAddJingyingBrand'", LinearLayout.class);
    target.tvJingyingScope = Utils.findRequiredViewAsType(source, R.id.tv_jingying_scope, "field 'tvJingyingScope'", TextView.class);
    target.llAddJingyingScope = Utils.findRequiredViewAsType(source, R.id.ll_add_jingying_scope, "field 'llAddJingyingScope'", LinearLayout.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
    target.btnFabu = Utils.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    // These six ids match the cases in onClick; a view added there must also be listed here or its
    // taps are never delivered.
    for (int id : new int[] {R.id.ib_back, R.id.ll_add_jingying_brand, R.id.ll_add_jingying_scope, R.id.ll_add_address, R.id.ib_camera, R.id.btn_fabu}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPairtsMessageActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.ibBack = null;
    target.tvShenche = null;
    target.edShopName = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.tvJingyingBrand = null;
    target.llAddJingyingBrand = null;
    target.tvJingyingScope = null;
    target.llAddJingyingScope = null;
    target.edDescribe = null;
    target.ibCamera = null;
    target.btnFabu = null;
    target.tvAddress = null;
    target.llAddAddress = null;
  }
}
