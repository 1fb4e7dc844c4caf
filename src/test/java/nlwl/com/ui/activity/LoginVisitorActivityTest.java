/*
 * Covers LoginVisitorActivity as the welcome flow opens it: the SMS form's visibility and close
 * path, the slider check followed by code login, the local checks that stop a login before any
 * request, and phone number formatting. launch is shared with RoleChoicesOneActivityTest.
 * RsaServerTestBase supplies answerSigned and sentRsaJson for the login endpoint, whose request
 * body is checked as JSON text.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import nlwl.com.ui.RsaServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The SMS login screen that the start opens once one-tap sign-in is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginVisitorActivityTest extends RsaServerTestBase {

    /**
     * Builds the screen with the boolean extra "welcome" set to true, the same entry other test
     * classes reuse.
     */
    static LoginVisitorActivity launch() {
        Intent fromWelcome = new Intent().putExtra("welcome", true);
        return Robolectric.buildActivity(LoginVisitorActivity.class, fromWelcome).setup().get();
    }

    /** After the refused one-tap the phone form shows, and closing it opens guest home. */
    @Test
    public void oneTapFallbackShowsSmsFormAndCloseOpensGuestHome() {
        LoginVisitorActivity activity = launch();
        assertEquals(View.VISIBLE, activity.edPhone.getVisibility());
        assertEquals(View.VISIBLE, activity.btnVcode.getVisibility());
        // The ll_test block must stay gone on this form.
        assertEquals(View.GONE, activity.ll_test.getVisibility());

        activity.ivClose.performClick();
        // Closing both starts the guest home and finishes the login screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeVisitorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Phone and code found by their hints; the code request after the slider check, then login stores the session and opens the home. */
    @Test
    public void smsLoginSendsCodeStoresSessionAndOpensDriverHome() throws Exception {
        answer("user/slideCode/valid", "{\"code\":0}");
        // The prefs checked below must mirror this signed answer: key k-77, type 1, userId u7, and
        // sCarVip true.
        answerSigned("user/smslogin/v2", 0, "{\"type\":1,\"_id\":\"u7\",\"key\":\"k-77\",\"mobile\":\"13800138000\",\"permissions\":[1]}");
        LoginVisitorActivity activity = launch();
        View form = activity.getWindow().getDecorView();
        // Fields are found by their hint text rather than by id.
        findView(form, EditText.class, "手机号码").setText("13800138000");
        // The agreement is ticked before asking for a code.
        activity.cbArg.setChecked(true);
        activity.btnVcode.performClick();
        // The code button opens a dialog holding a WebView slider; its "android" JavaScript
        // interface is called with a success result, the way the page would report one.
        WebView web = findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class, null);
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("getString", String.class)
                .invoke(bridge, "{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        // The slider result sends slideCode/valid asynchronously, and its form must carry the
        // phone and the ticket t1.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("slideCode/valid")));
        String slide = sentForm("slideCode/valid");
        assertTrue(slide, slide.contains("mobile=13800138000") && slide.contains("ticket=t1"));

        findView(form, EditText.class, "验证码").setText("1234");
        activity.btnLogin.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The login body is read back through sentRsaJson, so mobile and code are matched as JSON
        // fields.
        String login = sentRsaJson("user/smslogin/v2");
        assertTrue(login, login.contains("\"mobile\":\"13800138000\"") && login.contains("\"code\":\"1234\""));
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(activity);
        assertEquals("k-77", prefs.getString("key"));
        assertEquals("1", prefs.getString("type"));
        assertEquals("u7", prefs.getString("userId"));
        assertTrue(prefs.getBoolean("sCarVip"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeDriverActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Login checks: a short code never reaches the server; an unchecked agreement blocks login. */
    @Test
    public void loginRefusesShortCodeAndUncheckedAgreement() throws Exception {
        LoginVisitorActivity activity = launch();
        activity.edPhone.setText("13800138000");
        activity.edCode.setText("12");
        activity.btnLogin.performClick();
        // With the agreement unchecked no toast appears at all.
        assertTrue(ShadowToast.getLatestToast() == null);
        activity.cbArg.setChecked(true);
        activity.btnLogin.performClick();
        // With the agreement ticked, a two-digit code is refused with this toast.
        assertEquals("验证码不足四位", ShadowToast.getTextOfLatestToast());
        // The short sleep gives any stray request time to arrive before checking that none went to
        // smslogin.
        Thread.sleep(200);
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("smslogin")));
    }

    /** A space typed after the digits is dropped and the cursor stays at the end. */
    @Test
    public void spaceTypedAfterDigitsIsDropped() {
        LoginVisitorActivity activity = launch();
        activity.edPhone.setText("1381");
        activity.edPhone.append(" ");
        // The formatter splits off the first three digits, giving "138 1"; the appended space is
        // dropped, so the length stays 5 and the cursor sits at 5.
        assertEquals("138 1", activity.edPhone.getText().toString());
        assertEquals(5, activity.edPhone.getSelectionStart());
    }
}
