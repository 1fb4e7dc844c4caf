/*
 * Encrypts and decrypts text with one RSA public key given as Base64 X.509 bytes. Both directions
 * parse the key, set up a PKCS#1 cipher and pass the input through run(), which cuts it into
 * blocks and joins each block's output. Encryption takes UTF-8 bytes in and gives Base64 without
 * line breaks out; decryption reverses that.
 */
package nlwl.com.ui.utils.encrypt;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (Base64 X.509): requests are encrypted with it, answers signed
 * with the server's private key are decrypted with it. Blocks of RSA/ECB/PKCS1Padding, Base64 text.
 */
public class RsaUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static PublicKey publicKey(String key) throws Exception {
        byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    public static String encryptByPublicKey(String data, String key) throws Exception {
        PublicKey pk = publicKey(key);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, pk);
        // PKCS#1 v1.5 padding takes 11 bytes of each block, so a 2048-bit key with 256-byte blocks
        // carries 245 bytes of plaintext per block.
        int block = blockSize(pk) - 11;
        byte[] out = run(cipher, data.getBytes(StandardCharsets.UTF_8), block);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decryptByPublicKey(String data, String key) throws Exception {
        PublicKey pk = publicKey(key);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, pk);
        // Each ciphertext block is exactly the modulus length, so the input is cut at that size:
        // 512 bytes under a 2048-bit key make two blocks.
        byte[] out = run(cipher, Base64.decode(data, Base64.DEFAULT), blockSize(pk));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static int blockSize(PublicKey pk) {
        // The modulus length in whole bytes, rounded up: 2048 bits give (2048 + 7) / 8 = 256.
        return (((java.security.interfaces.RSAPublicKey) pk).getModulus().bitLength() + 7) / 8;
    }

    private static byte[] run(Cipher cipher, byte[] in, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The last chunk may be shorter; an empty input gives an empty array, since the loop never
        // runs.
        for (int off = 0; off < in.length; off += block) {
            out.write(cipher.doFinal(in, off, Math.min(block, in.length - off)));
        }
        return out.toByteArray();
    }
}
