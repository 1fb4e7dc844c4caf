/*
 * Links the refund photo grid to the pager preview. Tapping the photo bound at position 1 starts
 * the preview with an intent, and that same intent is used to build the preview. The preview must
 * hold all three URLs and show a one-based index that follows paging.
 */
package nlwl.lanaer.ui.pagerpreviewlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import java.util.Arrays;

import nlwl.com.ui.shoppingmall.niudev.adapter.GridItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A refund's photo grid opens the preview at the tapped photo; the preview pages through all of them. */
@RunWith(RobolectricTestRunner.class)
public class PagerPreviewActivityTest {

    @Test
    public void tappedGridPhotoOpensPreviewThatPagesThroughAll() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GridItemAdapter grid = new GridItemAdapter(host,
                Arrays.asList("http://localhost/a.jpg", "http://localhost/b.jpg", "http://localhost/c.jpg"));
        // The holder is created with a throwaway FrameLayout parent and view type 0, and it is
        // bound by hand because no RecyclerView is attached.
        GridItemAdapter.GridItemViewHolder cell = grid.onCreateViewHolder(new FrameLayout(host), 0);
        grid.onBindViewHolder(cell, 1);
        cell.photoView.performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        PagerPreviewActivity preview = Robolectric.buildActivity(PagerPreviewActivity.class, intent).setup().get();
        assertEquals(3, preview.viewPager.getAdapter().getCount());
        // Position 1 shows as 2/3, and page 2 shows as 3/3: the index is the page plus one, over
        // the count.
        assertEquals("2/3", preview.tvIndex.getText().toString());
        preview.viewPager.setCurrentItem(2);
        assertEquals("3/3", preview.tvIndex.getText().toString());
    }
}
