/*
 * Binds ConversationMoreActivity's annotated view fields and its click handler for ButterKnife.
 * The constructor finds each required view by id under the given root, assigns it to the matching
 * field and registers the activity as click listener on six views. unbind nulls those fields and
 * may run only once.
 */
package nlwl.com.ui.im;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class ConversationMoreActivity_ViewBinding implements Unbinder {
  public ConversationMoreActivity target;

  @UiThread
  public ConversationMoreActivity_ViewBinding(ConversationMoreActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before
    // ButterKnife.bind is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationMoreActivity_ViewBinding(ConversationMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or has
    // another view type.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sb, "field 'switchButton'", SwitchButton.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.llSecondCar = Utils.findRequiredViewAsType(source, R.id.ll_second_car, "field 'llSecondCar'", LinearLayout.class);
    target.llRecruitment = Utils.findRequiredViewAsType(source, R.id.ll_recruitment, "field 'llRecruitment'", LinearLayout.class);
    target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.llComplaint = Utils.findRequiredViewAsType(source, R.id.ll_complaint, "field 'llComplaint'", LinearLayout.class);
    // These are the ids that onClick's switch handles. The switch row and header image get no
    // click listener here.
    for (int id : new int[] {R.id.ib_back, R.id.ll_complaint, R.id.ll_record, R.id.ll_shop, R.id.ll_recruitment, R.id.ll_second_car}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationMoreActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.ibBack = null;
    target.tvName = null;
    target.llShop = null;
    target.llSecondCar = null;
    target.llRecruitment = null;
    target.llDisturb = null;
    target.llRecord = null;
    target.ivHeader = null;
    target.llComplaint = null;
  }
}
