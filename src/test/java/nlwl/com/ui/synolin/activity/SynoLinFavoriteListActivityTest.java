/*
 * Drives the favourite-truck list end to end against canned server replies. The stored login keys
 * must reach the list request, and two favourites come back. The test then enters edit mode and
 * ticks only the second row's checkbox. Deleting and confirming in the dialog must send a batch
 * cancel that names just that row's id. Order matters: both rows must be in the adapter before
 * editing, and the RecyclerView must be laid out before getChildAt can return rows.
 */
package nlwl.com.ui.synolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My favourite trucks are listed, and the one ticked is removed after confirming. */
@RunWith(RobolectricTestRunner.class)
public class SynoLinFavoriteListActivityTest extends ServerTestBase {

    @Test
    public void listsFavouritesAndRemovesSelectedOnes() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        // The list request must carry key=k1, so the key is stored before the activity is built.
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        answer("trucksellinfo/collection/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":"
                + "[{\"_id\":\"c1\",\"brandName\":\"解放\",\"status\":1},{\"_id\":\"c2\",\"brandName\":\"东风\",\"status\":1}]}}");
        answer("interactive/collect/cancel/batch", "{\"code\":0}");
        SynoLinFavoriteListActivity activity = Robolectric.buildActivity(SynoLinFavoriteListActivity.class).setup().get();
        idleUntil(() -> activity.adapter.getItemCount() == 2);
        assertTrue(sentForm("trucksellinfo/collection/list"), sentForm("trucksellinfo/collection/list").contains("key=k1"));

        activity.tvEdit.performClick();
        // This forces a measure and layout pass at an exact 1080x1920 so that the RecyclerView
        // creates its row views. getChildAt(1) then reads the second row.
        activity.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rv.layout(0, 0, 1080, 1920);
        assertEquals("东风", ((TextView) activity.rv.getChildAt(1).findViewById(R.id.view_9a4)).getText().toString());
        activity.rv.getChildAt(1).findViewById(R.id.checkbox).performClick(); // ticks the second truck alone
        assertEquals("取消", activity.tvSelectAll.getText().toString());
        activity.tvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("interactive/collect/cancel/batch")));
        // The ids come from the _id fields of the list reply, so ticking row 1 must send c2 and
        // nothing of c1.
        assertTrue(sentForm("interactive/collect/cancel/batch"), sentForm("interactive/collect/cancel/batch").contains("collectIds=c2"));
        assertFalse(sentForm("interactive/collect/cancel/batch").contains("c1"));
    }
}
