/*
 * ButterKnife binding for AddGuanTiRJActivity. It binds the two text buttons and the volume field,
 * wires both buttons to the activity's onClick, and clears those fields on unbind.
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

public class AddGuanTiRJActivity_ViewBinding implements Unbinder {
  private AddGuanTiRJActivity target;

  @UiThread
  public AddGuanTiRJActivity_ViewBinding(AddGuanTiRJActivity target, View source) {
    this.target = target;

    target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_N, "field 'ibN'", TextView.class);
    target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_Y, "field 'ibY'", TextView.class);
    target.edRongji = Utils.findRequiredViewAsType(source, R.id.ed_rongji, "field 'edRongji'", EditText.class);
    // Only ib_N and ib_Y receive clicks; the volume field gets no listener.
    for (int id : new int[] {R.id.ib_N, R.id.ib_Y}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGuanTiRJActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.ibY = null;
    target.edRongji = null;
  }
}
