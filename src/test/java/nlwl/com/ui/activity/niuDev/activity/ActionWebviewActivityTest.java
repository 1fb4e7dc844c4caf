/*
 * Opens the campaign web screen with a stored key. It checks the loaded URL and the mixed-content
 * setting, and exercises the bridge registered under the name android. One bridge call starts the
 * wallet screen. Share calls, whether made on the test thread or on a separate thread, must end
 * with a dialog showing.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.FutureTask;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The campaign page opens with the key, and its "android" bridge opens the wallet and the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ActionWebviewActivityTest extends ServerTestBase {

    @Test
    public void bridgeOpensWalletAndShareSheet() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        ActionWebviewActivity activity = Robolectric.buildActivity(ActionWebviewActivity.class).setup().get();

        WebView web = findView(activity.findViewById(R.id.ll_action), WebView.class, null);
        // The expected URL is IP.ip_server_h5 followed directly by key=k1, the value stored just
        // above.
        assertEquals(IP.ip_server_h5 + "key=k1", shadowOf(web).getLastLoadedUrl());
        // MIXED_CONTENT_NEVER_ALLOW blocks an https page from loading http sub-resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        ActionWebviewActivity.AgentWebInteface bridge =
                (ActionWebviewActivity.AgentWebInteface) shadowOf(web).getJavascriptInterface("android");
        bridge.goAppCashOut();
        assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // This overload takes all share fields as one JSON string; the second test uses the
        // four-string overload.
        bridge.shareShow("{\"title\":\"活动\",\"content\":\"来拿金币\",\"image\":\"a.jpg\",\"url\":\"https://h5.example/a\"}");
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareFromPageThreadShowsSheet() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        ActionWebviewActivity activity = Robolectric.buildActivity(ActionWebviewActivity.class).setup().get();
        ActionWebviewActivity.AgentWebInteface bridge = (ActionWebviewActivity.AgentWebInteface)
                shadowOf(activity.mAgentWeb.getWebCreator().getWebView()).getJavascriptInterface("android");

        // The WebView calls its bridge on a thread of its own.
        FutureTask<Void> call = new FutureTask<>(() -> bridge.shareShow("活动", "来拿金币", "a.jpg", "https://h5.example/a"), null);
        // The bridge is called from a new thread. call.get() blocks until that thread ends and
        // rethrows anything it threw, so a failure inside shareShow fails the test here.
        new Thread(call).start();
        call.get();
        // Runs the work the bridge posted to the main looper; without this the dialog would not be
        // shown yet when checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
