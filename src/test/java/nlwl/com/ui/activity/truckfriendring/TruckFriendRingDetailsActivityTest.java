/*
 * Builds the post detail screen from intents that carry only the post id in "truckFriendId", then
 * checks what the screen sends and holds. The like test clicks the same extra_layout view twice.
 * The first click must like the post and set a positive supportId, and the second must unlike it
 * and reset supportId to zero, each through its own endpoint. The other tests reload the screen,
 * once through a new intent and once by calling loadDatas after clearing the loaded post.
 */
package nlwl.com.ui.activity.truckfriendring;

import nlwl.com.ui.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A post's detail screen loads the post, likes and unlikes it, and sends a comment. */
@RunWith(RobolectricTestRunner.class)
public class TruckFriendRingDetailsActivityTest extends ServerTestBase {

    @Test
    public void likeUnlikeAndCommentOnPost() throws Exception {
        // All four values are stored before the screen is built; the nickname must come back in
        // the comment form.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("userId", "u1");
        prefs.putString("nickname", "老王");
        answer("blog/selectBlogReplyCommentByBlogId", "{\"code\":0,\"data\":{\"blog\":{\"_id\":\"b1\",\"userId\":\"u2\","
                + "\"titleId\":\"1\",\"nickName\":\"老李\",\"content\":\"跑长途\",\"createTime\":\"1700000000000\"},"
                + "\"blogSupport\":[],\"blogReply\":[]}}");
        answer("blog/support", "{\"code\":0,\"msg\":\"ok\"}");
        answer("blog/cancelSupport", "{\"code\":0,\"msg\":\"ok\"}");
        // The save reply returns the new comment as root; the reply list must grow from zero to
        // one entry with this text.
        answer("blog/saveBlogReplyComment", "{\"code\":0,\"data\":{\"isCustomerToperple\":1,\"root\":{\"_id\":\"r9\",\"userId\":\"u1\",\"nickName\":\"老王\",\"comment\":\"注意安全\",\"createTime\":\"1700000000000\"}}}");
        // As the feed's adapter opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TruckFriendRingDetailsActivity.class)
                .putExtra("truckFriendId", "b1").putExtra("title", "动态");
        TruckFriendRingDetailsActivity screen = Robolectric.buildActivity(TruckFriendRingDetailsActivity.class, intent).setup().get();
        // blog is set only once the load reply has been applied, so the clicks below act on a
        // loaded post.
        idleUntil(() -> screen.blog != null);
        assertTrue(sentForm("blog/selectBlogReplyCommentByBlogId").contains("id=b1"));

        // Both clicks go to the same view; the waits on supportId show which state each click
        // left.
        screen.contentView.findViewById(R.id.extra_layout).performClick();
        idleUntil(() -> screen.blog.getSupportId() > 0);
        assertTrue(sentForm("blog/support").contains("id=b1"));
        screen.contentView.findViewById(R.id.extra_layout).performClick();
        idleUntil(() -> screen.blog.getSupportId() == 0);
        assertTrue(sentForm("blog/cancelSupport").contains("id=b1"));

        screen.edComment.setText("注意安全");
        screen.btnComment.performClick();
        // blogReply was empty, so a size of 1 means only the saved comment was added.
        idleUntil(() -> screen.replyList.size() == 1);
        assertEquals("注意安全", screen.replyList.get(0).getComment());
        String form = sentForm("blog/saveBlogReplyComment");
        // The form must carry the post id as blogId, the typed text and the stored nickname.
        assertTrue(form, form.contains("blogId=b1") && form.contains("comment=注意安全") && form.contains("nickName=老王"));
    }

    /** Reached again with another post while open, the screen loads that post. */
    @Test
    public void newIntentLoadsTheNewPost() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("userId", "u1");
        answer("blog/selectBlogReplyCommentByBlogId", "{\"code\":0,\"data\":{\"blog\":{\"_id\":\"b1\",\"userId\":\"u2\","
                + "\"titleId\":\"1\",\"nickName\":\"老李\",\"content\":\"跑长途\",\"createTime\":\"1700000000000\"},"
                + "\"blogSupport\":[],\"blogReply\":[]}}");
        // The controller is kept, not just the activity, because newIntent is called on it while
        // the screen stays open.
        ActivityController<TruckFriendRingDetailsActivity> screen = Robolectric.buildActivity(TruckFriendRingDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TruckFriendRingDetailsActivity.class).putExtra("truckFriendId", "b1")).setup();
        idleUntil(() -> screen.get().blog != null);
        screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), TruckFriendRingDetailsActivity.class).putExtra("truckFriendId", "b2"));
        // A second detail request shows that the new intent caused a reload; the form checked next
        // must name b2.
        idleUntil(() -> requests.stream().filter(r -> r.getPath().endsWith("blog/selectBlogReplyCommentByBlogId")).count() == 2);
        String form = sentForm("blog/selectBlogReplyCommentByBlogId");
        assertTrue(form, form.contains("id=b2"));
    }

    /** Pulled to refresh, a photo post without photos shows its post with the grid hidden. */
    @Test
    public void refreshOfPhotoPostWithoutPhotosHidesTheGrid() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("userId", "u1");
        // mediaType 1 with no media list is the case under test.
        answer("blog/selectBlogReplyCommentByBlogId", "{\"code\":0,\"data\":{\"blog\":{\"_id\":\"b1\",\"userId\":\"u2\","
                + "\"titleId\":\"1\",\"mediaType\":1,\"nickName\":\"老李\",\"content\":\"跑长途\",\"createTime\":\"1700000000000\"},"
                + "\"blogSupport\":[],\"blogReply\":[]}}");
        TruckFriendRingDetailsActivity screen = Robolectric.buildActivity(TruckFriendRingDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TruckFriendRingDetailsActivity.class).putExtra("truckFriendId", "b1")).setup().get();
        idleUntil(() -> screen.blog != null);
        // Clearing blog first lets the wait below tell the reloaded post from the first.
        screen.blog = null;
        screen.loadDatas();
        idleUntil(() -> screen.blog != null);
        // The media grid must be GONE, not just INVISIBLE.
        assertEquals(View.GONE, screen.contentView.findViewById(R.id.media_view).getVisibility());
    }
}
