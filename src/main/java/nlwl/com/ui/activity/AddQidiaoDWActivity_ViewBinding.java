/*
 * Generated ButterKnife binding for AddQidiaoDWActivity: the constructor stores the two buttons
 * and the tonnage input in the activity's fields and makes the activity the click listener for
 * both buttons; unbind clears them and throws if called twice.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class AddQidiaoDWActivity_ViewBinding implements Unbinder {
  private AddQidiaoDWActivity target;

  @UiThread
  public AddQidiaoDWActivity_ViewBinding(AddQidiaoDWActivity target, View source) {
    this.target = target;

    target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_N, "field 'ibN'", TextView.class);
    target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_Y, "field 'ibY'", TextView.class);
    target.edDunwei = Utils.findRequiredViewAsType(source, R.id.ed_dunwei, "field 'edDunwei'", EditText.class);
    // Both ids are handled in the activity's onClick switch; a missing view throws with the quoted
    // method name.
    for (int id : new int[] {R.id.ib_N, R.id.ib_Y}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQidiaoDWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.ibY = null;
    target.edDunwei = null;
  }
}
