/*
 * Binds the views of a driver account screen into fields of DriverManagerFragment and clears them
 * again. The constructor looks up each of twenty-one views by resource id inside the given root
 * view and stores it in the matching fragment field, and unbind later sets every one of those
 * fields back to null. The constructor must run after the layout is inflated and before the
 * fragment reads the fields, and unbind may run only once per instance.
 */
package nlwl.com.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class DriverManagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set in the constructor and cleared to null by unbind,
   * which is how a repeated unbind is detected.
   */
  private DriverManagerFragment target;

  /**
   * Marked for the main thread. Each lookup throws an exception naming the field if the id is
   * missing from source or the view is not of the expected class. A layout change that drops or
   * retypes one of these views therefore breaks the screen at bind time rather than later.
   */
  @UiThread
  public DriverManagerFragment_ViewBinding(DriverManagerFragment target, View source) {
    this.target = target;

    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.ivApprove = Utils.findRequiredViewAsType(source, R.id.iv_approve, "field 'ivApprove'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvUserRank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tvUserRank'", TextView.class);
    target.llUserSet = Utils.findRequiredViewAsType(source, R.id.ll_user_set, "field 'llUserSet'", LinearLayout.class);
    target.tvAttestation = Utils.findRequiredViewAsType(source, R.id.tv_attestation, "field 'tvAttestation'", TextView.class);
    target.llAttestation = Utils.findRequiredViewAsType(source, R.id.ll_attestation, "field 'llAttestation'", LinearLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvWallet2 = Utils.findRequiredViewAsType(source, R.id.tv_wallet2, "field 'tvWallet2'", TextView.class);
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegral2 = Utils.findRequiredViewAsType(source, R.id.tv_integral2, "field 'tvIntegral2'", TextView.class);
    target.llSgin = Utils.findRequiredViewAsType(source, R.id.ll_sgin, "field 'llSgin'", LinearLayout.class);
    target.progressExperience = Utils.findRequiredViewAsType(source, R.id.progress_experience, "field 'progressExperience'", ProgressBar.class);
    target.llDriverCarManager = Utils.findRequiredViewAsType(source, R.id.ll_driver_car_manager, "field 'llDriverCarManager'", LinearLayout.class);
    target.llSellCar = Utils.findRequiredViewAsType(source, R.id.ll_sell_car, "field 'llSellCar'", LinearLayout.class);
    target.llRecruitForJob = Utils.findRequiredViewAsType(source, R.id.ll_recruit_for_job, "field 'llRecruitForJob'", LinearLayout.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the view fields below can
    // still be nulled after this binding forgets its fragment. A second call finds null and
    // throws.
    DriverManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the fragment itself lives on.
    // Any code that touches these fields after unbind sees null.
    target.ivTouxiang = null;
    target.ivApprove = null;
    target.tvPhone = null;
    target.tvUserType = null;
    target.tvUserRank = null;
    target.llUserSet = null;
    target.tvAttestation = null;
    target.llAttestation = null;
    target.tvWallet = null;
    target.tvWallet2 = null;
    target.llWallet = null;
    target.tvIntegral = null;
    target.tvIntegral2 = null;
    target.llSgin = null;
    target.progressExperience = null;
    target.llDriverCarManager = null;
    target.llSellCar = null;
    target.llRecruitForJob = null;
    target.llInvite = null;
    target.llSuggest = null;
    target.llSet = null;
  }
}
