/*
 * Checks the shop-message screen end to end over the app's form posts: the stored key goes out in
 * a POST form and the JSON answer becomes list rows. Before each test the key K1 is stored before
 * the activity is built. Each test then sets one server answer for message/page: a message list,
 * an error code with a message, no answer at all, or the no-access message. The expected outcomes
 * are the row text, a toast plus the error view, the HTTP status in a toast, and a logout that
 * clears the key and opens the login screen.
 */
package nlwl.com.ui.activity.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.net.URLDecoder;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's form posts (OkHttpResUtils): the key from prefs goes out, the answer comes back as a model. */
@RunWith(RobolectricTestRunner.class)
public class MsgShopActivityTest extends ServerTestBase {
    /**
     * The path suffix that every test answers and filters requests on.
     */
    static final String PATH = "message/page";

    @Before
    public void logIn() {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
    }

    @Test
    public void postsKeyAndShowsMessages() throws Exception {
        answer(PATH, "{\"code\":0,\"data\":[{\"messageId\":\"m1\",\"createdTime\":\"1700000000000\","
                + "\"content\":{\"content\":\"Shop approved\"}}]}");
        MsgShopActivity activity = Robolectric.buildActivity(MsgShopActivity.class).setup().get();
        // The adapter is set only once the answer is handled, and the list is then measured and
        // laid out by hand at 1080x1920 so that a first row view exists to read.
        idleUntil(() -> activity.rv.getAdapter() != null);
        activity.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rv.layout(0, 0, 1080, 1920);
        TextView content = activity.rv.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("Shop approved", content.getText().toString());

        // requests holds every call the screen made, and this keeps only the first one to the
        // message path.
        RecordedRequest sent = requests.stream().filter(r -> r.getPath().endsWith(PATH)).findFirst().get();
        assertEquals("POST", sent.getMethod());
        // The body is cloned so that reading it leaves the recorded buffer intact, and it is
        // URL-decoded so the values compare as plain text.
        String form = URLDecoder.decode(sent.getBody().clone().readUtf8(), "UTF-8");
        // pageId=1 is the first page, and type=5 is the type this screen asks for.
        assertTrue(form, form.contains("key=K1") && form.contains("pageId=1") && form.contains("type=5"));
    }

    @Test
    public void errorAnswerShowsMessageAndErrorView() throws Exception {
        answer(PATH, "{\"code\":1,\"msg\":\"busy\"}");
        MsgShopActivity activity = Robolectric.buildActivity(MsgShopActivity.class).setup().get();
        // The answer arrives asynchronously, so the test waits for its toast before checking the
        // error view.
        idleUntil(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.llLoading.errorView.getVisibility());
    }

    @Test
    public void failedRequestShowsItsError() throws Exception {
        Robolectric.buildActivity(MsgShopActivity.class).setup(); // unanswered: the server gives 404
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text carries the HTTP status of the failed request.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
    }

    @Test
    public void expiredLoginLogsOutToLogin() throws Exception {
        // Code 1 alone only shows a toast in the error test, so the no-access message is what
        // leads to the logout here.
        answer(PATH, "{\"code\":1,\"msg\":\"无权限访问!\"}");
        MsgShopActivity activity = Robolectric.buildActivity(MsgShopActivity.class).setup().get();
        // The login screen is started through the application context, so it is looked for on the
        // application's shadow rather than the activity's.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginVisitorActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SharedPreferencesUtils.getInstances(activity).getString("key"));
        assertTrue(activity.isFinishing());
    }
}
