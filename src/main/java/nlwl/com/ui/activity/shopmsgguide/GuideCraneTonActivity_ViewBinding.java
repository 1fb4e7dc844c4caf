/*
 * ButterKnife view binder for GuideCraneTonActivity. The constructor looks up each required view
 * in source, casts it, and stores it in the activity's public fields. It then registers the
 * activity as the click listener for the back and next buttons. unbind clears those fields. It
 * must be built after the content view is set, or the required lookups fail.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;
public class GuideCraneTonActivity_ViewBinding implements Unbinder {
  public GuideCraneTonActivity target;

  @UiThread
  public GuideCraneTonActivity_ViewBinding(GuideCraneTonActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edTon = Utils.findRequiredViewAsType(source, 2131362328, "field 'edTon'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, 2131363948, "field 'rvPoint'", RecyclerView.class);
    // Both ids go to the same onClick, which switches on the view id.
    for (int id : new int[] {R.id.ib_back, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideCraneTonActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object is still
    // alive.
    target.ibBack = null;
    target.tvTitle = null;
    target.edTon = null;
    target.btnNext = null;
    target.rvPoint = null;
  }
}
