/*
 * Binds the fragment's six view fields to views in the inflated layout by numeric id. Every lookup
 * is required, so a missing view or one of the wrong type fails on construction. unbind nulls the
 * same fields and may run only once.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class TruckFriendRingRefuelFragment_ViewBinding implements Unbinder {
  public TruckFriendRingRefuelFragment target;

  @UiThread
  public TruckFriendRingRefuelFragment_ViewBinding(TruckFriendRingRefuelFragment target,
      View source) {
    this.target = target;

    // The quoted field name is what appears in the error if this view is missing or has an
    // unexpected type.
    target.stl = Utils.findRequiredViewAsType(source, 2131364058, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, 2131365172, "field 'vp'", ViewPager.class);
    target.tvFabuTruckFriendRing = Utils.findRequiredViewAsType(source, 2131364439, "field 'tvFabuTruckFriendRing'", TextView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, 2131362845, "field 'ivTx'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, 2131364678, "field 'tvMsg'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, 2131363854, "field 'rlMsg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendRingRefuelFragment target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.vp = null;
    target.tvFabuTruckFriendRing = null;
    target.ivTx = null;
    target.tvMsg = null;
    target.rlMsg = null;
  }
}
