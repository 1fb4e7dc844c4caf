/*
 * Connects AddJingyingLunTaiBrandActivity's view fields to views found under a source view, and
 * sends both button clicks to the activity's onClick; unbind clears those fields again.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.custom.SideIndexBar;

public class AddJingyingLunTaiBrandActivity_ViewBinding implements Unbinder {
  public AddJingyingLunTaiBrandActivity target;

  @UiThread
  public AddJingyingLunTaiBrandActivity_ViewBinding(AddJingyingLunTaiBrandActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the view is missing or of
    // another type.
    target.ibN = Utils.findRequiredViewAsType(source, 2131362532, "field 'ibN'", TextView.class);
    target.ibY = Utils.findRequiredViewAsType(source, 2131362533, "field 'ibY'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
    target.sib = Utils.findRequiredViewAsType(source, 2131364010, "field 'sib'", SideIndexBar.class);
    // Both buttons share one listener, the activity, whose onClick switches on the view id.
    for (int id : new int[] {2131362533, 2131362532}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddJingyingLunTaiBrandActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.ibY = null;
    target.lv = null;
    target.sib = null;
  }
}
