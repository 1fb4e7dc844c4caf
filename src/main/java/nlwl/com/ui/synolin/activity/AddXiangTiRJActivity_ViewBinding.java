/*
 * Binds the two action text views and the three dimension inputs of an AddXiangTiRJActivity from
 * source into its public fields. It also sets the activity as click listener of the two action
 * views, so its onClick receives them. unbind clears all five fields and throws if it is called
 * again.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;


import nlwl.com.ui.R;

public class AddXiangTiRJActivity_ViewBinding  implements Unbinder {
  public AddXiangTiRJActivity target;

  @UiThread
  public AddXiangTiRJActivity_ViewBinding(AddXiangTiRJActivity target, View source) {
    this.target = target;

    target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_n, "field 'ibN'", TextView.class);
    target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_y, "field 'ibY'", TextView.class);
    target.edLength = Utils.findRequiredViewAsType(source, R.id.ed_length, "field 'edLength'", EditText.class);
    target.edWidth = Utils.findRequiredViewAsType(source, R.id.ed_width, "field 'edWidth'", EditText.class);
    target.edHeight = Utils.findRequiredViewAsType(source, R.id.ed_height, "field 'edHeight'", EditText.class);
    // Only the two action views get the listener; the three edit boxes are read later, when the
    // confirm view is clicked.
    for (int id : new int[] {R.id.ib_n, R.id.ib_y}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddXiangTiRJActivity target = this.target;
    // Because this.target is set to null before the fields are cleared, a second unbind always
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.ibY = null;
    target.edLength = null;
    target.edWidth = null;
    target.edHeight = null;
  }
}
