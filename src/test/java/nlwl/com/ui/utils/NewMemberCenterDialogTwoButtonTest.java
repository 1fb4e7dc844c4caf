/*
 * Shows the type-2 warning dialog, taps cancel, then runs the main looper past the countdown. Only
 * the second callback's "no" may be recorded, so the countdown must not fire the confirm callback
 * after the dialog is cancelled.
 */
package nlwl.com.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import io.rong.imkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop-closing warning (type 2) counts down and, left to run out, confirms by itself. */
@RunWith(RobolectricTestRunner.class)
public class NewMemberCenterDialogTwoButtonTest {

    @Test
    public void closingBeforeTheCountdownEndsConfirmsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder clicks = new StringBuilder();
        NewMemberCenterDialogTwoButton dialog = new NewMemberCenterDialogTwoButton(activity, 2, "确认返回?", "店铺已关闭", "", 5,
                "再考虑下", "确认返回", () -> clicks.append("yes"), () -> clicks.append("no"));
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Six seconds of looper time goes past the 5 passed to the dialog, so a countdown still
        // running would have ended by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("no", clicks.toString());
    }
}
