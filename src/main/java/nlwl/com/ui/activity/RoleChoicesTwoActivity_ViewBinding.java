/*
 * Binds RoleChoicesTwoActivity's seven views from the given source view and sets the activity as
 * the click listener of each one, so every tap reaches its onClick switch. Each lookup is
 * required, so a missing id or wrong view type fails during construction. unbind later clears the
 * fields and the stored target, and it may run only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;
import nlwl.com.ui.view.RoleChoicesItemView;

import butterknife.internal.Utils;
public class RoleChoicesTwoActivity_ViewBinding implements Unbinder {
  public RoleChoicesTwoActivity target;

  @UiThread
  public RoleChoicesTwoActivity_ViewBinding(RoleChoicesTwoActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.ivPj = Utils.findRequiredViewAsType(source, R.id.ivPj, "field 'ivPj'", RoleChoicesItemView.class);
    target.ivXl = Utils.findRequiredViewAsType(source, R.id.ivXl, "field 'ivXl'", RoleChoicesItemView.class);
    target.ivBt = Utils.findRequiredViewAsType(source, R.id.ivBt, "field 'ivBt'", RoleChoicesItemView.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.ivSc, "field 'ivSc'", RoleChoicesItemView.class);
    target.ivJy = Utils.findRequiredViewAsType(source, R.id.ivJy, "field 'ivJy'", RoleChoicesItemView.class);
    target.ivDc = Utils.findRequiredViewAsType(source, R.id.ivDc, "field 'ivDc'", RoleChoicesItemView.class);
    // The same ids are looked up a second time so that each view gets the activity as its click
    // listener.
    for (int id : new int[] {R.id.ibBack, R.id.ivPj, R.id.ivXl, R.id.ivBt, R.id.ivSc, R.id.ivJy, R.id.ivDc}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleChoicesTwoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ivPj = null;
    target.ivXl = null;
    target.ivBt = null;
    target.ivSc = null;
    target.ivJy = null;
    target.ivDc = null;
  }
}
