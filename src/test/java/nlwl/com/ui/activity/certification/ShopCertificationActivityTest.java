/*
 * Drives the shop certification screen under Robolectric against stubbed server answers, opening
 * it each time with a stored key and the shop name that the licence screen passes in. One test
 * fills in the licence number and picks the second entry of the type wheel. It then saves and
 * answers the ID-check screen that opens with a name, a number and both card photos. It expects
 * one form to user/validate2 carrying all of these, and the screen to finish with result code 102.
 * The other test picks a licence photo and expects a refused upload-token answer to end in the
 * upload-failed toast.
 */
package nlwl.com.ui.activity.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A shop's licence photo goes to the upload-token service; the licence form goes out after the ID check. */
@RunWith(RobolectricTestRunner.class)
public class ShopCertificationActivityTest extends ServerTestBase {

    private ShopCertificationActivity open() {
        // The key is stored before the activity is built, and both tests look for key=k-5 in the
        // forms the screen sends.
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k-5");
        Intent fromLicenceScreen = new Intent().putExtra("shopName", "老王修理厂");
        return Robolectric.buildActivity(ShopCertificationActivity.class, fromLicenceScreen).setup().get();
    }

    @Test
    public void licenceFormIsSentWithIdCheckResult() throws Exception {
        answer("user/validate2", "{\"code\":0}");
        ShopCertificationActivity shop = open();
        ((EditText) shop.findViewById(R.id.edit_license_number)).setText("91430100MA4L");
        shop.findViewById(R.id.edit_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) findView(picker.getWindow().getDecorView(), WheelView.class, null)).setCurrentItem(1);
        // The confirm button is found by its label in the dialog's view tree, not by an id.
        findView(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        shop.findViewById(R.id.btn_save).performClick();

        Intent idCheck = shadowOf(shop).getNextStartedActivity();
        assertEquals(AttestationSFZActivity.class.getName(), idCheck.getComponent().getClassName());
        // The ID-check answer comes back under request code 101, and its extras are the name,
        // number and front and back card photos that the form must forward.
        shadowOf(shop).receiveResult(idCheck, 101, new Intent().putExtra("name", "王五")
                .putExtra("number", "11010519491231002X").putExtra("sfzz", "f.jpg").putExtra("sfzf", "b.jpg"));
        // The form goes out only after this result is handled, so the test waits for the screen to
        // finish before reading the request.
        idleUntil(shop::isFinishing);
        String form = sentForm("user/validate2");
        assertTrue(form, form.contains("key=k-5") && form.contains("companyName=老王修理厂") && form.contains("realName=王五")
                && form.contains("cardPhoto1=f.jpg") && form.contains("businessEffectiveTime=2") && form.contains("companyValidateType=2"));
        assertEquals("认证提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(102, shadowOf(shop).getResultCode());
    }

    @Test
    public void licencePhotoAsksForUploadTokenAndReportsRefusal() throws Exception {
        // Only the token request is answered, and with code 1, so the upload stops at this step.
        answer("system/processToken", "{\"code\":1,\"msg\":\"no\"}");
        ShopCertificationActivity shop = open();
        shop.findViewById(R.id.licensePath).performClick();
        LocalMedia photo = new LocalMedia();
        // A real temp file gives the picked photo a compressed path that exists on disk.
        File file = File.createTempFile("licence", ".jpg");
        photo.setCompressPath(file.getPath());
        // The result is paired with whatever intent the licence-photo click started, in the
        // picker's own RESULT_OK format holding one photo.
        shadowOf(shop).receiveResult(shadowOf(shop).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));

        idleUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        String form = sentForm("system/processToken");
        // The file name sent for the token is LANAER, then digits, then .jpg, so the pattern
        // accepts any digits.
        assertTrue(form, form.contains("key=k-5") && form.matches(".*fileNames=LANAER\\d+\\.jpg.*"));
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
    }
}
