/*
 * Tests the repair-shop recruitment form as user type 3, reusing the driver test's filters, areas
 * and pickFirst. openForm signs in, sets the filter, area and save replies, and opens the form.
 * completeAndSend fills what is still missing and returns the form body sent to job/invite/save.
 * Both tests type some fields, leave through the back-key dialog to keep a draft, reopen a new
 * instance that reads the draft back, and send. They differ in the job-type choices, which decide
 * the type value in the sent form.
 */
package nlwl.com.ui.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Arrays;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Repair ad: a form without an area is refused; the draft is kept in Room and restored on return; the ad is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddUpdateThreeRecruitRepairActivityTest extends ServerTestBase {

    /** Signs this shop user in, answers the filters, the address tree and the save with this ad id, and opens the form. */
    private AddUpdateThreeRecruitRepairActivity openForm(String userId, String adId) throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", userId);
        prefs.put("type", "3");
        answer("system/getAllCached", AddUpdateThreeRecruitDriverActivityTest.FILTERS);
        answer("area/tree/v1", AddUpdateThreeRecruitDriverActivityTest.AREAS);
        // The save reply carries the given ad id, r8 or r7.
        answer("job/invite/save", "{\"code\":0,\"data\":\"" + adId + "\"}");
        AddUpdateThreeRecruitRepairActivity first = Robolectric.buildActivity(AddUpdateThreeRecruitRepairActivity.class).setup().get();
        // settle runs the pending loads, so the form has its choices before its fields are used.
        settle(); // filters, then the address tree
        return first;
    }

    /** Picks the first licence and area, fills the welfare, sends the ad and gives back the sent form. */
    private String completeAndSend(AddUpdateThreeRecruitRepairActivity again) throws Exception {
        // The licence picker and then the area picker each confirm their first row. From AREAS the
        // area pick gives 河北 and 石家庄, which are asserted below.
        AddUpdateThreeRecruitDriverActivityTest.pickFirst(again, R.id.driving_license);
        AddUpdateThreeRecruitDriverActivityTest.pickFirst(again, R.id.work_address);
        again.tvWelfare.setText("其他");
        again.findViewById(R.id.btn_repair_submit).performClick();
        // Finishing after the save reply is the sign that the ad went out.
        idleUntil(again::isFinishing);
        return sentForm("job/invite/save");
    }

    @Test
    public void missingAreaIsRefusedDraftComesBackAndAdIsSent() throws Exception {
        AddUpdateThreeRecruitRepairActivity first = openForm("u2", "r8");
        first.etContacts.setText("李师傅");
        first.etPhone.setText("13900000000");
        first.etNumber.setText("3");
        // Contacts, phone and count are filled but no area is chosen, so submit is refused and no
        // save request is sent.
        first.btnSubmit.performClick();
        assertEquals("请选择地区", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(requests.stream().noneMatch(r -> r.getPath().endsWith("job/invite/save")));
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        assertTrue(first.isFinishing());

        AddUpdateThreeRecruitRepairActivity again = Robolectric.buildActivity(AddUpdateThreeRecruitRepairActivity.class).setup().get();
        settle();
        assertEquals("李师傅", again.etContacts.getText().toString());
        assertEquals("3", again.etNumber.getText().toString());
        // Adding tyre repair to the preset mechanics makes the ad go out as type 4, as asserted
        // below.
        again.findViewById(R.id.ll_tire_repair).performClick(); // tyre fitters besides the preset mechanics
        String form = completeAndSend(again);
        assertTrue(form, form.contains("contacts=李师傅") && form.contains("number=3") && form.contains("type=4")
                && form.contains("provinceName=河北") && form.contains("cityName=石家庄"));
    }

    /** A draft of a tyre-only ad keeps its job type: reopened and sent, it goes out as type 3. */
    @Test
    public void tyreOnlyDraftIsSentAsTyreAd() throws Exception {
        AddUpdateThreeRecruitRepairActivity first = openForm("u4", "r7");
        first.etContacts.setText("周师傅");
        first.etPhone.setText("13900000001");
        first.etNumber.setText("1");
        // Idling after this click lets the removal of the mechanics take effect before tyre repair
        // is chosen, which leaves tyre repair as the only job type.
        first.findViewById(R.id.ll_machine_repair).performClick(); // drops the preset mechanics
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.ll_tire_repair).performClick();
        // Leaving through the dialog keeps the tyre-only choice in the draft.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();

        AddUpdateThreeRecruitRepairActivity again = Robolectric.buildActivity(AddUpdateThreeRecruitRepairActivity.class).setup().get();
        settle();
        String form = completeAndSend(again);
        // The form is split on &, so type=3 must match a whole field and not the tail of a longer
        // key that ends in type.
        assertTrue(form, form.contains("contacts=周师傅") && Arrays.asList(form.split("&")).contains("type=3"));
    }
}
