/*
 * Fills the IM activity's back button and pager fields from the layout root and clears them in
 * unbind. Neither view gets a listener here; the activity sets its own back click.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;


public class SynoLinImActivity_ViewBinding implements Unbinder {
  public SynoLinImActivity target;

  @UiThread
  public SynoLinImActivity_ViewBinding(SynoLinImActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinImActivity target = this.target;
    // Calling unbind twice throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.vpContent = null;
  }
}
