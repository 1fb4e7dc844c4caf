/*
 * Connects ShopVipMainActivity to its layout: twenty-two views are found in source and assigned to
 * the activity's fields, and two of them forward taps to the activity's onClick. Lookups run in
 * field order and each is required, so the first missing id or wrong view class throws and stops
 * the rest. The marquee, both recycler views, the scroll view and the loading layout come from
 * androidx and outside libraries and are cast to those classes here. unbind hands the activity
 * back by nulling every field it set, and refuses to run twice.
 */
package nlwl.com.ui.activity.shop_vip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.melbelor.LoadingOrderLayout;

import butterknife.internal.Utils;

public class ShopVipMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; its null state is what marks the binding
   * as released.
   */
  public ShopVipMainActivity target;

  @UiThread
  public ShopVipMainActivity_ViewBinding(ShopVipMainActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.rl01 = Utils.findRequiredViewAsType(source, 2131363825, "field 'rl01'", RelativeLayout.class);
    // vv and vBottom are fetched with findRequiredView and no class argument, unlike the typed calls
    // around them. Keep that form if the field types stay as they are.
    target.vv = Utils.findRequiredView(source, 2131365178, "field 'vv'");
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, 2131364012, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.llVv = Utils.findRequiredViewAsType(source, 2131363305, "field 'llVv'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, 2131364957, "field 'tvState'", TextView.class);
    target.llKtBg = Utils.findRequiredViewAsType(source, 2131363126, "field 'llKtBg'", RelativeLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, 2131363905, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, 2131363906, "field 'rv2'", RecyclerView.class);
    target.tvKtw = Utils.findRequiredViewAsType(source, 2131364609, "field 'tvKtw'", TextView.class);
    target.tvCiNumber = Utils.findRequiredViewAsType(source, 2131364334, "field 'tvCiNumber'", TextView.class);
    target.tvRenNumber = Utils.findRequiredViewAsType(source, 2131364852, "field 'tvRenNumber'", TextView.class);
    target.llKtw = Utils.findRequiredViewAsType(source, 2131363127, "field 'llKtw'", LinearLayout.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, 2131362675, "field 'ivExplain'", ImageView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, 2131365049, "field 'tvXieyi'", TextView.class);
    target.llTy = Utils.findRequiredViewAsType(source, 2131363293, "field 'llTy'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, 2131364073, "field 'sv'", NestedScrollView.class);
    target.vBottom = Utils.findRequiredView(source, 2131365119, "field 'vBottom'");
    target.tvDate = Utils.findRequiredViewAsType(source, 2131364373, "field 'tvDate'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, 2131362061, "field 'btnPay'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, 2131362978, "field 'llBottom'", LinearLayout.class);
    // lol is looked up last, so it is assigned only when every earlier lookup succeeded.
    target.lol = Utils.findRequiredViewAsType(source, 2131363358, "field 'lol'", LoadingOrderLayout.class);
    // The second id equals the one used for tvXieyi, so that text view is clickable as well as
    // stored; the first is the id used for ibBack.
    for (int id : new int[] {2131362538, 2131365049}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the method still clear the
    // activity's references after the binding is marked released.
    ShopVipMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rl01 = null;
    target.vv = null;
    target.simpleMarqueeView = null;
    target.llVv = null;
    target.tvState = null;
    target.llKtBg = null;
    target.rv1 = null;
    target.rv2 = null;
    target.tvKtw = null;
    target.tvCiNumber = null;
    target.tvRenNumber = null;
    target.llKtw = null;
    target.ivExplain = null;
    target.tvXieyi = null;
    target.llTy = null;
    target.sv = null;
    target.vBottom = null;
    target.tvDate = null;
    target.btnPay = null;
    target.llBottom = null;
    target.lol = null;
  }
}
