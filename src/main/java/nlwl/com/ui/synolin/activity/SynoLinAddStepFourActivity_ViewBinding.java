/*
 * Wires the views of the step-four activity's layout into its fields with ButterKnife. Clicks on
 * the back button, the address row and the next button are all sent to the activity's
 * onViewClicked. The constructor must run first, on the UI thread, with the inflated root. unbind
 * undoes it once, clearing the fields and listeners so the activity no longer holds the views.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;


/**
 * Keeps the three clickable views in its own fields, because unbind removes their listeners after
 * the activity fields are already nulled.
 */
public class SynoLinAddStepFourActivity_ViewBinding implements Unbinder {
    public SynoLinAddStepFourActivity target;

    public View ibBackView;
    public View selectAddressView;
    public View btnNextView;

    @UiThread
    public SynoLinAddStepFourActivity_ViewBinding(final SynoLinAddStepFourActivity target, View source) {
        this.target = target;

        // view is reused for each clickable widget: it is found once, cast into the activity
        // field, stored here, then given its listener.
        View view;
        // findRequiredView throws if the id is absent from source. The quoted text only names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // The debouncing listener suppresses rapid repeated clicks. All three listeners call the
        // same onViewClicked and pass it the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are found and cast in one call. The class argument must
        // match the activity field's type, or the cast throws.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SynoLinAddStepFourActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so a field added there needs a
        // matching line.
        target.ibBack = null;
        target.tvTitle = null;
        target.tvShenche = null;
        target.edName = null;
        target.edPhone = null;
        target.tvAddressName = null;
        target.llSelectAddress = null;
        target.btnNext = null;

        // Listeners are removed through the stored views, because the activity's own fields are
        // null by this point.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;

    }
}
