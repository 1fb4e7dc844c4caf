/*
 * Opens the review-invite screen as a push would, with userId "d42", taps submit, and checks two
 * effects: the chat screen is started for that user, and the invite is posted before the screen
 * finishes. The signed-in keys and user type "3" are stored first. The chat setup runs before the
 * activity is built, so it is in place when submit is tapped.
 */
package nlwl.com.ui.activity.niuDev.activity;

import nlwl.com.ui.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import nlwl.com.ui.App;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.im.ConversationActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From an invite push the shop invites the driver to review it: the chat opens and the invite is sent. */
@RunWith(RobolectricTestRunner.class)
public class InviteScoreActivityTest extends ServerTestBase {

    @Test
    public void inviteOpensChatAndSendsInvite() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.getInstances(app).putString("key", "K1");
        SharedPreferencesUtils.getInstances(app).putString("ks", "s1");
        SharedPreferencesUtils.getInstances(app).putString("type", "3");
        answer("im/merchantInviteAppraise", "{\"code\":0,\"data\":{}}");
        app.initRongCloud(); // registers the chat screen, as the start page does
        InviteScoreActivity activity = Robolectric.buildActivity(InviteScoreActivity.class,
                new Intent().putExtra("userId", "d42").putExtra("pushtype", "push")).setup().get();
        activity.findViewById(R.id.tv_submit).performClick();

        // The chat start can be read at once after the tap, but the post finishes later, so
        // finishing is awaited only after this check.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("d42", chat.getStringExtra("targetId"));
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        String form = sentForm("im/merchantInviteAppraise");
        assertTrue(form, form.contains("key=K1") && form.contains("targetId=d42"));
    }
}
