/*
 * Connects MsgCustomerActivity to its layout for ButterKnife: the constructor looks up each
 * required view by id, stores it in the matching activity field and sets the activity as click
 * listener of the back and submit buttons. unbind clears those fields again and may run only once
 * per binding.
 */
package nlwl.com.ui.activity.msg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

/**
 * @描述 客服
 */
public class MsgCustomerActivity_ViewBinding implements Unbinder {
  public MsgCustomerActivity target;

  @UiThread
  public MsgCustomerActivity_ViewBinding(MsgCustomerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another type;
    // the quoted field name is used in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.btnFabu = Utils.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    // Both ids route to the activity's onClick, which switches on the view id.
    for (int id : new int[] {R.id.ib_back, R.id.btn_fabu}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCustomerActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ibBack = null;
    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.edContent = null;
    target.btnFabu = null;
  }
}
