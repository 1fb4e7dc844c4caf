/*
 * Binds ShopAttestationActivity's four annotated view fields from a source view and sets the
 * activity as the click listener for ib_back only. unbind clears the fields once and throws if it
 * is called again.
 */
package nlwl.com.ui.activity.baiduai;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class ShopAttestationActivity_ViewBinding implements Unbinder {
  private ShopAttestationActivity target;

  @UiThread
  public ShopAttestationActivity_ViewBinding(ShopAttestationActivity target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing or refers to a different view type, and the
    // message names the field.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    // Only ib_back is wired, which matches the single case in the activity's onClick.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any repeated call.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvIdNumber = null;
  }
}
