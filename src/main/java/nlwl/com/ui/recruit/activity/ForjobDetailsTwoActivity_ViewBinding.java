/*
 * Binds fifteen views from an inflated layout onto the fields of a ForjobDetailsTwoActivity and
 * later clears them. The constructor looks up each id under the given root view, checks its type
 * and stores it on the target. unbind nulls the same fields so the activity stops holding its
 * views. The constructor must run after the layout exists, and unbind can run only once, because a
 * second call finds no target.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class ForjobDetailsTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is what marks
   * the binding as cleared.
   */
  public ForjobDetailsTwoActivity target;

  @UiThread
  public ForjobDetailsTwoActivity_ViewBinding(ForjobDetailsTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type. The
    // quoted text names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
    // rvDriverType is bound as a TextView, so the view with id rv_driver_type in the layout must
    // be a TextView or this cast check fails.
    target.rvDriverType = Utils.findRequiredViewAsType(source, R.id.rv_driver_type, "field 'rvDriverType'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.tvFenge = Utils.findRequiredViewAsType(source, R.id.tv_fenge, "field 'tvFenge'", TextView.class);
    target.tvYixiang = Utils.findRequiredViewAsType(source, R.id.tv_yixiang, "field 'tvYixiang'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared. A second unbind call
    // then hits the null check and throws instead of running again.
    ForjobDetailsTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvJingyan = null;
    target.rvDriverType = null;
    target.ivHead = null;
    target.tvName = null;
    target.btnPhone = null;
    target.tvFenge = null;
    target.tvYixiang = null;
    target.rv = null;
    target.tvDescribe = null;
    target.sv = null;
    target.llLoading = null;
  }
}
