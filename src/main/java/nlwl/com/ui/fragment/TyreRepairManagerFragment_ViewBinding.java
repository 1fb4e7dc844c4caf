/*
 * Connects a TyreRepairManagerFragment to the views of its inflated layout and later releases
 * them, using Butterknife's Unbinder contract. The constructor looks up each view by id under a
 * source root and stores it in the matching target field, and unbind sets every one of those
 * fields back to null. The calls must come in that order: construct once, then unbind once,
 * because a second unbind throws.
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

/**
 * Implementing Unbinder lets a holder release every binding through the single unbind method
 * without knowing the fragment's fields.
 */
public class TyreRepairManagerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how unbind detects that bindings
   * were already cleared.
   */
  private TyreRepairManagerFragment target;

  /**
   * The source view must contain all 24 ids below. Each findRequiredViewAsType call throws if an
   * id is missing or its view is not the requested class, and the quoted field name goes into that
   * error message.
   */
  @UiThread
  public TyreRepairManagerFragment_ViewBinding(TyreRepairManagerFragment target, View source) {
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
    // A local copy keeps the fragment reachable for the nulling below after the field itself has
    // been cleared.
    TyreRepairManagerFragment target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so the view tree can be
    // collected while the fragment object lives on.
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
    // This list matches the constructor's assignments one for one; a field bound above but left
    // out here keeps its view reachable.
    target.llCustomer = null;
  }
}
