package nlwl.com.ui.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;

import p6.b_2;

import s6.a_2;
import s6.l;

/**
 * Shares one upload manager for the whole process and hands out comma-joined upload names for
 * image files.
 */
public class ImageUploadUtils {

    public static l uploadManager;

    // Lazily builds the shared upload manager with a fixed configuration
    public static l getUploadManager() {
        if (uploadManager == null) {
            a_2.b_2 builder = new a_2.b_2();
            builder.a(512 * 1024);
            builder.c(1024 * 1024);
            builder.b(12);
            builder.a(true);
            builder.d(60);
            builder.a(b_2.e);
            a_2 config = builder.a();
            uploadManager = new l(config);
        }
        return uploadManager;
    }

    /**
     * Keys are "DEMOAPP" + current millis + index + ".jpg", with no separator: millis 1000 and i =
     * 2 give "DEMOAPP10002.jpg". The clock is read on each pass, so keys in one list can carry
     * different timestamps.
     */
    public static List<ImgUploadMap> getUploadMap(List<File> img) {
        List<ImgUploadMap> list = new ArrayList<>();
        for (int i = 0; i < img.size(); i++) {
            String key = "DEMOAPP" + System.currentTimeMillis() + i + ".jpg";
            list.add(new ImgUploadMap(img.get(i), key));
        }
        return list;
    }

    /**
     * Joins the file names with commas and no leading comma. An empty list gives "".
     */
    public static String getUploadString(List<ImgUploadMap> imgUploadMaps) {
        StringBuffer s = new StringBuffer();
        for (ImgUploadMap i : imgUploadMaps) {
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
