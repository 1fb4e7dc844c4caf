/*
 * Binds a StoreDetailsActivity to its inflated layout. The constructor finds each required child
 * of the source view, casts it to the field's declared type and stores it in the activity's
 * fields, then routes the back button's clicks to the activity itself. unbind must come after the
 * constructor and only once: it drops the stored target and nulls every field the constructor
 * filled, so the activity no longer holds those views.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nlwl.com.ui.R;

import nlwl.com.ui.shoppingmall.custome.RatingBar;


public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  public StoreDetailsActivity target;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type;
    // the quoted text names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.rlTop = Utils.findRequiredViewAsType(source, 2131363884, "field 'rlTop'", RelativeLayout.class);
    target.ivShop = Utils.findRequiredViewAsType(source, 2131362794, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, 2131364921, "field 'tvShopName'", TextView.class);
    target.tvGuanzhuNumber = Utils.findRequiredViewAsType(source, 2131364516, "field 'tvGuanzhuNumber'", TextView.class);
    target.ivGuanzhu = Utils.findRequiredViewAsType(source, 2131362690, "field 'ivGuanzhu'", ImageView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, 2131364515, "field 'tvGuanzhu'", TextView.class);
    target.btnGuanzhu = Utils.findRequiredViewAsType(source, 2131362043, "field 'btnGuanzhu'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, 2131364437, "field 'tvExplain'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, 2131364980, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, 2131364223, "field 'tvAddress'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, 2131364045, "field 'star'", RatingBar.class);
    // The activity is passed as the listener, so it has to be a View.OnClickListener and handles
    // the back button in its own onClick.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // The target is read into a local first so its fields can still be cleared after this.target
    // is nulled; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rlTop = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.tvGuanzhuNumber = null;
    target.ivGuanzhu = null;
    target.tvGuanzhu = null;
    target.btnGuanzhu = null;
    target.tvExplain = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.star = null;
  }
}
