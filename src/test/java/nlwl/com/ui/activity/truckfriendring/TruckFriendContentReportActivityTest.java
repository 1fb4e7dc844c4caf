/*
 * Loads a post on the details screen and uses its "more" sheet twice. The first use follows the
 * author and waits until the blog's noticing id turns positive. The second use starts the report
 * screen, where a reason row is chosen and sent to blog/report. The test checks the follow and
 * report forms and the success toast.
 */
package nlwl.com.ui.activity.truckfriendring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post's "more" sheet follows its author and opens the report screen, which sends the reason. */
@RunWith(RobolectricTestRunner.class)
public class TruckFriendContentReportActivityTest extends ServerTestBase {

    @Test
    public void followAuthorThenReportPost() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("userId", "u1");
        // The post's author u2 differs from the signed-in u1, and the follow form must name u2.
        answer("blog/selectBlogReplyCommentByBlogId", "{\"code\":0,\"data\":{\"blog\":{\"_id\":\"b1\",\"userId\":\"u2\","
                + "\"titleId\":\"1\",\"content\":\"跑长途\",\"createTime\":\"1700000000000\"},\"blogSupport\":[],\"blogReply\":[]}}");
        answer("blog/noticing", "{\"code\":0,\"msg\":\"ok\"}");
        answer("blog/report", "{\"code\":0,\"msg\":\"ok\"}");
        TruckFriendRingDetailsActivity post = Robolectric.buildActivity(TruckFriendRingDetailsActivity.class,
                new Intent().putExtra("truckFriendId", "b1")).setup().get();
        // blog is set only after the details answer is handled, so both sheets wait on it.
        idleUntil(() -> post.blog != null);

        post.ibMore.performClick();
        // Item 1 of the sheet follows the author. Success shows as a noticing id above zero.
        sheet().performItemClick(null, 1, 1);
        idleUntil(() -> post.blog.getNoticingId() > 0);
        String follow = sentForm("blog/noticing");
        assertTrue(follow, follow.contains("blogId=b1") && follow.contains("userId=u2"));

        post.ibMore.performClick();
        // Item 2 starts the report screen, which is built from the started intent so that it knows
        // the blog id.
        sheet().performItemClick(null, 2, 2);
        Intent intent = shadowOf(post).getNextStartedActivity();
        TruckFriendContentReportActivity report = Robolectric.buildActivity(TruckFriendContentReportActivity.class, intent).setup().get();
        // Row 2 of the reasons is sent as reason=3, one above its position.
        report.lv.performItemClick(null, 2, 2);
        report.ibY.performClick();
        // The success toast appears after the report answer, so the form is read only once the
        // toast shows.
        idleUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        String form = sentForm("blog/report");
        assertTrue(form, form.contains("id=b1") && form.contains("reason=3"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** The list of the latest bottom sheet. */
    private static ListView sheet() {
        // Reaches the list as the first child of the first child of the dialog's content view, so
        // it depends on how the sheet's layout is nested.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
