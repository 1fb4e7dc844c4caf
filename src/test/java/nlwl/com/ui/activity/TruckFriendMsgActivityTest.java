/*
 * Seeds a session, stubs the reply list with a single entry, and waits until the list gets its
 * adapter. Tapping that row must start the post details screen, with the entry's blogId passed as
 * truckFriendId.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Replies to me are listed, and a tap opens the post they answer. */
@RunWith(RobolectricTestRunner.class)
public class TruckFriendMsgActivityTest extends ServerTestBase {

    @Test
    public void repliesToMeOpenTheirPost() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        answer("blogMessage/list", "{\"code\":0,\"data\":[{\"blogId\":\"b7\",\"replyUserName\":\"老李\",\"replyUserId\":\"u2\","
                + "\"replyType\":1,\"replyContent\":\"同问\",\"blogText\":\"跑长途\",\"replyTime\":\"1700000000000\"}]}");
        // The ring tab's message button opens it with no extras.
        TruckFriendMsgActivity screen = Robolectric.buildActivity(TruckFriendMsgActivity.class).setup().get();
        // The adapter is set only once the reply list has arrived, so the count check waits for
        // it.
        idleUntil(() -> screen.lv.getAdapter() != null);
        assertEquals(1, screen.lv.getAdapter().getCount());

        // Clicks position 0 with no view; the started intent must carry "b7", the blogId of the
        // one stubbed entry.
        screen.lv.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(TruckFriendRingDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b7", detail.getStringExtra("truckFriendId"));
    }
}
