/*
 * Binds the views of an inflated layout to fields of a CarMemberFragment and later releases them.
 * The constructor finds each view by resource id under the given root and stores it in the
 * matching fragment field. unbind then nulls every one of those fields. It may run only once per
 * binding.
 */
package nlwl.com.ui.activity.niuDev.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import nlwl.com.R;

import butterknife.internal.Utils;

public class CarMemberFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It is non-null from construction until unbind, and null afterwards
   * marks the binding as cleared.
   */
  public CarMemberFragment target;

  /**
   * Each lookup searches the subtree under source by id. If an id is absent, or its view cannot be
   * cast to the given class, ButterKnife throws an exception quoting the field description, so the
   * layout must contain every one of these ids.
   */
  @UiThread
  public CarMemberFragment_ViewBinding(CarMemberFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_sxq = Utils.findRequiredViewAsType(source, R.id.tv_sxq, "field 'tv_sxq'", TextView.class);
    target.tv_zxb = Utils.findRequiredViewAsType(source, R.id.tv_zxb, "field 'tv_zxb'", TextView.class);
    target.ivzfb = Utils.findRequiredViewAsType(source, R.id.ivzfb, "field 'ivzfb'", ImageView.class);
    target.ivwx = Utils.findRequiredViewAsType(source, R.id.ivwx, "field 'ivwx'", ImageView.class);
    target.iv_explain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'iv_explain'", ImageView.class);
    target.tv_xf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tv_xf'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // Bound with the untyped lookup, so any View class is accepted here without a cast check.
    target.ll_goPlay = Utils.findRequiredView(source, R.id.ll_goPlay, "field 'll_goPlay'");
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.ll_zfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    target.ll_xy = Utils.findRequiredViewAsType(source, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarMemberFragment target = this.target;
    // Reading and nulling this.target before clearing the fields makes a second unbind call fail
    // fast instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the old views from staying reachable through the fragment
    // after its view is gone. Code touching these fields after unbind sees null.
    target.rv = null;
    target.tv_vip = null;
    target.tv_sxq = null;
    target.tv_zxb = null;
    target.ivzfb = null;
    target.ivwx = null;
    target.iv_explain = null;
    target.tv_xf = null;
    target.tv_hint = null;
    target.tv_price = null;
    target.tv_save = null;
    target.tv_end_time = null;
    target.ll_goPlay = null;
    target.ll_wx = null;
    target.ll_zfb = null;
    target.ll_xy = null;
    target.ll_phone = null;
    target.loadingLayout = null;
  }
}
