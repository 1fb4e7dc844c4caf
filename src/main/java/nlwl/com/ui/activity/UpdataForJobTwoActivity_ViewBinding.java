/*
 * Connects UpdataForJobTwoActivity's view fields to the views under the given root and routes six
 * clicks to its onClick. Utils.findRequiredViewAsType throws when a view is missing or has another
 * type, so binding fails instead of leaving a field null. unbind clears the back-reference first
 * and then nulls every bound field.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class UpdataForJobTwoActivity_ViewBinding implements Unbinder {
  public UpdataForJobTwoActivity target;

  @UiThread
  public UpdataForJobTwoActivity_ViewBinding(UpdataForJobTwoActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, 2131364909, "field 'tvShenche'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, 2131362312, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, 2131362314, "field 'edPhone'", EditText.class);
    target.edSfz = Utils.findRequiredViewAsType(source, 2131362323, "field 'edSfz'", EditText.class);
    target.ivSfz1 = Utils.findRequiredViewAsType(source, 2131362786, "field 'ivSfz1'", ImageView.class);
    target.ivSfz2 = Utils.findRequiredViewAsType(source, 2131362787, "field 'ivSfz2'", ImageView.class);
    target.ivXsz1 = Utils.findRequiredViewAsType(source, 2131362855, "field 'ivXsz1'", ImageView.class);
    target.ivXsz2 = Utils.findRequiredViewAsType(source, 2131362856, "field 'ivXsz2'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
    // Each of the six ids must exist under source, or binding throws. All six share the activity
    // as their single listener, which switches on the view id.
    for (int id : new int[] {R.id.ib_back, R.id.iv_sfz1, R.id.iv_sfz2, R.id.iv_xsz_01, R.id.iv_xsz_02, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataForJobTwoActivity target = this.target;
    // A second call throws here, because the first call nulled target at the next step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvShenche = null;
    target.edName = null;
    target.edPhone = null;
    target.edSfz = null;
    target.ivSfz1 = null;
    target.ivSfz2 = null;
    target.ivXsz1 = null;
    target.ivXsz2 = null;
    target.btnNext = null;
  }
}
