/*
 * Checks the driver's call-record screen: its whole-list tab fills from the feedback list request,
 * and a tab badge shows the to-rate count. The RecyclerView is measured and laid out by hand so
 * its rows exist as children that can be read and tapped. The second test grows the list to two
 * pages with load-more, then confirms a service through two dialogs and checks that the tab
 * reloads from page 1. The list reply is registered again before each step that should load
 * different rows.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.im.fragment.AppraiseAllFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

import java.net.URLDecoder;

/** The driver's call records (opened from the driver's mine tab): the shops called, to-rate count. */
@RunWith(RobolectricTestRunner.class)
public class DriverRecordActivityTest extends ServerTestBase {

    @Test
    public void showsCalledShopsAndToRateCount() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "K1");
        prefs.putString("type", "1");
        answer("evaluation/feedback/driver/list", "{\"code\":0,\"data\":{\"result\":[{\"_id\":\"f1\",\"status\":1,"
                + "\"createdTime\":1700000000000,\"lanaerCompany\":{\"_id\":\"c1\",\"companyName\":\"Lu Repair\","
                + "\"contacts\":\"Wang\",\"address\":\"Jinan\",\"images\":\"a.jpg\"}}]}}");
        // The count reply of 2 is what the badge on tab index 1 must show.
        answer("pending/evaluation/count", "{\"code\":0,\"data\":2}");
        DriverRecordActivity activity = Robolectric.buildActivity(DriverRecordActivity.class).setup().get();
        AppraiseAllFragment all = activity.allFragment;
        // Waits for both the row and the badge, because they come from two separate requests.
        idleUntil(() -> all.adapter != null && all.adapter.getItemCount() == 1 && "2".equals(
                activity.stl.getMsgView(1).getText().toString()));

        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would return null; the exact 1080 by 1920 specs give a phone-sized frame.
        all.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        all.rv.layout(0, 0, 1080, 1920);
        TextView name = all.rv.getChildAt(0).findViewById(R.id.tv_company_name);
        assertEquals("Lu Repair", name.getText().toString());
        assertEquals("2", activity.stl.getMsgView(1).getText().toString());
        String form = sentForm("evaluation/feedback/driver/list");
        // The first page is asked for with the stored key, pageId=1 and pageSize=10.
        assertTrue(form, form.contains("key=K1") && form.contains("pageId=1") && form.contains("pageSize=10"));
    }

    /** Confirming a service on a record after a second page was loaded reloads the whole-list tab from page 1. */
    @Test
    public void confirmedServiceAfterLoadMoreReloadsFromPageOne() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "K1");
        prefs.putString("type", "1");
        prefs.putString("Longitude", "117.0");
        prefs.putString("Latitude", "36.6");
        // One row template serves every reply: replacing each %s with 1 or 2 gives ids f1, a1 and
        // c1 or f2, a2 and c2, and the name Shop 1 or Shop 2.
        String row = "{\"_id\":\"f%s\",\"status\":1,\"appraiseRecordId\":\"a%s\",\"createdTime\":1700000000000,"
                + "\"lanaerCompany\":{\"_id\":\"c%s\",\"companyName\":\"Shop %s\",\"images\":\"a.jpg\",\"userType\":3,"
                + "\"location\":[117.1,36.7]}}";
        answer("evaluation/feedback/driver/list", "{\"code\":0,\"data\":{\"result\":[" + row.replace("%s", "1") + "]}}");
        answer("pending/evaluation/count", "{\"code\":0,\"data\":1}");
        DriverRecordActivity activity = Robolectric.buildActivity(DriverRecordActivity.class).setup().get();
        AppraiseAllFragment all = activity.allFragment;
        idleUntil(() -> all.adapter != null && all.adapter.getItemCount() == 1);
        // The list reply is swapped to the second row before load-more, so the second page adds f2
        // and the count becomes 2.
        answer("evaluation/feedback/driver/list", "{\"code\":0,\"data\":{\"result\":[" + row.replace("%s", "2") + "]}}");
        // Load-more is called through the refresh layout's listener directly instead of through a
        // scroll gesture.
        all.dwRefreshLayout.refreshListener.onLoadMore();
        idleUntil(() -> all.adapter.getItemCount() == 2);

        // The driver says the shop was reached and served; the saved feedback reloads the lists.
        answer("evaluation/feedback/update", "{\"code\":0,\"data\":{\"feedbackId\":\"f1\"}}");
        // The reload reply holds only f1, so the count dropping from 2 to 1 shows that the rows
        // were replaced, not appended.
        answer("evaluation/feedback/driver/list", "{\"code\":0,\"data\":{\"result\":[" + row.replace("%s", "1") + "]}}");
        all.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        all.rv.layout(0, 0, 1080, 1920);
        // Measure and layout run again because there are now two rows, and the first row's contact
        // area is tapped.
        all.rv.getChildAt(0).findViewById(R.id.layout_contact).performClick();
        // Two dialogs are answered in order: tv_ylx on the first, then tv_qrlfw on the dialog
        // shown next; the update reply above names feedback f1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ylx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_qrlfw).performClick();
        idleUntil(() -> all.adapter.getItemCount() == 1);

        String reload = "";
        for (RecordedRequest r : requests) {
            // The body is cloned because reading an okio Buffer consumes it, and the clone leaves
            // the recorded body readable; URL-decoding makes the form text comparable.
            String form = URLDecoder.decode(r.getBody().clone().readUtf8(), "UTF-8");
            // Requests whose form carries status= are skipped, and the last remaining list request
            // is kept, so reload ends as the whole-list tab's latest request.
            if (r.getPath().endsWith("evaluation/feedback/driver/list") && !form.contains("status=")) {
                reload = form;
            }
        }
        assertEquals(1, all.adapter.getItemCount());
        assertTrue(reload, reload.contains("pageId=1"));
    }
}
