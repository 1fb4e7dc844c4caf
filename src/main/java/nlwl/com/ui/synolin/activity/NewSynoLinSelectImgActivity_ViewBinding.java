/*
 * Binds the activity's seven view fields from the inflated layout by id and clears them again on
 * unbind.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;


public class NewSynoLinSelectImgActivity_ViewBinding implements Unbinder {
  public NewSynoLinSelectImgActivity target;

  @UiThread
  public NewSynoLinSelectImgActivity_ViewBinding(NewSynoLinSelectImgActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so layout and fields
    // must stay in step.
    target.ibCancel = Utils.findRequiredViewAsType(source, R.id.ib_cancel, "field 'ibCancel'", TextView.class);
    target.ibConfirm = Utils.findRequiredViewAsType(source, R.id.ib_confirm, "field 'ibConfirm'", TextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    target.flIdCardFrontDelete = Utils.findRequiredViewAsType(source, R.id.fl_id_card_front_delete, "field 'flIdCardFrontDelete'", FrameLayout.class);
    target.ivIdCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'", ImageView.class);
    target.flIdCardReverseDelete = Utils.findRequiredViewAsType(source, R.id.fl_id_card_reverse_delete, "field 'flIdCardReverseDelete'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSynoLinSelectImgActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibCancel = null;
    target.ibConfirm = null;
    target.rvPics = null;
    target.ivIdCardFront = null;
    target.flIdCardFrontDelete = null;
    target.ivIdCardReverse = null;
    target.flIdCardReverseDelete = null;
  }
}
