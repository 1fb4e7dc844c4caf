// Working replacement for AndroidTagView: lays tags out in wrapping rows; with a click listener set, each tag shows a cross.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final List<String> tags = new ArrayList<>();
    private TagView.OnTagClickListener listener;
    private final int gap;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    /**
     * The layout attributes in attrs are never read here, unlike AndroidTagView, whose container
     * takes tag colours and sizes from them.
     */
    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public void setTags(List<String> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        rebuild();
    }

    public void setTags(String... list) {
        setTags(Arrays.asList(list));
    }

    public void removeTag(int position) {
        if (position >= 0 && position < tags.size()) {
            tags.remove(position);
            rebuild();
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagView tv = new TagView(getContext(), tags.get(i), listener != null);
            if (listener != null) {
                tv.bind(i, listener);
            }
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (bounded && x > 0 && x + c.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += c.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
        int w = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x > getPaddingLeft() && x + c.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            x += c.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
    }
}
