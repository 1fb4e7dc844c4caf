/*
 * Connects GuideRepairScopeActivity's view fields to the views in its layout and releases them on
 * unbind. The constructor finds each required id, casts it to the field's type and makes the
 * activity the click listener for the back and next buttons, which routes both to its onClick.
 * unbind nulls those fields and clears target.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class GuideRepairScopeActivity_ViewBinding implements Unbinder {
  public GuideRepairScopeActivity target;

  @UiThread
  public GuideRepairScopeActivity_ViewBinding(GuideRepairScopeActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GridView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rvPoint'", RecyclerView.class);
    // Only these two ids get the listener, so the activity's onClick sees no other views.
    for (int id : new int[] {R.id.ib_back, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideRepairScopeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.lv = null;
    target.btnNext = null;
    target.rvPoint = null;
  }
}
