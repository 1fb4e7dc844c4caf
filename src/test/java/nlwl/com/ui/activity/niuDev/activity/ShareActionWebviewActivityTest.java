/*
 * Opens the campaign share screen with a page URL in the path extra. Once the page reports full
 * progress, the app must evaluate androidJsonNumber() in it, and mixed content stays blocked. A
 * shareShow call on the android bridge from a background thread must end with a dialog showing.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

/** The campaign share page: the app calls the page once it has loaded, and the page's "android" bridge opens the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareActionWebviewActivityTest extends ServerTestBase {

    /**
     * Stores the key and builds the screen, returning the WebView that its AgentWeb instance
     * created.
     */
    private static WebView open() {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActionWebviewActivity.class)
                .putExtra("path", "https://h5.example/a?key=k1&id=7");
        return Robolectric.buildActivity(ShareActionWebviewActivity.class, intent).setup().get()
                .mAgentWeb.getWebCreator().getWebView();
    }

    @Test
    public void loadedPageIsCalledAndKeepsToHttps() throws Exception {
        WebView web = open();
        // Reporting progress 100 directly makes the chrome client act as if the page finished
        // loading.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The javascript call may be posted rather than made at once, so the test waits for it.
        idleUntil(() -> "javascript:androidJsonNumber()".equals(shadowOf(web).getLastEvaluatedJavascript()));
        assertEquals("javascript:androidJsonNumber()", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void shareFromPageThreadShowsSheet() throws Exception {
        ShareActionWebviewActivity.AgentWebInteface bridge =
                (ShareActionWebviewActivity.AgentWebInteface) shadowOf(open()).getJavascriptInterface("android");

        // The WebView calls its bridge on a thread of its own.
        FutureTask<Void> call = new FutureTask<>(() -> bridge.shareShow(
                "{\"title\":\"活动\",\"content\":\"来拿金币\",\"image\":\"a.jpg\",\"url\":\"https://h5.example/a\"}"), null);
        new Thread(call).start();
        // Blocks until the background call ends and rethrows any exception it raised.
        call.get();
        // Runs what the bridge posted to the main looper so the dialog is up before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
