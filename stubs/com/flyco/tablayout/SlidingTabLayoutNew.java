// Working replacement for the SlidingTabLayoutNew variant of FlycoTabLayout: the served SlidingTabLayout does the work.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabLayoutNew extends SlidingTabLayout {
    public SlidingTabLayoutNew(Context context) {
        super(context);
    }

    public SlidingTabLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
