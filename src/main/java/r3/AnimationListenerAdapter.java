/*
 * Gives empty bodies for all three animation callbacks. An anonymous subclass can then override
 * only onAnimationEnd, for example, without stubbing the others.
 */
package r3;

import android.view.animation.Animation;

/**
 * An {@link Animation.AnimationListener} whose callbacks do nothing; subclasses override the ones
 * they need.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
