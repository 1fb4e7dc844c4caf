package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8: guest home shows the visitor feed; a tab that needs an account leads to login. */
@RunWith(RobolectricTestRunner.class)
public class HomeVisitorActivityTest extends ServerTestBase {

    @Test
    public void guestSeesHomeAndPersonalTabAsksForLogin() throws Exception {
        HomeVisitorActivity activity = Robolectric.buildActivity(HomeVisitorActivity.class).setup().get();
        // The tabs and fragments are set up 120 ms after the first onStart.
        idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home.isAdded() && !home.isHidden());

        ((ViewGroup) activity.tlTab.getChildAt(0)).getChildAt(3).performClick();
        // The one-tap stand-in refuses, so the account login screen opens instead.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginVisitorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, activity.tlTab.getCurrentTab());
    }
}
