/*
 * Opens the chat screen after App.initRongCloud has run with a stored IM token, then waits for the
 * app to record the refused connection. The first test checks what the screen did not build or
 * send. The second destroys the screen and then listens on the IM client directly, to see whether
 * any new connection attempt starts.
 */
package nlwl.com.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import io.rong.imlib.RongIMClient;
import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Chat screen: the conversation and its cards are built once the IM service connects. The IM
 * stand-in can't reach a service, so the screen connects with the stored token, hears the refusal
 * (kept as the app's connection status) and builds no conversation and sends no card notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest extends ServerTestBase {

    @Test
    public void truckCardChatWaitsForTheImConnection() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The key and token are stored before initRongCloud and before the screen is built, so the
        // connect attempt can read the stored token.
        SharedPreferencesUtils.getInstances(app).putString("key", "K1");
        SharedPreferencesUtils.getInstances(app).putString("token", "im-token");
        app.initRongCloud(); // as the start page does
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, new Intent()
                .putExtra("targetId", "d42").putExtra("ConversationType", "private")
                .putExtra("type", "KXKD:UsedCarMessage").putExtra("data", "{\"_id\":\"car1\"}")).setup().get();
        // Statuses are compared as the int from getValue, which is the form
        // app.getConnectionStatus is compared against here.
        int refused = RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE.getValue();
        idleUntil(() -> app.getConnectionStatus() == refused);
        // idleUntil can return with its condition still false, so this assertion is what fails the
        // test when the refusal is never recorded.
        assertEquals(refused, app.getConnectionStatus());
        // requests holds the calls the app made; the absence of any im/merchantReply path means no
        // card notice went out.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertTrue(requests.stream().noneMatch(r -> r.getPath().endsWith("im/merchantReply")));
    }

    @Test
    public void leavingTheChatStopsRetryingTheImConnection() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.getInstances(app).putString("token", "im-token");
        app.initRongCloud();
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class,
                new Intent().putExtra("targetId", "d42")).setup();
        int refused = RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE.getValue();
        idleUntil(() -> app.getConnectionStatus() == refused);
        chat.pause().stop().destroy();
        // A one-element array lets the listener lambda add to the count, since a captured local
        // must be effectively final.
        int[] tries = {0};
        RongIMClient.setConnectionStatusListener(status -> tries[0] += status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING ? 1 : 0);
        // Here the wait is expected to run out: the test passes only if idleUntil returns without
        // a CONNECTING status having been heard after the destroy.
        idleUntil(() -> tries[0] > 0);
        assertEquals(0, tries[0]);
    }
}
