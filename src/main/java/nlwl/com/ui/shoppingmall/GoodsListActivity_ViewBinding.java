/*
 * Binds GoodsListActivity's nineteen view fields from a layout root and registers the activity as
 * click listener on five views, then clears those fields on unbind. The fields include a
 * RecyclerView, a WyhRefreshLayout and a LoadingLayout, along with plain text, image and layout
 * views. Every lookup in the constructor must succeed before the activity can use any of them.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nlwl.com.ui.R;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;


/**
 * Holds the activity between construction and unbind; a null value means the bindings are gone.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Lookups throw IllegalStateException with the quoted description if a view is absent or not of
   * the requested type, for example if the element for dwRefreshLayout is not a WyhRefreshLayout.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, 2131364875, "field 'tvSearchContent'", TextView.class);
    target.llSearchContent = Utils.findRequiredViewAsType(source, 2131363234, "field 'llSearchContent'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, 2131364874, "field 'tvSearch'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, 2131363871, "field 'rlSearch'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, 2131363884, "field 'rlTop'", RelativeLayout.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, 2131365000, "field 'tvTuijian'", TextView.class);
    target.llTuijian = Utils.findRequiredViewAsType(source, 2131363282, "field 'llTuijian'", LinearLayout.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, 2131365048, "field 'tvXiaoliang'", TextView.class);
    target.llXiaoliang = Utils.findRequiredViewAsType(source, 2131363321, "field 'llXiaoliang'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, 2131362762, "field 'ivPrice'", ImageView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, 2131363196, "field 'llPrice'", LinearLayout.class);
    target.tvShaixua = Utils.findRequiredViewAsType(source, 2131364905, "field 'tvShaixua'", TextView.class);
    target.ivShaixua = Utils.findRequiredViewAsType(source, 2131362788, "field 'ivShaixua'", ImageView.class);
    target.llShaixuan = Utils.findRequiredViewAsType(source, 2131363251, "field 'llShaixuan'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, 2131363920, "field 'rvContent'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
    // The click ids mix raw values and R.id names. 2131362538, 2131363871 and 2131364874 are the
    // same ids used above for ibBack, rlSearch and tvSearch, so those bound views also deliver
    // clicks to onClick.
    for (int id : new int[] {2131362538, R.id.iv_expand_search, 2131363871, 2131364874, R.id.ll_shaixuan}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A repeated unbind throws here, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled, including the refresh and loading layouts, so
    // the activity must not use them after unbind.
    target.ibBack = null;
    target.tvSearchContent = null;
    target.llSearchContent = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.rlTop = null;
    target.tvTuijian = null;
    target.llTuijian = null;
    target.tvXiaoliang = null;
    target.llXiaoliang = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.tvShaixua = null;
    target.ivShaixua = null;
    target.llShaixuan = null;
    target.rvContent = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
