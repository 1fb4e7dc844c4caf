/*
 * ButterKnife binding for GuideShopAddressActivity. The constructor looks up each view the
 * activity needs in source and assigns it to the matching field, including the address label and
 * address row. Clicks on the back button, the address row and the next button all go to the
 * activity's onClick, which tells them apart by view id. unbind drops the target and nulls those
 * fields.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;
public class GuideShopAddressActivity_ViewBinding implements Unbinder {
  public GuideShopAddressActivity target;

  @UiThread
  public GuideShopAddressActivity_ViewBinding(GuideShopAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or has another type,
    // so the layout must contain all six views.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, 2131364223, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, 2131362962, "field 'llAddress'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    target.RvPoint = Utils.findRequiredViewAsType(source, 2131363948, "field 'RvPoint'", RecyclerView.class);
    // The address row is clickable here, which is how onClick reaches the permission request and
    // the address picker.
    for (int id : new int[] {R.id.ib_back, R.id.ll_address, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideShopAddressActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.btnNext = null;
    target.RvPoint = null;
  }
}
