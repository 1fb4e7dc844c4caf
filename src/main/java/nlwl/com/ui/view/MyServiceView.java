/*
 * Builds a grid cell in code: a FrameLayout that holds a centred column of icon and title, with a
 * red badge laid over its top-end corner. The icon and title come from android:src and
 * android:text. The badge starts hidden, and callers reach it through getMsgView().
 */
package nlwl.com.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One cell of the "my services" grid on the mine pages: icon above its title, with a red count
 * badge at the top right. The icon and title come from android:src and android:text.
 */
public class MyServiceView extends FrameLayout {

    public ImageView ivIcon;
    public TextView tvTitle;
    public TextView tvMsg;

    public MyServiceView(Context context) {
        this(context, null);
    }

    public MyServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels: at density 2.0 the padding is 16px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ivIcon = new ImageView(context);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setBackgroundColor(Color.RED);
        tvMsg.setVisibility(View.GONE);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        ivIcon.setImageDrawable(a.getDrawable(0));
        tvTitle.setText(a.getText(1));
        a.recycle();
        column.addView(ivIcon);
        column.addView(tvTitle);
        // The column spans the cell's width, and its gravity centres the icon and title
        // horizontally.
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added last, so the badge draws above the column; END puts it at the right in
        // left-to-right layouts and at the left in right-to-left ones.
        addView(tvMsg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** The count badge; callers set its text and visibility. */
    public TextView getMsgView() {
        return tvMsg;
    }
}
