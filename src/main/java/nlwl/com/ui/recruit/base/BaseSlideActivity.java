/*
 * Turns horizontal swipes on a view the subclass supplies into moves through slideList.
 * initWidgets builds gestureDetector and routes the view's touches to it, onFling sorts a fling
 * into right (0) or left (1), and handleSlide calls slideRight or slideLeft. Those step
 * slidePosition back or forward, build a RecruitDetailsArg for the new entry and pass it, with a
 * slide animation bundle, to the subclass's openDetails. The subclass fills slideList and
 * slidePosition, and initWidgets must run before touches arrive because both touch paths use
 * gestureDetector.
 */
package nlwl.com.ui.recruit.base;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.core.ListUtils;

import java.util.List;

import app.log.Logger;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.utils.ToastUtilsHelper;

public abstract class BaseSlideActivity extends BaseRecruitActivity {

    /**
     * Entries stepped through by swipes; buildDetailsArg sends the whole list as tags and the
     * current entry as title.
     */
    public List<String> slideList;

    /**
     * Index into slideList of the entry shown; slideRight and slideLeft change it only while it
     * stays within 0..size-1.
     */
    public int slidePosition;

    public GestureDetector gestureDetector;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initWidgets() {
        gestureDetector = new GestureDetector(getThis(), gestureListener);
        getTouchView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.logError(tag + "OnTouchListener#v:" + v + ",event:" + event.toString());
                // The detector's result is returned so the view can go on receiving the move and
                // up events of a gesture it has claimed.
                return getGestureDetector(BaseSlideActivity.this).onTouchEvent(event);
            }
        });
        getTouchView().setLongClickable(true);
    }

    public static GestureDetector getGestureDetector(BaseSlideActivity activity) {
        return activity.gestureDetector;
    }

    public static void dispatchSlide(BaseSlideActivity activity, int direction) {
        activity.handleSlide(direction);
    }

    /**
     * Direction 0 is a right swipe and goes back one entry, 1 is a left swipe and goes forward,
     * and any other value does nothing.
     */
    public final void handleSlide(int direction) {
        switch (direction) {
            case 0:
                slideRight();
                break;
            case 1:
                slideLeft();
                break;
        }
    }

    public abstract View getTouchView();

    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // 右滑(0)看上一条，左滑(1)看下一条

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling that is missing its start or end event is consumed without moving.
            if (e2 == null || e1 == null) {
                return true;
            }
            // Example: a fling from x=100 to x=180 with 20px of vertical drift gives dx=80>50 and
            // |dy|<100, so it is a right swipe; a dx between -50 and 50 matches neither branch.
            if (e2.getX() - e1.getX() > 50 && Math.abs(e2.getY() - e1.getY()) < 100 && Math.abs(e2.getY() - e1.getY()) > -100) {
                BaseSlideActivity.dispatchSlide(BaseSlideActivity.this, 0);
            }

            if (e2.getX() - e1.getX() < -50 && Math.abs(e2.getY() - e1.getY()) < 100 && Math.abs(e2.getY() - e1.getY()) > -100) {
                BaseSlideActivity.dispatchSlide(BaseSlideActivity.this, 1);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };


    public void slideRight() {
        Logger.logError(tag + "onSlideRight#slideList:" + slideList + ",slidePosition:" + slidePosition);
        if (ListUtils.isNotEmpty(slideList)) {
            // At the first entry nothing opens, and a toast says there is no earlier entry.
            if (slidePosition == 0) {
                ToastUtilsHelper.showShortCenter("已经到第一条数据了");
                return;
            }
            if (slidePosition > 0 && slidePosition <= ListUtils.size(slideList)) {
                // The decrement comes before buildDetailsArg, so the previous entry is opened;
                // with 5 entries at position 3, entry 2 opens.
                slidePosition--;
                openDetails(buildDetailsArg(), makeSlideAnimation(false));
            }
        }
    }


    public abstract void openDetails(RecruitDetailsArg detailsArg, Bundle animation);

    public void slideLeft() {
        Logger.logError(tag + "onSlideLeft#slideList:" + slideList + ",slidePosition:" + slidePosition);
        if (ListUtils.isNotEmpty(slideList)) {
            // For 5 entries, position 4 is the last, so the no-more-data toast shows instead of
            // opening anything.
            if (slidePosition == (ListUtils.size(slideList) - 1)) {
                ToastUtilsHelper.showShortCenter("没有数据了");
                return;
            }
            if (slidePosition >= 0 && slidePosition < ListUtils.size(slideList) - 1) {
                slidePosition++;
                openDetails(buildDetailsArg(), makeSlideAnimation(true));
            }
        }
    }

    /**
     * Reads slideList at slidePosition, so the list must be non-empty and the position in range;
     * count carries the index.
     */
    public final RecruitDetailsArg buildDetailsArg() {
        RecruitDetailsArg detailsArg = new RecruitDetailsArg();
        detailsArg.setTitle(slideList.get(slidePosition));
        detailsArg.setTags(slideList);
        detailsArg.setCount(slidePosition);
        return detailsArg;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * isSlideLeft picks the enter animation; the outgoing screen always uses slide_keep.
     */
    public final Bundle makeSlideAnimation(boolean isSlideLeft) {
        // 进入动画资源 id，退出动画固定
        int animation = isSlideLeft ? nlwl.com.ui.R.anim.slide_left_in : nlwl.com.ui.R.anim.slide_right_in;
        ActivityOptions optionsAnimation = ActivityOptions.makeCustomAnimation(getThis(),
                animation, nlwl.com.ui.R.anim.slide_keep);
        return optionsAnimation.toBundle();
    }

}
