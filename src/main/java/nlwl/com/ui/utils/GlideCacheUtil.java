/*
 * Reports and clears Glide's image disk cache: getCacheSize sums file lengths under Glide's photo
 * cache folder and formats them in steps of 1024, and clearImageDiskCache runs Glide's
 * clearDiskCache off the main thread.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of Glide's image disk cache, for the settings screen.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** The disk cache size, formatted like "0.0 Byte" or "12.34 MB". */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    /** Clears the disk cache; Glide needs a background thread for it. */
    public void clearImageDiskCache(final Context context) {
        final Context appContext = context.getApplicationContext();
        // Glide rejects clearDiskCache on the main thread, so from there it moves to a new thread
        // and returns before clearing finishes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    /**
     * A plain file counts its length; a folder adds up its children, and a folder that can't be
     * listed counts as zero.
     */
    public final long folderSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    public static String formatSize(double size) {
        String[] units = {"Byte", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until below 1024 or at TB, e.g. 12938485 bytes gives 12635.24, then
        // 12.34 MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes keep one decimal, as in "512.0 Byte"; larger units keep two.
        int scale = unit == 0 ? 1 : 2;
        // new BigDecimal(double) holds the exact binary value, which ROUND_HALF_UP then rounds to
        // the scale.
        return new BigDecimal(size).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + " " + units[unit];
    }
}
