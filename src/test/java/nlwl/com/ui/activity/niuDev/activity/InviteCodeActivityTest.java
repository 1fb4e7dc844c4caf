/*
 * Drives the invite-code screen twice in one activity: a five-digit code is stopped on the device
 * with a toast, and then a six-digit code is posted and the result panel is awaited. The stored
 * "key" is set before the activity starts. The server reply is registered before the submit tap
 * that needs it.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invite code: a short code is refused; an accepted one shows the reward. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest extends ServerTestBase {

    @Test
    public void shortCodeRefusedAcceptedCodeShowsReward() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        answer("activity/write/inviteCode", "{\"code\":0,\"data\":1234}");
        InviteCodeActivity activity = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.edt_invite_code);
        code.setText("12345");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入6位数邀请码！", ShadowToast.getTextOfLatestToast());
        // No request has been recorded, so the length check runs before any network call is made.
        assertTrue(requests.isEmpty());

        code.setText("123456");
        activity.findViewById(R.id.btn_submit).performClick();
        View done = activity.findViewById(R.id.ll_submit_state);
        idleUntil(() -> done.getVisibility() == View.VISIBLE);
        // The server's data 1234 is shown as 12.34, which is the amount divided by 100.
        assertEquals("12.34", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(sentForm("activity/write/inviteCode").contains("inviteCode=123456"));
    }
}
