/*
 * Wires seventeen views of SynoLinListForTruckFriendRingFragment's layout into its fields and
 * later releases them. The constructor looks up each id in source as a specific class: TextView,
 * ImageView, LinearLayout, ListView, TagContainerLayout, or a refresh or loading layout. The
 * layout must therefore hold every one of these ids with a matching type. unbind drops the target
 * reference first, then nulls all seventeen fields in the order they were bound.
 */
package nlwl.com.ui.synolin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

public class SynoLinListForTruckFriendRingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  public SynoLinListForTruckFriendRingFragment target;

  /**
   * Runs on the UI thread with source as the inflated root; a missing id or wrong class stops
   * binding with an exception, and fields assigned before that point stay set.
   */
  @UiThread
  public SynoLinListForTruckFriendRingFragment_ViewBinding(
      SynoLinListForTruckFriendRingFragment target, View source) {
    this.target = target;

    // Each lookup pairs an id with the field name used in its error message, for example 'tvDiyu'
    // when tv_diyu is absent.
    target.tvDiyu = Utils.findRequiredViewAsType(source, R.id.tv_diyu, "field 'tvDiyu'", TextView.class);
    target.llDiyu = Utils.findRequiredViewAsType(source, R.id.ll_diyu, "field 'llDiyu'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.ivCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'ivCarType'", ImageView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvLicheng = Utils.findRequiredViewAsType(source, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
    target.ivLicheng = Utils.findRequiredViewAsType(source, R.id.iv_licheng, "field 'ivLicheng'", ImageView.class);
    target.llLicheng = Utils.findRequiredViewAsType(source, R.id.ll_licheng, "field 'llLicheng'", LinearLayout.class);
    // These two ids are spelled tagView and lv, not in the snake_case used by the others.
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", TagContainerLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llHeightSub = Utils.findRequiredViewAsType(source, R.id.ll_height_sub, "field 'llHeightSub'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and this.target is cleared before the view fields are
    // nulled, so a repeated unbind throws instead of passing silently.
    SynoLinListForTruckFriendRingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiyu = null;
    target.llDiyu = null;
    target.tvCarType = null;
    target.ivCarType = null;
    target.llCarType = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.tvLicheng = null;
    target.ivLicheng = null;
    target.llLicheng = null;
    target.tagView = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.llHeightSub = null;
    target.llHeight = null;
  }
}
