/*
 * Binds the withdrawal screen's six view fields to views found under a given root view, and
 * releases them again in unbind. The constructor assigns each field once, and unbind nulls the
 * same six fields. Unbind also drops the target reference, so the object can be unbound only once.
 */
package nlwl.com.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class DrawWalletActivity_ViewBinding implements Unbinder {
  public DrawWalletActivity target;

  @UiThread
  public DrawWalletActivity_ViewBinding(DrawWalletActivity target, View source) {
    this.target = target;

    // ButterKnife's required-view lookup throws if the id is missing or the view is not the stated
    // class, and the quoted field name is used in that error message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawWalletActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.tvMoney = null;
    target.btnSubmit = null;
  }
}
