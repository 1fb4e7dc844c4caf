/*
 * Connects the twelve annotated view fields of ForJobActivityFragment to their views in the
 * fragment layout and clears them again. The constructor resolves each id under the root view
 * passed in and casts it to the field's type, including the LoadingLayout that switches between
 * content, error and empty states. unbind nulls the same fields and may run only once.
 */
package nlwl.com.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;
import butterknife.internal.Utils;

public class ForJobActivityFragment_ViewBinding implements Unbinder {
  private ForJobActivityFragment target;

  /**
   * Must run on the main thread after inflation. A missing id or a view of the wrong class throws
   * with the field name in the message.
   */
  @UiThread
  public ForJobActivityFragment_ViewBinding(ForJobActivityFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
    target.tvJiazhaoType = Utils.findRequiredViewAsType(source, R.id.tv_jiazhao_type, "field 'tvJiazhaoType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", Button.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.svTyreRepair = Utils.findRequiredViewAsType(source, R.id.sv_tyre_repair, "field 'svTyreRepair'", ScrollView.class);
    // The ll_loading view must be a LoadingLayout in the layout, or this lookup fails when the
    // fragment binds.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForJobActivityFragment target = this.target;
    // A null target means unbind has already run. Because this.target is cleared before the
    // fields, a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so callbacks arriving later must not touch
    // them.
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvJingyan = null;
    target.tvJiazhaoType = null;
    target.tvTime = null;
    target.tvCartype = null;
    target.tvAddress = null;
    target.ivClose = null;
    target.btnSwitch = null;
    target.ll01 = null;
    target.svTyreRepair = null;
    target.llLoading = null;
  }
}
