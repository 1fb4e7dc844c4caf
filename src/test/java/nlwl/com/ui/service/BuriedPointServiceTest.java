/*
 * Feeds thirty analytics events straight into BuriedPointService.onHandleWork. Each event is
 * stored in the Room event table, and the table is sent as one batch when it reaches thirty. After
 * each event the test waits for the row count and checks that no request left before the
 * thirtieth.
 */
package nlwl.com.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Analytics: events are queued in Room and go out in one batch from the 30th on. */
@RunWith(RobolectricTestRunner.class)
public class BuriedPointServiceTest extends ServerTestBase {

    @Test
    public void queuedEventsGoOutInOneBatchAtThirty() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        // The batch must carry this key, which is checked as key=K1.
        prefs.put("key", "K1");
        prefs.put("userId", "u1");
        prefs.put("type", "1");
        // Empties the event table first, so the counts below start at zero.
        AppDataBase.getInstance().buriedPointDao().delete(AppDataBase.getInstance().buriedPointDao().getAll());
        answer("app/analyse/report/event", "{\"code\":0}");
        BuriedPointService service = Robolectric.buildService(BuriedPointService.class).create().get();
        // A job service must be guarded by the job scheduler's permission, or scheduling it throws.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, service.getPackageManager()
                .getServiceInfo(new ComponentName(service, BuriedPointService.class), 0).permission);

        for (int i = 1; i <= 30; i++) {
            Intent event = new Intent().putExtra("eventInter", "Inter_Home").putExtra("eventName", "Click" + i)
                    .putExtra("eventType", "click").putExtra("eventTime", 1000L + i);
            service.onHandleWork(event);
            int stored = i;
            // Events 1 to 29 leave 1 to 29 rows; the 30th gives 30 % 30 = 0, because the batch is
            // sent and the table cleared.
            idleUntil(() -> AppDataBase.getInstance().buriedPointDao().getCount() == stored % 30);
            // Requests stay empty for i < 30; at i = 30 exactly one exists.
            assertEquals(i < 30, requests.isEmpty());
        }
        assertEquals(1, requests.size());
        String form = sentForm("app/analyse/report/event");
        // The closing quote in "Click1\"" keeps the check from matching Click10 to Click19, so it
        // proves the first event itself was sent.
        assertTrue(form.contains("key=K1") && form.contains("Click1\"") && form.contains("Click30\""));
        assertEquals(0, AppDataBase.getInstance().buriedPointDao().getCount());
    }
}
