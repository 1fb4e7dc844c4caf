/*
 * Builds a horizontal row in code: an icon, a title and a red badge, with the icon and title
 * filled from android:src and android:text. Callers reach the badge through getMsgView() and show
 * it when there is a count.
 */
package nlwl.com.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the "more services" list on the merchant and driver mine pages: icon, title and a
 * red count badge on the right. The icon and title come from android:src and android:text.
 */
public class MoreServiceView extends LinearLayout {

    public ImageView ivIcon;
    public TextView tvTitle;
    public TextView tvMsg;

    public MoreServiceView(Context context) {
        this(context, null);
    }

    public MoreServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels, used for the row padding and for the title's side gaps; density 2.0
        // gives 24px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        ivIcon = new ImageView(context);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setPadding(pad, 0, pad, 0);
        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setBackgroundColor(Color.RED);
        // GONE takes no space, so the title keeps the full width until a caller shows the badge.
        tvMsg.setVisibility(View.GONE);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        ivIcon.setImageDrawable(a.getDrawable(0));
        tvTitle.setText(a.getText(1));
        a.recycle();
        addView(ivIcon);
        // Width 0 with weight 1 lets the title take all the space the icon and badge leave, which
        // pushes the badge to the right end.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvMsg);
    }

    /** The count badge; callers set its text and visibility. */
    public TextView getMsgView() {
        return tvMsg;
    }
}
