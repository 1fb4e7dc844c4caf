/*
 * Binds seventeen views of a shop details form to fields of the target activity and sends clicks
 * on eleven views to that activity's onClick. All lookups are required, so the layout in source
 * must hold every id used here or the constructor throws. unbind() clears the fields once and
 * refuses any later call.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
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

public class UpdateMessageComprehensiveActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). A non-null value means the bindings are still in place.
   */
  public UpdateMessageComprehensiveActivity target;

  /**
   * Field names do not always follow their ids: edSfz comes from etsfz and edAddress from
   * etAddress. Renaming one of these ids in the layout therefore means changing the lookup here,
   * not the field.
   */
  @UiThread
  public UpdateMessageComprehensiveActivity_ViewBinding(UpdateMessageComprehensiveActivity target,
      View source) {
    this.target = target;

    target.ed_dpbq = Utils.findRequiredViewAsType(source, R.id.ed_dpbq, "field 'ed_dpbq'", EditText.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edSfz = Utils.findRequiredViewAsType(source, R.id.etsfz, "field 'edSfz'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'edAddress'", EditText.class);
    target.ivYy1 = Utils.findRequiredViewAsType(source, R.id.iv_yy_1, "field 'ivYy1'", ImageView.class);
    target.ivShop6 = Utils.findRequiredViewAsType(source, R.id.iv_shop6, "field 'ivShop6'", ImageView.class);
    target.ivShop7 = Utils.findRequiredViewAsType(source, R.id.iv_shop7, "field 'ivShop7'", ImageView.class);
    target.ivShop8 = Utils.findRequiredViewAsType(source, R.id.iv_shop8, "field 'ivShop8'", ImageView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", Button.class);
    target.ll_dpbq = Utils.findRequiredViewAsType(source, R.id.ll_dpbq, "field 'll_dpbq'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Six of these ids (bt_yyzz001, bt_dp006, bt_dp007, bt_dp008, et_yyzz001, btn_more_info) have
    // no field and are fetched only to attach the listener. They are still required, so dropping
    // one from the layout makes this loop throw. The EditTexts etsfz and etAddress get both a
    // field and a click handler.
    for (int id : new int[] {R.id.ib_back, R.id.bt_yyzz001, R.id.bt_dp006, R.id.bt_dp007, R.id.bt_dp008, R.id.ll_dpbq, R.id.btn_preserve, R.id.etsfz, R.id.etAddress, R.id.et_yyzz001, R.id.btn_more_info}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Reads and clears target before touching the fields, so the null check catches any later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateMessageComprehensiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_dpbq = null;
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
    target.ll_dpbq = null;
    target.tv_title = null;
  }
}
