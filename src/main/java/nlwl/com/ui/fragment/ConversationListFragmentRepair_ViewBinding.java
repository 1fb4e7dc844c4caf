/*
 * ButterKnife binding for ConversationListFragmentRepair: the constructor finds the FrameLayout
 * with id fl in source and assigns it to target.fl, and unbind clears that field again.
 */
package nlwl.com.ui.fragment;

import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import nlwl.com.ui.R;

public class ConversationListFragmentRepair_ViewBinding implements Unbinder {
  private ConversationListFragmentRepair target;

  @UiThread
  public ConversationListFragmentRepair_ViewBinding(ConversationListFragmentRepair target,
      View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragmentRepair target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
  }
}
