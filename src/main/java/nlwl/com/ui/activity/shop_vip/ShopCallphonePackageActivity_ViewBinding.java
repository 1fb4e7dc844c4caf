/*
 * Looks up the views of ShopCallphonePackageActivity's layout in source, stores them in the
 * activity's fields and makes the activity the click listener of one view; unbind later nulls the
 * same fields. Each lookup is required, so the constructor throws if an id is missing or the view
 * has another class, which means it has to run after the content view is set. unbind works once:
 * it clears target first, so a second call hits the null check and throws.
 */
package nlwl.com.ui.activity.shop_vip;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;

import butterknife.internal.Utils;

public class ShopCallphonePackageActivity_ViewBinding implements Unbinder {
  public ShopCallphonePackageActivity target;

  @UiThread
  public ShopCallphonePackageActivity_ViewBinding(ShopCallphonePackageActivity target,
      View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.rl01 = Utils.findRequiredViewAsType(source, 2131363825, "field 'rl01'", RelativeLayout.class);
    target.vv = Utils.findRequiredView(source, 2131365178, "field 'vv'");
    target.llKtBg = Utils.findRequiredViewAsType(source, 2131363126, "field 'llKtBg'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", RecyclerView.class);
    target.lol = Utils.findRequiredViewAsType(source, 2131363358, "field 'lol'", LoadingOrderLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, 2131364957, "field 'tvState'", TextView.class);
    // The activity's own onClick receives the tap and must tell the view apart by its id.
    for (int id : new int[] {2131362538}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCallphonePackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rl01 = null;
    target.vv = null;
    target.llKtBg = null;
    target.rv = null;
    target.lol = null;
    target.tvState = null;
  }
}
