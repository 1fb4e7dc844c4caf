/*
 * Connects EditLogisticsActivity's annotated view fields and click handling to an inflated layout,
 * and clears them again on unbind. The constructor looks up each required view under source,
 * assigns it to the target, then sets the target as click listener on four views. unbind nulls the
 * same fields and may run only once.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;


public class EditLogisticsActivity_ViewBinding implements Unbinder {
  private EditLogisticsActivity target;

  /**
   * Each lookup throws IllegalStateException naming the field if the view is absent or of another
   * type, so the layout and the field types must stay in step.
   */
  @UiThread
  public EditLogisticsActivity_ViewBinding(EditLogisticsActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.rlTop = Utils.findRequiredViewAsType(source, 2131363884, "field 'rlTop'", RelativeLayout.class);
    target.ivGood = Utils.findRequiredViewAsType(source, 2131362683, "field 'ivGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, 2131364715, "field 'tvNumber'", TextView.class);
    target.edDh = Utils.findRequiredViewAsType(source, 2131362293, "field 'edDh'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", RecyclerView.class);
    target.edGs = Utils.findRequiredViewAsType(source, 2131362303, "field 'edGs'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, 2131362905, "field 'll01'", LinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, 2131362906, "field 'll02'", LinearLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, 2131362314, "field 'edPhone'", EditText.class);
    target.ll03 = Utils.findRequiredViewAsType(source, 2131362907, "field 'll03'", LinearLayout.class);
    target.edBz = Utils.findRequiredViewAsType(source, 2131362281, "field 'edBz'", EditText.class);
    target.cv = Utils.findRequiredViewAsType(source, 2131362222, "field 'cv'", CardView.class);
    // These ids must match the cases in EditLogisticsActivity.onClick. Passing target works
    // because the activity implements View.OnClickListener.
    for (int id : new int[] {R.id.ib_back, R.id.ed_gs, R.id.view_381, R.id.view_119}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLogisticsActivity target = this.target;
    // A second unbind fails here, because this.target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the fields can't be used
    // after unbind.
    target.ibBack = null;
    target.rlTop = null;
    target.ivGood = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.edDh = null;
    target.rv = null;
    target.edGs = null;
    target.ll01 = null;
    target.ll02 = null;
    target.edPhone = null;
    target.ll03 = null;
    target.edBz = null;
    target.cv = null;
  }
}
