package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10: the tyre-shop list near the driver's stored location (home shortcut "ll_tyre"). */
@RunWith(RobolectricTestRunner.class)
public class FindTyreRepairActivityTest extends ServerTestBase {

    @Test
    public void listsNearbyTyreShops() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("type", "1");
        prefs.putString("city", "上海市");
        prefs.putString("Longitude", "121.47");
        prefs.putString("Latitude", "31.23");
        prefs.putLong("locatime", System.currentTimeMillis() + 600000);
        answer(LIST, "{\"code\":0,\"data\":{\"pageIndex\":1,\"pageCount\":1,\"result\":["
                + "{\"_id\":\"s1\",\"companyName\":\"老王轮胎\",\"contacts\":\"王师傅\",\"distance\":3}]}}");
        FindTyreRepairActivity activity = Robolectric.buildActivity(FindTyreRepairActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.lv);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("老王轮胎", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("3.0km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());

        String form = sentForm(LIST);
        assertTrue(form, form.contains("locationX=121.47") && form.contains("locationY=31.23")
                && form.contains("userType=4") && form.contains("oneselfType=1") && form.contains("key=k1"));
    }

    private static final String LIST = "usercompany/finsCompanyListAndVipCompany";
}
