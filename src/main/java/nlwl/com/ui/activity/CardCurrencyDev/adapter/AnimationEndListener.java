/*
 * When the gift image's shake animation ends, this posts a DelayedStartRunnable on that image with
 * a 500 ms delay. The runnable starts the same animation again, so shaking and half-second pauses
 * alternate.
 */
package nlwl.com.ui.activity.CardCurrencyDev.adapter;

import android.view.animation.Animation;

import r3.AnimationListenerAdapter;

public class AnimationEndListener extends AnimationListenerAdapter {
    public final MySignDayAdapter.SignDayViewHolder holder;
    public final Animation animation;

    public AnimationEndListener(MySignDayAdapter adapter, MySignDayAdapter.SignDayViewHolder holder, Animation animation) {
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        MySignDayAdapter.SignDayViewHolder.getGiftImage(this.holder).postDelayed(new DelayedStartRunnable(this),500);
    }
}
