/*
 * Drives the used-truck list screen against canned server replies. The first test stores login
 * keys and a city code in shared preferences and lets the activity load. It then checks the
 * rendered row, the form sent to the list endpoint, and that picking a truck type in the popup
 * asks for the list again with that type's id. The second test covers paging: a reply that reports
 * two pages lets load-more ask for pageId=2 and append the new row.
 */
package nlwl.com.ui.synolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.core.FilterRepository;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The used-truck market asks for the list near the stored city, shows the trucks and filters them. */
@RunWith(RobolectricTestRunner.class)
public class SynoLinListActivityTest extends ServerTestBase {

    @Test
    public void requestsListForCityShowsTrucksAndFiltersByType() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        // The city code stored here must come back as currentCityId in the list request checked
        // further down.
        prefs.put("cityCode", "110100");
        answer("trucksellinfo/v1/list", "{\"code\":0,\"data\":{\"pageCount\":1,\"pageIndex\":1,\"result\":"
                + "[{\"id\":\"t1\",\"price\":9,\"brandName\":\"解放\",\"truckTypeName\":\"牵引车\","
                + "\"horsepower\":\"460\",\"cityName\":\"北京\",\"isAdvert\":0}]}}");
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"truckType\":[{\"_id\":1,\"name\":\"挂车\"},{\"_id\":2,\"name\":\"牵引车\"},{\"_id\":7,\"name\":\"自卸车\"}]}}");
        // Marked stale before the activity starts, so the truck types the popup shows are expected
        // to come from the getAllCached reply above.
        FilterRepository.getInstance().markStale();
        SynoLinListActivity activity = Robolectric.buildActivity(SynoLinListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // The title joins brandName, truckTypeName and horsepower and adds 匹: 解放 + 牵引车 + 460 gives
        // 解放牵引车460匹. The price 9 shows as 9万.
        idleUntil(() -> findView(root, TextView.class, "解放牵引车460匹") != null);
        assertTrue(findView(root, TextView.class, "解放牵引车460匹") != null);
        assertTrue(findView(root, TextView.class, "9万") != null);
        View row = (View) findView(root, TextView.class, "9万").getParent();
        // isAdvert is 0, so the row shows the normal item layout and hides the advert layout.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlItem).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.rlAdvert).getVisibility());
        RecordedRequest list = requests.stream()
                .filter(r -> r.getPath().endsWith("trucksellinfo/v1/list")).findFirst().get();
        // This read consumes the recorded body. That is fine here because this request is not read
        // again.
        String body = list.getBody().readUtf8();
        assertTrue(body, body.contains("appType=1") && body.contains("currentCityId=110100") && body.contains("key=k1"));

        // The popup is built from truckTypeList, so the click waits until the types have arrived.
        idleUntil(() -> activity.truckTypeList != null);
        activity.llCarType.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_con);
        // Clearing the recorded requests keeps the wait below from matching the first list
        // request.
        requests.clear();
        // Position 3 must land on 自卸车 (_id 7), the third server type, so the popup list holds one
        // entry ahead of the server's types.
        types.performItemClick(null, 3, 3);
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("trucksellinfo/v1/list")
                && r.getBody().clone().readUtf8().contains("truckTypeId=7")));
        assertTrue(sentForm("trucksellinfo/v1/list"), sentForm("trucksellinfo/v1/list").contains("truckTypeId=7"));
        assertTrue(activity.selectNames.contains("自卸车"));
    }

    /** Load-more after the first page (the server reports page 1 of 2) asks for page 2 and appends it. */
    @Test
    public void loadMoreAsksForTheNextPage() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        // pageCount 2 with pageIndex 1 tells the screen there is another page to load.
        answer("trucksellinfo/v1/list", "{\"code\":0,\"data\":{\"pageCount\":2,\"pageIndex\":1,\"result\":"
                + "[{\"id\":\"t1\",\"price\":9,\"brandName\":\"解放\",\"isAdvert\":0}]}}");
        SynoLinListActivity activity = Robolectric.buildActivity(SynoLinListActivity.class).setup().get();
        idleUntil(() -> activity.adapter.getData().size() == 1);

        // The reply is swapped before load-more, so the second request gets the page-2 body.
        answer("trucksellinfo/v1/list", "{\"code\":0,\"data\":{\"pageCount\":2,\"pageIndex\":2,\"result\":"
                + "[{\"_id\":\"t2\",\"price\":8,\"brandName\":\"东风\",\"isAdvert\":0}]}}");
        activity.dwRefreshLayout.refreshListener.onLoadMore();
        idleUntil(() -> activity.adapter.getData().size() == 2);
        assertTrue(sentForm("trucksellinfo/v1/list"), sentForm("trucksellinfo/v1/list").contains("pageId=2"));
        // The new row is appended after t1 rather than replacing it, so it sits at index 1.
        assertEquals("t2", activity.adapter.getData().get(1).get_id());
    }
}
