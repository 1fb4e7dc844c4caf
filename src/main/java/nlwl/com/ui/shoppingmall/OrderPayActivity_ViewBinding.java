/*
 * Connects OrderPayActivity to its layout: the constructor finds each annotated id in the source
 * view, casts it to the field's type and assigns it to the activity, then makes the activity the
 * click listener of the back button, both address views and the buy button. unbind drops the
 * target and sets every view field back to null; calling it a second time throws
 * IllegalStateException.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


import io.rong.imkit.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it first lets a repeated unbind be detected.
   */
  private OrderPayActivity target;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or has another view
    // type, so layout mismatches show at bind time.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.llAddressFalse = Utils.findRequiredViewAsType(source, R.id.ll_address_false, "field 'llAddressFalse'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddressTrue = Utils.findRequiredViewAsType(source, R.id.rl_address_true, "field 'rlAddressTrue'", RelativeLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnGoumai = Utils.findRequiredViewAsType(source, R.id.btn_goumai, "field 'btnGoumai'", Button.class);
    target.llGoumai = Utils.findRequiredViewAsType(source, R.id.ll_goumai, "field 'llGoumai'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvYoufei = Utils.findRequiredViewAsType(source, R.id.tv_youfei, "field 'tvYoufei'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    // These four ids match the ones OrderPayActivity.onClick handles; a new clickable view needs
    // its id both here and in that method.
    for (int id : new int[] {R.id.ib_back, R.id.ll_address_false, R.id.rl_address_true, R.id.btn_goumai}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable while its fields are cleared after the member is
    // nulled.
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared; the click listeners set in the constructor stay on
    // the views.
    target.ibBack = null;
    target.llAddressFalse = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.rlAddressTrue = null;
    target.rvOrder = null;
    target.ivSelect1 = null;
    target.tvSelect1 = null;
    target.btnDelete = null;
    target.llDelete = null;
    target.tvPrice = null;
    target.btnGoumai = null;
    target.llGoumai = null;
    target.tvNumber = null;
    target.tvYoufei = null;
    target.tvNumber2 = null;
    target.tvPrice2 = null;
    target.tvGoodPrice = null;
  }
}
