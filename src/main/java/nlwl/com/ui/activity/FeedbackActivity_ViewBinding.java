/*
 * Assigns FeedbackActivity's four view fields by looking up their IDs in the given layout. It also
 * sends taps on the cancel and confirm views to the activity's onClick; unbind later clears these
 * references.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.custom.MyListView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.ibN = Utils.findRequiredViewAsType(source, R.id.ibN, "field 'ibN'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.ibY = Utils.findRequiredViewAsType(source, R.id.ibY, "field 'ibY'", Button.class);
    target.edFeelback = Utils.findRequiredViewAsType(source, R.id.ed_feelback, "field 'edFeelback'", EditText.class);
    // Both views share the activity's single onClick, which tells them apart by view ID.
    for (int id : new int[] {R.id.ibN, R.id.ibY}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call to unbind throws an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibN = null;
    target.lv = null;
    target.ibY = null;
    target.edFeelback = null;
  }
}
