/*
 * Sends a report through the report screen. The screen is started by its static launch method from
 * a bare host activity, and the intent captured from that host is used to build
 * RecruitReportActivity. The test then fills the reason, commits and checks that the form carries
 * the id, report type and reason.
 */
package nlwl.com.ui.recruit.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Report: the detail's report screen sends the ad id, report type and reason. */
@RunWith(RobolectricTestRunner.class)
public class RecruitReportActivityTest extends ServerTestBase {

    @Test
    public void reportIsSent() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        answer("job/report", "{\"code\":0}");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // launch takes the ad id r1 and report type 1; both must reach the form as jobId and
        // reportType.
        RecruitReportActivity.launch(detail, "r1", 1);
        Intent toReport = shadowOf(detail).getNextStartedActivity();
        RecruitReportActivity report = Robolectric.buildActivity(RecruitReportActivity.class, toReport).setup().get();
        report.etReason.setText("虚假招聘");
        report.btnCommit.performClick();
        // Polls for up to 100 × 50 ms, about 5 s, until a job/report form is recorded, and stops
        // early once it appears.
        for (int i = 0; i < 100 && sentForm("job/report").isEmpty(); i++) {
            Thread.sleep(50);
        }
        String form = sentForm("job/report");
        assertTrue(form, form.contains("jobId=r1") && form.contains("reportType=1") && form.contains("reason=虚假招聘"));
    }
}
