/*
 * A RecyclerView whose rows slide left to reveal a menu held in a row's second child.
 * onInterceptTouchEvent records the down point, finds the touched row through pointToPosition,
 * closes any other open row and works out how far the row may slide. It claims the gesture once it
 * looks horizontal. onTouchEvent then drags the row with scrollBy, and on release starts the
 * Scroller toward fully open or closed. computeScroll applies each animation step. The layout
 * manager must be a LinearLayoutManager, because two methods cast to it.
 */
package nlwl.com.ui.activity.niuDev.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    /**
     * Set to -1 when the touched row does not have exactly two children, and again after each
     * swipe ends; -1 turns off dragging and settling.
     */
    public int maxScrollX;  // 焦点item可滚动的最大ScrollX
    public ViewGroup currentItemView; //当前触摸的ViewGroup
    public int touchSlop;
    /**
     * Holds -1 when the down point hit no visible child; onTouchEvent then treats the gesture as
     * normal scrolling.
     */
    public int slidePosition;   // 当前触摸的Item
    public VelocityTracker velocityTracker; // 用于判断速度的速度追踪器
    public float downX;
    public float downY;
    public float lastX; // 手指上次的X坐标
    public Scroller scroller; // 松手后平滑打开或关闭菜单
    public Rect touchRect; // 复用的子View命中区域
    public boolean isSwiping; // 拦截到水平滑动时置为true，抬起时置为false

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Distance in pixels a finger must travel before a move counts as a drag; the horizontal
        // test in onInterceptTouchEvent uses it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * 速度追踪器相关操作
     */
    public final void addVelocityTrackerEvent(MotionEvent event) {
        // The tracker is created lazily here and released by recycleVelocityTracker, so each
        // gesture starts with a fresh one.
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    /**
     * Clears, returns the tracker to the system pool and drops the reference, so the next
     * addVelocityTrackerEvent obtains a new one.
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the animation runs; scrollTo moves the row to the
        // current x, and invalidate causes another draw, which calls computeScroll again until the
        // Scroller finishes.
        if (scroller.computeScrollOffset()) {
            currentItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        // Every intercepted event goes to the tracker, so a velocity is ready on the first MOVE.
        addVelocityTrackerEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 如果还没有滚动完又触发点击，则立即结束scroller的动画
                if (!scroller.isFinished())
                    scroller.abortAnimation();
                // lastX is reset too, so the first drag delta in onTouchEvent is measured from the
                // down point.
                lastX = downX = x;
                downY = y;
                slidePosition = pointToPosition(x, y);
                if (slidePosition != -1) {
                    ViewGroup currentView = currentItemView;
                    // Turns the adapter position back into a child index; if the first visible
                    // position is 10 and the touch hit position 12, child 2 is used.
                    currentItemView = (ViewGroup) getChildAt(slidePosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // Only a different row that is still open is closed, and it closes at once
                    // with no animation.
                    if (currentView != null && currentItemView != currentView && currentView.getScrollX() != 0) {
                        // 上次点开的Item如果打开着，则关闭
                        currentView.scrollTo(0, 0);
                    }
                    // With a 180 px wide second child the row can scroll from 0 to 180; rows with
                    // any other child count cannot be dragged.
                    if (currentItemView.getChildCount() == 2)
                        maxScrollX = currentItemView.getChildAt(1).getWidth();
                    else
                        maxScrollX = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算当前手指移动的速率
                velocityTracker.computeCurrentVelocity(1000); // 每秒的速率
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                // A fling faster than 600 px/s horizontally, and faster than the vertical speed,
                // is claimed even before the finger passes the touch slop.
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isSwiping = true;
                    return true;
                }
                // Otherwise distance decides: with a slop of 16, moving 20 px sideways and 5 px
                // down is claimed as a swipe.
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {    //拦截水平方向滑动事件
                    isSwiping = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        // Gestures that are not claimed reach RecyclerView's own logic, so vertical scrolling
        // keeps working.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Taps and vertical scrolls land here: any open menu snaps shut and RecyclerView handles
        // the event.
        if (!isSwiping || slidePosition == -1) {
            closeMenu();
            recycleVelocityTracker();
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        addVelocityTrackerEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (maxScrollX != -1) {
                    // deltaX is positive when the finger moves left, which scrolls the row's
                    // content left to uncover the menu.
                    float deltaX = lastX - x;
                    // A move is applied only if the new scroll stays inside (0, maxScrollX]. With
                    // max 180 and scrollX 170, a delta of 15 is dropped instead of clamped.
                    if (currentItemView.getScrollX() + deltaX <= maxScrollX && currentItemView.getScrollX() + deltaX > 0) {
                        currentItemView.scrollBy((int) deltaX, 0);// 当前菜单不越界时跟随移动
                    }
                    // Updated even when a move is dropped, so the next delta starts from the
                    // latest finger position.
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 当前手指松开时根据滚动距离和手指速度确定菜单的开关
                if (maxScrollX != -1) {
                    int scrollX = currentItemView.getScrollX();
                    /********** 判断向左向右滑动 ****************/
                    velocityTracker.computeCurrentVelocity(1000);
                    // A negative x velocity means a leftward fling. The duration passed to
                    // startScroll equals the distance in pixels, taken as milliseconds.
                    if (velocityTracker.getXVelocity() < -600) {
                        // 向左的速度超过600则展开
                        scroller.startScroll(scrollX, 0, maxScrollX - scrollX, 0, Math.abs(maxScrollX - scrollX));
                    } else if (velocityTracker.getXVelocity() >= 600) {
                        // 否则向右的速度超过600则关闭
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else {
                        // Uses integer half of the maximum: with max 180, scrollX 95 opens and
                        // scrollX 80 closes.
                        if (scrollX >= maxScrollX / 2) {
                            // 当前scrollX超过最大值一半则展开
                            scroller.startScroll(scrollX, 0, maxScrollX - scrollX, 0, Math.abs(maxScrollX - scrollX));
                        } else {
                            // 否则关闭
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    // Starts the computeScroll loop that plays the Scroller animation.
                    invalidate();
                }
                // Clears the swipe state so the next gesture must pass through ACTION_DOWN
                // interception again.
                maxScrollX = -1;
                isSwiping = false;
                slidePosition = -1;
                recycleVelocityTracker();
                break;
        }
        // Consuming every event of a claimed swipe keeps the list from scrolling while a row is
        // dragged.
        return true;
    }

    /**
     * Walks the attached children from last to first and returns the first visible child whose hit
     * rect holds the point, as first visible position plus child index, or -1 if none.
     */
    public int pointToPosition(int x, int y) {
        int firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        // touchRect is created once and reused, so a touch allocates no new Rect.
        Rect frame = touchRect;
        if (frame == null) {
            touchRect = new Rect();
            frame = touchRect;
        }
        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                // getHitRect gives the child's bounds in this view's coordinates, the same space
                // as the event's x and y.
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstVisiblePosition + i;
                }
            }
        }
        return -1;
    }

    // 关闭已打开的菜单
    public void closeMenu() {
        // Snaps the last touched row closed without animation; rows already closed are left alone.
        if (currentItemView != null && currentItemView.getScrollX() != 0) {
            currentItemView.scrollTo(0, 0);
        }
    }
}
