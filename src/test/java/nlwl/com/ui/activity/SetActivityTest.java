/*
 * Drives the settings screen of a logged-in driver through four flows: log out, change the
 * nickname on the edit screen and hand the result back, cancel the account through a server check
 * and a second screen, and pick then crop an avatar until the upload token is refused. Each test
 * builds the activity, clicks real views or dialog buttons, and waits for the next started screen
 * through next. It then checks the form sent to a stubbed path and what remains in the shared
 * preferences. The logIn step runs before each test because every flow reads key, userId and type
 * from those same preferences.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.usersafe.CancellationOneActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen of a logged-in driver: nickname, avatar, log out, cancel account. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest extends ServerTestBase {
    /**
     * The same preferences instance the screens read and write, so assertions see exactly what the
     * activity stored or cleared.
     */
    private SharedPreferencesUtils prefs;

    /**
     * Seeds a session before each test; the key k-1 seeded here is what the cancellation form is
     * later expected to carry.
     */
    @Before
    public void logIn() {
        prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k-1");
        prefs.put("userId", "u-1");
        prefs.put("type", "1");
    }

    /**
     * Waits because the start may come from a background callback. peekNextStartedActivity leaves
     * the intent queued and getNextStartedActivity removes it, so a second call returns the
     * following start.
     */
    private static Intent next(Activity activity) throws Exception {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void logOutClearsSessionAndOpensGuestHome() throws Exception {
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();

        activity.findViewById(R.id.tv_exit).performClick();
        // Confirms the dialog that the exit button opened; the log-out work starts only after this
        // yes button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();

        idleUntil(activity::isFinishing); // the session is cleared off the main thread first
        Intent next = next(activity);
        assertEquals(HomeVisitorActivity.class.getName(), next.getComponent().getClassName());
        // After log out the key is gone, while "set" must read 1; the default of 0 makes a missing
        // write fail the test.
        assertNull(prefs.getString("key"));
        assertEquals(1, prefs.getInt("set", 0));
    }

    @Test
    public void newNicknameIsSentStoredAndShown() throws Exception {
        answer("user/setNickname", "{\"code\":0}");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.ll_add_nickname).performClick();
        // The edit intent is kept because receiveResult further down must be handed the very
        // intent that the settings screen started.
        Intent edit = next(settings);
        AddNickNameActivity nick = Robolectric.buildActivity(AddNickNameActivity.class, edit).setup().get();
        nick.edDescribe.setText("老张");
        nick.ibY.performClick();

        idleUntil(nick::isFinishing);
        assertTrue(sentForm("user/setNickname").contains("nickname=老张"));
        assertEquals("老张", prefs.getString("nickname"));
        // The two activities are built separately, so the nickname screen's result code and intent
        // are passed back by hand before the label is checked.
        shadowOf(settings).receiveResult(edit, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("老张", settings.tvNikename.getText().toString());
    }

    @Test
    public void cancellingAccountAfterServerCheckEndsSession() throws Exception {
        answer("user/cancel/check", "{\"code\":0}");
        answer("user/cancellation", "{\"code\":0}");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.ll_safe).performClick();
        // The server check runs asynchronously, so this waits for a dialog that actually holds
        // btn_cancel rather than taking an older or missing one.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        Intent cancellation = next(settings);
        assertEquals(CancellationOneActivity.class.getName(), cancellation.getComponent().getClassName());

        CancellationOneActivity cancel = Robolectric.buildActivity(CancellationOneActivity.class, cancellation).setup().get();
        cancel.findViewById(R.id.btn_cancellation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        Intent login = next(cancel);
        // The cancellation form must carry the session key seeded in logIn, and the key must be
        // cleared afterwards.
        assertTrue(sentForm("user/cancellation").contains("key=k-1"));
        assertEquals(LoginVisitorActivity.class.getName(), login.getComponent().getClassName());
        assertNull(prefs.getString("key"));
    }

    /** The cropped avatar asks for an upload token; a refused token ends in the failure notice. */
    @Test
    public void croppedAvatarAsksForUploadToken() throws Exception {
        // Code 1 is a refusal, which is expected to end the flow in the "头像上传失败" toast.
        answer("system/processToken", "{\"code\":1,\"msg\":\"no\"}");
        // Grants the storage and camera permissions and mounts external storage up front, so the
        // avatar sheet goes straight on to the gallery intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.ll_add_touxiang).performClick();
        // Finds the sheet's ListView in the dialog's decor view; its first item is expected to
        // start an ACTION_GET_CONTENT pick.
        ListView sheet = findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        sheet.performItemClick(null, 0, 0);
        Intent gallery = next(settings);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Returns a fresh temp .jpg as the picked file. The next started activity is then treated
        // as the crop step and answered with RESULT_OK and an empty intent.
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(File.createTempFile("pick", ".jpg"))));
        shadowOf(settings).receiveResult(next(settings), Activity.RESULT_OK, new Intent());

        idleUntil(() -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));
        String form = sentForm("system/processToken");
        // The token request must carry the key and a fileNames value of LANAER followed by digits
        // and .jpg, for example LANAER123.jpg.
        assertTrue(form, form.contains("key=k-1") && form.matches(".*fileNames=LANAER\\d+\\.jpg.*"));
        assertEquals("头像上传失败", ShadowToast.getTextOfLatestToast());
    }
}
