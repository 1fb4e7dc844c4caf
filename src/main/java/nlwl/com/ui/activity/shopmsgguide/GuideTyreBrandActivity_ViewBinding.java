/*
 * ButterKnife binder for GuideTyreBrandActivity. The constructor looks up each required view in
 * source, stores it in the matching public field, and routes clicks on the back and next buttons
 * to the activity's onClick. unbind clears those fields and may be called only once.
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
public class GuideTyreBrandActivity_ViewBinding implements Unbinder {
  public GuideTyreBrandActivity target;

  @UiThread
  public GuideTyreBrandActivity_ViewBinding(GuideTyreBrandActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the quoted field name
    // appears in the message.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, 2131364715, "field 'tvNumber'", TextView.class);
    target.rvOption = Utils.findRequiredViewAsType(source, 2131363942, "field 'rvOption'", RecyclerView.class);
    target.sib = Utils.findRequiredViewAsType(source, 2131364010, "field 'sib'", SideIndexBarTwo.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    target.RvPoint = Utils.findRequiredViewAsType(source, 2131363948, "field 'RvPoint'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, 2131363372, "field 'mSearchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, 2131363909, "field 'rvSearch'", RecyclerView.class);
    // The activity itself is the listener, so both buttons reach its onClick.
    for (int id : new int[] {R.id.ib_back, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideTyreBrandActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.rvOption = null;
    target.sib = null;
    target.btnNext = null;
    target.RvPoint = null;
    target.mSearchView = null;
    target.rvSearch = null;
  }
}
