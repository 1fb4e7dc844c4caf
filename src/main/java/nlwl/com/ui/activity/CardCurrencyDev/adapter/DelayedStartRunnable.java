/*
 * Restarts the stored animation on the stored holder's gift image; AnimationEndListener posts it
 * each time that animation ends.
 */
package nlwl.com.ui.activity.CardCurrencyDev.adapter;

public class DelayedStartRunnable implements Runnable {
    public final AnimationEndListener owner;

    public DelayedStartRunnable(AnimationEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MySignDayAdapter.SignDayViewHolder.getGiftImage(owner.holder).startAnimation(owner.animation);
    }
}
