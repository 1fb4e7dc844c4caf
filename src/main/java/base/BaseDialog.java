/*
 * Subclasses supply a layout id and may override the boolean rules and any of four empty hooks;
 * onCreate calls them in a fixed order, so every hook runs after the content view exists and can
 * look up its views.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Base of the app's layout dialogs: shows getLayoutId() on a clear full-width window, applies the
 * subclass's cancel rules, then runs its set-up hook (initView, initViews, bindViews or loadData,
 * whichever the subclass overrides).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    /** The layout's views are looked up without null checks (CargoEditDialog.kt). */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void bindViews() {
    }

    public void loadData() {
    }

    /** Whether back closes the dialog. */
    public boolean isCancelable() {
        return true;
    }

    public boolean isDismissible() {
        return true;
    }

    /** Whether a touch outside closes the dialog. */
    public boolean isTouchable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform refuses a window feature requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both isCancelable and isDismissible must be true; either one false blocks back and
        // outside taps alike, and outside taps also need isTouchable.
        boolean cancelable = isCancelable() && isDismissible();
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable && isTouchable());
        // All four hooks run on each creation in this order, so a subclass overriding more than
        // one has each of them called.
        initView();
        initViews();
        bindViews();
        loadData();
    }
}
