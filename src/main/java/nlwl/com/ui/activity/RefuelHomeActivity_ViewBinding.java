/*
 * Connects RefuelHomeActivity's fl frame and tlTab tab layout to the views under the given root,
 * requiring both ids to exist with those types. No click listeners are registered. unbind nulls
 * both fields and throws if it is called again after the bindings are cleared.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;

import nlwl.com.ui.R;

public class RefuelHomeActivity_ViewBinding implements Unbinder {
	private RefuelHomeActivity target;

	@UiThread
	public RefuelHomeActivity_ViewBinding(RefuelHomeActivity target, View source) {
		this.target = target;

		target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
		target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RefuelHomeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fl = null;
		target.tlTab = null;
	}
}
