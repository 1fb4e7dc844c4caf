/*
 * Pull-to-refresh container that wraps one content child, with a head view above it and a foot
 * view below it, and shifts them by a shared offsetY. dispatchTouchEvent picks the pull direction
 * once the content can't scroll that way. onInterceptTouchEvent claims vertical drags,
 * onTouchEvent passes moves to onMove, and onLayout places the children from offsetY. A release
 * past a trigger height animates to that height, sets refreshState and calls the listener;
 * setRefresh opens or collapses from code. While refreshState is 1 or 2, touch methods defer to
 * FrameLayout.
 */
package com.peltatra.refreshlayout.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.peltatra.refreshlayout.R;

import callback.ILoadMoreFoot;
import callback.IRefreshHead;

public class WyhOrderRefreshLayout extends FrameLayout {

    /**
     * Static, so a change applies to every instance; animDuration falls back to this value after
     * each offset animation ends.
     */
    public static int defaultDuration = 200;
    /**
     * Duration of the open animation that setRefresh(true) starts.
     */
    public static int refreshDuration = 500;
    /**
     * Current vertical shift in pixels: positive while the head shows, negative while the foot
     * shows, and zero at rest. onLayout positions the children from it.
     */
    public int offsetY = 0;
    /**
     * Fraction of finger travel that becomes offset, so a 500 px drag down moves the content 300
     * px.
     */
    public float headDragRatio = 0.6f;
    public float footDragRatio = 0.5f;
    public View headView;
    public View contentView;
    public View footView;
    /**
     * Taken from the callback's getTriggerHeight and used both as the head child's height and as
     * the release threshold.
     */
    public int headHeight;
    public int footHeight;
    public int refreshState = 0; //0初始状态，1头布局展示状态，2脚布局展示状态
    /**
     * Set once dispatchTouchEvent picks a direction; onInterceptTouchEvent returns it for vertical
     * moves.
     */
    public boolean isPulling;
    public int pullDirection = 0; //0初始状态，1上拉,2下拉
    /**
     * Read in readAttributes with a default of 2. It selects the branch in onLayout and the head's
     * child index in addHeadView.
     */
    public int refreshStyle;
    public int animDuration = defaultDuration;
    /**
     * True only for a refresh opened by setRefresh. It makes the animation listener call the
     * head's onStart and, when the open animation ends, onRefresh.
     */
    public boolean shouldNotifyRefresh = false;
    /**
     * Finger y at ACTION_DOWN, recorded in dispatchTouchEvent; every offset in onMove and
     * onTouchEvent is measured from it.
     */
    public int downY;
    /**
     * Down y minus current y, so it is positive when the finger has moved up.
     */
    public int moveDistance;
    public IRefreshHead headCallback;
    public ILoadMoreFoot footCallback;
    public ValueAnimator offsetAnimator;
    public OffsetAnimatorListener animListener = new OffsetAnimatorListener();
    public OnRefreshListener refreshListener;
    /**
     * When true, upward pulls are not intercepted, don't move the foot and trigger no load.
     */
    public boolean loadMoreDisabled = false;
    /**
     * Down point used only by onInterceptTouchEvent to compare horizontal against vertical travel.
     */
    public float downX = 0, downY2 = 0;
    public Handler handler;
    /**
     * Start time of the last refresh or load. setRefresh holds its action until 1200 ms after this
     * time.
     */
    public long lastRefreshTime = 0;

    /**
     * Every offset animation shares this listener. Only the open animation from setRefresh sets
     * shouldNotifyRefresh, so only that animation notifies the refresh listener.
     */
    public class OffsetAnimatorListener implements ValueAnimator.AnimatorListener {

        public OffsetAnimatorListener() {
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (shouldNotifyRefresh) {
                headCallback.onStart();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The final animated value, such as headHeight after an open or 0 after a collapse. It
            // goes to the head even when the animation moved the foot.
            int offsetY = (int) ((ValueAnimator) animation).getAnimatedValue();
            headCallback.onFingerUp(offsetY);
            if (shouldNotifyRefresh) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                }
            }
            // Reset after each animation so that a later collapse does not notify again and the
            // slower refresh duration applies only once.
            shouldNotifyRefresh = false;
            animDuration = defaultDuration;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }


    public WyhOrderRefreshLayout(Context context) {
        this(context, null);
    }

    public WyhOrderRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WyhOrderRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(attrs);
        this.initDefaultViews();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WyhRefreshLayout);
        // Defaults to style 2 when the attribute is absent. onLayout handles 1 and 2 specially and
        // sends any other value to its third branch.
        refreshStyle = typedArray.getInt(R.styleable.WyhRefreshLayout_refresh_style, 2);
        String log = "RefreshStyle: " + refreshStyle;
        typedArray.recycle();
    }

    public final void initDefaultViews() {
        // The casts require the default views to implement IRefreshHead and ILoadMoreFoot. Trigger
        // heights are read here because addHeadView and addFootView size the children with them.
        headView = new DefaultOrderHeadView(getContext());
        headView.setTag("head");
        headCallback = (IRefreshHead) headView;
        headHeight = headCallback.getTriggerHeight();

        footView = new DefaultOrderFootView(getContext());
        footView.setTag("foot");
        footCallback = (ILoadMoreFoot) footView;
        footHeight = footCallback.getTriggerHeight();
    }

    /**
     * Replaces whichever child carries the "head" tag. Style 1 puts the head at index 0, so it is
     * drawn beneath the content and uncovered as the content slides down. Other styles put it at
     * index 1, drawn above the content.
     */
    public final void addHeadView(View view) {
        View headTag = this.findViewWithTag("head");
        this.removeView(headTag);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headHeight);
        if (refreshStyle == 1) {
            this.addView(view, 0, params);
        } else {
            this.addView(view, 1, params);
        }
        view.setTag("head");
    }

    /**
     * Index 2 assumes the content and head are already children, which holds after
     * onFinishInflate.
     */
    public final void addFootView(View view) {
        View footTag = this.findViewWithTag("foot");
        this.removeView(footTag);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, footHeight);
        this.addView(view, 2, params);
        view.setTag("foot");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Exactly one XML child is expected; it becomes contentView, and the head and foot are
        // added around it.
        if (this.getChildCount() > 1) {
            throw new IllegalArgumentException(">>>>---- do refresh direct view count must equal 1 ----<<<<");
        }
        contentView = this.getChildAt(0);
        addHeadView(headView);
        addFootView(footView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the head or foot is open, no pull is handled, and touches reach the content
        // normally.
        if (refreshState == 1 || refreshState == 2) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY2 = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Calls the chosen side's onStart on each intercepted move once dispatchTouchEvent
                // has set a direction.
                if(pullDirection == 2) {
                    headCallback.onStart();
                } else if (pullDirection == 1) {
                    footCallback.onStart();
                }
                // With load more off, a finger that has moved up from its down point is left to
                // the children.
                if (loadMoreDisabled && downY2 > ev.getY()) {
                    return false;
                }
                float xDistance = Math.abs(ev.getX() - downX);
                float yDistance = Math.abs(ev.getY() - downY2);
                // Takes the gesture only when it is mostly vertical and a pull has begun;
                // horizontal moves fall through to the default.
                if (xDistance < yDistance) {
                    return isPulling;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (refreshState == 1 || refreshState == 2) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getY();
                // Each gesture starts with no direction and no pull.
                pullDirection = 0;
                isPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, down at 400 and now at 550 gives -150, meaning the finger moved
                // down.
                moveDistance = (int) (downY - ev.getY());
                if (moveDistance < 0) {
                    // canScrollVertically(-1) returning false means the content is at its top, so
                    // a downward drag becomes a head pull. The head's onStart fires only on the
                    // first such move.
                    if (!ViewCompat.canScrollVertically(contentView, -1)) {
                        pullDirection = 2;
                        if (!isPulling) {
                            headCallback.onStart();
                        }
                        isPulling = true;
                    }
                } else if (moveDistance > 0) {
                    // Mirror case at the bottom of the content, for the foot.
                    if (!ViewCompat.canScrollVertically(contentView, 1)) {
                        pullDirection = 1;
                        if (!isPulling) {
                            footCallback.onStart();
                        }
                        isPulling = true;
                    }
                }
                break;
        }
        // The event is always passed on, so intercept and touch handling still run.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshState == 1 || refreshState == 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event makes the rest of the gesture come here when no child
                // takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove((int) event.getY());
                String log = "onTouchEvent move:" + isPulling;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This local hides the field: it holds the release y, not the down y.
                int downY2 = (int) event.getY();
                if (pullDirection == 2) {
                    headCallback.onFingerUp(offsetY);
                    // A release past the trigger animates from the drag's offset to headHeight and
                    // refreshes at once. For example, with headHeight 300, downY 100 and release
                    // at 700: (700-100)*0.6 = 360, animated from 360 to 300.
                    if (offsetY >= headHeight) {
                        int offset = (int) ((downY2 - downY) * headDragRatio);
                        animateOffset(offset, headHeight);
                        refreshState = 1;
                        if (refreshListener != null) {
                            lastRefreshTime = System.currentTimeMillis();
                            refreshListener.onRefresh();
                        }
                    } else {
                        // On a short pull the state returns to idle. The offset animates back to 0
                        // only if the finger ended below its down point.
                        refreshState = 0;
                        if (downY2 > downY) {
                            int offset = (int) ((downY2 - downY) * headDragRatio);
                            animateOffset(offset, 0);
                        }
                    }
                } else if (pullDirection == 1) {
                    if(loadMoreDisabled){
                        return super.onTouchEvent(event);
                    }
                    footCallback.onFingerUp(Math.abs(offsetY));
                    // offsetY is negative for the foot, so its absolute value is compared; the
                    // animation settles at -footHeight.
                    if (Math.abs(offsetY) >= footHeight) {
                        int offset = (int) ((downY2 - downY) * footDragRatio);
                        animateOffset(offset, -footHeight);
                        refreshState = 2;
                        if (refreshListener != null) {
                            lastRefreshTime = System.currentTimeMillis();
                            refreshListener.onLoadMore();
                        }
                    } else {
                        refreshState = 0;
                        if (downY2 < downY) {
                            int offset = (int) ((downY2 - downY) * footDragRatio);
                            animateOffset(offset, 0);
                        }
                    }
                }
                break;
            default:
        }
        return super.onTouchEvent(event);
    }

    /**
     * The parameter is the current finger y despite its name; this.downY is the gesture's start.
     * Any direction other than 2 takes the foot branch.
     */
    public final void onMove(int downY) {
        if (pullDirection == 2) {
            int height = (int) ((downY - this.downY) * headDragRatio);
            // Clamped at zero so that dragging back above the start can't move the content up.
            offsetY = height > 0 ? height : 0;
            // onReachTriggerHeight fires on every move while the pull is past the threshold, not
            // only on crossing it; onPull follows in both cases.
            if (offsetY >= headHeight) {
                headCallback.onReachTriggerHeight();
                headCallback.onPull(Math.abs(offsetY));
            } else {
                headCallback.onPull(Math.abs(offsetY));
            }
        } else {
            if(loadMoreDisabled){
                return;
            }
            int height = (int) ((downY - this.downY) * footDragRatio);
            // Kept at or below zero. For example, with footHeight 300, a 700 px upward drag gives
            // -350, which is past -300.
            offsetY = height < 0 ? height : 0;
            if (offsetY <= -footHeight) {
                footCallback.onReachTriggerHeight();
                footCallback.onPull(Math.abs(offsetY));
            } else {
                footCallback.onPull(Math.abs(offsetY));
            }
        }
        // Children move only through onLayout, which reads offsetY.
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The content keeps the container's height; only the top edges move with offsetY.
        int contentHeight = getHeight();
        if (refreshStyle == 1) {
            // Style 1: the head is fixed at the top and revealed as the content and foot slide
            // down.
            headView.layout(0, 0, right, headHeight);
            contentView.layout(0, offsetY, right, offsetY + contentHeight);
            footView.layout(0, offsetY + contentHeight, right, offsetY + contentHeight + footHeight);
        } else if (refreshStyle == 2) {
            // Style 2: the head sits just above the content, and all three children slide
            // together.
            headView.layout(0, -headHeight + offsetY, right, offsetY);
            contentView.layout(0, offsetY, right, offsetY + contentHeight);
            footView.layout(0, offsetY + contentHeight, right, offsetY + contentHeight + footHeight);
        } else {
            // Other styles: the head slides in, but during a head pull the content stays at 0 and
            // the head is drawn over it.
            headView.layout(0, -headHeight + offsetY, right, offsetY);
            if (pullDirection == 2) {
                contentView.layout(0, 0, right, contentHeight);
            } else if (pullDirection == 1) {
                contentView.layout(0, offsetY, right, offsetY + contentHeight);
            } else {
                contentView.layout(0, offsetY, right, offsetY + contentHeight);
            }
            footView.layout(0, offsetY + contentHeight, right, offsetY + contentHeight + footHeight);
        }
    }

    public final void animateOffset(int startY, int endY) {
        String log = "startY: " + startY + " endY: " + endY;
        // Listeners are removed before cancel so the old animator's end callback doesn't run.
        if (offsetAnimator != null && offsetAnimator.isRunning()) {
            offsetAnimator.removeAllListeners();
            offsetAnimator.cancel();
        }
        // Animates offsetY directly, and each frame lays the children out again.
        offsetAnimator = ValueAnimator.ofInt(startY, endY);
        offsetAnimator.setDuration(animDuration);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                String log = "value: " + value;
                offsetY = value;
                requestLayout();
            }
        });
        // animDuration was read above before the listener resets it, so setRefresh's longer
        // duration applies to this single animation.
        offsetAnimator.addListener(animListener);
        offsetAnimator.start();
    }

    /**
     * 设置刷新头部视图
     */
    public void setHeadView(View headView) {
        // The check runs before any state changes, so a rejected view leaves the current head in
        // place. The height is read before addHeadView because the new child is sized with it.
        if (!(headView instanceof IRefreshHead)) {
            throw new IllegalArgumentException("头布局headView必须实现 IRefreshHead 接口");
        }

        this.headView = headView;
        headCallback = (IRefreshHead) headView;
        headHeight = ((IRefreshHead) headView).getTriggerHeight();

        addHeadView(this.headView);
    }


    /**
     * 设置加载底部视图
     */
    public void setFootView(View footView) {
        // As with the head: the check runs first, and footHeight is set before addFootView sizes
        // the child.
        if (!(footView instanceof ILoadMoreFoot)) {
            throw new IllegalArgumentException("脚布局footView必须实现 ILoadMoreFoot 接口");
        }

        this.footView = footView;
        footCallback = (ILoadMoreFoot) footView;
        footHeight = ((ILoadMoreFoot) footView).getTriggerHeight();

        addFootView(this.footView);
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefresh(boolean isRefresh) {
        // Created on the first call with the no-argument constructor, so it posts to the looper of
        // the thread that first calls setRefresh. Message 1 repeats the open branch below after
        // the delay, and message 2 repeats the close branch.
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        pullDirection = 2;
                        refreshState = 1;
                        shouldNotifyRefresh = true;
                        animDuration = refreshDuration;
                        animateOffset(0, headHeight);
                    }
                    if (msg.what == 2) {
                        if (refreshState == 0) {
                            return;
                        }
                        shouldNotifyRefresh = false;
                        if (pullDirection == 2) {
                            animateOffset(headHeight, 0);
                            headCallback.onStop();
                        } else if (pullDirection == 1) {
                            animateOffset(-footHeight, 0);
                            footCallback.onStop();
                        }
                        refreshState = 0;
                    }
                }
            };
        }

        // Throttle: within 1200 ms of the last refresh start, the action is delayed by the
        // remainder. For example, a call 500 ms after that start runs 700 ms later.
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastRefreshTime;
        long duration = 1200L;
        if (diff > duration) {
            if (isRefresh) {
                // Opens the head from code with refreshDuration. The listener calls the head's
                // onStart when the animation starts and onRefresh when it ends.
                pullDirection = 2;
                refreshState = 1;
                shouldNotifyRefresh = true;
                animDuration = refreshDuration;
                animateOffset(0, headHeight);
            } else {
                // Nothing to close while idle.
                if (refreshState == 0) {
                    return;
                }
                shouldNotifyRefresh = false;
                // Collapses whichever side is open and calls its onStop.
                if (pullDirection == 2) {
                    animateOffset(headHeight, 0);
                    headCallback.onStop();
                } else if (pullDirection == 1) {
                    animateOffset(-footHeight, 0);
                    footCallback.onStop();
                }
                refreshState = 0;
            }
        } else {
            if (isRefresh) {
                handler.sendEmptyMessageDelayed(1, duration - diff);
            } else {
                handler.sendEmptyMessageDelayed(2, duration - diff);
            }
        }
    }

}
