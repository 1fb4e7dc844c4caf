package nlwl.com.ui.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** J29: a job-seeking profile without a licence is refused; its draft is kept in Room and restored. */
@RunWith(RobolectricTestRunner.class)
public class AddUpdateThreeSeekJobDriverActivityTest extends ServerTestBase {

    @Test
    public void missingLicenceIsRefusedAndDraftComesBack() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", "u3");
        prefs.put("type", "1");
        answer("system/getAllCached", AddUpdateThreeRecruitDriverActivityTest.FILTERS);
        answer("area/tree/v1", AddUpdateThreeRecruitDriverActivityTest.AREAS);
        AddUpdateThreeSeekJobDriverActivity first = Robolectric.buildActivity(AddUpdateThreeSeekJobDriverActivity.class).setup().get();
        first.edName.setText("赵师傅");
        first.edPhone.setText("13700000000");
        first.etWorkExperience.setText("5");
        first.btnSubmit.performClick();
        assertEquals("请选择驾照", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("job/")));
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(2131362095).performClick();
        assertTrue(first.isFinishing());

        AddUpdateThreeSeekJobDriverActivity again = Robolectric.buildActivity(AddUpdateThreeSeekJobDriverActivity.class).setup().get();
        assertEquals("赵师傅", again.edName.getText().toString());
        assertEquals("5", again.etWorkExperience.getText().toString());
    }
}
