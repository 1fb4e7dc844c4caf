/*
 * Resolves locations in the app's storage: a named file under the internal files directory,
 * existence checks and deletes by path, and base paths for files and cache that prefer
 * app-specific external storage.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    public static File getSaveFile(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName);
    }


    //判断文件是否存在
    public static boolean isFileExist(String filename) {
        File file = new File(filename);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    //删除文件
    public static boolean deleteFile(String filename) {
        File file = new File(filename);
        // Returns false both when the file is absent and when the delete fails.
        return file.exists() && file.delete();
    }

    /**
     * 获取文件存储的路径
     */
    public static String getFilePath(Context context) {
        String filepath = "";
        boolean have = false;
        // External storage is chosen when it is mounted or when it is not removable. Otherwise the
        // internal files directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            filepath = context.getExternalFilesDir(null).getAbsolutePath();
            have = true;
        }
        if (!have) {
            filepath = context.getFilesDir().getAbsolutePath();
        }
        return filepath;
    }

    /**
     * 获取文件缓存存储的路径
     */
    public static String getCacheFilePath(Context context) {
        String filepath = "";
        boolean have = false;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            // Same choice as getFilePath, applied to the cache directories instead.
            filepath = context.getExternalCacheDir().getAbsolutePath();
            have = true;
        }
        if (!have) {
            filepath = context.getCacheDir().getAbsolutePath();
        }
        return filepath;
    }
}
