/*
 * Checks the one-tap repair request. The first test sets a location on both the stored prefs and
 * the App fields, opens OneRepairActivity from the finder, picks the first type and scope, and
 * expects truckrepair/save to carry them with the coordinates and address. The second test leaves
 * the location unset and expects a toast and no request. tapFirst selects an item by binding row 0
 * of a grid itself, without relying on laid-out children.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** "one-tap repair" on the repair-shop finder sends the chosen type and scope with the location. */
@RunWith(RobolectricTestRunner.class)
public class OneRepairActivityTest extends ServerTestBase {

    @Test
    public void sendsRepairRequestWithLocation() throws Exception {
        // Fine location is granted so that the location path is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("type", "1");
        prefs.putBoolean("repairDialogBool", true);
        prefs.putString("Longitude", "121.47");
        prefs.putString("Latitude", "31.23");
        // locatime is set 600000 ms, ten minutes, after now.
        prefs.putLong("locatime", System.currentTimeMillis() + 600000);
        // The same coordinates and an address are also set on App, and the save form is checked
        // against these values.
        App app = (App) RuntimeEnvironment.getApplication();
        app.setLongitude("121.47");
        app.setLatitude("31.23");
        app.setAddress("上海市黄浦区");
        // One repair type and one scope, so the first item of each grid is 重卡 and 发动机.
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"repairType\":[{\"_id\":1,\"name\":\"重卡\"}],"
                + "\"repairScope\":[{\"_id\":2,\"name\":\"发动机\"}]}}");
        answer("truckrepair/save", "{\"code\":0}");
        FindRepairThreeActivity finder = Robolectric.buildActivity(FindRepairThreeActivity.class).setup().get();
        finder.findViewById(R.id.tv_repair).performClick();
        Intent next = shadowOf(finder).getNextStartedActivity();
        assertEquals(OneRepairActivity.class.getName(), next.getComponent().getClassName());

        OneRepairActivity repair = Robolectric.buildActivity(OneRepairActivity.class, next).setup().get();
        // Both grids are filled from the getAllCached answer; the wait is on rv2.
        idleUntil(() -> ((RecyclerView) repair.findViewById(R.id.rv2)).getAdapter() != null);
        tapFirst(repair.findViewById(R.id.rv1));
        tapFirst(repair.findViewById(R.id.rv2));
        repair.findViewById(R.id.btn_fabu).performClick();

        idleUntil(repair::isFinishing);
        assertTrue(repair.isFinishing());
        String form = sentForm("truckrepair/save");
        // locationX carries the longitude and locationY the latitude; truckType and repairScope
        // are sent by name, not by _id.
        assertTrue(form, form.contains("key=k1") && form.contains("locationX=121.47") && form.contains("locationY=31.23")
                && form.contains("address=上海市黄浦区") && form.contains("truckType=重卡") && form.contains("repairScope=发动机"));
    }

    /** Without a location fix nothing is sent and the driver is told why. */
    @Test
    public void refusesRequestWithoutLocation() throws Exception {
        // Only the key is stored; no coordinates are set on prefs or App, which is the case this
        // test covers.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"repairType\":[{\"_id\":1,\"name\":\"重卡\"}],"
                + "\"repairScope\":[{\"_id\":2,\"name\":\"发动机\"}]}}");
        OneRepairActivity repair = Robolectric.buildActivity(OneRepairActivity.class).setup().get();
        idleUntil(() -> ((RecyclerView) repair.findViewById(R.id.rv2)).getAdapter() != null);
        tapFirst(repair.findViewById(R.id.rv1));
        tapFirst(repair.findViewById(R.id.rv2));
        repair.findViewById(R.id.btn_fabu).performClick();

        // The toast is checked right after the click with no wait, since the refusal comes before
        // any request is made.
        assertEquals("定位失败,请稍后再试!(可能未开启定位)", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.stream().noneMatch(r -> r.getPath().endsWith("truckrepair/save")));
    }

    /**
     * Creates and binds a holder for position 0 by hand and clicks its item view, so whatever
     * listener binding sets runs for the first item.
     */
    private static void tapFirst(RecyclerView grid) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(grid, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
    }
}
