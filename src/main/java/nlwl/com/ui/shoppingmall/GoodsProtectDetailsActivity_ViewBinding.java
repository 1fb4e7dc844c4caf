/*
 * Looks up each view field of GoodsProtectDetailsActivity inside a root view, stores it on the
 * activity, and sends clicks from eight of those views to the activity's onClick. The constructor
 * does all of the binding in one pass. The activity must implement View.OnClickListener, because
 * it is passed directly as the listener. unbind() is the only way back: it clears the stored
 * target and then sets every bound field to null. It may run only once per binding.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import nlwl.com.ui.custom.Banner2;


public class GoodsProtectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs. After that it is null, and unbind() uses that
   * null to detect a second call.
   */
  public GoodsProtectDetailsActivity target;

  /**
   * Each Utils.findRequiredViewAsType call searches source for the given id and casts the result.
   * If the view is absent or has the wrong type, it throws IllegalStateException, and the message
   * carries the quoted description, such as "field 'ibBack'". All 35 views must therefore exist in
   * the inflated layout, or construction fails partway through with some fields already set.
   */
  @UiThread
  public GoodsProtectDetailsActivity_ViewBinding(GoodsProtectDetailsActivity target, View source) {
    // The target is stored before any lookups so that unbind() can reach the same activity later.
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.ibShare = Utils.findRequiredViewAsType(source, 2131362559, "field 'ibShare'", ImageButton.class);
    target.banner = Utils.findRequiredViewAsType(source, 2131361982, "field 'banner'", Banner2.class);
    target.tvJinhuo = Utils.findRequiredViewAsType(source, 2131364592, "field 'tvJinhuo'", TextView.class);
    target.tvJinhuoPrice = Utils.findRequiredViewAsType(source, 2131364593, "field 'tvJinhuoPrice'", TextView.class);
    target.ivGuanzhu = Utils.findRequiredViewAsType(source, 2131362690, "field 'ivGuanzhu'", ImageView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, 2131364515, "field 'tvGuanzhu'", TextView.class);
    target.btnGuanzhu = Utils.findRequiredViewAsType(source, 2131362043, "field 'btnGuanzhu'", LinearLayout.class);
    target.tvLingshou = Utils.findRequiredViewAsType(source, 2131364625, "field 'tvLingshou'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, 2131364437, "field 'tvExplain'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, 2131364335, "field 'tvCity'", TextView.class);
    target.tvShengqing1 = Utils.findRequiredViewAsType(source, 2131364911, "field 'tvShengqing1'", TextView.class);
    target.btnShenqing1 = Utils.findRequiredViewAsType(source, 2131362078, "field 'btnShenqing1'", Button.class);
    target.llSq1 = Utils.findRequiredViewAsType(source, 2131363260, "field 'llSq1'", LinearLayout.class);
    target.tvCity2 = Utils.findRequiredViewAsType(source, 2131364336, "field 'tvCity2'", TextView.class);
    target.llSq2 = Utils.findRequiredViewAsType(source, 2131363261, "field 'llSq2'", LinearLayout.class);
    target.tvPingjiaNumber = Utils.findRequiredViewAsType(source, 2131364781, "field 'tvPingjiaNumber'", TextView.class);
    target.tvPingjiaMore = Utils.findRequiredViewAsType(source, 2131364780, "field 'tvPingjiaMore'", TextView.class);
    target.rvPingjia = Utils.findRequiredViewAsType(source, 2131363946, "field 'rvPingjia'", RecyclerView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, 2131362794, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, 2131364921, "field 'tvShopName'", TextView.class);
    target.tvJindian = Utils.findRequiredViewAsType(source, 2131364588, "field 'tvJindian'", TextView.class);
    target.rvChanshu = Utils.findRequiredViewAsType(source, 2131363918, "field 'rvChanshu'", RecyclerView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, 2131363311, "field 'llWeb'", LinearLayout.class);
    target.clDianpu = Utils.findRequiredViewAsType(source, 2131362166, "field 'clDianpu'", ConstraintLayout.class);
    target.tvDianpuMsg = Utils.findRequiredViewAsType(source, 2131364399, "field 'tvDianpuMsg'", TextView.class);
    target.clGouwuche = Utils.findRequiredViewAsType(source, 2131362172, "field 'clGouwuche'", ConstraintLayout.class);
    target.ivShengqing = Utils.findRequiredViewAsType(source, 2131362791, "field 'ivShengqing'", ImageView.class);
    target.tvShengqing = Utils.findRequiredViewAsType(source, 2131364910, "field 'tvShengqing'", TextView.class);
    target.llGoumai1 = Utils.findRequiredViewAsType(source, 2131363087, "field 'llGoumai1'", LinearLayout.class);
    target.btnGouwuche = Utils.findRequiredViewAsType(source, 2131362042, "field 'btnGouwuche'", Button.class);
    target.btnGoumai = Utils.findRequiredViewAsType(source, 2131362041, "field 'btnGoumai'", Button.class);
    target.llGoumai2 = Utils.findRequiredViewAsType(source, 2131363088, "field 'llGoumai2'", ConstraintLayout.class);
    // Every id in this array is one already bound above: ibBack, btnGoumai, btnGouwuche,
    // btnShenqing1, llGoumai1, tvJindian, clDianpu and clGouwuche. All eight share the activity's
    // single onClick, which has to tell them apart by view id. ibShare is bound but not wired
    // here.
    for (int id : new int[] {2131362538, 2131362041, 2131362042, 2131362078, 2131363087, 2131364588, 2131362166, 2131362172}) {
      // This repeats the required-view lookup, so a missing id throws with "method 'onClick'" in
      // the message instead of a field name.
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsProtectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind() call hits the null check
    // and throws instead of running twice.
    this.target = null;

    // After these assignments every bound field reads null, so activity code that touches a view
    // after unbind() gets null. The click listeners set in the constructor are not removed.
    target.ibBack = null;
    target.ibShare = null;
    target.banner = null;
    target.tvJinhuo = null;
    target.tvJinhuoPrice = null;
    target.ivGuanzhu = null;
    target.tvGuanzhu = null;
    target.btnGuanzhu = null;
    target.tvLingshou = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvExplain = null;
    target.tvCity = null;
    target.tvShengqing1 = null;
    target.btnShenqing1 = null;
    target.llSq1 = null;
    target.tvCity2 = null;
    target.llSq2 = null;
    target.tvPingjiaNumber = null;
    target.tvPingjiaMore = null;
    target.rvPingjia = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.tvJindian = null;
    target.rvChanshu = null;
    target.llWeb = null;
    target.clDianpu = null;
    target.tvDianpuMsg = null;
    target.clGouwuche = null;
    target.ivShengqing = null;
    target.tvShengqing = null;
    target.llGoumai1 = null;
    target.btnGouwuche = null;
    target.btnGoumai = null;
    target.llGoumai2 = null;
  }
}
