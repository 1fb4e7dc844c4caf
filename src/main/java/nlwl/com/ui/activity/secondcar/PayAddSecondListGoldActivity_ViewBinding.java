package nlwl.com.ui.activity.secondcar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import binding.ViewFinder;

/**
 * Binds the same twelve views as PayAddSecondListActivity_ViewBinding plus eleven views used for
 * the gold offset. unbind() clears exactly the fields assigned here.
 */
public class PayAddSecondListGoldActivity_ViewBinding implements Unbinder {
  public PayAddSecondListGoldActivity target;

  @UiThread
  public PayAddSecondListGoldActivity_ViewBinding(PayAddSecondListGoldActivity target,
      View source) {
    this.target = target;

    target.ibBack = ViewFinder.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    // tvTitle is looked up with the io.rong.imkit.R id, like the non-gold binding.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl01 = ViewFinder.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.tvFen = ViewFinder.findRequiredViewAsType(source, R.id.tvFen, "field 'tvFen'", TextView.class);
    target.tvMiao = ViewFinder.findRequiredViewAsType(source, R.id.tvMiao, "field 'tvMiao'", TextView.class);
    target.tvPrice = ViewFinder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivWx = ViewFinder.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.llWx = ViewFinder.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.ivZfb = ViewFinder.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.llZfb = ViewFinder.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    target.btnPay = ViewFinder.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    target.tv = ViewFinder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvGoldCount = ViewFinder.findRequiredViewAsType(source, R.id.tvGoldCount, "field 'tvGoldCount'", TextView.class);
    target.tvManzhu1 = ViewFinder.findRequiredViewAsType(source, R.id.tvManzhu1, "field 'tvManzhu1'", TextView.class);
    target.ivEx = ViewFinder.findRequiredViewAsType(source, R.id.iv_ex, "field 'ivEx'", ImageView.class);
    target.ivSj = ViewFinder.findRequiredViewAsType(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
    target.tvManzhu2 = ViewFinder.findRequiredViewAsType(source, R.id.tvManzhu2, "field 'tvManzhu2'", TextView.class);
    target.tvBili = ViewFinder.findRequiredViewAsType(source, R.id.tvBili, "field 'tvBili'", TextView.class);
    target.llEx = ViewFinder.findRequiredViewAsType(source, R.id.ll_ex, "field 'llEx'", LinearLayout.class);
    target.edGold = ViewFinder.findRequiredViewAsType(source, R.id.ed_gold, "field 'edGold'", EditText.class);
    // The field is tvDkRmb, but the layout id is tvDkrmb; keep this mapping if either one is
    // renamed.
    target.tvDkRmb = ViewFinder.findRequiredViewAsType(source, R.id.tvDkrmb, "field 'tvDkRmb'", TextView.class);
    target.tvShifu = ViewFinder.findRequiredViewAsType(source, R.id.tvShifu, "field 'tvShifu'", TextView.class);
    target.llBfb = ViewFinder.findRequiredViewAsType(source, R.id.ll_bfb, "field 'llBfb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAddSecondListGoldActivity target = this.target;
    // A second unbind throws because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rl01 = null;
    target.tvFen = null;
    target.tvMiao = null;
    target.tvPrice = null;
    target.ivWx = null;
    target.llWx = null;
    target.ivZfb = null;
    target.llZfb = null;
    target.btnPay = null;
    target.tv = null;
    target.tvGoldCount = null;
    target.tvManzhu1 = null;
    target.ivEx = null;
    target.ivSj = null;
    target.tvManzhu2 = null;
    target.tvBili = null;
    target.llEx = null;
    target.edGold = null;
    target.tvDkRmb = null;
    target.tvShifu = null;
    target.llBfb = null;
  }
}
