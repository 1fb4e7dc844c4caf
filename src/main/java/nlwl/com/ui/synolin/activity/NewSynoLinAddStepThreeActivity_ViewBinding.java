/*
 * Fills thirty-six view fields of a NewSynoLinAddStepThreeActivity from an inflated layout, and
 * unbind sets the same fields back to null. Unlike the car manager binding, this one attaches no
 * click listeners. The constructor runs on the UI thread with the layout root as source. Each
 * lookup throws if its id is missing or the view is not the requested type, and fields assigned
 * before the failing line stay assigned. The binding keeps the activity until unbind runs, and a
 * second unbind call throws.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;

import io.rong.imkit.R;


public class NewSynoLinAddStepThreeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind treats a null here as proof the
   * bindings were already cleared.
   */
  public NewSynoLinAddStepThreeActivity activity;

  @UiThread
  public NewSynoLinAddStepThreeActivity_ViewBinding(NewSynoLinAddStepThreeActivity activity,
      View source) {
    this.activity = activity;

    // Most ids are passed as int literals. The quoted description goes into the exception message
    // raised when the view is missing or has the wrong type, which makes a failing binding easy to
    // trace.
    activity.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    // This id and the btn_commit id come from the imported R class rather than literals, so they
    // take whatever values that class defines for those names.
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
    activity.tvSelectImg = Utils.findRequiredViewAsType(source, 2131364880, "field 'tvSelectImg'", TextView.class);
    activity.ivSelectImg = Utils.findRequiredViewAsType(source, 2131362783, "field 'ivSelectImg'", ImageView.class);
    activity.llAddPics = Utils.findRequiredViewAsType(source, 2131362956, "field 'llAddPics'", LinearLayout.class);
    activity.etName = Utils.findRequiredViewAsType(source, 2131362401, "field 'etName'", EditText.class);
    activity.etPhone = Utils.findRequiredViewAsType(source, 2131362403, "field 'etPhone'", EditText.class);
    activity.tvWatchCarAddress = Utils.findRequiredViewAsType(source, 2131365028, "field 'tvWatchCarAddress'", TextView.class);
    activity.tvCarBrand = Utils.findRequiredViewAsType(source, 2131364279, "field 'tvCarBrand'", TextView.class);
    activity.tvOnTheCardTime = Utils.findRequiredViewAsType(source, 2131364723, "field 'tvOnTheCardTime'", TextView.class);
    activity.tvDriveMileage = Utils.findRequiredViewAsType(source, 2131364411, "field 'tvDriveMileage'", TextView.class);
    activity.etPrice = Utils.findRequiredViewAsType(source, 2131362404, "field 'etPrice'", EditText.class);
    activity.etCarDesc = Utils.findRequiredViewAsType(source, 2131362390, "field 'etCarDesc'", EditText.class);
    activity.tvRemarkStatus = Utils.findRequiredViewAsType(source, 2131364851, "field 'tvRemarkStatus'", TextView.class);
    activity.tvFuelType = Utils.findRequiredViewAsType(source, 2131364461, "field 'tvFuelType'", TextView.class);
    activity.tvOilSupplyType = Utils.findRequiredViewAsType(source, 2131364719, "field 'tvOilSupplyType'", TextView.class);
    activity.etMaxHorsePower = Utils.findRequiredViewAsType(source, 2131362399, "field 'etMaxHorsePower'", EditText.class);
    activity.tvEngineBrand = Utils.findRequiredViewAsType(source, 2131364433, "field 'tvEngineBrand'", TextView.class);
    activity.tvDriveType = Utils.findRequiredViewAsType(source, 2131364412, "field 'tvDriveType'", TextView.class);
    activity.tvAnchored = Utils.findRequiredViewAsType(source, 2131364236, "field 'tvAnchored'", TextView.class);
    activity.tvEmissionStds = Utils.findRequiredViewAsType(source, 2131364426, "field 'tvEmissionStds'", TextView.class);
    activity.llBoxSize = Utils.findRequiredViewAsType(source, 2131362979, "field 'llBoxSize'", LinearLayout.class);
    activity.etBoxLength = Utils.findRequiredViewAsType(source, 2131362388, "field 'etBoxLength'", EditText.class);
    activity.etBoxWidth = Utils.findRequiredViewAsType(source, 2131362389, "field 'etBoxWidth'", EditText.class);
    activity.etBoxHeight = Utils.findRequiredViewAsType(source, 2131362387, "field 'etBoxHeight'", EditText.class);
    activity.llVolume = Utils.findRequiredViewAsType(source, 2131363304, "field 'llVolume'", LinearLayout.class);
    activity.etVolume = Utils.findRequiredViewAsType(source, 2131362410, "field 'etVolume'", EditText.class);
    activity.llMaxTonnage = Utils.findRequiredViewAsType(source, 2131363140, "field 'llMaxTonnage'", LinearLayout.class);
    activity.etMaxTonnage = Utils.findRequiredViewAsType(source, 2131362400, "field 'etMaxTonnage'", EditText.class);
    // btnCommit is looked up as a TextView, so any view that is or extends TextView, a Button
    // included, passes the cast.
    activity.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    activity.banner = Utils.findRequiredViewAsType(source, 2131361982, "field 'banner'", Banner.class);
    // ll_banner is read as a FrameLayout, so the view at that id must be a FrameLayout or a
    // subclass of it.
    activity.ll_banner = Utils.findRequiredViewAsType(source, 2131362973, "field 'll_banner'", FrameLayout.class);
    activity.ll_head = Utils.findRequiredViewAsType(source, 2131363097, "field 'll_head'", LinearLayout.class);
    // in_ll uses findRequiredView with no type argument, so any view class at that id is accepted
    // and the field receives it as a plain View.
    activity.in_ll = Utils.findRequiredView(source, 2131365111, "field 'in_ll'");
    // Last binding; the constructor returns only after all thirty-six lookups succeed.
    activity.ll_guache = Utils.findRequiredViewAsType(source, 2131363089, "field 'll_guache'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSynoLinAddStepThreeActivity activity = this.activity;
    // Throws on a repeat call because the first call sets the field to null just below.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Every field set in the constructor is nulled here in the same order, so a new binding needs
    // a line in both places, or the activity keeps a reference to the old view after unbind.
    activity.ibBack = null;
    activity.tvTitle = null;
    activity.llLoading = null;
    activity.tvSelectImg = null;
    activity.ivSelectImg = null;
    activity.llAddPics = null;
    activity.etName = null;
    activity.etPhone = null;
    activity.tvWatchCarAddress = null;
    activity.tvCarBrand = null;
    activity.tvOnTheCardTime = null;
    activity.tvDriveMileage = null;
    activity.etPrice = null;
    activity.etCarDesc = null;
    activity.tvRemarkStatus = null;
    activity.tvFuelType = null;
    activity.tvOilSupplyType = null;
    activity.etMaxHorsePower = null;
    activity.tvEngineBrand = null;
    activity.tvDriveType = null;
    activity.tvAnchored = null;
    activity.tvEmissionStds = null;
    activity.llBoxSize = null;
    activity.etBoxLength = null;
    activity.etBoxWidth = null;
    activity.etBoxHeight = null;
    activity.llVolume = null;
    activity.etVolume = null;
    activity.llMaxTonnage = null;
    activity.etMaxTonnage = null;
    activity.btnCommit = null;
    activity.banner = null;
    activity.ll_banner = null;
    activity.ll_head = null;
    activity.in_ll = null;
    activity.ll_guache = null;
  }
}
