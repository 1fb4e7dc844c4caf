/*
 * Base class for animated loading spinners. It sizes the spinner in pixels, owns a repeating
 * 0-to-1 linear ValueAnimator, and forwards each frame to the subclass's onProgress before asking
 * the drawable callback to redraw. initSizes must run before start, stop or isRunning, because it
 * creates the animator. Subclasses supply the drawing, reset, start and paint hooks.
 */
package app.ui.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.FloatRange;

public abstract class SpinnerAnimatorBase implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

  /**
   * 18f
   */
  public float margin;

  /**
   * 56f
   */
  public float width;

  /**
   * 56f
   */
  public float height;

  public ValueAnimator animator;
  public Drawable.Callback callback;
  public double durationScale = 1.0;

  public void setCallback (Drawable.Callback callback) {
    this.callback = callback;
  }

  public void draw (Canvas c) {
    onDraw(c);
  }

  public abstract void onDraw (Canvas c);

  public void initSizes (Context context) {
    // Sizes are dp times screen density; for example, at density 2.0, 18dp gives a 36px margin and
    // 56dp gives 112px.
    margin = dpToPx(context, 18f);
    width = dpToPx(context, 56f);
    height = dpToPx(context, 56f);
    setupAnimator();
  }

  public abstract void onInitialize (Context context);

  public final void setupAnimator () {
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setDuration(getDuration());
    animator.setStartDelay(getStartDelay());
    animator.setInterpolator(new LinearInterpolator());
  }

  public long getDuration () {
    // Rounds up, so a scale of 1.5 gives ceil(1999.5) = 2000 ms and a scale of 1.0 gives 1333 ms.
    return ceilToLong(1333 * durationScale);
  }

  public long getStartDelay () {
    return 333;
  }

  public static long ceilToLong (double value) {
    return (long) Math.ceil(value);
  }

  public float getWidth () {
    return width;
  }

  public float getHeight () {
    return height;
  }

  public final float getMargin () {
    return margin;
  }

  public final float getHalfWidth () {
    return getWidth() * .5f;
  }

  public final float getHalfHeight () {
    return getHeight() * .5f;
  }

  public final void invalidateCallback () {
    Drawable.Callback callback = this.callback;
    if (callback != null) {
      // Passes a null drawable; SpinnerDrawable's callback ignores the argument and invalidates
      // itself.
      callback.invalidateDrawable(null);
    }
  }

  public boolean isRunning () {
    return animator.isRunning();
  }

  public void start () {
    // isStarted is also true during the 333 ms start delay, so repeated calls in that window do
    // nothing.
    if (animator.isStarted()) {
      return;
    }
    animator.addUpdateListener(this);
    animator.addListener(this);
    // Restores the repeat count and duration that stop() zeroed, and picks up any scale set since
    // setup.
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setDuration(getDuration());
    onStart(animator);
    animator.start();
  }

  public void stop () {
    // Listeners are removed first, so end() below produces no final onProgress or redraw from this
    // object.
    animator.removeAllUpdateListeners();
    animator.removeAllListeners();
    animator.setRepeatCount(0);
    animator.setDuration(0);
    onReset();
    animator.end();
  }

  public abstract void onReset ();

  @Override
  public void onAnimationStart (Animator animation) { }

  @Override
  public void onAnimationEnd (Animator animation) { }

  @Override
  public void onAnimationCancel (Animator animation) { }

  @Override
  public void onAnimationRepeat (Animator animation) { }

  public abstract void onStart (ValueAnimator animator);

  public abstract void onProgress (ValueAnimator animator, @FloatRange(from = 0, to = 1) float value);

  @Override
  public final void onAnimationUpdate (ValueAnimator animation) {
    float value = (float) animation.getAnimatedValue();
    onProgress(animation, value);
    invalidateCallback();
  }

  public void setDurationScale (double scale) {
    // A zero or negative scale falls back to 1, so -2 gives a 1333 ms duration.
    durationScale = scale <= 0 ? 1f : scale;
  }

  public abstract void setColorFilter (ColorFilter colorFilter);

  public abstract void setAlpha (int alpha);

  public static float dpToPx (Context context, float dp) {
    return dp * context.getResources().getDisplayMetrics().density;
  }
}
