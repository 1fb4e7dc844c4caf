/*
 * ButterKnife binder for GuidePairtsCarBrandActivity. The constructor looks up nine required views
 * and stores each in a public field of the activity. They include a SideIndexBarTwo, a SearchView
 * and three RecyclerViews. It then makes the activity the click listener for the next and back
 * buttons. unbind nulls all nine fields. Each findRequiredViewAsType throws if its view is missing
 * from source or has another type, so the layout must contain every one of these views.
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

import nlwl.com.ui.custom.SideIndexBarTwo;
import nlwl.com.ui.view.SearchView;

import butterknife.internal.Utils;
public class GuidePairtsCarBrandActivity_ViewBinding implements Unbinder {
  public GuidePairtsCarBrandActivity target;

  @UiThread
  public GuidePairtsCarBrandActivity_ViewBinding(GuidePairtsCarBrandActivity target, View source) {
    this.target = target;

    // The field names passed in the description strings are used only in error messages when a
    // lookup fails.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOption = Utils.findRequiredViewAsType(source, 2131363942, "field 'rvOption'", RecyclerView.class);
    target.sib = Utils.findRequiredViewAsType(source, 2131364010, "field 'sib'", SideIndexBarTwo.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    target.RvPoint = Utils.findRequiredViewAsType(source, 2131363948, "field 'RvPoint'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, 2131364715, "field 'tvNumber'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, 2131363372, "field 'mSearchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, 2131363909, "field 'rvSearch'", RecyclerView.class);
    // The order of the ids does not matter, since both go to the same onClick, which tells them
    // apart by id.
    for (int id : new int[] {R.id.btn_next, R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePairtsCarBrandActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind fails fast instead
    // of acting on stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rvOption = null;
    target.sib = null;
    target.btnNext = null;
    target.RvPoint = null;
    target.tvNumber = null;
    target.mSearchView = null;
    target.rvSearch = null;
  }
}
