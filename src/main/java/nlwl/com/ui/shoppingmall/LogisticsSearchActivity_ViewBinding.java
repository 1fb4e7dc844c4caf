/*
 * Binds LogisticsSearchActivity's eleven view fields from a root view and sends clicks from the
 * back button and the copy row to the activity's onClick. unbind() clears the target, then nulls
 * every field, and may run only once.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class LogisticsSearchActivity_ViewBinding implements Unbinder {
  public LogisticsSearchActivity target;

  /**
   * Each lookup throws IllegalStateException, naming the field, if its view is missing from source
   * or has the wrong type. The layout must therefore contain all eleven views.
   */
  @UiThread
  public LogisticsSearchActivity_ViewBinding(LogisticsSearchActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvGs = Utils.findRequiredViewAsType(source, 2131364510, "field 'tvGs'", TextView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, 2131364386, "field 'tvDh'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, 2131364365, "field 'tvCopy'", TextView.class);
    target.llCopy = Utils.findRequiredViewAsType(source, 2131363027, "field 'llCopy'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, 2131364996, "field 'tvTop'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, 2131362601, "field 'iv'", ImageView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, 2131364259, "field 'tvBottom'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, 2131364223, "field 'tvAddress'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, 2131363943, "field 'rvOrder'", RecyclerView.class);
    target.ns = Utils.findRequiredViewAsType(source, 2131363472, "field 'ns'", NestedScrollView.class);
    // These two ids are the ones bound to ibBack and llCopy above, which are the two views the
    // activity's onClick checks for. No other view is routed there.
    for (int id : new int[] {2131362538, 2131363027}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvGs = null;
    target.tvDh = null;
    target.tvCopy = null;
    target.llCopy = null;
    target.tvTop = null;
    target.iv = null;
    target.tvBottom = null;
    target.tvAddress = null;
    target.rvOrder = null;
    target.ns = null;
  }
}
