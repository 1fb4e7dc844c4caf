/*
 * Copies 24 views of SetActivity's layout into the activity's fields and later releases them. The
 * constructor looks up each view under the source view by resource id, casts it to the field's
 * type, and then registers the activity as click listener on 15 of those same ids. unbind must
 * follow binding exactly once, since it empties the fields and the stored target together.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;

import butterknife.internal.Utils;
/**
 * Info:设置页
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here is how unbind tells that the bindings
   * were already cleared.
   */
  public SetActivity target;

  /**
   * Must run on the UI thread after the layout is inflated, because every lookup is a required one
   * and fails with an exception naming the field when the id has no view under source or the view
   * has another type.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.llSafe = Utils.findRequiredViewAsType(source, 2131363230, "field 'llSafe'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, 2131362927, "field 'llAbout'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, 2131364266, "field 'tvCache'", TextView.class);
    target.llClearCache = Utils.findRequiredViewAsType(source, 2131363012, "field 'llClearCache'", LinearLayout.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, 2131363296, "field 'llUpdate'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, 2131363298, "field 'llUser'", LinearLayout.class);
    target.llPrivacy = Utils.findRequiredViewAsType(source, 2131363198, "field 'llPrivacy'", LinearLayout.class);
    target.tvExit = Utils.findRequiredViewAsType(source, 2131364435, "field 'tvExit'", TextView.class);
    target.llExamine = Utils.findRequiredViewAsType(source, 2131363065, "field 'llExamine'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, 2131364076, "field 'switchButton'", SwitchButton.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, 2131362843, "field 'ivTouxiang'", ImageView.class);
    target.llAddTouxiang = Utils.findRequiredViewAsType(source, 2131362960, "field 'llAddTouxiang'", LinearLayout.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, 2131364704, "field 'tvNikename'", TextView.class);
    target.llAddNickname = Utils.findRequiredViewAsType(source, 2131362954, "field 'llAddNickname'", LinearLayout.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, 2131364243, "field 'tvApprove'", TextView.class);
    target.llAddApprove = Utils.findRequiredViewAsType(source, 2131362931, "field 'llAddApprove'", LinearLayout.class);
    target.ivApprove = Utils.findRequiredViewAsType(source, 2131362628, "field 'ivApprove'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, 2131364764, "field 'tvPhone'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, 2131364277, "field 'tvCar'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, 2131363005, "field 'llCard'", LinearLayout.class);
    target.ll_qx = Utils.findRequiredViewAsType(source, 2131363212, "field 'll_qx'", LinearLayout.class);
    target.llDriverCarManager = Utils.findRequiredViewAsType(source, 2131363051, "field 'llDriverCarManager'", LinearLayout.class);
    target.llAttest = Utils.findRequiredViewAsType(source, 2131362969, "field 'llAttest'", LinearLayout.class);
    // Each id in this array is one already bound to a field above, so those views get both a field
    // and the activity's onClick; the other nine bound views, such as tvCache, switchButton and
    // tvPhone, receive no listener here. SetActivity must implement View.OnClickListener for
    // setOnClickListener(target) to compile.
    for (int id : new int[] {2131362538, 2131362927, 2131363012, 2131362954, 2131362960, 2131362969, 2131364435, 2131363296, 2131362931, 2131363005, 2131363051, 2131363198, 2131363298, 2131363065, 2131363230}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Clears the fields so the activity no longer holds these views; the click listeners set in the
   * constructor stay on the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second call reaches this check with target already null and throws, so unbind can succeed
    // only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above sees null on any later call.
    this.target = null;

    target.ibBack = null;
    target.llSafe = null;
    target.llAbout = null;
    target.tvCache = null;
    target.llClearCache = null;
    target.llUpdate = null;
    target.llUser = null;
    target.llPrivacy = null;
    target.tvExit = null;
    target.llExamine = null;
    target.switchButton = null;
    target.ivTouxiang = null;
    target.llAddTouxiang = null;
    target.tvNikename = null;
    target.llAddNickname = null;
    target.tvApprove = null;
    target.llAddApprove = null;
    target.ivApprove = null;
    target.tvPhone = null;
    target.tvCar = null;
    target.llCard = null;
    target.ll_qx = null;
    target.llDriverCarManager = null;
    target.llAttest = null;
  }
}
