/*
 * Behaves as a plain LinearLayout: both constructors forward, so any selected look comes from what
 * callers set on it.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The option cell of the truck type and job pickers: a LinearLayout whose background shows its
 * selection.
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
