/*
 * Drawable that wraps a SpinnerAnimatorBase and delegates drawing, alpha, color filter, sizing and
 * start/stop to it. The constructor gives the base a callback that routes its redraw and
 * scheduling requests back to this drawable, so each animation frame triggers invalidateSelf.
 * attachContext must be called before start or sizing, because it creates the animator and pixel
 * sizes.
 */
package app.ui.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpinnerDrawable extends Drawable implements Animatable {
  public final SpinnerAnimatorBase state;

  public SpinnerDrawable (SpinnerAnimatorBase state) {
    this.state = state;
    state.setCallback(new Callback() {
      @Override
      public void invalidateDrawable (@NonNull Drawable who) {
        invalidateSelf();
      }

      @Override
      public void scheduleDrawable (@NonNull Drawable who, @NonNull Runnable what, long when) {
        scheduleSelf(what, when);
      }

      @Override
      public void unscheduleDrawable (@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);
      }
    });
  }

  public void attachContext (Context context) {
    if (state != null) {
      // Sizes and the animator exist before the subclass hook runs, so onInitialize can use them.
      state.initSizes(context);
      state.onInitialize(context);
    }
  }

  @Override
  public int getOpacity () {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void draw (@NonNull Canvas canvas) {
    // Nothing is drawn while the bounds are empty.
    if (getBounds().isEmpty()) {
      return;
    }
    state.draw(canvas);
  }

  @Override
  public void setAlpha (int alpha) {
    state.setAlpha(alpha);
  }

  @Override
  public void setColorFilter (@Nullable ColorFilter colorFilter) {
    state.setColorFilter(colorFilter);
  }

  @Override
  public int getIntrinsicWidth () {
    // Truncates the pixel width to an int; for example, 56dp at density 1.5 gives 84.
    return (int) state.getWidth();
  }

  @Override
  public int getIntrinsicHeight () {
    return (int) state.getHeight();
  }

  @Override
  public boolean isRunning () {
    return state.isRunning();
  }

  @Override
  public void start () {
    state.start();
  }

  @Override
  public void stop () {
    state.stop();
  }
}
