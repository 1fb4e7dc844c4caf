/*
 * Opens the job-ad detail screen for a driver ad with an argument object carrying the ad id and
 * recruit type. It then drives the call flow and the favourite toggle against canned replies.
 * Calling shows a notice dialog; choosing the number both starts a tel: activity and posts a call
 * log for the ad's owner.
 */
package nlwl.com.ui.recruit.activity;

import nlwl.com.ui.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;


import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial.RecruitDriverDetailsFragment;
import nlwl.com.ui.args.RecruitDetailsArg;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Call: the driver job ad's detail dials the number after the notice and logs the call; saving it reads 已收藏. */
@RunWith(RobolectricTestRunner.class)
public class RecruitDetailsActivityTest extends ServerTestBase {

    /**
     * Logs in, grants CALL_PHONE so the dial is started without a permission prompt, then answers
     * the detail and call-log requests.
     */
    @Test
    public void driverAdCallIsDialledAndLogged() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", "u1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // userId u8 is the ad owner and must reappear as toUserId in the call log.
        answer("job/invite/detail", "{\"code\":0,\"data\":{\"id\":\"r1\",\"userId\":\"u8\",\"contacts\":\"王师傅\","
                + "\"mobile\":\"13800000000\",\"type\":1,\"provinceName\":\"河北\",\"cityName\":\"石家庄\","
                + "\"welfareLabels\":[],\"truckTypeNames\":[],\"truckPhotos\":[],\"certificateLabels\":[],\"createdTime\":\"1704153600000\",\"updatedTime\":\"1704153600000\"}}");
        answer("calllog/save", "{\"code\":0}");
        // The title field carries the ad id, and recruit type 1 makes the activity host
        // RecruitDriverDetailsFragment.
        RecruitDetailsArg arg = new RecruitDetailsArg();
        arg.setTitle("r1");
        arg.setRecruitType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitDetailsActivity.class)
                .putExtra("_KEY_TO_QUERY_RECRUIT_ARG_", arg);
        RecruitDetailsActivity activity = Robolectric.buildActivity(RecruitDetailsActivity.class, intent).setup().get();
        RecruitDriverDetailsFragment ad = findFragment(activity.getSupportFragmentManager(), RecruitDriverDetailsFragment.class);
        // Clicks before the detail data arrives would have nothing to dial.
        idleUntil(() -> ad.data != null);

        ad.llCallPhone.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.number1).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("calllog/save")));
        // After the log request, the main looper is idled so the pending dial intent has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:13800000000", shadowOf(activity).getNextStartedActivity().getDataString());
        String log = sentForm("calllog/save");
        // type=7 marks the log entry as a call.
        assertTrue(log, log.contains("toUserId=u8") && log.contains("type=7"));

        // Before collecting, the label reads 收藏. Waiting on collectStatus 1 then proves the reply
        // was applied before the label is checked.
        assertEquals("收藏", ad.tvFavorite.getText().toString());
        answer("interactive/collection", "{\"code\":0}");
        ad.ll_collect.performClick();
        idleUntil(() -> ad.data.getCollectStatus() == 1);
        assertEquals("已收藏", ad.tvFavorite.getText().toString());
        assertTrue(sentForm("interactive/collection").contains("collectId=r1"));
    }
}
