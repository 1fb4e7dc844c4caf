/*
 * Follows an unverified driver from the settings screen into driver certification and through its
 * submit. Settings asks user/getValidate, shows the unverified label for validStatus 0 and opens
 * DriverAttestActivity from the attest row. There the first save is refused until a licence type
 * is chosen from a popup. The second save posts the name, ID number, licence number and type, and
 * the screen then finishes with a success toast.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.SetActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A driver not yet verified sends name, ID and licence from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class DriverAttestActivityTest extends ServerTestBase {

    @Test
    public void unverifiedDriverSendsLicenceAndIdFromSettings() throws Exception {
        answer("user/getValidate", "{\"code\":0,\"data\":{\"validStatus\":0}}");
        answer("api//user/validate", "{\"code\":0}");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k-1");
        // The account is stored as type 1, a driver.
        prefs.put("type", "1");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The label changes only after the validate answer, so the click on the attest row waits
        // for it.
        idleUntil(() -> "未认证".equals(settings.tvApproveStatus.getText().toString()));
        settings.findViewById(R.id.ll_attest).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(DriverAttestActivity.class.getName(), next.getComponent().getClassName());

        DriverAttestActivity attest = Robolectric.buildActivity(DriverAttestActivity.class, next).setup().get();
        attest.mEdtName.setText("张三");
        attest.mEdtIdCard.setText("11010519491231002X");
        attest.mEdtDrivingId.setText("430100123456");
        attest.findViewById(R.id.btn_save).performClick();
        // Name, ID number and licence number are filled in, so the missing licence type is the
        // check that fails.
        assertEquals("请选择驾照类型", ShadowToast.getTextOfLatestToast());
        attest.findViewById(R.id.tv_driver_type).performClick();
        // The type list is a PopupWindow, found on the application's shadow as the latest one
        // shown.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.tv_driver_a2).performClick();
        // This second save goes through now that the A2 type is chosen.
        attest.findViewById(R.id.btn_save).performClick();

        idleUntil(attest::isFinishing);
        String form = sentForm("user/validate");
        // The ID number is sent both as cardNum and as fileNumber, and the A2 choice goes out as
        // driverCarType=A2.
        assertTrue(form, form.contains("key=k-1") && form.contains("realName=张三")
                && form.contains("cardNum=11010519491231002X") && form.contains("fileNumber=11010519491231002X")
                && form.contains("driverNumber=430100123456") && form.contains("driverCarType=A2"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
