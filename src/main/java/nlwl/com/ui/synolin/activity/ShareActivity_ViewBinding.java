/*
 * Fills ShareActivity's seven view fields by looking up ids in a root view, and unbind clears them
 * again. Each lookup uses ButterKnife's required-view lookup, which fails with an exception naming
 * the quoted field if the id is missing or the view has another class. The tvTitle, tvContent and
 * btnCancel ids come from io.rong library R classes, so the inflated layout must hold views with
 * those ids.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, io.rong.sight.R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ibWx = Utils.findRequiredViewAsType(source, R.id.ib_wx, "field 'ibWx'", ImageButton.class);
        target.ibFr = Utils.findRequiredViewAsType(source, R.id.ib_fr, "field 'ibFr'", ImageButton.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.btn_cancel, "field 'btnCancel'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // Nulling target before the fields means a second unbind call hits this check and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShare = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ibWx = null;
        target.ibFr = null;
        target.btnCancel = null;
    }
}
