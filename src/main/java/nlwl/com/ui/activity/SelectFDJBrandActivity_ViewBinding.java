/*
 * Looks up the activity's back button, list and side index bar in the inflated view and sends
 * back-button clicks to the activity's onClick. unbind then clears those references, and it can
 * run only once.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.SideIndexBar;

public class SelectFDJBrandActivity_ViewBinding implements Unbinder {
  private SelectFDJBrandActivity target;

  @UiThread
  public SelectFDJBrandActivity_ViewBinding(SelectFDJBrandActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that view or the view
    // has a different type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.sib = Utils.findRequiredViewAsType(source, R.id.sib, "field 'sib'", SideIndexBar.class);
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFDJBrandActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.lv = null;
    target.sib = null;
  }
}
