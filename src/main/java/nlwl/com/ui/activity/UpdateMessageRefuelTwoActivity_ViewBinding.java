/*
 * Binds twenty-eight views of a shop registration form to fields of the target activity and
 * registers the activity as the click listener on sixteen ids. Most of those click ids are not
 * field views: they are fetched only to attach the listener. So the layout must contain both sets,
 * or the constructor throws on the first id it cannot find or cast. unbind() clears the fields
 * once and rejects any later call.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class UpdateMessageRefuelTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A second unbind() sees that null and throws.
   */
  public UpdateMessageRefuelTwoActivity target;

  /**
   * Lookups run in field order on the UI thread. Each one either returns a view of the requested
   * class or throws, naming the field in the message.
   */
  @UiThread
  public UpdateMessageRefuelTwoActivity_ViewBinding(UpdateMessageRefuelTwoActivity target,
      View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    // edSfz here comes from ed_sfz, while another form binds a field of the same name from etsfz.
    // The id, not the field name, decides which view is found.
    target.edSfz = Utils.findRequiredViewAsType(source, R.id.ed_sfz, "field 'edSfz'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.ivYy1 = Utils.findRequiredViewAsType(source, R.id.iv_yy_1, "field 'ivYy1'", ImageView.class);
    target.ivLs2 = Utils.findRequiredViewAsType(source, R.id.iv_ls_2, "field 'ivLs2'", ImageView.class);
    target.ivShop6 = Utils.findRequiredViewAsType(source, R.id.iv_shop6, "field 'ivShop6'", ImageView.class);
    target.ivShop7 = Utils.findRequiredViewAsType(source, R.id.iv_shop7, "field 'ivShop7'", ImageView.class);
    target.ivShop8 = Utils.findRequiredViewAsType(source, R.id.iv_shop8, "field 'ivShop8'", ImageView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    // btnPreserve is a Button in this form, so a layout that swaps it for a plain TextView would
    // fail the type check.
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", Button.class);
    // cbArg must be a CheckBox. tvAgreement is bound next to it but gets no listener here.
    target.cbArg = Utils.findRequiredViewAsType(source, R.id.cb_arg, "field 'cbArg'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // The four Qita entries are bound in pairs: an ImageView and a LinearLayout for each of 1 to
    // 4.
    target.ivQita1 = Utils.findRequiredViewAsType(source, R.id.iv_qita1, "field 'ivQita1'", ImageView.class);
    target.llQita1 = Utils.findRequiredViewAsType(source, R.id.ll_qita1, "field 'llQita1'", LinearLayout.class);
    target.ivQita2 = Utils.findRequiredViewAsType(source, R.id.iv_qita2, "field 'ivQita2'", ImageView.class);
    target.llQita2 = Utils.findRequiredViewAsType(source, R.id.ll_qita2, "field 'llQita2'", LinearLayout.class);
    target.ivQita3 = Utils.findRequiredViewAsType(source, R.id.iv_qita3, "field 'ivQita3'", ImageView.class);
    target.llQita3 = Utils.findRequiredViewAsType(source, R.id.ll_qita3, "field 'llQita3'", LinearLayout.class);
    target.ivQita4 = Utils.findRequiredViewAsType(source, R.id.iv_qita4, "field 'ivQita4'", ImageView.class);
    target.llQita4 = Utils.findRequiredViewAsType(source, R.id.ll_qita4, "field 'llQita4'", LinearLayout.class);
    target.ed_dpbq = Utils.findRequiredViewAsType(source, R.id.ed_dpbq, "field 'ed_dpbq'", EditText.class);
    target.ll_dpbq = Utils.findRequiredViewAsType(source, R.id.ll_dpbq, "field 'll_dpbq'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Of these sixteen ids only ll_dpbq is also a field. The other fifteen, including the
    // title-bar ids and the certificate and id-card images, are looked up just for the listener.
    // The ib_back field gets no listener from this loop. Every click lands in target's one
    // onClick, which must branch on the view.
    for (int id : new int[] {R.id.btn_right_title_bar, R.id.ibtn_left_title_bar, R.id.ll_address, R.id.iv_certificate1, R.id.iv_certificate2, R.id.ll_id_card, R.id.iv_id_card_yy1, R.id.iv_id_card_yy2, R.id.iv_id_card_yy3, R.id.tv_right_title, R.id.ll_shop_img, R.id.iv_certificate_qita1, R.id.iv_certificate_qita2, R.id.iv_certificate_qita3, R.id.iv_certificate_qita4, R.id.ll_dpbq}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Nulls this.target first and then all twenty-eight fields, mirroring the constructor. The click
   * listeners stay on the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateMessageRefuelTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.ivLs2 = null;
    target.ivShop6 = null;
    target.ivShop7 = null;
    target.ivShop8 = null;
    target.edDescribe = null;
    target.btnPreserve = null;
    target.cbArg = null;
    target.tvAgreement = null;
    target.ivQita1 = null;
    target.llQita1 = null;
    target.ivQita2 = null;
    target.llQita2 = null;
    target.ivQita3 = null;
    target.llQita3 = null;
    target.ivQita4 = null;
    target.llQita4 = null;
    target.ed_dpbq = null;
    target.ll_dpbq = null;
    target.tv_title = null;
  }
}
