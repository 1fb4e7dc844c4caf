/*
 * Copies ShopCloseActivity's four view fields from the inflated layout and sends clicks on two ids
 * to the activity's onClick; unbind clears those fields once and throws if called again.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.custom.MyListView;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class ShopCloseActivity_ViewBinding implements Unbinder {
  public ShopCloseActivity target;

  @UiThread
  public ShopCloseActivity_ViewBinding(ShopCloseActivity target, View source) {
    this.target = target;

    target.ibN = Utils.findRequiredViewAsType(source, 2131362532, "field 'ibN'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", MyListView.class);
    target.ibY = Utils.findRequiredViewAsType(source, 2131362533, "field 'ibY'", Button.class);
    target.edFeelback = Utils.findRequiredViewAsType(source, 2131362299, "field 'edFeelback'", EditText.class);
    // These two ids are the ones onClick switches on, so one closes the screen and the other calls
    // submitClose.
    for (int id : new int[] {R.id.ib_n, R.id.ib_y}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCloseActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.lv = null;
    target.ibY = null;
    target.edFeelback = null;
  }
}
