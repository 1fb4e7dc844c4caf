/*
 * Binds WalletActivity's eight view fields to views under the given root. It also registers the
 * activity as click listener on five of them, which is how WalletActivity.onClick receives taps.
 * Unbind nulls the eight fields and the target reference, so a second unbind throws. The click
 * listeners set here are not removed in unbind.
 */
package nlwl.com.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class WalletActivity_ViewBinding implements Unbinder {
  public WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    // Back, detail, card bag, explanation and withdrawal all share one listener.
    // WalletActivity.onClick tells them apart by view id, so a new tappable view needs its id both
    // here and in that switch.
    for (int id : new int[] {R.id.ib_back, R.id.btn_detail, R.id.ll_card, R.id.ll_explain, R.id.ll_withdraw}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btnDetail = null;
    target.tvMoney = null;
    target.llExplain = null;
    target.llWithdraw = null;
    target.tvCardNumber = null;
    target.llCard = null;
  }
}
