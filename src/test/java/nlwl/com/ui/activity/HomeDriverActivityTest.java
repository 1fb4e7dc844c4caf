/*
 * Opens the driver home against canned replies. The first test checks the home request's form, the
 * five bottom tabs and that the first fragment is shown. It also checks that the feed and its
 * header have real heights on a phone-sized screen and that the header's 找维修 entry starts the
 * repair finder. The second test checks that a home reply missing its article list ends in the
 * retry view, and the third that the screen closes without a crash when no login is stored.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;

import java.net.URLDecoder;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.fragment.FragmentHomeDriver;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A stored driver login opens the driver home with its five tabs and its feed request; its 找维修 entry opens the repair finder. */
@RunWith(RobolectricTestRunner.class)
public class HomeDriverActivityTest extends ServerTestBase {

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void driverHomeShowsTabsAndRequestsFeed() throws Exception {
        SharedPreferencesUtils prefs = signInDriver();
        // This city code comes back in the home request as currentCityId=310000, which is how
        // feedRequest picks that request out.
        prefs.putString("adCode", "310000");
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":[]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        HomeDriverActivity activity = Robolectric.buildActivity(HomeDriverActivity.class).setup().get();

        idleUntil(() -> feedRequest() != null);
        // The recorded body is cloned so that it stays readable for feedRequest's later scans.
        String form = URLDecoder.decode(feedRequest().getBody().clone().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("key=k1") && form.contains("userType=1"));

        CommonTabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        // The tab fragments are tagged by index, so tag 0 is the first tab's fragment.
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(first instanceof FragmentHomeDriver);
        assertTrue(first.isVisible());
        // The feed and its header (banners, "更多") have a height: no placeholder above them takes the screen.
        RecyclerView feed = first.getView().findViewById(R.id.rv);
        idleUntil(() -> feed.getChildCount() > 0);
        assertTrue(feed.getHeight() > 0 && findView(feed, TextView.class, "更多").getHeight() > 0);

        // The header's 找维修 entry can be reached by a finger and opens the repair finder.
        View repair = feed.findViewById(R.id.ll_repair);
        assertReachable(repair);
        // Starts recorded during setup are cleared, so the next started activity is the one this
        // click causes.
        shadowOf(activity).clearNextStartedActivities();
        repair.performClick();
        assertEquals(FindRepairThreeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A home reply without its article list ends the loading with the retry view, not an endless spinner. */
    @Test
    public void driverHomeReplyWithoutArticlesOffersRetry() throws Exception {
        signInDriver();
        // This reply lacks articleList; apart from that it matches the first test's empty lists.
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"truckSellInfoList\":[]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        HomeDriverActivity activity = Robolectric.buildActivity(HomeDriverActivity.class).setup().get();
        // Polls until the home fragment exists and its loading layout has created an error view,
        // then checks that the error view is visible.
        idleUntil(() -> findFragment(activity.getSupportFragmentManager(), FragmentHomeDriver.class) != null
                && findFragment(activity.getSupportFragmentManager(), FragmentHomeDriver.class).llLoading.errorView != null);
        FragmentHomeDriver home = findFragment(activity.getSupportFragmentManager(), FragmentHomeDriver.class);
        assertEquals(View.VISIBLE, home.llLoading.errorView.getVisibility());
    }

    /** Without a stored login the driver home sends the user out and closes without a crash. */
    @Test
    public void driverHomeWithoutLoginClosesCleanly() {
        // The activity is set up and then destroyed, and the test passes as long as neither
        // lifecycle step throws.
        Robolectric.buildActivity(HomeDriverActivity.class).setup().destroy();
    }

    /** The feed request of the home fragment: the one carrying the stored city code. */
    private static RecordedRequest feedRequest() {
        // Scans the recorded requests in order and returns the first home request carrying the
        // city code, or null while none has been sent.
        for (RecordedRequest r : requests) {
            if (r.getPath().endsWith("advert/getIndexAllByUserType")
                    && r.getBody().clone().readUtf8().contains("currentCityId=310000")) {
                return r;
            }
        }
        return null;
    }
}
