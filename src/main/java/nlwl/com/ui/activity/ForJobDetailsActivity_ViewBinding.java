/*
 * Binds ForJobDetailsActivity's views. The constructor looks up each required view in source by
 * id, casts it and stores it in the activity's public field, then makes the activity the click
 * listener of the back button. unbind clears those fields and the target reference, and it throws
 * IllegalStateException if it is called a second time.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class ForJobDetailsActivity_ViewBinding implements Unbinder {
  public ForJobDetailsActivity target;

  @UiThread
  public ForJobDetailsActivity_ViewBinding(ForJobDetailsActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // another type; ibBack and tvTitle are looked up by different id expressions.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, 2131364589, "field 'tvJingyan'", TextView.class);
    target.tvJiazhao = Utils.findRequiredViewAsType(source, 2131364585, "field 'tvJiazhao'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, 2131364308, "field 'tvCarType'", TextView.class);
    target.tvDiyu = Utils.findRequiredViewAsType(source, 2131364405, "field 'tvDiyu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, 2131364980, "field 'tvTime'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, 2131364383, "field 'tvDescribe'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, 2131364073, "field 'sv'", ScrollView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, 2131364354, "field 'tvContact'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, 2131363175, "field 'llPhone'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, 2131362978, "field 'llBottom'", LinearLayout.class);
    // Every id in this array gets the activity as its View.OnClickListener, so clicks reach
    // ForJobDetailsActivity.onClick; here the array holds only the back button.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ForJobDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above instead
    // of clearing the fields twice.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvJingyan = null;
    target.tvJiazhao = null;
    target.tvCarType = null;
    target.tvDiyu = null;
    target.tvTime = null;
    target.tvDescribe = null;
    target.sv = null;
    target.tvContact = null;
    target.llPhone = null;
    target.llBottom = null;
  }
}
