/*
 * Connects TruckFriendIndexActivity's view fields to views found by id in a source view, and
 * clears them again. The constructor assigns ten fields from layout ids and sets the activity as
 * click listener for the back button and both tab labels, so those clicks reach its onClick.
 * unbind may run once; it drops the activity reference and nulls each bound field.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class TruckFriendIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  public TruckFriendIndexActivity target;

  @UiThread
  public TruckFriendIndexActivity_ViewBinding(TruckFriendIndexActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from source or the view has
    // another type, naming the field in the message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserRank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tvUserRank'", TextView.class);
    target.tvIndexOne = Utils.findRequiredViewAsType(source, R.id.tv_index_one, "field 'tvIndexOne'", TextView.class);
    target.tvIndexTwo = Utils.findRequiredViewAsType(source, R.id.tv_index_two, "field 'tvIndexTwo'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvIm = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'tvIm'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Only these three ids are wired here; the follow and message views get their listener from
    // the activity itself.
    for (int id : new int[] {R.id.ib_back, R.id.tv_index_one, R.id.tv_index_two}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw at the check above.
    this.target = null;

    target.ibBack = null;
    target.ivTouxiang = null;
    target.tvNickname = null;
    target.tvUserRank = null;
    target.tvIndexOne = null;
    target.tvIndexTwo = null;
    target.vp = null;
    target.tvNotice = null;
    target.tvIm = null;
    target.llBottom = null;
  }
}
