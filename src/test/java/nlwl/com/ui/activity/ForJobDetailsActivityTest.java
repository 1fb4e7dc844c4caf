/*
 * Checks that ForJobDetailsActivity reloads when it receives a new Intent: the first post loads,
 * then a second Intent with another id must send a second request carrying that id.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A driver's job-seeking post opens and, reached again with another post, shows that one. */
@RunWith(RobolectricTestRunner.class)
public class ForJobDetailsActivityTest extends ServerTestBase {

    @Test
    public void newIntentLoadsTheNewPost() throws Exception {
        signIn();
        answer("mydriverjobs/getById", "{\"code\":0,\"data\":{\"driveTypeName\":\"A2\"}}");
        ActivityController<ForJobDetailsActivity> screen = Robolectric.buildActivity(ForJobDetailsActivity.class,
                new Intent().putExtra("id", "j1")).setup();
        // Waits until the first answer is bound, so the second request cannot be mistaken for the
        // first.
        idleUntil(() -> screen.get().jobDetail != null);
        screen.newIntent(new Intent().putExtra("id", "j2"));
        // Two requests in total means the new Intent caused a fresh load.
        idleUntil(() -> requests.size() == 2);
        String form = sentForm("mydriverjobs/getById");
        assertTrue(form, form.contains("id=j2"));
    }
}
