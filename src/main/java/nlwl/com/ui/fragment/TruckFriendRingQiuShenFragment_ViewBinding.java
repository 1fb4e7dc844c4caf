/*
 * Connects the fragment's six view fields to views in an inflated layout and clears them again on
 * unbind, following ButterKnife's Unbinder contract.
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

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class TruckFriendRingQiuShenFragment_ViewBinding implements Unbinder {
  public TruckFriendRingQiuShenFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated type, so
   * the layout must contain all six views with matching classes.
   */
  @UiThread
  public TruckFriendRingQiuShenFragment_ViewBinding(TruckFriendRingQiuShenFragment target,
      View source) {
    this.target = target;

    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvFabuTruckFriendRing = Utils.findRequiredViewAsType(source, R.id.tvFabuTruckFriendRing, "field 'tvFabuTruckFriendRing'", TextView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.ivTx, "field 'ivTx'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rlMsg, "field 'rlMsg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was set to null by the first. After that check, the
    // view fields are cleared so the fragment no longer refers to the old views.
    TruckFriendRingQiuShenFragment target = this.target;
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
