/*
 * Builds a vertical, centred tile in code: an icon over a dark grey title, both filled from the
 * android:src and android:text attributes of its XML tag.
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
 * A large entry of the mine pages (my orders, member centre): icon above its title. The icon and
 * title come from android:src and android:text.
 */
public class DriverItemView extends LinearLayout {

    public ImageView ivIcon;
    public TextView tvTitle;

    public DriverItemView(Context context) {
        this(context, null);
    }

    public DriverItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 10dp converted to pixels: at density 3.0 the padding is 30px on each side.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        ivIcon = new ImageView(context);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        // Indexes 0 and 1 follow the order of this array. When the view is built in code, attrs is
        // null and the icon and title stay empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        ivIcon.setImageDrawable(a.getDrawable(0));
        tvTitle.setText(a.getText(1));
        // The TypedArray must be recycled once it has been read.
        a.recycle();
        addView(ivIcon);
        addView(tvTitle);
    }
}
