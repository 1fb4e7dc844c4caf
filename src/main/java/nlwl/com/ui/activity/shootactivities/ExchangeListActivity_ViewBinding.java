/*
 * Connects the back button, RecyclerView, refresh layout and loading layout of
 * ExchangeListActivity to views in a source view, and registers the activity as the back button's
 * click listener so taps reach its onClick. Each lookup throws if its id is missing or the view
 * has another type. unbind clears the four fields once.
 */
package nlwl.com.ui.activity.shootactivities;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class ExchangeListActivity_ViewBinding implements Unbinder {
  public ExchangeListActivity target;

  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'",
        ImageButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'",
        RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwrefresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout .class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'",
        LoadingLayout.class);
    // The activity itself becomes the listener, so a tap on ib_back calls
    // ExchangeListActivity.onClick, which finishes the screen.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
