/*
 * Binds the back button and six role tiles of the role-choice layout into RoleChoicesActivity
 * fields and sends all seven clicks to its onClick, which branches on view id. unbind releases
 * these fields and refuses a second call.
 */
package nlwl.com.ui.activity.changeuser;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;
import nlwl.com.ui.view.RoleChoicesItemView;

import butterknife.internal.Utils;
public class RoleChoicesActivity_ViewBinding implements Unbinder {
  public RoleChoicesActivity target;

  @UiThread
  public RoleChoicesActivity_ViewBinding(RoleChoicesActivity target, View source) {
    this.target = target;

    // Lookups throw when an id is absent or the view is not the requested ImageButton or
    // RoleChoicesItemView.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ivBt = Utils.findRequiredViewAsType(source, R.id.iv_bt, "field 'ivBt'", RoleChoicesItemView.class);
    target.ivXl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'ivXl'", RoleChoicesItemView.class);
    target.ivPj = Utils.findRequiredViewAsType(source, R.id.iv_pj, "field 'ivPj'", RoleChoicesItemView.class);
    target.ivJy = Utils.findRequiredViewAsType(source, R.id.iv_jy, "field 'ivJy'", RoleChoicesItemView.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", RoleChoicesItemView.class);
    target.ivDc = Utils.findRequiredViewAsType(source, R.id.iv_dc, "field 'ivDc'", RoleChoicesItemView.class);
    // The back button shares this listener, so onClick needs its ib_back case; without it the
    // default branch would ignore the tap.
    for (int id : new int[] {R.id.iv_dc, R.id.iv_pj, R.id.iv_xl, R.id.iv_sc, R.id.iv_bt, R.id.iv_jy, R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleChoicesActivity target = this.target;
    // Throws if bindings were already cleared, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ivBt = null;
    target.ivXl = null;
    target.ivPj = null;
    target.ivJy = null;
    target.ivSc = null;
    target.ivDc = null;
  }
}
