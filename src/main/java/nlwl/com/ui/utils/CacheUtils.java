/*
 * Keeps one file per key in a "CacheUtils" folder inside the app's cache directory, reached
 * through one lazily built instance. Strings are written as raw UTF-8 bytes and read back with
 * getAsString; other values go through Java serialization and come back with getAsObject, so a key
 * must be read the same way it was written. Each write replaces the whole file, and read failures
 * end as null instead of an exception.
 */
package nlwl.com.ui.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A file cache under the app's cache folder: one file a key, strings as text, objects serialized.
 */
public class CacheUtils {

    /**
     * Built on the first get call and kept for the process; get is synchronized so two threads
     * can't build two instances.
     */
    private static CacheUtils instance;
    private final File dir;

    private CacheUtils(File dir) {
        this.dir = dir;
        // Makes the folder and any missing parents; an existing folder is left as it is.
        dir.mkdirs();
    }

    public static synchronized CacheUtils get(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to the calling activity.
            instance = new CacheUtils(new File(context.getApplicationContext().getCacheDir(), "CacheUtils"));
        }
        return instance;
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key, e.g. a key hashing to -12 is stored in
        // the file "-12".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            // A null value is stored as an empty file, so getAsString later returns "" and not
            // null.
            out.write(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stores a Serializable object; anything else is not stored. */
    public void put(String key, Object value) {
        // Strings take the text form so that getAsString can read them.
        if (value instanceof String) {
            put(key, (String) value);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // When the write fails, such as for a value that is not Serializable, the partly
            // written file is deleted so getAsObject finds nothing.
            file(key).delete();
        }
    }

    /** The stored text, or null. */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length at this moment; the loop fills it, stops
            // early at end of stream, and n counts only the bytes actually read.
            byte[] b = new byte[(int) f.length()];
            int n = 0;
            while (n < b.length) {
                int r = in.read(b, n, b.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(b, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The stored object, or null. */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // A text entry has no serialization header, so reading one here throws and returns
            // null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // True only when a file existed and was deleted.
        return file(key).delete();
    }
}
