/*
 * Checks the role change from driver to crane-hire merchant, and the input checks on the crane and
 * repair-shop forms, against a stubbed RSA server. The full path starts on the role-choice screen
 * and confirms the dialog there. It then fills the crane form and its two picker results, asks for
 * a login code and types it into the verify dialog. It expects one form to user/driver/2/company,
 * then a login screen with the stored key gone. The two shorter tests stop at a failed form check
 * and prove that no request went out. answerForResult is the shared way to click a field and feed
 * back the picker screen's answer.
 */
package nlwl.com.ui.activity.changeuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import nlwl.com.ui.R;
import nlwl.com.ui.RsaServerTestBase;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A driver turns the account into a crane-hire merchant (the driver home's role change). */
@RunWith(RobolectricTestRunner.class)
public class ChangeCraneActivityTest extends RsaServerTestBase {

    @Test
    public void driverBecomesCraneMerchantAndIsSentToLoginAgain() throws Exception {
        // Every endpoint the flow reaches is answered before any screen opens.
        answer("dict/types/list", "{\"code\":0,\"data\":[]}");
        answer("user/sendLoginValiCode/v2", "{\"code\":0}");
        answer("user/driver/2/company", "{\"code\":0}");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "k-1");
        // Type 1 is the driver account that the role change starts from.
        prefs.put("type", "1");
        prefs.put("phone", "13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        RoleChoicesActivity roles = Robolectric.buildActivity(RoleChoicesActivity.class).setup().get();
        roles.findViewById(R.id.iv_dc).performClick();
        // The choice has to be confirmed in its dialog before the change screen is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        Intent change = shadowOf(roles).getNextStartedActivity();
        assertEquals(ChangeCraneActivity.class.getName(), change.getComponent().getClassName());

        // The change screen is built from the exact intent the role screen started, so it gets the
        // extras that screen put there.
        ChangeCraneActivity crane = Robolectric.buildActivity(ChangeCraneActivity.class, change).setup().get();
        crane.edName.setText("张三");
        crane.edShopName.setText("张三吊装");
        crane.edDunwei.setText("25");
        // Shop photos come back as one comma-joined string, and the form forwards it unchanged as
        // images=a.jpg,b.jpg.
        answerForResult(crane, R.id.iv_camare, new Intent().putExtra("shopImgs", "a.jpg,b.jpg"));
        answerForResult(crane, R.id.ed_address, new Intent().putExtra("address", "长沙")
                .putExtra("locationX", "112.9").putExtra("locationY", "28.2"));
        crane.btnChange.performClick();
        // The code request goes out first and the verify dialog appears only after its answer, so
        // the test waits until the code field exists.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ed_verify) != null);
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.ed_verify)).setText("1234");
        verify.findViewById(R.id.btn_confirm).performClick();

        idleUntil(() -> shadowOf(crane).peekNextStartedActivity() != null);
        String form = sentForm("user/driver/2/company");
        // type=7 is what the form sends for the crane role, and tonne is the tonnage typed as
        // text.
        assertTrue(form, form.contains("key=k-1") && form.contains("type=7") && form.contains("code=1234")
                && form.contains("tonne=25") && form.contains("images=a.jpg,b.jpg") && form.contains("address=长沙"));
        Intent login = shadowOf(crane).getNextStartedActivity();
        assertEquals(LoginVisitorActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with type 10, and the stored key has been removed.
        assertEquals(10, login.getIntExtra("type", 0));
        assertNull(prefs.getString("key"));
    }

    /** The repair-shop form opens with the account's phone and asks for shop photos before any code is sent. */
    @Test
    public void repairShopFormRequiresPhotosBeforeCode() throws Exception {
        // The phone and sid extras are what the role screen would pass, and the phone fills the
        // form's phone field.
        Intent change = new Intent().putExtra("phone", "13800138000").putExtra("sid", "k-1");
        ChangeRepairActivity repair = Robolectric.buildActivity(ChangeRepairActivity.class, change).setup().get();
        assertEquals("13800138000", repair.edPhone.getText().toString());
        repair.edName.setText("李四");
        repair.edShopName.setText("李四修理");
        // No shop photo was picked, so the photo check fails before any code request.
        repair.btnChange.performClick();
        assertEquals("请至少上传一张店铺图片", ShadowToast.getTextOfLatestToast());
        // An empty request list proves that the check ran before anything was sent.
        assertTrue(requests.isEmpty());
    }

    /** A tonnage that is no whole number is refused with the form's toast, and no code is asked for. */
    @Test
    public void craneFormRefusesTonnageThatIsNoWholeNumber() throws Exception {
        Intent change = new Intent().putExtra("phone", "13800138000").putExtra("sid", "k-1");
        ChangeCraneActivity crane = Robolectric.buildActivity(ChangeCraneActivity.class, change).setup().get();
        crane.edName.setText("张三");
        crane.edShopName.setText("张三吊装");
        // 2.5 is refused as a tonnage because it is not a whole number, while 25 in the first test
        // passes.
        crane.edDunwei.setText("2.5");
        answerForResult(crane, R.id.iv_camare, new Intent().putExtra("shopImgs", "a.jpg"));
        crane.btnChange.performClick();
        assertEquals("请输入正确最大起吊吨位", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.isEmpty());
    }

    /** Clicks a field that opens a picker screen for a result and hands back that screen's answer. */
    private static void answerForResult(Activity activity, int id, Intent result) throws Exception {
        // The picker screen may not start at once, so the test waits for a started activity before
        // answering it.
        activity.findViewById(id).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The result is paired with the exact intent that was started, so the activity receives it
        // as the answer to its own request.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
    }
}
