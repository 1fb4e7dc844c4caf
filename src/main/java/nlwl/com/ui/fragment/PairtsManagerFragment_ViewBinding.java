/*
 * Attaches the views of a PairtsManagerFragment layout to that fragment's fields and later
 * detaches them. The constructor looks up 24 views by resource id inside the given root view and
 * writes each one into a field of the target. unbind() then sets the same 24 fields to null and
 * forgets the target. The two methods share only the target reference, which is non-null from
 * construction until the first unbind(), so the required order is: construct once, then unbind at
 * most once.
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

public class PairtsManagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; a null value marks that unbind() has already run.
   */
  private PairtsManagerFragment target;

  /**
   * The source view must contain every id below. For each one, Utils.findRequiredViewAsType finds
   * the view and casts it to the given class, and fails with an IllegalStateException naming the
   * quoted field when the id is absent or the view has another type.
   */
  @UiThread
  public PairtsManagerFragment_ViewBinding(PairtsManagerFragment target, View source) {
    this.target = target;

    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.ivApprove = Utils.findRequiredViewAsType(source, R.id.iv_approve, "field 'ivApprove'", ImageView.class);
    // Lookups run top to bottom. If R.id.tv_phone were absent, this line would throw after
    // ivTouxiang and ivApprove were already set, and the caller would get no binding object to
    // unbind.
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
    target.tvCompanyHint = Utils.findRequiredViewAsType(source, R.id.tv_company_hint, "field 'tvCompanyHint'", TextView.class);
    target.llCompanyMsg = Utils.findRequiredViewAsType(source, R.id.ll_company_msg, "field 'llCompanyMsg'", LinearLayout.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.llSellCar = Utils.findRequiredViewAsType(source, R.id.ll_sell_car, "field 'llSellCar'", LinearLayout.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvCustomer2 = Utils.findRequiredViewAsType(source, R.id.tv_customer2, "field 'tvCustomer2'", TextView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PairtsManagerFragment target = this.target;
    // A second call finds the field already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor assigned. A field added to the constructor but not
    // cleared here would keep its view referenced from the fragment after unbinding.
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
    target.tvCompanyHint = null;
    target.llCompanyMsg = null;
    target.llInvite = null;
    target.llSuggest = null;
    target.llSet = null;
    target.llSellCar = null;
    target.tvCustomer = null;
    target.tvCustomer2 = null;
    target.llCustomer = null;
  }
}
