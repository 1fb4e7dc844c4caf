// Working replacement for MarqueeView: turns the data into one view per marquee item.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected final Context mContext;
    private final List<T> views = new ArrayList<>();
    private final List<E> data = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> list) {
        data.clear();
        views.clear();
        if (list != null) {
            for (E e : list) {
                data.add(e);
                views.add(generateMarqueeItemView(e));
            }
        }
    }

    public List<T> getMarqueeViews() {
        return views;
    }

    public List<E> getData() {
        return data;
    }
}
