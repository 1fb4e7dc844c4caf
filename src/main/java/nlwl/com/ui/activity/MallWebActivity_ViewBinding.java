/*
 * Links MallWebActivity's four view fields to views found by id under source and makes the
 * activity the click listener for ib_back. unbind clears the same fields and may run only once.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.youzan.androidsdk.basic.YouzanBrowser;

import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class MallWebActivity_ViewBinding implements Unbinder {
  private MallWebActivity target;

  @UiThread
  public MallWebActivity_ViewBinding(MallWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the error
    // message names the field.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", YouzanBrowser.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Hooks the activity's onClick onto each listed id, which here is only ib_back.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MallWebActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.webView = null;
    target.progressBar = null;
  }
}
