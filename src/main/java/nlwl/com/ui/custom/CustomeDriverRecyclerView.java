/*
 * Inherits all of CustomeRecyclerView's scroll reporting; both constructors only forward to it.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of the driver home: a CustomeRecyclerView.
 */
public class CustomeDriverRecyclerView extends CustomeRecyclerView {

    public CustomeDriverRecyclerView(Context context) {
        super(context);
    }

    public CustomeDriverRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
