/*
 * Binds RecruitmentThreeActivity's views by id in ButterKnife style and routes four of them to its
 * onViewClicked. Each clickable view is found once with a required lookup, cast to the field's
 * type, and kept in its own View field so unbind can later remove its listener. Plain fields use
 * the combined find-and-cast call. The listeners are DebouncingOnClickListener instances, which
 * drop rapid repeat clicks before forwarding. unbind nulls the activity's fields, detaches the
 * four listeners and can run only once.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

import nlwl.com.ui.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecruitmentThreeActivity_ViewBinding implements Unbinder {
  public RecruitmentThreeActivity target;

  /**
   * These four references are kept so that unbind can clear the click listeners; all are null
   * after unbind.
   */
  public View ibBackView;

  public View llAddressView;

  public View llShaixuanView;

  public View ivFabuView;

  @UiThread
  public RecruitmentThreeActivity_ViewBinding(final RecruitmentThreeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The final target parameter is captured by this anonymous listener; each of the four
    // listeners forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    target.ivShaixuan = Utils.findRequiredViewAsType(source, R.id.iv_shaixuan, "field 'ivShaixuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onViewClicked'");
    target.llShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'", LinearLayout.class);
    llShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'llSx'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'onViewClicked'");
    target.ivFabu = Utils.castView(view, R.id.iv_fabu, "field 'ivFabu'", ImageView.class);
    ivFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentThreeActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of reaching
    // the already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.stl = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.llAddress = null;
    target.tvShaixuan = null;
    target.ivShaixuan = null;
    target.llShaixuan = null;
    target.llSx = null;
    target.vp = null;
    target.llHeight = null;
    target.ivFabu = null;
    target.rlHeight = null;

    // Removing the listener drops its reference to the activity, which it holds through the
    // captured target.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llShaixuanView.setOnClickListener(null);
    llShaixuanView = null;
    ivFabuView.setOnClickListener(null);
    ivFabuView = null;
  }
}
