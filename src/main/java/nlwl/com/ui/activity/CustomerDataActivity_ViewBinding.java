/*
 * Connects the customer screen's layout to its fields. The constructor looks up each view by id,
 * casts it and stores it in the matching public field of the activity. It also makes the activity
 * the click listener for the back button, the remark row, the "more" button and the delete button.
 * unbind nulls those fields so the activity no longer holds the views.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class CustomerDataActivity_ViewBinding implements Unbinder {
  public CustomerDataActivity target;

  @UiThread
  public CustomerDataActivity_ViewBinding(CustomerDataActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserRank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tvUserRank'", TextView.class);
    target.addUpdataNickname = Utils.findRequiredViewAsType(source, R.id.add_updata_nickname, "field 'addUpdataNickname'", TextView.class);
    target.llAddNickname = Utils.findRequiredViewAsType(source, R.id.ll_add_nickname, "field 'llAddNickname'", LinearLayout.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.btnIm = Utils.findRequiredViewAsType(source, R.id.btn_im, "field 'btnIm'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    // These four ids all share one listener, the activity itself, whose onClick switches on the
    // view id. findRequiredView fails if any of them is missing from the layout.
    for (int id : new int[] {R.id.ib_back, R.id.ll_add_nickname, R.id.btn_more, R.id.btn_delete}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDataActivity target = this.target;
    // target is cleared just below, so a second unbind call always reaches this throw instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.ivTouxiang = null;
    target.tvNickname = null;
    target.tvUserRank = null;
    target.addUpdataNickname = null;
    target.llAddNickname = null;
    target.btnMore = null;
    target.btnIm = null;
    target.btnDelete = null;
  }
}
