/*
 * Binds six views of GuideShopNameActivity into its fields and sends clicks on back and next to
 * its onClick. unbind releases the fields and may run only once.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;
public class GuideShopNameActivity_ViewBinding implements Unbinder {
    public GuideShopNameActivity target;

    @UiThread
    public GuideShopNameActivity_ViewBinding(GuideShopNameActivity target, View view) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(view, 2131362538, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edShopName = Utils.findRequiredViewAsType(view, 2131362324, "field 'edShopName'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(view, 2131362312, "field 'edName'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(view, 2131362056, "field 'btnNext'", Button.class);
        target.rvPoint = Utils.findRequiredViewAsType(view, 2131363948, "field 'rvPoint'", RecyclerView.class);
        // Only back and next get click routing. The two EditText fields are read by the activity
        // on Next and have no listeners.
        for (int id : new int[] {R.id.ib_back, R.id.btn_next}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    /**
     * Nulls target before the fields, so a repeat call finds it null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        GuideShopNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.edShopName = null;
        target.edName = null;
        target.btnNext = null;
        target.rvPoint = null;
    }
}
