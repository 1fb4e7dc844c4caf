/*
 * Binds PullNewMainDialogActivity's OK button and registers the activity as its click listener, so
 * presses reach its onClick. unbind clears the field once, and a second call throws
 * IllegalStateException.
 */
package nlwl.com.ui.activity.pullnew;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class PullNewMainDialogActivity_ViewBinding implements Unbinder {
  public PullNewMainDialogActivity target;

  @UiThread
  public PullNewMainDialogActivity_ViewBinding(PullNewMainDialogActivity target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    // The loop runs once, for btn_ok, and sets the target as its listener.
    for (int id : new int[] {R.id.btn_ok}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PullNewMainDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
  }
}
