/*
 * Builds the driver home in a fixture and tests its message tab, the ChatListFragment tagged "3".
 * openHome stores a signed-in driver, sets the message-centre count and list replies, and starts
 * the IM client before the activity, so the fragment finds all of them when it loads. One test
 * checks the centre list's title total, its row badges and a row click. The other puts a message
 * in the IM store and checks that the conversation list shows it and opens the chat.
 */
package nlwl.com.ui.im.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.msg.MsgSystemActivity;
import nlwl.com.ui.im.ConversationActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The message tab of the driver home: the message centre by kind with unread counts, and the chats. */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest extends ServerTestBase {
    /**
     * Kept in a field so the chat test can pause and resume the home.
     */
    ActivityController<HomeDriverActivity> controller;
    HomeDriverActivity home;
    ChatListFragment chats;

    @Before
    public void openHome() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("type", "1");
        prefs.putString("userId", "u1");
        prefs.putString("ks", "s1");
        // The type count gives 1 and the list rows give 3 and 0, which together make the 4 in the
        // title asserted below.
        answer("message/center/type/count", "{\"code\":0,\"data\":{\"attentionCount\":1,\"discussCount\":0,\"likeCount\":0}}");
        answer("message/center/list", "{\"code\":0,\"data\":[{\"type\":6,\"title\":\"System\",\"content\":\"Welcome\",\"count\":3},"
                + "{\"type\":5,\"title\":\"Shops\",\"content\":\"Approved\",\"count\":0}]}");
        ((App) RuntimeEnvironment.getApplication()).initRongCloud(); // as the start page does
        controller = Robolectric.buildActivity(HomeDriverActivity.class).setup();
        home = controller.get();
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("3") != null);
        chats = (ChatListFragment) home.getSupportFragmentManager().findFragmentByTag("3");
    }

    @Test
    public void messageCentreListsKindsWithUnreadCounts() throws Exception {
        // Waits for both list entries, so the title total is final before it is read.
        idleUntil(() -> chats.msgCenterList.size() == 2);
        assertEquals("消息(4)", chats.titleView.getText().toString());
        RecyclerView rv = chats.getView().findViewById(R.id.rv_msg_center);
        // The RecyclerView is measured and laid out by hand at 1080 px wide, so its rows exist as
        // child views that getChildAt can return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        View system = rv.getChildAt(0);
        assertEquals("System", ((TextView) system.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3", ((TextView) system.findViewById(R.id.tv_number)).getText().toString());
        // The Shops row has count 0, so its badge is INVISIBLE instead of showing 0.
        assertEquals(View.INVISIBLE, rv.getChildAt(1).findViewById(R.id.tv_number).getVisibility()); // all read

        // Clicking the type-6 System row should start MsgSystemActivity.
        system.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MsgSystemActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void chatsOpenTheirConversation() throws Exception {
        // Sending a private message to driver77 puts a conversation into the IM client's store.
        // The callback is null because the result is not used.
        RongIMClient.getInstance().sendMessage(Message.obtain("driver77", Conversation.ConversationType.PRIVATE,
                InformationNotificationMessage.obtain("hello")), null);
        controller.pause().resume(); // the list reads the IM store when the home comes back
        // The conversation list is a child fragment tagged conversationList, and its root view is
        // the ListView.
        ListView list = (ListView) chats.getChildFragmentManager().findFragmentByTag("conversationList").getView();
        idleUntil(() -> list.getAdapter().getCount() > 0);
        // Each adapter item is compared as the conversation's target id string.
        assertEquals("driver77", list.getAdapter().getItem(0));
        // performItemClick with a null view fires the list's item-click listener for position 0.
        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("driver77", chat.getStringExtra("targetId"));
        // Accepts "private" in any letter case.
        assertTrue(chat.getStringExtra("ConversationType").equalsIgnoreCase("private"));
    }
}

