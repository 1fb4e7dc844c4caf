/*
 * Binds FaceOnlineVerifyActivity's annotated view fields to views found in the given source
 * hierarchy, and routes clicks on four of them to the activity's onClick. The constructor does all
 * the work at once. unbind reverses it by nulling the fields and can succeed only once.
 */
package nlwl.com.ui.activity.baiduai;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class FaceOnlineVerifyActivity_ViewBinding implements Unbinder {
  private FaceOnlineVerifyActivity target;

  @UiThread
  public FaceOnlineVerifyActivity_ViewBinding(FaceOnlineVerifyActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
    target.ll00 = Utils.findRequiredViewAsType(source, R.id.ll_00, "field 'll00'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", Button.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    // These four ids are exactly the cases onClick switches on, and the activity itself is set as
    // the listener.
    for (int id : new int[] {R.id.ib_back, R.id.btn_start, R.id.btn_return, R.id.btn_ok}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call hits the exception instead of nulling
    // the fields again.
    FaceOnlineVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btnStart = null;
    target.ll00 = null;
    target.tvError = null;
    target.btnReturn = null;
    target.ll01 = null;
    target.tvSuccess = null;
    target.btnOk = null;
    target.ll02 = null;
  }
}
