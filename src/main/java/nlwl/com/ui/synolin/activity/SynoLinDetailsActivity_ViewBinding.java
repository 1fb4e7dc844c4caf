/*
 * Binds the details screen's ViewPager2 into the activity's vpContent field, the only view it
 * sets. unbind clears that field and throws on a second call, so it must run exactly once after
 * the constructor.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;


public class SynoLinDetailsActivity_ViewBinding implements Unbinder {
  public SynoLinDetailsActivity target;

  @UiThread
  public SynoLinDetailsActivity_ViewBinding(SynoLinDetailsActivity target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
  }
}
