/*
 * Measures itself with the width spec in place of the height spec, so the height follows the
 * width's constraint.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button as tall as it is wide.
 */
public class SquareImageButton extends AppCompatImageButton {

    public SquareImageButton(Context context) {
        super(context);
    }

    public SquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 100dp both specs are EXACTLY 100dp, which gives a square; the
        // height set in the layout has no effect.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
