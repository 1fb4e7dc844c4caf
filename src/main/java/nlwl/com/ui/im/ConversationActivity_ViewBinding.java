/*
 * Fills ConversationActivity's annotated view fields by looking up each id in the given root view,
 * the window's decor view by default. It also makes the activity the click listener of the back,
 * more, shop and phone views; unbind clears the fields again.
 */
package nlwl.com.ui.im;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class ConversationActivity_ViewBinding implements Unbinder {
  public ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw and names the field in
    // the message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'ibMore'", ImageButton.class);
    // The container is looked up through com.mobile.auth.R, while the other views use
    // io.rong.imkit.R.
    target.container = Utils.findRequiredViewAsType(source, com.mobile.auth.R.id.container, "field 'container'", FrameLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    for (int id : new int[] {R.id.ib_back, R.id.ib_more, R.id.tv_shop, R.id.iv_phone}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvShop = null;
    target.ibMore = null;
    target.container = null;
    target.ivPhone = null;
  }
}
