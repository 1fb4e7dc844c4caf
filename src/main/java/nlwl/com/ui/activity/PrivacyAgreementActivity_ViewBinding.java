/*
 * Looks up the back button, title text and web container of PrivacyAgreementActivity by id and
 * stores them in its fields, failing if any view is missing or of the wrong type. unbind sets
 * those fields and the stored target back to null; a second call throws IllegalStateException.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;
public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
  public PrivacyAgreementActivity target;

  @UiThread
  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, nlwl.com.ui.R.id.ib_back, "field 'ibBack'", ImageButton.class);
    // The title id is taken from the io.rong.imkit R class imported above, while the back button
    // and web container ids are written out with the app's own R class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, nlwl.com.ui.R.id.ll_web, "field 'llWeb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.llWeb = null;
  }
}
