/*
 * ButterKnife binder for CarefulActivity, created when the activity calls ButterKnife.bind(this).
 * The constructor finds the back button, a title text view, the list, the refresh layout and the
 * loading layout by id, and stores them in the activity's fields. Any missing id or wrong type
 * throws at bind time. Only the back button gets the activity as click listener. unbind nulls all
 * five fields and clears the target, so a second call throws.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

public class CarefulActivity_ViewBinding implements Unbinder {
  private CarefulActivity target;

  @UiThread
  public CarefulActivity_ViewBinding(CarefulActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // The list's item clicks and the refresh callbacks are set up by the activity itself, not
    // here, so only ib_back is registered for onClick.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CarefulActivity target = this.target;
    // The target is cleared after the first unbind, so unbinding twice reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvShenche = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
