/*
 * Robolectric tests cover the repair variants of the recruit details screen: a repair ad and a
 * repair job seeker. open() stores a session and passes the id and recruit type in a
 * RecruitDetailsArg. In these tests, type 2 brings up RecruitRepairDetailsFragment and type 4
 * brings up SeekJobRepairDetailsFragment. Each test waits for the fragment's data or for the
 * detail request, taps call, report or retry, and checks the sent form or the started intent. Two
 * tests register no detail answer, which covers the screens when the load fails.
 */
package nlwl.com.ui.recruit.activity;

import nlwl.com.ui.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial.RecruitRepairDetailsFragment;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial.SeekJobRepairDetailsFragment;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** On the repair variants: the repair job ad dials and logs a call, the repair seeker is reported. */
@RunWith(RobolectricTestRunner.class)
public class RecruitRepairDetailsTest extends ServerTestBase {

    /**
     * Builds the details screen with a session stored. The id goes in through setTitle and the
     * recruit type through setRecruitType, under the "_KEY_TO_QUERY_RECRUIT_ARG_" extra.
     */
    private RecruitDetailsActivity open(String id, int recruitType) {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", "u1");
        RecruitDetailsArg arg = new RecruitDetailsArg();
        arg.setTitle(id);
        arg.setRecruitType(recruitType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitDetailsActivity.class)
                .putExtra("_KEY_TO_QUERY_RECRUIT_ARG_", arg);
        return Robolectric.buildActivity(RecruitDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void repairAdCallIsDialledAndLogged() throws Exception {
        // CALL_PHONE is granted up front, so tapping the number needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answer("job/invite/detail", "{\"code\":0,\"data\":{\"id\":\"r2\",\"userId\":\"u8\",\"contacts\":\"李师傅\","
                + "\"mobile\":\"13600000000\",\"type\":2,\"provinceName\":\"河北\",\"cityName\":\"石家庄\","
                + "\"welfareLabels\":[],\"truckTypeNames\":[],\"createdTime\":\"1704153600000\",\"updatedTime\":\"1704153600000\"}}");
        answer("calllog/save", "{\"code\":0}");
        // Type 2 with id r2 opens the repair ad; the wait on detail.data ends once the detail
        // answer has been applied.
        RecruitDetailsActivity activity = open("r2", 2);
        RecruitRepairDetailsFragment detail = findFragment(activity.getSupportFragmentManager(), RecruitRepairDetailsFragment.class);
        idleUntil(() -> detail.data != null);

        detail.llCallPhone.performClick();
        // The call button opens a dialog, and number1 is the view in it that is tapped to dial.
        ShadowDialog.getLatestDialog().findViewById(R.id.number1).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("calllog/save")));
        // The looper is idled after the log request is recorded, so the dial intent has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:13600000000", shadowOf(activity).getNextStartedActivity().getDataString());
        String log = sentForm("calllog/save");
        // The log must name the advertiser u8 from the detail answer as toUserId and carry type=7;
        // the form is also the failure message.
        assertTrue(log, log.contains("toUserId=u8") && log.contains("type=7"));
    }

    @Test
    public void repairSeekerReportOpensTheReportScreen() throws Exception {
        answer("job/seek/detail", "{\"code\":0,\"data\":{\"id\":\"s4\",\"userId\":\"u9\",\"contacts\":\"赵师傅\","
                + "\"mobile\":\"13700000000\",\"type\":2,\"provinceName\":\"河北\",\"cityName\":\"石家庄\","
                + "\"certificateLabels\":[],\"truckTypeNames\":[],\"welfareLabels\":[],\"skills\":[]}}");
        answer("job/report/valid", "{\"code\":0}");
        // Type 4 with id s4 opens the repair seeker, whose report check is answered with code 0.
        RecruitDetailsActivity activity = open("s4", 4);
        SeekJobRepairDetailsFragment detail = findFragment(activity.getSupportFragmentManager(), SeekJobRepairDetailsFragment.class);
        idleUntil(() -> detail.data != null);

        detail.tvReport.performClick();
        // peekNextStartedActivity waits without consuming the intent, and getNextStartedActivity
        // then takes it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecruitReportActivity.class.getName(), report.getComponent().getClassName());
        // The report check sends the seeker id as jobId, not as id.
        assertTrue(sentForm("job/report/valid").contains("jobId=s4"));
    }

    @Test
    public void reportWhileTheDetailsFailedStillOpensTheReportScreen() throws Exception {
        // Only the report check is answered; the detail request for s5 gets no answer, and settle
        // lets its failure be handled before report is tapped.
        answer("job/report/valid", "{\"code\":0}");
        RecruitDetailsActivity activity = open("s5", 4);
        SeekJobRepairDetailsFragment detail = findFragment(activity.getSupportFragmentManager(), SeekJobRepairDetailsFragment.class);
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/seek/detail")));
        settle();

        detail.tvReport.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecruitReportActivity.class.getName(), report.getComponent().getClassName());
        // With no data loaded, the report screen must still receive s5, which here can only come
        // from the id passed to open().
        assertTrue(report.getExtras().toString(), report.getExtras().toString().contains("s5"));
    }

    /** A repair ad whose details fail to load shows the error view, and its retry asks again. */
    @Test
    public void failedRepairAdShowsTheErrorViewWhoseRetryAsksAgain() throws Exception {
        RecruitDetailsActivity activity = open("r3", 2);
        RecruitRepairDetailsFragment detail = findFragment(activity.getSupportFragmentManager(), RecruitRepairDetailsFragment.class);
        // The wait is on errorView being set, then it must be visible; r3 has no detail answer.
        idleUntil(() -> detail.llLoading.errorView != null);
        assertEquals(View.VISIBLE, detail.llLoading.errorView.getVisibility());
        // Clearing the recorded requests leaves only the retry, so sentForm reads the second
        // job/invite/detail request and not the first.
        requests.clear();
        detail.llLoading.errorView.findViewById(R.id.btn_failed).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/invite/detail")));
        assertTrue(sentForm("job/invite/detail").contains("id=r3"));
    }
}
