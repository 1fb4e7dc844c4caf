/*
 * Checks where a push notification's intent leads. With type push plus a share type and a target
 * id, the activity starts the driver home and passes both extras on; with type push alone it
 * starts nothing. No server is involved, so the started intents are read straight from each
 * activity's shadow.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A shared-content push forwards to the driver home; one without a share type opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class EmptyNoticeActivityTest {

    @Test
    public void sharePushForwardsToDriverHome() {
        EmptyNoticeActivity activity = Robolectric.buildActivity(EmptyNoticeActivity.class, new Intent()
                .putExtra("type", "push").putExtra("shareType", "blog").putExtra("targetId", "b7")).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeDriverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("blog", next.getStringExtra("shareType"));
        assertEquals("b7", next.getStringExtra("targetId"));

        EmptyNoticeActivity plain = Robolectric.buildActivity(EmptyNoticeActivity.class,
                new Intent().putExtra("type", "push")).setup().get();
        assertNull(shadowOf(plain).getNextStartedActivity());
    }
}
