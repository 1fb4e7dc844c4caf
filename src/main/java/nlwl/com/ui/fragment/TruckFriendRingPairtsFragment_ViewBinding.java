/*
 * Binds the six view fields of TruckFriendRingPairtsFragment to views in its inflated layout and
 * clears them again. The ButterKnife.bind call in that fragment's onCreateView reaches this
 * constructor, so the fields are set before click listeners are attached there.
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

public class TruckFriendRingPairtsFragment_ViewBinding implements Unbinder {
  public TruckFriendRingPairtsFragment target;

  @UiThread
  public TruckFriendRingPairtsFragment_ViewBinding(
      TruckFriendRingPairtsFragment target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong class stops binding with an exception naming the field in
    // quotes.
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
    TruckFriendRingPairtsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a repeated unbind fails the check above instead of running
    // twice.
    this.target = null;

    target.stl = null;
    target.vp = null;
    target.tvFabuTruckFriendRing = null;
    target.ivTx = null;
    target.tvMsg = null;
    target.rlMsg = null;
  }
}
