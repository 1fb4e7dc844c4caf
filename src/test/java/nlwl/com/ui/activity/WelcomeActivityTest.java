package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: consent first, then set-up, version check and the login flow. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends ServerTestBase {

    @Test
    public void firstStartAsksConsentThenGoesToLogin() throws Exception {
        answer("system/appVersion/inspect", "{\"code\":0,\"data\":{\"status\":1}}");
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"truckBrand\":[]}}");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btn_y).performClick();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginVisitorActivity.class.getName(), next.getComponent().getClassName());
    }
}
