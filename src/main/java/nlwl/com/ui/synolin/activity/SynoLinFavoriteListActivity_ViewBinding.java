/*
 * Fills the favorite-list activity's view fields from a layout root and wires three of those views
 * to its onViewClicked handler, then undoes both in unbind. The constructor resolves each view by
 * id through ButterKnife's Utils, which throws if a view is missing or of another type, so the
 * layout must contain every id used here. The back button, the sell-state filter and the
 * price-state filter share one handler, which gets the clicked view to tell them apart. The three
 * saved view fields exist only so unbind can detach the listeners after the activity's own
 * references are cleared.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;


public class SynoLinFavoriteListActivity_ViewBinding implements Unbinder {
  public SynoLinFavoriteListActivity target;

  /**
   * Kept after binding so unbind can still reach the back button's view and remove its listener
   * once the activity's field has been set to null.
   */
  public View ibBackView;

  public View llSellStateView;

  public View llPriceStateView;

  @UiThread
  public SynoLinFavoriteListActivity_ViewBinding(final SynoLinFavoriteListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is absent from the
    // layout, naming both the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // The sell-state container is both stored on the activity and made clickable, while its inner
    // text and icon below are bound as plain fields only.
    view = Utils.findRequiredView(source, R.id.ll_sell_state, "field 'llSellState' and method 'onViewClicked'");
    target.llSellState = Utils.castView(view, R.id.ll_sell_state, "field 'llSellState'", LinearLayout.class);
    llSellStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSellState = Utils.findRequiredViewAsType(source, R.id.tv_sell_state, "field 'tvSellState'", TextView.class);
    target.ivSellState = Utils.findRequiredViewAsType(source, R.id.iv_sell_state, "field 'ivSellState'", ImageView.class);
    // Same pattern as the sell-state filter: the container takes the clicks, and the text and icon
    // inside it are just referenced.
    view = Utils.findRequiredView(source, R.id.ll_price_state, "field 'llPriceState' and method 'onViewClicked'");
    target.llPriceState = Utils.castView(view, R.id.ll_price_state, "field 'llPriceState'", LinearLayout.class);
    llPriceStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPriceState = Utils.findRequiredViewAsType(source, R.id.tv_price_state, "field 'tvPriceState'", TextView.class);
    target.ivPriceState = Utils.findRequiredViewAsType(source, R.id.iv_price_state, "field 'ivPriceState'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinFavoriteListActivity target = this.target;
    // A second unbind call finds target already null and throws, so unbind must run at most once
    // per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even if a later step throws this binding can't be
    // unbound again.
    this.target = null;

    target.ibBack = null;
    target.tvEdit = null;
    target.llFilter = null;
    target.llSellState = null;
    target.tvSellState = null;
    target.ivSellState = null;
    target.llPriceState = null;
    target.tvPriceState = null;
    target.ivPriceState = null;
    target.llLoading = null;
    target.dwRefreshLayout = null;
    target.rv = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.llEdit = null;

    // Listeners are removed last, using the saved views, because the activity's own references
    // were nulled in the block above.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llSellStateView.setOnClickListener(null);
    llSellStateView = null;
    llPriceStateView.setOnClickListener(null);
    llPriceStateView = null;
  }
}
