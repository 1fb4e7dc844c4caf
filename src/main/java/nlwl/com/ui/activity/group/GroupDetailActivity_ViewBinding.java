/*
 * Connects GroupDetailActivity to its layout: the constructor looks up each required view in the
 * source view, stores it in the matching public field and makes the activity the click listener of
 * four views, while unbind clears those fields exactly once.
 */
package nlwl.com.ui.activity.group;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.melbelor.LoadingLayout;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public GroupDetailActivity target;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or a wrong type fails with the quoted field name
    // in the message; several ids are given as plain numbers.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, 2131362688, "field 'ivGroup'", ImageView.class);
    target.ivGroupMore = Utils.findRequiredViewAsType(source, 2131362551, "field 'ivGroupMore'", ImageButton.class);
    target.gvGroup = Utils.findRequiredViewAsType(source, 2131362519, "field 'gvGroup'", GridView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, 2131364865, "field 'tvRule'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363132, "field 'loadingLayout'", LoadingLayout.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, 2131364964, "field 'tvSummary'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, 2131364076, "field 'switchButton'", SwitchButton.class);
    // These four ids are the cases onClick switches on.
    for (int id : new int[] {R.id.ib_back, R.id.iv_group_more, R.id.view_a9c, R.id.ib_more}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the exception above.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.ivGroup = null;
    target.ivGroupMore = null;
    target.gvGroup = null;
    target.tvRule = null;
    target.loadingLayout = null;
    target.tvSummary = null;
    target.switchButton = null;
  }
}
