/*
 * Checks that a reply typed on a comment floor's more-replies screen reaches the post screen that
 * opened it. The post is loaded with one floor, r1, holding three sub-replies built from the sub
 * template. The floor's more_replies view is clicked, and the recorded Intent is round-tripped
 * through a Parcel before the reply screen is built from it. After sending, the post's floor must
 * hold four sub-replies.
 */
package nlwl.com.ui.activity.truckfriendring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A comment floor's "more replies" screen sends a reply, which joins the floor on the post. */
@RunWith(RobolectricTestRunner.class)
public class TruckFriendRingReplyDetailActivityTest extends ServerTestBase {

    @Test
    public void replyOnFloorIsSentAndJoinsThePost() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("userId", "u1");
        prefs.putString("nickname", "老王");
        // %d fills in the sub-reply number, giving ids c1 to c3 for the loaded floor and c4 for
        // the server's answer, with the stored nickname swapped in.
        String sub = "{\"_id\":\"c%d\",\"fromUserId\":\"u4\",\"fromNickName\":\"小赵\",\"toNickName\":\"老张\",\"comment\":\"对\"}";
        answer("blog/selectBlogReplyCommentByBlogId", "{\"code\":0,\"data\":{\"blog\":{\"_id\":\"b1\",\"userId\":\"u2\",\"titleId\":\"1\","
                + "\"content\":\"跑长途\",\"createTime\":\"1700000000000\"},\"blogSupport\":[],\"blogReply\":[{\"_id\":\"r1\",\"userId\":\"u3\","
                + "\"nickName\":\"老张\",\"comment\":\"路况如何\",\"createTime\":\"1700000000000\",\"fromReplyComment\":["
                + String.format(sub, 1) + "," + String.format(sub, 2) + "," + String.format(sub, 3) + "]}]}}");
        answer("blog/saveBlogReplyComment", "{\"code\":0,\"data\":{\"isCustomerToperple\":2,\"fromReplyComment\":"
                + String.format(sub, 4).replace("小赵", "老王") + "}}");
        TruckFriendRingDetailsActivity post = Robolectric.buildActivity(TruckFriendRingDetailsActivity.class,
                new Intent().putExtra("truckFriendId", "b1")).setup().get();
        // Waiting on commentAdapter means floor 0 can be rendered below.
        idleUntil(() -> post.commentAdapter != null);

        // getView for position 0 renders the r1 floor so its more_replies view can be clicked.
        post.commentAdapter.getView(0, null, post.lvComment).findViewById(R.id.more_replies).performClick();
        // Sent through a parcel as between two screens, so the floor's list is not shared.
        Parcel parcel = Parcel.obtain();
        shadowOf(post).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        TruckFriendRingReplyDetailActivity screen = Robolectric.buildActivity(TruckFriendRingReplyDetailActivity.class, intent).setup().get();
        screen.edComment.setText("前方拥堵");
        screen.btnComment.performClick();

        // The three sub-replies from the load plus the one returned by the server give 4.
        idleUntil(() -> post.replyList.get(0).getFromReplyComment().size() == 4);
        assertEquals(4, post.replyList.get(0).getFromReplyComment().size());
        String form = sentForm("blog/saveBlogReplyComment");
        // commentId=r1 ties the reply to the floor, and blogId=b1 ties it to the post.
        assertTrue(form, form.contains("blogId=b1") && form.contains("commentId=r1") && form.contains("comment=前方拥堵"));
    }
}
