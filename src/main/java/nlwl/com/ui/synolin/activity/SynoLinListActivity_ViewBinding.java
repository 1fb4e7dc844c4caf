/*
 * Binds the vehicle-list activity's header, filter bar, tag area, list and bottom bar views from a
 * layout root, and routes nine clickable views to one onViewClicked handler. Each lookup goes
 * through ButterKnife's Utils, which throws when an id is missing from the layout or the view is
 * of another class, so the layout has to carry every id bound here. Clickable views are stored
 * twice: on the activity and in this binding's own fields, which unbind uses to detach listeners
 * after the activity's references are nulled. unbind may be called only once per binding.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeRecyclerView;


public class SynoLinListActivity_ViewBinding implements Unbinder {
  public SynoLinListActivity target;

  /**
   * One saved view per clickable id, nine in all, matching the nine setOnClickListener(null) calls
   * in unbind; a new clickable view needs a field here and a matching release there.
   */
  public View ibBackView;
  public View rlMsgCenterView;
  public View llAddressView;
  public View llCarTypeView;
  public View llPriceView;
  public View llCarAgeView;
  public View tvMineFavoriteView;
  public View tvMineSellCarView;
  public View tvMineSubscribeView;

  @UiThread
  public SynoLinListActivity_ViewBinding(final SynoLinListActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookup with no listener; findRequiredViewAsType finds and casts in one step, while the
    // clickable views below use findRequiredView and castView because the untyped view is also
    // kept.
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // All nine listeners forward the clicked view to the same target method, so that method must
    // tell the sources apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message-center row is clickable, and the note icon bound just after it is only
    // referenced, not clickable.
    view = Utils.findRequiredView(source, R.id.rl_msg_center, "field 'rlMsgCenter' and method 'onViewClicked'");
    target.rlMsgCenter = Utils.castView(view, R.id.rl_msg_center, "field 'rlMsgCenter'", RelativeLayout.class);
    rlMsgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMsgNote = Utils.findRequiredViewAsType(source, R.id.iv_msg_note, "field 'ivMsgNote'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // The address, car type, price and car age filters each follow the same shape: a clickable
    // container, then its text label and, except address, its arrow icon bound as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    llCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.ivCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'ivCarType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_age, "field 'llCarAge' and method 'onViewClicked'");
    target.llCarAge = Utils.castView(view, R.id.ll_car_age, "field 'llCarAge'", LinearLayout.class);
    llCarAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarAge = Utils.findRequiredViewAsType(source, R.id.tv_car_age, "field 'tvCarAge'", TextView.class);
    target.ivCarAge = Utils.findRequiredViewAsType(source, R.id.iv_car_age, "field 'ivCarAge'", ImageView.class);
    // The tag container comes from an external tag-view library and is bound like any other view;
    // the activity fills it itself.
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", TagContainerLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    // The list is bound as the project's own CustomeRecyclerView type, so the layout's rv element
    // must be that class or a subclass, or the cast check throws.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The favorite, sell-car and subscribe entries in the bottom bar are each clickable and share
    // the single handler.
    view = Utils.findRequiredView(source, R.id.tv_mine_favorite, "field 'tvMineFavorite' and method 'onViewClicked'");
    target.tvMineFavorite = Utils.castView(view, R.id.tv_mine_favorite, "field 'tvMineFavorite'", TextView.class);
    tvMineFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_sell_car, "field 'tvMineSellCar' and method 'onViewClicked'");
    target.tvMineSellCar = Utils.castView(view, R.id.tv_mine_sell_car, "field 'tvMineSellCar'", TextView.class);
    tvMineSellCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_subscribe, "field 'tvMineSubscribe' and method 'onViewClicked'");
    target.tvMineSubscribe = Utils.castView(view, R.id.tv_mine_subscribe, "field 'tvMineSubscribe'", TextView.class);
    tvMineSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The VIP-state label is the last view bound and takes no listener.
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinListActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is reset to null so it stops holding the views after
    // unbind.
    target.llHeight = null;
    target.ibBack = null;
    target.rlMsgCenter = null;
    target.ivMsgNote = null;
    target.llFilter = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.llCarType = null;
    target.tvCarType = null;
    target.ivCarType = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llCarAge = null;
    target.tvCarAge = null;
    target.ivCarAge = null;
    target.tagView = null;
    target.llLoading = null;
    target.dwRefreshLayout = null;
    target.rv = null;
    target.rlBottom = null;
    target.tvMineFavorite = null;
    target.tvMineSellCar = null;
    target.tvMineSubscribe = null;
    target.tvVipState = null;

    // Listeners are detached through the saved views in the same order they were attached, then
    // the saved references are dropped.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rlMsgCenterView.setOnClickListener(null);
    rlMsgCenterView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llCarAgeView.setOnClickListener(null);
    llCarAgeView = null;
    tvMineFavoriteView.setOnClickListener(null);
    tvMineFavoriteView = null;
    tvMineSellCarView.setOnClickListener(null);
    tvMineSellCarView = null;
    tvMineSubscribeView.setOnClickListener(null);
    tvMineSubscribeView = null;
  }
}
