/*
 * Opens the chat settings screen for peer d42 and checks three behaviours in order. The rows shown
 * follow the im/chat/details reply, turning the switch on sets do-not-disturb in the IM client,
 * and the complaint row starts ImComplaintMainActivity with the same user id. A visible llDisturb
 * is taken as the sign that the details reply has been applied.
 */
package nlwl.com.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.atomic.AtomicReference;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat settings: rows by what the peer publishes, do-not-disturb kept by the IM client, complaint. */
@RunWith(RobolectricTestRunner.class)
public class ConversationMoreActivityTest extends ServerTestBase {

    @Test
    public void settingsShowRowsMuteAndOpenComplaint() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "K1");
        // isReleaseTruckSellInfo true should show llSecondCar, and isReleaseJobInviteOrJobSeek
        // false should hide llRecruitment, as checked below.
        answer("im/chat/details", "{\"code\":0,\"data\":{\"isReleaseTruckSellInfo\":true,\"isReleaseJobInviteOrJobSeek\":false}}");
        // As the chat screen's "more" button opens it.
        ConversationMoreActivity activity = Robolectric.buildActivity(ConversationMoreActivity.class,
                new Intent().putExtra("userId", "d42")).setup().get();
        idleUntil(() -> activity.llDisturb.getVisibility() == View.VISIBLE);
        assertTrue(sentForm("im/chat/details"), sentForm("im/chat/details").contains("targetUserId=d42"));
        assertEquals(View.VISIBLE, activity.llSecondCar.getVisibility());
        assertEquals(View.GONE, activity.llRecruitment.getVisibility());
        assertEquals(View.VISIBLE, activity.llComplaint.getVisibility());

        // The mute state is read back from RongIMClient, not from the screen, so this checks that
        // the switch wrote it through to the client.
        activity.switchButton.setChecked(true);
        // The AtomicReference carries the status out of the callback, which may run after the call
        // returns. idleUntil waits for it.
        AtomicReference<Conversation.ConversationNotificationStatus> muted = new AtomicReference<>();
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, "d42",
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus s) {
                        muted.set(s);
                    }

                    // On error the reference stays null, so the status check cannot pass.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        idleUntil(() -> muted.get() != null);
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, muted.get());

        activity.llComplaint.performClick();
        // Robolectric records the started intent without launching the activity, so the target
        // class and its extra can be read here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImComplaintMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d42", next.getStringExtra("userId"));
    }
}
