/*
 * Decrypts Base64 text with DES in ECB mode, using a key looked up on each call and falling back
 * to DEFAULT_KEY when none is stored or App has no instance yet. Any failure returns the input
 * unchanged, so a caller may get the encrypted text back instead of an error.
 */
package nlwl.com.ui.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import nlwl.com.ui.App;

/**
 * Decrypts the phone numbers the server sends DES-encrypted (Base64 of DES/ECB/PKCS5Padding). The key
 * is the "desKey" setting; YOUR_DES_KEY is a placeholder.
 */
public class DESTwoUtils {

    public static final String DEFAULT_KEY = "YOUR_DES_KEY";

    /**
     * Read on every decrypt, so a changed "desKey" setting takes effect on the next call.
     */
    private static String key() {
        String key = App.getInstance() == null ? null
                : SharedPreferencesUtils.getInstances(App.getInstance()).getString("desKey");
        return TextUtils.isEmpty(key) ? DEFAULT_KEY : key;
    }

    /** The plain text, or the value unchanged when it can't be decrypted with the key. */
    public static String decrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        try {
            // DESKeySpec takes the first 8 bytes of the UTF-8 key and throws when there are fewer,
            // which lands in the catch and returns the input.
            DESKeySpec spec = new DESKeySpec(key().getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec));
            // Bad Base64, a wrong key and bad padding all throw here and end in the catch.
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return data;
        }
    }
}
