/*
 * Covers the start screen. On first start a consent dialog must be accepted, which installs
 * CrashHandler, and the version check and cached data then lead to the login screen. An update
 * status with an empty download link must still reach login. With consent already stored and a
 * kept push token, the start must fetch the app secret first and then send the push token bind
 * signed with that secret. Singletons and stored values are reset by hand where that test needs a
 * fresh process state.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.api.ApiClient;
import app.api.RetrofitManager;
import app.push.VendorPushManager;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.CrashHandler;
import nlwl.com.ui.utils.NewSpUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.SignatureUtils;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: consent first, then set-up, version check and the login flow. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends ServerTestBase {

    @Test
    public void firstStartAsksConsentThenGoesToLogin() throws Exception {
        // Status 1 is expected to let the start go on to login without holding it.
        answer("system/appVersion/inspect", "{\"code\":0,\"data\":{\"status\":1}}");
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"truckBrand\":[]}}");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btn_y).performClick();
        // Accepting consent must install CrashHandler as the default handler for uncaught
        // exceptions.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginVisitorActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An update status without a download link or prompt text does not hold the start. */
    @Test
    public void updateStatusWithoutLinkStillGoesToLogin() throws Exception {
        // Status 3 comes with an empty downloadLink, and the start must still reach
        // LoginVisitorActivity.
        answer("system/appVersion/inspect", "{\"code\":0,\"data\":{\"status\":3,\"downloadLink\":\"\"}}");
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"truckBrand\":[]}}");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();

        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginVisitorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithKeptPushTokenFetchesTheSecretThenBindsTheTokenSigned() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // With treaty true the consent dialog is not needed, and this test never clicks it.
        SharedPreferencesUtils.getInstances(app).putBoolean("treaty", true);
        SharedPreferencesUtils.getInstances(app).putString("key", "K1");
        // A token kept from an earlier run, which the start must send to user/push/bind/token as
        // pushToken.
        VendorPushManager.getPushPrefs(app).edit().putString("token", "tok-9").putString("type", "HUAWEI").apply();
        VendorPushManager.pushInitialized = false; // a new process
        VendorPushManager.firstSync = true;
        NewSpUtils.getInstances().putString("appSecret", ""); // no secret known yet
        // Clears any earlier crash record, so the null check at the end only reflects this start.
        CacheUtils.get(app).remove("error");
        ApiClient.instance = null; // its services take the server address when built
        RetrofitManager.instance = null;
        // The secret S26 returned here is the one the signature check below recomputes with.
        answer("sign/getAppSecret", "{\"code\":0,\"data\":{\"appSecret\":\"S26\"}}");
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().contains("user/push/bind/token")));
        RecordedRequest bind = requests.stream().filter(r -> r.getPath().contains("user/push/bind/token")).findFirst().get();
        HttpUrl url = bind.getRequestUrl();
        assertEquals("tok-9", url.queryParameter("pushToken"));
        // Recomputes the signature from the method, path, query parameters, a clone of the body
        // and the three headers, using S26. Equality shows the bind was signed with the fetched
        // secret. clone() leaves the recorded body unread.
        assertEquals(SignatureUtils.INSTANCE.calculateSignature("POST", url.encodedPath(), SignatureUtils.INSTANCE.getQueryParams(url),
                bind.getBody().clone().readUtf8(), bind.getHeader("X-App-Id"), bind.getHeader("X-Timestamp"), bind.getHeader("X-Nonce"), "S26"),
                bind.getHeader("X-Signature"));
        assertNull(CacheUtils.get(app).getAsString("error")); // the crash handler took nothing: the app is up
    }
}
