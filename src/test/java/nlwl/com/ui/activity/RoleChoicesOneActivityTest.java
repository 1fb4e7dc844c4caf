/*
 * Drives sign-up for a phone number the server does not know. The SMS login answers code 2, which
 * opens the role screen; from there the driver button registers at once, while the merchant path
 * leads to a shop form. Other tests post a gotype event carrying the server's code and check which
 * login request the role screen then sends, depending on how it was opened: SMS, one-click token
 * or WeChat. Each test checks the request body, the home screen that the answer's type leads to,
 * and the key saved in preferences.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import nlwl.com.ui.R;
import nlwl.com.ui.RsaServerTestBase;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An unregistered phone's login leads to the role choice; driver or merchant sign-up. */
@RunWith(RobolectricTestRunner.class)
public class RoleChoicesOneActivityTest extends RsaServerTestBase {

    /** The role screen as the SMS login opens it for an unregistered number (answer code 2). */
    private static RoleChoicesOneActivity roleChoiceAfterLogin() throws Exception {
        // Stubbed before the login screen launches; code 2 is what sends the login screen on to
        // the role screen.
        answer("user/smslogin/v2", "{\"code\":2,\"msg\":\"未注册\"}");
        LoginVisitorActivity login = LoginVisitorActivityTest.launch();
        login.edPhone.setText("13800138000");
        login.edCode.setText("1234");
        login.cbArg.setChecked(true);
        login.btnLogin.performClick();
        // Waits for the login screen to start its next screen, then opens the role screen with
        // that same Intent and its extras.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RoleChoicesOneActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RoleChoicesOneActivity.class, next).setup().get();
    }

    /**
     * Clicks a view and returns the Intent it starts; the wait is needed because a click may start
     * the next screen only after a server answer.
     */
    private static Intent clickAndNext(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void driverRegistersAndReachesDriverHome() throws Exception {
        // Stubbed before the role screen opens; its data supplies the key, ks and userId checked
        // in preferences below.
        answerSigned("user/userRegister/v2", 0, "{\"userId\":\"u9\",\"key\":\"k-9\",\"ks\":\"s-9\",\"friendRelationId\":\"f9\"}");
        RoleChoicesOneActivity roles = roleChoiceAfterLogin();

        // The driver button must be reachable on screen at the fixed screen size this test sets.
        assertReachable(roles.findViewById(R.id.iv_choices_regist_sj));
        Intent home = clickAndNext(roles, R.id.iv_choices_regist_sj);
        String form = sentRsaJson("user/userRegister/v2");
        // Registration sends the login's phone number with type 1, the driver role.
        assertTrue(form, form.contains("\"mobile\":\"13800138000\"") && form.contains("\"type\":\"1\""));
        assertEquals(HomeDriverActivity.class.getName(), home.getComponent().getClassName());
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(roles);
        assertEquals("k-9", prefs.getString("key"));
        assertEquals("1", prefs.getString("type"));
        assertEquals("u9", prefs.getString("userId"));
        assertEquals("s-9", prefs.getString("ks"));
    }

    /** A shop form that registers the number passes on the server's code; the role screen logs in with it. */
    @Test
    public void shopRegisteredLogsInWithTheServersCode() throws Exception {
        RoleChoicesOneActivity roles = roleChoiceAfterLogin();
        // Set after the helper, whose stub for the same path answered code 2. This later answer,
        // with type 3, is what the role screen's own login receives, and it leads to the repair
        // home.
        answerSigned("user/smslogin/v2", 0, "{\"type\":3,\"_id\":\"u3\",\"key\":\"k-3\",\"mobile\":\"13800138000\"}");

        Intent home = afterRegistering(roles, "m-77");
        String form = sentRsaJson("user/smslogin/v2");
        assertTrue(form, form.contains("\"code\":\"m-77\"") && form.contains("\"mobile\":\"13800138000\""));
        assertEquals(HomeRepairActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("k-3", SharedPreferencesUtils.getInstances(roles).getString("key"));
    }

    /** The role screen hears that the shop form registered the number and logs in; the home it opens. */
    private static Intent afterRegistering(Activity roles, String code) throws Exception {
        // The event carries the code the shop form got from the server; the role screen reacts by
        // logging in with it.
        EventBus.getDefault().post(new EventModel("gotype", code));
        idleUntil(() -> shadowOf(roles).peekNextStartedActivity() != null);
        return shadowOf(roles).getNextStartedActivity();
    }

    @Test
    public void oneClickRegisteredLogsInWithTheAccessToken() throws Exception {
        // When opened with an access token and an empty gotype, the role screen verifies with the
        // token; type 1 in the answer leads to the driver home.
        answerSigned("user/mobile/verify", 0, "{\"type\":1,\"_id\":\"u1\",\"key\":\"k-1\",\"mobile\":\"13800138000\"}");
        RoleChoicesOneActivity roles = Robolectric.buildActivity(RoleChoicesOneActivity.class, new Intent()
                .putExtra("gotype", "").putExtra("accessTokenRegist", "tok-1")).setup().get();

        Intent home = afterRegistering(roles, "m-1");
        assertTrue(sentRsaJson("user/mobile/verify").contains("\"accessToken\":\"tok-1\""));
        assertEquals(HomeDriverActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("k-1", SharedPreferencesUtils.getInstances(roles).getString("key"));
    }

    @Test
    public void wechatRegisteredBindsAndLogsIn() throws Exception {
        // In WeChat mode the role screen binds the openid with the code; answer type 7 leads to
        // the crane home.
        answerSigned("user/login/wechat/bind", 0, "{\"type\":7,\"_id\":\"u7\",\"key\":\"k-7\",\"mobile\":\"13800138000\"}");
        RoleChoicesOneActivity roles = Robolectric.buildActivity(RoleChoicesOneActivity.class, new Intent()
                .putExtra("gotype", "wechat").putExtra("phone", "13800138000").putExtra("openid", "wx-1")).setup().get();

        Intent home = afterRegistering(roles, "m-7");
        String form = sentRsaJson("user/login/wechat/bind");
        assertTrue(form, form.contains("\"openid\":\"wx-1\"") && form.contains("\"code\":\"m-7\""));
        assertEquals(HomeCraneActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("k-7", SharedPreferencesUtils.getInstances(roles).getString("key"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void merchantChoosesRepairShopAndReachesItsSignUpForm() throws Exception {
        RoleChoicesOneActivity roles = roleChoiceAfterLogin();

        assertReachable(roles.findViewById(R.id.tv_choices_regist_qt));
        Intent types = clickAndNext(roles, R.id.tv_choices_regist_qt);
        RoleChoicesTwoActivity two = Robolectric.buildActivity(RoleChoicesTwoActivity.class, types).setup().get();
        // Tapping ivXl must open MerchantTypeTwoActivity, whose register button opens the repair
        // form carrying type 3 and the login's phone number.
        Intent chosen = clickAndNext(two, R.id.ivXl);
        assertEquals(MerchantTypeTwoActivity.class.getName(), chosen.getComponent().getClassName());
        MerchantTypeTwoActivity merchant = Robolectric.buildActivity(MerchantTypeTwoActivity.class, chosen).setup().get();
        Intent form = clickAndNext(merchant, R.id.tvRegister);
        assertEquals(UpdateMessageRepairActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("3", form.getStringExtra("type"));
        assertEquals("13800138000", form.getStringExtra("phone"));
        // The form passes on the server's code once it registers; the type screen closes.
        EventBus.getDefault().post(new EventModel("gotype", "m-77"));
        assertTrue(two.isFinishing());
    }
}
