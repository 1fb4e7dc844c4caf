/*
 * Runs after the base class's own completion handling. Only a successful, completed run produces a
 * result here. If picking, decoding or writing the frame fails, RESULT_OK is still returned, just
 * without the path extra, so the caller must allow for a missing path.
 */
package nlwl.com.ui.activity.baiduai;

import android.content.Intent;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessBaiduActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Liveness capture for the online check. On success one captured frame is written to the cache
 * directory and its path returned as "bestimage_path"; FaceOnlineVerifyActivity compares it with
 * the ID card and deletes it afterwards.
 */
public class OfflineFaceLivenessActivity extends FaceLivenessBaiduActivity {

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> base64ImageMap2, int actionLength) {
        super.onLivenessCompletion(status, message, base64ImageMap, base64ImageMap2, actionLength);
        // mIsCompletion comes from the base class; both it and an OK status are needed, otherwise
        // this method sets no result.
        if (status != FaceStatusNewEnum.OK || !mIsCompletion) {
            return;
        }
        Intent data = new Intent();
        String base64 = firstImage(base64ImageMap);
        if (base64 != null) {
            // Because the file name is fixed, each successful run overwrites the previous capture.
            File file = new File(getCacheDir(), "bestimage.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(base64, Base64.DEFAULT));
                data.putExtra("bestimage_path", file.getAbsolutePath());
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private static String firstImage(HashMap<String, ImageInfo> images) {
        if (images == null) {
            return null;
        }
        // HashMap values have no fixed order, so when several frames exist, which one is returned
        // is not defined; entries without base64 data are skipped.
        for (ImageInfo info : images.values()) {
            if (info != null && info.getBase64() != null) {
                return info.getBase64();
            }
        }
        return null;
    }
}
