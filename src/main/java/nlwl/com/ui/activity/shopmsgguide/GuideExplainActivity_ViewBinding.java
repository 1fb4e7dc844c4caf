/*
 * ButterKnife binder for GuideExplainActivity. The constructor stores four required views in the
 * activity's fields and sends clicks on the back and next buttons to the activity's onClick.
 * unbind nulls those fields once and rejects a second call.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;
public class GuideExplainActivity_ViewBinding implements Unbinder {
  public GuideExplainActivity target;

  @UiThread
  public GuideExplainActivity_ViewBinding(GuideExplainActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    // The field name RvPoint, with its capital letter, must match the activity's field exactly.
    target.RvPoint = Utils.findRequiredViewAsType(source, 2131363948, "field 'RvPoint'", RecyclerView.class);
    for (int id : new int[] {R.id.ib_back, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideExplainActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btnNext = null;
    target.RvPoint = null;
  }
}
