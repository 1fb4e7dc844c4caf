/*
 * ButterKnife binding for CraneManagerFragment that connects twenty-six fields of the fragment to
 * views in its layout. The constructor looks each view up in source by id and stores it in the
 * matching target field, checked against the field's type: ImageView, TextView, LinearLayout or
 * ProgressBar. unbind is the counterpart: it rejects a second call, forgets the target, and then
 * sets the same twenty-six fields to null, so the fragment no longer references the view hierarchy
 * after release.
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

public class CraneManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released.
   */
  private CraneManagerFragment target;

  @UiThread
  public CraneManagerFragment_ViewBinding(CraneManagerFragment target, View source) {
    this.target = target;

    // Every lookup below is required: if source has no view with the id, or the view has a
    // different class, construction fails with a message naming the field, such as field
    // 'ivTouxiang', so a layout change that removes any of these ids breaks this fragment's
    // binding.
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
    // progress_experience is the only view bound as a ProgressBar; a layout that swaps it for
    // another widget type fails the type check here.
    target.progressExperience = Utils.findRequiredViewAsType(source, R.id.progress_experience, "field 'progressExperience'", ProgressBar.class);
    target.llDriverCarManager = Utils.findRequiredViewAsType(source, R.id.ll_driver_car_manager, "field 'llDriverCarManager'", LinearLayout.class);
    target.llSellCar = Utils.findRequiredViewAsType(source, R.id.ll_sell_car, "field 'llSellCar'", LinearLayout.class);
    target.llRecruitForJob = Utils.findRequiredViewAsType(source, R.id.ll_recruit_for_job, "field 'llRecruitForJob'", LinearLayout.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.llCompanyMsg = Utils.findRequiredViewAsType(source, R.id.ll_company_msg, "field 'llCompanyMsg'", LinearLayout.class);
    target.tvCompanyHint = Utils.findRequiredViewAsType(source, R.id.tv_company_hint, "field 'tvCompanyHint'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvCustomer2 = Utils.findRequiredViewAsType(source, R.id.tv_customer2, "field 'tvCustomer2'", TextView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CraneManagerFragment target = this.target;
    // Calling unbind twice, or after the target was cleared, throws IllegalStateException rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling list mirrors the lookups one for one; a field added to the constructor needs a
    // matching line here, or the fragment keeps referencing that view after unbinding.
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
    target.llCompanyMsg = null;
    target.tvCompanyHint = null;
    target.tvCustomer = null;
    target.tvCustomer2 = null;
    target.llCustomer = null;
  }
}
