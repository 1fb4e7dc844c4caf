/*
 * Opens each of the six shop home activities in turn, with the stored user type set from the
 * home's array position, and checks that clicking its ring tab sends a blog/findEntitys request
 * that carries the stored key. The ring tab's position differs between homes, so ringTag reads it
 * from the tag the home gave its TruckFriendRing fragment, and that number then indexes the tab
 * strip.
 */
package nlwl.com.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each shop home (user types 2 to 7) has a ring tab whose pages ask for the ring feed. */
@RunWith(RobolectricTestRunner.class)
public class TruckFriendRingRepairFragmentTest extends ServerTestBase {

    @Test
    public void everyShopHomeRingTabRequestsFeed() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("userId", "u1");
        Class<?>[] homes = {HomePairtsActivity.class, HomeRepairActivity.class, HomeTyreRepairActivity.class,
                HomeShenCheActivity.class, HomeRefuelActivity.class, HomeCraneActivity.class};
        for (int i = 0; i < homes.length; i++) {
            // The type follows array position: index 0 gives "2" and index 5 gives "7".
            prefs.putString("type", "" + (i + 2));
            @SuppressWarnings("unchecked")
            FragmentActivity home = Robolectric.buildActivity((Class<FragmentActivity>) homes[i]).setup().get();
            // Waits until the home has added its ring fragment, so ringTag returns a usable index.
            idleUntil(() -> ringTag(home) >= 0);
            // Drops what the home sent while starting, so the check below sees only requests made
            // after the tab click.
            requests.clear();
            ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(ringTag(home)).performClick();
            idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("blog/findEntitys")));
            // The home's simple class name is the failure message, so a failure names the home
            // that broke.
            assertTrue(homes[i].getSimpleName(), requests.stream().anyMatch(r -> r.getPath().endsWith("blog/findEntitys")
                    && r.getBody().clone().readUtf8().contains("key=k1")));
        }
    }

    /** The tag of the home's ring tab fragment, or -1 before the tabs are added. */
    private static int ringTag(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Matches any fragment class whose simple name starts with TruckFriendRing. Its tag is
            // parsed as the tab index, so a tag that is not a number would throw
            // NumberFormatException.
            if (f.getClass().getSimpleName().startsWith("TruckFriendRing")) {
                return Integer.parseInt(f.getTag());
            }
        }
        return -1;
    }
}
