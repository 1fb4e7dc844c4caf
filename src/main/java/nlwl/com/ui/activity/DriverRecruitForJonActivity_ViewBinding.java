/*
 * Looks up the recruitment screen's three header text views, its view pager and its back button
 * under a layout root, then stores them in the activity's fields. It sets no listeners: the
 * activity attaches its own tab and back handlers once its fields are filled. unbind nulls all
 * five fields and can run only once per binding.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class DriverRecruitForJonActivity_ViewBinding implements Unbinder {
  public DriverRecruitForJonActivity target;

  @UiThread
  public DriverRecruitForJonActivity_ViewBinding(DriverRecruitForJonActivity target,
      View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    target.tvZhaopin = Utils.findRequiredViewAsType(source, R.id.tv_zhaopin, "field 'tvZhaopin'", TextView.class);
    target.tvQiuzhi = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhi, "field 'tvQiuzhi'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.vpZhaopinQiuzhi = Utils.findRequiredViewAsType(source, R.id.vp_zhaopin_qiuzhi, "field 'vpZhaopinQiuzhi'", ViewPager.class);
    // Any of these lookups throws if the layout has no view with that id or if the view has
    // another type, so the layout and the field types must stay in step.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRecruitForJonActivity target = this.target;
    // If unbind has already cleared target, a second call throws here and does not proceed
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhaopin = null;
    target.tvQiuzhi = null;
    target.tvFabu = null;
    target.vpZhaopinQiuzhi = null;
    target.ibBack = null;
  }
}
