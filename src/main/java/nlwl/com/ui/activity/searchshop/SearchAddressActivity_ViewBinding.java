/*
 * Connects the activity's annotated fields to views found by ID under a given root and wires three
 * of those views to its onClick handler. Each lookup uses ButterKnife's required-view helpers,
 * which throw when a view is missing or has the wrong type. unbind() clears the field assignments
 * and may run only once.
 */
package nlwl.com.ui.activity.searchshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.lujun.androidtagview.TagContainerLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class SearchAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings are already gone.
   */
  public SearchAddressActivity target;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", CommonTabLayout.class);
    target.ivClearRecord = Utils.findRequiredViewAsType(source, R.id.iv_clear_record, "field 'ivClearRecord'", ImageView.class);
    target.llSearchRecord = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'llSearchRecord'", LinearLayout.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", TagContainerLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // The back, search and clear-record views all route to the activity's single onClick(), which
    // dispatches on the view ID.
    for (int id : new int[] {R.id.ib_back, R.id.tv_search, R.id.iv_clear_record}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; the click listeners set in the constructor stay on their views.
    target.ibBack = null;
    target.edSearch = null;
    target.rlSearch = null;
    target.tvSearch = null;
    target.rlTop = null;
    target.stl = null;
    target.ivClearRecord = null;
    target.llSearchRecord = null;
    target.tagView = null;
    target.llSearch = null;
    target.lvAddress = null;
    target.llLoading = null;
  }
}
