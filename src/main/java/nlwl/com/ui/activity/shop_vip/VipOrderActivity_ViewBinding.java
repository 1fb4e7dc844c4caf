/*
 * Binds VipOrderActivity's back button, title, list and loading layout from source and makes one
 * view's taps reach the activity's onClick; unbind clears those four fields. Every lookup is
 * required, so a missing id or wrong class throws while constructing, and a second unbind throws
 * because target is already null.
 */
package nlwl.com.ui.activity.shop_vip;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class VipOrderActivity_ViewBinding implements Unbinder {
  public VipOrderActivity target;

  @UiThread
  public VipOrderActivity_ViewBinding(VipOrderActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    // tvTitle and the click id use constants from the R class imported here, while the other
    // lookups use plain numbers.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VipOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.lv = null;
    target.llLoading = null;
  }
}
