/*
 * Binds the views of UpdateMessageShenCheActivity to its fields and sends their clicks to it, then
 * drops those references on unbind. The constructor finds each required view in source by id,
 * casts it to the field's widget type, and registers the target as click listener for seven ids.
 * unbind is meant to run once after construction: it clears the held target before nulling every
 * field, so a second call throws.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class UpdateMessageShenCheActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is how unbind detects a repeated
   * call.
   */
  public UpdateMessageShenCheActivity target;

  /**
   * Must run on the UI thread after the target's layout is inflated into source, since every
   * lookup below needs its view to be present already.
   */
  @UiThread
  public UpdateMessageShenCheActivity_ViewBinding(UpdateMessageShenCheActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // of another type, so the layout must contain all fifteen ids.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shopName, "field 'edShopName'", EditText.class);
    target.edImg = Utils.findRequiredViewAsType(source, R.id.ed_img, "field 'edImg'", EditText.class);
    target.ivCamare = Utils.findRequiredViewAsType(source, R.id.iv_camare, "field 'ivCamare'", ImageView.class);
    target.edType = Utils.findRequiredViewAsType(source, R.id.ed_type, "field 'edType'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_dpbq = Utils.findRequiredViewAsType(source, R.id.ll_dpbq, "field 'll_dpbq'", LinearLayout.class);
    target.ed_dpbq = Utils.findRequiredViewAsType(source, R.id.ed_dpbq, "field 'ed_dpbq'", EditText.class);
    // rl_address, rl_img, rl_type and rl_dpbq have no field and exist here only to receive clicks;
    // the target's onClick tells all seven apart by view id. iv_camare is both stored and
    // clickable.
    for (int id : new int[] {R.id.ib_back, R.id.btn_preserve, R.id.rl_address, R.id.rl_img, R.id.iv_camare, R.id.rl_type, R.id.rl_dpbq}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMessageShenCheActivity target = this.target;
    // Clearing this.target before the fields means a second unbind always fails with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's field references are dropped; the click listeners set in the constructor
    // stay on the views.
    target.ibBack = null;
    target.edName = null;
    target.edPhone = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
    target.edShopName = null;
    target.edImg = null;
    target.ivCamare = null;
    target.edType = null;
    target.edAddress = null;
    target.edDescribe = null;
    target.btnPreserve = null;
    target.tv_title = null;
    target.ll_dpbq = null;
    target.ed_dpbq = null;
  }
}
