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

/** The partner page: the app calls the page once it has loaded, and the page's "android" bridge opens the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareActionWebviewActivity_NewTest extends ServerTestBase {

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
}
