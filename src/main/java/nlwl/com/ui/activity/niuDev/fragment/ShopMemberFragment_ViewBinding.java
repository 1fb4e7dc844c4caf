/*
 * Binds the views of an inflated layout to fields of a ShopMemberFragment and releases them again.
 * The constructor resolves each field from the root view by resource id, in the order listed.
 * unbind clears the same fields and the stored fragment. Construction needs a layout containing
 * every listed id. A binding can be unbound exactly once.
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

public class ShopMemberFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It stays set between construction and unbind, and its null
   * value is the only record that the binding was cleared.
   */
  public ShopMemberFragment target;

  /**
   * Each lookup searches the subtree under source. A missing id or a view that cannot be cast to
   * the requested class makes ButterKnife throw, naming the quoted field. Fields assigned before
   * the failing line keep their views.
   */
  @UiThread
  public ShopMemberFragment_ViewBinding(ShopMemberFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_cjhy = Utils.findRequiredViewAsType(source, R.id.tv_cjhy, "field 'tv_cjhy'", TextView.class);
    target.tv_zdhy = Utils.findRequiredViewAsType(source, R.id.tv_zdhy, "field 'tv_zdhy'", TextView.class);
    target.tv_yxhy = Utils.findRequiredViewAsType(source, R.id.tv_yxhy, "field 'tv_yxhy'", TextView.class);
    target.tv_dhb = Utils.findRequiredViewAsType(source, R.id.tv_dhb, "field 'tv_dhb'", TextView.class);
    target.ivzfb = Utils.findRequiredViewAsType(source, R.id.ivzfb, "field 'ivzfb'", ImageView.class);
    target.ivwx = Utils.findRequiredViewAsType(source, R.id.ivwx, "field 'ivwx'", ImageView.class);
    target.iv_explain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'iv_explain'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // Uses the untyped lookup, so this field takes whatever View has this id with no cast check.
    target.ll_goPlay = Utils.findRequiredView(source, R.id.ll_goPlay, "field 'll_goPlay'");
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.ll_zfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    target.ll_xy = Utils.findRequiredViewAsType(source, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_xf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tv_xf'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMemberFragment target = this.target;
    // The null check plus clearing this.target first turns a repeated unbind into an
    // IllegalStateException rather than a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment no longer holds views from
    // a destroyed layout. Any access after unbind finds null.
    target.rv = null;
    target.tv_cjhy = null;
    target.tv_zdhy = null;
    target.tv_yxhy = null;
    target.tv_dhb = null;
    target.ivzfb = null;
    target.ivwx = null;
    target.iv_explain = null;
    target.tv_hint = null;
    target.tv_price = null;
    target.tv_save = null;
    target.tv_end_time = null;
    target.ll_goPlay = null;
    target.ll_wx = null;
    target.ll_zfb = null;
    target.ll_xy = null;
    target.ll_phone = null;
    target.tv_xf = null;
    target.loadingLayout = null;
  }
}
