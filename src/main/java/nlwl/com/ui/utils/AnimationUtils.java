/*
 * Plays a short pulse on a view. The first call builds one static AnimationSet and starts it, and
 * later calls reuse that same set for whatever view is passed. The set scales about the view's
 * centre and combines a 100 ms grow to 1.05 with a 200 ms shrink from 1.05. Both start together
 * because neither has a start offset.
 */
package nlwl.com.ui.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * @description 动画工具类
 */
public class AnimationUtils {

    public static AnimationSet animationSet;

    public static ScaleAnimation scaleAnimation;
    public static ScaleAnimation scaleAnimation2;
    public static ScaleAnimation scaleAnimation3;

    public static void startAnimation(View v) {
        if (animationSet == null) {

            scaleAnimation = new ScaleAnimation(1, 1.05f, 1, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(100);

            scaleAnimation2 = new ScaleAnimation(1.05f, 1.05f, 1.05f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation2.setDuration(300);

            scaleAnimation3 = new ScaleAnimation(1.05f, 1, 1.05f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation3.setDuration(200);

            // Passing true makes the set's interpolator shared by the child animations added to
            // it.
            animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(scaleAnimation3);

            v.startAnimation(animationSet);
        } else {
            v.startAnimation(animationSet);
        }
    }
}
