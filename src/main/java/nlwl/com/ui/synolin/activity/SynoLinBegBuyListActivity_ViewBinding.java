/*
 * Binds the views of the buy-request list screen into the activity's fields. Clicks on the back
 * button and on the right icon both go to the activity's single onViewClicked handler. The
 * constructor looks up each required view in the source hierarchy and keeps the two clickable
 * views, so unbind can later detach their listeners. unbind may run only once; after it, the
 * activity's view fields are null.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;


public class SynoLinBegBuyListActivity_ViewBinding implements Unbinder {
  public SynoLinBegBuyListActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener; the next field does the same
   * for the right icon.
   */
  public View view2131362538;

  public View view2131362006;

  @UiThread
  public SynoLinBegBuyListActivity_ViewBinding(final SynoLinBegBuyListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view2131362538 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // The right icon gets no field on the activity, only its click, and goes to the same handler
    // as the back button. The handler receives the clicked view as its argument to tell the two
    // apart.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinBegBuyListActivity target = this.target;
    // Nulling target first makes a second call throw instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rv = null;
    target.llHeight = null;
    target.llLoading = null;

    view2131362538.setOnClickListener(null);
    view2131362538 = null;
    view2131362006.setOnClickListener(null);
    view2131362006 = null;
  }
}
