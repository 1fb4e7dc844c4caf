/*
 * Binds PullNewMainActivity's back button and ViewStub from the given source view, and clears them
 * on unbind. It attaches no click listeners, which is why the activity registers ibBack itself. A
 * second unbind throws IllegalStateException because the target is cleared to null on the first.
 */
package nlwl.com.ui.activity.pullnew;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class PullNewMainActivity_ViewBinding implements Unbinder {
  public PullNewMainActivity target;

  @UiThread
  public PullNewMainActivity_ViewBinding(PullNewMainActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PullNewMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.vs = null;
  }
}
