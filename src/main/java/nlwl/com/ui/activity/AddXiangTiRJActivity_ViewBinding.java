/*
 * ButterKnife binder for AddXiangTiRJActivity, created when the activity calls
 * ButterKnife.bind(this). The constructor finds the two buttons and three input fields by id,
 * stores them in the activity's fields, and sets the activity as click listener on both buttons.
 * Any missing id or wrong view type throws during binding. unbind nulls the fields, and a second
 * call throws.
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

public class AddXiangTiRJActivity_ViewBinding implements Unbinder {
  private AddXiangTiRJActivity target;

  @UiThread
  public AddXiangTiRJActivity_ViewBinding(AddXiangTiRJActivity target, View source) {
    this.target = target;

    target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_N, "field 'ibN'", TextView.class);
    target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_Y, "field 'ibY'", TextView.class);
    target.edLength = Utils.findRequiredViewAsType(source, R.id.ed_length, "field 'edLength'", EditText.class);
    target.edWidth = Utils.findRequiredViewAsType(source, R.id.ed_width, "field 'edWidth'", EditText.class);
    target.edHeight = Utils.findRequiredViewAsType(source, R.id.ed_height, "field 'edHeight'", EditText.class);
    // Both ids share the activity as their one listener, so its onClick tells them apart by view
    // id.
    for (int id : new int[] {R.id.ib_N, R.id.ib_Y}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddXiangTiRJActivity target = this.target;
    // The target is cleared after the first unbind, so calling unbind again reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.ibY = null;
    target.edLength = null;
    target.edWidth = null;
    target.edHeight = null;
  }
}
