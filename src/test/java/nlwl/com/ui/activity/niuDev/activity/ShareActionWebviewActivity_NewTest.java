/*
 * Runs the same load and thread checks for the partner screen, which takes a url extra instead of
 * path. It adds two more share paths. One is the no-argument shareShow from the page's own button,
 * which must still open the sheet. The other is a JSON share with a base64 data-URI image, whose
 * wetchat_btn click on SDK 25 must leave a bitmap in the static field.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.FutureTask;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The partner page: the app calls the page once it has loaded, and the page's "android" bridge opens the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareActionWebviewActivity_NewTest extends ServerTestBase {

    /**
     * The extra key here is url, and the page URL carries its own query parameters.
     */
    private static WebView open() {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActionWebviewActivity_New.class)
                .putExtra("url", "https://h5.example/partner?userId=u1&name=Li");
        return Robolectric.buildActivity(ShareActionWebviewActivity_New.class, intent).setup().get()
                .mAgentWeb.getWebCreator().getWebView();
    }

    @Test
    public void loadedPageIsCalledAndKeepsToHttps() throws Exception {
        WebView web = open();
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        idleUntil(() -> "javascript:androidJsonNumber()".equals(shadowOf(web).getLastEvaluatedJavascript()));
        assertEquals("javascript:androidJsonNumber()", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void shareFromPageThreadShowsSheet() throws Exception {
        ShareActionWebviewActivity_New.AgentWebInteface bridge =
                (ShareActionWebviewActivity_New.AgentWebInteface) shadowOf(open()).getJavascriptInterface("android");

        // The WebView calls its bridge on a thread of its own.
        FutureTask<Void> call = new FutureTask<>(() -> bridge.shareShow(
                "{\"share_title\":\"合伙人\",\"thumb_image\":\"a.jpg\",\"share_weburl\":\"https://h5.example/p\",\"scene_id\":\"s1\"}"), null);
        new Thread(call).start();
        call.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareWithoutDataFromPageShowsSheet() throws Exception {
        ShareActionWebviewActivity_New.AgentWebInteface bridge =
                (ShareActionWebviewActivity_New.AgentWebInteface) shadowOf(open()).getJavascriptInterface("android");

        // The page's share button, before any shareShow(json) call.
        FutureTask<Void> call = new FutureTask<>(() -> bridge.shareShow(), null);
        new Thread(call).start();
        call.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Runs with native graphics so decoding the data-URI image produces a real Bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void base64ImageShareBelowAndroid8CarriesImage() throws Exception {
        ShareActionWebviewActivity_New.AgentWebInteface bridge =
                (ShareActionWebviewActivity_New.AgentWebInteface) shadowOf(open()).getJavascriptInterface("android");
        // The image field is a data URI holding a base64-encoded PNG rather than a link.
        bridge.shareShow("{\"share_title\":\"合伙人\",\"scene_id\":\"s1\",\"image\":\"data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==\"}");
        // Runs the posted work so the share dialog is showing before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after the sheet opens, so the final assertion passes only if the button click
        // sets it.
        ShareActionWebviewActivity_New.bitmap = null;

        // SDK_INT is saved and forced to N_MR1 (25) so the click takes the below-Android-8 path;
        // the finally restores it so later tests see the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            ShadowDialog.getLatestDialog().findViewById(io.rong.imkit.R.id.wetchat_btn).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNotNull(ShareActionWebviewActivity_New.bitmap);
    }
}
