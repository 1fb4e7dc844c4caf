/*
 * Tests the inbound call leads for a shop. One test loads a single lead and follows the masked
 * list row through the confirm dialog to a direct call. The other loads an empty list and checks
 * that the empty view replaces the data view. CALL_PHONE is granted up front because the dial is
 * expected as ACTION_CALL.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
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

/** A shop's inbound call leads: the callers listed, masked, and a confirmed tap calls one back. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordInActivityTest extends ServerTestBase {

    @Test
    public void listsCallersAndCallsOneBack() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "K1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answer("incoming/call/record", "{\"code\":0,\"data\":[{\"_id\":\"r1\",\"mobile\":\"13912345678\",\"status\":1,"
                + "\"contactTime\":1700000000}]}");
        CallRecordInActivity activity = Robolectric.buildActivity(CallRecordInActivity.class).setup().get();
        // Waiting on the adapter count means the reply has been parsed into one row, not just
        // sent.
        idleUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.ll_data.getVisibility());
        assertTrue(sentForm("incoming/call/record").contains("key=K1"));

        // The recycler has no row views until it is measured and laid out; this gives it a 1080 by
        // 1920 area so that child 0 exists.
        activity.recyView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyView.layout(0, 0, 1080, 1920);
        View row = activity.recyView.getChildAt(0);
        // The number keeps its first three and last four digits with the middle four starred, so
        // 13912345678 becomes 139****5678; the dial below still uses the full number.
        assertEquals("139****5678", ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
        // Status 1 in the reply is shown with this label.
        assertEquals("待评价", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        row.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The call starts from the confirm button of the dialog that the row tap opened.
        confirm.findViewById(R.id.btn_y).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
    }

    @Test
    public void noLeadsShowsEmptyView() throws Exception {
        answer("incoming/call/record", "{\"code\":0,\"data\":[]}");
        CallRecordInActivity activity = Robolectric.buildActivity(CallRecordInActivity.class).setup().get();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("incoming/call/record")));
        // Once the request has been seen, settle lets the reply be handled on the main thread
        // before visibility is read.
        settle();
        assertEquals(View.VISIBLE, activity.ll_enpty.getVisibility());
        assertEquals(View.GONE, activity.ll_data.getVisibility());
    }
}
