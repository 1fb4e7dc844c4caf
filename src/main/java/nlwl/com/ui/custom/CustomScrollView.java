/*
 * Forwards the vertical scroll position to one ScrollDistance listener after every scroll change.
 * It only ever calls the single-argument getDistance, so a listener here needs to override just
 * that one.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports how far it is scrolled, so a home screen can fade its title bar in.
 */
public class CustomScrollView extends ScrollView {

    /**
     * Receives the vertical scroll distance in pixels after each scroll and, from a
     * CustomeRecyclerView, the scroll step (dx, dy) too; a listener overrides the one it uses.
     */
    public interface ScrollDistance {
        default void getDistance(int distance) {
        }

        default void getDistance(int dx, int dy) {
        }
    }

    /**
     * Null means scrolling is not reported.
     */
    public ScrollDistance scrollDistance;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollDistance(ScrollDistance scrollDistance) {
        this.scrollDistance = scrollDistance;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollDistance != null) {
            // t is the new scrollY, for example 0 at the top and 300 after scrolling down 300px.
            scrollDistance.getDistance(t);
        }
    }
}
