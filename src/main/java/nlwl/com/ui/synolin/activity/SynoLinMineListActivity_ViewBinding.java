/*
 * Binds the seller's own vehicle-list activity views from a layout root: a back control, a list, a
 * refresh layout, a loading layout and an add-vehicle button. The back control and the button both
 * forward clicks to the activity's onViewClicked, which gets the clicked view to tell them apart.
 * Each lookup throws if its id is missing or the view has another class, so the layout must supply
 * every id used here. unbind clears the activity's fields, then detaches both listeners through
 * the views saved in this binding.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;


public class SynoLinMineListActivity_ViewBinding implements Unbinder {
  public SynoLinMineListActivity target;

  public View ibBackView;
  public View btnAddSellCarView;

  @UiThread
  public SynoLinMineListActivity_ViewBinding(final SynoLinMineListActivity target,
      View source) {
    this.target = target;

    View view;
    // The back control is found under the id iv_back but cast to ImageButton, so the element with
    // that id must be an ImageButton or the cast check throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.iv_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The field name and the layout id differ here: dwRefreshLayout is read from refreshLayout,
    // and llLoading below from ll_car_loading.
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_car_loading, "field 'llLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_sell_car, "field 'btnAddSellCar' and method 'onViewClicked'");
    target.btnAddSellCar = Utils.castView(view, R.id.btn_add_sell_car, "field 'btnAddSellCar'", Button.class);
    btnAddSellCarView = view;
    // Debounced like the back control, so a quick double tap on the add button calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinMineListActivity target = this.target;
    // unbind may run only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.btnAddSellCar = null;

    // The saved views are used because the activity's ibBack and btnAddSellCar were already set to
    // null above.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btnAddSellCarView.setOnClickListener(null);
    btnAddSellCarView = null;
  }
}
