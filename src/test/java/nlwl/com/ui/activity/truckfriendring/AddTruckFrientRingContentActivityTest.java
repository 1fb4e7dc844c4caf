/*
 * Publishes truck-ring posts through the add-content screen and checks the blog/save form. The
 * first test goes from the driver home's ring tab to its publish sheet, then to the help screen
 * and a help category, and expects titleId=3 with a label. The second test opens the screen with
 * the post extras, picks a topic on TallSearchActivity and expects titleId=1, the topic id and
 * name, and no label. Both tests reset CommonUtils.lastClickTime before publishing.
 */
package nlwl.com.ui.activity.truckfriendring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.niuDev.activity.kyjh.PostHelpActivity;
import nlwl.com.ui.fragment.TruckFriendRingDriverFragment;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ring tab's publish sheet leads to a help request, posted with its tag as label. */
@RunWith(RobolectricTestRunner.class)
public class AddTruckFrientRingContentActivityTest extends ServerTestBase {

    @Test
    public void helpRequestFromRingTabIsPostedWithItsTag() throws Exception {
        // The saved form is expected to carry key=k1, which is the key signInDriver stores.
        signInDriver();
        answer("blog/save", "{\"code\":0,\"msg\":\"ok\"}");
        HomeDriverActivity home = Robolectric.buildActivity(HomeDriverActivity.class).setup().get();
        // Waits until the fragment tagged "2" exists, because the tab row is clicked only after
        // the home has added its fragments.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("2") != null);
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        // The third tab's fragment is the one tagged "2", and its publish control is clicked next.
        TruckFriendRingDriverFragment ring = (TruckFriendRingDriverFragment) home.getSupportFragmentManager().findFragmentByTag("2");

        ring.tvFabuTruckFriendRing.performClick();
        // The rlQiuzhu row of the publish sheet must start PostHelpActivity from the home
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlQiuzhu).performClick();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(PostHelpActivity.class.getName(), help.getComponent().getClassName());
        PostHelpActivity helpScreen = Robolectric.buildActivity(PostHelpActivity.class, help).setup().get();
        // Clicking view_81c starts the add-content screen with extras that make the post go out as
        // titleId=3 labelled "其他问题".
        helpScreen.findViewById(R.id.view_81c).performClick();
        Intent add = shadowOf(helpScreen).getNextStartedActivity();
        AddTruckFrientRingContentActivity screen = Robolectric.buildActivity(AddTruckFrientRingContentActivity.class, add).setup().get();
        screen.edContent.setText("高速上爆胎了，求助");
        CommonUtils.lastClickTime = 0; // the double-tap guard's time outlives a test
        screen.btnFabu.performClick();

        // Publishing finishes the screen only after the save answer, so the form is read after
        // that.
        idleUntil(screen::isFinishing);
        String form = sentForm("blog/save");
        assertTrue(form, form.contains("titleId=3") && form.contains("label=其他问题")
                && form.contains("content=高速上爆胎了，求助") && form.contains("key=k1"));
        assertTrue(screen.isFinishing());
    }

    /** A plain post picks its topic on the topic screen and is sent with it. */
    @Test
    public void postWithTopicChosenOnTopicScreen() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        // Type "1" is stored with the key and ks before the screen is built.
        prefs.putString("type", "1");
        // One parent with one child, so the topic list on the right ends up with a single row, t1
        // named "堵车".
        answer("dynamic/topic/tree", "{\"code\":0,\"data\":[{\"parentName\":\"路况\",\"children\":[{\"_id\":\"t1\",\"name\":\"堵车\"}]}]}");
        answer("blog/save", "{\"code\":0,\"msg\":\"ok\"}");
        // As the ring tab's publish sheet opens it for a post.
        Intent post = new Intent(RuntimeEnvironment.getApplication(), AddTruckFrientRingContentActivity.class)
                .putExtra("tvTruckFriendType", "动态").putExtra("tvTruckFriendId", "1");
        // Built from the intent above, whose tvTruckFriendId "1" is sent as titleId=1.
        AddTruckFrientRingContentActivity screen = Robolectric.buildActivity(AddTruckFrientRingContentActivity.class, post).setup().get();
        screen.findViewById(R.id.ll_topic).performClick();
        Intent topics = shadowOf(screen).getNextStartedActivity();
        TallSearchActivity topicScreen = Robolectric.buildActivity(TallSearchActivity.class, topics).setup().get();
        // Waits for the topic tree answer to fill the right adapter with its one child.
        idleUntil(() -> topicScreen.rightAdapter.getItemCount() == 1);
        // Measuring with zero specs lets the list size itself freely, and the layout then creates
        // the row for position 0.
        topicScreen.recyclerRight.measure(0, 0);
        topicScreen.recyclerRight.layout(0, 0, 480, 800);
        // Choosing the row must close the topic screen and pass t1 back to the add-content screen.
        topicScreen.recyclerRight.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(topicScreen.isFinishing());

        screen.edContent.setText("京港澳堵了");
        CommonUtils.lastClickTime = 0; // the double-tap guard's time outlives a test
        screen.btnFabu.performClick();
        idleUntil(screen::isFinishing);
        String form = sentForm("blog/save");
        // A plain post carries the topic chosen on the topic screen and no label field at all.
        assertTrue(form, form.contains("titleId=1") && form.contains("topicId=t1") && form.contains("topicName=堵车")
                && !form.contains("label="));
    }
}
