/*
 * Drives the driver job-seeking form through Robolectric against canned server replies, checking
 * that validation runs before any request, that a draft confirmed on leaving is restored by the
 * next instance of the screen, and that the restored draft plus the remaining fields reach
 * job/seek/save. The repair variant is also checked, along with restoring a draft whose truck type
 * depends on filter data fetched again from the server. The set-up method logs in and answers the
 * filter and area calls. Each test then opens the screen, waits with settle or idleUntil for those
 * calls, and only then fills fields.
 */
package nlwl.com.ui.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.FilterRepository;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A job-seeking profile without a licence is refused; its draft (licence and remark included) is kept in Room and restored; the profile is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddUpdateThreeSeekJobDriverActivityTest extends ServerTestBase {

    /**
     * Writes the login values the screens read from shared preferences. It reuses the filter and
     * area replies of AddUpdateThreeRecruitDriverActivityTest, so pickFirst selects the same first
     * options here. The asserts below expect those options to be licence A2 with id 2 and the
     * region 河北 / 石家庄.
     */
    @Before
    public void logInWithFilters() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", "u3");
        prefs.put("type", "1");
        answer("system/getAllCached", AddUpdateThreeRecruitDriverActivityTest.FILTERS);
        answer("area/tree/v1", AddUpdateThreeRecruitDriverActivityTest.AREAS);
    }

    @Test
    public void missingLicenceIsRefusedDraftComesBackAndProfileIsSent() throws Exception {
        // The save reply only matters in the final submit; every earlier step must stay off the
        // network.
        answer("job/seek/save", "{\"code\":0,\"data\":\"s9\"}");
        AddUpdateThreeSeekJobDriverActivity first = Robolectric.buildActivity(AddUpdateThreeSeekJobDriverActivity.class).setup().get();
        settle(); // filters, then the address tree
        first.edName.setText("赵师傅");
        first.edPhone.setText("13700000000");
        first.etWorkExperience.setText("5");
        // Name, phone and experience are filled but the licence is not, so the submit must stop at
        // the licence check.
        first.btnSubmit.performClick();
        assertEquals("请选择驾照", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // No path containing job/ was requested, which proves the check ran before any request was
        // built.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("job/")));
        // Picks the first licence option; the second instance must show it as A2.
        AddUpdateThreeRecruitDriverActivityTest.pickFirst(first, R.id.et_drivingLicense);
        first.edResume.setText("十年驾龄");
        // Back opens the leave dialog, and btn_y confirms it; the draft must be stored before the
        // activity finishes.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        assertTrue(first.isFinishing());

        // A fresh instance for the same user must refill name, experience, licence and remark from
        // the stored draft once settle has let the filters load.
        AddUpdateThreeSeekJobDriverActivity again = Robolectric.buildActivity(AddUpdateThreeSeekJobDriverActivity.class).setup().get();
        settle();
        assertEquals("赵师傅", again.edName.getText().toString());
        assertEquals("5", again.etWorkExperience.getText().toString());
        assertEquals("A2", again.edDrivingLicense.getText().toString());
        assertEquals("十年驾龄", again.edResume.getText().toString());
        AddUpdateThreeRecruitDriverActivityTest.pickFirst(again, R.id.et_workAddress);
        again.edCarTypes.setText("牵引车");
        again.edWorkLicense.setText("无");
        again.btnSubmit.performClick();
        // The screen finishes only after the save succeeds, so waiting for isFinishing also waits
        // for the request.
        idleUntil(again::isFinishing);
        String form = sentForm("job/seek/save");
        // The licence goes out as both id and name ("driveCardTypeId=2&driveCardTypeName=A2"), and
        // the remark comes from edResume.
        assertTrue(form, form.contains("contacts=赵师傅") && form.contains("driveCardTypeId=2&driveCardTypeName=A2")
                && form.contains("provinceName=河北") && form.contains("cityName=石家庄") && form.contains("workExperience=5") && form.contains("remark=十年驾龄"));
    }

    /** Repair variant: the tyre post is added to the preset mechanic post and the profile is sent. */
    @Test
    public void repairProfileIsSentWithBothPosts() throws Exception {
        // On the repair form, waiting on the addressLoaded and licenseOptionsLoaded flags replaces
        // settle, because pickFirst needs both option lists.
        answer("job/seek/save", "{\"code\":0,\"data\":\"s8\"}");
        AddUpdateThreeSeekJobRepairActivity form = Robolectric.buildActivity(AddUpdateThreeSeekJobRepairActivity.class).setup().get();
        idleUntil(() -> form.addressLoaded && form.licenseOptionsLoaded);
        form.etContacts.setText("钱师傅");
        form.etPhone.setText("13600000000");
        form.etWorkExperience.setText("3");
        // Tapping the tyre row adds that post to the mechanic post already preset on this form.
        form.findViewById(R.id.ll_tireRepair).performClick();
        AddUpdateThreeRecruitDriverActivityTest.pickFirst(form, R.id.tv_driving_license);
        AddUpdateThreeRecruitDriverActivityTest.pickFirst(form, R.id.tv_workAddress);
        form.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("job/seek/save")));
        String sent = sentForm("job/seek/save");
        // type=4 is what the form sends with both posts selected.
        assertTrue(sent, sent.contains("contacts=钱师傅") && sent.contains("type=4") && sent.contains("provinceName=河北"));
    }

    /** A draft with a truck type comes back when the filters must be fetched from the server again. */
    @Test
    public void draftComesBackWhenFiltersAreFetchedAgain() throws Exception {
        // Runs as user u5, so the draft saved and restored here belongs to that user.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("userId", "u5");
        AddUpdateThreeSeekJobDriverActivity first = Robolectric.buildActivity(AddUpdateThreeSeekJobDriverActivity.class).setup().get();
        settle();
        first.edName.setText("孙师傅");
        // Opens the truck-type dialog; the main looper is idled so the dialog and its list exist
        // before row 0 is tapped.
        first.findViewById(R.id.et_carTypes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog truckTypes = ShadowDialog.getLatestDialog();
        ((RecyclerView) truckTypes.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirming copies the ticked type into edCarTypes; row 0 is expected to be 牵引车.
        truckTypes.findViewById(R.id.btn_confirm).performClick();
        assertEquals("牵引车", first.edCarTypes.getText().toString());
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();

        // No filter data in memory or in the cache: the reopened screen fetches it again.
        FilterRepository.instance = null;
        // With the in-memory repository nulled and cache key shaiXuanModel2 removed, the reopened
        // screen has to fetch the filters again. The truck type must still come back after that
        // fetch.
        CacheUtils.get(RuntimeEnvironment.getApplication()).remove("shaiXuanModel2");
        AddUpdateThreeSeekJobDriverActivity again = Robolectric.buildActivity(AddUpdateThreeSeekJobDriverActivity.class).setup().get();
        settle();
        assertEquals("孙师傅", again.edName.getText().toString());
        assertEquals("牵引车", again.edCarTypes.getText().toString());
    }
}
