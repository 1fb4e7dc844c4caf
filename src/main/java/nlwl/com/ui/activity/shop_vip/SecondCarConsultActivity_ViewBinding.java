/*
 * Binds the views of the consult screen from the source view by id, casting each to its declared
 * type, and attaches the activity as click listener to the back button. unbind nulls the same
 * seven fields and clears target; it may run once, after construction, and a second call throws.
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
import butterknife.internal.Utils;

import com.melbelor.LoadingOrderLayout;

import nlwl.com.ui.R;


/**
 * Binds seven views of the consult screen. vv is the only one taken through findRequiredView, with no class
 * argument.
 */
public class SecondCarConsultActivity_ViewBinding implements Unbinder {
  public SecondCarConsultActivity target;

  @UiThread
  public SecondCarConsultActivity_ViewBinding(SecondCarConsultActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    // findRequiredView returns a plain View, so the vv field must be declared to accept a View.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.llKtBg = Utils.findRequiredViewAsType(source, R.id.ll_kt_bg, "field 'llKtBg'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.lol = Utils.findRequiredViewAsType(source, R.id.lol, "field 'lol'", LoadingOrderLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The loop has a single id, so only ib_back reaches the activity's onClick; it is looked up
    // again after being bound to ibBack above.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCarConsultActivity target = this.target;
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
