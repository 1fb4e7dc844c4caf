/*
 * Binds MyOrderActivity's annotated fields to views in the given root and sets the activity as the
 * click listener for two of them. unbind later clears those fields.
 */
package nlwl.com.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class MyOrderActivity_ViewBinding implements Unbinder {
  public MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has the wrong type.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.stl = Utils.findRequiredViewAsType(source, 2131364058, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, 2131365172, "field 'vp'", ViewPager.class);
    target.btnShaixuan = Utils.findRequiredViewAsType(source, 2131362076, "field 'btnShaixuan'", Button.class);
    target.tvSx = Utils.findRequiredViewAsType(source, 2131364965, "field 'tvSx'", TextView.class);
    target.llHeight = Utils.findRequiredViewAsType(source, 2131363099, "field 'llHeight'", LinearLayout.class);
    // Both the filter button and the back button go to the activity's onClick, which tells them
    // apart by id.
    for (int id : new int[] {2131362076, 2131362538}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected once the activity drops them.
    target.ibBack = null;
    target.stl = null;
    target.vp = null;
    target.btnShaixuan = null;
    target.tvSx = null;
    target.llHeight = null;
  }
}
