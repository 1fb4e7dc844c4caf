/*
 * Covers the face step of driver verification. The liveness screen never sees a face, so it shows
 * its loading dialog and starts nothing. The verify screen must request a token and then post the
 * name, ID number and stored base64 image. A good score opens the success screen, whose "完成"
 * button closes it. With no reply, retry must request a new token and return must finish the
 * screen. A refused token must open the failure screen with its error code.
 */
package nlwl.com.ui.activity.baiduai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.baidu.idl.face.platform.ui.utils.IntentUtil;

import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The face step of driver verification: the liveness stand-in never sees a face, so its retry dialog ends the program's
 * own path; the verification that follows a live face goes to the server setting, not an outside host.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectVerifyBaiduActivityTest extends ServerTestBase {

    @Test
    public void livenessStandInTimesOutWithRetryDialog() {
        Intent fromIdCheck = new Intent().putExtra("name", "张三").putExtra("number", "11010519491231002X");
        FaceLivenessExpBaiduActivity live = Robolectric.buildActivity(FaceLivenessExpBaiduActivity.class, fromIdCheck).setup().get();
        // Idles the main looper once so queued start-up work runs before the dialog and
        // started-activity checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(live.loadingDialog.isShowing());
        assertEquals(null, shadowOf(live).getNextStartedActivity());
    }

    @Test
    public void liveFaceIsVerifiedThroughTheServerSetting() throws Exception {
        // The token request is matched by its full query string, so this reply is used only when
        // the screen sends exactly these parameters.
        answer("oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_FACE_API_KEY&client_secret=YOUR_FACE_API_SECRET",
                "{\"access_token\":\"t-1\"}");
        answer("person/verify?access_token=t-1", "{\"error_code\":0,\"result\":{\"score\":91.5}}");
        // The image must be set before the screen is built, since the verify body sent afterwards
        // must contain it.
        IntentUtil.getInstance().setBase64Img("aW1n");
        Intent afterLiveness = new Intent().putExtra("secType", 0).putExtra("username", "%E5%BC%A0%E4%B8%89")
                .putExtra("idNumber", "11010519491231002X");
        CollectVerifyBaiduActivity verify = Robolectric.buildActivity(CollectVerifyBaiduActivity.class, afterLiveness).setup().get();

        idleUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        // Reads the body of the last recorded request, which is the verify call made after the
        // token reply.
        String sent = requests.get(requests.size() - 1).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"name\":\"张三\"") && sent.contains("11010519491231002X") && sent.contains("aW1n"));
        Intent toSuccess = shadowOf(verify).getNextStartedActivity();
        assertEquals(CollectionSuccessBaiduActivity.class.getName(), toSuccess.getComponent().getClassName());
        CollectionSuccessBaiduActivity success = Robolectric.buildActivity(CollectionSuccessBaiduActivity.class, toSuccess).setup().get();
        // Finds the finish button by its text "完成" within the success screen's decor view.
        findView(success.getWindow().getDecorView(), Button.class, "完成").performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void unreachableCheckOffersRetryAndReturn() throws Exception {
        Intent afterLiveness = new Intent().putExtra("secType", 0).putExtra("username", "%E5%BC%A0%E4%B8%89")
                .putExtra("idNumber", "11010519491231002X");
        CollectVerifyBaiduActivity verify = Robolectric.buildActivity(CollectVerifyBaiduActivity.class, afterLiveness).setup().get();
        // No replies are stubbed, so the test waits until the first attempt ends and the loading
        // text hides, then counts the requests made so far.
        idleUntil(() -> verify.loadingText.getVisibility() == View.GONE);
        int asked = requests.size();

        verify.findViewById(nlwl.com.ui.R.id.confirm_button).performClick();
        // Retry shows the loading text at once, before any network reply arrives.
        assertEquals(View.VISIBLE, verify.loadingText.getVisibility());
        idleUntil(() -> requests.size() > asked);
        // The first request made after the retry is a fresh token request.
        assertTrue(requests.get(asked).getPath().contains("oauth/2.0/token"));

        verify.findViewById(nlwl.com.ui.R.id.return_button).performClick();
        assertTrue(verify.isFinishing());
    }

    @Test
    public void refusedTokenOpensTheFailureScreen() throws Exception {
        // Error code 110 must reach the failure screen as err_code. The default of 0 makes a
        // missing extra fail the check.
        answer("oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_FACE_API_KEY&client_secret=YOUR_FACE_API_SECRET",
                "{\"error_code\":110,\"error_description\":\"Access token invalid\"}");
        Intent afterLiveness = new Intent().putExtra("secType", 0).putExtra("username", "%E5%BC%A0%E4%B8%89")
                .putExtra("idNumber", "11010519491231002X");
        CollectVerifyBaiduActivity verify = Robolectric.buildActivity(CollectVerifyBaiduActivity.class, afterLiveness).setup().get();

        idleUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent toFailure = shadowOf(verify).getNextStartedActivity();
        assertEquals(CollectFailureBaiduActivity.class.getName(), toFailure.getComponent().getClassName());
        assertEquals(110, toFailure.getIntExtra("err_code", 0));
    }
}
