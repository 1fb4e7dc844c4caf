/*
 * Looks up six views of SearchLogisticsNameActivity by id, casts each to its field's type and
 * stores it. Only the close text is wired to the activity's onClick. unbind nulls the fields and
 * throws if called a second time.
 */
package nlwl.com.ui.shoppingmall;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

/**
 * 搜索物流名称
 */
public class SearchLogisticsNameActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, which sets it to null to mark the bindings as cleared.
     */
    public SearchLogisticsNameActivity target;

    @UiThread
    public SearchLogisticsNameActivity_ViewBinding(SearchLogisticsNameActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing from the layout or
        // has another view type.
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rvRetrieve = Utils.findRequiredViewAsType(source, R.id.rvRetrieve, "field 'rvRetrieve'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        // Holds only tv_close, matching the single case in the activity's onClick.
        for (int id : new int[] {R.id.tv_close}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchLogisticsNameActivity target = this.target;
        // Rejects a second unbind so the fields are never cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's view references; the activity must not use these fields
        // afterwards.
        target.edSearch = null;
        target.rlSearch = null;
        target.tvClose = null;
        target.rlTop = null;
        target.rvRetrieve = null;
        target.loadingLayout = null;
    }
}
