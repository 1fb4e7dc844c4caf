// Working replacement for NineGridImageView: up to nine square images in a grid (two columns for four, else three).
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    /**
     * Fixed at nine here; the library takes the limit from its maxSize attribute.
     */
    private static final int MAX = 9;
    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private ItemImageClickListener<T> listener;
    private List<T> data = new ArrayList<>();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed 4 dp gap here, whereas the library reads the gap from its imgGap attribute.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        this.listener = listener;
    }

    public void setImagesData(List<T> list) {
        removeAllViews();
        data = list != null ? new ArrayList<>(list.subList(0, Math.min(list.size(), MAX))) : new ArrayList<T>();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            final ImageView iv = adapter.generateImageView(getContext());
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemImageClick(getContext(), iv, index, data);
                    if (listener != null) {
                        listener.onItemImageClick(getContext(), iv, index, data);
                    }
                }
            });
            addView(iv);
            adapter.onDisplayImage(getContext(), iv, data.get(i));
        }
        requestLayout();
    }

    private int columns() {
        return data.size() == 4 ? 2 : Math.min(3, Math.max(1, data.size()));
    }

    private int cell(int width) {
        // Always a third of the inner width here, even for a single image, which the library can
        // size on its own through singleImgSize.
        return (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cell(width);
        int rows = (data.size() + columns() - 1) / columns();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cell(r - l);
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % cols) * (size + gap);
            int top = getPaddingTop() + (i / cols) * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
