/*
 * Behaves exactly as a LinearLayout; the constructors only forward the context and XML attributes.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The body of the mall store pages: a LinearLayout.
 */
public class CustomeLinaerLayout extends LinearLayout {

    public CustomeLinaerLayout(Context context) {
        super(context);
    }

    public CustomeLinaerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
