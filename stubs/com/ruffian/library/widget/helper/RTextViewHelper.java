// Working replacement for RWidgetHelper: paints a text view's background, border and text colour.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class RTextViewHelper {
    private final TextView view;
    private final GradientDrawable background = new GradientDrawable();
    private final int borderWidth;

    public RTextViewHelper(TextView view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        borderWidth = Math.max(1, (int) density);
        // Corner radius is fixed at 4dp and border width at the density truncated, at least 1px;
        // RWidget takes both from attributes or setters.
        background.setCornerRadius(4 * density);
        background.setColor(0);
    }

    public RTextViewHelper setBackgroundColorNormal(int color) {
        background.setColor(color);
        view.setBackground(background);
        return this;
    }

    public RTextViewHelper setBorderColorNormal(int color) {
        background.setStroke(borderWidth, color);
        view.setBackground(background);
        return this;
    }

    public RTextViewHelper setTextColorNormal(int color) {
        view.setTextColor(color);
        return this;
    }
}
