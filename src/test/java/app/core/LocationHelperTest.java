/*
 * Feeds two fixes straight into LocationHelper's listener, then checks what App and the shared
 * preferences hold afterwards.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.api.location.AMapLocation;

import nlwl.com.ui.App;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.AmapLocationCompliance;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A location fix, as the homes' LocationHelper receives it, reaches App and the prefs. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest extends ServerTestBase {

    @Test
    public void goodFixIsPublishedAndFailedFixIsNot() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        LocationHelper helper = new LocationHelper(app);
        // The helper is never started here, so its client is set by hand and the listener is
        // called directly with no real location request.
        helper.locationClient = AmapLocationCompliance.newClient(app);

        AMapLocation failed = new AMapLocation("lbs");
        // A non-zero error code marks the fix as failed, and it must leave App's stored location
        // null.
        failed.setErrorCode(12);
        helper.locationListener.onLocationChanged(failed);
        assertNull(app.getAMapLocation());

        AMapLocation fix = new AMapLocation("lbs");
        fix.setLongitude(116.5);
        fix.setLatitude(39.9);
        fix.setProvince("Hebei");
        fix.setCity("Langfang");
        // Error code 0 is a good fix. App keeps the fix and its longitude as text, and the prefs
        // get longitude, latitude and city as strings, such as "116.5" for 116.5.
        fix.setErrorCode(0);
        helper.locationListener.onLocationChanged(fix);

        assertEquals("116.5", app.getLongitude());
        assertEquals(fix, app.getAMapLocation());
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(app);
        assertEquals("116.5", prefs.getString("Longitude"));
        assertEquals("39.9", prefs.getString("Latitude"));
        assertEquals("Langfang", prefs.getString("city"));
    }
}
