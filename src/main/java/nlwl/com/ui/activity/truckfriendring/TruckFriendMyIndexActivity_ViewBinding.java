/*
 * Binds TruckFriendMyIndexActivity's view fields and click handling for Butter Knife. The
 * constructor looks up each view by numeric id and assigns it to the matching activity field. It
 * then registers the activity as click listener for four of those ids, so its onClick receives
 * their clicks. unbind clears the fields and can succeed only once.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Keeps the target activity so unbind can clear the same instance's fields later.
 */
public class TruckFriendMyIndexActivity_ViewBinding implements Unbinder {
  public TruckFriendMyIndexActivity target;

  @UiThread
  public TruckFriendMyIndexActivity_ViewBinding(TruckFriendMyIndexActivity target, View source) {
    this.target = target;

    // The required lookups fail with an exception when a view is missing or has the wrong type, so
    // the layout must contain all eight ids.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, 2131362843, "field 'ivTouxiang'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, 2131364703, "field 'tvNickname'", TextView.class);
    target.tvUserRank = Utils.findRequiredViewAsType(source, 2131365014, "field 'tvUserRank'", TextView.class);
    target.tvIndexOne = Utils.findRequiredViewAsType(source, 2131364560, "field 'tvIndexOne'", TextView.class);
    target.tvIndexTwo = Utils.findRequiredViewAsType(source, 2131364562, "field 'tvIndexTwo'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, 2131365172, "field 'vp'", ViewPager.class);
    target.tvIndexThree = Utils.findRequiredViewAsType(source, 2131364561, "field 'tvIndexThree'", TextView.class);
    // These are the ids used above for ibBack, tvIndexOne, tvIndexTwo and tvIndexThree; the other
    // bound views get no click listener.
    for (int id : new int[] {2131362538, 2131364560, 2131364562, 2131364561}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendMyIndexActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ivTouxiang = null;
    target.tvNickname = null;
    target.tvUserRank = null;
    target.tvIndexOne = null;
    target.tvIndexTwo = null;
    target.vp = null;
    target.tvIndexThree = null;
  }
}
