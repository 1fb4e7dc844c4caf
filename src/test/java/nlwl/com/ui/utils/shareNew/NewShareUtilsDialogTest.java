/*
 * Builds the share sheet on a bare activity and checks one choice end to end. The sheet shows,
 * tapping the WeChat entry closes it, and the result listener hears exactly one outcome.
 */
package nlwl.com.ui.utils.shareNew;

import nlwl.com.ui.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share sheet offers WeChat and Moments and hands the choice to the share SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewShareUtilsDialogTest extends ServerTestBase {

    @Test
    public void choosingWechatSharesAndReportsTheOutcome() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each callback appends its own word, so a doubled or wrong callback would show in the
        // final string.
        StringBuilder outcome = new StringBuilder();
        NewShareUtilsDialog sheet = new NewShareUtilsDialog(activity, "Title", "Text", "", "share/1", 1,
                new NewShareUtilsDialog.OnShareDialogResultListener() {
                    @Override public void onComplete() { outcome.append("complete"); }
                    @Override public void onError() { outcome.append("error"); }
                    @Override public void onCancel() { outcome.append("cancel"); }
                });
        sheet.show();
        assertNotNull(sheet.findViewById(R.id.view_2f5));

        sheet.findViewById(R.id.view_300).performClick();
        // The platform's result is posted to the main looper, so the looper is drained before the
        // outcome is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sheet.isShowing());
        // No WeChat app here: the stand-in reports the share as cancelled.
        assertEquals("cancel", outcome.toString());
    }
}
