/*
 * Reports every scroll to the ScrollDistance listener, first as the total vertical offset and then
 * as that step's dx and dy. All constructors chain to the three-argument one, with a defStyle of
 * 0.
 */
package nlwl.com.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the home screens: it reports its total vertical scroll distance and each scroll step to a
 * CustomScrollView.ScrollDistance (the title bar fades in with it).
 */
public class CustomeRecyclerView extends RecyclerView {

    public CustomScrollView.ScrollDistance scrollDistance;
    public Context mActivity;
    public boolean autoSlide;

    public CustomeRecyclerView(Context context) {
        this(context, null);
    }

    public CustomeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollDistance(CustomScrollView.ScrollDistance scrollDistance) {
        this.scrollDistance = scrollDistance;
    }

    public void setmActivity(Context activity) {
        this.mActivity = activity;
    }

    /** The home screens keep automatic sliding off; the list only moves under the finger. */
    public void setAutoSlide(boolean autoSlide) {
        this.autoSlide = autoSlide;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollDistance != null) {
            // computeVerticalScrollOffset gives the running total: after steps of 30 and 50px it
            // reports 80, followed by the step (0, 50).
            scrollDistance.getDistance(computeVerticalScrollOffset());
            scrollDistance.getDistance(dx, dy);
        }
    }
}
