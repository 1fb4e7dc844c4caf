/*
 * A seeker's detail is opened through RecruitDetailsActivity with an argument naming record s1 and
 * recruit type 3, and the activity hosts SeekJobDriverDetailFragment. Once the fragment's data is
 * loaded, the call button shows a notice whose confirm both logs the call and dials. The keys,
 * user id, CALL_PHONE and both replies are set before building, because the detail request starts
 * as the screen opens.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial;

import nlwl.com.ui.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;


import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.recruit.activity.RecruitDetailsActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Call: a job seeker's detail dials the number after the notice and logs the call. */
@RunWith(RobolectricTestRunner.class)
public class SeekJobDriverDetailFragmentTest extends ServerTestBase {

    @Test
    public void callIsDialledAndLogged() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", "u1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answer("job/seek/detail", "{\"code\":0,\"data\":{\"id\":\"s1\",\"userId\":\"u9\",\"contacts\":\"赵师傅\","
                + "\"mobile\":\"13700000000\",\"type\":1,\"provinceName\":\"河北\",\"cityName\":\"石家庄\","
                + "\"certificateLabels\":[],\"truckTypeNames\":[],\"welfareLabels\":[],\"skills\":[]}}");
        answer("calllog/save", "{\"code\":0}");
        RecruitDetailsArg arg = new RecruitDetailsArg();
        arg.setTitle("s1");
        // Recruit type 3 goes with the seeker fragment that is looked up below.
        arg.setRecruitType(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitDetailsActivity.class)
                .putExtra("_KEY_TO_QUERY_RECRUIT_ARG_", arg);
        RecruitDetailsActivity activity = Robolectric.buildActivity(RecruitDetailsActivity.class, intent).setup().get();
        SeekJobDriverDetailFragment seeker = findFragment(activity.getSupportFragmentManager(), SeekJobDriverDetailFragment.class);
        // Non-null data shows the detail reply has been read, with the mobile and userId that the
        // call and the log draw on below.
        idleUntil(() -> seeker.data != null);

        seeker.llCallPhone.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.number1).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("calllog/save")));
        // The dial is started after the log reply is handled, so the looper is idled before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:13700000000", dial.getDataString());
        String log = sentForm("calllog/save");
        // The log names the callee by userId u9 and the mobile from the detail reply, with type 8
        // for a call from this screen.
        assertTrue(log, log.contains("toUserId=u9") && log.contains("toMobile=13700000000") && log.contains("type=8"));
    }
}
