/*
 * Checks that starting the libraries sends the push token stored in the push prefs to the bind
 * endpoint, together with the logged-in user's key.
 */
package app.push;

import static org.junit.Assert.assertEquals;

import app.api.ApiClient;
import app.api.RetrofitManager;
import io.rong.push.PushType;
import nlwl.com.ui.App;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.NewSpUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push set-up: at the start the vendor push token kept on the device is reported for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class VendorPushManagerTest extends ServerTestBase {

    @Test
    public void startReportsStoredPushTokenToServer() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.getInstances(app).putString("key", "K1");
        // Token and vendor type as a previous run would have stored them.
        VendorPushManager.getPushPrefs(app).edit().putString("token", "tok-9").putString("type", PushType.HUAWEI.toString()).apply();
        VendorPushManager.pushInitialized = false; // a new process
        VendorPushManager.firstSync = true;
        NewSpUtils.getInstances().putString("appSecret", "test-secret"); // the API signing setting
        ApiClient.instance = null; // its services take the server address when built
        RetrofitManager.instance = null;
        // A success answer so the bind call completes.
        answer("user/push/bind/token", "{\"code\":0}");
        app.initLibraries(); // as the start page does after the privacy consent

        // The request is sent from okhttp's threads, so the main looper is run until it appears.
        // bindRequest matches with contains because the token travels in the query string.
        idleUntil(() -> bindRequest() != null);
        RecordedRequest sent = bindRequest();
        assertEquals("K1", sent.getHeader("key"));
        assertEquals("tok-9", sent.getRequestUrl().queryParameter("pushToken"));
        // The expected mobileType comes from toBrandCode itself, so the test checks that the
        // mapping is applied, not what it maps to.
        assertEquals(VendorPushManager.toBrandCode(PushType.HUAWEI.toString()), sent.getRequestUrl().queryParameter("mobileType"));
    }

    private static RecordedRequest bindRequest() {
        // The first recorded request to the bind path, or null while none has arrived.
        return requests.stream().filter(r -> r.getPath().contains("user/push/bind/token")).findFirst().orElse(null);
    }
}
