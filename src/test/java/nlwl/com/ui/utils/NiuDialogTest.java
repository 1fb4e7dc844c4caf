/*
 * Checks that NiuDialog shows, in its tv_type view, a message that was set before show() was
 * called.
 */
package nlwl.com.ui.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import nlwl.com.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hint dialog with yes and no buttons. */
@RunWith(RobolectricTestRunner.class)
public class NiuDialogTest {

    @Test
    public void showsTheMessageSetBeforeShowing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NiuDialog dialog = new NiuDialog(activity);
        dialog.setMessage("Open a membership?");
        dialog.show();
        // The message text is read from the view tv_type.
        assertEquals("Open a membership?", ((TextView) dialog.findViewById(R.id.tv_type)).getText().toString());
    }
}
