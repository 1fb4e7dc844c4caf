/*
 * Binds the views of GoodsDetailsActivity from a layout root. The constructor fills twenty-two
 * fields in the target and routes clicks on six views to the target's single onClick. unbind
 * releases every one of those fields. The target must be a View.OnClickListener, and the binding
 * holds it from construction until unbind.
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


/**
 * Holds the activity between construction and unbind; a null value marks the bindings as already
 * cleared.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  /**
   * Any required view that is missing from source, or has another type, makes the lookup throw
   * IllegalStateException with the quoted field description, so the layout must contain all
   * twenty-two.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.ibShare = Utils.findRequiredViewAsType(source, 2131362559, "field 'ibShare'", ImageButton.class);
    // banner is requested as the custom Banner2 type, so the layout element with this id must be
    // that class or a subclass.
    target.banner = Utils.findRequiredViewAsType(source, 2131361982, "field 'banner'", Banner2.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
    target.ivGuanzhu = Utils.findRequiredViewAsType(source, 2131362690, "field 'ivGuanzhu'", ImageView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, 2131364515, "field 'tvGuanzhu'", TextView.class);
    target.btnGuanzhu = Utils.findRequiredViewAsType(source, 2131362043, "field 'btnGuanzhu'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, 2131364437, "field 'tvExplain'", TextView.class);
    target.tvPingjiaNumber = Utils.findRequiredViewAsType(source, 2131364781, "field 'tvPingjiaNumber'", TextView.class);
    target.tvPingjiaMore = Utils.findRequiredViewAsType(source, 2131364780, "field 'tvPingjiaMore'", TextView.class);
    target.rvPingjia = Utils.findRequiredViewAsType(source, 2131363946, "field 'rvPingjia'", RecyclerView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, 2131362794, "field 'ivShop'", ImageView.class);
    target.tvJindian = Utils.findRequiredViewAsType(source, 2131364588, "field 'tvJindian'", TextView.class);
    target.rvChanshu = Utils.findRequiredViewAsType(source, 2131363918, "field 'rvChanshu'", RecyclerView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, 2131363311, "field 'llWeb'", LinearLayout.class);
    target.clDianpu = Utils.findRequiredViewAsType(source, 2131362166, "field 'clDianpu'", ConstraintLayout.class);
    target.tvDianpuMsg = Utils.findRequiredViewAsType(source, 2131364399, "field 'tvDianpuMsg'", TextView.class);
    target.clGouwuche = Utils.findRequiredViewAsType(source, 2131362172, "field 'clGouwuche'", ConstraintLayout.class);
    target.btnGouwuche = Utils.findRequiredViewAsType(source, 2131362042, "field 'btnGouwuche'", Button.class);
    target.btnGoumai = Utils.findRequiredViewAsType(source, 2131362041, "field 'btnGoumai'", Button.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, 2131364921, "field 'tvShopName'", TextView.class);
    // All six views share the target's single onClick, which has to tell them apart by view id.
    for (int id : new int[] {R.id.ib_back, R.id.cl_dianpu, R.id.tv_jindian, R.id.btn_gouwuche, R.id.btn_goumai, R.id.cl_gouwuche}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // Clearing this.target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not touch these
    // views after unbind.
    target.ibBack = null;
    target.ibShare = null;
    target.banner = null;
    target.tvPrice = null;
    target.ivGuanzhu = null;
    target.tvGuanzhu = null;
    target.btnGuanzhu = null;
    target.tvTitle = null;
    target.tvExplain = null;
    target.tvPingjiaNumber = null;
    target.tvPingjiaMore = null;
    target.rvPingjia = null;
    target.ivShop = null;
    target.tvJindian = null;
    target.rvChanshu = null;
    target.llWeb = null;
    target.clDianpu = null;
    target.tvDianpuMsg = null;
    target.clGouwuche = null;
    target.btnGouwuche = null;
    target.btnGoumai = null;
    target.tvShopName = null;
  }
}
