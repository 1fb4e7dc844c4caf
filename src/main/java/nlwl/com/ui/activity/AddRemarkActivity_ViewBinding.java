/*
 * Binds four views of the remark screen into AddRemarkActivity's fields and sends clicks on its
 * two text buttons to the activity's onClick. unbind reverses this once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class AddRemarkActivity_ViewBinding implements Unbinder {
  public AddRemarkActivity target;

  /**
   * Each lookup throws if source lacks the id or the view has another type, so the layout must
   * hold all four ids.
   */
  @UiThread
  public AddRemarkActivity_ViewBinding(AddRemarkActivity target, View source) {
    this.target = target;

    target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_n, "field 'ibN'", TextView.class);
    target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_y, "field 'ibY'", TextView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.llAddName = Utils.findRequiredViewAsType(source, R.id.ll_addName,"field 'llAddName'", LinearLayout.class);
    // Both buttons share the activity as their listener, so one onClick receives clicks from
    // either and is passed the clicked view.
    for (int id : new int[] {R.id.ib_n, R.id.ib_y}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemarkActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.ibY = null;
    target.edDescribe = null;
    target.llAddName =null;
  }
}
