/*
 * Connects PayAddSecondListGoldActivity's annotated fields to views found by id in the given root
 * view. Besides the title, countdown, price and channel views, it binds the gold-count, ed_gold
 * input and related text views. It registers the activity as the click listener on five ids.
 * unbind clears every bound field once and rejects a second call.
 */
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
import butterknife.internal.Utils;

import nlwl.com.ui.R;


/**
 * Holds the target activity between construction and unbind.
 */
public class PayAddSecondListGoldActivity_ViewBinding implements Unbinder {
  public PayAddSecondListGoldActivity target;

  @UiThread
  public PayAddSecondListGoldActivity_ViewBinding(PayAddSecondListGoldActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // provide all twenty-three views.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    // The title id comes from io.rong.imkit.R rather than the app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tvFen, "field 'tvFen'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tvMiao, "field 'tvMiao'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    // Here the pay button is found under R.id.btn_pay, not the R.id.btnPay id used by the non-gold
    // binding.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tvGoldCount, "field 'tvGoldCount'", TextView.class);
    target.tvManzhu1 = Utils.findRequiredViewAsType(source, R.id.tvManzhu1, "field 'tvManzhu1'", TextView.class);
    target.ivEx = Utils.findRequiredViewAsType(source, R.id.iv_ex, "field 'ivEx'", ImageView.class);
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
    target.tvManzhu2 = Utils.findRequiredViewAsType(source, R.id.tvManzhu2, "field 'tvManzhu2'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, R.id.tvBili, "field 'tvBili'", TextView.class);
    target.llEx = Utils.findRequiredViewAsType(source, R.id.ll_ex, "field 'llEx'", LinearLayout.class);
    // edGold is the one EditText in this binding. The other new fields are TextViews, ImageViews
    // or LinearLayouts, as the type arguments state.
    target.edGold = Utils.findRequiredViewAsType(source, R.id.ed_gold, "field 'edGold'", EditText.class);
    target.tvDkRmb = Utils.findRequiredViewAsType(source, R.id.tvDkrmb, "field 'tvDkRmb'", TextView.class);
    target.tvShifu = Utils.findRequiredViewAsType(source, R.id.tvShifu, "field 'tvShifu'", TextView.class);
    target.llBfb = Utils.findRequiredViewAsType(source, R.id.ll_bfb, "field 'llBfb'", LinearLayout.class);
    // Clicks are wired on the iv_wx and iv_zfb images, not on the ll_wx and ll_zfb rows, and also
    // on the rl_01 header. The activity's onClick must handle these five ids.
    for (int id : new int[] {R.id.ibBack, R.id.iv_wx, R.id.iv_zfb, R.id.btn_pay, R.id.rl_01}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAddSecondListGoldActivity target = this.target;
    // Throws on a second call, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds views after unbinding.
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
