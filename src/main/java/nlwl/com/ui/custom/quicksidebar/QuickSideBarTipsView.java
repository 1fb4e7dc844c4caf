/*
 * Builds a round 48 dp bubble with centred white text, pinned to the end and top of this frame;
 * setText changes only the text and the top margin, which slides the bubble vertically.
 */
package nlwl.com.ui.custom.quicksidebar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The bubble beside QuickSideBarView that shows the touched letter at the finger's height.
 */
public class QuickSideBarTipsView extends FrameLayout {

    public TextView tvTips;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels, used for both width and height so the oval background draws as a
        // circle; at density 3 this is 144 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        tvTips = new TextView(context);
        tvTips.setGravity(Gravity.CENTER);
        tvTips.setTextColor(0xFFFFFFFF);
        tvTips.setTextSize(22);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xFF0CA6F3);
        tvTips.setBackground(bg);
        addView(tvTips, new LayoutParams(size, size, Gravity.END | Gravity.TOP));
    }

    /** Shows the letter centred on y (in the side bar's coordinates). */
    public void setText(String text, int position, float y) {
        tvTips.setText(text);
        LayoutParams params = (LayoutParams) tvTips.getLayoutParams();
        // The top margin puts the bubble's centre at y and is clamped at 0 so the bubble never
        // rises past the top edge: with height 144 and y 55, 55 − 72 is negative, so the margin is
        // 0.
        params.topMargin = Math.max(0, (int) (y - params.height / 2f));
        tvTips.setLayoutParams(params);
    }
}
