/*
 * Exercises the shop finder screens, which list shops near a location through one list request
 * path. Each test stores a logged-in driver, a city and coordinates in preferences and grants fine
 * location, then checks the filters the list request carries: coordinates, user type, brand,
 * searched address and page. Filters are applied one at a time, and requests is cleared before
 * each so that listForm sees only the requests that step caused. The last two tests cover the
 * loading layout's error, empty and refresh states, and loop over the other finder types, ending
 * on a crane shop's detail.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.niuDev.activity.home.SelectTireBrandActivity;
import nlwl.com.ui.activity.searchshop.SearchAddressActivity;
import nlwl.com.ui.model.TireModel;
import nlwl.com.ui.utils.SharedPreferencesUtils;


import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The tyre-shop list near the driver's stored location (home shortcut "ll_tyre"). */
@RunWith(RobolectricTestRunner.class)
public class FindTyreRepairActivityTest extends ServerTestBase {

    @Test
    public void listsNearbyTyreShops() throws Exception {
        storeDriverAndLocation();
        // pageCount 1 leaves no second page, and distance 3 is a bare number.
        answer(LIST, "{\"code\":0,\"data\":{\"pageIndex\":1,\"pageCount\":1,\"result\":["
                + "{\"_id\":\"s1\",\"companyName\":\"老王轮胎\",\"contacts\":\"王师傅\",\"distance\":3}]}}");
        FindTyreRepairActivity activity = Robolectric.buildActivity(FindTyreRepairActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.lv);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // getView builds the row straight from the adapter, so no layout pass is needed to read
        // it.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("老王轮胎", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
        // The reply's distance of 3 is shown with one decimal and a km suffix, giving 3.0km.
        assertEquals("3.0km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());

        String form = sentForm(LIST);
        // locationX and locationY are the stored Longitude and Latitude, so the stored place is
        // used; this tyre finder must also send userType=4 and oneselfType=1.
        assertTrue(form, form.contains("locationX=121.47") && form.contains("locationY=31.23")
                && form.contains("userType=4") && form.contains("oneselfType=1") && form.contains("key=k1"));
    }

    /** Filters: brand picker, searched address in the stored city, then the next page. */
    @Test
    public void filtersByBrandAndAddressAndPages() throws Exception {
        storeDriverAndLocation();
        // pageCount 2 leaves a second page to ask for, which the paging check at the end needs.
        answer(LIST, "{\"code\":0,\"data\":{\"pageIndex\":1,\"pageCount\":2,\"result\":[{\"_id\":\"s1\",\"companyName\":\"老王轮胎\",\"contacts\":\"王师傅\"}]}}");
        ActivityController<FindTyreRepairActivity> controller = Robolectric.buildActivity(FindTyreRepairActivity.class).setup();
        FindTyreRepairActivity activity = controller.get();
        idleUntil(() -> activity.lv.getAdapter() != null);

        activity.findViewById(R.id.ll_car_brand).performClick();
        assertEquals(SelectTireBrandActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The brand picker's choice arrives as a TireModel on the default EventBus, and the test
        // posts it itself in place of the picker.
        EventBus.getDefault().post(new TireModel(999, "米其林", "b1"));
        requests.clear();
        // Requests are cleared first, so the list request carrying tyreBrandId=b1 that appears
        // after the pause and resume is a new one.
        controller.pause().resume();
        idleUntil(() -> listForm().contains("tyreBrandId=b1"));
        assertEquals("米其林", ((TextView) activity.findViewById(R.id.tv_car_brand)).getText().toString());

        activity.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchAddressActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the stored city under selectCity.
        assertEquals("上海市", search.getStringExtra("selectCity"));
        requests.clear();
        // Result code 201, with coordinates and an address, is delivered as the search screen's
        // answer; the list must then be asked for at 120.15, 30.28, and the address must show in
        // tv_kw.
        shadowOf(activity).receiveResult(search, 201, new Intent()
                .putExtra("locationX", "120.15").putExtra("locationY", "30.28").putExtra("searchAddress", "西湖"));
        idleUntil(() -> listForm().contains("locationX=120.15"));
        assertTrue(listForm().contains("locationY=30.28"));
        assertEquals("西湖", ((TextView) activity.findViewById(R.id.tv_kw)).getText().toString());

        // After a first reply with pageCount 2, the next page to ask for is 2.
        idleUntil(() -> activity.pageIndex == 2);
        activity.loadMoreData();
        // Paging keeps the earlier brand filter, so page 2 is asked for with tyreBrandId=b1 still
        // set.
        idleUntil(() -> listForm().contains("pageId=2"));
        assertTrue(listForm().contains("tyreBrandId=b1"));
    }

    /** Repair shops: a reload after the first page (searched address) asks for page 1 again, not the next page. */
    @Test
    public void repairFinderReloadAsksForFirstPage() throws Exception {
        storeDriverAndLocation();
        answer(LIST, "{\"code\":0,\"data\":{\"pageIndex\":1,\"pageCount\":2,\"result\":[{\"_id\":\"s1\",\"companyName\":\"老张修理\"}]}}");
        // Here too the first reply has pageCount 2, so pageIndex moves to 2 before the search.
        FindRepairThreeActivity activity = Robolectric.buildActivity(FindRepairThreeActivity.class).setup().get();
        idleUntil(() -> activity.pageIndex == 2);
        activity.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        requests.clear();
        shadowOf(activity).receiveResult(search, 201, new Intent()
                .putExtra("locationX", "120.15").putExtra("locationY", "30.28").putExtra("searchAddress", "西湖"));
        idleUntil(() -> listForm().contains("locationX=120.15"));
        // A new address resets paging: the reload must carry pageId=1 and must not carry pageId=2.
        assertTrue(listForm(), listForm().contains("pageId=1") && !listForm().contains("pageId=2"));
    }

    /** A failed load offers a retry; after an empty load, pull-to-refresh shows the list in place of the empty view. */
    @Test
    public void retryThenRefreshAfterEmptyLoadShowsList() throws Exception {
        storeDriverAndLocation();
        // No list reply is registered before launch, and the loading layout is expected to show
        // its error view with a retry button.
        FindTyreRepairActivity activity = Robolectric.buildActivity(FindTyreRepairActivity.class).setup().get();
        idleUntil(() -> activity.llLoading.errorView != null && activity.llLoading.errorView.getVisibility() == View.VISIBLE);
        assertEquals("加载失败!", ((TextView) activity.llLoading.errorView.findViewById(R.id.tv_failed)).getText().toString());
        TextView retry = activity.llLoading.errorView.findViewById(R.id.btn_failed);
        assertEquals("重新加载", retry.getText().toString());

        answer(LIST, "{\"code\":0,\"data\":{\"pageIndex\":1,\"pageCount\":1,\"result\":[]}}");
        // The retry sends the list request again, this time answered with an empty result, so the
        // empty view replaces the error view.
        retry.performClick();
        idleUntil(() -> activity.llLoading.emptyView != null && activity.llLoading.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("暂无相关数据", ((TextView) activity.llLoading.emptyView.findViewById(R.id.tv_empty)).getText().toString());

        answer(LIST, "{\"code\":0,\"data\":{\"pageIndex\":1,\"pageCount\":1,\"result\":[{\"_id\":\"s1\",\"companyName\":\"老王轮胎\",\"contacts\":\"王师傅\"}]}}");
        ((App) activity.getApplication()).setLongitude("121.47");
        ((App) activity.getApplication()).setLatitude("31.23");
        // onRefreshData is the pull-to-refresh entry, called directly here.
        activity.onRefreshData();
        idleUntil(() -> activity.lv.getAdapter() != null);
        assertEquals(1, activity.lv.getAdapter().getCount());
        // The empty view left over from the earlier load must be hidden once rows arrive.
        assertEquals(View.GONE, activity.llLoading.emptyView.getVisibility());
    }

    /** For the other shop types: each finder asks for its own type; a crane shop's row opens its detail. */
    @Test
    public void eachShopTypeFinderAsksForItsShopsAndCraneDetailOpens() throws Exception {
        storeDriverAndLocation();
        answer(LIST, "{\"code\":0,\"data\":{\"pageIndex\":1,\"pageCount\":1,\"result\":[{\"_id\":\"c1\",\"companyName\":\"老李吊车\",\"distance\":2}]}}");
        answer("usercompany/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"companyName\":\"老李吊车\",\"locationX\":\"121.48\",\"locationY\":\"31.24\"}}");
        // Index i of finders pairs with index i of userTypes; FindCraneActivity comes last so that
        // its instance is still in finder after the loop.
        Class<?>[] finders = {FindPairtsActivity.class, FindRepairThreeActivity.class, FindShenCheActivity.class,
            FindRefuelActivity.class, FindCraneActivity.class};
        int[] userTypes = {2, 3, 5, 6, 7};
        Activity finder = null;
        // Clearing requests on each pass stops one finder's userType from satisfying the next
        // finder's check.
        for (int i = 0; i < finders.length; i++) {
            requests.clear();
            finder = Robolectric.buildActivity(finders[i].asSubclass(Activity.class)).setup().get();
            String userType = "userType=" + userTypes[i];
            idleUntil(() -> listForm().contains(userType));
            assertTrue(finders[i].getSimpleName(), listForm().contains(userType));
        }
        ListView crane = finder.findViewById(R.id.lv);
        idleUntil(() -> crane.getAdapter() != null && crane.getAdapter().getCount() > 0);
        // The row view is passed to performItemClick as the clicked view at position 0.
        crane.performItemClick(crane.getAdapter().getView(0, null, crane), 0, 0);
        Intent detail = shadowOf(finder).getNextStartedActivity();
        assertEquals(DetailsCraneActivity.class.getName(), detail.getComponent().getClassName());
        Robolectric.buildActivity(DetailsCraneActivity.class, detail).setup();
        // The crane detail screen must ask for the listed shop's id, c1.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("usercompany/v1/getById")));
        assertTrue(sentForm("usercompany/v1/getById").contains("id=c1"));
    }

    /**
     * Shared setup for every test: a logged-in user of type 1 in 上海市 at 121.47, 31.23, with fine
     * location granted; locatime is stamped 600000 ms, ten minutes, after the current time.
     */
    private static void storeDriverAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("type", "1");
        prefs.putString("city", "上海市");
        prefs.putString("Longitude", "121.47");
        prefs.putString("Latitude", "31.23");
        prefs.putLong("locatime", System.currentTimeMillis() + 600000);
    }

    /**
     * sentForm throws UnsupportedEncodingException, which the lambdas given to idleUntil cannot
     * throw, so this wrapper rethrows it as an AssertionError.
     */
    private static String listForm() {
        try {
            return sentForm(LIST);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * This is the single list path every finder uses; the finders differ by the userType they
     * send.
     */
    private static final String LIST = "usercompany/finsCompanyListAndVipCompany";
}
