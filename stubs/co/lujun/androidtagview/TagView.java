// Working replacement for AndroidTagView: one tag, a rounded label that reports taps, long presses and taps on its cross.
package co.lujun.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
public class TagView extends TextView {
    private static final String CROSS = "  \u00d7";
    private final String text;
    private final boolean showCross;
    private float downX;

    TagView(Context context, String text, boolean showCross) {
        super(context);
        this.text = text;
        this.showCross = showCross;
        setText(showCross ? text + CROSS : text);
        // Text colour, background and padding are fixed here, whereas AndroidTagView takes them
        // from the container's attributes or setters.
        setTextColor(Color.DKGRAY);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#EEEEEE"));
        bg.setCornerRadius(pad * 2);
        setBackground(bg);
    }

    void bind(final int position, final OnTagClickListener listener) {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                }
                return false;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCross && downX >= getWidth() - getPaddingRight() - getPaint().measureText(CROSS)) {
                    listener.onTagCrossClick(position);
                } else {
                    listener.onTagClick(position, text);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onTagLongClick(position, text);
                return true;
            }
        });
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        default void onSelectedTagDrag(int position, String text) {
        }

        void onTagCrossClick(int position);
    }
}
