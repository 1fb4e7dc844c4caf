/*
 * Loads each shop type's home fragment inside that type's own home activity, with canned replies
 * for the index adverts, the advert list and the shop record. It then waits until the home's list
 * has an adapter. scrollLoadedHome feeds the loaded list an upward scroll, a downward scroll and a
 * smooth scroll. The last test loads four homes against a shop reply that has no data. loadHome is
 * generic, so one helper serves all five home classes, each reaching its list through the accessor
 * passed in.
 */
package nlwl.com.ui.fragment;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Function;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop homes: once loaded, their list scrolls up and down and can be dragged. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeFragmentsTest extends ServerTestBase {

    /**
     * Signs in again and writes the type and user id before the fragment is created. This way the
     * home sees the type of the call in progress, which the last test relies on when it loads four
     * homes in turn.
     */
    private <F extends BaseFragment> void loadHome(String type, Class<? extends FragmentActivity> hostClass, F home,
                                                   Function<F, CustomeRecyclerView> list, String shop) throws Exception {
        SharedPreferencesUtils prefs = signIn();
        prefs.put("type", type);
        prefs.put("userId", "u1");
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":[]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        answer("usercompany/v2/get", shop);
        // Nothing opens these homes yet; the shop type's home hosts each here.
        FragmentActivity host = Robolectric.buildActivity(hostClass).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // idleUntil can return with its condition still false, so this assertion is what turns a
        // home that never gets an adapter into a failure.
        idleUntil(() -> list.apply(home).getAdapter() != null);
        assertNotNull(list.apply(home).getAdapter());
    }

    private <F extends BaseFragment> void scrollLoadedHome(String type, Class<? extends FragmentActivity> hostClass,
                                                           F home, Function<F, CustomeRecyclerView> list) throws Exception {
        // This shop reply carries an id and a company name, unlike the data-less {"code":0} used
        // by homesLoadWithoutShopData.
        loadHome(type, hostClass, home, list, "{\"code\":0,\"data\":{\"_id\":\"c1\",\"companyName\":\"老王\"}}");
        // Up and down show and hide the card.
        list.apply(home).onScrolled(0, -10);
        // The scroll deltas are fed straight to onScrolled, dy -10 and then 10, so both directions
        // run without any touch gesture.
        list.apply(home).onScrolled(0, 10);
        // A fling moves the list, which tells the host of the change of scroll state.
        list.apply(home).smoothScrollBy(0, 10);
    }

    @Test
    public void refuelHomeScrolls() throws Exception {
        // Each home test passes its own type string, host activity and fragment, and the lambda
        // hands the helper that fragment's rv list.
        scrollLoadedHome("6", HomeRefuelActivity.class, new FragmentHomeRefuel(), home -> home.rv);
    }

    @Test
    public void tyreRepairHomeScrolls() throws Exception {
        scrollLoadedHome("4", HomeTyreRepairActivity.class, new FragmentHomeTyreRepair(), home -> home.rv);
    }

    @Test
    public void pairtsHomeScrolls() throws Exception {
        scrollLoadedHome("2", HomePairtsActivity.class, new FragmentHomePairts(), home -> home.rv);
    }

    @Test
    public void repairHomeScrolls() throws Exception {
        scrollLoadedHome("3", HomeRepairActivity.class, new FragmentHomeRepair(), home -> home.rv);
    }

    @Test
    public void craneHomeScrolls() throws Exception {
        scrollLoadedHome("7", HomeCraneActivity.class, new FragmentHomeCrane(), home -> home.rv);
    }

    /** A shop answer without data leaves the header as it is, and each home still loads. */
    @Test
    public void homesLoadWithoutShopData() throws Exception {
        // Each call builds a new host and signs in again, so the four homes load one after another
        // within a single test.
        loadHome("2", HomePairtsActivity.class, new FragmentHomePairts(), home -> home.rv, "{\"code\":0}");
        loadHome("7", HomeCraneActivity.class, new FragmentHomeCrane(), home -> home.rv, "{\"code\":0}");
        loadHome("3", HomeRepairActivity.class, new FragmentHomeRepair(), home -> home.rv, "{\"code\":0}");
        loadHome("4", HomeTyreRepairActivity.class, new FragmentHomeTyreRepair(), home -> home.rv, "{\"code\":0}");
    }
}
