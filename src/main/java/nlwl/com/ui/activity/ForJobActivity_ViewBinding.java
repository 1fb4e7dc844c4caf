/*
 * Fills fifteen view fields of a ForJobActivity from the root view of its layout and empties them
 * again in unbind. Unlike the other bindings here, the constructor registers no click listeners,
 * so the binding itself gives these views no click behaviour. Each lookup is required: a missing
 * id or a view of another class ends construction with an IllegalStateException. In that case the
 * fields before the failing lookup are set and those after it stay unset.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import butterknife.internal.Utils;

public class ForJobActivity_ViewBinding implements Unbinder {
  public ForJobActivity target;

  /**
   * Must run on the UI thread after the layout has been inflated into source, since every id is
   * looked up there.
   */
  @UiThread
  public ForJobActivity_ViewBinding(ForJobActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvDiyu = Utils.findRequiredViewAsType(source, R.id.tv_diyu, "field 'tvDiyu'", TextView.class);
    target.llDiyu = Utils.findRequiredViewAsType(source, R.id.ll_diyu, "field 'llDiyu'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.tvJialing = Utils.findRequiredViewAsType(source, R.id.tv_jialing, "field 'tvJialing'", TextView.class);
    target.llJialing = Utils.findRequiredViewAsType(source, R.id.ll_jialing, "field 'llJialing'", LinearLayout.class);
    target.tvJiazhao = Utils.findRequiredViewAsType(source, R.id.tv_jiazhao, "field 'tvJiazhao'", TextView.class);
    target.llJiazhao = Utils.findRequiredViewAsType(source, R.id.ll_jiazhao, "field 'llJiazhao'", LinearLayout.class);
    // tagView is looked up as TagContainerLayout, a class from the androidtagview library, so the
    // layout must use that widget for this id.
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", TagContainerLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForJobActivity target = this.target;
    // Only the first unbind succeeds; it nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity must not use these views
    // after unbinding.
    target.ibBack = null;
    target.tvFabu = null;
    target.tvDiyu = null;
    target.llDiyu = null;
    target.tvCarType = null;
    target.llCarType = null;
    target.tvJialing = null;
    target.llJialing = null;
    target.tvJiazhao = null;
    target.llJiazhao = null;
    target.tagView = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.llHeight = null;
  }
}
