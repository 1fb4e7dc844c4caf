/*
 * Connects a RankFragmentOne to six views in its inflated layout and clears them again in unbind.
 * The constructor writes each found view into the fragment's public fields, where initData reads
 * them. unbind drops both the stored target and those fields, so it can run only once per binding.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class RankFragmentOne_ViewBinding implements Unbinder {
  public RankFragmentOne target;

  @UiThread
  public RankFragmentOne_ViewBinding(RankFragmentOne target, View source) {
    this.target = target;

    // Each id must exist in the source view with the given type, or the lookup throws an exception
    // naming the field.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tvRankNumber'", TextView.class);
    target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragmentOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail at the check above.
    this.target = null;

    // Nulling the fields releases the fragment's references to the views it was bound to.
    target.ibBack = null;
    target.llRank = null;
    target.llHeight = null;
    target.tvQuyu = null;
    target.tvRankNumber = null;
    target.tvRankName = null;
  }
}
