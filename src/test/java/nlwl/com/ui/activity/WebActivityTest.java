/*
 * Opens the web screen with a url and a title extra, checks that the title bar and the loaded URL
 * match, and then calls the "android" JavaScript interface directly, as page script would. A
 * message with code 3 and an id must post a view statistic carrying the stored userId and that id
 * as targetId.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import callback.JsBridge;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web page opens with its title and reaches the app through the "android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends ServerTestBase {

    @Test
    public void loadsPageAndBridgeReportsView() throws Exception {
        // userId u1 is stored first because the statistic form must carry userId=u1.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("userId", "u1");
        answer("advert/statistics/view", "{\"code\":0}");
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://www.shop-guide.example/ad.html").putExtra("title", "活动");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, banner).setup().get();

        assertEquals("活动", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Finds the WebView inside ll_web by type; Robolectric's shadow records the last URL
        // loaded and the interfaces added under each name.
        WebView web = findView(activity.findViewById(R.id.ll_web), WebView.class, null);
        assertEquals("https://www.shop-guide.example/ad.html", shadowOf(web).getLastLoadedUrl());
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("android");
        // A bridge message with code 3 and id ad1 is expected to send the view statistic with
        // targetId=ad1.
        bridge.getString("{\"code\":3,\"id\":\"ad1\"}");

        // The statistic is posted asynchronously, so the test waits for the request before reading
        // its form.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("advert/statistics/view")));
        String form = sentForm("advert/statistics/view");
        assertTrue(form, form.contains("userId=u1") && form.contains("targetId=ad1"));
    }
}
