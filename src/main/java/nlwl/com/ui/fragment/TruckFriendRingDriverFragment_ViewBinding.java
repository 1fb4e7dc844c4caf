/*
 * Binds the six view fields of TruckFriendRingDriverFragment to views in an inflated layout and
 * clears them again. The constructor looks up each view by resource id and expected class. unbind
 * drops the fragment reference and every field.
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

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class TruckFriendRingDriverFragment_ViewBinding implements Unbinder {
  public TruckFriendRingDriverFragment target;

  @UiThread
  public TruckFriendRingDriverFragment_ViewBinding(TruckFriendRingDriverFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails with an exception
    // that quotes the given field description.
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvFabuTruckFriendRing = Utils.findRequiredViewAsType(source, R.id.tv_fabu_truck_friend_ring, "field 'tvFabuTruckFriendRing'", TextView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendRingDriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the check above and throw
    // instead of doing nothing.
    this.target = null;

    target.stl = null;
    target.vp = null;
    target.tvFabuTruckFriendRing = null;
    target.ivTx = null;
    target.tvMsg = null;
    target.rlMsg = null;
  }
}
