/*
 * setTags rebuilds the child TextViews from strings. onMeasure and onLayout then run the same
 * left-to-right walk, starting a new line when the next tag would pass the content width. Both
 * walks must stay in step, or the measured height will not match where the tags are actually
 * placed. The gap between tags and between lines is the same spacing value.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a shop's brands or scopes as small outlined tags that wrap onto new lines.
 */
public class CustomeTagGroupView extends ViewGroup {

    /**
     * Used both between tags on a line and between lines; 6dp, fixed in the constructor.
     */
    public int spacing;

    public CustomeTagGroupView(Context context) {
        this(context, null);
    }

    public CustomeTagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(6);
    }

    public final int dp(int value) {
        // Adds 0.5 before truncating so the pixel value rounds: at density 2.75, 6dp gives 16.5 +
        // 0.5, so 17px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Replaces the tags; empty strings are skipped. */
    public void setTags(String... tags) {
        // Old tags are removed first, so each call replaces the set; passing null leaves the group
        // empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            if (tag == null || tag.trim().isEmpty()) {
                continue;
            }
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(0xFF666666);
            tv.setPadding(dp(6), dp(2), dp(6), dp(2));
            GradientDrawable bg = new GradientDrawable();
            // The stroke width is 1 raw pixel, not dp.
            bg.setStroke(1, 0xFFCCCCCC);
            bg.setCornerRadius(dp(2));
            tv.setBackground(bg);
            addView(tv);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so measuring keeps every tag on a single
        // line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps a tag wider than the whole line on its current line instead of wrapping
            // before it and leaving an empty line.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            // x - spacing drops the gap after the last tag: tags of 40 and 50px with a spacing of
            // 6 give x = 102 but a usedWidth of 96.
            usedWidth = Math.max(usedWidth, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // An exact width is kept; in AT_MOST or UNSPECIFIED mode the width is the widest line plus
        // padding.
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : usedWidth + getPaddingLeft() + getPaddingRight();
        // With no tags, y and lineHeight are 0, so the height is only the vertical padding.
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout always wraps against the final width, so a group measured UNSPECIFIED and then
        // laid out narrower still wraps here.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
