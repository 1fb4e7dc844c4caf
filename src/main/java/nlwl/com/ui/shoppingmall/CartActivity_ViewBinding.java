/*
 * Connects CartActivity's layout to its fields. The constructor looks up twelve views in source by
 * id, checks each one's type and stores it in the matching @BindView field. It then sets the
 * activity as the click listener on eight ids, the same ones its onClick switch handles. unbind
 * sets those view fields to null and drops its reference to the activity, so it works once; a
 * second call throws IllegalStateException.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;


public class CartActivity_ViewBinding implements Unbinder {
  public CartActivity target;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in the error if the id is missing from the
    // layout or has a different view type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvGuanli = Utils.findRequiredViewAsType(source, R.id.tv_guanli, "field 'tvGuanli'", TextView.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'ivSelect1'", ImageView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'tvSelect1'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'ivSelect2'", ImageView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'tvSelect2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnGoumai = Utils.findRequiredViewAsType(source, R.id.btn_goumai, "field 'btnGoumai'", Button.class);
    target.llGoumai = Utils.findRequiredViewAsType(source, R.id.ll_goumai, "field 'llGoumai'", LinearLayout.class);
    // A view missing for any of these ids fails here with "method 'onClick'" in the error. ib_back
    // is looked up again because it is both a field and a click source.
    for (int id : new int[] {R.id.ib_back, R.id.btn_delete, R.id.btn_goumai, R.id.iv_select_1, R.id.tv_select_1, R.id.iv_select_2, R.id.tv_select_2, R.id.tv_guanli}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first. After that only the view fields are nulled, and the
    // activity's other state is left as it was.
    this.target = null;

    target.ibBack = null;
    target.tvGuanli = null;
    target.rvCart = null;
    target.ivSelect1 = null;
    target.tvSelect1 = null;
    target.btnDelete = null;
    target.llDelete = null;
    target.ivSelect2 = null;
    target.tvSelect2 = null;
    target.tvPrice = null;
    target.btnGoumai = null;
    target.llGoumai = null;
  }
}
