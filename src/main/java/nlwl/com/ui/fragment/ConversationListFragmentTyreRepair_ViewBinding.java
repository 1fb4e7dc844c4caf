/*
 * ButterKnife binding for ConversationListFragmentTyreRepair: the constructor looks up the
 * FrameLayout with id fl in source and stores it in target.fl, and unbind sets that field back to
 * null.
 */
package nlwl.com.ui.fragment;

import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import nlwl.com.ui.R;

public class ConversationListFragmentTyreRepair_ViewBinding implements Unbinder {
  private ConversationListFragmentTyreRepair target;

  @UiThread
  public ConversationListFragmentTyreRepair_ViewBinding(
      ConversationListFragmentTyreRepair target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragmentTyreRepair target = this.target;
    // Once unbind has run, target is null, so a repeated call throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
  }
}
