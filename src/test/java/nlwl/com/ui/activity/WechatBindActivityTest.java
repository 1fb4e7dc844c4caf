/*
 * Two flows on a server base whose bodies are read with sentRsaJson and whose replies are set with
 * answerSigned. The login screen's WeChat button must end in the "取消登录" toast without ever
 * requesting login/wechat. The bind screen, opened with an openid, first requests a code for the
 * typed phone and then sends the openid and code. It stores the returned key and type and opens
 * the home screen for type 3.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.RsaServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat login (its sign-in stand-in cancels) and binding a phone to a WeChat openid. */
@RunWith(RobolectricTestRunner.class)
public class WechatBindActivityTest extends RsaServerTestBase {

    @Test
    public void wechatLoginEndsCancelledThroughTheStandIn() throws Exception {
        LoginVisitorActivity login = LoginVisitorActivityTest.launch();
        // The agreement box is ticked before the tap, so the test reaches the cancel toast through
        // the login path itself.
        login.cbArg.setChecked(true);
        login.iv_wechat.performClick();
        idleUntil(() -> "取消登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        // No request path may contain login/wechat, because the flow ends with the cancel before
        // any server login.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("login/wechat")));
    }

    @Test
    public void bindingPhoneSendsOpenidAndCodeThenOpensHomeOfUserType() throws Exception {
        answer("user/sendLoginValiCode/v2", "{\"code\":0}");
        // A signed success reply whose user type 3 decides the home screen and whose key k-3 must
        // end up in preferences.
        answerSigned("user/login/wechat/bind", 0, "{\"type\":3,\"_id\":\"u3\",\"key\":\"k-3\",\"mobile\":\"13800138000\"}");
        Intent fromWechatLogin = new Intent().putExtra("openid", "wx-open-1");
        WechatBindActivity bind = Robolectric.buildActivity(WechatBindActivity.class, fromWechatLogin).setup().get();
        bind.edPhone.setText("13800138000");
        bind.findViewById(R.id.bt_vcode).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("sendLoginValiCode/v2")));
        assertTrue(sentRsaJson("sendLoginValiCode/v2").contains("\"mobile\":\"13800138000\""));

        bind.edCode.setText("5678");
        bind.findViewById(R.id.btn_bind).performClick();
        List<String> opened = new ArrayList<>();
        // Several screens may be started after binding, so each poll drains every queued start
        // into opened until the repair home screen appears among them.
        idleUntil(() -> {
            for (Intent i; (i = shadowOf(bind).getNextStartedActivity()) != null; ) {
                opened.add(i.getComponent().getClassName());
            }
            return opened.contains(HomeRepairActivity.class.getName());
        });
        String form = sentRsaJson("user/login/wechat/bind");
        // The bind body must carry the openid taken from the starting intent and the code typed
        // into edCode.
        assertTrue(form, form.contains("\"openid\":\"wx-open-1\"") && form.contains("\"code\":\"5678\""));
        assertTrue(opened.toString(), opened.contains(HomeRepairActivity.class.getName()));
        assertEquals("k-3", SharedPreferencesUtils.getInstances(bind).getString("key"));
        assertEquals("3", SharedPreferencesUtils.getInstances(bind).getString("type"));
    }
}
