// Working replacement for ZLoading: the loading caption.
package com.zyao89.view.zloading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZLoadingTextView extends TextView {
    public ZLoadingTextView(Context context) {
        super(context);
    }

    public ZLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
