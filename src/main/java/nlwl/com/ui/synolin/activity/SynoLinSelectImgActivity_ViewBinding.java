/*
 * Fills SynoLinSelectImgActivity's seven view fields from a root view and clears them again when
 * unbinding. The constructor sets every field at once, and each binding can be unbound only once.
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

public class SynoLinSelectImgActivity_ViewBinding implements Unbinder {
  public SynoLinSelectImgActivity target;

  @UiThread
  public SynoLinSelectImgActivity_ViewBinding(SynoLinSelectImgActivity target, View source) {
    this.target = target;

    target.ibCancel = Utils.findRequiredViewAsType(source, 2131362542, "field 'ibCancel'", TextView.class);
    target.ibConfirm = Utils.findRequiredViewAsType(source, 2131362544, "field 'ibConfirm'", TextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, 2131363945, "field 'rvPics'", RecyclerView.class);
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, 2131362700, "field 'ivIdCardFront'", ImageView.class);
    target.flIdCardFrontDelete = Utils.findRequiredViewAsType(source, 2131362483, "field 'flIdCardFrontDelete'", FrameLayout.class);
    target.ivIdCardReverse = Utils.findRequiredViewAsType(source, 2131362701, "field 'ivIdCardReverse'", ImageView.class);
    target.flIdCardReverseDelete = Utils.findRequiredViewAsType(source, 2131362484, "field 'flIdCardReverseDelete'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinSelectImgActivity target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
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
