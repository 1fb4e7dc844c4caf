/*
 * Binds the ten view fields of the member payment screen from the source view, looking each up by
 * id and casting it to the declared widget type, then makes the activity the click listener for
 * three ids. unbind nulls those fields and clears target, so it runs once after construction; a
 * second call throws.
 */
package nlwl.com.ui.activity.shop_vip;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class MemberPaymentActivity_ViewBinding implements Unbinder {
  public MemberPaymentActivity target;

  @UiThread
  public MemberPaymentActivity_ViewBinding(MemberPaymentActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.lltop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'lltop'", LinearLayout.class);
    target.llgood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llgood'", LinearLayout.class);
    // llKtBg is cast to RelativeLayout, so the activity field's type has to accept a
    // RelativeLayout.
    target.llKtBg = Utils.findRequiredViewAsType(source, R.id.ll_kt_bg, "field 'llKtBg'", RelativeLayout.class);
    target.ivPartner = Utils.findRequiredViewAsType(source, R.id.iv_partner, "field 'ivPartner'", ImageView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", RecyclerView.class);
    target.lol = Utils.findRequiredViewAsType(source, R.id.lol, "field 'lol'", LoadingOrderLayout.class);
    // ll_partner and ll_shop_label get the listener without being stored in any field, so the
    // activity's onClick can tell them apart only through the clicked view's id.
    for (int id : new int[] {R.id.ll_partner, R.id.ib_back, R.id.ll_shop_label}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rl01 = null;
    target.lltop = null;
    target.llgood = null;
    target.llKtBg = null;
    target.ivPartner = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.lol = null;
  }
}
