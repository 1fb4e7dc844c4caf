/*
 * Sets up one shared upload manager for sending images to cloud storage, and prepares batches of
 * files by pairing each with a generated object key. The manager's host and scheme come from the
 * "ipUpload" preference, read when the manager is first built. getUploadMap builds the file-to-key
 * pairs, and getUploadString joins the getFileNmae values of those pairs into one comma-separated
 * string.
 */
package nlwl.com.ui.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.model.ImgUploadMap;

import com.qiniu.android.common.FixedZone;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class ImageUploadUtils {

    /**
     * Cached after the first getUploadManager call, so a later change to "ipUpload" has no effect
     * until this field is set back to null.
     */
    public static UploadManager uploadManager;

    // Lazily builds the shared upload manager: uploads go to the address saved under "ipUpload"
    // (http allowed), else to the upload service's own zone
    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            String ip = SharedPreferencesUtils.getInstances(App.getAppContext()).getString("ipUpload");
            Configuration.Builder builder = new Configuration.Builder();
            // Uploads use 512 KiB chunks, and files over the 1 MiB threshold on the next line take
            // the chunked path.
            builder.chunkSize(512 * 1024);
            builder.putThreshhold(1024 * 1024);
            builder.connectTimeout(12);
            builder.useHttps(TextUtils.isEmpty(ip) || ip.startsWith("https"));
            builder.responseTimeout(60);
            // Only the host and port of the saved address are used as the upload host, and any
            // path in it is dropped.
            builder.zone(TextUtils.isEmpty(ip) ? FixedZone.zone0 : new FixedZone(new String[]{Uri.parse(ip).getEncodedAuthority()}));
            Configuration config = builder.build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    public static List<ImgUploadMap> getUploadMap(List<File> img) {
        List<ImgUploadMap> list = new ArrayList<>();
        for (int i = 0; i < img.size(); i++) {
            // The loop index is appended right after the millisecond digits: if the clock reads
            // 1234 at i = 5, the key is "DEMOAPP12345.jpg".
            String key = "DEMOAPP" + System.currentTimeMillis() + i + ".jpg";
            list.add(new ImgUploadMap(img.get(i), key));
        }
        return list;
    }

    public static String getUploadString(List<ImgUploadMap> imgUploadMaps) {
        StringBuffer s = new StringBuffer();
        for (ImgUploadMap i : imgUploadMaps) {
            // Whether to add a comma depends on the text built so far, not on the position: a, b
            // and c give "a,b,c", and an empty list gives "".
            if (TextUtils.isEmpty(s.toString())) {
                s.append(i.getFileNmae());
            } else {
                s.append(",");
                s.append(i.getFileNmae());
            }
        }
        return s.toString();
    }
}
