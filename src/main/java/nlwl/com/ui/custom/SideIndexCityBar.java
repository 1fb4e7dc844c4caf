/*
 * Gives the bar 27 entries, so touch index 0 reports "☆" and each letter's index is one higher
 * than in SideIndexBar.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The index bar of the city picker: "☆" for the current and hot cities, then A-Z.
 */
public class SideIndexCityBar extends SideIndexBar {

    public SideIndexCityBar(Context context) {
        this(context, null);
    }

    public SideIndexCityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new array is built because LETTERS is shared by every bar; editing it would change all
        // of them.
        letters = new String[LETTERS.length + 1];
        letters[0] = "☆";
        System.arraycopy(LETTERS, 0, letters, 1, LETTERS.length);
    }
}
