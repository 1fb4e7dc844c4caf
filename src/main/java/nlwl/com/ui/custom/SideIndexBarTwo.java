/*
 * Same bar and letters as SideIndexBar; the constructors only forward to it.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A-Z index bar of the tyre and truck brand pickers.
 */
public class SideIndexBarTwo extends SideIndexBar {

    public SideIndexBarTwo(Context context) {
        super(context);
    }

    public SideIndexBarTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
