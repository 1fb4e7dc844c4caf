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

/**
 * Copies the views found by id in source into the target fragment's fields. unbind sets them back
 * to null.
 */
public class TruckFriendRingRepairFragment_ViewBinding implements Unbinder {
    public TruckFriendRingRepairFragment target;

    @UiThread
    public TruckFriendRingRepairFragment_ViewBinding(TruckFriendRingRepairFragment target, View source) {
        this.target = target;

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
        TruckFriendRingRepairFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above and throws
        // rather than clearing twice.
        this.target = null;

        target.stl = null;
        target.vp = null;
        target.tvFabuTruckFriendRing = null;
        target.ivTx = null;
        target.tvMsg = null;
        target.rlMsg = null;
    }
}
