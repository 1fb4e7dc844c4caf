/*
 * Exercises the two mall entries. The mini-program mall sends a version check with the stored
 * version and downloads the newer package from the link in the reply. When the package cannot be
 * opened, the file is deleted and the stored version stays at 0.0.0, with no download or launch
 * left pending. The web mall loads its shop URL and writes the stored cookie name and value for
 * that URL into CookieManager.
 */
package uniapp.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;

import app.api.ApiClient;

import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.Shoping.ShoppingMallActivity;
import nlwl.com.ui.activity.MallWebActivity;
import nlwl.com.ui.utils.NewSpUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mini-program mall's version check and download, and both malls opening into their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class UniMPLauncherTest extends ServerTestBase {

    @Test
    public void newVersionIsDownloadedThenTheRuntimeStandInCannotRunIt() throws Exception {
        SharedPreferencesUtils prefs = signIn();
        // No app secret known yet: the signed check still goes out. Fresh services read the secret.
        NewSpUtils.getInstances().putString("appSecret", "");
        ApiClient.instance = null;
        // The reply is matched to the query the version check sends, with installed version 0.0.0
        // and platform type 3. Its download link points back at the stored service address.
        answer("version=0.0.0&platformType=3", "{\"code\":0,\"data\":{\"version\":\"1.0.1\",\"downloadLink\":\""
                + prefs.getString("ipService") + "mall.wgt\"}}");
        answer("mall.wgt", "wgt-package");
        ShoppingMallActivity mall = Robolectric.buildActivity(ShoppingMallActivity.class).setup().get();
        UniMPLauncher.UniMallApp app = UniMPLauncher.INSTANCE.currentApp();
        // The current app's platform type is 3, the same as in the version query.
        assertEquals("3", app.getPlatformType());

        UniMPLauncher.INSTANCE.openApp(mall, new UniMPOpenConfiguration());
        // The wait needs the package download to have been requested and both the downloading and
        // launching sets to be empty. The stored version must still be 0.0.0, so a failed install
        // never records 1.0.1.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("mall.wgt"))
                && UniMPLauncher.downloadingApps.isEmpty() && UniMPLauncher.launchingApps.isEmpty()
                && "0.0.0".equals(NewSpUtils.getInstances().getString(app.getVersionKey(), "")));
        assertTrue(requests.stream().anyMatch(r -> r.getPath().contains("appVersion/inspect?version=0.0.0&platformType=3")));
        assertTrue(UniMPLauncher.downloadingApps.isEmpty());
        assertFalse(UniMPLauncher.INSTANCE.getPackageFile(app).exists()); // the stand-in refused it: deleted
        assertEquals("0.0.0", NewSpUtils.getInstances().getString(app.getVersionKey(), ""));
    }

    @Test
    public void youzanMallOpensTheShopWithTheStoredLogin() {
        // The cookie name and value stored here must be written into the WebView cookie store for
        // the loaded URL.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("cookieKey", "yz_token");
        prefs.put("cookieValue", "v1");
        MallWebActivity mall = Robolectric.buildActivity(MallWebActivity.class).setup().get();
        WebView web = mall.findViewById(R.id.web_view);
        // getLastLoadedUrl returns the last URL passed to loadUrl on the shadowed WebView.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://mall.example/shop", url);
        assertEquals("yz_token=v1", CookieManager.getInstance().getCookie(url));
    }
}
