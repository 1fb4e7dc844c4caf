/*
 * Connects RecruitDetailsTwoActivity's annotated fields to the views of its inflated layout, and
 * clears them again on unbind. The constructor assigns every field, checked by view type, and then
 * registers the activity as the click listener for the back and phone views. unbind nulls the same
 * fields and may run only once per binding, since a second call finds no target and throws.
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

import nlwl.com.ui.R;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind in the activity creates this object with the activity's content view as source.
 */
public class RecruitDetailsTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; becoming null is what marks the bindings as cleared.
   */
  public RecruitDetailsTwoActivity target;

  @UiThread
  public RecruitDetailsTwoActivity_ViewBinding(RecruitDetailsTwoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent from the layout or the view is not
    // of the given class. The quoted field name appears in that message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
    target.rvDriverType = Utils.findRequiredViewAsType(source, R.id.rv_driver_type, "field 'rvDriverType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.tvFenge = Utils.findRequiredViewAsType(source, R.id.tv_fenge, "field 'tvFenge'", TextView.class);
    target.tvYixiang = Utils.findRequiredViewAsType(source, R.id.tv_yixiang, "field 'tvYixiang'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvFenge2 = Utils.findRequiredViewAsType(source, R.id.tv_fenge2, "field 'tvFenge2'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.tvCatImg = Utils.findRequiredViewAsType(source, R.id.tv_cat_img, "field 'tvCatImg'", TextView.class);
    // Both ids go to the single onClick, which tells them apart by view id.
    for (int id : new int[] {R.id.ib_back, R.id.btn_phone}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitDetailsTwoActivity target = this.target;
    // A second unbind call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulls the same fields the constructor set, so view references do not outlive the binding.
    // Click listeners set on the views are left in place.
    target.ibBack = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvJingyan = null;
    target.rvDriverType = null;
    target.tvNumber = null;
    target.ivHead = null;
    target.tvName = null;
    target.btnPhone = null;
    target.tvFenge = null;
    target.tvYixiang = null;
    target.rv = null;
    target.tvDescribe = null;
    target.tvFenge2 = null;
    target.rvImg = null;
    target.sv = null;
    target.llLoading = null;
    target.tvCatImg = null;
  }
}
