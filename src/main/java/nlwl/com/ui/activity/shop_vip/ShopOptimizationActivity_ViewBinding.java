/*
 * Binds eight views of ShopOptimizationActivity's layout to its fields and routes taps on two of
 * them to the activity's onClick, then releases those references in unbind. Every lookup is
 * required, so a missing id or a view of another class throws during construction and leaves only
 * the fields assigned before it set. unbind may be called only once; target is cleared before the
 * fields, so a repeat call throws instead of touching the activity again.
 */
package nlwl.com.ui.activity.shop_vip;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class ShopOptimizationActivity_ViewBinding implements Unbinder {
  public ShopOptimizationActivity target;

  @UiThread
  public ShopOptimizationActivity_ViewBinding(ShopOptimizationActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.rl01 = Utils.findRequiredViewAsType(source, 2131363825, "field 'rl01'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, 2131364957, "field 'tvState'", TextView.class);
    target.llKtBg = Utils.findRequiredViewAsType(source, 2131363126, "field 'llKtBg'", RelativeLayout.class);
    target.ivPartner = Utils.findRequiredViewAsType(source, 2131362750, "field 'ivPartner'", ImageView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, 2131363905, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, 2131363906, "field 'rv2'", RecyclerView.class);
    target.lol = Utils.findRequiredViewAsType(source, 2131363358, "field 'lol'", LoadingOrderLayout.class);
    // One id is a raw number and the other comes from the R class; both views share the same
    // onClick, which distinguishes them by id.
    for (int id : new int[] {2131362538, R.id.tv_add_shop_label}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOptimizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rl01 = null;
    target.tvState = null;
    target.llKtBg = null;
    target.ivPartner = null;
    target.rv1 = null;
    target.rv2 = null;
    target.lol = null;
  }
}
