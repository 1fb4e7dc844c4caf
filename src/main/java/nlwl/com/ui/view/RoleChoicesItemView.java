/*
 * Builds a clickable row in code: a picture, then a name, both filled from android:src and
 * android:text.
 */
package nlwl.com.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One shop type on the role choice pages: its picture and name side by side, tapped as a whole.
 * The picture and name come from android:src and android:text.
 */
public class RoleChoicesItemView extends LinearLayout {

    public ImageView ivIcon;
    public TextView tvName;

    public RoleChoicesItemView(Context context) {
        this(context, null);
    }

    public RoleChoicesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The whole row takes the tap and the pressed state, so callers set one click listener on
        // this view.
        setClickable(true);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        ivIcon = new ImageView(context);
        tvName = new TextView(context);
        tvName.setTextColor(Color.parseColor("#333333"));
        // Left padding only, to keep the name off the picture; the right edge uses the row's own
        // padding.
        tvName.setPadding(pad, 0, 0, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        ivIcon.setImageDrawable(a.getDrawable(0));
        tvName.setText(a.getText(1));
        a.recycle();
        addView(ivIcon);
        addView(tvName);
    }
}
