/*
 * Fills the driver recruit ad form through its public fields and views, after signing in as a
 * driver and answering the filter and area requests. open waits until the screen has loaded its
 * areas. The tests submit the form, read the toast, leave through the back key and its dialog,
 * then reopen to find the draft. Picker-backed values such as driveCard, provinceName and
 * partialPhotoPath are set directly before a later submit, and the sent form is read back with
 * sentForm. pickFirst offers a way to go through a picker dialog instead.
 */
package nlwl.com.ui.recruit.activity;

import nlwl.com.ui.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Driver ad: a missing licence is refused, leaving keeps a draft that comes back, and the ad is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddUpdateThreeRecruitDriverActivityTest extends ServerTestBase {

    /**
     * The names in these lists are the values the tests write into the form, for instance
     * driveCard A2 and the truck type and welfare labels.
     */
    static final String FILTERS = "{\"code\":0,\"data\":{\"truckType\":[{\"_id\":3,\"name\":\"牵引车\"}],"
            + "\"welfareLabels\":[{\"_id\":\"w1\",\"name\":\"包吃住\"}],\"driveCardLevel\":[{\"_id\":\"2\",\"name\":\"A2\"}],\"address\":[],"
            + "\"hasDriverCardLabels\":[{\"id\":\"0\",\"name\":\"无驾照\"},{\"id\":\"1\",\"name\":\"有驾照\"}],"
            + "\"skills\":[],\"workExperience\":[{\"id\":\"5\",\"name\":\"不限\"}],\"certificateLabels\":[]}}";
    /**
     * A single province with one city; its name is the provinceName the tests set.
     */
    static final String AREAS = "{\"code\":0,\"data\":[{\"_id\":\"13\",\"name\":\"河北\",\"children\":"
            + "[{\"_id\":\"1301\",\"name\":\"石家庄\"}]}]}";

    /** Taps a picker field (a first tap may only build its choices) and confirms the picker's first row. */
    static void pickFirst(Activity screen, int field) {
        // The dialog shown before the first tap is kept so that only a new dialog ends the loop.
        // At most two taps are made, and the main looper is drained after each so the dialog can
        // appear.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 2 && ShadowDialog.getLatestDialog() == before; i++) {
            screen.findViewById(field).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The button is found by its label in the dialog's decor view and tapped, and the looper
        // is drained again so the choice is applied.
        findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as a driver with the given user id and answers the filter and area requests. */
    private void signIn(String userId) {
        // Writes the sign-in values straight into shared preferences instead of using the base
        // class's signIn, with user type 1 and the id each test passes.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", userId);
        prefs.put("type", "1");
        answer("system/getAllCached", FILTERS);
        answer("area/tree/v1", AREAS);
    }

    private AddUpdateThreeRecruitDriverActivity open() throws Exception {
        AddUpdateThreeRecruitDriverActivity a = Robolectric.buildActivity(AddUpdateThreeRecruitDriverActivity.class).setup().get();
        // open relies on addressLoaded, so signIn answers area/tree/v1 before any screen is
        // opened.
        idleUntil(() -> a.addressLoaded);
        return a;
    }

    @Test
    public void draftIsKeptAndAdIsSent() throws Exception {
        signIn("u1");
        answer("job/invite/save", "{\"code\":0,\"data\":\"r9\"}");
        AddUpdateThreeRecruitDriverActivity first = open();
        first.etName.setText("王师傅");
        first.etPhone.setText("13800000000");
        first.etNumber.setText("2");
        first.tvCarType.setText("牵引车");
        first.etRemark.setText("长途双驾");
        // No licence has been chosen yet, so this submit stops at the toast read on the next line.
        first.btnSubmit.performClick();
        assertEquals("请选择驾照要求", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The back key opens a dialog, and its btn_y choice closes the screen; the draft read by
        // the next open is what it leaves behind.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        assertTrue(first.isFinishing());

        // A new screen of the same class must show the name, number and remark typed into the
        // first one.
        AddUpdateThreeRecruitDriverActivity again = open();
        assertEquals("王师傅", again.etName.getText().toString());
        assertEquals("2", again.etNumber.getText().toString());
        assertEquals("长途双驾", again.etRemark.getText().toString());
        // driveCard and provinceName are set as fields, skipping the picker dialogs, while the car
        // type and welfare texts are written to their views.
        again.driveCard = "A2";
        again.provinceName = "河北";
        again.tvCarType.setText("牵引车");
        again.tvWelfare.setText("包吃住");
        again.btnSubmit.performClick();
        // Waits for the screen to finish before the sent form is read.
        idleUntil(again::isFinishing);
        String form = sentForm("job/invite/save");
        // The form string is the assertion message, so a failure prints what was sent.
        assertTrue(form, form.contains("contacts=王师傅") && form.contains("number=2")
                && form.contains("driveCardTypeName=A2") && form.contains("provinceName=河北") && form.contains("remark=长途双驾"));
    }

    /** A recruit count too long for a number is refused on publish: the screen stays and nothing is sent. */
    @Test
    public void overlongCountIsRefused() throws Exception {
        signIn("u6");
        AddUpdateThreeRecruitDriverActivity form = open();
        form.etName.setText("王师傅");
        form.etPhone.setText("13800000000");
        // Eleven digits, 12345678901, exceed the largest int, 2147483647, so this count cannot be
        // read as an int.
        form.etNumber.setText("12345678901");
        form.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        // The screen must stay open, and no job/invite/save request may appear among the recorded
        // requests.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().endsWith("job/invite/save")));
    }

    /** Only the second truck photo uploaded, and a publish refused first: the ad sends that photo once. */
    @Test
    public void secondPhotoAloneIsSentOnce() throws Exception {
        signIn("u7");
        answer("job/invite/save", "{\"code\":0,\"data\":\"r9\"}");
        AddUpdateThreeRecruitDriverActivity form = open();
        // Only the second photo path is set; no first photo is given.
        form.partialPhotoPath = "p2.jpg";
        form.etName.setText("王师傅");
        form.etPhone.setText("13800000000");
        form.etNumber.setText("2");
        form.tvCarType.setText("牵引车");
        // This first submit is refused for lack of a licence; the missing fields are filled and
        // the form is submitted again below.
        form.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.driveCard = "A2";
        form.provinceName = "河北";
        form.tvWelfare.setText("包吃住");
        form.btnSubmit.performClick();
        idleUntil(form::isFinishing);
        // Wrapping the form in & makes the check match a whole field, so truckPhotos must be
        // exactly p2.jpg, not the path listed twice or joined to other text.
        String sent = "&" + sentForm("job/invite/save") + "&";
        assertTrue(sent, sent.contains("&truckPhotos=p2.jpg&"));
    }
}
