/*
 * Looks up the tab strip, view pager and title text of the driver record screen and stores them in
 * the activity's fields. The back button is also looked up, but it is not stored in a field; it
 * only gets the activity as click listener. unbind nulls the three fields and throws if it is
 * called a second time.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayoutNew;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class DriverRecordActivity_ViewBinding implements Unbinder {
  public DriverRecordActivity target;

  @UiThread
  public DriverRecordActivity_ViewBinding(DriverRecordActivity target, View source) {
    this.target = target;

    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayoutNew.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The title id comes from the io.rong.imkit library's R class and not the app's R, so the
    // layout has to contain a view with that library id.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // The array form lets more ids share the activity's onClick. Right now only the back button
    // does, and the activity routes that click to finish.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call fails the null
    // check.
    this.target = null;

    target.stl = null;
    target.vp = null;
    target.tv_title = null;
  }
}
