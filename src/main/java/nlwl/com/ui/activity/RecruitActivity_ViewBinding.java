/*
 * Looks up each view RecruitActivity needs inside the given source view and stores it in the
 * activity's fields. It also makes the activity the click listener for six ids. The constructor
 * must run first, and unbind later clears the stored fields; unbind may succeed only once per
 * instance.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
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

/** Binds RecruitActivity's @BindView fields and its onClick ids, as ButterKnife.bind(this) in its onCreate expects. */
public class RecruitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings were already cleared.
   */
  public RecruitActivity target;

  @UiThread
  public RecruitActivity_ViewBinding(RecruitActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvDiyu = Utils.findRequiredViewAsType(source, R.id.tv_diyu, "field 'tvDiyu'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvJialing = Utils.findRequiredViewAsType(source, R.id.tv_jialing, "field 'tvJialing'", TextView.class);
    target.tvJiazhao = Utils.findRequiredViewAsType(source, R.id.tv_jiazhao, "field 'tvJiazhao'", TextView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.llDiyu = Utils.findRequiredViewAsType(source, R.id.ll_diyu, "field 'llDiyu'", LinearLayout.class);
    target.llJialing = Utils.findRequiredViewAsType(source, R.id.ll_jialing, "field 'llJialing'", LinearLayout.class);
    target.llJiazhao = Utils.findRequiredViewAsType(source, R.id.ll_jiazhao, "field 'llJiazhao'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", TagContainerLayout.class);
    // These six views are not stored. Each gets the activity itself as listener, so
    // RecruitActivity must implement View.OnClickListener, and its onClick receives clicks from
    // all six.
    for (int id : new int[] {R.id.ib_back, R.id.ll_diyu, R.id.ll_car_type, R.id.ll_jialing, R.id.ll_jiazhao, R.id.tv_fabu}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitActivity target = this.target;
    // A second call finds target already cleared and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields; the local copy still reaches the activity.
    this.target = null;
    // Only the stored fields are nulled; the click listeners set in the constructor stay on the
    // views.
    target.ibBack = null;
    target.tvFabu = null;
    target.tvDiyu = null;
    target.tvCarType = null;
    target.tvJialing = null;
    target.tvJiazhao = null;
    target.llCarType = null;
    target.llDiyu = null;
    target.llJialing = null;
    target.llJiazhao = null;
    target.lv = null;
    target.llLoading = null;
    target.dwRefreshLayout = null;
    target.tagView = null;
  }
}
