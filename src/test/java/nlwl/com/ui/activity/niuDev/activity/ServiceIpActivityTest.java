/*
 * Tests two paths of the server address screen: a typed address saved by tapping row four and then
 * save, and save pressed with no row tapped. The saved value is kept in preferences under
 * "ipService" and read back through the same utility.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.WelcomeActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server address typed in row four is saved under "ipService" and the app restarts. */
@RunWith(RobolectricTestRunner.class)
public class ServiceIpActivityTest extends ServerTestBase {

    @Test
    public void typedAddressIsSavedAndAppRestarts() {
        ServiceIpActivity activity = Robolectric.buildActivity(ServiceIpActivity.class).setup().get();
        // The spaces around the address are trimmed before saving, as the expected value without
        // them shows.
        activity.tvIn.setText(" http://localhost:9099/ ");
        activity.findViewById(R.id.ll_privacy_four).performClick();
        // Row four is tapped before save; that choice is what makes the typed text the value that
        // gets stored.
        activity.findViewById(R.id.view_c61).performClick();

        assertEquals("http://localhost:9099/",
                SharedPreferencesUtils.getInstances(activity).getString("ipService"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Save without a tap keeps the server already stored, which onCreate highlights. */
    @Test
    public void saveWithoutTapKeepsTheStoredServer() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        // The value is read before the activity exists, so the check compares against whatever
        // onCreate found, not a value set by this test.
        String stored = prefs.getString("ipService");
        ServiceIpActivity activity = Robolectric.buildActivity(ServiceIpActivity.class).setup().get();
        activity.findViewById(R.id.view_c61).performClick();

        assertEquals(stored, SharedPreferencesUtils.getInstances(activity).getString("ipService"));
    }
}
