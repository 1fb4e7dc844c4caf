/*
 * Simulates a notification tap by launching PushActivity with chat extras while the stored type is
 * "3". It must start the repair shop home with those extras passed on, and then finish.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped notification opens PushActivity, which routes it to the home of the stored user type. */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest extends ServerTestBase {

    @Test
    public void notificationClickGoesToRepairShopHome() {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("type", "3");
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, new Intent()
                .putExtra("chatTypeId", "d42").putExtra("chatType", "shop")).setup().get();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeRepairActivity.class.getName(), home.getComponent().getClassName());
        // type is set to "push", alongside the copied chatTypeId and chatType.
        assertEquals("push", home.getStringExtra("type"));
        assertEquals("d42", home.getStringExtra("chatTypeId"));
        assertEquals("shop", home.getStringExtra("chatType"));
        // This is equality, not a bit test, so any extra flag fails; the home replaces the whole
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
    }
}
