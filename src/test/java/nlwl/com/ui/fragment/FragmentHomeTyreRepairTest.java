package nlwl.com.ui.fragment;

import static org.junit.Assert.assertNotNull;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tyre-repair shop's home. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTyreRepairTest extends ServerTestBase {

    @Test
    public void scrollingUpAndDownAfterLoadKeepsTheHomeUp() throws Exception {
        SharedPreferencesUtils prefs = signIn();
        prefs.put("type", "4");
        prefs.put("userId", "u1");
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":[]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        answer("usercompany/v2/get", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"companyName\":\"老王轮胎\"}}");
        // Nothing opens this home yet; its shop type's home hosts it here.
        HomeTyreRepairActivity host = Robolectric.buildActivity(HomeTyreRepairActivity.class).setup().get();
        FragmentHomeTyreRepair home = new FragmentHomeTyreRepair();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idleUntil(() -> home.rv.getAdapter() != null);
        assertNotNull(home.rv.getAdapter());
        // Up shows the card, down hides it again.
        home.rv.onScrolled(0, -10);
        home.rv.onScrolled(0, 10);
        // A fling moves the list, which tells the host of the change of scroll state.
        home.rv.smoothScrollBy(0, 10);
    }
}
