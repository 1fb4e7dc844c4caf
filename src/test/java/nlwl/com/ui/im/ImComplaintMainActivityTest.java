/*
 * Checks the submit rules of the complaint screen. With no picture, submit is refused with a
 * toast. Once a picture is delivered, submit asks system/processToken for upload tokens. The token
 * reply is code 1, so the flow stops at the failure toast, and the test uses that toast as the
 * sign that the request has been sent.
 */
package nlwl.com.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Complaint about a chat peer: a screenshot is required, then upload tokens are asked for it. */
@RunWith(RobolectricTestRunner.class)
public class ImComplaintMainActivityTest extends ServerTestBase {

    @Test
    public void complaintNeedsScreenshotThenAsksUploadToken() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "K1");
        answer("system/processToken", "{\"code\":1,\"msg\":\"no\"}");
        ImComplaintMainActivity activity = Robolectric.buildActivity(ImComplaintMainActivity.class,
                new Intent().putExtra("userId", "d42")).setup().get();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请上传截图证据", ShadowToast.getTextOfLatestToast());

        // A real temporary file gives the picture's path and compressed path a file that exists on
        // disk.
        File shot = File.createTempFile("shot", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        media.setCompressPath(shot.getPath());
        // Hands the picture list to the screen as a picker result, packed by
        // PictureSelector.putIntentResult, without opening the picker.
        activity.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        activity.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        String form = sentForm("system/processToken");
        // fileNames= is checked only for being present, because the temporary file's name changes
        // from run to run.
        assertTrue(form, form.contains("key=K1") && form.contains("fileNames=") && form.contains("waterMark=1"));
    }
}
