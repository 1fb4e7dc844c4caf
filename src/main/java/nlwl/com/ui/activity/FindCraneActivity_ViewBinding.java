/*
 * Looks up FindCraneActivity's twelve view fields by ID in the given layout, casts each to its
 * declared widget class, and makes the activity the click listener for four of those views. A
 * lookup throws an exception if the ID is missing or the view is of another type, and the message
 * names the field. unbind drops the activity reference and sets every field to null, and it may
 * run only once.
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
import butterknife.internal.Utils;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

public class FindCraneActivity_ViewBinding implements Unbinder {
  public FindCraneActivity target;

  @UiThread
  public FindCraneActivity_ViewBinding(FindCraneActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvDiaoche = Utils.findRequiredViewAsType(source, R.id.tv_diaoche, "field 'tvDiaoche'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvKw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'tvKw'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.clJoin = Utils.findRequiredViewAsType(source, R.id.cl_join, "field 'clJoin'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.llqx = Utils.findRequiredViewAsType(source, R.id.ll_qx, "field 'llqx'", LinearLayout.class);
    // Only these four views get the activity as their click listener. ll_search is bound as a
    // field but gets no click handler here, so onClick has to tell just these four IDs apart.
    for (int id : new int[] {R.id.tv_diaoche, R.id.ib_back, R.id.ll_address, R.id.tv_kw}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCraneActivity target = this.target;
    // Calling unbind after the target has already been cleared throws, so unbinding happens at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the bound views from the activity once it is unbound.
    target.ibBack = null;
    target.tvDiaoche = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvKw = null;
    target.llSearch = null;
    target.clJoin = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.tv_end = null;
    target.llqx = null;
  }
}
