/*
 * ButterKnife binding for GuideShencheCarTypeActivity. The constructor looks up each view the
 * activity needs in source, assigns it to the matching field, and routes clicks on the back and
 * next buttons to the activity's onClick. unbind drops the target and nulls those fields.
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

import io.rong.imkit.R;

import butterknife.internal.Utils;
public class GuideShencheCarTypeActivity_ViewBinding implements Unbinder {
  public GuideShencheCarTypeActivity target;

  @UiThread
  public GuideShencheCarTypeActivity_ViewBinding(GuideShencheCarTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or of another type,
    // so the layout must contain all five views.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", GridView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, 2131363948, "field 'rvPoint'", RecyclerView.class);
    // Only these two views get click listeners; grid taps go through the item listener set in
    // initData.
    for (int id : new int[] {R.id.ib_back, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideShencheCarTypeActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.lv = null;
    target.btnNext = null;
    target.rvPoint = null;
  }
}
