/*
 * Signs in and sets a location on the App, then opens the shop rank screen for user type 3 with an
 * empty answered list. It checks that the request carries the longitude and the user type. It also
 * checks that the refresh layout's state returns to 0.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import nlwl.com.ui.App;
import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page refreshes as it opens: it asks for the shops near the last fix and stops its spinner. */
@RunWith(RobolectricTestRunner.class)
public class RankShopctivityTest extends ServerTestBase {

    @Test
    public void openingRefreshesAndStopsTheSpinner() throws Exception {
        signIn();
        App app = (App) RuntimeEnvironment.getApplication();
        app.setLongitude("121.47");
        app.setLatitude("31.23");
        answer("usercompany/finsCompanyListAndVipCompany", "{\"code\":0,\"data\":{\"result\":[]}}");
        RankShopctivity screen = Robolectric.buildActivity(RankShopctivity.class,
                new Intent().putExtra("userType", 3)).setup().get();
        // Waits for both the request and the end of refreshing; 0 is the state the test takes as
        // not refreshing.
        idleUntil(() -> !requests.isEmpty() && screen.mWrRefreshLayout.refreshState == 0);
        String form = sentForm("usercompany/finsCompanyListAndVipCompany");
        // locationX carries the longitude set above, and userType the int extra.
        assertTrue(form, form.contains("locationX=121.47") && form.contains("userType=3"));
        assertEquals(0, screen.mWrRefreshLayout.refreshState);
    }
}
