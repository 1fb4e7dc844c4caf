/*
 * Two aliases, attach and track, each forwarding the list, context and tag unchanged to
 * ExposureTracker2.attachScrollListener.
 */
package app.shop.screen;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposure tracking of the home feeds, recruitment and used-truck lists: the same scroll tracking
 * as {@link ExposureTracker2}, under the names those screens call.
 */
public class ExposureTracker extends ExposureTracker2 {

    public void attach(RecyclerView recyclerView, Context context, String tag) {
        attachScrollListener(recyclerView, context, tag);
    }

    public void track(RecyclerView recyclerView, Context context, String tag) {
        attachScrollListener(recyclerView, context, tag);
    }
}
