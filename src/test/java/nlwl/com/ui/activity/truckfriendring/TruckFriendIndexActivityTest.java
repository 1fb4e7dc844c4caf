/*
 * Opens another user's page (u2) as the stored user u1. It checks that the post tab label sums the
 * counts from blog/getCounts, and that tapping follow sends blog/noticing and changes the button
 * text. The follow state starts from blog/isNoticing answering false, which is why the button
 * first reads 加关注.
 */
package nlwl.com.ui.activity.truckfriendring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another driver's page shows his post and follow counts, and follows him. */
@RunWith(RobolectricTestRunner.class)
public class TruckFriendIndexActivityTest extends ServerTestBase {

    @Test
    public void userPageShowsCountsAndFollows() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("userId", "u1");
        answer("blog/getCounts", "{\"code\":0,\"data\":{\"title1Count\":2,\"title2Count\":3,\"title3Count\":1,\"niticingCount\":4}}");
        answer("blog/isNoticing", "{\"code\":0,\"data\":false}");
        answer("blog/noticing", "{\"code\":0,\"msg\":\"ok\"}");
        // As the feed's adapter opens a poster's page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TruckFriendIndexActivity.class)
                .putExtra("userId", "u2").putExtra("nickname", "老李").putExtra("level", "3").putExtra("formtitle", "动态页");
        TruckFriendIndexActivity screen = Robolectric.buildActivity(TruckFriendIndexActivity.class, intent).setup().get();
        // Both conditions are awaited because the counts and the follow state come from separate
        // requests that can finish in either order.
        idleUntil(() -> screen.tvIndexOne.getText().toString().startsWith("动态(") && "加关注".equals(screen.tvNotice.getText().toString()));
        // The expected 6 equals title1Count + title2Count + title3Count, that is 2 + 3 + 1.
        assertEquals("动态(6)", screen.tvIndexOne.getText().toString());

        screen.tvNotice.performClick();
        idleUntil(() -> "已关注".equals(screen.tvNotice.getText().toString()));
        assertEquals("已关注", screen.tvNotice.getText().toString());
        String form = sentForm("blog/noticing");
        // The follow form names the page's owner u2, taken from the Intent rather than from the
        // stored userId u1, and carries the stored key.
        assertTrue(form, form.contains("userId=u2") && form.contains("key=k1"));
    }
}
