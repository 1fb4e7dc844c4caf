/*
 * ButterKnife binding that fills the activity's view fields from a root view and sends clicks on
 * the back and next buttons to its onClick; unbind clears those fields again.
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
public class GuideShopDescribeActivity_ViewBinding implements Unbinder {
    public GuideShopDescribeActivity target;

    @UiThread
    public GuideShopDescribeActivity_ViewBinding(GuideShopDescribeActivity target, View source) {
        this.target = target;
        // Each lookup throws if the view is missing or has the wrong type, and the message names
        // the field that failed.
        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
        target.RvPoint = Utils.findRequiredViewAsType(source, 2131363948, "field 'RvPoint'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", RecyclerView.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, 2131362393, "field 'etDescribe'", EditText.class);
        target.tv_describe_num = Utils.findRequiredViewAsType(source, 2131364384, "field 'tv_describe_num'", TextView.class);
        // Only these two ids get the activity as their click listener, matching the two cases
        // handled in onClick.
        for (int id : new int[] {R.id.ib_back, R.id.btn_next}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    /**
     * Clears this binding's target first, so a second call fails at once, then nulls every bound
     * view field on the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        GuideShopDescribeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ibBack = null;
        target.tvTitle = null;
        target.btnNext = null;
        target.RvPoint = null;
        target.rv = null;
        target.etDescribe = null;
        target.tv_describe_num = null;
    }
}
