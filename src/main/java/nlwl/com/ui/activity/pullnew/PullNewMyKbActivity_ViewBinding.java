/*
 * Binds PullNewMyKbActivity's back button and list, and registers the activity as the back
 * button's click listener. unbind nulls both fields and refuses to run twice, throwing
 * IllegalStateException on the second call.
 */
package nlwl.com.ui.activity.pullnew;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class PullNewMyKbActivity_ViewBinding implements Unbinder {
  public PullNewMyKbActivity target;

  @UiThread
  public PullNewMyKbActivity_ViewBinding(PullNewMyKbActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The loop covers only ib_back. The RecyclerView gets no listener.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PullNewMyKbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rv = null;
  }
}
