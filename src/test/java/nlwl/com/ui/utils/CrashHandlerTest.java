/*
 * Follows one crash from capture to upload. Opening the welcome screen with consent stored lets
 * App install the default uncaught-exception handler, and an exception is then handed to that
 * handler directly. Starting the visitor home screen sends the stored report to exception/upload.
 * After the upload, the cached error entry reads as empty.
 */
package nlwl.com.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeVisitorActivity;
import nlwl.com.ui.activity.WelcomeActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A crash is kept by the handler App installs and is uploaded when a home next starts. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest extends ServerTestBase {

    @After
    public void dropHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null); // App set it for the whole test JVM
    }

    @Test
    public void storedCrashIsUploadedAtNextHomeStart() throws Exception {
        // Without treaty stored as true, no handler is installed and the handler lookup below
        // would find nothing.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putBoolean("treaty", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup(); // consent given: App installs the handler
        // The handler is called directly with an exception rather than letting one escape the test
        // thread.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        answer("exception/upload", "{\"code\":0}");

        Robolectric.buildActivity(HomeVisitorActivity.class).setup();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("exception/upload")));
        RecordedRequest upload = requests.stream().filter(r -> r.getPath().endsWith("exception/upload")).findFirst().get();
        // The form is URL-encoded, so it is decoded before searching for the exception text. clone
        // leaves the recorded body readable.
        String form = java.net.URLDecoder.decode(upload.getBody().clone().readUtf8(), "UTF-8");
        assertTrue(form.contains("IllegalStateException: boom"));
        assertTrue(form.contains("source=1"));
        idleUntil(() -> "".equals(CacheUtils.get(RuntimeEnvironment.getApplication()).getAsString("error")));
        assertEquals("", CacheUtils.get(RuntimeEnvironment.getApplication()).getAsString("error"));
    }
}
