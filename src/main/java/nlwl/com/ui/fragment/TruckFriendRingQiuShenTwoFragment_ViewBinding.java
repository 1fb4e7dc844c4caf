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

public class TruckFriendRingQiuShenTwoFragment_ViewBinding implements Unbinder {
    public TruckFriendRingQiuShenTwoFragment target;

    @UiThread
    public TruckFriendRingQiuShenTwoFragment_ViewBinding(TruckFriendRingQiuShenTwoFragment target, View source) {
        this.target = target;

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
        TruckFriendRingQiuShenTwoFragment target = this.target;
        // target is cleared before the fields, so a second unbind() always throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nulled fields are used by onClick, onStart and refreshTabCounts(). After unbind(),
        // calling those methods fails on null.
        target.stl = null;
        target.vp = null;
        target.tvFabuTruckFriendRing = null;
        target.ivTx = null;
        target.tvMsg = null;
        target.rlMsg = null;
    }
}
