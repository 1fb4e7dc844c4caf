// Working replacement for MarqueeView: flips through the factory's items, each sliding up into view.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public class SimpleMarqueeView<E> extends ViewFlipper {
    private MarqueeFactory<?, ?> factory;
    private OnItemClickListener listener;
    private long animDuration = 500;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setAnims();
    }

    public void setAnimDuration(long duration) {
        animDuration = duration;
        setAnims();
    }

    private void setAnims() {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setMarqueeFactory(MarqueeFactory<?, ?> factory) {
        this.factory = factory;
        stopFlipping();
        removeAllViews();
        List<? extends View> views = factory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View v = views.get(i);
            if (v.getParent() != null) {
                ((android.view.ViewGroup) v.getParent()).removeView(v);
            }
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClickListener(view, SimpleMarqueeView.this.factory.getData().get(position), position);
                    }
                }
            });
            addView(v);
        }
    }

    @SuppressWarnings("rawtypes")
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
