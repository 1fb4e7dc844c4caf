package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import s.c_2;

/**
 * Fills the four view fields of a DialogShareShopActivity from a root view and clears them again
 * on unbind. The layout must contain every id looked up here.
 */
public class DialogShareShopActivity_ViewBinding implements Unbinder {
  public DialogShareShopActivity target;

  @UiThread
  public DialogShareShopActivity_ViewBinding(DialogShareShopActivity target, View source) {
    this.target = target;

    target.btnClose = c_2.b(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.tv1 = c_2.b(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = c_2.b(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.btnShare = c_2.b(source, R.id.btn_share, "field 'btnShare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind call finds null and throws.
    DialogShareShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.btnClose = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btnShare = null;
  }
}
