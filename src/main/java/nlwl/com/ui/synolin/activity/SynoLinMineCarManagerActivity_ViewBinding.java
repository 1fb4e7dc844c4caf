/*
 * Fills the vehicle-manager activity's back button, tab strip and pager fields from the layout
 * root and nulls them in unbind. No listeners are attached here; the activity sets the back click
 * and the page wiring itself, so unbind has nothing to detach.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import nlwl.com.ui.R;


public class SynoLinMineCarManagerActivity_ViewBinding implements Unbinder {
  public SynoLinMineCarManagerActivity target;

  @UiThread
  public SynoLinMineCarManagerActivity_ViewBinding(SynoLinMineCarManagerActivity target,
      View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.stlContent = Utils.findRequiredViewAsType(source, R.id.stl_content, "field 'stlContent'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinMineCarManagerActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.stlContent = null;
    target.vpContent = null;
  }
}
