/*
 * Connects the ib_back, stl and vp fields of ExaListActivity to views found in a source view and
 * registers the activity as the click listener of the back button. unbind clears the three fields
 * and refuses a second call.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class ExaListActivity_ViewBinding implements Unbinder {
  public ExaListActivity target;

  @UiThread
  public ExaListActivity_ViewBinding(ExaListActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'",
        ImageButton.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'",
        SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'",
        ViewPager.class);
    // The loop over a one-element id array sets the activity itself as the listener, so taps on
    // ib_back reach ExaListActivity.onClick.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.stl = null;
    target.vp = null;
  }
}
