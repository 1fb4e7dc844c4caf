/*
 * Connects AddNickNameActivity to its layout: the constructor looks up four required views into
 * the activity's fields and makes the activity the click listener of both buttons, and unbind
 * clears those fields again.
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
public class AddNickNameActivity_ViewBinding implements Unbinder {
  public AddNickNameActivity target;

  @UiThread
  public AddNickNameActivity_ViewBinding(AddNickNameActivity target, View source) {
    this.target = target;

    target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_n, "field 'ibN'", TextView.class);
    target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_y, "field 'ibY'", TextView.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.llAddName = Utils.findRequiredViewAsType(source, R.id.ll_add_name, "field 'llAddName'", LinearLayout.class);
    // Both buttons share the activity's onClick, which tells them apart by view id.
    for (int id : new int[] {R.id.ib_n, R.id.ib_y}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNickNameActivity target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.ibY = null;
    target.edDescribe = null;
    target.llAddName = null;
  }
}
