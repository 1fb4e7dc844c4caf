/*
 * Connects the views of a FindShenCheActivity layout with the activity's fields. The constructor
 * must run on the UI thread. It fills twelve fields through required lookups that throw
 * IllegalStateException on a missing id or mismatched type, and sets the activity as the click
 * listener for three views. unbind, callable only once, drops the activity reference and nulls the
 * same twelve fields.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import butterknife.internal.Utils;
public class FindShenCheActivity_ViewBinding implements Unbinder {
  public FindShenCheActivity target;

  @UiThread
  public FindShenCheActivity_ViewBinding(FindShenCheActivity target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id in this list is the one reported in the
    // exception.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvKw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'tvKw'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.clJoin = Utils.findRequiredViewAsType(source, R.id.cl_join, "field 'clJoin'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llqx = Utils.findRequiredViewAsType(source, R.id.ll_qx, "field 'llqx'", LinearLayout.class);
    // The address row, search box and back button share the activity's single onClick, which has
    // to distinguish them by the clicked view.
    for (int id : new int[] {R.id.ll_address, R.id.ll_search, R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FindShenCheActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views after unbind; any later access through them sees
    // null.
    target.ibBack = null;
    target.tvShenche = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvKw = null;
    target.llSearch = null;
    target.clJoin = null;
    target.lv = null;
    target.tv_end = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.llqx = null;
  }
}
